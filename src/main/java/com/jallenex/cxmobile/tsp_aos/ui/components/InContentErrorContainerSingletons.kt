/*
 * Holds a single shared empty column-content lambda that callers can reuse.
 */
package com.jallenex.cxmobile.tsp_aos.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

object InContentErrorContainerSingletons {
    val emptyContent: @Composable ColumnScope.() -> Unit = {

    }
}
