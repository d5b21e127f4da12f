package com.jallenex.mobile.uicomponent.lumiVerticalOverlayCards

import androidx.compose.ui.tooling.preview.Preview

/**
 * Multi-preview annotation for the design system's mobile previews: one phone-sized preview.
 */
@Preview(name = "Mobile", widthDp = 360, showBackground = true)
annotation class DenimMobilePreviews
