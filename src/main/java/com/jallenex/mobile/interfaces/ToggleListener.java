/*
 * Single callback that receives a boolean isOpen flag on each toggle.
 */
package com.jallenex.mobile.interfaces;

public interface ToggleListener {

    void onToggle(boolean isOpen);
}
