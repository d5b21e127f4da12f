/*
 * Holds reusable Compose slot lambdas: an empty slot for an exposed dropdown menu box and two
 * row-scoped button labels, both drawn in the design system's brand jade content color.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.jallenex.mobile.uicomponent.lumiFormField

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

// Slot content that renders nothing
internal val emptyContent: @Composable ExposedDropdownMenuBoxScope.() -> Unit = {}

/**
 * Uses Android's built-in localized OK string, so no app string resource is needed.
 */
internal val okButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(android.R.string.ok),
        color = DesignSystem.colors.contentBrandJadeDefault
    )
}

/**
 * Same color as the OK label, so the two buttons match.
 */
internal val cancelButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(android.R.string.cancel),
        color = DesignSystem.colors.contentBrandJadeDefault
    )
}
