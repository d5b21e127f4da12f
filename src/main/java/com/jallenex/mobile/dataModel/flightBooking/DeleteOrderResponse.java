/*
 * Carries a single success flag, which stays false until it is set.
 */
package com.jallenex.mobile.dataModel.flightBooking;

import java.io.Serializable;

public class DeleteOrderResponse implements Serializable {
    public boolean success;
}
