/*
 * Callback that TimeSynchronizer's SyncTask invokes on every scheduled timer tick.
 */
package com.jallenex.mobile.core.utils.timeSynchronizer

interface SyncCallback {
    fun onSync()
}
