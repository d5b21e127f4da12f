/*
 * Declares six navigation constants with no fields or methods of their own.
 */
package com.jallenex.mobile.utils;

public enum NavigationType {
   DEFAULT, OCCI, DIALOG_BEFORE_PAGE, DIRECT_TO_PAGE, OTP, IN_APP_BROWSER
}
