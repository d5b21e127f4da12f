package com.jallenex.mobile.dataModel.database;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Contact details for one airport. The CX-only and KA-only fields are separate strings, so a
 * caller chooses which to show; this class never falls back from one to the other.
 */
public class DbContactNumberModel extends RealmObject {
    private String airportCode;
    private String address;
    private String reservationsNumberCXOnly;
    private String reservationsNumberKAOnly;
    private String contactUsNumberCXOnly;
    private String contactUsNumberKAOnly;
    /**
     * Local and international numbers are separate lists; either may be null or empty when nothing
     * was stored.
     */
    private RealmList<DbDialNumberModel> local;
    private RealmList<DbDialNumberModel> international;

    /**
     * Realm requires a public no-argument constructor.
     */
    public DbContactNumberModel() {
    }

    /**
     * Argument order must match the field order exactly: the four number strings share one type,
     * so swapping two compiles without error but stores numbers under the wrong field.
     */
    public DbContactNumberModel(String airportCode, String address, String reservationsNumberCXOnly, String reservationsNumberKAOnly, String contactUsNumberCXOnly, String contactUsNumberKAOnly, RealmList<DbDialNumberModel> local, RealmList<DbDialNumberModel> international) {
        this.airportCode = airportCode;
        this.address = address;
        this.reservationsNumberCXOnly = reservationsNumberCXOnly;
        this.reservationsNumberKAOnly = reservationsNumberKAOnly;
        this.contactUsNumberCXOnly = contactUsNumberCXOnly;
        this.contactUsNumberKAOnly = contactUsNumberKAOnly;
        this.local = local;
        this.international = international;
    }

    /**
     * Get Airport Code
     *
     * @return String of airport code
     */
    public String getAirportCode() {
        return airportCode;
    }

    /**
     * Set Airport Code
     *
     * @param airportCode Airport Code
     */
    public void setAirportCode(String airportCode) {
        this.airportCode = airportCode;
    }

    /**
     * Get Address
     *
     * @return String of address
     */
    public String getAddress() {
        return address;
    }

    /**
     * Set Address
     *
     * @param address Address
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Get Reservations Number (CX Only)
     *
     * @return String of ReservationsNumberCXOnly
     */
    public String getReservationsNumberCXOnly() {
        return reservationsNumberCXOnly;
    }

    /**
     * Set Reservations Number (CX Only)
     *
     * @param reservationsNumberCXOnly Reservations Number (CX Only)
     */
    public void setReservationsNumberCXOnly(String reservationsNumberCXOnly) {
        this.reservationsNumberCXOnly = reservationsNumberCXOnly;
    }

    /**
     * Get Reservations Number (KA Only)
     *
     * @return String of ReservationsNumberKAOnly
     */
    public String getReservationsNumberKAOnly() {
        return reservationsNumberKAOnly;
    }

    /**
     * Set Reservations Number (KA Only)
     *
     * @param reservationsNumberKAOnly Reservations Number (KA Only)
     */
    public void setReservationsNumberKAOnly(String reservationsNumberKAOnly) {
        this.reservationsNumberKAOnly = reservationsNumberKAOnly;
    }

    /**
     * Get Contact Us Number (CX Only)
     *
     * @return String of ContactUsNumberCXOnly
     */
    public String getContactUsNumberCXOnly() {
        return contactUsNumberCXOnly;
    }

    /**
     * Set Contact Us Number (CX Only)
     *
     * @param contactUsNumberCXOnly Contact Us Number (CX Only)
     */
    public void setContactUsNumberCXOnly(String contactUsNumberCXOnly) {
        this.contactUsNumberCXOnly = contactUsNumberCXOnly;
    }

    /**
     * Get Contact Us Number (KA Only)
     *
     * @return String of ContactUsNumberKAOnly
     */
    public String getContactUsNumberKAOnly() {
        return contactUsNumberKAOnly;
    }

    /**
     * Set Contact Us Number (KA Only)
     *
     * @param contactUsNumberKAOnly Contact Us Number (KA Only)
     */
    public void setContactUsNumberKAOnly(String contactUsNumberKAOnly) {
        this.contactUsNumberKAOnly = contactUsNumberKAOnly;
    }

    /**
     * Get Local Dial Numbers
     *
     * @return DialNumber List of DialNumberModel of Local Number
     */
    public RealmList<DbDialNumberModel> getLocal() {
        return local;
    }

    /**
     * Set Local Dial Numbers
     *
     * @param local DialNumber in List of DialNumberModel
     */
    public void setLocal(RealmList<DbDialNumberModel> local) {
        this.local = local;
    }

    /**
     * Get International Dial Numbers
     *
     * @return DialNumber List of DialNumberModel of International Number
     */
    public RealmList<DbDialNumberModel> getInternational() {
        return international;
    }

    /**
     * Set International Dial Numbers
     *
     * @param international DialNumber in List of DialNumberModel
     */
    public void setInternational(RealmList<DbDialNumberModel> international) {
        this.international = international;
    }
}
