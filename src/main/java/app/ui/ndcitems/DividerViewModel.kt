/*
 * List item view model for a separator row. getLayoutID maps the divider type to one of two
 * layouts, and the type starts as DOTTED with no setter here, so the dotted layout is returned.
 * The list assigns the item's position through setItemPosition.
 */
package app.ui.ndcitems

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import cn.ixtafen.cxmobile.R

/**
 * 展示不同布局类型的分隔符
 */
class DividerViewModel(application: Application) : AndroidViewModel(application), DividerListItem {

    fun getDividerType(): DividerType {
        return mDividerType
    }

    private var mDividerType: DividerType = DividerType.DOTTED

    var lifecycleOwner: LifecycleOwner? = null
        private set
    /**
     * Stays -1 until the list assigns a position.
     */
    private var itemPosition = -1

    private var isItemVisible: MutableLiveData<Boolean> = MutableLiveData<Boolean>(true)

    enum class DividerType {
        SOLID,
        DOTTED,
    }

    @SuppressLint("NonConstantResourceId")
    companion object {
        /**
         * JvmField exposes these as static fields to Java callers.
         */
        @JvmField
        val layoutDottedId: Int = R.layout.layout_ndc_divider_item
        @JvmField
        val layoutSolidId: Int = R.layout.layout_ndc_solid_divider_item

    }
    override fun getLayoutID(): Int {
        // The when is exhaustive over the enum, so a new DividerType needs a layout branch here to
        // compile.
        return when(mDividerType) {
            DividerType.DOTTED -> layoutDottedId
            DividerType.SOLID -> layoutSolidId
        }
    }
    override fun setItemPosition(itemPosition: Int) {
        this.itemPosition = itemPosition
    }
}
