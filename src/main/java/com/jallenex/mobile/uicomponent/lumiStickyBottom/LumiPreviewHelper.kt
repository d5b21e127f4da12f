package com.jallenex.mobile.uicomponent.lumiStickyBottom

import androidx.compose.ui.tooling.preview.Preview

/**
 * Multi-preview annotation for the sticky bottom previews: a phone-width preview on the page
 * background.
 */
@Preview(name = "Lumi", widthDp = 360, showBackground = true, backgroundColor = 0xFFF6F6F6)
annotation class LumiPreviewHelper
