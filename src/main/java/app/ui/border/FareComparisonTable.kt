/*
 * Renders a scrollable fare comparison: an optional headline giving the price gap between the
 * first two parsable prices, then a table made of a title row and four groups of condition rows,
 * each group preceded by a horizontal border. FareComparisonTable derives the currency and the
 * price gaps from state.priceList, then hands each group to ContentSection, which flags the
 * group's final row when calling contentRow. The table gets an outer border only when the headline
 * is shown.
 */
package app.ui.border

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.fares.FareComparisonState
import app.fares.TableRow
import app.booking3.CurrencyFormatter
import colors.resolve
import com.jallenex.cxmobile.tsp_aos.ui.components.TextWithHTMLTags
import localization.LocalizedStrings
import theme.Theme
import theme.FontFamilies2

@Composable
fun FareComparisonTable(
    state: FareComparisonState,
    modifier: Modifier = Modifier,
    showUpgradeText: Boolean = false
) {
    // Remembered across recompositions, so the scroll position is kept.
    val scrollState = rememberScrollState()
    // Currency comes from the first price entry only, and is an empty string when the list is
    // empty.
    val currency = state.priceList.firstOrNull()?.code ?: ""
    // Commas are stripped before parsing, so "1,234.50" becomes 1234.5; entries that still fail to
    // parse are dropped, which moves later prices forward in the list.
    val prices = state.priceList.mapNotNull { it.displayValue.replace(",", "").toDoubleOrNull() }
    // Difference between each price and the one before it
    val differences = prices.zipWithNext { a, b -> b - a }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(scrollState)
    ) {
        // With prices [100.0, 150.0, 220.0] the differences are [50.0, 70.0] and only 50.0 is
        // shown; with fewer than two parsed prices the headline shows 0.0.
        if (showUpgradeText) {
            TextWithHTMLTags(
                text = LocalizedStrings.getLocalizedString("tsp.mobile.melmeLioPage.upgradeToEssential.priceDifferenceText")
                    .replace(
                        oldValue = "{{currency}}",
                        newValue = currency
                    )
                    .replace(
                        oldValue = "{{difference}}",
                        newValue = "<b>${CurrencyFormatter.formatCurrency(differences.getOrNull(0) ?: 0.0, currency)}</b>"
                    ),
                modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
                color = Theme.colors.textPrimary.resolve(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamilies2.gtFontFamily,
                lineHeight = 24.sp,
            )
        }

        // The border wraps the table only alongside the headline, so without it the rows sit
        // unframed.
        Column(
            modifier = Modifier.then(if (showUpgradeText) Modifier.border(1.dp, Theme.colors.borderColor.resolve()) else Modifier)
        ) {
            state.titleRow.let {
                // The title row is drawn once, before any border, and without the last-row flag.
                contentRow(it)
            }
            listOf(
                state.baggageConditionRows,
                state.flexibilityConditionRows,
                state.rewardConditionRows,
                state.seatConditionRows
            ).forEach { rows ->
                HorizontalBorderContent()
                // List order fixes screen order (baggage, flexibility, reward, seat), and an empty
                // group still gets its border.
                ContentSection(rows)
            }
        }
    }
}

/**
 * isLastRow is true only at the final index, so contentRow can treat a group's last row
 * differently; an empty list draws nothing.
 */
@Composable
fun ContentSection(
    rows: List<TableRow>
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        rows.forEachIndexed { index, row ->
            val isLastRow = index == rows.lastIndex
            contentRow(row, isLastRow)
        }
    }
}
