package com.jallenex.cxmobile.lrp_profile_aos.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.jallenex.cxmobile.lrp_profile_aos.model.ProfileFlowData
import com.jallenex.cxmobile.lrp_profile_aos.utils.AccountDetailsService
import app.event.ConsumableEvent
import app.form.StatusMessage2

@SuppressLint("StaticFieldLeak")
class ProfileFlowViewModel constructor(application: Application): BaseProfileViewModel(application) {
    val fullScreenLoadingLiveData = MutableLiveData(false)
    val flowData: ProfileFlowData = ProfileFlowData()
    val nextDestination = MutableLiveData<String?>()
    val comeBackTo = MutableLiveData<String?>()

    /**
     * Called with no argument, this clears the return page to null.
     */
    fun setComeBackTo(page: String? = null) {
        comeBackTo.value = page
    }

    /** A route to pop back to; null pops one page, and the activity finishes when none is left. */
    val popBackDestination = MutableLiveData<String?>()

    /** Sends the flow to a route by posting it to [nextDestination]. */
    fun navigate(route: String?) {
        nextDestination.value = route
    }

    /** Goes back one page. */
    fun navToPreviousPage() {
        popBackDestination.value = null
    }

    /** Loads the member's account detail again, so the profile pages show fresh data. */
    fun refreshProfile() = AccountDetailsService.refreshAccountDetails()
}
