/*
 * Supplies two composable lambdas for a bottom sheet: a button that opens the sheet through the
 * prop's callback, and placeholder body text.
 */
package com.jallenex.mobile.uicomponent

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

val bottomSheetLayoutContent: @Composable (CXBottomSheetLayoutContentProp) -> Unit = { prop ->
    Button(onClick = prop.showBottomSheet) {
        Text("Open bottom sheet")
    }
}

/**
 * Declared with a ColumnScope receiver, so it is invoked from a column scope; its prop argument
 * goes unused.
 */
val bottomSheetContent: @Composable ColumnScope.(CXBottomSheetContentProp) -> Unit = {
    Text(text = "Bottom Sheet Content")
}
