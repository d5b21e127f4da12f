/*
 * Renders one fare-class card: an optional gradient strip sitting above a white, shadowed card
 * that stacks a title bar, an optional itinerary box, a fare condition box and a bottom action
 * row. The state feeds the strip colour, the title bar and the fare condition box, while each
 * optional click callback is handed unchanged to the child that uses it. While isLoading is true,
 * the card is wrapped in a block-style lazy-loading placeholder.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.melmeLioPage.view.components.belbeRen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.CxLazyLoading
import com.jallenex.mobile.uicomponent.CxLazyLoadingBox
import app.fare.model.FareClass2
import belberen.BelbeRenBottomRow
import belberen.ValteTixItineraryBox
import belberen.TitleBar
import belberen.FareConditionBox
import modifiers.cardShadow
import resources.ColorResolver

/**
 * The callbacks default to null and are forwarded without checks; isValteTix alone decides whether
 * the itinerary box is shown.
 */
@Composable
fun BelbeRen(
    state: BelbeRenState,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    isValteTix: Boolean = false,
    onValteTixClick: (() -> Unit)? = null,
    onSelectClick: (() -> Unit)? = null,
    onComparisonClick: (() -> Unit)? = null,
    onFareConditionClick: (() -> Unit)? = null
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // An unknown fareClassCode yields null and the gradient bar is omitted.
        val fareClassName = FareClass2.fromCode(state.fareClassCode)
        // top gradient bar
        if (fareClassName != null) {
        // The 14dp horizontal padding is applied before the clip and background, so the 8dp strip
        // is drawn 28dp narrower than the card, with only its top corners rounded like a tab.
        Box(
            Modifier
                .fillMaxWidth()
                .height(8.dp)
                .padding(horizontal = 14.dp)
                .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                .background(Brush.linearGradient(
                    colors = fareClassName.gradientColorIds.map { ColorResolver.resolve(it) }
                ))
                )
        }

        // This local shadows the modifier parameter, so the caller's modifier reaches only the
        // outer Column and never the loading box.
        val modifier = if (isLoading) {
            // The 4dp rounded clip is applied only while loading, giving the placeholder block
            // rounded corners.
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(4.dp))
        } else {
            Modifier.fillMaxWidth()
        }

        CxLazyLoadingBox(
            isLoading = isLoading,
            config = CxLazyLoading.createConfig(CxLazyLoading.Style.BLOCK),
            modifier = modifier,
            alignment = Alignment.Center
        ) {
            Box(contentAlignment = Alignment.Center) {
                // Fills the loading box's width with a fixed white container and a shadow from
                // cardShadow.
                Card (
                    modifier = Modifier
                        .fillMaxWidth()
                        .cardShadow(),
                    colors = CardDefaults.cardColors(
                        containerColor = Color.White,
                    )
                ){
                    // The 11dp inset holds on every side, and the children stack top to bottom in
                    // the order they are called.
                    Column(
                        Modifier
                            .padding(horizontal = 11.dp, vertical = 11.dp)
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // title bar
                        TitleBar(state)
                        // valtetix itinerary box
                        if (isValteTix) {
                            // A null onValteTixClick is passed straight through; this box
                            // appears only when isValteTix is true, independent of state.
                            ValteTixItineraryBox(onValteTixClick)
                        }

                        // fare condition box
                        FareConditionBox(state, onFareConditionClick)

                        // bottom row
                        BelbeRenBottomRow(onComparisonClick = onComparisonClick, onSelectClick = onSelectClick)
                    }
                }
            }
        }
    }

}
