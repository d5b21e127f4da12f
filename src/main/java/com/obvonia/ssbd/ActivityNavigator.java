package com.obvonia.ssbd;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Contract for a screen helper that attaches to a host activity, shows messages through it and
 * supplies a title; bindActivity is expected to be called before showMessage.
 */
public interface ActivityNavigator {
   void bindActivity(AppCompatActivity mActivity);
   void showMessage(AppCompatActivity mActivity, String success);
   String getTitle();
}
