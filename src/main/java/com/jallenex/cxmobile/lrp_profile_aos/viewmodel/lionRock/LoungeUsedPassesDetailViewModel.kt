/*
 * View model for one row of used-pass details; it passes its own layout id to
 * BasePageItemViewModel and exposes a single text value for that row.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver as y_2
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.BasePageItemViewModel

class LoungeUsedPassesDetailViewModel(application: Application) :
    BasePageItemViewModel(application, layoutId),
    y_2 {

    /**
     * Starts as an empty string; the private setter lets outside code change only its value.
     */
    var data = MutableLiveData("")
        private set

    companion object {
        @SuppressLint("NonConstantResourceId")
        private val layoutId = R.layout.item_lion_rock_lounge_summary_used_passes_detail_lrp_profile
    }
}
