/*
 * Exposes LiveData for one summary row: two info-button click listeners, two earned-points strings
 * and an applicability flag. isApplicable starts true, and everything else starts with no value,
 * so bound views show nothing until a caller sets them.
 */
package com.jallenex.mobile.module.ndcBooking.viewModel.pageItem

import android.annotation.SuppressLint
import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleBindable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import cn.ixtafen.cxmobile.R

class FlightSummaryEarningPointsItem(application: Application) : AndroidViewModel(application),
    ItemLayout, LifecycleBindable {

    lateinit var lifecycleOwner: LifecycleOwner

    companion object {
        @SuppressLint("NonConstantResourceId")
        @JvmField
        val layoutId = R.layout.layout_ndc_flight_summary_earning_points
    }

    override val layoutID: Int
        get() = layoutId

    /**
     * Listeners are held as LiveData so a caller can set or replace them after the layout is
     * bound.
     */
    val marcoPoloInfoClickListener: MutableLiveData<View.OnClickListener> = MutableLiveData()
    val asiaMilesInfoClickListener: MutableLiveData<View.OnClickListener> = MutableLiveData()

    val earningClubPoint: MutableLiveData<String> = MutableLiveData()
    val earningAsiaMiles: MutableLiveData<String> = MutableLiveData()

    val isApplicable: MutableLiveData<Boolean> = MutableLiveData(true)
}
