package com.jallenex.mobile.dataModel.database;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Realm cache of airports for one locale, with the eTag used to tell whether a refresh is needed.
 */
public class DbAirportListModel extends RealmObject {
    private String locale;
    private String eTag;
    private RealmList<DbAirportModel> airportList;

    /**
     * Realm requires a public no-argument constructor.
     */
    public DbAirportListModel() {
    }

    /**
     * The list is kept by reference, so the caller's list and this field are the same object.
     */
    public DbAirportListModel(String locale, String eTag, RealmList<DbAirportModel> airportList) {
        this.locale = locale;
        this.eTag = eTag;
        this.airportList = airportList;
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
     * Get airportList of the specific locale
     *
     * @return AirportList
     */
    public RealmList<DbAirportModel> getAirportList() {
        return airportList;
    }

    /**
     * Set airportList of the specific locale
     *
     * @param airportList airportList of the specific locale
     */
    public void setAirportList(RealmList<DbAirportModel> airportList) {
        this.airportList = airportList;
    }
}
