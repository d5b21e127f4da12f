/*
 * View model for a payment breakdown row that shows a text message. message and isItemVisible are
 * LiveData for the layout to observe, starting as an empty string and true, and getLayoutID always
 * returns the message item layout.
 */
package app.payment.breakdown

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.ui.ndcitems.DividerListItem
import cn.ixtafen.cxmobile.R

class MessageItem(application: Application) :
    AndroidViewModel(application),
    DividerListItem {

    var lifecycleOwner: LifecycleOwner? = null

    private var itemPosition = -1

    val isItemVisible: MutableLiveData<Boolean> = MutableLiveData(true)
    val message: MutableLiveData<String> = MutableLiveData("")

    companion object {
        @SuppressLint("NonConstantResourceId")
        const val layoutId = R.layout.layout_ndc_payment_breakdown_message_item
    }

    override fun getLayoutID() = layoutId
    override fun setItemPosition(itemPosition: Int) {
        this.itemPosition = itemPosition
    }
}
