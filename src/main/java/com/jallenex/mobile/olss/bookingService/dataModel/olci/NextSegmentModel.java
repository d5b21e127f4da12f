/*
 * Holds the departure and arrival cities of a segment as strings. It is Serializable with a fixed
 * serialVersionUID, so serialized copies stay readable while the fields stay compatible.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci;

import java.io.Serializable;

public class NextSegmentModel implements Serializable {

    private static final long serialVersionUID = 7477300532245897461L;

    private String arrivalCity;
    private String departingCity;

    public String getArrivalCity() {
        return arrivalCity;
    }

    public String getDepartingCity() {
        return departingCity;
    }

    public void setArrivalCity(String arrivalCity) {
        this.arrivalCity = arrivalCity;
    }

    public void setDepartingCity(String departingCity) {
        this.departingCity = departingCity;
    }
}
