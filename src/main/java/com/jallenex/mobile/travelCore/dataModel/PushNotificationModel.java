/*
 * Serializable subtype of BookingCheckResponse that adds no fields of its own.
 */
package com.jallenex.mobile.travelCore.dataModel;

import java.io.Serializable;

import app.booking.model.BookingCheckResponse;

public class PushNotificationModel extends BookingCheckResponse implements Serializable {

    private static final long serialVersionUID = -1641982228403145238L;
}
