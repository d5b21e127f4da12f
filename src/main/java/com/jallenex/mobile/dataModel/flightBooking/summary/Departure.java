package com.jallenex.mobile.dataModel.flightBooking.summary;

import java.io.Serializable;

/**
 * The "Departure" object of a FlightLeg in the flight summary. No caller reads its parts yet, so it holds
 * none.
 */
public class Departure implements Serializable {
}
