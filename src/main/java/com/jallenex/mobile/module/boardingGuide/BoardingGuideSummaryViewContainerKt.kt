/*
 * Builds parts of the boarding guide summary screen in Compose: a paged row of boarding pass cards
 * with a bar page indicator, a next-best-action card made of a header and an optional body, and
 * reminder tip lists with loading placeholders. Each pass is drawn by one of three card
 * composables picked by its status, and all three fill the slots of one shared base card. The
 * pager turns each newly settled page into the indicator's selected index and a callback to the
 * caller. Check-in clicks travel from a view-system button up through onCheckIn with the page
 * index added, while the QR icon on issued passes calls the view model directly. The shared text
 * styles read color resources, so they can only be called during composition.
 */
package com.jallenex.mobile.module.boardingGuide

import android.annotation.SuppressLint
import android.text.TextUtils
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import cn.ixtafen.cxmobile.R
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.uicomponent.CXCtaButton
import com.jallenex.mobile.uicomponent.CxLazyLoading
import com.jallenex.mobile.uicomponent.CxLazyLoadingBox
import com.jallenex.mobile.uicomponent.homeScreen.CardData
import com.jallenex.mobile.uicomponent.homeScreen.HomeScreenContainerStatus
import com.jallenex.mobile.uicomponent.homeScreen.IconSource
import com.jallenex.mobile.uicomponent.homeScreen.ReminderMessageCard
import com.jallenex.mobile.uicomponent.homeScreen.ReminderMessageList
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Lays out one card per pass in a HorizontalPager and, when there is more than one pass, a page
 * indicator below it. The pager and the indicator share one page value: the settled page is
 * written to currentPage and also handed to onPageScrollTo. The spacer and indicator are emitted
 * after the pager in the caller's layout, not inside it. The list may change size between
 * compositions; every page re-checks its index against the current list before reading it.
 */
@SuppressLint("KotlinListGet")
@Composable
internal fun HorizontalBoardingPassCardList(
    isLoading: Boolean,
    boardingPassList: List<BoardingGuideUiState>,
    viewModel: BoardingGuideSummaryViewModel,
    onCheckIn: (BoardingGuideUiState, Int) -> Unit,
    onPageScrollTo: (Int) -> Unit,
) {
    // The pageCount lambda reads the list size each time it is asked, so a longer or shorter list
    // changes the page count without creating a new pager state.
    val pagerState = rememberPagerState(initialPage = 0, pageCount = { boardingPassList.size })
    // Kept apart from pagerState so the indicator only moves once a swipe has settled, not while a
    // page is dragged; it starts at 0 to match initialPage.
    var currentPage by remember { mutableIntStateOf(0) }
    // Keyed on pagerState alone, so one collector lives as long as the pager state and keeps the
    // onPageScrollTo it was started with, even if the caller passes a different lambda later.
    LaunchedEffect(pagerState) {
        // settledPage changes only when scrolling stops. distinctUntilChanged drops repeats, so
        // settling back on the same page does not call onPageScrollTo again, and collectLatest
        // cancels a slow handler when a newer page arrives.
        snapshotFlow { pagerState.settledPage }
            .distinctUntilChanged()
            .collectLatest { page ->
                currentPage = page
                onPageScrollTo(page)
            }
    }
    // contentPadding of 24dp on each side lets the next card peek in, and keeping up to three
    // pages composed beyond the visible ones keeps neighbouring cards ready while swiping.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(
            horizontal = 24.dp,
        ),
        beyondViewportPageCount = 3,
        pageSpacing = 16.dp,
    ) { page ->
        val windowWidthDp = with(LocalDensity.current) { LocalWindowInfo.current.containerSize.width.toDp() }
        // Window width is read in pixels and converted to dp, then the 24dp padding on each side
        // is removed so a card fills the visible page; a 411dp wide window gives a 363dp card.
        val cardWidth = windowWidthDp - 48.dp
        // Guards against a page index that is outside a list that has just shrunk; such a page
        // draws nothing instead of throwing.
        if (boardingPassList.isNotEmpty() && page < boardingPassList.size && page >= 0) {
            when (boardingPassList[page].status) {
                // Only this branch rounds the loading placeholder's corners by 8dp, and only while
                // isLoading is true; once loaded, the card draws its own shape.
                BoardingPassStatus.CHECK_IN_WITH_BP_ISSUED -> {
                    val lazyLoadingModifier = Modifier.wrapContentWidth()
                    CxLazyLoadingBox(
                        modifier = if (isLoading) {
                            lazyLoadingModifier.clip(RoundedCornerShape(8.dp))
                        } else {
                            lazyLoadingModifier
                        },
                        isLoading = isLoading,
                        config = CxLazyLoading.createConfig(CxLazyLoading.Style.BLOCK),
                    ) {
                        BoardingPassCardCheckedInFromHKView(cardWidth, boardingPassList[page], viewModel)
                    }
                }
                BoardingPassStatus.NOT_CHECK_IN -> {
                    CxLazyLoadingBox(
                        modifier = Modifier.wrapContentWidth(),
                        isLoading = isLoading,
                        config = CxLazyLoading.createConfig(CxLazyLoading.Style.BLOCK),
                    ) {
                        val boardingGuideUiState = boardingPassList[page]
                        // The card's callback knows only the pass, so the page index is added here
                        // before the caller's onCheckIn is called.
                        BoardingPassCardNotCheckedInView(cardWidth, boardingGuideUiState) {
                            onCheckIn(it, page)
                        }
                    }
                }
                BoardingPassStatus.CHECK_IN_WITHOUT_BP_ISSUED -> {
                    CxLazyLoadingBox(
                        modifier = Modifier.wrapContentWidth(),
                        isLoading = isLoading,
                        config = CxLazyLoading.createConfig(CxLazyLoading.Style.BLOCK),
                    ) {
                        BoardingPassCardCheckedInWithoutBPIssuedView(cardWidth, boardingPassList[page])
                    }
                }
            }
        }
    }
    if (boardingPassList.size > 1) {
        Spacer(modifier = Modifier.height(12.dp))
        PageIndicator(index = currentPage, boardingPassList.size)
    }
}

/**
 * Draws count bars 4dp high in a row. The selected bar grows to 24dp wide and the others shrink to
 * 8dp over a 500ms linear tween, while each bar's color fades to its new value with the default
 * animation. Every bar owns its own animation state, keyed by its position in the repeat loop.
 */
@Composable
private fun PageIndicator(
    index: Int,
    count: Int,
) {
    val selectedColor = colorResource(id = R.color.boarding_guide_boarding_pass_indicator_selected_color)
    val unselectedColor = colorResource(id = R.color.boarding_guide_boarding_pass_indicator_unselected_color)
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.Center,
    ) {
        // The 24dp start padding is part of the row the Box centers, so the bars sit 12dp right of
        // the true center.
        Row(
            modifier = Modifier.padding(
                start = 24.dp,
                top = 8.dp,
            ),
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The loop body runs only when count is above zero, so the modulo below never divides
            // by zero.
            repeat(count) { iteration ->
                val currentIndex = index % count
                val color = if (currentIndex == iteration) selectedColor else unselectedColor
                // Despite its name this value is the bar's width, which is what the animation
                // changes.
                val radius by animateDpAsState(
                    targetValue = if (currentIndex == iteration) 24.dp else 8.dp,
                    animationSpec = tween(
                        durationMillis = 500,
                        easing = LinearEasing,
                    ),
                    label = "",
                )
                val animatedSolidColor by animateColorAsState(
                    targetValue = color,
                    label = "",
                )
                Box(
                    modifier = Modifier
                        .height(4.dp)
                        .width(
                            width = radius,
                        )
                        .drawBehind {
                            // Drawn behind the empty Box with a corner radius far larger than the
                            // 4dp height, so each bar has round ends.
                            drawRoundRect(
                                color = animatedSolidColor,
                                cornerRadius = CornerRadius(15.dp.toPx()),
                            )
                        },
                )
            }
        }
    }
}

@Composable
internal fun WhatToDoNextView(
    headerState: NextBestActionHeaderUiState,
    bodyState: NextBestActionBodyUiState,
) {
    Column {
        NextBestActionCardHeader(headerState)
        // The header always shows; the body with the three label and value columns is left out
        // for the in-flight wifi action.
        if (!bodyState.isInflightWifi) {
            NextBestActionCardBody(bodyState)
        }
    }
}

/**
 * Gray caption title over a larger bold message whose color comes from the header state, on a
 * tinted panel with 8dp rounded corners.
 */
@Composable
internal fun NextBestActionCardHeader(
    headerState: NextBestActionHeaderUiState,
) {
    // The clip and the background use the same 8dp shape, so the tinted panel and anything drawn
    // inside it end at the same rounded edge.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(8.dp))
            .background(
                color = colorResource(id = R.color.boarding_guide_page_next_best_action_card_header_bg),
                shape = RoundedCornerShape(8.dp),
            )
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp,
            ),
    ) {
        Row {
            Text(
                text = headerState.title,
                modifier = Modifier.wrapContentHeight(),
                color = colorResource(id = R.color.boarding_guide_page_common_text_color_gray),
                fontSize = 12.sp,
                fontFamily = FontFamily(
                    Font(R.font.cathay_sans_regular),
                ),
                lineHeight = 16.sp,
            )
        }
        Text(
            text = headerState.nextBestActionMessage,
            modifier = Modifier.wrapContentHeight(),
            color = headerState.nextBestActionMessageTextColor,
            fontSize = 16.sp,
            fontFamily = FontFamily(
                Font(R.font.gt_walsheim_bold),
            ),
            lineHeight = 24.sp,
        )
    }
}

/**
 * A white panel with three label-over-value columns spread across the full width, followed by an
 * optional divider and description. SpaceBetween pushes the first column to the left edge, the
 * third to the right edge and leaves the middle one between them.
 */
@Composable
internal fun NextBestActionCardBody(
    bodyState: NextBestActionBodyUiState,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = Color.White,
                shape = RoundedCornerShape(8.dp),
            )
            .padding(16.dp),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Column {
                Text(
                    text = bodyState.titleSubText,
                    modifier = Modifier.wrapContentHeight(),
                    color = colorResource(id = R.color.boarding_guide_page_common_text_color_dark_gray),
                    fontSize = 12.sp,
                    fontFamily = FontFamily(
                        Font(R.font.cathay_sans_regular),
                    ),
                    lineHeight = 16.sp,
                )
                Text(
                    text = bodyState.title,
                    modifier = Modifier.wrapContentHeight(),
                    color = colorResource(id = R.color.boarding_guide_page_common_text_color_gray),
                    fontSize = 16.sp,
                    fontFamily = FontFamily(
                        Font(R.font.gt_walsheim_bold),
                    ),
                    lineHeight = 24.sp,
                )
            }
            Column {
                Text(
                    text = bodyState.primarySubText,
                    modifier = Modifier.wrapContentHeight(),
                    color = colorResource(id = R.color.boarding_guide_page_common_text_color_dark_gray),
                    fontSize = 12.sp,
                    fontFamily = FontFamily(
                        Font(R.font.cathay_sans_regular),
                    ),
                    lineHeight = 16.sp,
                )
                Text(
                    text = bodyState.primaryText,
                    modifier = Modifier.wrapContentHeight(),
                    color = colorResource(id = R.color.boarding_guide_page_common_text_color_gray),
                    fontSize = 16.sp,
                    fontFamily = FontFamily(
                        Font(R.font.gt_walsheim_bold),
                    ),
                    lineHeight = 24.sp,
                )
            }
            Column {
                Text(
                    text = bodyState.secondarySubText,
                    modifier = Modifier.wrapContentHeight(),
                    color = colorResource(id = R.color.boarding_guide_page_common_text_color_dark_gray),
                    fontSize = 12.sp,
                    fontFamily = FontFamily(
                        Font(R.font.cathay_sans_regular),
                    ),
                    lineHeight = 16.sp,
                )
                // Only the third value is aligned to the column's end, so when its label is wider
                // than the value the value lines up with the panel's right edge.
                Text(
                    text = bodyState.secondaryText,
                    modifier = Modifier
                        .wrapContentHeight()
                        .wrapContentWidth()
                        .align(Alignment.End),
                    color = colorResource(id = R.color.boarding_guide_page_common_text_color_gray),
                    fontSize = 16.sp,
                    fontFamily = FontFamily(
                        Font(R.font.gt_walsheim_bold),
                    ),
                    lineHeight = 24.sp,
                )
            }
        }
        // TextUtils.isEmpty is true for null and for zero-length text, so in both cases the
        // spacers, the divider and the description are all skipped together.
        if (!TextUtils.isEmpty(bodyState.description)) {
            Spacer(
                modifier = Modifier.height(8.dp),
            )
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = colorResource(id = R.color.boarding_guide_page_next_best_action_card_divider),
            )
            Spacer(
                modifier = Modifier.height(8.dp),
            )
            // Long descriptions are cut after three lines with an ellipsis so the card's height
            // stays bounded.
            Text(
                text = bodyState.description,
                modifier = Modifier.wrapContentHeight(),
                color = colorResource(id = R.color.boarding_guide_page_common_text_color_dark_gray),
                fontSize = 12.sp,
                fontFamily = FontFamily(
                    Font(R.font.cathay_sans_regular),
                ),
                lineHeight = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
            )
        }
    }
}

/**
 * Shared frame for every boarding pass card: a colored strip above a white elevated card holding a
 * status row, the passenger section and an optional detail slot. showStatus picks a seat badge
 * with cabin name or the cabin name alone. addBoardingPassView is placed at the end of the status
 * row and seatClassDetailView below the passenger section; a null slot adds nothing, not even its
 * spacer.
 */
@Suppress("CyclomaticComplexMethod")
@Composable
private fun BaseBoardingPassCard(
    cardWidth: Dp,
    boardingGuideUiState: BoardingGuideUiState,
    showStatus: Boolean = true,
    addBoardingPassView: @Composable (() -> Unit)? = null,
    seatClassDetailView: @Composable (() -> Unit)? = null,
) {
    Column(
        modifier = Modifier
            .width(width = cardWidth),
    ) {
        // The strip is 8dp tall, inset 16dp on each side and rounded only at the top, so it sits
        // above the card as a narrower colored tab using the cabin class brush.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp)
                .padding(horizontal = 16.dp)
                .clip(
                    shape = RoundedCornerShape(
                        topStart = 8.dp,
                        topEnd = 8.dp,
                    ),
                )
                .background(
                    brush = boardingGuideUiState.cabinClassStyle.horizontalBackgroundBrush,
                ),
        )
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
        ) {
            Column(
                modifier = Modifier
                    .padding(
                        horizontal = 16.dp,
                        vertical = 12.dp,
                    ),
            ) {
                Row(
                    modifier = Modifier.wrapContentHeight(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    if (showStatus) {
                        SeatClassInfo(boardingGuideUiState = boardingGuideUiState)
                    } else {
                        CabinClassOnly(boardingGuideUiState = boardingGuideUiState)
                    }
                    // The weighted spacer takes all free width, pushing the optional trailing view
                    // to the right edge of the row.
                    Spacer(modifier = Modifier.weight(1f))
                    addBoardingPassView?.invoke()
                }
                Spacer(modifier = Modifier.height(12.dp))
                PassengerInfoSection(boardingGuideUiState = boardingGuideUiState)
                // The 12dp gap is added only when a detail view is supplied, so cards without one
                // end right after the passenger section.
                seatClassDetailView?.let {
                    Spacer(modifier = Modifier.height(12.dp))
                    it.invoke()
                }
            }
        }
    }
}

/**
 * Card for a pass whose status is CHECK_IN_WITH_BP_ISSUED: a QR icon at the end of the status row
 * and the pass's privileges as the detail row.
 */
@Composable
private fun BoardingPassCardCheckedInFromHKView(
    cardWidth: Dp,
    boardingGuideUiState: BoardingGuideUiState,
    viewModel: BoardingGuideSummaryViewModel,
) {
    val context = LocalContext.current
    BaseBoardingPassCard(
        cardWidth = cardWidth,
        boardingGuideUiState = boardingGuideUiState,
        addBoardingPassView = {
            Image(
                painter = painterResource(id = R.drawable.icon_boarding_guide_bp_qrcode),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .clickable {
                        // The two view model calls run in this order on each tap, using the
                        // Context read during composition.
                        viewModel.openBoardingPass(context)
                        viewModel.toggleMbpBottomSheet()
                    },
            )
        },
        seatClassDetailView = {
            PrivilegeCards(boardingGuideUiState.privileges)
        },
    )
}

/**
 * Card for a checked-in pass without an issued boarding pass; its detail slot holds the reminder
 * to collect the pass at the airport instead of privileges or a QR icon.
 */
@Composable
private fun BoardingPassCardCheckedInWithoutBPIssuedView(
    cardWidth: Dp,
    boardingGuideUiState: BoardingGuideUiState,
) {
    BaseBoardingPassCard(
        cardWidth = cardWidth,
        boardingGuideUiState = boardingGuideUiState,
        seatClassDetailView = {
            MbpIneligibleReminder()
        },
    )
}

/**
 * Card for a pass that is not yet checked in. It hides the seat badge, passes an empty trailing
 * view that draws nothing, and uses the trailing lambda as the detail slot for a full-width
 * check-in button.
 */
@Composable
private fun BoardingPassCardNotCheckedInView(
    cardWidth: Dp,
    boardingGuideUiState: BoardingGuideUiState,
    onCheckIn: (BoardingGuideUiState) -> Unit,
) {
    BaseBoardingPassCard(cardWidth, boardingGuideUiState, false, {}) {
        // The button is a view-system widget: the factory builds it once from the Context, and
        // update runs again whenever the values it reads change, so text, theme, animation flag
        // and click listener are all set again each time.
        AndroidView(
            factory = ::CXCtaButton,
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp),
            update = { button ->
                CXCtaButton.setText(button, MessageHandler.getMessage("mmb.boardingguide.summary.checkInNow"))
                CXCtaButton.setTheme(button, "SunPrimary")
                CXCtaButton.setShowAnimation(button, false)
                button.setOnclickListener {
                    // The listener is replaced on every update, so a click always reports the pass
                    // from the latest composition.
                    onCheckIn.invoke(boardingGuideUiState)
                }
            },
        )
    }
}

/**
 * A 20dp icon and a localized message shown in place of the privilege row when no boarding pass
 * has been issued.
 */
@Composable
private fun MbpIneligibleReminder() {
    Row(
        modifier = Modifier.wrapContentSize(),
    ) {
        Image(
            painter = painterResource(id = R.drawable.icon_boarding_guide_bp_ineligible_tick),
            contentDescription = null,
            modifier = Modifier
                .size(width = 20.dp, height = 20.dp),
        )
        Spacer(modifier = Modifier.width(6.dp))
        Text(
            text = MessageHandler.getMessage("mmb.boardingguide.summary.collectBoardingPassAtTheAirport"),
            modifier = Modifier.wrapContentHeight(),
            color = colorResource(id = R.color.boarding_guide_reminder_primary_content),
            fontSize = 14.sp,
            fontFamily = FontFamily(
                Font(R.font.gt_walsheim_regular),
            ),
            lineHeight = 20.sp,
        )
    }
}

/**
 * Cabin class name in the cabin class's own text color; used alone when showStatus is false and
 * after the seat badge otherwise.
 */
@Composable
private fun CabinClassOnly(
    boardingGuideUiState: BoardingGuideUiState,
) {
    Text(
        text = boardingGuideUiState.cabinClassStyle.cabinClassName,
        color = boardingGuideUiState.cabinClassStyle.textColor,
        fontSize = 16.sp,
        fontFamily = FontFamily(
            Font(R.font.gt_walsheim_bold),
        ),
        lineHeight = 24.sp,
    )
}

/**
 * Seat badge followed by the cabin class name. It emits its children straight into the caller's
 * Row, so the 8dp spacer and name line up beside the badge.
 */
@Composable
private fun SeatClassInfo(
    boardingGuideUiState: BoardingGuideUiState,
) {
    Box(
        modifier = Modifier
            .wrapContentSize()
            .clip(
                shape = RoundedCornerShape(4.dp),
            )
            .background(
                brush = boardingGuideUiState.cabinClassStyle.horizontalBackgroundBrush,
            ),
    ) {
        // A blank seat number, including one made only of spaces, is shown as "-" so the badge
        // never collapses to nothing.
        Text(
            text = boardingGuideUiState.seatNumber.takeIf { it.isNotBlank() } ?: "-",
            modifier = Modifier.padding(horizontal = 9.dp),
            color = Color.White,
            fontSize = 16.sp,
            fontFamily = FontFamily(
                Font(R.font.gt_walsheim_bold),
            ),
            lineHeight = 24.sp,
        )
    }
    Spacer(modifier = Modifier.width(8.dp))
    CabinClassOnly(boardingGuideUiState = boardingGuideUiState)
}

/**
 * Two rows: localized passenger and status captions spread to both edges, then the passenger name
 * with the membership tier at the end.
 */
@Composable
private fun PassengerInfoSection(
    boardingGuideUiState: BoardingGuideUiState,
) {
    Column {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = MessageHandler.getMessage("mmb.boardingguide.summary.passenger"),
                style = captionStyle(),
            )
            Text(
                text = MessageHandler.getMessage("mmb.boardingguide.summary.status"),
                style = captionStyle(),
            )
        }
        Spacer(modifier = Modifier.height(3.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The name takes only the width the tier info leaves and is cut to one ellipsized
            // line, so a long name never pushes the tier off the card.
            Text(
                text = boardingGuideUiState.passengerName,
                modifier = Modifier.weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = nameStyle(),
            )
            MemberTierInfo(boardingGuideUiState.membershipTier)
        }
    }
}

/**
 * Shows the tier icon and name. A tierName of exactly "-" hides the icon, but the 4dp spacer and
 * the "-" text are still drawn.
 */
@Composable
private fun MemberTierInfo(
    membershipTierStyle: MembershipTierStyle,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (membershipTierStyle.tierName != "-") {
            Image(
                painter = painterResource(id = membershipTierStyle.tierIconId),
                contentDescription = null,
                modifier = Modifier.size(width = 24.dp, height = 16.dp),
            )
        }
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = membershipTierStyle.tierName,
            style = nameStyle(),
        )
    }
}

/**
 * Lays the privilege chips out in one row. A spacer follows each privilege that does not equal the
 * list's last element, so none trails the final chip; an empty list gives an empty row.
 */
@Composable
private fun PrivilegeCards(
    privileges: List<BoardingGuidePrivilege>,
) {
    Row {
        privileges.forEach {
            PrivilegeCard(
                privilege = it,
            )
            if (it != privileges.last()) {
                Spacer(modifier = Modifier.width(8.dp))
            }
        }
    }
}

/**
 * One chip: a 14 by 12dp icon and a 10sp name on a rounded tinted background with 4dp padding on
 * every side.
 */
@Composable
private fun PrivilegeCard(
    privilege: BoardingGuidePrivilege,
) {
    Row(
        modifier = Modifier
            .wrapContentSize()
            .background(
                color = colorResource(id = R.color.boarding_guide_page_privilege_card_bg),
                shape = RoundedCornerShape(4.dp),
            )
            .padding(all = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(id = privilege.privilegeIconId),
            contentDescription = null,
            modifier = Modifier
                .size(
                    width = 14.dp,
                    height = 12.dp,
                ),
        )
        Spacer(modifier = Modifier.width(5.dp))
        Text(
            text = privilege.privilegeName,
            modifier = Modifier.wrapContentHeight(),
            color = colorResource(id = R.color.boarding_guide_page_privilege_card_text),
            fontSize = 10.sp,
            fontFamily = FontFamily(
                Font(R.font.gt_walsheim_regular),
            ),
            lineHeight = 16.sp,
        )
    }
}

/**
 * Small gray caption style shared with other boarding guide files; it reads a color resource, so
 * it must be called from a composable.
 */
@Composable
internal fun captionStyle(): TextStyle = TextStyle(
    color = colorResource(id = R.color.boarding_guide_page_common_text_color_gray),
    fontSize = 12.sp,
    fontFamily = FontFamily(
        Font(R.font.cathay_sans_regular),
    ),
    lineHeight = 16.sp,
)

/**
 * Bold 16sp gray style used for the passenger name and the tier name.
 */
@Composable
private fun nameStyle(): TextStyle = TextStyle(
    color = colorResource(id = R.color.boarding_guide_page_common_text_color_gray),
    fontSize = 16.sp,
    fontFamily = FontFamily(
        Font(R.font.gt_walsheim_bold),
    ),
    lineHeight = 24.sp,
)

/**
 * Regular-weight 16sp style in the darker gray.
 */
@Composable
private fun statusTextStyle(): TextStyle = TextStyle(
    color = colorResource(id = R.color.boarding_guide_page_common_text_color_dark_gray),
    fontSize = 16.sp,
    fontFamily = FontFamily(
        Font(R.font.gt_walsheim_regular),
    ),
    lineHeight = 24.sp,
)

/**
 * Placeholder reminder card for the loading state. isLoading is fixed to true, so the card's
 * content is never shown and serves only to size the rounded loading block.
 */
@Composable
private fun TipsMessageLoadingCard() {
    CxLazyLoadingBox(
        modifier = Modifier.clip(
            shape = RoundedCornerShape(8.dp),
        ),
        config = CxLazyLoading.createConfig(CxLazyLoading.Style.BLOCK),
        isLoading = true,
    ) {
        ReminderMessageCard(
            CardData(
                IconSource.CustomIconResId(R.drawable.icon_bp_invitation_wifi),
                "",
                "",
            ),
        )
    }
}

/**
 * Two placeholder cards side by side; the 24dp lead-in and 16dp gap match the pager's padding and
 * page spacing so the placeholders line up with the cards that replace them.
 */
@Composable
internal fun TipsMessageLoadingView() {
    Row {
        Spacer(
            modifier = Modifier.width(24.dp),
        )
        TipsMessageLoadingCard()
        Spacer(
            modifier = Modifier.width(16.dp),
        )
        TipsMessageLoadingCard()
    }
}

/**
 * Passes the reminder cards to the shared list, turning the boolean into LOADING or COMPLETED and
 * using a 24dp inset. The trailing lambda is empty, so that callback does nothing here.
 */
@Composable
internal fun TipsMessageView(
    isLoading: Boolean,
    items: List<CardData>,
) {
    ReminderMessageList(
        items,
        if (isLoading) {
            HomeScreenContainerStatus.LOADING
        } else {
            HomeScreenContainerStatus.COMPLETED
        },
        24.dp,
    ) {}
}

/**
 * Public entry point for the boarding pass section; onPageSelected is handed on as the pager's
 * settled-page callback and so runs once each time a different page settles.
 */
@Composable
internal fun YourBoardingPassView(
    isLoading: Boolean,
    boardingPassList: List<BoardingGuideUiState>,
    viewModel: BoardingGuideSummaryViewModel,
    onCheckIn: (BoardingGuideUiState, Int) -> Unit,
    onPageSelected: (Int) -> Unit,
) {
    HorizontalBoardingPassCardList(isLoading, boardingPassList, viewModel, onCheckIn, onPageSelected)
}
