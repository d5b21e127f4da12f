package com.jallenex.mobile.olss.interfaces;

/**
 * A unit of work run through execute with no arguments and no result.
 */
public interface Action {
    /**
     * Performs the action
     */
    void execute();
}
