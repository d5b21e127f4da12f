package com.jallenex.mobile.uicomponent.cxActionSheet

import androidx.lifecycle.MutableLiveData

/**
 * Description: To prepare action sheet content list data item
 *
 * CxActionSheetDataItemViewModel
 */
class CxActionSheetDataItemViewModel(
    content: String,
    actionSheetDataOnClickListener: CxActionSheet.ActionSheetDataOnClickListener,
    dismissSheetUponSelection: Boolean = true,
    showArrow: Boolean = false
) {
    var content: String = ""
    var showArrow: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Nullable here, but the constructor always assigns it from a non-null parameter.
     */
    var mActionSheetDataOnClickListener: CxActionSheet.ActionSheetDataOnClickListener?
    var itemPosition: Int = -1

    /**
     * Whether selecting this item dismisses the action sheet.
     */
    var autoDismissSheet: Boolean

    /**
     * The arrow flag is kept in LiveData, which starts as false, so a bound view can follow later
     * changes. The other arguments are copied as given.
     */
    init {
        mActionSheetDataOnClickListener = actionSheetDataOnClickListener
        this.content = content
        this.autoDismissSheet = dismissSheetUponSelection
        this.showArrow.setValue(showArrow)
    }
}
