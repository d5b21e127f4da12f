/*
 * Holds one priced row's title, currency, amount and visibility as LiveData, and binds the amount
 * to a TextView. Callers change the row through updateFare on the main thread or through postFare
 * from any thread. bindAmountView then redraws the amount from fareData on every change, so
 * lifecycleOwner must be set before it runs.
 */
package com.jallenex.mobile.module.ndcBooking.viewModel.pageItem

import android.annotation.SuppressLint
import android.app.Application
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.ui.ndcitems.DividerListItem
import cn.ixtafen.cxmobile.R
import com.jallenex.mobile.module.ndcBooking.util.NdcTextUtils

class BelraVexItem(application: Application) : AndroidViewModel(application), DividerListItem {

    var lifecycleOwner: LifecycleOwner? = null

    companion object {
        @SuppressLint("NonConstantResourceId")
        @JvmField
        val layoutId = R.layout.layout_payment_breakdown_charges_and_fee_item

        /**
         * Writes only the currency and amount. formatCurrencyAmount builds the text and
         * setBoldHtmlText puts it on the view; title and isAmountVisible are not used here.
         */
        fun bindFare(view: TextView, fare: FareData) {
            NdcTextUtils.setBoldHtmlText(
                view,
                NdcTextUtils.formatCurrencyAmount(
                    fare.currency,
                    fare.amount
                )
            )
        }
    }

    override fun getLayoutID(): Int = layoutId

    /**
     * Stays -1 until the list calls setItemPosition.
     */
    private var itemPosition = -1

    /**
     * Starts hidden. postFare sets it, and updateFare leaves it unchanged.
     */
    private val isItemVisible = MutableLiveData(false)

    val itemVisible: MutableLiveData<Boolean> get() = isItemVisible

    /**
     * Mutates the current FareData in place and sets it again, so observers are notified.
     */
    fun updateFare(amount: String, currency: String, titleTemp: String,amountVisible:Boolean){
        // Does nothing while fareData holds null. It uses setValue, so it must run on the main
        // thread.
        fareData.value?.let {
            it.amount = amount
            it.currency = currency
            it.title = titleTemp
            it.isAmountVisible = amountVisible
            fareData.value = it
        }
    }
    fun postFare(amount: String, currency: String,title:String,isItemVisible:Boolean){

        // Builds a fresh object, so isAmountVisible keeps its default of true whatever an earlier
        // updateFare set.
        val fareData = FareData().apply {
            this.amount = amount
            this.currency = currency
            this.title=title
        }
        // The two posts are dispatched separately, so an observer may see the new fare before the
        // new visibility.
        this.fareData.postValue(fareData)
        this.itemVisible.postValue(isItemVisible)

    }


    val fareData: MutableLiveData<FareData> = MutableLiveData(FareData())

    val backgroundColor: MutableLiveData<Drawable> =
        MutableLiveData(ContextCompat.getDrawable(getApplication(), R.color.cx_white))


    fun bindAmountView(amountTv: TextView?) {
        if (amountTv != null) {
            NdcTextUtils.autoShrinkText(amountTv, 12f)
            // lifecycleOwner must be set before this call, or the !! throws. Each call adds
            // another observer, which is removed when that owner is destroyed.
            fareData.observe(lifecycleOwner!!) { newFare ->
                bindFare(amountTv, newFare)
            }
        }
    }

    override fun setItemPosition(itemPosition: Int) {
        this.itemPosition = itemPosition
    }

    class FareData {
        var title: String = ""
        var currency: String = ""
        var amount: String = ""
        var isAmountVisible: Boolean = true
    }

}
