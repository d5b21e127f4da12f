package com.jallenex.mobile.listener;

import android.view.View;

/**
 * Taps on a list item or on the buttons of an action bar, with the view and its position. A
 * screen overrides only the taps it handles (item and long press, primary and secondary button,
 * or button and icon); the others do nothing.
 */
public interface ItemClickListener {

    default void onItemClick(View view, int position) {
    }

    default void onItemLongClick(View view, int position) {
    }

    default void onPrimaryClick(View view, int position) {
    }

    default void onSecondaryClick(View view, int position) {
    }

    default void onButtonClick(View view, int position) {
    }

    default void onIconClick(View view, int position) {
    }
}
