/*
 * Load progress: none, loading, success or failure.
 */
package com.jallenex.mobile.utils;

public enum LoadState {
    NONE,
    LOADING,
    SUCCESS,
    FAILED
}
