/*
 * Opens a full-screen, draggable bottom sheet that lists region codes, marking the code currently
 * held in the state's `inputRegionCode`. A pick is passed to `onSelected`, and dismissing the
 * sheet calls `onCollapse`. The `content` parameter is forwarded as the layout's content.
 */
package com.jallenex.cxmobile.tsp_aos.ui.components

import android.view.View

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.contact.ContactRegionCodeContent
import com.jallenex.mobile.uicomponent.CXBottomSheetLayoutContentProp

import localization.LocalizedStrings
import promotion.otp2.PromotionOtpChangeNumberState

@Composable
fun OtpChangeNumberRegionBottomSheet(
    state: State<PromotionOtpChangeNumberState>,
    index: Int,
    activity: ComponentActivity?,
    onSelected: (code: String, region: String) -> Unit,
    content: @Composable CXBottomSheetLayoutContentProp.() -> Unit,
    onCollapse: () -> Unit
) {
    // `isShown` is fixed to true, so the sheet appears whenever the caller composes this function.
    // `state.value` is read inside the sheet lambda, so the marked code follows later state
    // changes. If `activity` is null, the anchor view is null as well.
    TspBottomSheetLayout(
        modifier = Modifier
            .fillMaxSize(),
        isShown = true,
        title = LocalizedStrings.getLocalizedString("tsp.mobile.tripSummary.contactInfo.countryCodeDropDownTitle"),
        isDraggable = true,
        contentModifier = Modifier
            .fillMaxSize(),
        sheetContent = { _ ->
            ContactRegionCodeContent(
                selectValue = state.value.inputRegionCode.text,
                pinMode = index,
                onSelected = onSelected
            )
        },
        isFullScreen = true,
        // The activity's content view, when available
        anchorView = activity?.window?.decorView?.findViewById<View>(android.R.id.content),
        onDismiss = onCollapse,
        content = content
    )
}
