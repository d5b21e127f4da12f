/*
 * Holds card-entry settings: a separator, a default CVV length and a three-or-four-digit security
 * code pattern as constants, plus instance maps and format strings for card patterns and
 * validation. It has no constructor or methods, so instance fields keep Java defaults until they
 * are assigned directly.
 */
package com.jallenex.mobile.utils;

import java.util.List;
import java.util.Map;

public class CreditCardConfig {
    public static final String CARD_NUMBER_SEPARATOR = " ";
    public static final int INVALID_RECOURSE_VALUE = 0;
    private static final String TAG = "g1";
    public Map<String, int[]> CARD_FORMAT_PATTERN;
    public static final int CVV_MAX_LENGTH_DEFAULT = 4;


    Map<String, int[]> STORED_CARD_FORMAT_PATTERN;
    Map<String, String> CARD_TYPE_PREFIX_PATTERN;
    Map<String, String> CARD_TYPE_VALIDATION_PATTERN;
    Map<String, String> SECURITY_CODE_VALIDATION_PATTERN;
    String CARD_HOLDER_NAME_FORMAT;
    int CVV_MAX_LENGTH_SHORT;
    int MAX_CREDIT_CARD_EXPIRY_YEAR;
    int CARD_NUMBER_MAX_LENGTH_COMMON;
    public static final String AX_SEC_CODE_FORMAT = "^[0-9]{3,4}$";
    String AX_CVV_FORMAT;
    String NON_AX_CVV_FORMAT;
    String NORMAL_CVV_FORMAT;
    private List<String> supportedCardType;
}
