package com.jallenex.mobile.dataModel.database;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Realm cache of airlines for one locale. The eTag lets a later fetch detect whether the stored
 * list is stale.
 */
public class DbAirlineListModel extends RealmObject {
    private String locale;
    private String eTag;
    private RealmList<DbAirlineModel> airlineList;

    /**
     * Realm requires a public no-argument constructor to create managed instances.
     */
    public DbAirlineListModel() {
    }

    /**
     * The list is stored by reference, not copied; later changes to the caller's list are visible
     * here until the object is copied into Realm.
     */
    public DbAirlineListModel(String locale, String eTag, RealmList<DbAirlineModel> airlineList) {
        this.locale = locale;
        this.eTag = eTag;
        this.airlineList = airlineList;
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
     * Get airlineList of the specific locale
     *
     * @return AirlineList
     */
    public RealmList<DbAirlineModel> getAirlineList() {
        return airlineList;
    }

    /**
     * Set airlineList of the specific locale
     *
     * @param airlineList airlineList of the specific locale
     */
    public void setAirlineList(RealmList<DbAirlineModel> airlineList) {
        this.airlineList = airlineList;
    }
}
