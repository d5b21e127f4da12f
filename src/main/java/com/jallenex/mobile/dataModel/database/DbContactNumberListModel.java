package com.jallenex.mobile.dataModel.database;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Realm cache of contact numbers for one locale; the eTag marks which server version the list came
 * from.
 */
public class DbContactNumberListModel extends RealmObject {
    private String locale;
    private String eTag;
    private RealmList<DbContactNumberModel> contactList;

    /**
     * Realm requires a public no-argument constructor.
     */
    public DbContactNumberListModel() {
    }

    /**
     * The list is stored by reference, not copied.
     */
    public DbContactNumberListModel(String locale, String eTag, RealmList<DbContactNumberModel> contactList) {
        this.locale = locale;
        this.eTag = eTag;
        this.contactList = contactList;
    }

    /**
     * Get locale
     *
     * @return String of locale code
     */
    public String getLocale() {
        return locale;
    }

    /**
     * Set Locale
     *
     * @param locale The language code current locale is in.
     */
    public void setLocale(String locale) {
        this.locale = locale;
    }

    /**
     * Get Etag
     *
     * @return String of Etag
     */
    public String getETag() {
        return eTag;
    }

    /**
     * Set Etag
     *
     * @param eTag The eTag value of the database object
     */
    public void setETag(String eTag) {
        this.eTag = eTag;
    }

    /**
     * Get contact list of the specific locale
     *
     * @return RealmList<DbContactNumberModel>
     */
    public RealmList<DbContactNumberModel> getContactList() {
        return contactList;
    }

    /**
     * Set contact of the specific locale
     *
     * @param contactList contact list of the specific locale
     */
    public void setContactList(RealmList<DbContactNumberModel> contactList) {
        this.contactList = contactList;
    }
}
