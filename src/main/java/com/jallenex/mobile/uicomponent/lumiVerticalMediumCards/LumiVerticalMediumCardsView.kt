package com.jallenex.mobile.uicomponent.lumiVerticalMediumCards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiGrid.LumiGridSystem
import com.jallenex.mobile.uicomponent.lumiGrid.toDp
import com.jallenex.mobile.uicomponent.lumiGrid.width

/**
 * Defaults to false, so cards read outside a provider always take the fill-height path rather than
 * the measuring one.
 */
val LocalIsMeasuringPhase = compositionLocalOf { false }

@Composable
private fun CardCarousel(
    cards: List<LumiVerticalMediumCardsView.CardParams>,
    modifier: Modifier,
    onClick: ((Int) -> Unit)?
) {
    // Card height is unified by EqualHeightLazyRow; the margin and gutter values come from the
    // grid system at index 1.
    EqualHeightLazyRow(
        cards,
        modifier,
        contentPadding = PaddingValues(horizontal = LumiGridSystem.getMargins(1).toDp()),
        horizontalArrangement = Arrangement.spacedBy(LumiGridSystem.getGutters(1).toDp())
    ) { i, card ->
        val onClick: () -> Unit = remember(i, onClick) {
            { onClick?.invoke(i) }
        }

        // Read per item so the same card can size itself differently while the row measures and
        // while it lays out.
        val isMeasuringPhase = LocalIsMeasuringPhase.current

        // The following ensure
        // (1) all cards have uniform width;
        // (2) during the measuring phase cards wrap their content height,
        // afterwards they fill the height of the row
        val cardModifier = Modifier
            .width(
                LumiGridSystem.getColumns(3) +
                        LumiGridSystem.getGutters(2)
            )
            .then(
                if (isMeasuringPhase) {
                    // Wrapping lets each card report its natural height, from which the row can
                    // pick a shared height.
                    Modifier.wrapContentHeight()
                } else {
                    // Filling only works once the row has a bounded height; fillMaxHeight during
                    // measuring would return the row's constraint, not the card's content height.
                    Modifier.fillMaxHeight()
                }
            )

        // The click lambda is remembered per index and callback, so an unchanged card gets the
        // same lambda across recompositions.
        Card(
            card,
            cardModifier,
            onClick
        )
    }
}

@Composable
fun LumiVerticalMediumCardsView(
    cards: List<LumiVerticalMediumCardsView.CardParams>,
    modifier: Modifier = Modifier,
    onClick: ((Int) -> Unit)? = null
) {
    CardCarousel(
        cards,
        modifier,
        onClick
    )
}

/**
 * Preview data: a minimal card with only a graphic and highlight next to one with every text field
 * set, to compare heights.
 */
private val Cards = listOf(
    LumiVerticalMediumCardsView.CardParams(
        graphic = Graphic("", null),
        highlight = LumiVerticalMediumCardsView.HighlightParams(
            text = "Highlight contents"
        )
    ),
    LumiVerticalMediumCardsView.CardParams(
        graphic = Graphic("", null),
        leadInText = "Lead in",
        title = "This is card title",
        body = "Card body description",
        timeReminderText = "Time reminders",
        subtitle = "Details subtitle",
        subInfoPrimary = "HKD<b>2,000</b>",
        subInfoSecondary = "HKD<s>5,000</s>",
        titleColor = Color.Red,
        subtitleColor = Color.Red,
        subInfoPrimaryColor = Color.Red,
        subInfoSecondaryColor = Color.Red,
        highlight = LumiVerticalMediumCardsView.HighlightParams(
            text = "Highlight contents"
        ),
        tag = null
    )
)

@Preview
@Composable
private fun MyPreview() {
    LumiVerticalMediumCardsView(
        cards = Cards
    )
}
