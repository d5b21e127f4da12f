/*
 * View model for the header title row of a result list. It keeps the title in LiveData so a bound
 * layout can observe it, and reports one fixed header layout. The secondary constructor sets the
 * owner and title together, and setTitle replaces the text later.
 */
package app.ui.ndcitems

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import cn.ixtafen.cxmobile.R

/**
 * 结果列表页面每个item的头部title viewmodel
 */
class HeaderTitleViewModel(application: Application) : AndroidViewModel(application), DividerListItem {

    var lifecycleOwner: LifecycleOwner? = null

    private var itemPosition = -1

    private val isItemVisible = MutableLiveData<Boolean>(true)

    private val title = MutableLiveData<String>("")

    constructor(application: Application, lifecycleOwner: LifecycleOwner, title: String) : this(
        application
    ) {
        this.lifecycleOwner = lifecycleOwner
        // LiveData.setValue must run on the main thread, so this constructor and setTitle have to
        // be called there.
        this.title.setValue(title)
    }

    companion object {

        private val layoutId = R.layout.layout_ndc_header_title_item

        /**
         * Gives the layout without an instance, the same value getLayoutID returns.
         */
        fun getLayoutId(): Int {
            return layoutId
        }
    }

    override fun getLayoutID(): Int = layoutId

    fun setTitle(titleStr: String) {
        title.setValue(titleStr)
    }

    /**
     * Returns the mutable LiveData itself, so callers can also write the title through it.
     */
    fun getTitle(): MutableLiveData<String> {
        return title
    }

    override fun setItemPosition(itemPosition: Int) {
        this.itemPosition = itemPosition
    }
}
