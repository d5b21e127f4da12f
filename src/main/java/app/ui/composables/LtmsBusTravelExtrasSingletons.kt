/*
 * Keeps one stored composable lambda that shows a localized travel summary line in the brand jade
 * body1 style.
 */
package app.ui.composables

import androidx.compose.runtime.Composable
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.Plain
import localization.LocalizedStrings

/**
 * Singleton lambdas/composables for LtmsBusTravelExtras to avoid recreation during recomposition.
 */
internal object LtmsBusTravelExtrasSingletons {

    val travelSummaryLambda: @Composable () -> Unit = { travelSummaryContent() }

    /**
     * The string is looked up each time this composes, not once when the lambda is created, so it
     * follows the current localization.
     */
    @Composable
    private fun travelSummaryContent() {
        LumiTextView.Plain(
            LocalizedStrings.getLocalizedString("tsp.mobile.overviewPage.evlarex.card.summary"),
            style = DesignSystem.typography.body1.copy(color = DesignSystem.colors.contentBrandJadeDefault)
        )
    }

}
