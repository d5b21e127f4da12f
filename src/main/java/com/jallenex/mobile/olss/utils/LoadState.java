/*
 * Four states for a load: none, loading, success and failure.
 */
package com.jallenex.mobile.olss.utils;

public enum LoadState {
    NONE,
    LOADING,
    SUCCESS,
    FAILED
}
