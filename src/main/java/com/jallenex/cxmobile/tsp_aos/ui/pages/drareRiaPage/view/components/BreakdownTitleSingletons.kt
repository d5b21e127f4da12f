/*
 * Holds one shared composable lambda that draws the localized baggage breakdown title in the
 * tertiary text colour with a 22 sp line height.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.drareRiaPage.view.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.sp
import localization.LocalizedStrings
import theme.Theme

internal object BreakdownTitleSingletons {
    /**
     * Created once with the object, so every caller gets the same lambda instance.
     */
    val breakdownTitleLambda: @Composable () -> Unit = {
            Text(
                text = LocalizedStrings.getLocalizedString("tsp.mobile.drareRiaPage.baggageBreakdownTitle"),
                style = Theme.textStyles.rb14.copy(
                    color = colorResource(Theme.colors.textTertiary),
                    lineHeight = 22.sp,
                )
            )
    }
}
