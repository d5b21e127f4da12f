/*
 * View model for a payment breakdown list row that shows a button to expand the price breakdown.
 * Its title comes from a message key when the item is created. Taps are forwarded to whatever
 * listener the caller has set, and getLayoutID always gives the same layout.
 */
package app.payment.breakdown

import android.annotation.SuppressLint
import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.ui.ndcitems.DividerListItem
import cn.ixtafen.cxmobile.R
import com.jallenex.mobile.handlers.MessageHandler

class ExpandButtonItem(application: Application) :
    AndroidViewModel(application),
    DividerListItem {

    var lifecycleOwner: LifecycleOwner? = null
    var onClickListener: View.OnClickListener? = null
    val buttonTitle: String = MessageHandler.getMessage("payment.common.label.viewPriceBreakdown")

    private var itemPosition = -1
    private var isItemVisible: MutableLiveData<Boolean> = MutableLiveData(true)

    /**
     * Does nothing while onClickListener is null.
     */
    fun onClick(view: View) {
        onClickListener?.onClick(view)
    }

    companion object {
        @SuppressLint("NonConstantResourceId")
        const val layoutId = R.layout.layout_ndc_payment_breakdown_expand_button_item
    }

    override fun getLayoutID() = layoutId
    override fun setItemPosition(itemPosition: Int) {
        this.itemPosition = itemPosition
    }
}
