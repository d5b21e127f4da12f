/*
 * Builds the text area of a vertical medium card: a padded white box holding a column with the
 * main info on top and an optional bottom block below it. TextContent reads LocalIsMeasuringPhase
 * once and passes it down. While measuring, the column wraps its content and no weighted spacer is
 * added. Otherwise the column fills the available height and a weight spacer pushes the bottom
 * block (time reminder, secondary info, button) to the end. Each part is shown only when its
 * displayable check on CardParams passes, and hasBottomSection ORs the three bottom checks.
 */
package com.jallenex.mobile.uicomponent.lumiVerticalMediumCards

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

import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.compose.TimeReminder
import com.jallenex.mobile.uicomponent.compose.timeReminderIsDisplayable
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic

/**
 * ColumnScope is passed in explicitly because Modifier.weight exists only inside a ColumnScope;
 * TextContent hands over its own Column scope.
 */
@Composable
private fun BottomLayoutSection(
    weightScope: ColumnScope,
    isMeasuring: Boolean,
    hasMainInfo: Boolean,
    params: LumiVerticalMediumCardsView.CardParams
) {
    // Outside the measuring pass the bottom part is pushed to the end of the column
    if (!isMeasuring) {
        // This only works because the column fills its height outside measuring; skipping it while
        // measuring keeps the measured height equal to the stacked content.
        Spacer(with(weightScope) { Modifier.weight(1f) })
    }
    if (hasMainInfo) {
        // The 16 gap is added only when main info sits above, so a card with only bottom content
        // starts right at the box padding.
        Spacer(modifier = Modifier.height(DesignSystem.spacings.space16))
    }
    BottomSectionContent(params)
}

@Composable
private fun BottomSectionContent(params: LumiVerticalMediumCardsView.CardParams) {
    // spacedBy inserts the 16 gap only between children that are actually emitted, so hidden parts
    // leave no empty gaps.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space16),
        horizontalAlignment = Alignment.Start
    ) {
        // These three checks match hasBottomSection, so whenever TextContent calls this, at least
        // one child is emitted.
        if (timeReminderIsDisplayable(params.timeReminderText)) {
            TimeReminder(text = params.timeReminderText)
        }
        if (section3IsDisplayable(params)) {
            SecondaryInfo(
                subtitle = params.subtitle,
                subInfoPrimary = params.subInfoPrimary,
                subInfoSecondary = params.subInfoSecondary,
                subtitleColor = params.subtitleColor,
                subInfoPrimaryColor = params.subInfoPrimaryColor,
                subInfoSecondaryColor = params.subInfoSecondaryColor
            )
        }
        if (section4IsDisplayable(params)) {
            ActionArea(params.button)
        }
    }
}

@Composable
private fun MainInfoSection(params: LumiVerticalMediumCardsView.CardParams) {
    MainInfo(
        leadInText = params.leadInText,
        tailGraphic = params.tailGraphic,
        tailText = params.tailText,
        titleText = params.title,
        locationHighlightParams = params.locationHighlight,
        bodyText = params.body,
        titleMaxLines = params.titleMaxLines,
        bodyMaxLines = params.bodyMaxLines,
        titleColor = params.titleColor,
        bodyColor = params.bodyColor
    )
}

/**
 * Preview data leaves subInfoSecondaryColor unset, so it renders with the CardParams default.
 */
@Preview(showSystemUi = false, showBackground = false, name = "Preview")
@Composable
private fun MyPreview() {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        TextContent(
            params = LumiVerticalMediumCardsView.CardParams(
                graphic =               Graphic("", null),
                leadInText =            "Lead in",
                tailGraphic =           Graphic(R.drawable.ic_3_0_image_filled, null),
                tailText =              "Tail",
                title =                 "This is card title",
                body =                  "Card body description",
                timeReminderText =      "Time reminders",
                subtitle =              "Details subtitle",
                subInfoPrimary =        "HKD<b>2,000</b>",
                subInfoSecondary =      "HKD<s>5,000</s>",
                button =                LumiVerticalMediumCardsView.ButtonParams("Medium button"),
                titleColor =            Color.Red,
                bodyColor =             Color.Red,
                subtitleColor =         Color.Red,
                subInfoPrimaryColor =   Color.Red
            )
        )
    }
}

@Composable
fun TextContent(
    params: LumiVerticalMediumCardsView.CardParams,
    modifier: Modifier = Modifier
) {
    // Read once here and passed down, so the column height mode and the weight spacer always
    // agree.
    val isMeasuring = LocalIsMeasuringPhase.current
    // Computed once and used both to show MainInfoSection and to decide the gap above the bottom
    // block.
    val section1 = section1IsDisplayable(params)
    val hasBottomSection = hasBottomSection(params)

    // background is applied before padding, so the white fill also covers the 16 padding around
    // the content.
    Box(modifier = modifier.fillMaxWidth()
        .background(color = DesignSystem.colors.backgroundNeutralWhite)
        .padding(all = DesignSystem.spacings.space16)
        ,
        contentAlignment = Alignment.TopStart,
        propagateMinConstraints = true,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .applyContentHeight(isMeasuring)
                ,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            if (section1) {
                MainInfoSection(params)
            }

            if (hasBottomSection) {
                // this is the Column's ColumnScope, needed for the weight spacer.
                BottomLayoutSection(this, isMeasuring, section1, params)
            }
        }
    }
}

// While measuring, the content wraps its height; otherwise it fills the available height
private fun Modifier.applyContentHeight(isMeasuring: Boolean): Modifier =
    this.then(if (isMeasuring) Modifier.wrapContentHeight() else Modifier.fillMaxHeight())

/**
 * Example: only a button set makes section4IsDisplayable true, so the bottom layout is composed
 * with its spacer. If all three checks are false, the bottom layout, its spacer and its gap are
 * skipped entirely.
 */
private fun hasBottomSection(
    cardParams: LumiVerticalMediumCardsView.CardParams
) = timeReminderIsDisplayable(cardParams.timeReminderText) ||
        section3IsDisplayable(cardParams) ||
        section4IsDisplayable(cardParams)
