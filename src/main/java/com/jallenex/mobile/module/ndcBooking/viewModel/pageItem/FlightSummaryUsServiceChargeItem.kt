/*
 * Supplies a summary row's layout resource through ItemLayout. lifecycleOwner is lateinit, so
 * reading it before it is assigned throws.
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

class FlightSummaryUsServiceChargeItem(application: Application) : AndroidViewModel(
    application
), ItemLayout, LifecycleBindable {

    lateinit var lifecycleOwner: LifecycleOwner

    companion object {
        @SuppressLint("NonConstantResourceId")
        @JvmField
        val layoutId = R.layout.layout_ndc_flight_summary_us_service_charge
    }

    override val layoutID: Int
        get() = layoutId

    private val tellaTroClickListener = MutableLiveData<View.OnClickListener>()
}
