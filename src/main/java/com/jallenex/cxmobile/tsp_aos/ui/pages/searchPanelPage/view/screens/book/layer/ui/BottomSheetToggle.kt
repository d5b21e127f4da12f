/*
 * Intent with one flag, isOnBottomSheet, which is true when the caller omits it.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui

class BottomSheetToggle(
    val isOnBottomSheet: Boolean = true
) : SearchPanelIntent
