/*
 * Builds a bottom sheet that shows a point total (milaNex) against a tier's milestones: a header
 * with the points and current tier, then a lazily scrolled vertical timeline with one row per
 * milestone. MilestoneBottomSheet lays out StatusHeader and MilestoneList. MilestoneList finds the
 * active milestone and creates the list scroll state and a didScroll flag, both scoped by
 * refreshKey. MilestoneListContent reads and writes that shared state, scrolls to the active row
 * and renders a MilestoneItem per milestone. Each item decides whether it is reached by comparing
 * milaNex with its parsed value, then draws a node, a connector and its text column.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp

import com.jallenex.cxmobile.lrp_profile_aos.utils.FormatUtils
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

import app.ui.theme.AppConstants
import app.lrp.profile.TierType
import rewards.voucher.TierMilestone
import localization.LocalizedStrings

/**
 * Compared as a raw string against milestone.value, so only the exact text "0" marks the
 * start-of-journey milestone; it drives both the subtitle text and its color.
 */
private const val START_JOURNEY_MILESTONE_VALUE = "0"

/**
 * Picks the reached-state title only when it has text. Example: reached with title2 "Gold" shows
 * "Gold"; reached with title2 "" or null, or not reached, falls back to title1, or "" when that is
 * null.
 */
private fun milestoneTitle(
    isReached: Boolean,
    milestone: TierMilestone
): String =
    if (isReached && !milestone.title2.isNullOrEmpty()) {
        milestone.title2 ?: ""
    } else {
        milestone.title1 ?: ""
    }

/**
 * Dot nodes (milestones without an icon) get the padding20 size; icon nodes get padding14.
 */
private fun nodeSize(isDotNode: Boolean) =
    if (isDotNode) AppConstants.padding20 else AppConstants.padding14

/**
 * Share of the gap from this milestone to the next that milaNex covers, clamped to 0..1.
 * Example: points 450, current 300, next 600 gives 150 / 300 = 0.5. Equal values return 0 so the
 * division never hits zero.
 */
private fun progressFraction(
    milaNex: Int,
    currentValue: Int,
    nextValue: Int
): Float {
    if (nextValue == currentValue) return 0f
    return ((milaNex - currentValue).toFloat() /
            (nextValue - currentValue))
        .coerceIn(0f, 1f)
}

/**
 * Used as the LazyColumn's top padding. When the scroll overlay is shown it reserves padding16,
 * matching the overlay box's height, so the box sits in that gap rather than over the first row.
 */
private fun gradientLineWidth(shouldShowGradientLine: Boolean) =
    if (shouldShowGradientLine) {
        AppConstants.padding16
    } else {
        AppConstants.padding1
    }

/**
 * Two equal-weight columns: the left shows the points label and the formatted total, and the right
 * shows the status label, the tier icon and, only on overflow, a tag box.
 */
@Composable
@Suppress("LongParameterList")
private fun StatusHeader(
    milaNex: Int,
    currentTier: TierType,
    isMilaNexOverflow: Boolean = false
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text =
                    LocalizedStrings.getLocalizedString(
                        "profile.alto.milestonesDetails.milaNex.title"
                    ),
                color = DesignSystem.colors.contentBrandGold,
                style = DesignSystem.typography.subtitle1
            )
            Text(
                text = FormatUtils.formatMiles(milaNex.toString()),
                modifier = Modifier.padding(top = AppConstants.padding8),
                color = DesignSystem.colors.contentNeutralPrimary,
                style = DesignSystem.typography.display1
            )
        }
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text =
                    LocalizedStrings.getLocalizedString(
                        "profile.alto.milestonesDetails.currentStatus.title"
                    ),
                color = DesignSystem.colors.contentBrandGold,
                style = DesignSystem.typography.subtitle1
            )
            Spacer(modifier = Modifier.height(AppConstants.padding24))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Color.Unspecified leaves the tier icon's own colors untouched instead of tinting
                // it.
                Icon(
                    painter = painterResource(currentTier.tierIcon()),
                    contentDescription = null,
                    modifier = Modifier.size(AppConstants.padding16, AppConstants.padding16),
                    tint = Color.Unspecified
                )
                Spacer(modifier = Modifier.width(AppConstants.padding12))
                if (isMilaNexOverflow) {
                    Box(
                        modifier =
                            Modifier.height(AppConstants.tagHeight)
                                .widthIn(min = AppConstants.tagMinWidth)
                                .background(
                                    brush =
                                        Brush.horizontalGradient(
                                            listOf(Color(219, 228, 237), Color(245, 233, 236))
                                        ),
                                    shape = RoundedCornerShape(AppConstants.padding8)
                                ),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text =
                                LocalizedStrings.getLocalizedString(
                                    "profile.alto.milestonesDetails.nominatedtoDP.tag"
                                ),
                            modifier = Modifier.padding(horizontal = AppConstants.padding8),
                            color = DesignSystem.colors.contentNeutralPrimary,
                            style = DesignSystem.typography.subtitle3
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws the line below a node. The gradient form is a fixed short stub (padding14 high) used after
 * the last milestone. Otherwise a progress bar stretches to the row's full height to reach the
 * next node.
 */
@Composable
private fun TimelineConnector(
    isReached: Boolean,
    shouldShowGradientLine: Boolean,
    isMilaNexOverflow: Boolean,
    progress: Float,
    currentTierTypeColor: Color
) {
    if (shouldShowGradientLine) {
        // On overflow the stub fades from the tier color to white, showing progress past the final
        // milestone; otherwise it fades from gray to white.
        val brush = when {
            isMilaNexOverflow ->
                Brush.verticalGradient(
                    listOf(
                        currentTierTypeColor,
                        DesignSystem.colors.backgroundNeutralWhite
                    )
                )
            else ->
                Brush.verticalGradient(
                    listOf(
                        DesignSystem.colors.backgroundNeutralMediumgray,
                        DesignSystem.colors.backgroundNeutralWhite
                    )
                )
        }
        Box(
            modifier =
                Modifier
                    .width(AppConstants.padding8)
                    .height(AppConstants.padding14)
                    .background(brush)
        )
    } else {
        // An unreached milestone always shows an empty bar, whatever progress was computed, so
        // only reached segments fill toward the next node.
        VerticalProgressBar(
            modifier = Modifier.width(AppConstants.padding8).fillMaxHeight(),
            progress = if (isReached) progress else 0f,
            color = SolidColor(currentTierTypeColor),
            backgroundColor = DesignSystem.colors.backgroundNeutralMediumgray
        )
    }
}

/**
 * Fills from the top down: the inner box takes progress as a fraction of the parent height.
 * Example: progress 0.5 fills the upper half in the brush color over the gray track.
 */
@Composable
private fun VerticalProgressBar(
    modifier: Modifier = Modifier,
    progress: Float,
    color: Brush,
    backgroundColor: Color
) {
    Box(modifier = modifier.background(backgroundColor)) {
        // At zero progress no inner box is drawn at all, leaving only the background track.
        if (progress > 0f) {
            Box(
                modifier =
                    Modifier.fillMaxHeight(progress)
                        .fillMaxWidth()
                        .background(
                            brush = color,
                            // Only round the leading edge while the bar is partially filled
                            shape =
                                if (progress < 1f) {
                                    RoundedCornerShape(
                                        bottomStart = AppConstants.padding8,
                                        bottomEnd = AppConstants.padding8
                                    )
                                } else {
                                    RoundedCornerShape(AppConstants.padding1)
                                }
                        )
            )
        }
    }
}

/**
 * Draws a circular node in the tier color when reached and gray otherwise; index is passed
 * straight to painterResource as the icon's resource id.
 */
@Composable
private fun TimelineNode(
    isReached: Boolean,
    isDotNode: Boolean,
    index: Int,
    currentTierTypeColor: Color,
    nodeSize: Dp,
    hasTierIcon: Boolean
) {
    Box(
        modifier =
            Modifier.clip(CircleShape)
                .size(nodeSize)
                .background(
                    color =
                        when {
                            isReached -> currentTierTypeColor
                            else -> DesignSystem.colors.backgroundNeutralMediumgray
                        }
                ),
        contentAlignment = Alignment.Center
    ) {
        // Dot nodes have no icon id (index 0), so they are drawn as a plain colored circle with no
        // image.
        if (!isDotNode) {
            Image(
                painter = painterResource(index),
                contentDescription = null,
                modifier =
                    if (isReached && !hasTierIcon) {
                        Modifier.size(AppConstants.padding12)
                    } else {
                        Modifier.padding(AppConstants.iconInnerPadding)
                    },
                contentScale = ContentScale.Fit
            )
        }
    }
}

/**
 * One timeline row: the left column stacks the node and connector, and the right column holds the
 * subtitle, title and optional labels.
 */
@Composable
@Suppress("LongParameterList")
fun MilestoneItem(
    milestone: TierMilestone,
    nextMilestoneValue: Int,
    milaNex: Int,
    currentTier: TierType,
    index: Int,
    isMilaNexOverflow: Boolean
) {
    // A value that does not parse counts as 0, so such a milestone is reached for any milaNex of 0
    // or more.
    val milestoneValue = milestone.value.toIntOrNull() ?: 0
    val isReached = milaNex >= milestoneValue
    // index holds the milestone's icon resource id; a milestone with no icon (0) is drawn as the
    // dot node.
    val isDotNode = index == 0
    val nodeSize = nodeSize(isDotNode)

    // IntrinsicSize.Min makes the row as tall as its text column, so fillMaxHeight on the left
    // column lets the connector span the full row and meet the next node.
    Row(
        modifier =
            Modifier.fillMaxWidth()
                .height(IntrinsicSize.Min),
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier.width(AppConstants.padding14).fillMaxHeight(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TimelineNode(
                isReached = isReached,
                isDotNode = isDotNode,
                index = index,
                currentTierTypeColor = currentTier.tierColor,
                nodeSize = nodeSize,
                hasTierIcon = milestone.tierIcon
            )
            // Example: milaNex 450 on a 300 milestone with next 600 gives 0.5, so the bar fills
            // half the row. On the last row the next value is 0, but the bar is replaced by the
            // gradient stub, so this result is not drawn.
            val progress = progressFraction(
                milaNex = milaNex,
                currentValue = milestoneValue,
                nextValue = nextMilestoneValue
            )
            // nextMilestoneValue is 0 for the last milestone, because the caller's getOrNull falls
            // back to 0. A following value that is "0" or does not parse also gives 0 and selects
            // the stub.
            val shouldShowGradientLine = nextMilestoneValue == 0
            TimelineConnector(
                isReached = isReached,
                shouldShowGradientLine = shouldShowGradientLine,
                isMilaNexOverflow = isMilaNexOverflow,
                progress = progress,
                currentTierTypeColor = currentTier.tierColor
            )
        }
        Spacer(modifier = Modifier.width(AppConstants.padding12))
        Column {
            Text(
                text = milestoneSubtitle(isReached, milestone),
                color =
                    when {
                        // Order matters: dot nodes stay light gray even when reached, and the
                        // start milestone is kept out of the highlight color, so "Start journey"
                        // never looks like a reached tier.
                        isDotNode -> DesignSystem.colors.contentNeutralSecondaryLightGray
                        isReached && milestone.value != START_JOURNEY_MILESTONE_VALUE -> DesignSystem.colors.contentFunctionalReminder
                        else -> DesignSystem.colors.contentNeutralPrimary
                    },
                fontWeight = FontWeight.Bold,
                style = DesignSystem.typography.subtitle2
            )
            Text(
                text = milestoneTitle(isReached, milestone),
                color =
                    when {
                        !isDotNode -> DesignSystem.colors.contentNeutralPrimary
                        else -> DesignSystem.colors.contentNeutralSecondaryLightGray
                    },
                style = DesignSystem.typography.title2
            )
            // The optional labels add rows only when present, so row height, and with it the
            // connector length, varies per milestone.
            milestone.label1?.let {
                Text(
                    text = it,
                    color = DesignSystem.colors.contentNeutralSecondaryDarkgray,
                    style = DesignSystem.typography.body3
                )
            }
            milestone.label2?.let {
                Text(
                    text = it,
                    color = DesignSystem.colors.contentNeutralSecondaryDarkgray,
                    style = DesignSystem.typography.body3
                )
            }
            Spacer(modifier = Modifier.height(AppConstants.padding14))
        }
    }
}

/**
 * isMilaNexOverflow here only affects the header tag; the list works out its own overflow flag
 * from the last milestone's value.
 */
@Composable
fun MilestoneBottomSheet(
    milaNex: Int,
    currentTier: TierType,
    isMilaNexOverflow: Boolean = false,
    milestones: List<TierMilestone>,
    refreshKey: Int = 0
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(AppConstants.padding12)
    ) {
        StatusHeader(milaNex, currentTier, isMilaNexOverflow)
        Spacer(modifier = Modifier.height(AppConstants.padding16))
        MilestoneList(
            milestones = milestones,
            milaNex = milaNex,
            currentTier = currentTier,
            refreshKey = refreshKey
        )
    }
}

/**
 * The start check runs first, so the "0" milestone always shows the start title, even though it is
 * reached. Example: an unreached "600" fills {{statusPointValue}} in the points label with the raw
 * "600"; a missing localized string gives "".
 */
private fun milestoneSubtitle(
    isReached: Boolean,
    milestone: TierMilestone
): String =
    when {
        milestone.value == START_JOURNEY_MILESTONE_VALUE ->
            LocalizedStrings.getLocalizedString("profile.alto.milestonesDetails.startJourney.title") ?: ""
        isReached ->
            LocalizedStrings.getLocalizedString("profile.alto.milestonesDetails.reached.label") ?: ""
        else ->
            (LocalizedStrings.getLocalizedString("profile.alto.milestonesDetails.milaNex.label") ?: "")
                .replace("{{statusPointValue}}", milestone.value)
    }

/**
 * listState and didScroll are owned by MilestoneList and survive recomposition here; this function
 * only observes and updates them.
 */
@Composable
@Suppress("LongParameterList")
private fun MilestoneListContent(
    milestones: List<TierMilestone>,
    milaNex: Int,
    currentTier: TierType,
    activeIndex: Int,
    listState: LazyListState,
    didScroll: MutableState<Boolean>
) {
    // derivedStateOf turns the index into state, so reads of it recompose only when the first
    // visible item changes, not on every scroll pixel.
    val firstVisibleItemIndex by remember {
        derivedStateOf { listState.firstVisibleItemIndex }
    }

    // The top overlay appears only while an automatic scroll has moved a later milestone to the
    // top and the user has not scrolled yet. Example: activeIndex 2 with the list scrolled to item
    // 2 shows it; activeIndex 0 never does. remember is keyed on activeIndex because the lambda
    // captures it.
    val shouldScrollToActive by remember(activeIndex) {
        derivedStateOf {
            activeIndex > 0 &&
                !didScroll.value &&
                firstVisibleItemIndex > 0
        }
    }

    // Once any scroll is observed in progress, didScroll is set for good, hiding the overlay until
    // a new refreshKey creates a fresh flag.
    LaunchedEffect(listState) {
        snapshotFlow { listState.isScrollInProgress }
            .collect { inProgress ->
                if (inProgress && !didScroll.value) {
                    didScroll.value = true
                }
            }
    }

    // Scroll to the active milestone once the list has laid out its items
    LaunchedEffect(activeIndex, milestones.size) {
        // totalItemsCount stays 0 until the first layout, so scrolling waits for items to exist.
        // Each later change in the count scrolls again; activeIndex -1 (nothing reached) never
        // scrolls.
        snapshotFlow { listState.layoutInfo.totalItemsCount }
            .collect { totalItemsCount ->
                if (totalItemsCount > 0 && activeIndex >= 0) {
                    listState.scrollToItem(activeIndex)
                }
            }
    }

    Box {
        // The gradient runs from white into the tier color, suggesting that the timeline continues
        // above the first visible row.
        if (shouldScrollToActive) {
            Box(
                modifier =
                    Modifier.align(Alignment.TopStart)
                        .width(AppConstants.padding14)
                        .height(AppConstants.padding16)
                        .padding(horizontal = AppConstants.overlayHorizontalPadding)
                        .background(
                            Brush.verticalGradient(
                                listOf(
                                    DesignSystem.colors.backgroundNeutralWhite,
                                    currentTier.tierColor
                                )
                            )
                        )
            )
        }

        LazyColumn(
            modifier = Modifier.fillMaxWidth().padding(top = gradientLineWidth(shouldScrollToActive)),
            state = listState,
            contentPadding = PaddingValues(bottom = AppConstants.listBottomPadding),
        ) {
            // An empty list or an unparseable last value gives 0, so any positive milaNex then
            // counts as overflow.
            val lastMilestoneValue = milestones.lastOrNull()?.value?.toIntOrNull() ?: 0
            val isMilaNexOverflow = milaNex > lastMilestoneValue

            // The next milestone's value feeds each row's progress and stub choice. The icon id
            // from TierType.getMilestoneIcon is passed as index, and 0 makes the row a dot node.
            itemsIndexed(milestones) { index, milestone ->
                val nextMilestoneValue = milestones.getOrNull(index + 1)?.value?.toIntOrNull() ?: 0
                MilestoneItem(
                    milestone = milestone,
                    nextMilestoneValue = nextMilestoneValue,
                    milaNex = milaNex,
                    currentTier = currentTier,
                    index = TierType.getMilestoneIcon(milestone, milaNex),
                    isMilaNexOverflow = isMilaNexOverflow
                )
            }
        }
    }
}

@Composable
fun MilestoneList(
    milestones: List<TierMilestone>,
    milaNex: Int,
    currentTier: TierType,
    refreshKey: Int = 0
) {
    // activeIndex is the last milestone whose value is at most milaNex, searched from the
    // end; it stays -1 when every milestone is above the points or the list is empty. Example:
    // values 0, 300, 600 with 450 points give activeIndex 1.
    var activeIndex = -1
    // index runs one ahead of the reversed element's position. Example: with 3 milestones the
    // first element checked is at position 2 while index is 3, so a match gives activeIndex 2.
    var index = milestones.size
    for (milestone in milestones.asReversed()) {
        val milestoneValue = milestone.value.toIntOrNull() ?: 0
        if (milestoneValue <= milaNex) {
            activeIndex = index - 1
            break
        }
        index--
    }

    // A new refreshKey recreates the list and scroll state
    key(refreshKey) {
        // didScroll is handed down as MutableState so the content can both read it for the overlay
        // and set it when scrolling starts.
        val listState = rememberLazyListState()
        val didScroll = remember { mutableStateOf(false) }

        MilestoneListContent(milestones, milaNex, currentTier, activeIndex, listState, didScroll)
    }
}
