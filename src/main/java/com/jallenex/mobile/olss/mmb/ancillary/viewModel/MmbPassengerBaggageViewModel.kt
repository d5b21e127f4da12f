/*
 * List item for one passenger's baggage. At construction it copies the given total-baggage text,
 * the passenger's display name and the tier icon resource from AncillaryDisplayUtils into LiveData
 * for the layout. A null total or name becomes an empty string. Nothing in this class changes
 * these values afterwards.
 */
package com.jallenex.mobile.olss.mmb.ancillary.viewModel

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver as y_2
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.mmb.ancillary.dataModel.MmbAncPassenger
import com.jallenex.mobile.olss.mmb.ancillary.util.AncillaryDisplayUtils
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.BasePageItemViewModel

class MmbPassengerBaggageViewModel(
    application: Application, lifecycleOwner: LifecycleOwner,
    pax: MmbAncPassenger,
    displayTotalBaggage: String?
) : BasePageItemViewModel(application, R.layout.item_ancillary_baggage_allowance_shared_wavier, lifecycleOwner), y_2 {

    val totalBaggage: MutableLiveData<String> = MutableLiveData("")
    val displayPaxName: MutableLiveData<String> = MutableLiveData("")
    val mpoCardRes: MutableLiveData<Int> = MutableLiveData(0)

    init {
        totalBaggage.value = displayTotalBaggage ?: ""
        displayPaxName.value = pax.displayName ?: ""
        mpoCardRes.value = AncillaryDisplayUtils.getTierIconRes(pax.tierCode)
    }
}
