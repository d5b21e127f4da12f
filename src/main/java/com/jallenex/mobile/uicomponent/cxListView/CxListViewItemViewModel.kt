/*
 * Holds one row's state. The init block copies the text and arrow flag into LiveData, which the
 * row binding reads. itemPosition stays -1 until the adapter binds the row.
 */
package com.jallenex.mobile.uicomponent.cxListView

import androidx.lifecycle.MutableLiveData

class CxListViewItemViewModel(
    content: String,
    listViewItemOnClickListener: CxListView.ItemClickListener,
    dismissSheetUponSelection: Boolean = true,
    showArrow: Boolean = false
) {
    var content: MutableLiveData<String> = MutableLiveData("")
    var showArrow: MutableLiveData<Boolean> = MutableLiveData(false)
    var mItemClickListener: CxListView.ItemClickListener? = listViewItemOnClickListener
    var itemPosition: Int = -1
    /**
     * Defaults to true, so the dismiss listener fires unless the caller opts out.
     */
    var autoDismissSheet: Boolean = dismissSheetUponSelection

    init {
        this.content.setValue(content)
        this.showArrow.setValue(showArrow)
    }
}
