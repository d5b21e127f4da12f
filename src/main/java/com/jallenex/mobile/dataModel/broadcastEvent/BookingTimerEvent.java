/*
 * Event object that carries one int timeout type in a public field.
 */
package com.jallenex.mobile.dataModel.broadcastEvent;

public class BookingTimerEvent {


    public BookingTimerEvent(int timeoutType){
        this.timeoutType = timeoutType;
    }

    public int timeoutType;

}
