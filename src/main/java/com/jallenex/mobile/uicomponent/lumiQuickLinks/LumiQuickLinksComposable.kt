package com.jallenex.mobile.uicomponent.lumiQuickLinks

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiBadge.LumiBadgeView
import com.jallenex.mobile.uicomponent.lumiGraphic.InternalLumiGraphicView
import com.jallenex.mobile.uicomponent.lumiGrid.LumiGridSystem
import com.jallenex.mobile.uicomponent.lumiGrid.toDp
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.Plain
import com.jallenex.mobile.uicomponent.utility.TagFormatting
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextHtmlFormatting
import com.jallenex.mobile.uicomponent.utility.TextPositioning
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import com.jallenex.mobile.uicomponent.utility.shadow

/**
 * Renders a grid of quick‑link shortcuts, each an icon container with optional badge/tag and title/supporting text.
 *
 * Use this to present tappable shortcuts
 *
 * @param modifier Modifier applied to the outer vertical list container.
 * @param size Layout size variant; Normal shows 4 links per row, any other size 3.
 * @param list Params describing each quick link item; split into rows of up to the per-row maximum.
 * @param onItemSelected Optional callback invoked with the selected item index when a link is pressed.
 */
@Composable
internal fun LumiQuickLinks(
    modifier: Modifier = Modifier,
    size: LumiQuickLinks.PhoneSize = LumiQuickLinks.PhoneSize.Normal,
    list: List<LumiQuickLinks.Params>,
    onItemSelected: ((Index: Int) -> Unit)? = null
) {
    // Nothing is drawn for an empty list, so no padded empty Column takes space.
    if (list.isEmpty()) return



    val maxLinksPerRow = if (size == LumiQuickLinks.PhoneSize.Normal) 4 else 3

    val lumiTheme = DesignSystem
    val defaultPadding = lumiTheme.spacings.space16
    // Normal size allows one grid column per item; the smaller variant adds two gutters because it
    // fits only 3 items per row.
    val boxBorderWidth = (
        if (size == LumiQuickLinks.PhoneSize.Normal) LumiGridSystem.getColumns(1)
        else LumiGridSystem.getColumns(1).plus(LumiGridSystem.getGutters(2))
    ).toDp()
    val spacingBetweenBoxes = defaultPadding

    Column(
        modifier
            .fillMaxWidth()
            .padding(horizontal = defaultPadding),

        verticalArrangement = Arrangement.spacedBy(space = spacingBetweenBoxes),
        horizontalAlignment = Alignment.Start
    ) {

        // Chunking is recomputed only when the list or the per-row count changes.
        val rows = remember(list, maxLinksPerRow) { list.chunked(maxLinksPerRow) }
        rows.forEachIndexed { rowIndex, rowItems ->
            Row(
                Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(space = spacingBetweenBoxes),
                verticalAlignment = Alignment.Top
            ) {

                rowItems.forEachIndexed { idx, item ->
                    // Index of the item within the full list, not within its row
                    val itemIndex = rowIndex * maxLinksPerRow + idx
                    // Keying on both item and position keeps each item's remembered click lambda
                    // and interaction source tied to that slot when the list changes.
                    key(item, itemIndex) {
                        QuickLinkItem(
                            modifier = Modifier
                                .weight(1f, fill = false)
                                .widthIn(max = boxBorderWidth),
                            params = item,
                            index = itemIndex,
                            onItemSelected = onItemSelected
                        )
                    }
                }

                // Only the last row can be short; e.g. 6 items at 4 per row leave 2 empty slots
                // there, and full rows get no spacers.
                val remainingSlots = maxLinksPerRow - rowItems.size

                repeat(remainingSlots) {
                    // Weighted spacers take the empty slots so a short last row keeps the same
                    // column positions as full rows instead of spreading its items out.
                    Spacer(modifier = Modifier.weight(1f))
                }

            }
        }
    }
}

/**
 * Creates a single quick‑link item composed of a graphic container (icon with optional badge/tag),
 * an optional title, and an optional supporting text line.
 *
 * @param modifier External modifier for sizing and layout of the item (e.g., a weight/width applied by parent).
 * @param params Data describing the icon, texts, colors, badges, tags, and container styling.
 * @param index Zero-based index of the item within the full list; passed to onItemSelected.
 * @param onItemSelected Optional click handler that receives the item index.
 */
@Composable
private fun QuickLinkItem(
    modifier: Modifier = Modifier,
    params: LumiQuickLinks.Params,
    index: Int,
    onItemSelected: ((Index: Int) -> Unit)?
) {
    // Remembered so the clickable modifier gets a stable lambda across recompositions; it is null
    // when no callback is given.
    val onClick = remember(index, onItemSelected) {
        onItemSelected?.let {
            { it(index) }
        }
    }

    // Without a callback the item is not clickable at all, so it gets no click semantics or
    // pointer handling.
    val clickModifier = onClick?.let {
        Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = it
        )
    } ?: Modifier

    Column(
        modifier = modifier.then(clickModifier),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        GraphicContainer(params)

        // Title and supporting text are left out when null or empty, so no padding or empty line
        // is added.
        if (!params.title.isNullOrEmpty()) {
            LumiTextView.BasicFormatted(
                modifier = Modifier.fillMaxWidth().padding(top = DesignSystem.spacings.space4),
                text = params.title,
                visuals = TextVisuals(color = params.titleColor, fontWeight = FontWeight.Medium),
                positioning = TextPositioning(textAlign = TextAlign.Center),
                constraints = TextConstraints(maxLines = params.titleMaxLines, overflow = TextOverflow.Ellipsis),
                htmlFormatting = TextHtmlFormatting(TagFormatting.Ignored),
                style = DesignSystem.typography.subtitle2
            )
        }

        if (!params.supportingText.isNullOrEmpty()) {
            LumiTextView.Plain(
                modifier = Modifier.fillMaxWidth(),
                text = params.supportingText,
                visuals = TextVisuals(color = params.supportingTextColor, fontWeight = FontWeight.Medium),
                positioning = TextPositioning(textAlign = TextAlign.Center),
                constraints = TextConstraints(maxLines = 1, overflow = TextOverflow.Ellipsis),
                style = DesignSystem.typography.subtitle3
            )
        }
    }
}


/**
 * Renders a rounded container for a quick‑link item that hosts the graphic icon and optional badge/tag.
 *
 * @param params Quick link data containing icon, badge parameters, tag parameters, colors, and container visibility.
 */
@Composable
private fun GraphicContainer(
    params: LumiQuickLinks.Params
) {
    val theme = DesignSystem
    val containerShape = RoundedCornerShape(theme.radii.radius8)
    // A fully transparent container colour is treated the same as showContainer = false: no fill
    // and no shadow.
    val emptyHighlight = params.containerColor.alpha == 0f || !params.showContainer

    // Compositing over the neutral white background makes a translucent container colour opaque,
    // so the shadow does not show through the fill.
    val containerColor = remember(emptyHighlight, params.containerColor) {
        when {
            emptyHighlight -> Color.Transparent
            else -> params.containerColor.compositeOver(theme.colors.backgroundNeutralWhite)
        }
    }

    // Fixed 64dp height keeps every container the same size whatever the icon or tag, so titles
    // line up across a row.
    val boxModifier: Modifier = Modifier.fillMaxWidth().height(64.dp)

    Box(
        modifier = boxModifier
            .then(if (!emptyHighlight) Modifier.shadow(theme.shadows.medium, containerShape, false) else Modifier)
            .background(color = containerColor, shape = containerShape)
            .clip(containerShape),
        contentAlignment = Alignment.Center
    ) {
        GraphicWithBadge(params.icon, params.badgeParams,)

        // Drawn after the graphic so the tag strip sits on top of the icon at the bottom of the
        // container, clipped to its rounded corners.
        HighlightContent(params = params.tagParams)
    }
}

@Composable
private fun GraphicWithBadge(
    icon: Graphic,
    badgeParams: LumiBadgeView.Params?,

) {
    LumiBadgeView.Mount(content = {
        Graphic(icon)
    }, params = badgeParams, )
}

@Composable
private fun Graphic(
    graphic: Graphic,
) {
    InternalLumiGraphicView(
        graphic = graphic,
        modifier = Modifier.size(32.dp),
        placeholder = {},
        failure = {}
    )
}

@Composable
private fun BoxScope.HighlightContent(params: LumiQuickLinks.TagParams?) {
    params?.let {
        val theme = DesignSystem

        Box(
            modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().height(22.dp)
                .background(it.backgroundColor),
            contentAlignment = Alignment.Center
        ) {
            LumiTextView.Plain(
                modifier = Modifier.fillMaxWidth().padding(horizontal = theme.spacings.space4),
                text = it.text, visuals = TextVisuals(color = it.textColor),
                style = theme.typography.subtitle3,
                positioning = TextPositioning(textAlign = TextAlign.Center),
                constraints = TextConstraints(
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            )
        }


    }
}
