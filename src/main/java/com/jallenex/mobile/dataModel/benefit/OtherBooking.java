package com.jallenex.mobile.dataModel.benefit;

import java.io.Serializable;

/**
 * Another person's booking in a lounge pass request. No caller fills it yet, so it holds no
 * fields.
 */
public class OtherBooking implements Serializable {
}
