/*
 * Pairs the showBottomSheet and hideBottomSheet callbacks in one value.
 */
package com.jallenex.mobile.uicomponent

data class CXBottomSheetLayoutContentProp(
    val showBottomSheet: () -> Unit,
    val hideBottomSheet: () -> Unit
)
