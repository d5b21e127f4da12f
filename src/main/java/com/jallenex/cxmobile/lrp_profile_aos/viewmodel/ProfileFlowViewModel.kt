package com.jallenex.cxmobile.lrp_profile_aos.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.jallenex.cxmobile.lrp_profile_aos.model.ProfileFlowData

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

}
