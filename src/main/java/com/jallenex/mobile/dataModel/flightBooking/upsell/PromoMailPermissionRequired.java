package com.jallenex.mobile.dataModel.flightBooking.upsell;

import java.io.Serializable;

/**
 * One entry of the contact form's promotional-mail permission list. No caller reads its parts
 * yet, so it holds none.
 */
public class PromoMailPermissionRequired implements Serializable {
}
