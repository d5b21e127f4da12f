package com.jallenex.mobile.dataModel.bookingPanel;

import java.io.Serializable;

/**
 * The "newPrice" part of a flight quote response. No caller reads its parts yet, so it holds none.
 */
public class FlightQuoteNewPriceModel implements Serializable {
}
