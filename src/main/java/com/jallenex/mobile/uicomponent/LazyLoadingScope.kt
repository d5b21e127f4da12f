/*
 * Receiver scope whose content can request placement through an align modifier extension.
 */
package com.jallenex.mobile.uicomponent

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

interface LazyLoadingScope {
    fun Modifier.align(alignment: Alignment): Modifier
}
