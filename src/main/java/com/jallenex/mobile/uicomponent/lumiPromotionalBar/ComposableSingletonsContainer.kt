package com.jallenex.mobile.uicomponent.lumiPromotionalBar

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Preview content: repeated "Hey" text in Promotional Bar
 */
@Composable
internal fun heyTextPreview () {
    // Fifty repeats give text long enough to check wrapping inside the bar.
    Text("Hey ".repeat(50))
}
