/*
 * Single-method callback, usable as a lambda, that receives a clicked list item's view model
 * together with its data.
 */
package com.jallenex.mobile.uicomponent.cxListBottomSheet

import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.ItemData
import com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.SelectListItemViewModel

fun interface ListItemCallBack {
    fun onItemClick(
        item: SelectListItemViewModel,
        data: ItemData
    )
}
