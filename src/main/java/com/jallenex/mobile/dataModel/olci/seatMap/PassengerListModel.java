package com.jallenex.mobile.dataModel.olci.seatMap;

import java.io.Serializable;

/**
 * One passenger of a seat map request (the "passengers" list). No caller reads its parts yet, so it holds none.
 */
public class PassengerListModel implements Serializable {
}
