package com.jallenex.cxmobile.tsp_aos.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Column that fills the available space and hosts [content].
 *
 * @param modifier Optional modifier for the column.
 * @param content Content placed in the column.
 */
@Composable
public fun InContentContainer(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit = InContentErrorContainerSingletons.emptyContent,
) {
    // fillMaxSize is appended after the caller's modifier, so earlier size constraints from the
    // caller bound it.
    Column(
        modifier = modifier
            .fillMaxSize(),
    ) {
        // With no content argument the shared InContentErrorContainerContent lambda is used.
        content()
    }
}
