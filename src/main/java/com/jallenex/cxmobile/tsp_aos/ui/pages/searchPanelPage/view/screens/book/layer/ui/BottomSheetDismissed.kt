/*
 * Intent carrying a single isShowBottomSheet flag, compared by identity rather than by value.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui

class BottomSheetDismissed(
    val isShowBottomSheet: Boolean
) : SearchPanelIntent
