/*
 * Adds blank vertical space below content, with its height passed through an adaptive
 * bottom-padding helper.
 */
package com.jallenex.cxmobile.tsp_aos.ui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jallenex.cxmobile.tsp_aos.utils.UiUtils

@Composable
fun BottomSpacer(height: Dp = 40.dp) {
  // The requested height (40 dp by default) is never used directly but always goes through
  // UiUtils.getAdaptiveBottomPadding.
  Spacer(modifier = Modifier.height(UiUtils.getAdaptiveBottomPadding(height)))
}
