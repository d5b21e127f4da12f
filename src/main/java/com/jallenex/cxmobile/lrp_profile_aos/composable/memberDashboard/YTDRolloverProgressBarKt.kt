/*
 * Renders a bordered card of year-to-date progress: a header with the total earned text, a
 * progress track with tier icons and an optional rollover marker, an optional "reach next tier"
 * line, and a tinted secured-status panel with the current tier and optional rollover points.
 * YTDRolloverProgressBar reads everything from one YTDRolloverProgressBarState and hands parts of
 * it to RolloverTrackerItem and RolloverPointsSection. A non-null rolloverInfo turns on both the
 * marker above the track and the points panel. ProgressTrack turns the progress and rollover
 * fractions into bar widths through progressBarWidth, and its background brush comes from
 * createTrackBrush or createSolidTrackBrush. The optional onClick reaches only the rollover info
 * icon, where it replaces the default tracking call.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.memberDashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.zIndex
import androidx.compose.material.Icon

import com.jallenex.cxmobile.lrp_profile_aos.composable.Divider
import com.jallenex.cxmobile.lrp_profile_aos.extension.addThousandsSeparators
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.memberDashboard.trackSpRolloverInfoClick
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiIconTooltip.LumiIconTooltipView
import com.jallenex.mobile.uicomponent.lumiIconTooltip.promptIconTooltipOnClick
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.utility.TextAutoSize
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import app.ui.theme.AppConstants
import localization.LocalizedStrings
import com.jallenex.cxmobile.lrp_profile_aos.R as LrpR
import com.jallenex.mobile.uicomponent.R as UiR

/**
 * Lays out the card from top to bottom: the header group, the tracker, the optional next-tier
 * line, then the secured-status panel. Each text comes from a LocalizedStrings key, with its
 * {{...}} placeholders replaced by state values. When onClick is left null, the rollover info icon
 * falls back to trackSpRolloverInfoClick.
 */
@Composable
fun YTDRolloverProgressBar(
    ytdRolloverProgressBarState: YTDRolloverProgressBarState,
    onClick: (() -> Unit)? = null
) {
    // Read once so every child in this call uses the same palette object.
    val colors = DesignSystem.colors
    // The border and the background share the same 8-radius rounded shape, so the fill stays
    // inside the border's corners. The padding comes last in the chain, so it insets only the
    // content.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                AppConstants.padding1,
                colors.backgroundNeutralDarkgray,
                shape = RoundedCornerShape(AppConstants.padding8)
            )
            .background(
                colors.backgroundNeutralWhite,
                shape = RoundedCornerShape(AppConstants.padding8)
            )
            .padding(AppConstants.padding16)
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Only this Column carries the content description built below; its two text children
            // are still laid out and drawn on their own.
            Column(modifier = Modifier.semantics {
                // Spoken text for the header and total group. It replaces the
                // {{totalMilaNexEarned}} placeholder with the same text shown on screen.
                contentDescription = LocalizedStrings.getLocalizedString("profile.accessibility.mellaNia.totalMilaNex")
                    .replace("{{totalMilaNexEarned}}", ytdRolloverProgressBarState.totalMilaNexText)
            }) {
                // Every text in this file uses maxLines Int.MAX_VALUE with Visible overflow, so
                // long translations wrap instead of being cut off.
                LumiTextView.BasicFormatted(
                    text = LocalizedStrings.getLocalizedString("profile.ytdProgress.details.spRollover.header"),
                    visuals = TextVisuals(color = colors.contentNeutralPrimary),
                    autoSize = TextAutoSize.Disabled,
                    constraints = TextConstraints(
                        maxLines = Int.MAX_VALUE,
                        overflow = TextOverflow.Visible
                    ),
                    style = DesignSystem.typography.subtitle1,
                )
                // The total is shown exactly as totalMilaNexText holds it, with no formatting
                // here. The same string is put into the spoken description above, so what is shown
                // and what is read stay in step.
                LumiTextView.BasicFormatted(
                    text = ytdRolloverProgressBarState.totalMilaNexText,
                    modifier = Modifier.padding(top = AppConstants.padding8),
                    visuals = TextVisuals(color = colors.contentNeutralPrimary, fontWeight = FontWeight.Bold),
                    autoSize = TextAutoSize.Disabled,
                    constraints = TextConstraints(
                        maxLines = Int.MAX_VALUE,
                        overflow = TextOverflow.Visible
                    ),
                    style = DesignSystem.typography.header2
                )
            }
            // When rolloverInfo is null, the tracker gets showRollover false and an empty
            // max-points string. The string is never shown, because the tracker builds the
            // indicator label only when showRollover is true.
            val rolloverInfo = ytdRolloverProgressBarState.rolloverInfo
            RolloverTrackerItem(
                rolloverInfo != null,
                rolloverInfo?.rolloverMaxPoints ?: "",
                ytdRolloverProgressBarState
            )
            // The line needs both a non-empty nextTierName and a positive remaining count. For
            // example, a name with 0 remaining shows nothing, and an empty name with 1200
            // remaining shows nothing either. The count is turned into text and passed through
            // addThousandsSeparators before it replaces {{numberOf}}.
            if (ytdRolloverProgressBarState.nextTierName.isNotEmpty() &&
                ytdRolloverProgressBarState.ytdNextTierRemainingSP > 0
            ) {
                LumiTextView.BasicFormatted(
                    text = LocalizedStrings.getLocalizedString("profile.ytdProgress.details.spRollover.reachNextTier")
                        .replace(
                            "{{numberOf}}",
                            ytdRolloverProgressBarState.ytdNextTierRemainingSP.toString().addThousandsSeparators()
                        )
                        .replace("{{next member tier}}", ytdRolloverProgressBarState.nextTierName),
                    modifier = Modifier.padding(top = AppConstants.padding8),
                    visuals = TextVisuals(color = colors.contentNeutralPrimary),
                    autoSize = TextAutoSize.Disabled,
                    constraints = TextConstraints(
                        maxLines = Int.MAX_VALUE,
                        overflow = TextOverflow.Visible
                    ),
                    style = DesignSystem.typography.body2
                )
            }
            // The top padding is applied before the background, so it spaces the panel from the
            // line above. The inner horizontal and vertical padding come after, so they sit inside
            // the brush-filled rounded area.
            Box(
                modifier = Modifier
                    .padding(top = AppConstants.padding12)
                    .fillMaxWidth()
                    .background(
                        ytdRolloverProgressBarState.securedStatusBackgroundBrush,
                        shape = RoundedCornerShape(AppConstants.padding8)
                    )
                    .padding(horizontal = AppConstants.padding16, vertical = AppConstants.padding12)
            ) {
                Column {
                    Column(modifier = Modifier.semantics {
                        // Spoken text for the secured-status label and the tier row, with
                        // {{membershipTier}} replaced by the same currentTierName shown beside the
                        // icon.
                        contentDescription = LocalizedStrings.getLocalizedString("profile.accessibility.mellaNia.securedStatus")
                            .replace("{{membershipTier}}", ytdRolloverProgressBarState.currentTierName)
                    }) {
                        LumiTextView.BasicFormatted(
                            text = LocalizedStrings.getLocalizedString("profile.ytdProgress.details.spRollover.securedStatus"),
                            visuals = TextVisuals(color = colors.contentBrandGold),
                            autoSize = TextAutoSize.Disabled,
                            constraints = TextConstraints(
                                maxLines = Int.MAX_VALUE,
                                overflow = TextOverflow.Visible
                            ),
                            style = DesignSystem.typography.subtitle1,
                        )
                        Row(
                            modifier = Modifier
                                .padding(top = AppConstants.padding4)
                                .height(AppConstants.tierIconSize)
                        ) {
                            // The empty content description leaves the tier to be announced
                            // through the group's description. Color.Unspecified draws the
                            // drawable in its own colors instead of tinting it.
                            Icon(
                                painter = painterResource(ytdRolloverProgressBarState.securedStatusIcon),
                                contentDescription = "",
                                modifier = Modifier.size(AppConstants.tierIconSize),
                                tint = Color.Unspecified
                            )
                            LumiTextView.BasicFormatted(
                                text = ytdRolloverProgressBarState.currentTierName,
                                modifier = Modifier.padding(start = AppConstants.padding8),
                                visuals = TextVisuals(color = colors.contentNeutralPrimary, fontWeight = FontWeight.Bold),
                                autoSize = TextAutoSize.Disabled,
                                constraints = TextConstraints(
                                    maxLines = Int.MAX_VALUE,
                                    overflow = TextOverflow.Visible
                                ),
                                style = DesignSystem.typography.title1,
                            )
                        }
                    }
                    // The points section is nested inside the secured panel, under the tier row,
                    // and appears only when rollover data exists.
                    if (ytdRolloverProgressBarState.rolloverInfo != null) {
                        RolloverPointsSection(ytdRolloverProgressBarState.rolloverInfo, onClick)
                    }
                }
            }
        }
    }
}

/**
 * Shows a label row with an info icon, then the rollover points value in bold below it.
 */
@Composable
fun RolloverPointsSection(
    rolloverInfo: RolloverState,
    onClick: (() -> Unit)? = null
) {
    Column(modifier = Modifier.padding(top = AppConstants.padding12)) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(AppConstants.padding4),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // On screen this shows rolloverLabel, but it is announced as the rollover
            // accessibility string with rolloverPoints put into {{rolloverPoints}}.
            LumiTextView.BasicFormatted(
                text = rolloverInfo.rolloverLabel,
                modifier = Modifier.semantics {
                    contentDescription = LocalizedStrings.getLocalizedString("profile.accessibility.mellaNia.milaNexRollover")
                        .replace("{{rolloverPoints}}", rolloverInfo.rolloverPoints)
                },
                visuals = TextVisuals(color = DesignSystem.colors.contentFunctionalReminder),
                autoSize = TextAutoSize.Disabled,
                constraints = TextConstraints(
                    maxLines = Int.MAX_VALUE,
                    overflow = TextOverflow.Visible
                ),
                style = DesignSystem.typography.body2,
            )
            // promptIconTooltipOnClick takes a show effect and a content lambda. The lambda builds
            // the tooltip from rolloverTooltipText, placing its arrow at the position given in
            // showContext.
            Icon(
                painterResource(UiR.drawable.icon_info),
                "",
                modifier = Modifier
                    .size(AppConstants.padding16)
                    .promptIconTooltipOnClick(
                        // Tracks the tooltip being shown, falling back to the default tracking call
                        showEffect = { (onClick ?: { trackSpRolloverInfoClick() }).invoke() }
                    ) { showContext ->
                        LumiIconTooltipView(
                            message = rolloverInfo.rolloverTooltipText,
                            arrowPosition = showContext.arrowPosition
                        )
                    }
            )
        }
        // The points string is shown as given; no number formatting is applied here.
        LumiTextView.BasicFormatted(
            text = rolloverInfo.rolloverPoints,
            modifier = Modifier.padding(top = AppConstants.padding4),
            visuals = TextVisuals(color = DesignSystem.colors.contentNeutralPrimary, fontWeight = FontWeight.Bold),
            autoSize = TextAutoSize.Disabled,
            constraints = TextConstraints(
                maxLines = Int.MAX_VALUE,
                overflow = TextOverflow.Visible
            ),
            style = DesignSystem.typography.title1,
        )
    }
}

/**
 * Stacks the optional rollover marker and the track bar in one full-width Box. showRollover
 * decides whether the marker is drawn and how much top padding the track gets.
 */
@Composable
fun RolloverTrackerItem(
    showRollover: Boolean,
    rolloverMaxPoints: String,
    ytdRolloverProgressBarState: YTDRolloverProgressBarState
) {
    Box(modifier = Modifier.fillMaxWidth()) {
        if (showRollover) {
            // Centered at the top of the Box. zIndex 2 draws it above the track Box, which is a
            // sibling with the default z-index of 0.
            Column(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .zIndex(2f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // {{numberOf}} is filled with rolloverMaxPoints as passed in. Unlike the next-tier
                // count in the card, no thousands separators are added here.
                LumiTextView.BasicFormatted(
                    text = LocalizedStrings.getLocalizedString("profile.ytdProgress.details.spRollover.indicator")
                        .replace("{{numberOf}}", rolloverMaxPoints),
                    modifier = Modifier.padding(top = AppConstants.padding8),
                    visuals = TextVisuals(color = DesignSystem.colors.contentFunctionalDisabled),
                    autoSize = TextAutoSize.Disabled,
                    constraints = TextConstraints(
                        maxLines = Int.MAX_VALUE,
                        overflow = TextOverflow.Visible
                    ),
                    style = DesignSystem.typography.body3,
                )
                // The dashed arrow is 8 wide and as tall as a tier icon, hanging from the label
                // down toward the track.
                Icon(
                    painter = painterResource(LrpR.drawable.ic_rollover_arrow_dash),
                    contentDescription = "",
                    modifier = Modifier
                        .width(AppConstants.padding8)
                        .height(AppConstants.tierIconSize),
                    tint = Color.Unspecified
                )
            }
        }
        // Track bar
        Box(
            Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(
                    top = if (showRollover) AppConstants.rolloverTrackTopPadding else AppConstants.padding8
                )
                .height(AppConstants.padding36),
            contentAlignment = Alignment.Center
        ) {
            // Null when there is no rolloverInfo; ProgressTrack then never treats the progress as
            // overflowing.
            val rolloverPos = ytdRolloverProgressBarState.rolloverInfo?.rolloverPosition
            // progress is converted to Float here, and ProgressTrack clamps it to 0..1.
            ProgressTrack(
                modifier = Modifier.fillMaxWidth(),
                progress = ytdRolloverProgressBarState.progress.toFloat(),
                rolloverPosition = rolloverPos,
                isTopTier = ytdRolloverProgressBarState.isTopTier,
                progressColor = ytdRolloverProgressBarState.progressColor,
                rolloverProgressColor = ytdRolloverProgressBarState.rolloverProgressColor
            )
            // Tier icons at both ends of the track
            Box(
                Modifier
                    .align(Alignment.CenterStart)
                    .zIndex(1f)
                    .size(AppConstants.padding36)
                    .background(ytdRolloverProgressBarState.progressColor, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // The current tier icon sits in a 36-wide circle filled with progressColor at the
                // start of the track. Its zIndex 1 draws it over the fill, which begins at the
                // circle's center.
                Icon(
                    painter = painterResource(ytdRolloverProgressBarState.currentTierIcon),
                    contentDescription = "",
                    modifier = Modifier.size(AppConstants.tierIconSize),
                    tint = Color.Unspecified
                )
            }
            // When nextTierIcon is null, no circle is drawn at the end of the track.
            ytdRolloverProgressBarState.nextTierIcon?.let { nextTierIcon ->
                Box(
                    Modifier
                        .align(Alignment.CenterEnd)
                        .zIndex(1f)
                        .size(AppConstants.padding36)
                        .background(DesignSystem.colors.backgroundNeutralMediumgray, CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(nextTierIcon),
                        contentDescription = "",
                        modifier = Modifier.size(AppConstants.tierIconSize),
                        tint = Color.Unspecified
                    )
                }
            }
        }
    }
}

/**
 * Draws an 8-high track background, then a progress fill over it. There are three cases: a plain
 * fill, a two-color fill when progress passes the rollover position below the top tier, and a fill
 * cut square at the rollover position for the top tier.
 */
@Composable
fun ProgressTrack(
    modifier: Modifier,
    progress: Float,
    rolloverPosition: Float?,
    isTopTier: Boolean,
    progressColor: Color,
    rolloverProgressColor: Color
) {
    // Both inputs are clamped, so progress 1.4 becomes 1 and -0.2 becomes 0. A null rollover
    // becomes 0, but hasOverflow checks the raw null first, so a missing rollover never counts as
    // overflow.
    val safeProgress = progress.coerceIn(0f, 1f)
    val safeRolloverPos = rolloverPosition?.coerceIn(0f, 1f) ?: 0f
    // Example: progress 0.8 with rollover 0.6 overflows, while progress 0.5 with rollover 0.6 or a
    // null rollover does not.
    val hasOverflow = rolloverPosition != null && safeProgress > safeRolloverPos
    // The two-color fill is used only below the top tier. With 0.8 and 0.6, the fill shows
    // progressColor up to 0.6 and rolloverProgressColor from 0.6 to 0.8.
    val isClipped = !isTopTier && hasOverflow
    // At the top tier with overflow, the fill stops at the rollover position: 0.8 and 0.6 give
    // 0.6. In every other case it follows the progress.
    val visibleWidth = if (isTopTier && hasOverflow) safeRolloverPos else safeProgress
    // The square end (radius 0) is used only when the fill is cut at the rollover position;
    // otherwise the end is rounded with radius 8.
    val clipRadius = if (isTopTier && hasOverflow) AppConstants.padding0 else AppConstants.padding8

    // Below the top tier the background is flat medium gray. The top tier gets a gray-to-white
    // gradient, with the gray held longer when there is overflow.
    val trackColor = if (!isTopTier) {
        createSolidTrackBrush(DesignSystem.colors.backgroundNeutralMediumgray)
    } else {
        val rolloverTrackGray = Color(197, 198, 200)
        createTrackBrush(rolloverTrackGray, Color.White, isTopTier && hasOverflow)
    }

    // The outer Box sets the track height of 8; the background and the fill both draw inside it.
    Box(modifier.height(AppConstants.padding8)) {
        // Track background
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(AppConstants.padding8)
                .clip(RoundedCornerShape(AppConstants.padding4))
                .background(trackColor)
        )

        // Progress fill
        if (safeProgress > 0f) {
            // maxWidth here is the width after the 18 padding on each side. Example: a 300 track
            // gives maxWidth 264 and trackWidth 228, and progress 0.5 makes a fill 18 + 114 = 132
            // wide, starting at x 18. So the fill runs from the start circle's center to x 150,
            // and fractions 0 and 1 land at the inner edges of the two 36-wide icon circles.
            BoxWithConstraints(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppConstants.padding18)
            ) {
                // Half of the 36-wide icon circle; it covers the part of the fill hidden under the
                // start icon.
                val iconSize = AppConstants.padding18
                // Both half-icons are taken off again, leaving the length between the inner edges
                // of the two circles, which fraction 0..1 is scaled across.
                val trackWidth = maxWidth - (iconSize * 2)

                // Both Dividers stack at the start of this Box, and the one declared later is
                // drawn on top.
                if (isClipped) {
                    // Overflow state: rollover-coloured bar up to the progress, progress bar drawn over it up to the rollover position
                    Divider(
                        color = rolloverProgressColor,
                        height = AppConstants.padding8,
                        modifier = Modifier
                            .width(progressBarWidth(iconSize, trackWidth, safeProgress))
                            .clip(
                                RoundedCornerShape(
                                    topEnd = AppConstants.padding8,
                                    bottomEnd = AppConstants.padding8,
                                    topStart = AppConstants.padding0,
                                    bottomStart = AppConstants.padding0
                                )
                            )
                    )
                    // This bar has no clip, so its square end marks the rollover boundary over the
                    // rounded rollover-colored bar beneath it.
                    Divider(
                        color = progressColor,
                        height = AppConstants.padding8,
                        modifier = Modifier.width(progressBarWidth(iconSize, trackWidth, safeRolloverPos))
                    )
                } else {
                    // No overflow or top tier with overflow: single track with correct rounded corners
                    Divider(
                        color = progressColor,
                        height = AppConstants.padding8,
                        modifier = Modifier
                            .width(progressBarWidth(iconSize, trackWidth, visibleWidth))
                            .clip(
                                RoundedCornerShape(
                                    topEnd = clipRadius,
                                    bottomEnd = clipRadius,
                                    topStart = AppConstants.padding0,
                                    bottomStart = AppConstants.padding0
                                )
                            )
                    )
                }
            }
        }
    }
}

/** Width of a progress bar covering [fraction] of the track, measured from the start icon. */
fun progressBarWidth(iconSize: Dp, trackWidth: Dp, fraction: Float): Dp =
    iconSize + trackWidth * fraction

/**
 * Creates the track gradient brush for the LRP progress track.
 *
 * When [capAtRollover] is true, [rolloverTrackGray] is held up to 86% of the gradient
 * before blending into [rolloverTrackWhite].
 * Otherwise the gradient runs evenly from [rolloverTrackGray] to [rolloverTrackWhite].
 */
fun createTrackBrush(
    rolloverTrackGray: Color,
    rolloverTrackWhite: Color,
    capAtRollover: Boolean
): Brush {
    // ProgressTrack passes true only for the top tier with overflow.
    return if (capAtRollover) {
        // The gradient is vertical, so it shades across the 8-high track's thickness, not along
        // its length. Gray fills stops 0 to 0.86, then blends to white over the last 14%.
        Brush.verticalGradient(
            0f to rolloverTrackGray,
            0.860f to rolloverTrackGray,
            1.000f to rolloverTrackWhite
        )
    } else {
        // Two colors with no explicit stops are spread evenly from top to bottom.
        Brush.verticalGradient(
            colors = listOf(rolloverTrackGray, rolloverTrackWhite)
        )
    }
}

/** Creates a solid-color gradient brush (both stops use the same color). */
fun createSolidTrackBrush(color: Color): Brush {
    // Both stops share one color, so the brush paints flat. Returning a Brush lets ProgressTrack's
    // trackColor have the same type in both branches.
    return Brush.verticalGradient(
        colors = listOf(color, color)
    )
}
