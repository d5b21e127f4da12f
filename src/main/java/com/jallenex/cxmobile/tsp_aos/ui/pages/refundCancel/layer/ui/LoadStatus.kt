/*
 * Load phases of the refund cancel page; its state starts in LOADING.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.refundCancel.layer.ui

enum class LoadStatus {
    IDLE, LOADING, SUCCESS, FAILURE
}
