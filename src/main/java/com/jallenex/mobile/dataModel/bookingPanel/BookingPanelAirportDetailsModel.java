package com.jallenex.mobile.dataModel.bookingPanel;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * The "airportDetails" of a booking panel airport: its short name and the city and country it
 * belongs to, each with a localized name next to its default one.
 */
public class BookingPanelAirportDetailsModel implements Serializable {
    private String airportShortName;
    private Place city;
    private Place country;

    public String getAirportShortName() {
        return airportShortName;
    }

    public void setAirportShortName(String airportShortName) {
        this.airportShortName = airportShortName;
    }

    public Place getCity() {
        return city;
    }

    public void setCity(Place city) {
        this.city = city;
    }

    public Place getCountry() {
        return country;
    }

    public void setCountry(Place country) {
        this.country = country;
    }

    /** A city or country: its code, its localized name and its default name. */
    public static class Place implements Serializable {
        private String code;
        private String name;
        private String defaultName;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getDefaultName() {
            return defaultName;
        }

        /** The localized name, or the default name when no localized one was sent. */
        public String getDisplayedName() {
            return TextUtils.isEmpty(name) ? defaultName : name;
        }
    }
}
