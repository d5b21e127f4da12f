/*
 * Intent carrying one isShowBottomSheet flag; as a plain class, equality is by reference.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui

class BottomSheetShown(
    val isShowBottomSheet: Boolean
) : SearchPanelIntent
