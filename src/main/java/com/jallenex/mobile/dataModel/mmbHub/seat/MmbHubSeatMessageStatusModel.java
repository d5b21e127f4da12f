package com.jallenex.mobile.dataModel.mmbHub.seat;

/**
 * Whether a passenger card's seat row can be clicked, and what a click does: 0 opens the seat
 * change, 1 the seat preference, 2 the contact dialog (PassengerCardDataModel.onSeatClick).
 */
public class MmbHubSeatMessageStatusModel {
    private boolean seatClickable;
    private int clickAction;

    public void setData(boolean seatClickable, int clickAction) {
        this.seatClickable = seatClickable;
        this.clickAction = clickAction;
    }

    public boolean isSeatClickable() {
        return seatClickable;
    }

    public int getClickAction() {
        return clickAction;
    }
}
