/*
 * Renders a profile travel-benefits section: up to three titled accordion groups, each a
 * three-column grid of icon-and-text cells, with an optional header above and an optional info bar
 * below. TravelBenefitsSection builds the groups once per travelBenefits value through
 * createTravelBenefitGroup, which drops any group without items or title, then passes them to
 * LumiAccordionView, whose item content draws TravelBenefitGrid and in turn TravelBenefitCell.
 * When a group is expanded, its tagging key is mapped by getBenefitStringsForKey to a tracking
 * name list, which is sent with the analytics prefix appended. The accordion index reported on
 * expansion is looked up in the same groups list, so that list and the accordion items must stay
 * in the same order.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.benefits

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jallenex.cxmobile.lrp.utils.AdobeTaggingTracker
import com.jallenex.cxmobile.lrp.utils.trackClick
import com.jallenex.cxmobile.lrp_profile_aos.extension.stripHtmlTags
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiAccordion.LumiAccordionView
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.utility.TextAutoSize
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextPositioning
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import app.dependencies.LocalAppDependencies
import app.ui.theme.AppFonts
import rewards.voucher.KeyBenefitItem2
import rewards.voucher.OneworldBannerItem
import rewards.voucher.TravelBenefitsSection as TravelBenefits
import app.member.tracking.MemberTrackingKeys

/**
 * Cells per grid row; also decides how many spacers pad a short last row in TravelBenefitGrid.
 */
private const val GRID_COLUMN_COUNT = 3
/**
 * The badge is a non-square box, width first, as passed to Modifier.size in OneworldInfoBar.
 */
private val ONEWORLD_BADGE_WIDTH = 13.dp
private val ONEWORLD_BADGE_HEIGHT = 20.dp
/**
 * Fixed style for the info bar text, used in place of a DesignSystem typography token.
 */
private val ONEWORLD_TEXT_STYLE = TextStyle(
    fontFamily = AppFonts.cathaySans,
    fontSize = 14.sp,
    lineHeight = 22.sp
)

/**
 * Shows nothing at all, not even the header or the info bar, when every group is dropped;
 * otherwise it lays out header, accordion and banner in a column spaced by the space16 token.
 */
@Composable
fun TravelBenefitsSection(
    travelBenefits: TravelBenefits,
    oneworldBanner: OneworldBannerItem?,
    analyticsPrefix: String,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val taggingContext = LocalAppDependencies.current.baseTaggingContext
    // Keyed on travelBenefits, so the group list is rebuilt only when that value changes;
    // listOfNotNull removes rejected groups while keeping the fixed order when you book, before
    // you fly, during your journey. Example: if beforeYouFly is empty, the list holds two groups,
    // and accordion index 1 then means duringYourJourney.
    val groups = remember(travelBenefits) {
        listOfNotNull(
            createTravelBenefitGroup(
                taggingKey = "profile.membershipBenefits.travelBenefits.whenYouBook.header",
                title = travelBenefits.whenYouBookHeader,
                items = travelBenefits.whenYouBook
            ),
            createTravelBenefitGroup(
                taggingKey = "profile.membershipBenefits.travelBenefits.beforeYouFly.header",
                title = travelBenefits.beforeYouFlyHeader,
                items = travelBenefits.beforeYouFly
            ),
            createTravelBenefitGroup(
                taggingKey = "profile.membershipBenefits.travelBenefits.duringYourJourney.header",
                title = travelBenefits.duringYourJourneyHeader,
                items = travelBenefits.duringYourJourney
            )
        )
    }

    // Empty means none of the three groups had both items and a non-blank title.
    if (groups.isEmpty()) return

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(space = DesignSystem.spacings.space16),
        horizontalAlignment = Alignment.Start
    ) {
        // A blank header is skipped rather than rendered as an empty text child that would still
        // add a spacing gap.
        if (travelBenefits.header.isNotBlank()) {
            LumiTextView.BasicFormatted(
                text = travelBenefits.header,
                visuals = TextVisuals(color = DesignSystem.colors.contentNeutralPrimary),
                style = DesignSystem.typography.header3,
                modifier = Modifier.padding(horizontal = DesignSystem.spacings.space16)
            )
        }
        // Each accordion item uses the group's tagging key as its key; content padding is off
        // because TravelBenefitGrid applies its own padding.
        LumiAccordionView(
            modifier = Modifier.fillMaxWidth(),
            variant = LumiAccordionView.Variant.TextFocused,
            config = LumiAccordionView.DividerConfig(true, true),
            onExpansionChanged = { index, expanded ->
                // Only expanding a group is tracked
                if (expanded) {
                    // getOrNull guards an index outside the list, and a key unknown to
                    // getBenefitStringsForKey yields null; either way no event is sent.
                    val baseTracking = groups.getOrNull(index)?.key?.let(::getBenefitStringsForKey)
                    if (baseTracking != null) {
                        // baseTracking is a List<String>, so adding analyticsPrefix appends it as
                        // a last element rather than joining text; a new tracker is built from the
                        // current context on each tracked expansion.
                        AdobeTaggingTracker(context).trackClick(
                            taggingContext = taggingContext,
                            name = baseTracking + analyticsPrefix
                        )
                    }
                }
            },
            list = groups.map { group ->
                LumiAccordionView.Item(
                    title = LumiTextView.Plain.Params(
                        text = group.title,
                        visuals = TextVisuals(color = DesignSystem.colors.contentNeutralPrimary),
                        style = DesignSystem.typography.title2
                    ),
                    key = group.key,
                    hasContentPadding = false,
                    content = { _ -> TravelBenefitGrid(items = group.items) }
                )
            }
        )
        // The info bar appears only when a banner is supplied and, because of the early return
        // above, only when at least one group exists.
        oneworldBanner?.let { banner ->
            OneworldInfoBar(
                modifier = Modifier.padding(horizontal = DesignSystem.spacings.space16),
                banner = banner
            )
        }
    }
}

/**
 * Returns null when items is empty or title is blank, so no group shows an empty header or an
 * empty grid; for example a title of spaces with three items gives null.
 */
fun createTravelBenefitGroup(
    taggingKey: String,
    title: String,
    items: List<KeyBenefitItem2>
): TravelAccordionGroup? {
    if (items.isEmpty()) return null
    // Shadows the parameter; ifBlank returns null from the whole function on a blank title, else
    // yields the title unchanged.
    val title = title.ifBlank { return null }
    return TravelAccordionGroup(key = taggingKey, title = title, items = items)
}

/**
 * Maps each of the three tagging keys used in TravelBenefitsSection to its tracking name list; any
 * other key gives null, so these literals must match those passed to createTravelBenefitGroup.
 */
fun getBenefitStringsForKey(key: String): List<String>? = when (key) {
    "profile.membershipBenefits.travelBenefits.whenYouBook.header" ->
        MemberTrackingKeys.travelBenefitsWhenYouBookExpandBtnClick
    "profile.membershipBenefits.travelBenefits.duringYourJourney.header" ->
        MemberTrackingKeys.travelBenefitsDuringYourJourneyExpandBtnClick
    "profile.membershipBenefits.travelBenefits.beforeYouFly.header" ->
        MemberTrackingKeys.travelBenefitsBeforeYouFlyExpandBtnClick
    else -> null
}

/**
 * Splits items into rows of three; for example, five items give rows of three and two, and the
 * second row gets one spacer so that all cells share the width equally.
 */
@Composable
fun TravelBenefitGrid(items: List<KeyBenefitItem2>) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = DesignSystem.spacings.space16,
                top = DesignSystem.spacings.space4,
                end = DesignSystem.spacings.space16,
                bottom = DesignSystem.spacings.space16
            ),
        verticalArrangement = Arrangement.spacedBy(space = DesignSystem.spacings.space16),
        horizontalAlignment = Alignment.Start
    ) {
        items.chunked(GRID_COLUMN_COUNT).forEach { row ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(space = DesignSystem.spacings.space16),
                verticalAlignment = Alignment.Top
            ) {
                row.forEach { benefit ->
                    TravelBenefitCell(benefit = benefit, modifier = Modifier.weight(1f))
                }
                // Fill the rest of a short row so every cell keeps the same width
                repeat(GRID_COLUMN_COUNT - row.size) {
                    // Each spacer takes the same weight as a cell, so a lone item in the last row
                    // takes one third of the width, not all of it.
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}

/**
 * Stacks an icon above centered text; the text becomes the cell's content description, and the
 * icon passes null so that it adds no separate description.
 */
@Composable
fun TravelBenefitCell(
    benefit: KeyBenefitItem2,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.semantics { contentDescription = benefit.text.stripHtmlTags() },
        verticalArrangement = Arrangement.spacedBy(space = DesignSystem.spacings.space4),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = benefit.iconRes),
            contentDescription = null,
            modifier = Modifier.size(DesignSystem.spacings.space32)
        )
        // Unlimited lines, visible overflow and disabled auto-size make long text wrap to its full
        // height instead of shrinking or being cut; rows align to the top, so cells of unequal
        // height line up at their tops.
        LumiTextView.BasicFormatted(
            text = benefit.text,
            modifier = Modifier.fillMaxWidth(),
            visuals = TextVisuals(color = DesignSystem.colors.overlayPrimary),
            positioning = TextPositioning(TextAlign.Center),
            constraints = TextConstraints(maxLines = Int.MAX_VALUE, overflow = TextOverflow.Visible),
            autoSize = TextAutoSize.Disabled,
            style = DesignSystem.typography.subtitle2
        )
    }
}

/**
 * Draws a rounded light-gray bar with the badge at the top left and the banner text beside it; the
 * whole row takes the text as its content description.
 */
@Composable
fun OneworldInfoBar(banner: OneworldBannerItem, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = DesignSystem.colors.backgroundNeutralLightgray,
                shape = RoundedCornerShape(DesignSystem.spacings.space8)
            )
            .padding(
                horizontal = DesignSystem.spacings.space16,
                vertical = DesignSystem.spacings.space12
            )
            .semantics { contentDescription = banner.text.stripHtmlTags() },
        horizontalArrangement = Arrangement.spacedBy(space = DesignSystem.spacings.space8),
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(id = banner.iconRes),
            contentDescription = null,
            modifier = Modifier.size(ONEWORLD_BADGE_WIDTH, ONEWORLD_BADGE_HEIGHT)
        )
        // Weight 1f gives the text whatever width is left after the badge and the space8 gap, so
        // it wraps beside the badge.
        LumiTextView.BasicFormatted(
            text = banner.text,
            modifier = Modifier.weight(1f),
            visuals = TextVisuals(color = DesignSystem.colors.contentNeutralPrimary),
            style = ONEWORLD_TEXT_STYLE
        )
    }
}
