/*
 * Store attempt outcome: success, failure or a duplicate store.
 */
package com.jallenex.mobile.utils;

import java.io.Serializable;

public enum StoreResult implements Serializable {
    SUCCESS,
    FAIL,
    DUPLICATE_STORE
}
