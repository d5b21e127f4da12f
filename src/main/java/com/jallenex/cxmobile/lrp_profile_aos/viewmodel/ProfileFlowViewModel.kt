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

    /** The route the hosting activity navigates to; the same live data as [nextDestination]. */
    val navigateDestination: MutableLiveData<String?> get() = nextDestination

    /** A route to pop back to; null pops one page, and the activity finishes when none is left. */
    val popBackDestination = MutableLiveData<String?>()

    /** Whether the flow is busy; the same live data as [fullScreenLoadingLiveData]. */
    val isLoading: MutableLiveData<Boolean> get() = fullScreenLoadingLiveData

    /** Status messages for the hosting activity to show; the same live data as showStatusEvent. */
    val statusMessage: MutableLiveData<ConsumableEvent<StatusMessage2>> get() = showStatusEvent

    /** Same live data as [statusMessage]. */
    val statusMessageEvent: MutableLiveData<ConsumableEvent<StatusMessage2>> get() = showStatusEvent

    /** Same live data as [statusMessage]. */
    val statusEvent: MutableLiveData<ConsumableEvent<StatusMessage2>> get() = showStatusEvent

    /** Sends the flow to a route by posting it to [nextDestination]. */
    inner class FlowNavigator {
        fun navigate(route: String?) {
            nextDestination.value = route
        }
    }

    val navigation = FlowNavigator()

    fun getNavigator(): FlowNavigator = navigation

    fun navigate(route: String?) = navigation.navigate(route)

    /** Goes back one page. */
    fun navToPreviousPage() {
        popBackDestination.value = null
    }

    /** Goes back one page, as [navToPreviousPage]. */
    fun onFlowBack() = navToPreviousPage()

    /** Loads the member's account detail again, so the profile pages show fresh data. */
    fun refreshProfile() = AccountDetailsService.refreshAccountDetails()
}
