/*
 * View model for a payment breakdown row showing a promotion code tag. The code is exposed as
 * LiveData that stays null until setPromotionCode is called. Taps reach onClick, which runs the
 * callback given to setOnClickEvent.
 */
package app.payment.breakdown

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.ui.ndcitems.DividerListItem
import cn.ixtafen.cxmobile.R

class PromotionTagItem(application: Application) :
    AndroidViewModel(application),
    DividerListItem {

    var lifecycleOwner: LifecycleOwner? = null

    private var isItemVisible: MutableLiveData<Boolean> = MutableLiveData(true)
    /**
     * Starts as an empty lambda, so onClick before setOnClickEvent does nothing.
     */
    private var onClickEvent = { }

    val promotionCode: MutableLiveData<String?> = MutableLiveData(null)

    private var itemPosition = -1

    companion object {
        @SuppressLint("NonConstantResourceId")
        const val layoutId = R.layout.layout_ndc_payment_breakdown_promotion_tag_item
    }

    override fun getLayoutID() = layoutId
    override fun setItemPosition(itemPosition: Int) {
        this.itemPosition = itemPosition
    }

    fun setPromotionCode(promotionCode: String) {
        // This assigns a LiveData value, so call it on the main thread.
        this.promotionCode.value = promotionCode
    }

    fun setOnClickEvent(onClickEvent: () -> Unit) {
        this.onClickEvent = onClickEvent
    }

    fun onClick() {
        onClickEvent()
    }
}
