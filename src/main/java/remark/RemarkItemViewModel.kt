/*
 * View model for one remark row in a divider list. It exposes the icon, the message and whether
 * the icon is shown as LiveData for the layout to observe. The layout id can be read statically
 * from the companion or through getLayoutID.
 */
package remark

import android.annotation.SuppressLint
import android.app.Application
import android.graphics.drawable.Drawable
import android.text.Spanned
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.ui.ndcitems.DividerListItem
import cn.ixtafen.cxmobile.R
import com.jallenex.mobile.module.ndcBooking.util.NdcTextUtils

class RemarkItemViewModel(application: Application) : AndroidViewModel(application),
    DividerListItem {
    companion object {
        /**
         * JvmField exposes layoutId to Java as a plain static field, with no companion getter.
         */
        @SuppressLint("NonConstantResourceId")
        @JvmField
        val layoutId = R.layout.layout_ndc_remark_item
    }

    var lifecycleOwner: LifecycleOwner? = null
        private set
    /**
     * Stays -1 until setItemPosition is called.
     */
    private var itemPosition = -1
    /**
     * Starts true, so the item is visible by default.
     */
    private val isItemVisible = MutableLiveData(true)
    private val remarkIcon: MutableLiveData<Drawable> = MutableLiveData<Drawable>()

    private val isRemarkIconShow = MutableLiveData(true)
    /**
     * Starts as spanned HTML, so observers get a Spanned value before any message is posted.
     */
    private val remarkMessage =
        MutableLiveData(
            NdcTextUtils.toSpannedHtml(""))


    /**
     * Returns the MutableLiveData itself, so a caller can post a new icon and every observer will
     * see it.
     */
    fun getRemarkIcon(): MutableLiveData<Drawable> {
        return remarkIcon
    }

    fun getRemarkMessage(): MutableLiveData<Spanned> {
        return remarkMessage
    }

    /**
     * Starts true, so the icon shows until a caller posts false.
     */
    fun isRemarkIconShow(): MutableLiveData<Boolean> {
        return isRemarkIconShow
     }

    override fun getLayoutID(): Int {
        return R.layout.layout_ndc_remark_item
    }

    override fun setItemPosition(itemPosition: Int) {
        this.itemPosition = itemPosition
    }
}
