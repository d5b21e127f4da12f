/*
 * Renders a co-branded card screen from a CoBrandedCardUiState, choosing by the state's mode
 * between nothing, a loading skeleton, an error panel with retry, an empty-state panel with an
 * optional call to action, or the full card details. In content mode one remembered selected index
 * drives both the image pager at the top and the details below it: the pager reports page changes
 * back through a callback, and the details fire an impression tag whenever the list or the
 * selection changes. The error and empty states share one scaffold around a half-page error view.
 * Every text goes through a helper that resolves a style, a colour resource and the alignment.
 * Impression and apply-click tags use a tagging context built from the app's base tagging context.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.jallenex.cxmobile.lrp.model.overrideWithConfig
import com.jallenex.cxmobile.lrp.utils.AdobeTaggingTracker
import com.jallenex.cxmobile.lrp.utils.trackClick
import com.jallenex.cxmobile.lrp.utils.trackImpression
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.utils.wrapper.CoBrandedCardProvider
import com.jallenex.mobile.uicomponent.CxLazyLoading
import com.jallenex.mobile.uicomponent.CxLazyLoadingBox
import com.jallenex.mobile.uicomponent.background.Background
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiHalfPageError.LumiHalfPageErrorView
import com.jallenex.mobile.uicomponent.lumiPageControlView.LumiPageControlView
import com.jallenex.mobile.uicomponent.lumiTag.LumiTagView
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.utility.TextAutoSize
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import rewards.voucher.BenefitIconMapper
import rewards.voucher.CoBrandedCardHighlightItemUiModel
import rewards.voucher.CoBrandedCardItemUiModel
import rewards.voucher.CoBrandedCardSpecialRateItem
import rewards.voucher.CoBrandedCardStrings
import rewards.voucher.CoBrandedCardUiState
import rewards.voucher.PageLoadState
import app.dependencies.LocalAppDependencies as LocalAppProvider
import app.ui.theme.AppConstants
import app.member.tracking.MemberTrackingKeys

/**
 * Public entry point that dispatches on state.mode, where Idle draws nothing. onRetry only reaches
 * the load-error branch, and onClick and showDescription only reach the empty-eligible branch.
 */
@Composable
fun CoBrandedCardContent(
    state: CoBrandedCardUiState,
    onRetry: () -> Unit,
    onClick: () -> Unit = {},
    showDescription: Boolean = true
) {
    when (state.mode) {
        PageLoadState.Idle -> Unit
        PageLoadState.Loading -> CoBrandedCardLoadingSkeleton()
        PageLoadState.LoadError -> CoBrandedCardLoadErrorState(state.strings, onRetry)
        PageLoadState.EmptyEligible -> CoBrandedCardBusinessEmptyState(state, onClick = onClick, showDescription = showDescription)
        PageLoadState.Content -> CoBrandedCardContentState(state)
    }
}

@Composable
private fun CoBrandedCardContentState(state: CoBrandedCardUiState) {
    // The safe cast yields null when the composition's context is not an AppCompatActivity; the
    // impression effect then does nothing.
    val context = LocalContext.current as? AppCompatActivity
    val taggingContext = LocalAppProvider.current.baseTaggingContext.overrideWithConfig {
        setPillar("MEMBER")
        setName("CARD_BENEFITS")
    }

    val cards = state.cards
    // Keyed on cards, so a list that is not equal to the previous one resets the selection to the
    // first card, while an equal list keeps the current index.
    var selectedIndex by remember(cards) { mutableStateOf(0) }
    // Returns before drawing anything when the list is empty or the index is out of range, so
    // everything below can rely on a non-null card.
    val selectedCard = cards.getOrNull(selectedIndex) ?: return

    // Restarts whenever the list or the selection changes, so each newly selected card sends one
    // impression for the card captured in this composition.
    LaunchedEffect(cards, selectedIndex) {
        context?.let { activity ->
            AdobeTaggingTracker(activity).trackImpression(
                taggingContext,
                selectedCard.impression
            )
        }
    }

    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = AppConstants.contentPadding, vertical = AppConstants.sectionSpacing)
    ) {
        // The pager owns swipe input and writes the new page back into selectedIndex, which then
        // rebuilds the details below for that card.
        CoBrandedCardTopCarousel(
            items = state.cards,
            selectedIndex = selectedIndex,
            onSelectedIndexChange = { selectedIndex = it }
        )

        Spacer(Modifier.height(AppConstants.blockSpacing))

        // The tag only appears when the label has at least one non-whitespace character.
        if (selectedCard.ownershipLabel.isNotBlank()) {
            CoBrandedOwnedTag(selectedCard.ownershipLabel)
        }

        Spacer(Modifier.height(AppConstants.itemSpacing))

        LumiBasicFormattedText(
            text = selectedCard.name,
            style = StatusTextStyle.CardTitle
        )

        Spacer(Modifier.height(AppConstants.blockSpacing))

        CoBrandedCardSectionCard(
            title = selectedCard.specialRatesHeader
        ) {
            // Spacers go only between rates, so three rates get two spacers; with an empty list
            // the section shows just its title.
            selectedCard.specialRates.forEachIndexed { index, rate ->
                SpecialRateRow(rate)
                if (index != selectedCard.specialRates.lastIndex) {
                    Spacer(Modifier.height(AppConstants.innerSpacing))
                }
            }
        }

        Spacer(Modifier.height(AppConstants.sectionSpacing))

        LumiBasicFormattedText(
            text = selectedCard.benefitHighlightHeader,
            style = StatusTextStyle.CardTitle
        )

        Spacer(Modifier.height(AppConstants.contentPadding))

        // Unlike the rates, every highlight is followed by a spacer, including the last one.
        selectedCard.benefitHighlights.forEach { highlight ->
            BenefitHighlightRow(highlight)
            Spacer(Modifier.height(AppConstants.contentPadding))
        }
    }
}

@Composable
private fun CoBrandedCardSectionCard(
    title: String,
    content: @Composable () -> Unit
) {
    // The border is applied before the padding, so the padding sits inside the rounded outline.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                AppConstants.borderWidth,
                colorResource(R.color.neutral_300),
                RoundedCornerShape(AppConstants.innerSpacing)
            )
            .padding(AppConstants.contentPadding)
    ) {
        LumiBasicFormattedText(title, style = StatusTextStyle.SectionTitle)

        Spacer(Modifier.height(AppConstants.innerSpacing))

        content()
    }
}

@Composable
private fun SpecialRateRow(rate: CoBrandedCardSpecialRateItem) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // The weighted label gets the width left after the value is measured, so a long label
        // wraps instead of pushing the value off the row.
        LumiBasicFormattedText(
            text = rate.label,
            modifier = Modifier.weight(1f),
            alignEnd = false,
            style = StatusTextStyle.SpecialRate
        )

        Spacer(Modifier.width(AppConstants.itemSpacing))

        LumiBasicFormattedText(
            text = rate.value,
            alignEnd = true,
            style = StatusTextStyle.SpecialRate
        )
    }
}

@Composable
private fun BenefitHighlightRow(item: CoBrandedCardHighlightItemUiModel) {
    // The custom layout takes its children in declaration order: measurable 0 is the icon circle
    // and measurable 1 is the text.
    Layout(
        content = {
            Box(
                modifier = Modifier
                    .size(AppConstants.iconContainerSize)
                    .clip(CircleShape)
                    .background(Color(0xFFF3F8F7)),
                contentAlignment = Alignment.Center
            ) {
                CoBrandedBenefitHighlightIcon(
                    iconKey = item.iconKey,
                    contentDescription = item.html,
                    modifier = Modifier.size(AppConstants.sectionSpacing)
                )
            }

            LumiBasicFormattedText(
                modifier = Modifier.padding(start = AppConstants.itemSpacing),
                text = item.html,
                alignEnd = false,
                style = StatusTextStyle.BenefitHighlight
            )
        }
    ) { measurables, constraints ->
        val iconPlaceable = measurables[0].measure(constraints)
        // The text takes whatever width the icon leaves over
        val textPlaceable = measurables[1].measure(
            constraints.copy(
                minWidth = 0,
                maxWidth = (constraints.maxWidth - iconPlaceable.width).coerceAtLeast(0)
            )
        )
        // The row is as tall as the taller child, and as wide as the icon plus the text, which can
        // be less than the maximum width.
        val height = maxOf(iconPlaceable.height, textPlaceable.height)
        layout(iconPlaceable.width + textPlaceable.width, height) {
            iconPlaceable.placeRelative(0, 0)
            // The text is centred against the icon only when the icon is taller. For example, an
            // icon of 40 and a text of 20 give y = 10, while a text of 60 gives (40 - 60) / 2 =
            // -10, clamped to 0, so the text starts at the top.
            textPlaceable.placeRelative(
                iconPlaceable.width,
                ((iconPlaceable.height - textPlaceable.height) / 2).coerceAtLeast(0)
            )
        }
    }
}

@Composable
private fun CoBrandedBenefitHighlightIcon(
    iconKey: String,
    contentDescription: String,
    modifier: Modifier = Modifier
) {
    // The drawable id comes from BenefitIconMapper for the given key.
    Image(
        painter = painterResource(BenefitIconMapper.mapIconKeyToDrawable(iconKey)),
        contentDescription = contentDescription,
        modifier = modifier
    )
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun CoBrandedCardImage(
    url: String,
    contentDescription: String,
    modifier: Modifier = Modifier
) {
    val placeholderDrawable = R.drawable.placeholder_cathay_image
    // A blank URL (empty or only whitespace) shows the local placeholder with no Glide request.
    // Otherwise Glide shows the same placeholder while loading and again on failure, so the slot
    // is never left empty.
    if (url.isBlank()) {
        Image(
            painter = painterResource(placeholderDrawable),
            contentDescription = contentDescription,
            modifier = modifier,
            contentScale = ContentScale.Fit
        )
    } else {
        GlideImage(
            model = url,
            contentDescription = contentDescription,
            modifier = modifier,
            contentScale = ContentScale.Fit,
            loading = placeholder(placeholderDrawable),
            failure = placeholder(placeholderDrawable)
        )
    }
}

@Composable
private fun CoBrandedCardBusinessEmptyState(
    state: CoBrandedCardUiState,
    onClick: () -> Unit,
    showDescription: Boolean
) {
    // When the context is not an AppCompatActivity, the click tag is skipped but onClick still
    // runs.
    val activity = LocalContext.current as? AppCompatActivity
    val taggingContext = LocalAppProvider.current.baseTaggingContext.overrideWithConfig {
        setPillar("MEMBER")
        setName("CARD_BENEFITS", "NONE")
    }

    val header = state.strings.emptyStateHeader
    val description = state.strings.emptyStateDescription
    val cta = state.strings.emptyStateCta

    // showDescription only decides whether a button label is passed; the description text is
    // always shown. A null cta makes the scaffold disable the primary button.
    CoBrandedCardStatusStateScaffold(
        header = header,
        description = description,
        cta = if (showDescription) cta else null,
        onClick = {
            if (activity != null) {
                // The tag key is the apply-now key with the provider's default card label
                // appended. It is sent before the caller's onClick runs.
                AdobeTaggingTracker(activity).trackClick(
                    taggingContext,
                    MemberTrackingKeys.cardBenefitsApplyNowClick + CoBrandedCardProvider.getDefaultCardLabel()
                )
            }
            onClick.invoke()
        }
    )
}

@Composable
private fun CoBrandedCardLoadErrorState(
    strings: CoBrandedCardStrings,
    onRetry: () -> Unit
) {
    // The retry label is a non-null string, so the scaffold always enables the retry button.
    CoBrandedCardStatusStateScaffold(
        header = strings.failToLoadHeader,
        description = strings.failToLoadDesc,
        cta = strings.failToLoadCta,
        onClick = onRetry
    )
}

@Composable
private fun CoBrandedCardStatusStateScaffold(
    header: String,
    description: String,
    cta: String?,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = AppConstants.contentPadding),
        contentAlignment = Alignment.TopCenter
    ) {
        // The button is enabled exactly when a label is given, and the error view starts 96dp
        // below the top of the full-size box.
        LumiHalfPageErrorView(
            modifier = Modifier.fillMaxWidth().padding(top = 96.dp),
            title = header,
            body = description,
            primaryButtonText = cta,
            primaryEnabled = cta != null,
            primaryAction = onClick,
        )
    }
}

/**
 * The placeholder blocks follow the content layout: a 163dp square matching the carousel image,
 * then a title bar, a large block for the rates card, a shorter line indented by 112dp at the end,
 * and a footer block.
 */
@Composable
private fun CoBrandedCardLoadingSkeleton() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(top = AppConstants.sectionSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CoBrandedSkeletonBlock(Modifier.size(163.dp))

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = AppConstants.contentPadding,
                    top = AppConstants.contentPadding,
                    end = AppConstants.contentPadding
                )
        ) {
            CoBrandedSkeletonBlock(Modifier.fillMaxWidth().height(AppConstants.skeletonTitleHeight))

            Spacer(Modifier.height(AppConstants.contentPadding))

            CoBrandedSkeletonBlock(Modifier.fillMaxWidth().height(232.dp))

            Spacer(Modifier.height(AppConstants.skeletonSectionSpacing))

            CoBrandedSkeletonBlock(
                Modifier.fillMaxWidth().padding(end = 112.dp).height(AppConstants.skeletonLineHeight)
            )

            Spacer(Modifier.height(AppConstants.contentPadding))

            CoBrandedSkeletonBlock(Modifier.fillMaxWidth().height(AppConstants.skeletonFooterHeight))
        }
    }
}

@Composable
private fun CoBrandedCardTopCarousel(
    items: List<CoBrandedCardItemUiModel>,
    selectedIndex: Int,
    onSelectedIndexChange: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // Returning on an empty list also protects coerceIn below, which would throw for the range
    // 0..-1.
    if (items.isEmpty()) return

    val itemCount = items.size
    val showPageControl = itemCount > 1
    // Clamps an index the list no longer covers. For example, an index of 5 with three items
    // becomes 2.
    val safeSelectedIndex = selectedIndex.coerceIn(0, items.lastIndex)

    // initialPage only matters when the pager state is first created; later selection changes
    // reach the pager through the effects below.
    val pagerState = rememberPagerState(
        initialPage = safeSelectedIndex,
        pageCount = { items.size }
    )

    // A replaced card list moves the pager back to the caller's (reset) selection.
    LaunchedEffect(items) {
        // Scrolls only when the page differs, so an unchanged selection causes no jump.
        if (pagerState.currentPage != safeSelectedIndex) {
            pagerState.scrollToPage(safeSelectedIndex)
        }
    }

    // Runs each time the pager's current page changes and reports it upward. The comparison stops
    // it from echoing back an index the parent already holds, such as after the programmatic
    // scroll above.
    LaunchedEffect(pagerState.currentPage) {
        if (pagerState.currentPage != selectedIndex) {
            onSelectedIndexChange(pagerState.currentPage)
        }
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With a single card, swiping is turned off and no page control is shown.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth(),
            userScrollEnabled = showPageControl
        ) { page ->
            val item = items.getOrNull(page) ?: return@HorizontalPager

            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                CoBrandedCardImage(
                    url = item.imageUrl,
                    contentDescription = item.name,
                    modifier = Modifier.size(163.dp)
                )
            }
        }

        if (showPageControl) {
            Spacer(Modifier.height(AppConstants.innerSpacing))

            // The dots follow the parent's selection, clamped again, so they update after the
            // callback round-trip and not straight from the pager.
            LumiPageControlView(
                count = items.size,
                selectedIndex = selectedIndex.coerceIn(0, items.lastIndex)
            )
        }
    }
}

@Composable
private fun CoBrandedOwnedTag(label: String) {
    val colors = DesignSystem.colors
    LumiTagView(
        leadingIconColor = colors.pillarFlightDark,
        text = label,
        textColor = colors.pillarFlightDark,
        background = Background.Solid(colors.backgroundFunctionalSuccess)
    )
}

@Composable
private fun LumiBasicFormattedText(
    text: String,
    modifier: Modifier = Modifier,
    alignEnd: Boolean = false,
    textAlign: TextAlign = TextAlign.Start,
    style: StatusTextStyle = StatusTextStyle.SpecialRate
) {
    // alignEnd takes precedence over textAlign, and a textAlign of Start keeps the style's own
    // alignment. For example, textAlign Center with alignEnd false gives Center, while the same
    // call with alignEnd true gives End.
    var resolvedStyle = style.resolveTextStyle()
    val textColorRes = style.getTextColorRes()
    if (alignEnd) {
        resolvedStyle = resolvedStyle.copy(textAlign = TextAlign.End)
    } else if (textAlign != TextAlign.Start) {
        resolvedStyle = resolvedStyle.copy(textAlign = textAlign)
    }
    LumiTextView.BasicFormatted(
        text = text,
        modifier = modifier,
        visuals = TextVisuals(
            color = colorResource(textColorRes)
        ),
        autoSize = TextAutoSize.Disabled,
        style = resolvedStyle,
    )
}

@Composable
fun CoBrandedSkeletonBlock(
    modifier: Modifier = Modifier
) {
    // The clip is added after the caller's modifier, so every block gets rounded corners whatever
    // size it is given. The inner Box fills the block so the loading effect covers the whole area
    // that the modifier sets.
    val config = CxLazyLoading.createConfig(CxLazyLoading.Style.BLOCK)
    CxLazyLoadingBox(
        modifier = modifier.clip(RoundedCornerShape(DesignSystem.radii.radius8)),
        config = config,
        content = {
            Box(Modifier.fillMaxSize())
        }
    )
}
