package com.jallenex.mobile.uicomponent.lumiFormField

import androidx.compose.foundation.layout.o1_2
import androidx.compose.material3.Text
import androidx.compose.material3.pa_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

// Slot content that renders nothing
internal val emptyContent: @Composable pa_2.() -> Unit = {}

/**
 * Both button slots read their label from the platform's own string resources, so the text follows
 * the device language.
 */
internal val okButtonContent: @Composable o1_2.() -> Unit = {
    Text(
        text = stringResource(android.R.string.ok),
        color = DesignSystem.colors.contentBrandJadeDefault
    )
}

/**
 * Same jade brand colour as the OK label, so both actions look alike.
 */
internal val cancelButtonContent: @Composable o1_2.() -> Unit = {
    Text(
        text = stringResource(android.R.string.cancel),
        color = DesignSystem.colors.contentBrandJadeDefault
    )
}
