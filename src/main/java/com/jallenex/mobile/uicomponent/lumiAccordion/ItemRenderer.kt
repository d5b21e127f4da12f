package com.jallenex.mobile.uicomponent.lumiAccordion

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The isItemExpanded argument is ignored; the box always draws at a fixed 150 dp with the same
 * background.
 */
@Composable
fun renderBoxContent(isItemExpanded: Boolean) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(150.dp)
            .background(Color.LightGray)
    )
}
