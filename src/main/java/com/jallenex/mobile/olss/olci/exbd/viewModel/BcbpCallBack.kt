/*
 * Callback through which fetchBoardingPass reports success, or failure with a message.
 */
package com.jallenex.mobile.olss.olci.exbd.viewModel

interface BcbpCallBack {
    fun onBCBPCallBack(hasError: Boolean, errorMessage: String = "")
}
