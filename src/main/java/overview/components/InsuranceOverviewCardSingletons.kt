/*
 * Holds two shared composable lambdas that render the localized remove and more-detail labels as
 * single-line, ellipsized body text in the brand jade colour.
 */
package overview.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.Plain
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import localization.LocalizedStrings

internal object InsuranceOverviewCardSingletons {
    /**
     * As a property of an object, each read returns the same lambda instance. The string is looked
     * up when the lambda runs, not when it is created.
     */
    val removeLabelLambda: @Composable () -> Unit = {
        LumiTextView.Plain(
            text = LocalizedStrings.getLocalizedString("tsp.mobile.overviewPage.insuranceSelection.remove"),
            constraints = TextConstraints(maxLines = 1, overflow = TextOverflow.Ellipsis),
            style = DesignSystem.typography.body1.copy(
                color = DesignSystem.colors.contentBrandJadeDefault,
            ),
        )
    }

    /**
     * Uses the same styling and one-line truncation as the remove label, with only the string key
     * differing.
     */
    val moreDetailLambda: @Composable () -> Unit = {
        LumiTextView.Plain(
            text = LocalizedStrings.getLocalizedString("tsp.mobile.overviewPage.insuranceSelection.moreDetail"),
            constraints = TextConstraints(maxLines = 1, overflow = TextOverflow.Ellipsis),
            style = DesignSystem.typography.body1.copy(
                color = DesignSystem.colors.contentBrandJadeDefault,
            ),
        )
    }
}
