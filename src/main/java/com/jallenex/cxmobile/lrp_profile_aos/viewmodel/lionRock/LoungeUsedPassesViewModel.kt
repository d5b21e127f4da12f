/*
 * View model for the used-passes summary item. It passes its layout id to BasePageItemViewModel
 * and implements LifecycleObserver under the alias y_2.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver as y_2
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.BasePageItemViewModel

class LoungeUsedPassesViewModel(application: Application) :
    BasePageItemViewModel(application, layoutId),
    y_2 {

    private var data = MutableLiveData("")

    companion object {
        private val layoutId = R.layout.item_lion_rock_lounge_summary_used_passes_lrp_profile
    }
}
