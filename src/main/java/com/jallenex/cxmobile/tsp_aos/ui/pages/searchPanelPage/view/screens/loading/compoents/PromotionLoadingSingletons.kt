/*
 * Holds a shared composable lambda that lays out a promotion block from three strings. The first
 * two strings go to Description and the third to ImageLooper, stacked top-aligned and
 * start-aligned with a 64dp gap between them.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.loading.compoents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object PromotionLoadingSingletons {

    /**
     * Stored as a property, so every caller invokes the same lambda instance and passes a Triple.
     */
    val getContent = @Composable {
        triple: Triple<String, String, String>,
        ->
        val value1 = triple.first
        val value2 = triple.second
        val value3 = triple.third
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Description(value1, value2)
            Spacer(modifier = Modifier.height(64.dp))
            ImageLooper(value3)
        }
    }
}
