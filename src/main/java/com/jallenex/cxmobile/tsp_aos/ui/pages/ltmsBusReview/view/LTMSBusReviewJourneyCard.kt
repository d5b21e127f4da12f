/*
 * Renders the itinerary card of the bus review page: a titled card that lists each JourneyState. A
 * bus leg is drawn either as a placeholder row or as full route details with edit and delete
 * controls, and a flight leg is drawn as read-only route and time lines. journeyCard wraps
 * journeyCardContent, which picks a renderer by the concrete state type. Both leg renderers share
 * journeyRouteText for the origin-icon-destination line and journeyMetaRow for the wrapping line
 * of date, time and company groups. Bus callbacks receive the BusDirection read from the leg's
 * bound field. The meta helpers share the padding-free, centred line-height styles declared at the
 * top, so text and dividers line up at one height.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusReview.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.BusDirection
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.tsp.R
import app.raltevex.busreview.BusJourneyState
import app.raltevex.busreview.FlightJourneyState
import app.raltevex.busreview.JourneyState
import localization.stringResource
import modifiers.cardShadow
import modifiers.clickableArea
import theme.AppTheme

/**
 * Serves both as the inline content key and as the alternate text given to appendInlineContent.
 * The key must match the map in journeyRouteText or the icon is not drawn.
 */
private const val JOURNEY_ROUTE_ICON_INLINE_ID = "journeyRouteIcon"
/**
 * Centres glyphs within the line height and keeps the full line height at top and bottom, so text
 * sits in the middle of the fixed-height slots of the meta line.
 */
private val centeredMetaLineHeightStyle = LineHeightStyle(
    alignment = LineHeightStyle.Alignment.Center,
    trim = LineHeightStyle.Trim.None
)
/**
 * Drops Android's extra font padding so the measured text height matches the line height, which
 * the vertical centring in journeyMetaText relies on.
 */
private val noMetaFontPaddingStyle = PlatformTextStyle(includeFontPadding = false)

/**
 * Public entry point; the card supplies only the shape, the white background and the shadow, and
 * all layout lives in journeyCardContent.
 */
@Composable
fun journeyCard(
    journeyState: List<JourneyState>,
    onSelection: (BusDirection) -> Unit,
    onEdit: (BusDirection) -> Unit,
    onDelete: (BusDirection) -> Unit,
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .cardShadow(),
        shape = RoundedCornerShape(DesignSystem.radii.radius8),
        colors = CardDefaults.cardColors(
            containerColor = DesignSystem.colors.backgroundNeutralWhite
        ),
    ) {
        journeyCardContent(
            journeyState = journeyState,
            onSelection = onSelection,
            onEdit = onEdit,
            onDelete = onDelete
        )
    }
}

@Composable
private fun journeyCardContent(
    journeyState: List<JourneyState>,
    onSelection: (BusDirection) -> Unit,
    onEdit: (BusDirection) -> Unit,
    onDelete: (BusDirection) -> Unit,
) {
    val spacings = DesignSystem.spacings
    Column(
        modifier = Modifier
            .padding(
                start = spacings.space16,
                top = spacings.space8,
                end = spacings.space16,
                bottom = spacings.space24
            ),
    ) {
        Text(
            text = stringResource("tsp.mobile.busReviewPage.itinerary.title"),
            style = DesignSystem.typography.title2.copy(
                color = DesignSystem.colors.contentNeutralPrimary,
                fontWeight = FontWeight.Bold
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = spacings.space12)
        )
        // Separation is split across two checks so that none appears above the first leg or below
        // the last. With three legs the order is leg0, gap, divider, gap, leg1, gap, divider, gap,
        // leg2.
        journeyState.forEachIndexed { index, journey ->
            if (index > 0) {
                HorizontalDivider(color = DesignSystem.colors.dividerSecondary)
                Spacer(modifier = Modifier.height(spacings.space16))
            }
            // The bus lambdas forward the already smart-cast journey, while flight legs get no
            // callbacks and therefore show no controls.
            when (journey) {
                is BusJourneyState -> busJourneyContent(
                    journeyState = journey,
                    onAdd = { invokeBusSelection(onSelection, journey) },
                    onEdit = { invokeBusEdit(onEdit, journey) },
                    onDelete = { invokeBusDelete(onDelete, journey) }
                )

                is FlightJourneyState -> flightJourneyContent(journey)
            }
            if (index < journeyState.lastIndex) {
                Spacer(modifier = Modifier.height(spacings.space16))
            }
        }
    }
}

/**
 * Draws one bus leg in one of two forms chosen by isPlaceholderBlank. While it is false, the
 * placeholder text shows with an optional add icon. Once it is true, the route, the meta line, and
 * the edit and delete icons gated by canEdit and canDelete show instead.
 */
@Composable
fun busJourneyContent(
    journeyState: BusJourneyState,
    onAdd: () -> Unit,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
) {
    val spacings = DesignSystem.spacings

    if (!journeyState.isPlaceholderBlank) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(spacings.space8),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text all the width left after the 24 dp icon, keeping the icon
            // at the row's end; a null placeholderText shows as empty text.
            Text(
                text = journeyState.placeholderText.orEmpty(),
                style = DesignSystem.typography.body2.copy(
                    color = DesignSystem.colors.contentNeutralSecondaryDarkgray
                ),
                modifier = Modifier
                    .weight(1f)
            )
            if (journeyState.showAddButton) {
                Icon(
                    imageVector = Icons.Default.Add,
                    contentDescription = stringResource("tsp.mobile.busReviewPage.addButton"),
                    modifier = Modifier
                        .size(24.dp)
                        .clickableArea(onClick = { onAdd() }),
                    tint = DesignSystem.colors.contentNeutralPrimary
                )
            }
        }
    } else {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(spacings.space8),
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(spacings.space2),
            ) {
                // Bus legs draw their drawable untinted, since flipIcon keeps its false default.
                journeyRouteText(
                    origin = journeyState.origin,
                    destination = journeyState.destination,
                    iconRes = R.drawable.ic_flight_card_bus,
                )
                // For bus legs the company name leads the line, the date with its day difference
                // follows, and timeDisplay trails after a divider. The style passed here lacks the
                // padding and line-height settings, but journeyMetaText merges them in regardless.
                journeyMetaRow(
                    title = journeyState.companyName.orEmpty(),
                    value = journeyState.dateDisplay,
                    extra = journeyState.arrivalTimeDayDiff,
                    trailing = journeyState.timeDisplay,
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 20.dp),
                    textStyle = DesignSystem.typography.subtitle1.copy(
                        color = DesignSystem.colors.contentNeutralSecondaryDarkgray
                    ),
                    spacing = 20.dp
                )
            }
            // Each icon is a 24 dp tap target, and the icons sit 24 dp apart.
            Row(
                horizontalArrangement = Arrangement.spacedBy(spacings.space24),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (journeyState.canEdit) {
                    Box(
                        modifier = Modifier
                            .size(24.dp)
                            .clickableArea(onClick = { onEdit() })
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_edit),
                            contentDescription = stringResource("tsp.mobile.accessibility.common.edit"),
                        )
                    }
                }
                if (journeyState.canDelete) {
                    Box(
                        modifier = Modifier
                            .size(24.dp)
                            .clickableArea(onClick = { onDelete() })
                    ) {
                        // The tint forces the delete icon to the primary content colour, whatever
                        // colours the drawable holds.
                        Image(
                            painter = painterResource(R.drawable.ic_bookmark_flight_list_expired_remove_all),
                            contentDescription = stringResource("tsp.mobile.busReviewPage.deleteButton"),
                            colorFilter = ColorFilter.tint(DesignSystem.colors.contentNeutralPrimary)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Read-only flight leg: the date leads the meta line, the time follows with its day difference,
 * and no trailing group is shown.
 */
@Composable
fun flightJourneyContent(journeyState: FlightJourneyState) {
    val spacings = DesignSystem.spacings

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(spacings.space2),
    ) {
        // flipIcon = true here only switches on the primary-colour tint in
        // journeyRouteIconContent; no mirroring is applied.
        journeyRouteText(
            origin = journeyState.origin,
            destination = journeyState.destination,
            iconRes = R.drawable.ic_flight,
            flipIcon = true,
            spacing = 20.dp
        )
        journeyMetaRow(
            title = journeyState.dateDisplay,
            value = journeyState.timeDisplay,
            extra = journeyState.arrivalTimeDayDiff,
            trailing = null,
            spacing = 20.dp
        )
    }
}

/**
 * Lays out up to three groups in a FlowRow, so on narrow widths later groups wrap to a new line
 * rather than being cut. Dividers go only between groups: after the title when value is non-blank,
 * and before a non-blank trailing. For example, title "Bus Co", value "12 Mar", extra "+1" and
 * trailing "09:30" give Bus Co | 12 Mar+1 | 09:30. With value blank the same input gives Bus Co |
 * 09:30, still with one divider.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun journeyMetaRow(
    title: String,
    value: String,
    extra: String,
    trailing: String?,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = DesignSystem.typography.subtitle1.copy(
        color = DesignSystem.colors.contentNeutralSecondaryDarkgray,
        platformStyle = noMetaFontPaddingStyle,
        lineHeightStyle = centeredMetaLineHeightStyle
    ),
    spacing: Dp? = null,
) {
    // When spacing is given it sets a minimum height, and each group is fixed to that height, so
    // wrapped lines stack with no gap between them.
    FlowRow(
        modifier = modifier
            .fillMaxWidth()
            .then(spacing?.let { Modifier.heightIn(min = it) } ?: Modifier),
        horizontalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space8, Alignment.Start),
        verticalArrangement = Arrangement.spacedBy(0.dp),
    ) {
        journeyMetaGroup(
            value = title,
            showDividerAfter = !value.isBlank(),
            textStyle = textStyle,
            spacing = spacing,
        )

        if (!value.isBlank()) {
            journeyTimeRow(
                start = value,
                end = extra,
                textStyle = textStyle,
                spacing = spacing,
            )
        }
        // A null, empty or whitespace-only trailing string adds no group and no divider.
        trailing?.takeIf { !it.isBlank() }?.let {
            journeyMetaGroup(
                value = it,
                showDividerBefore = true,
                textStyle = textStyle,
                spacing = spacing,
            )
        }
    }
}

/**
 * The dividers sit inside the same Row as the text, so when the FlowRow wraps, a divider moves
 * with its text instead of starting a line on its own.
 */
@Composable
fun journeyMetaGroup(
    value: String,
    showDividerBefore: Boolean = false,
    showDividerAfter: Boolean = false,
    textStyle: TextStyle,
    spacing: Dp?,
) {
    // With spacing null the row sizes to its content; with a value, every group is exactly that
    // tall.
    Row(
        modifier = spacing?.let { Modifier.height(it) } ?: Modifier,
        horizontalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space8),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (showDividerBefore) {
            journeyMetaDivider()
        }
        journeyMetaText(
            value = value,
            textStyle = textStyle,
            spacing = spacing,
        )
        if (showDividerAfter) {
            journeyMetaDivider()
        }
    }
}

@Composable
fun journeyMetaText(
    value: String,
    textStyle: TextStyle,
    spacing: Dp?,
) {
    // merge lets these two settings override whatever the caller's style set, so every meta text
    // is padding-free and centred, whichever style it was given.
    val mergedStyle = textStyle.merge(
        TextStyle(
            platformStyle = noMetaFontPaddingStyle,
            lineHeightStyle = centeredMetaLineHeightStyle
        )
    )
    // The fixed height plus wrapContentHeight centres the single line inside its slot. Visible
    // overflow means text wider than the space is drawn past its bounds instead of being
    // ellipsized.
    Text(
        text = value,
        modifier = Modifier
            .then(spacing?.let { Modifier.height(it) } ?: Modifier)
            .wrapContentHeight(Alignment.CenterVertically),
        overflow = TextOverflow.Visible,
        maxLines = 1,
        style = mergedStyle
    )
}

/**
 * Builds one annotated string of origin, icon placeholder and destination, so the icon flows with
 * the text and long names wrap onto further lines. maxLines is unlimited, and spacing only sets a
 * minimum height. fontSize overrides the subtitle1 size and is 14 sp unless a caller passes
 * another value.
 */
@Composable
fun journeyRouteText(
    origin: String,
    destination: String,
    iconRes: Int,
    flipIcon: Boolean = false,
    spacing: Dp? = null,
    fontSize: TextUnit = 14.sp,
) {
    // The route icon is rendered inline between origin and destination.
    val inlineContent = mapOf(
        JOURNEY_ROUTE_ICON_INLINE_ID to InlineTextContent(
            placeholder = Placeholder(
                width = 20.sp,
                height = 16.sp,
                placeholderVerticalAlign = PlaceholderVerticalAlign.Center
            )
        ) {
            // The placeholder is sized in sp, so it grows with the user's font scale while the 16
            // dp image inside it does not; journeyRouteIconContent centres the image in whatever
            // width results.
            journeyRouteIconContent(
                iconRes = iconRes,
                flipIcon = flipIcon,
            )
        }
    )
    val departureText = buildAnnotatedString {
        append(origin)
        // The second argument is the alternate text Compose keeps in the string for the icon, and
        // here it is the same id.
        appendInlineContent(JOURNEY_ROUTE_ICON_INLINE_ID, JOURNEY_ROUTE_ICON_INLINE_ID)
        append(destination)
    }
    Text(
        text = departureText,
        style = DesignSystem.typography.subtitle1.copy(
            color = DesignSystem.colors.contentNeutralPrimary,
            fontSize = fontSize,
            fontWeight = FontWeight.Bold
        ),
        inlineContent = inlineContent,
        modifier = Modifier
            .fillMaxWidth()
            .then(spacing?.let { Modifier.heightIn(min = it) } ?: Modifier),
        overflow = TextOverflow.Visible,
        maxLines = Int.MAX_VALUE
    )
}

/**
 * fillMaxWidth fills the placeholder's 20 sp width so the 16 dp image is centred in it. The image
 * has no content description, so screen readers read only the place names around it.
 */
@Composable
private fun journeyRouteIconContent(
    iconRes: Int,
    flipIcon: Boolean,
) {
    val painter = painterResource(iconRes)

    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // The tint is applied only when flipIcon is true; otherwise the drawable's own colours
        // show.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .size(16.dp),
            colorFilter = if (flipIcon) ColorFilter.tint(DesignSystem.colors.contentNeutralPrimary) else null
        )
    }
}

/**
 * Places the day difference after the start time, top-aligned and in the smaller caption style so
 * it sits raised like a superscript. The check is isNotEmpty, unlike the isBlank checks in
 * journeyMetaRow, so a whitespace-only end still adds a Text.
 */
@Composable
fun journeyTimeRow(
    start: String,
    end: String,
    textStyle: TextStyle,
    spacing: Dp? = null,
) {
    Row {
        journeyMetaText(
            value = start,
            textStyle = textStyle,
            spacing = spacing,
        )
        if (end.isNotEmpty()) {
            Text(
                text = end,
                modifier = Modifier.align(Alignment.Top),
                textAlign = TextAlign.Start,
                style = AppTheme.textStyles.caption.copy(
                    color = DesignSystem.colors.contentNeutralSecondaryDarkgray
                ),
            )
        }
    }
}

/**
 * Draws a 1 by 12 dp vertical line centred in a box at least 20 dp tall, matching the 20 dp height
 * callers pass for the meta text.
 */
@Composable
fun journeyMetaDivider() {
    Box(
        modifier = Modifier
            .heightIn(min = 20.dp),
        contentAlignment = Alignment.Center
    ) {
        Spacer(
            modifier = Modifier
                .width(1.dp)
                .height(12.dp)
                .background(DesignSystem.colors.dividerSecondary)
        )
    }
}

/**
 * Called only from the BusJourneyState branch of journeyCardContent, so the cast holds there; any
 * other state would throw ClassCastException.
 */
private fun invokeBusSelection(onSelection: (BusDirection) -> Unit, journeyState: JourneyState) {
    onSelection((journeyState as BusJourneyState).bound)
}

/**
 * Same cast and forwarding as invokeBusSelection, wired to the edit icon.
 */
private fun invokeBusEdit(onEdit: (BusDirection) -> Unit, journeyState: JourneyState) {
    onEdit((journeyState as BusJourneyState).bound)
}

/**
 * Hands the tapped leg's bound direction to onDelete, wired to the delete icon.
 */
private fun invokeBusDelete(onDelete: (BusDirection) -> Unit, journeyState: JourneyState) {
    onDelete((journeyState as BusJourneyState).bound)
}
