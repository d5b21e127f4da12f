/*
 * Single-method callback that receives the clicked BottomSheetItem and can be written as a lambda.
 */
package com.jallenex.mobile.olss.olci.exbd

import ui.bottomsheet.BottomSheetItem

fun interface ItemClickListener {
    fun onItemClick(itemData: BottomSheetItem)
}
