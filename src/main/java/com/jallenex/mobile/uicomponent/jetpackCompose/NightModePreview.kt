package com.jallenex.mobile.uicomponent.jetpackCompose

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/** Preview of a composable in the dark (night) UI mode. */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class NightModePreview
