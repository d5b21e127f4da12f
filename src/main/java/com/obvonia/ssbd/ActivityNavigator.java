package com.obvonia.ssbd;

import androidx.appcompat.app.AppCompatActivity;

/**
 * What the bag-drop screens need from the activity that started them (ZendeBexSessionManager casts
 * the host to it): leave the flow after a finished or failed drop, and the token that authorises
 * the gateway connection.
 */
public interface ActivityNavigator {
   void onExit(AppCompatActivity currentActivity, String tag);
   void onErrorExit(AppCompatActivity currentActivity);
   String getAuthToken();
}
