/*
 * Shared LiveData for check-in screens, which subclasses fill in. Loading and eligible start
 * false, and placeHolderImage stays null until a subclass assigns it.
 */
package com.jallenex.mobile.olss.olci.exbd.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

abstract class BaseCheckInViewModel(application: Application) : AndroidViewModel(application) {
    val placeHolderImage = MutableLiveData<Int>()
    val title = MutableLiveData("")
    val content = MutableLiveData("")
    val ctaText = MutableLiveData("")
    val eligible = MutableLiveData(false)
    val inEligibleReason = MutableLiveData("")
    val showCtaLoading = MutableLiveData(false)
}
