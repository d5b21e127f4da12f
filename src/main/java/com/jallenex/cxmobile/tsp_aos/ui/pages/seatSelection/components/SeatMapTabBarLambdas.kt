/*
 * Supplies a composable lambda for a tab bar slot that draws only a one-dp horizontal divider in
 * the theme's divider colour.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.components

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import theme.AppTheme

/**
 * Holder for tab bar lambda to create a stable reference
 */
object SeatMapTabBarLambdas {
    @Composable
    private fun TabBarContent() {
        HorizontalDivider(
            thickness = 1.dp,
            color = colorResource(AppTheme.colors.divider)
        )
    }

    /**
     * The returned lambda captures nothing and only calls TabBarContent.
     */
    fun getTabBarLambda(): @Composable () -> Unit = { TabBarContent() }
}
