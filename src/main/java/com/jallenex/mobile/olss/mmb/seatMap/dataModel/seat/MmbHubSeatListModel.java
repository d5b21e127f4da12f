/*
 * A serializable wrapper around the list of passenger seat records. The getter returns the stored
 * list itself, so callers share it.
 */
package com.jallenex.mobile.olss.mmb.seatMap.dataModel.seat;

import java.io.Serializable;
import java.util.List;

public class MmbHubSeatListModel  implements Serializable {

    private static final long serialVersionUID = -6541755914044594658L;
    private List<MmbHubPassengerSeatModel> passengers;

    public List<MmbHubPassengerSeatModel> getPassengers() {
        return passengers;
    }

    public void setPassengers(List<MmbHubPassengerSeatModel> passengers) {
        this.passengers = passengers;
    }
}
