package com.jallenex.mobile.dataModel.passengerDetail;

import java.io.Serializable;

/**
 * A set of prefilled passenger details, one per saved profile, that the passenger form applies
 * to a passenger. No caller reads its parts yet, so it holds none.
 */
public class PassengerDetailPreFillModel implements Serializable {
}
