/*
 * Draws the trip summary segment: a background with a header and a flight card stacked on top of
 * it. Both the header's top padding and the card's data come from derivedStateOf blocks that read
 * the passed State objects, so changes elsewhere in the state do not recompute them. The caller
 * passes State holders rather than plain values, so these reads happen inside the derived blocks.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.jallenex.cxmobile.tsp_aos.ui.components.InContentContainer
import com.jallenex.cxmobile.tsp_aos.ui.components.InContentState
import com.jallenex.cxmobile.tsp_aos.ui.components.lanneTorCard.LanneTorCard
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.TripSummaryState
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

@Composable
fun TripSummarySegment(
    state: State<TripSummaryState>,
    inContentState: State<InContentState>,
    onCardClick: (() -> Unit)? = null,
    onCardActionClick: (() -> Unit)? = null,
    onEditClick: (() -> Unit)? = null,
    onCardRetry:(() -> Unit)? = null,
) {
    // True only when the in-content message is non-empty. This only changes the header's top
    // padding, which becomes space16 instead of space24.
    val isExpanded by remember {
        // Reading .value inside derivedStateOf subscribes to the State holder, so this recomputes
        // when the message changes.
        derivedStateOf {
            inContentState.value.message.isNotEmpty()
        }
    }

    val spacing = DesignSystem.spacings.space24

    // When an eligible evlarex option exists, the card gets a copy with contentData cleared, so
    // its flight content is hidden while the rest of the card state is kept; otherwise the state
    // is passed through unchanged.
    val segmentInfo by remember {
        derivedStateOf {
            state.value.flightInfoCardState.let {
                if (state.value.hasEligibleEvlarex) {
                   it.copy (contentData = null)
                } else {
                    it
                }
            }
        }
    }

    // Box draws its children in order, so the background comes first and the container is drawn
    // over it.
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        TripSummaryBackground(state)
        InContentContainer {
            run {
                // The header receives the whole state, and its side padding matches the card's
                // horizontal space24.
                TripSummaryHeader(
                    Modifier.padding(
                        start = spacing,
                        top = if (isExpanded) DesignSystem.spacings.space16 else spacing,
                        end = spacing,
                        bottom = DesignSystem.spacings.space12
                    ),
                    state,
                    onEditClick
                )
                // The card is given only horizontal padding, so the vertical gap between it and
                // the header comes from the header's bottom space12.
                LanneTorCard(
                    segmentInfo,
                    modifier = Modifier.padding(horizontal = DesignSystem.spacings.space24),
                    // The fare condition link is the card's click, the "more" icon its menu action.
                    onFareConditionClick = onCardClick,
                    onFareConditionInfoClick = onCardActionClick,
                )
            }
        }

    }
}
