/*
 * Serializable set of three display flags for seat, meal and baggage, each a primitive boolean
 * that reads false until its setter is called.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject;

import java.io.Serializable;

public class SeatMealBaggage implements Serializable {
    private static final long serialVersionUID = -7952793365101881334L;

    /**
     * Getters use the getIsX form while matching setters are setDisplayX; each pair reads and
     * writes the same field.
     */
    public boolean getIsDisplayBaggage() {
        return isDisplayBaggage;
    }

    public void setDisplayBaggage(boolean displayBaggage) {
        isDisplayBaggage = displayBaggage;
    }

    public boolean getIsDisplayMeal() {
        return isDisplayMeal;
    }

    public void setDisplayMeal(boolean displayMeal) {
        isDisplayMeal = displayMeal;
    }

    public boolean getIsDisplaySeat() {
        return isDisplaySeat;
    }

    public void setDisplaySeat(boolean displaySeat) {
        isDisplaySeat = displaySeat;
    }

    private boolean isDisplaySeat;
    private boolean isDisplayMeal;
    private boolean isDisplayBaggage;


}
