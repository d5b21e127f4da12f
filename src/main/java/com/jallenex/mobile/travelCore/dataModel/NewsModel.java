/*
 * Serializable subtype of BookingCheckResponse that adds no fields of its own.
 */
package com.jallenex.mobile.travelCore.dataModel;

import java.io.Serializable;

import app.booking.model.BookingCheckResponse;

public class NewsModel extends BookingCheckResponse implements Serializable {

    private static final long serialVersionUID = 5028230090094282205L;
}
