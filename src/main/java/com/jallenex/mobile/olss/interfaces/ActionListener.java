package com.jallenex.mobile.olss.interfaces;

import callbacks.CompletionCallback;

public interface ActionListener extends CompletionCallback {
    /**
     * Runs the listener's action; it takes no arguments and returns nothing.
     */
    void execute();
}
