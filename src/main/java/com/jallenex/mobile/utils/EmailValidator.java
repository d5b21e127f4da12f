package com.jallenex.mobile.utils;

import android.text.TextUtils;
import android.util.Patterns;

/**
 * A helper to validate email address
 */
public class EmailValidator {
   /**
    * Check whether an email address is valid.
    *
    * @return true, if input is pass, else false
    */
   public static boolean isValidEmail(CharSequence target) {

      // Empty or null input is rejected before the pattern check.
      return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
   }
}
