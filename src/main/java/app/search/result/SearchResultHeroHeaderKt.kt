/*
 * Draws the search result hero header as a fixed-height card: a cropped background image under a
 * dark translucent overlay, a back icon, and a content row. The content row is one of three
 * variants: a skeleton while loading, a one-way or return route summary, or a multi-leg summary
 * when the state carries a special flow header. SearchResultHeroHeader holds one piece of state,
 * the route title's line count. The content variants report that count back from text layout
 * through onSelection, and the parent uses it to pick the content's top padding. Every variant
 * ends with the same edit icon, built by HeroHeaderActions.
 */
package app.search.result

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jallenex.cxmobile.tsp_aos.ui.components.ImageLib
import com.jallenex.cxmobile.tsp_aos.ui.components.ImageSource
import com.jallenex.cxmobile.tsp_aos.ui.components.TspTextView
import com.jallenex.cxmobile.tsp_aos.utils.renderMustache
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.tsp.R
import localization.LocalizedStrings
import modifiers.tspClickable
import skeleton.ui.TSPSkeletonLoadingView
import skeleton.ui.TSPSkeletonLoadingViewState
import theme.Theme

/**
 * Both callbacks may be null; the icons are then still drawn but their clicks are disabled. While
 * isLoading is true, only the content row is replaced, so the background image and back icon are
 * still taken from state. The 1f / 13 passed below becomes the BaselineShift multiplier for every
 * normal-weight span in the titles: a fraction of that span's font size, where a positive value
 * raises the text.
 */
@Composable
fun SearchResultHeroHeader(
    modifier: Modifier = Modifier,
    state: SearchResultHeroHeaderState,
    isLoading: Boolean = false,
    onBackClick: (() -> Unit)? = null,
    onEditClick: (() -> Unit)? = null
) {
    // Line count of the route title; a wrapped title moves the content up
    var headerHeight by remember { mutableIntStateOf(1) }
    // The height is fixed at 202dp, and the content's top padding is fixed in dp as well (100dp,
    // or 84dp after a wrap), so changing the height means revisiting those offsets. Only the
    // bottom-start corner is rounded.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .height(202.dp),
        shape = RoundedCornerShape(
            bottomStart = DesignSystem.spacings.space48
        )
    ) {
        // Box stacks its children in call order, so the image and overlay are drawn first, then
        // the back icon, then the content row on top of both.
        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            //Header
            HeroHeaderBackground(
                state.backgroundImage,
            )
            // The back icon is placed at a fixed 60dp from the top, independent of the content's
            // padding.
            HeroHeaderActions(
                painter = painterResource(R.drawable.btn_back),
                contentDescription = LocalizedStrings.getString("tsp.mobile.accessibility.common.backIcon"),
                paddingStart = DesignSystem.spacings.space24,
                paddingTop = 60.dp,
                onClick = onBackClick
            )
            //Content
            HeroHeaderContent(
                modifier = Modifier.padding(
                    start = DesignSystem.spacings.space24,
                    top = if (headerHeight > 1) 84.dp else 100.dp,
                    end = DesignSystem.spacings.space24,
                ),
                state = state,
                isLoading = isLoading,
                toTextBaselineShift = 1f / 13,
                onSelection = { lineCount ->
                    headerHeight = lineCount
                },
                onEditClick = onEditClick
            )
        }
    }
}

/**
 * Shared by the back and edit icons. When onClick is null, tspClickable gets enabled = false, but
 * the Role.Button semantics is still set. Tint Unspecified draws the drawable with its own colors
 * instead of the theme's content color.
 */
@Composable
fun HeroHeaderActions(
    painter: Painter,
    contentDescription: String,
    paddingStart: Dp = 0.dp,
    paddingTop: Dp = 0.dp,
    onClick: (() -> Unit)?
) {
    // Padding comes before size, so the padding lies outside the icon's sized square, and the
    // modifiers after size apply to the icon's own bounds only.
    Icon(
        painter = painter,
        contentDescription = contentDescription,
        modifier = Modifier
            .padding(
                start = paddingStart,
                top = paddingTop
            )
            .size(DesignSystem.spacings.space24)
            .tspClickable(
                enabled = onClick != null,
                onClick = { onClick?.invoke() }
            )
            .semantics { role = Role.Button },
        tint = Color.Unspecified
    )
}

/**
 * Emits two sibling nodes with no container of its own. It relies on the caller's Box to stack the
 * overlay on the image; inside a Column or Row they would be laid out one after the other.
 */
@Composable
fun HeroHeaderBackground(
    backgroundImage: String
) {
    ImageLib(
        source = ImageSource.UrlSource(
            url = backgroundImage
        ),
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        scale = ContentScale.Crop
    )
    // copy(alpha = 0.7f) replaces the theme color's alpha, so the overlay covers the image at 70%
    // opacity whatever alpha the resource has.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = colorResource(Theme.colors.colorOverlay).copy(alpha = 0.7f)
            )
    )
}

@Composable
fun HeroHeaderContent(
    modifier: Modifier,
    state: SearchResultHeroHeaderState,
    isLoading: Boolean,
    toTextBaselineShift: Float,
    onSelection: (Int) -> Unit,
    onEditClick: (() -> Unit)?
) {
    // Branch order matters: isLoading wins even when specialFlowHeader is set. The loading branch
    // gets no onSelection, so the parent keeps the last line count reported before loading began.
    when {
        isLoading -> {
            LoadingHeroHeaderContent(
                modifier = modifier,
                onEditClick = onEditClick
            )
        }
        // A non-null specialFlowHeader switches to the multi-leg layout; otherwise the normal
        // one-way or return layout is used.
        state.specialFlowHeader != null -> {
            SpecialFlowHeroHeaderContent(
                modifier = modifier,
                state = state,
                toTextBaselineShift = toTextBaselineShift,
                onSelection = onSelection,
                onEditClick = onEditClick
            )
        }
        else -> {
            NormalFlowHeroHeaderContent(
                modifier = modifier,
                state = state,
                toTextBaselineShift = toTextBaselineShift,
                onSelection = onSelection,
                onEditClick = onEditClick
            )
        }
    }
}

/**
 * Keeps the same Row, weighted Column and trailing edit icon as the other variants, so the edit
 * icon stays in place when loading ends.
 */
@Composable
fun LoadingHeroHeaderContent(
    modifier: Modifier,
    onEditClick: (() -> Unit)?
) {
    // The weighted Column takes all the space left after the icon, so SpaceBetween has nothing
    // left to spread. Alignment.Bottom lines the icon up with the bottom of the text column.
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom
    ) {
        Column(
            modifier = Modifier
                .padding(start = 4.dp)
                .weight(1f)
        ) {
            SearchResultHeroHeaderSkeletonLoading()
        }
        HeroHeaderActions(
            painter = painterResource(R.drawable.ic_edit_white),
            contentDescription = LocalizedStrings.getString("tsp.mobile.accessibility.common.edit"),
            onClick = onEditClick
        )
    }
}

/**
 * Shows three lines: a trip-type label, the route title and the date text, followed by the edit
 * icon.
 */
@Composable
fun NormalFlowHeroHeaderContent(
    modifier: Modifier,
    state: SearchResultHeroHeaderState,
    toTextBaselineShift: Float,
    onSelection: (Int) -> Unit,
    onEditClick: (() -> Unit)?
) {
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom
    ) {
        Column(
            modifier = Modifier
                .padding(start = 4.dp)
                .weight(1f)
        ) {
            Text(
                text = if (state.isOneWay) {
                    LocalizedStrings.getString("tsp.mobile.searchResultPage.oneWayText")
                }
                else LocalizedStrings.getString("tsp.mobile.searchResultPage.returnText"),
                style = Theme.typography.labelMedium.copy(
                    color = colorResource(Theme.colors.colorPureWhite),
                    lineHeight = 22.sp
                )
            )
            // The title is bold titleSmall capped at two lines with an ellipsis, so the line count
            // it reports is 1 or 2. Example: a long origin and destination that wrap report 2, and
            // the parent sets the top padding to 84dp; a title that fits reports 1, giving 100dp.
            // The start and end padding stay the same, so the available width, and with it the
            // line count, does not change after the parent recomposes.
            Text(
                text = buildAnnotatedString {
                    append(state.originName)
                    withStyle(
                        Theme.spanStyles.body.copy(
                            color = colorResource(Theme.colors.colorPureWhite),
                            fontWeight = FontWeight.Normal,
                            baselineShift = BaselineShift(toTextBaselineShift)
                        )
                    ) {
                        // The spaces sit inside the styled span, so they take the smaller,
                        // normal-weight, raised style together with the localized word.
                        append(" ${LocalizedStrings.getString("tsp.mobile.searchResultPage.toText")} ")
                    }
                    append(state.destinationName)
                },
                style = Theme.typography.titleSmall.copy(
                    color = colorResource(Theme.colors.colorPureWhite),
                    fontWeight = FontWeight.Bold,
                    lineHeight = 26.sp
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                onTextLayout = { textLayoutResult ->
                    onSelection.invoke(textLayoutResult.lineCount)
                }
            )
            // dateText is passed through as prepared by the state; no formatting happens here.
            TspTextView(
                text = state.dateText,
                style = Theme.typography.labelMedium.copy(
                    color = colorResource(Theme.colors.colorPureWhite),
                    lineHeight = 22.sp
                )
            )
        }
        HeroHeaderActions(
            painter = painterResource(R.drawable.ic_edit_white),
            contentDescription = LocalizedStrings.getString("tsp.mobile.accessibility.common.edit"),
            onClick = onEditClick
        )
    }
}

/**
 * A 70dp column with bottom arrangement stacks two 12dp-high bars with a 10dp gap at its base.
 * That is 12 + 10 + 12 = 34dp of bars, leaving 36dp empty above them.
 */
@Composable
fun SearchResultHeroHeaderSkeletonLoading() {
    Column(
        modifier = Modifier.height(70.dp),
        verticalArrangement = Arrangement.Bottom
    ) {
        // clip comes after size, so the rounded corners are cut on the 40x12dp bounds.
        TSPSkeletonLoadingView(
            state = TSPSkeletonLoadingViewState(
                isLoading = true
            ),
            modifier = Modifier
                .size(40.dp, 12.dp)
                .clip(RoundedCornerShape(DesignSystem.radii.radius8))
        )
        TSPSkeletonLoadingView(
            state = TSPSkeletonLoadingViewState(
                isLoading = true
            ),
            modifier = Modifier
                .padding(top = 10.dp)
                .size(120.dp, 12.dp)
                .clip(RoundedCornerShape(DesignSystem.radii.radius8))
        )
    }
}

/**
 * Uses the same layout as the normal flow, with three differences. The label comes from
 * specialFlowHeader.typeLabel, a flight index suffix follows the destination, and the third line
 * is a first-to-last departure date range.
 */
@Composable
fun SpecialFlowHeroHeaderContent(
    modifier: Modifier,
    state: SearchResultHeroHeaderState,
    toTextBaselineShift: Float,
    onSelection: (Int) -> Unit,
    onEditClick: (() -> Unit)?
) {
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom
    ) {
        Column(
            modifier = Modifier
                .padding(start = 4.dp)
                .weight(1f)
        ) {
            Text(
                text = state.specialFlowHeader?.typeLabel ?: "",
                style = Theme.typography.labelMedium.copy(
                    color = colorResource(Theme.colors.colorPureWhite),
                    lineHeight = 22.sp
                )
            )
            Text(
                text = buildAnnotatedString {
                    append(state.originName)
                    withStyle(
                        Theme.spanStyles.body.copy(
                            color = colorResource(Theme.colors.colorPureWhite),
                            fontWeight = FontWeight.Normal,
                            baselineShift = BaselineShift(toTextBaselineShift)
                        )
                    ) {
                        append(" ${LocalizedStrings.getString("tsp.mobile.searchResultPage.toText")} ")
                    }
                    append(state.destinationName)
                    // The suffix uses the same raised, normal-weight style as the " to " span, so
                    // it reads as secondary to the bold place names.
                    withStyle(
                        Theme.spanStyles.body.copy(
                            color = colorResource(Theme.colors.colorPureWhite),
                            fontWeight = FontWeight.Normal,
                            baselineShift = BaselineShift(toTextBaselineShift)
                        )
                    ) {
                        // The localized template is given totalAppendedFlightCount as the value
                        // for the "{{index}}" key; the key passed includes the braces. A null
                        // count supplies an empty string.
                        val flightIndexText = LocalizedStrings.getString("tsp.mobile.searchResultPage.complexItinerary.flight.index")
                        val flightIndex = state.specialFlowHeader?.totalAppendedFlightCount?.toString() ?: ""
                        // The leading space keeps the suffix apart from the destination name, and
                        // it takes the span's smaller style.
                        append(" " + flightIndexText.renderMustache(mapOf("{{index}}" to flightIndex)))
                    }
                },
                style = Theme.typography.titleSmall.copy(
                    color = colorResource(Theme.colors.colorPureWhite),
                    fontWeight = FontWeight.Bold,
                    lineHeight = 26.sp
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                onTextLayout = { textLayoutResult ->
                    onSelection.invoke(textLayoutResult.lineCount)
                }
            )
            // The date range uses labelMedium, and its " - " separator takes the same raised body
            // style as the title's separators.
            Text(
                text = buildAnnotatedString {
                    append(state.specialFlowHeader?.firstDepartureDateText)
                    withStyle(
                        Theme.spanStyles.body.copy(
                            color = colorResource(Theme.colors.colorPureWhite),
                            fontWeight = FontWeight.Normal,
                            baselineShift = BaselineShift(toTextBaselineShift)
                        )
                    ) {
                        append(" - ")
                    }
                    append(state.specialFlowHeader?.lastDepartureDateText)
                },
                style = Theme.typography.labelMedium.copy(
                    color = colorResource(Theme.colors.colorPureWhite),
                    lineHeight = 22.sp
                )
            )
        }
        // The edit icon is passed no padding, so it sits flush at the row's end, aligned to the
        // bottom of the text.
        HeroHeaderActions(
            painter = painterResource(R.drawable.ic_edit_white),
            contentDescription = LocalizedStrings.getString("tsp.mobile.accessibility.common.edit"),
            onClick = onEditClick
        )
    }
}
