package com.jallenex.mobile.olss.interfaces;

import listener.BaseListener;

public interface ActionListener extends BaseListener {
    /**
     * Runs the listener's action; it takes no arguments and returns nothing.
     */
    void execute();
}
