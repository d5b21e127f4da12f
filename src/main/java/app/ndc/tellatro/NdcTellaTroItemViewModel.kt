/*
 * Serves as the view model for one list row: its title, image, info text, info image and flags sit
 * in MutableLiveData for the layout to observe. The DividerListItem overrides report the
 * companion's shared layout resource and record the row's position.
 */
package app.ndc.tellatro

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.ui.ndcitems.DividerListItem
import cn.ixtafen.cxmobile.R

class NdcTellaTroItemViewModel(application: Application) : AndroidViewModel(application), DividerListItem {
    companion object {
        val layoutId = R.layout.layout_ndc_fare_conditions_item
    }

    /**
     * Holds -1 until setItemPosition stores the row's index.
     */
    private var itemPosition = -1

    val itemTitle = MutableLiveData<String>("")
    val itemImg = MutableLiveData<Int>()
    val itemInfo = MutableLiveData<String>("")
    val itemInfoImg = MutableLiveData<String>("")
    val isItemAvailable = MutableLiveData(false)
    /**
     * Private here, so it does not satisfy TellaTroItem's public isItemVisible.
     */
    private val isItemVisible = MutableLiveData(true)
    val isInfoImgShow = MutableLiveData(false)
    val lifecycleOwner: LifecycleOwner? = null

    override fun getLayoutID(): Int {
        return layoutId
    }

    override fun setItemPosition(itemPosition: Int) {
        this.itemPosition = itemPosition
    }

}
