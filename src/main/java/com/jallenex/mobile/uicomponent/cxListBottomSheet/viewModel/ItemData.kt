/*
 * Holds an item's label and whether it can be chosen; enabled by default.
 */
package com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel

open class ItemData @JvmOverloads constructor(val label:String,val enable:Boolean = true)
