/*
 * Single callback that receives a boolean isOpen flag when a state changes.
 */
package com.jallenex.mobile.interfaces;

public interface StateListener {

    void onStateChanged(boolean isOpen);
}
