package com.jallenex.mobile.dataModel.bookingPanel;

import java.io.Serializable;

/**
 * The transit text of one connection in a flight quote (FlightQuoteTransitInfoModel). No caller
 * reads its parts yet, so it holds none.
 */
public class FlightQuoteTransitTextModel implements Serializable {
}
