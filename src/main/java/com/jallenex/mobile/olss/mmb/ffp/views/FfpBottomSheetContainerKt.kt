/*
 * Shows a bottom-sheet layout while marking the host window secure, and drives the sheet's
 * visibility from a boolean. FfpBottomSheetContainer gives the layout its main content and a body
 * lambda; the layout passes that lambda a prop, which ExpandableSheetBody uses to show or hide the
 * sheet before handing it on to the caller's sheetContent.
 */
package com.jallenex.mobile.olss.mmb.ffp.views

import android.app.Activity
import android.view.WindowManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.uicomponent.CXBottomSheetContentProp
import com.jallenex.mobile.uicomponent.CXBottomSheetLayout
import com.jallenex.mobile.uicomponent.CXBottomSheetLayoutContentProp

@Composable
internal fun ExpandableSheetBody(
    isExpanded: Boolean,
    sheetContent: @Composable (CXBottomSheetLayoutContentProp) -> Unit,
    prop: CXBottomSheetLayoutContentProp
) {
    // Remembered, so it survives recomposition; if this body leaves composition and returns, it
    // resets and the next first run is skipped again.
    var hasInitialized by remember { mutableStateOf(false) }

    // Keyed on isExpanded: recompositions with an unchanged value neither restart the effect nor
    // call show or hide again.
    LaunchedEffect(isExpanded) {
        // The first run only marks the state; later changes of isExpanded show or hide the sheet.
        if (!hasInitialized) {
            hasInitialized = true
            return@LaunchedEffect
        }
        if (isExpanded) {
            prop.showBottomSheet()
        } else {
            prop.hideBottomSheet()
        }
    }

    // Runs on every composition whatever isExpanded is, with the same prop the effect uses.
    sheetContent(prop)
}

@Composable
fun FfpBottomSheetContainer(
    isExpanded: Boolean = false,
    title: String? = "",
    content: @Composable ColumnScope.(bottomSheetContentProp: CXBottomSheetContentProp) -> Unit,
    sheetContent: @Composable (prop: CXBottomSheetLayoutContentProp) -> Unit = {},
    onDismiss: (() -> Unit)? = null
) {
    // The cast throws ClassCastException unless the composition's context is an Activity itself.
    val window = (LocalContext.current as Activity).window
    DisposableEffect(window) {
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays while this
        // container is composed.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        onDispose { window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE) }
    }
    CXBottomSheetLayout(
        modifier = Modifier
            .background(colorResource(R.color.white_f9f8f7)),
        title = title,
        showCloseButton = true,
        sheetContent = content,
        onDismissRequest = onDismiss,
    ) { prop ->
        ExpandableSheetBody(
            isExpanded = isExpanded,
            sheetContent = sheetContent,
            prop = prop
        )
    }
}
