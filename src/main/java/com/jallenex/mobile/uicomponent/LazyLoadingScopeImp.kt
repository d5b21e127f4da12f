/*
 * Adds an align modifier through a singleton scope. It chains a ChildAlignment element onto the
 * receiver. Inspector metadata is attached only when debug inspector info is enabled.
 */
package com.jallenex.mobile.uicomponent

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled

internal object LazyLoadingScopeImp : LazyLoadingScope {
    override fun Modifier.align(alignment: Alignment) =
        this.then(
            ChildAlignment(
                alignment = alignment,
                inspectorInfo = if (isDebugInspectorInfoEnabled) {
                    {
                        // Layout inspection tools show this name and the alignment. Otherwise
                        // NoInspectorInfo is passed and no lambda is built.
                        name = "align"
                        value = alignment
                    }
                } else { NoInspectorInfo }
            )
        )
}
