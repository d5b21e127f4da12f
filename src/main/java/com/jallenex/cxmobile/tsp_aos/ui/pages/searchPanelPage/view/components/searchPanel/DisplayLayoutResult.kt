package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.components.searchPanel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp

/** Common class to pass return value from displayWidth to the parent */
data class DisplayLayoutResult(
    val displayWidth: Dp,
    val arrangement: Arrangement.Horizontal,
)
