/*
 * Base view model for ancillary pages. checkNetworkConnection either raises the offline-page flag
 * or clears it and hands control to the subclass hook onNetworkAvailable. It also holds a
 * payment-amount view model, the cart-icon state and an optional page-view tracking model that
 * subclasses share. A page must call checkNetworkConnection, because no other code here runs the
 * hook.
 */
package com.jallenex.mobile.olss.mmb.ancillary.viewModel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.booking3.PageViewTrackingModel
import com.jallenex.mobile.core.utils.NetworkUtils
import com.jallenex.mobile.olss.mmb.ancillary.dataModel.MmbCartIconAnimate
import com.jallenex.mobile.payment.viewModel.PaymentAmountViewModel

open class AncillaryBaseViewModel(application: Application): AndroidViewModel(application) {
    val mContext: Context = application
    var ctaViewModel = PaymentAmountViewModel(application)
    val shoppingCartStatus = MutableLiveData(MmbCartIconAnimate())

    private val _openOfflinePage = MutableLiveData(false)
    val openOfflinePage: LiveData<Boolean> get() = _openOfflinePage
    var pageViewTrackingModel: PageViewTrackingModel? = null

    fun checkNetworkConnection() {
        val isConnected = NetworkUtils.isNetworkAvailable(getApplication<Application>().applicationContext)
        if(!isConnected) {
            // The flag is only raised here; callers observing openOfflinePage decide how to show
            // the offline page.
            _openOfflinePage.value = true
        } else {
            _openOfflinePage.value = false
            onNetworkAvailable()
        }
    }

    /**
     * Runs only after a successful connectivity check, and the default does nothing.
     */
    open fun onNetworkAvailable() {}

    /**
     * The bound CTA button of ancillary pages calls this; empty by default, so each page decides
     * what its CTA does.
     */
    open fun onCtaClick() {}
}
