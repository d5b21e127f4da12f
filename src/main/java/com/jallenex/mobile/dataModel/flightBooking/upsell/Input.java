package com.jallenex.mobile.dataModel.flightBooking.upsell;

import java.io.Serializable;

/**
 * One field of the upsell passenger and contact forms (the "...Input" keys of the response). No
 * caller reads its parts yet, so it holds none.
 */
public class Input implements Serializable {
}
