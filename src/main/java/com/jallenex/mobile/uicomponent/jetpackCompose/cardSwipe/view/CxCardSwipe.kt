/*
 * Draws a row of card items that scrolls sideways, with one column per CardSwipeItemViewModel in
 * the given list, and each column wraps CardSwipeItemView. A tap on a column passes that model to
 * the model's own click interface, if one is set. Sizes and background colour come from mutable
 * companion values that each instance reads when it composes.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose.cardSwipe.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.jetpackCompose.cardSwipe.viewModel.CardSwipeItemViewModel
import com.jallenex.mobile.uicomponent.jetpackCompose.constants.PADDING_16
import com.jallenex.mobile.uicomponent.utility.MinimumHeightState
import com.jallenex.mobile.uicomponent.utility.minimumHeightModifier

class CxCardSwipe {

    /**
     * Callbacks that a host attaches to each item model; this file only ever triggers onViewClick.
     */
    interface CXCardSwipeClickInterface {
        fun onLinkWithTextItemClick(model: CardSwipeItemViewModel)
        fun onViewClick(model: CardSwipeItemViewModel)
    }

    companion object {

        /**
         * These are mutable and shared by all instances, so changing them alters every card swipe
         * composed afterwards.
         */
        var BACKGROUND_COLOR = R.color.transparent
        var COMPONENT_VERTICAL_PADDING: Dp = 24.dp
        var CARD_SWIPE_COMPONENT_WIDTH: Dp = 315.dp
        var CARD_SWIPE_IMAGE_HEIGHT: Dp = 210.dp
    }

    @Composable
    fun ShowCxCardSwipe(list: List<CardSwipeItemViewModel>) {
        // One height state and one modifier built from it are remembered for the whole row, so
        // every item column shares them instead of holding its own.
        val minimumHeightState = remember { MinimumHeightState() }
        val modifier = Modifier.minimumHeightModifier(minimumHeightState, LocalDensity.current)
        // All columns reuse a single interaction source, and because indication is null below,
        // taps show no ripple.
        val interactionSource = remember { MutableInteractionSource() }
        // Scroll comes before padding, so the start and end padding sits inside the scrolled
        // content and moves with it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .horizontalScroll(rememberScrollState())
                .padding(
                    start = COMPONENT_VERTICAL_PADDING,
                    end = COMPONENT_VERTICAL_PADDING
                ),
            horizontalArrangement = Arrangement.spacedBy(PADDING_16),
            verticalAlignment = Alignment.Top
        ) {
            // An empty list leaves an empty row, and items appear in list order, PADDING_16 apart.
            // A tap calls onViewClick only when the model has an interface attached, and otherwise
            // the tap does nothing.
            list.forEach { model ->
                Column(
                    modifier = modifier
                        .background(colorResource(id = BACKGROUND_COLOR))
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = { model.cxCardSwipeClickInterface?.onViewClick(model) }
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    CardSwipeItemView(model)
                }
            }
        }
    }
}
