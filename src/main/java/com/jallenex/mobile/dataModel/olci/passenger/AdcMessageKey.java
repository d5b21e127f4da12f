package com.jallenex.mobile.dataModel.olci.passenger;

import java.io.Serializable;

/**
 * One entry of an ADC message's "adcMessageKeys" list. No caller reads its parts yet, so it holds
 * none.
 */
public class AdcMessageKey implements Serializable {
}
