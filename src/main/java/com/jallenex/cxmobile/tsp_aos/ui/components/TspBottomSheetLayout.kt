/*
 * Wraps the shared CXBottomSheetLayout component and forwards every argument to it. The app gets
 * its own defaults: a shown, cancelable, draggable sheet with an 8 dp peek height that does not
 * dismiss on outside taps.
 */
package com.jallenex.cxmobile.tsp_aos.ui.components

import android.view.View
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.CXBottomSheetContentProp
import com.jallenex.mobile.uicomponent.CXBottomSheetLayout
import com.jallenex.mobile.uicomponent.CXBottomSheetLayoutContentProp
import com.jallenex.mobile.uicomponent.CXBottomSheetTopBarItem

@Composable
fun TspBottomSheetLayout(
    modifier: Modifier = Modifier,
    isShown: Boolean = true,
    title: String? = null,
    @StringRes titleResId: Int? = null,
    isCancelable: Boolean = true,
    leftItems: List<CXBottomSheetTopBarItem>? = null,
    rightItems: List<CXBottomSheetTopBarItem>? = null,
    isDraggable: Boolean = true,
    peekHeight: Dp = 8.dp,
    isFullScreen: Boolean = false,
    contentModifier: Modifier = Modifier,
    sheetContent:
    @Composable
    ColumnScope.(CXBottomSheetContentProp) -> Unit,
    isDismissOnOutside: Boolean = false,
    anchorView: View? = null,
    isBlurred: Boolean = false,
    tag: String? = null,
    onDismiss: (() -> Unit)? = null,
    content:
    @Composable
    (CXBottomSheetLayoutContentProp) -> Unit
) {
    // Arguments are positional, so their order must match CXBottomSheetLayout's parameter list.
    // peekHeight comes after isFullScreen here, though this wrapper declares it before, and a null
    // fills the slot before content. The Boolean arguments (isShown, isCancelable, isDraggable and
    // others) share a type, so a reordering could swap them silently.
    CXBottomSheetLayout(
        modifier,
        isShown,
        title,
        titleResId,
        isCancelable,
        leftItems,
        rightItems,
        isDraggable,
        isFullScreen,
        peekHeight,
        contentModifier,
        sheetContent,
        isDismissOnOutside,
        anchorView,
        isBlurred,
        tag,
        onDismiss,
        null,
        content,
    )
}
