/*
 * Bindable state for one selectable row: an optional title, the label with the query highlighted
 * by the strategy, a text color chosen by the enabled flag, and click forwarding. applyData must
 * run before onItemClick, since onClick is lateinit. setSelectItemColor and setTitleString only
 * store values, which show up on the next applyData call.
 */
package com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel

import android.app.Application
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleObserver
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.cxListBottomSheet.util.IMatchAndBoldStringStrategy

class SelectListItemViewModel(application: Application,var data : ItemData) : BasePageItemViewModel(application),LifecycleObserver {

    var topTitle:ObservableField<String> = ObservableField<String>()
    var topTitleString:String? = null
    var topTitleDisplay:ObservableField<Boolean> = ObservableField(false)
    var content:ObservableField<String> = ObservableField<String>()
    /**
     * Resolved at construction and replaced by setSelectItemColor; used only for enabled rows.
     */
    private var itemViewColor: Int? = ContextCompat.getColor(getApplication(),R.color.select_list_bottom_sheet_item_text_color)
    private val disableColor = ContextCompat.getColor(getApplication(),R.color.select_list_bottom_sheet_item_text_disable_color)
    var selectItemColor:ObservableField<Int> = ObservableField()
    lateinit var onClick:((SelectListItemViewModel, ItemData) -> Unit)
    override fun getLayoutID(): Int {
        return R.layout.cx_bottom_sheet_select_item
    }

    fun applyData(onItemClicked:((SelectListItemViewModel, ItemData) -> Unit),currentSearchString:String?,stringStrategy: IMatchAndBoldStringStrategy?){
        // The title shows only for a non-empty string. When topTitleString is null, topTitle keeps
        // its earlier value.
        this.topTitleDisplay.set(!topTitleString.isNullOrEmpty())
        topTitleString?.let { this.topTitle.set(it) }
        // Falls back to the plain label when there is no query, no strategy, or the strategy
        // returns null.
        val contentSpanStr = currentSearchString?.let {
            stringStrategy?.boldTargetString(  data.label,currentSearchString)
        } ?: data.label
        content.set(contentSpanStr)
        onClick = onItemClicked
        selectItemColor.set(if(data.enable) itemViewColor else disableColor)
    }
    fun setSelectItemColor(int: Int){
        // The argument is a color resource id, resolved to a color right away.
        this.itemViewColor = ContextCompat.getColor(getApplication(),int)
    }
    fun setTitleString(topText:String?){
        this.topTitleString = topText
    }

    fun onItemClick(){
        // Clicks on disabled rows are ignored.
        if (data.enable)
            this.onClick.invoke(this,data)
    }

    /**
     * The parent view model matches search queries against this label.
     */
    fun getItemViewString() = data.label
}
