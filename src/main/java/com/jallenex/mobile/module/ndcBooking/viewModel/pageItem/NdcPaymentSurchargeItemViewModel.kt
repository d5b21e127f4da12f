/*
 * Backs one surcharge row with LiveData for visibility and for a title, currency and amount
 * record. bindFareAmount renders the amount into a TextView as bold formatted text and re-renders
 * whenever fareData changes. lifecycleOwner must be set before bindFareAmount is called.
 */
package com.jallenex.mobile.module.ndcBooking.viewModel.pageItem

import android.annotation.SuppressLint
import android.app.Application
import android.widget.TextView
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.ui.ndcitems.DividerListItem
import cn.ixtafen.cxmobile.R
import com.jallenex.mobile.module.ndcBooking.util.NdcTextUtils

class NdcPaymentSurchargeItemViewModel(application: Application) :
    AndroidViewModel(application), DividerListItem {

    override fun getLayoutID(): Int = R.layout.layout_payment_surcharge_item

    var lifecycleOwner: LifecycleOwner? = null
    /**
     * Stays -1 until setItemPosition is called; it is stored only.
     */
    private var itemPosition: Int = -1

    /**
     * JvmName makes Java and binding code read these through getPageItemVisible and
     * getPageItemInfo.
     */
    @get:JvmName("getPageItemVisible") var isItemVisible = MutableLiveData(false)
    @get:JvmName("getPageItemInfo") var fareData = MutableLiveData(FareData())

    class FareData {
        // Java sees this getter as getName.
        @get:JvmName("getName") var title: String = ""
        var currency: String = ""
        var amount: String = ""
    }

    override fun setItemPosition(position: Int) {
        this.itemPosition = position
    }

    fun bindFareAmount(amountTv: TextView?) {
        // A null TextView skips shrinking and observing entirely.
        amountTv?.let {
            NdcTextUtils.autoShrinkText(it, 12.0f)
            // The !! throws if lifecycleOwner is unset. Each call registers another observer on
            // fareData.
            fareData.observe(lifecycleOwner!!) { data ->
                NdcTextUtils.setBoldHtmlText(
                    it, NdcTextUtils.formatCurrencyAmount(
                        data.currency,
                        data.amount
                    )
                )
            }
        }
    }

    companion object {
        @SuppressLint("NonConstantResourceId")
        @JvmField
        val layoutId = R.layout.layout_payment_surcharge_item
    }

}
