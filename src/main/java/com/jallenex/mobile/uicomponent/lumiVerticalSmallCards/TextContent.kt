/*
 * Lays out the text area of a small vertical card: a white, padded box holding an optional top
 * section and an optional bottom group made of a time reminder and a details section. TextContent
 * decides which parts appear, then Section1Content and BottomLayoutSection draw them inside one
 * column. The composition-local measuring flag changes the layout. While it is true, the column
 * wraps its content and the bottom group follows the top section directly. Otherwise the column
 * fills the height and a weighted spacer pushes the bottom group to the lower edge.
 */
package com.jallenex.mobile.uicomponent.lumiVerticalSmallCards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

import com.jallenex.mobile.uicomponent.compose.TimeReminder
import com.jallenex.mobile.uicomponent.compose.timeReminderIsDisplayable
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiVerticalMediumCards.LocalIsMeasuringPhase

@Composable
private fun Section1Content(params: LumiVerticalSmallCardsView.CardParams) {
    // Arguments are passed by position, so their order must match Section1's parameter order;
    // swapping two same-typed values, such as the max-line counts or the colors, would still
    // compile.
    Section1(
        params.leadInText,
        params.title,
        params.locationHighlight,
        params.body,
        params.titleMaxLines,
        params.bodyMaxLines,
        params.titleColor,
        params.bodyColor
    )
}

@Composable
private fun BottomLayoutSection(
    columnScope: ColumnScope,
    isMeasuring: Boolean,
    hasSection1: Boolean,
    params: LumiVerticalSmallCardsView.CardParams
) {
    // Outside the measuring phase, push the bottom section to the end of the column
    with(columnScope) {
        // The weighted spacer takes all leftover height, so skipping it while measuring keeps the
        // wrapped column no taller than its content.
        if (!isMeasuring) Spacer(modifier = Modifier.weight(1f))
    }
    // The space12 gap goes only between the two sections, so a card with just the bottom group
    // starts it right at the top padding.
    if (hasSection1) Spacer(modifier = Modifier.height(DesignSystem.spacings.space12))
    BottomSectionContent(params)
}

@Composable
private fun BottomSectionContent(params: LumiVerticalSmallCardsView.CardParams) {
    Column(
        verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space12),
        horizontalAlignment = Alignment.Start,
    ) {
        // Each child uses the same predicates as hasBottomSection, and this column is only
        // composed when that function is true, so it never appears empty.
        if (timeReminderIsDisplayable(params.timeReminderText)) TimeReminder(text = params.timeReminderText)
        if (section3IsDisplayable(params)) Section3(
            params.subtitle,
            params.subInfoPrimary,
            params.subInfoSecondary,
            params.subtitleColor,
            params.subInfoPrimaryColor,
            params.subInfoSecondaryColor
        )
    }
}

/**
 * True when the time reminder or Section3 would show; TextContent uses it to skip the bottom
 * spacers and column entirely when neither would.
 */
private fun hasBottomSection(cardParams: LumiVerticalSmallCardsView.CardParams) =
    timeReminderIsDisplayable(cardParams.timeReminderText) || section3IsDisplayable(cardParams)

@Composable
fun TextContent(
    params: LumiVerticalSmallCardsView.CardParams,
    modifier: Modifier = Modifier
) {
    val measuringPhase = LocalIsMeasuringPhase.current
    val hasSection1 = params.section1IsDisplayable()
    val hasBottomSection = hasBottomSection(params)

    // propagateMinConstraints passes the Box's minimum size to the Column, so a height the caller
    // forces on the card through the modifier reaches the column and its weighted spacer.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(DesignSystem.colors.backgroundNeutralWhite)
            .padding(DesignSystem.spacings.space12),
        contentAlignment = Alignment.TopStart,
        propagateMinConstraints = true
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .applyContentHeight(measuringPhase),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (hasSection1) Section1Content(params)
            if (hasBottomSection) BottomLayoutSection(
                this,
                measuringPhase,
                hasSection1,
                params
            )
        }
    }
}

// Wraps the content height while measuring, otherwise fills the available height
private fun Modifier.applyContentHeight(measuringPhase: Boolean) =
    this.then(if (measuringPhase) Modifier.wrapContentHeight() else Modifier.fillMaxHeight())

@Preview(showBackground = true)
@Composable
private fun MyPreview() {
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        // subInfoSecondaryColor is left out, so CardParams supplies its default value.
        TextContent(
            LumiVerticalSmallCardsView.CardParams(
                graphic = Graphic("", null),
                leadInText = "Lead in",
                title = "This is card title",
                locationHighlight = LumiVerticalSmallCardsView.LocationHighlightParams(Graphic("", null), "Location highlight", 999),
                body = "Card body description",
                timeReminderText = "Time reminders",
                subtitle = "Details subtitle",
                subInfoPrimary = "HKD<b>2,000</b>",
                subInfoSecondary = "HKD<s>5,000</s>",
                bodyMaxLines = null,
                titleMaxLines = null,
                titleColor = Color.Unspecified,
                bodyColor = Color.Unspecified,
                subtitleColor = Color.Unspecified,
                subInfoPrimaryColor = Color.Unspecified,
            )
        )
    }
}
