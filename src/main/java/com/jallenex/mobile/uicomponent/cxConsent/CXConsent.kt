/*
 * Draws a full-width divider one dp thick in the header divider grey. Because it extends
 * AnimatedVisibilityScope, it can only be called inside animated-visibility content.
 */
package com.jallenex.mobile.uicomponent.cxConsent

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.R

@Composable
fun AnimatedVisibilityScope.DividerLine() {
    Divider(
        modifier = Modifier.fillMaxWidth(),
        color = colorResource(id = R.color.header_divider_line_grey),
        thickness = 1.dp)
}
