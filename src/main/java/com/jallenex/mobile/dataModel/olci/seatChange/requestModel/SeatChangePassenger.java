package com.jallenex.mobile.dataModel.olci.seatChange.requestModel;

import java.io.Serializable;

/**
 * One passenger of an online check-in seat change request. No caller reads its parts yet, so it holds none.
 */
public class SeatChangePassenger implements Serializable {
}
