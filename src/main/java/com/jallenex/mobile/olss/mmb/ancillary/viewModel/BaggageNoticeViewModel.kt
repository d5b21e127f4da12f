/*
 * Item view model for the baggage allowance notice layout. It holds the message text the layout
 * binds to and passes footer clicks to a listener the owner sets; when no listener is set, the
 * click is dropped.
 */
package com.jallenex.mobile.olss.mmb.ancillary.viewModel

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver as y_2
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.BasePageItemViewModel

class BaggageNoticeViewModel(application: Application) : BasePageItemViewModel(application, R.layout.item_ancillary_baggage_allowance_notice),y_2 {
    val displayMsg: MutableLiveData<String> = MutableLiveData("")
    var onBaggageAllowanceFooterClickListener: OnFooterClickListener? = null

    interface OnFooterClickListener {
        fun onClick(view: View)
    }

    fun onFooterClick(view: View){
        onBaggageAllowanceFooterClickListener?.onClick(view)
    }

    fun setDisplayMessage(displayMessage: String) {
        displayMsg.value = displayMessage
    }

}
