/*
 * Carries one hideBottomSheet callback for content to close its sheet.
 */
package com.jallenex.mobile.uicomponent

data class CXBottomSheetContentProp(
    val hideBottomSheet: () -> Unit,
)
