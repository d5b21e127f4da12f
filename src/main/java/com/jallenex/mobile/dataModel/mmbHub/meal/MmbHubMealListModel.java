/*
 * Top-level meal list: a cookie string plus the MmbHubPassengerMealModel entries. It is
 * Serializable, so the whole list can be serialized as one object.
 */
package com.jallenex.mobile.dataModel.mmbHub.meal;

import java.io.Serializable;
import java.util.List;

public class MmbHubMealListModel implements Serializable {
    private String cookie;
    private List<MmbHubPassengerMealModel> passengers;

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public List<MmbHubPassengerMealModel> getPassengers() {
        return passengers;
    }

    public void setPassengers(List<MmbHubPassengerMealModel> passengers) {
        this.passengers = passengers;
    }

    /**
     * Prints the cookie in full and calls toString on each passenger, so every passenger field
     * ends up in the output; a null list prints as "null".
     */
    @Override
    public String toString() {
        return "MmbHubMealListModel{" +
                "cookie='" + cookie + '\'' +
                ", passengers=" + passengers +
                '}';
    }
}
