/*
 * Backs one paid-amount row in the ancillary payment list. It keeps a title, currency and amount
 * in a LiveData FareData, and whenever that data is set it writes the currency followed by the
 * amount into a TextView. updateFare changes the data. bindAmountView needs a lifecycle owner,
 * which the second constructor supplies; without one the text is shrunk to fit but never filled.
 */
package com.jallenex.mobile.olss.mmb.ancillary.viewModel

import android.annotation.SuppressLint
import android.app.Application
import android.widget.TextView
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.layout.LayoutItem
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.mmb.ancillary.dataModel.PaymentAmount
import com.jallenex.mobile.olss.mmb.ancillary.util.AncillaryDisplayUtils

class PaidAmountViewModel(application: Application) : AndroidViewModel(application), LayoutItem {

    companion object {
        @SuppressLint("NonConstantResourceId")
        private val layoutId: Int = R.layout.layout_ancillary_payment_paid_item

        fun getLayoutId(): Int {
            return layoutId
        }
    }

    /**
     * Plain mutable holder; updateFare changes this same instance in place, so observers get the
     * same object back on every update.
     */
    class FareData {
        var title: String = ""
        var currency: String = ""
        var amount: String = ""
    }

    var lifecycleOwner: LifecycleOwner? = null
    private var itemPosition = -1
    private var isItemVisible = MutableLiveData(true)
    /**
     * Starts with an empty FareData and only this class can replace it, so the value is not null
     * here; updateFare relies on that and changes nothing when it is null.
     */
    var fareData = MutableLiveData(FareData())
        private set

    private var isDisplayAll = false

    constructor(application: Application, lifecycleOwner: LifecycleOwner) : this(application) {
        this.lifecycleOwner = lifecycleOwner
    }

    override fun getLayoutID(): Int = layoutId

    override fun setItemPosition(itemPosition: Int) {
        this.itemPosition = itemPosition
    }

    /**
     * Changes the fields of the existing FareData and sets it again, so observers already
     * attached are notified. A null data keeps the old amount and currency.
     */
    fun updateFare(data: PaymentAmount?, titleTemp: String, displayAll: Boolean) {
        fareData.value?.let { fare ->
            data?.let {
                fare.amount = data.value
                fare.currency = data.code
            }
            fare.title = titleTemp
            fareData.value = fare
        }
        isDisplayAll = displayAll
    }

    /**
     * Each call adds another observer for the owner, and LiveData first delivers the current fare
     * and then every later one until the owner is destroyed.
     */
    fun bindAmountView(amountTv: TextView?, perPaxTv: TextView? = null) {
        amountTv?.let {
            AncillaryDisplayUtils.shrinkTextToFit(it, 12f)
            lifecycleOwner?.let { owner ->
                fareData.observe(owner) { fare ->
                    setAmountText(it, fare)
                }
            }
        }
    }

    private fun setAmountText(amountTv: TextView, fare: FareData) {
        // Currency and amount are joined with no separator, so "USD" and "12.50" show as
        // "USD12.50".
        amountTv.text = "${fare.currency}${fare.amount}"
    }
}
