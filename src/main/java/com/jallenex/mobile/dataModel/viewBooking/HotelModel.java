/*
 * Wraps one hotel information string, stored and returned unchanged through its getter and setter.
 */
package com.jallenex.mobile.dataModel.viewBooking;

import java.io.Serializable;

public class HotelModel implements Serializable {
    private String hotelInfo;

    public String getHotelInfo() {
        return hotelInfo;
    }

    public void setHotelInfo(String hotelInfo) {
        this.hotelInfo = hotelInfo;
    }
}
