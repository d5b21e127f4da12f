package com.jallenex.mobile.utils;

/**
 * App version states .
 */
public enum AppVersionState {
   /**
    * Possible outcomes of comparing the installed app version.
    */
   FIRST_INSTALL, LATEST_VERSION, NEED_APP_UPDATE
}
