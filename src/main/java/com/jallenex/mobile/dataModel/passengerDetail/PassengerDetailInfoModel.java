package com.jallenex.mobile.dataModel.passengerDetail;

import java.io.Serializable;

/**
 * One passenger of the passenger details response (its "passengers" list). No caller reads its parts yet, so it holds none.
 */
public class PassengerDetailInfoModel implements Serializable {
}
