/*
 * Callback interface that hands back an int status plus message text.
 */
package com.obvonia.ssbd;

public interface StatusCallback {
   void onResult(int Status, String Msg);
}
