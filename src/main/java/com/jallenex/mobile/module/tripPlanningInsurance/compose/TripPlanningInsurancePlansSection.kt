/*
 * Lays out an optional one-line heading above a lazily composed vertical list of fixed 216 by 296
 * dp cards, one per plan. The heading and the cards use the same horizontal inset, so their edges
 * line up. Every card click goes through selectPlan, which passes only the plan's list position to
 * onSelect, and load-completion callbacks from the cards are discarded.
 */
package com.jallenex.mobile.module.tripPlanningInsurance.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jallenex.mobile.module.home.compose.CardInteractionType
import com.jallenex.mobile.module.home.compose.HomeScreenCardDataModel
import com.jallenex.mobile.module.home.compose.homeScreenCard
import com.jallenex.mobile.uicomponent.FontFamilies
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextPositioning
import com.jallenex.mobile.uicomponent.utility.TextVisuals

@Composable
fun TripPlanningInsurancePlansSection(text: String, plans: List<HomeScreenCardDataModel>, onSelect: (Int) -> Unit) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(bottom = 20.dp),
        verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space16),
        horizontalAlignment = Alignment.Start
    ) {
        // An empty string leaves out the heading, so the list is the column's only child and no
        // spacing is inserted above it.
        if (text.isNotEmpty()) {
            LumiTextView.BasicFormatted(
                text,
                Modifier.padding(horizontal = DesignSystem.spacings.space24),
                TextVisuals(
                    color = DesignSystem.colors.contentNeutralPrimary,
                    fontSize = 20.sp,
                    fontFamily = FontFamilies.gtWalsheim
                ),
                TextPositioning(lineHeight = 28.sp),
                TextConstraints(maxLines = 1)
            )
        }
        LazyColumn(
            contentPadding = PaddingValues(horizontal = DesignSystem.spacings.space24),
            verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space16)
        ) {
            // Each item is keyed by the plan's hashCode, so no two plans in the list may be equal
            // or share a hash, because lazy lists require unique keys. The captured index is what
            // a click reports: clicking the third card calls onSelect(2).
            plans.forEachIndexed { index, planItem ->
                item(key = planItem.hashCode()) {
                    // isLoading is passed as a fixed false, so no card in this section is ever
                    // given a loading state.
                    homeScreenCard(
                        modifier =
                            Modifier
                                .width(216.dp)
                                .height(296.dp),
                        cardDataModel = planItem,
                        isLoading = false,
                        clickAction = { interactionType: CardInteractionType ->
                            selectPlan(onSelect, index, interactionType)
                        },
                        onCardLoadComplete = ::ignoreChange
                    )
                }
            }
        }
    }
}

// Changes reported by the card are not used in this section.
private fun ignoreChange(ignored: Boolean) = Unit

private fun selectPlan(
    onSelect: (Int) -> Unit,
    index: Int,
    ignored: CardInteractionType
) {
    // The interaction type is dropped, so every kind of interaction with a card selects the same
    // index.
    onSelect(index)
}
