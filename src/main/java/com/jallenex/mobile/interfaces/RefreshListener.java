/*
 * Extends BaseListener with one onRefresh callback that takes no arguments.
 */
package com.jallenex.mobile.interfaces;

import common.BaseListener;

public interface RefreshListener extends BaseListener {
    void onRefresh();
}
