/*
 * Renders a booking's flight segments as Compose cards, using one card for a lone segment or a
 * stack of cards when there are several. The entry composable picks the layout from the segment
 * count, and both paths send each segment to SegmentContent. SegmentContent lays out the flight
 * number, date, route, departure and arrival times, terminals and an optional transit strip below
 * the card. Most text is drawn by CustomTextView instances hosted through AndroidView, whose
 * update blocks set style, text and colour. Delay and cancellation come only from the helpers at
 * the bottom: isDelayed swaps in delayed times, the red colour and struck-through originals, while
 * isCancelled recolours text through applyStrikethroughIfCancelled.
 */
package com.jallenex.mobile.module.home.compose

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import cn.ixtafen.cxmobile.R
import com.jallenex.mobile.tl.uicomponent.utils.UrlUtils
import com.jallenex.mobile.uicomponent.CXCardLabel
import com.jallenex.mobile.uicomponent.CXCardLabelColor
import com.jallenex.mobile.uicomponent.CXCardLabelConfig
import com.jallenex.mobile.uicomponent.CXCardLabelDisplayType
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.binder.TextBinder
import com.jallenex.mobile.uicomponent.utility.CommonUtils
import com.jallenex.mobile.uicomponent.utility.advanceShadow

/**
 * Chooses between one card and a stack of cards, passing the caller's modifier and the current
 * LocalContext to whichever layout it picks, so the children resolve every colour from that one
 * Context.
 */
@Composable
internal fun BookingFlightCard(
    modifier: Modifier,
    bookingSegmentsState: BookingSegmentsState
) {
    // A null list counts as size 0, so null, empty and one-element lists all take the single-card
    // branch; for null or empty, SingleSegment's firstOrNull yields nothing and no card is drawn.
    if ((bookingSegmentsState.segments?.size ?: 0) > 1) {
        MultipleSegment(
            modifier = modifier,
            context = LocalContext.current,
            bookingSegmentsState = bookingSegmentsState
        )
    } else {
        SingleSegment(
            modifier = modifier,
            context = LocalContext.current,
            bookingSegmentsState = bookingSegmentsState
        )
    }
}

/**
 * Draws only the first segment inside one white card with 8dp rounded corners. Any later segments
 * would be ignored here, but BookingFlightCard only sends lists of at most one element to this
 * path.
 */
@Composable
private fun SingleSegment(
    modifier: Modifier,
    context: Context,
    bookingSegmentsState: BookingSegmentsState
) {
    // With a null or empty list the let block is skipped and nothing is emitted, so the card takes
    // no space at all.
    bookingSegmentsState.segments?.firstOrNull()?.let { segment ->
        Column(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .advanceShadow(
                    Color(context.getColor(R.color.new_home_screen_strikethrough_text)),
                    8.dp,
                    24.dp,
                    8.dp
                )
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(8.dp)
                )
        ) {
            // The empty transitTime means SegmentContent never composes the transit strip for a
            // lone segment; a missing staff label falls back to an empty string.
            SegmentContent(
                modifier = Modifier
                    .padding(top = 16.dp, bottom = 16.dp)
                    .wrapContentHeight()
                    .wrapContentWidth(),
                context = context,
                segment = segment,
                transitTime = "",
                staffPriorityLabel = bookingSegmentsState.staffPriorityLabel ?: ""
            )
        }
    }
}

/**
 * Draws each segment in its own shadowed white card, all stacked in one Column inside a full-width
 * Box that carries the caller's modifier.
 */
@Composable
private fun MultipleSegment(
    modifier: Modifier,
    context: Context,
    bookingSegmentsState: BookingSegmentsState
) {
    Box(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
    ) {
        Column(
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight()
        ) {
            // mapIndexed is used here only to emit one card per segment; the list it returns is
            // discarded. The index drives both the padding choice and the transit-time lookup.
            bookingSegmentsState.segments?.mapIndexed { index, segment ->
                val topPadding = if (index == 0) 16.dp else 31.dp
                // Worked example: with two segments, card 0 gets 16dp top and 33dp bottom, and
                // card 1 gets 31dp top and 16dp bottom, so only the outer edges of the stack use
                // 16dp. This composable only runs for more than one segment, so index 0 is never
                // also the last index.
                val bottomPadding =
                    if (index == bookingSegmentsState.segments?.lastIndex) 16.dp else 33.dp
                // Same card styling as SingleSegment: the shadow modifier comes before the white
                // rounded background in the chain, and the per-index padding is applied inside
                // SegmentContent.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .advanceShadow(
                            Color(context.getColor(R.color.new_home_screen_strikethrough_text)),
                            8.dp,
                            24.dp,
                            8.dp
                        )
                        .background(
                            color = Color.White,
                            shape = RoundedCornerShape(8.dp)
                        )
                ) {
                    // Worked example: with three segments and transitTimes ["A", "B"], segment 0
                    // gets "A", segment 1 gets "B" and segment 2 gets "". A shorter transitTimes
                    // list gives "" rather than an out-of-bounds error.
                    SegmentContent(
                        modifier = Modifier
                            .padding(top = topPadding, bottom = bottomPadding)
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        context = context,
                        segment = segment,
                        // the transit time after a segment belongs to the following connection
                        transitTime = if (index == bookingSegmentsState.segments?.lastIndex) "" else bookingSegmentsState.transitTime?.getOrNull(index) ?: "",
                        staffPriorityLabel = bookingSegmentsState.staffPriorityLabel ?: ""
                    )
                }
            }
        }
    }
}

/**
 * Lays one segment into a ConstraintLayout with a main content column pinned to the top and an
 * optional transit strip pinned below it. The modifier argument goes on the content column, not on
 * the ConstraintLayout, so a caller's padding wraps the flight details and not the transit strip.
 */
@SuppressLint("UseCompatLoadingForDrawables")
@Composable
fun SegmentContent(
    modifier: Modifier,
    context: Context,
    segment: BookingFlightSegmentModel,
    transitTime: String,
    staffPriorityLabel: String
) {
    ConstraintLayout {
        // The staff label has no constrainAs modifier, so the ConstraintLayout places it at its
        // top-left corner. As a full-width Row arranged to the End, it shows at the top right,
        // sharing the top area with the content column instead of pushing it down.
        ShowCardLabelIfIsStaff(
            segment = segment,
            staffPriorityLabel = staffPriorityLabel
        )
        // transitTimeRef is created every time but is only bound when the transit strip is
        // actually composed.
        val (contentRef, transitTimeRef) = createRefs()

        Column(
            modifier = modifier
                .constrainAs(contentRef) {
                    // Only the top edge is constrained, so horizontally the column sits at the
                    // parent's start.
                    top.linkTo(parent.top)
                }
                .wrapContentWidth()
                .wrapContentHeight()
        ) {
            Column(
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
            ) {
                // First header row: flight number, a thin divider, the departure date, then a
                // weighted slot for the status icon.
                Row(
                    modifier = Modifier
                        .wrapContentHeight()
                        .wrapContentWidth(),
                    horizontalArrangement = Arrangement.End
                ) {
                    // Each AndroidView builds its CustomTextView once through the constructor
                    // reference and reruns update on recomposition. For that reason every update
                    // block restates style, text and colour, and calls
                    // applyStrikethroughIfCancelled last so the cancelled colour is applied after
                    // the style.
                    AndroidView(
                        factory = ::CustomTextView,
                        modifier = Modifier
                            .padding(start = 16.dp, top = 4.dp)
                            .wrapContentWidth()
                            .wrapContentHeight(),
                        update = { view ->
                            view.setCustomStyle(CustomTextView.CustomStyle.Body_14)
                            view.text = segment.flightNumber
                            view.applyStrikethroughIfCancelled(segment, context)
                        }
                    )
                    // A 1dp by 16dp spacer filled with a colour acts as a vertical divider between
                    // flight number and date, centred vertically in the row.
                    Spacer(
                        modifier = Modifier
                            .padding(start = 8.dp, top = 2.dp, end = 8.dp)
                            .height(16.dp)
                            .width(1.dp)
                            .align(Alignment.CenterVertically)
                            .background(Color(context.getColor(R.color.new_home_card_shadow_color)))
                    )
                    AndroidView(
                        factory = ::CustomTextView,
                        modifier = Modifier
                            .padding(top = 4.dp)
                            .wrapContentWidth()
                            .wrapContentHeight(),
                        update = { view ->
                            view.setCustomStyle(CustomTextView.CustomStyle.Body_14)
                            view.text = segment.departureDate
                            view.applyStrikethroughIfCancelled(segment, context)
                        }
                    )
                    // weight(1f) gives this Row the width left after the two texts, so the status
                    // icon follows the date; when no icon applies, the Row stays empty.
                    Row(
                        modifier = Modifier
                            .weight(1f)
                            .padding(top = 4.dp)
                    ) {
                        // Only cancelled and rerouted statuses draw an icon; every other status
                        // leaves this slot blank.
                        StatusIcon(segment.flightStatus)
                    }
                }

                // Route line: origin city, a dash and destination city, each a separate view so
                // all three take the cancelled colour.
                Row(
                    modifier = Modifier.padding(start = 16.dp, top = 4.dp)
                ) {
                    AndroidView(
                        factory = ::CustomTextView,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .wrapContentWidth()
                            .wrapContentHeight(),
                        update = { view ->
                            view.setCustomStyle(CustomTextView.CustomStyle.Body_14)
                            view.text = segment.fromCity
                            view.applyStrikethroughIfCancelled(segment, context)
                        }
                    )
                    AndroidView(
                        factory = ::CustomTextView,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(start = 4.dp, end = 4.dp)
                            .wrapContentWidth()
                            .wrapContentHeight(),
                        update = { view ->
                            view.setCustomStyle(CustomTextView.CustomStyle.Body_14)
                            view.text = "-"
                            view.applyStrikethroughIfCancelled(segment, context)
                        }
                    )
                    AndroidView(
                        factory = ::CustomTextView,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .wrapContentWidth()
                            .wrapContentHeight(),
                        update = { view ->
                            view.setCustomStyle(CustomTextView.CustomStyle.Body_14)
                            view.text = segment.toCity
                            view.applyStrikethroughIfCancelled(segment, context)
                        }
                    )
                }

                // Times row: the departure column on the left, and ShowTransportInfo, which holds
                // the journey graphic and the arrival column, filling the rest.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                ) {
                    Column(
                        modifier = Modifier
                            .wrapContentHeight()
                            .wrapContentWidth()
                            .padding(start = 16.dp, top = 16.dp)
                    ) {
                        // The bold departure code is set to the green colour resource first;
                        // applyStrikethroughIfCancelled runs afterwards, so a cancelled segment's
                        // colour replaces the green.
                        AndroidView(
                            factory = ::CustomTextView,
                            modifier = Modifier
                                .wrapContentWidth()
                                .wrapContentHeight(),
                            update = { view ->
                                view.setCustomStyle(CustomTextView.CustomStyle.GT_Body_Bold_16)
                                view.text = segment.fromWithACMC
                                view.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
                                view.setTextColor(view.context.getColor(R.color.lrp_link_with_icon_green))
                                view.applyStrikethroughIfCancelled(segment, context)
                            }
                        )
                        // The departure remark shows only when the segment is delayed and the
                        // remark has text; an on-time segment never shows its remark, even if one
                        // is set.
                        if (segment.isDelayed() && segment.departureRemark.isNotEmpty()) {
                            AndroidView(
                                factory = ::CustomTextView,
                                modifier = Modifier
                                    .wrapContentWidth()
                                    .wrapContentHeight(),
                                update = { view ->
                                    view.text = segment.departureRemark
                                    view.setTypeface(view.context.getString(R.string.font_regular))
                                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                                    view.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
                                    view.setTextColor(view.context.getColor(R.color.text_field_border_red))
                                }
                            )
                        }
                        // Main departure time: getPrimaryText swaps in delayedDepartureTime when
                        // delayed, and resolveDelayColor picks the red resource for delays.
                        // Example: departureTime "10:00" with delayedDepartureTime "11:30" shows
                        // "11:30" here and the struck "10:00" below.
                        AndroidView(
                            factory = ::CustomTextView,
                            modifier = Modifier
                                .wrapContentWidth()
                                .wrapContentHeight()
                                .padding(end = 16.dp),
                            update = { view ->
                                view.setCustomStyle(CustomTextView.CustomStyle.H3)
                                view.text = getPrimaryText(segment)
                                view.setTextColor(resolveDelayColor(view, segment.isDelayed()))
                                view.applyStrikethroughIfCancelled(segment, context)
                            }
                        )
                        // For delayed segments the scheduled departureTime stays visible under the
                        // new time, drawn at 12sp with STRIKE_THRU_TEXT_FLAG. OR-ing the flag
                        // keeps the view's other paint flags, and repeating it on each update
                        // changes nothing once the bit is set.
                        if (segment.isDelayed()) {
                            AndroidView(
                                factory = ::CustomTextView,
                                modifier = Modifier
                                    .wrapContentWidth()
                                    .wrapContentHeight(),
                                update = { view ->
                                    view.text = segment.departureTime
                                    view.setTypeface(view.context.getString(R.string.font_regular))
                                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                                    view.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
                                    view.setTextColor(
                                        view.context.getColor(R.color.new_home_screen_strikethrough_text)
                                    )
                                    view.paintFlags = view.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                                }
                            )
                        }
                    }
                    // ShowTransportInfo's full-width Row takes whatever width the departure column
                    // leaves in this Row.
                    ShowTransportInfo(context, segment)
                }
            }

            // The terminal row uses its own ConstraintLayout with 16dp side padding: the departure
            // terminal is pinned to the start and the arrival terminal to the end, both on the top
            // edge.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 16.dp)
            ) {
                val (departureTerminalRef, arrivalTerminalRef) = createRefs()

                AndroidView(
                    factory = ::CustomTextView,
                    modifier = Modifier.constrainAs(departureTerminalRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    },
                    update = { view ->
                        view.setCustomStyle(CustomTextView.CustomStyle.Body_14)
                        view.text = segment.departureTerminal
                        view.applyStrikethroughIfCancelled(segment, context)
                    }
                )
                AndroidView(
                    factory = ::CustomTextView,
                    modifier = Modifier.constrainAs(arrivalTerminalRef) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    },
                    update = { view ->
                        view.setCustomStyle(CustomTextView.CustomStyle.Body_14)
                        view.text = segment.arrivalTerminal
                        view.applyStrikethroughIfCancelled(segment, context)
                    }
                )
            }
        }

        // The transit row is only composed for a non-empty string, so the last segment and single
        // cards never reserve space for it.
        if (transitTime.isNotEmpty()) {
            // The strip's top is linked to the content column's bottom and then shifted 16dp down
            // by offset. Offset only moves where it is drawn, not where the ConstraintLayout
            // measures it.
            TransitTimeSection(
                segment = segment,
                modifier = Modifier
                    .constrainAs(transitTimeRef) {
                        top.linkTo(contentRef.bottom)
                    }
                    .offset(y = 16.dp),
                context = context,
                transitTime = transitTime
            )
        }
    }
}

/**
 * For staff segments, shows a left-type green CXCardLabel whose text is staffPriorityLabel passed
 * through UrlUtils.truncate with 16. Non-staff segments compose nothing. A staff segment with an
 * empty label still gets the label component.
 */
@Composable
private fun ShowCardLabelIfIsStaff(
    segment: BookingFlightSegmentModel,
    staffPriorityLabel: String
) {
    if (segment.isStaff) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End
        ) {
            CXCardLabel(
                config = CXCardLabelConfig(
                    CXCardLabelDisplayType.LEFT,
                    CXCardLabelColor.GREEN,
                    null,
                    UrlUtils.truncate(staffPriorityLabel, 16)
                )
            )
        }
    }
}

/**
 * Builds the rest of the times row: a journey graphic (duration, transport icon, line, optional
 * stopover and end dot) and a right-aligned arrival column.
 */
@Composable
private fun ShowTransportInfo(
    context: Context,
    segment: BookingFlightSegmentModel
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // In a Row the unweighted arrival column is measured first, so weight(1f) gives the
        // journey graphic exactly the width that column leaves over.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(start = 8.dp, top = 5.dp, end = 8.dp)
        ) {
            // Six references are created; stopOverDotRef and stopOverTextRef are only bound when
            // the segment has a stopover.
            val (labelRef, iconRef, stopOverDotRef, lineRef, stopOverTextRef, endDotRef) = createRefs()

            // The duration sits at the top-left, and every other graphic element is positioned off
            // it or off the icon.
            AndroidView(
                factory = ::CustomTextView,
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .constrainAs(labelRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    },
                update = { view ->
                    view.setCustomStyle(CustomTextView.CustomStyle.Body_14)
                    view.text = segment.duration
                    view.applyStrikethroughIfCancelled(segment, context)
                }
            )

            // A 24dp transport icon, taken from segment.transportType.iconId, sits directly under
            // the duration; the null contentDescription leaves it unlabelled for accessibility.
            Icon(
                painter = painterResource(segment.transportType.iconId),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .constrainAs(iconRef) {
                        top.linkTo(labelRef.bottom)
                        start.linkTo(parent.start)
                    }
            )

            // The journey line is linked to the icon's start and vertically centred on it through
            // both top and bottom links. The 22dp start padding makes the visible bar begin near
            // the icon's right edge, fillMaxWidth carries it to the end, and the 32dp radius
            // rounds its ends.
            Spacer(
                modifier = Modifier
                    .padding(start = 22.dp)
                    .height(2.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(32.dp))
                    .background(
                        color = Color(context.getColor(R.color.text_field_bg_grey)),
                        shape = RoundedCornerShape(32.dp)
                    )
                    .constrainAs(lineRef) {
                        start.linkTo(iconRef.start)
                        top.linkTo(iconRef.top)
                        bottom.linkTo(iconRef.bottom)
                    }
            )

            // The stopover dot appears only for a non-empty stopOver. The full-width Row with
            // centred arrangement puts it at the horizontal middle of the graphic, vertically
            // level with the icon and the line.
            if (segment.stopOver.isNotEmpty()) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .constrainAs(stopOverDotRef) {
                            top.linkTo(iconRef.top)
                            bottom.linkTo(iconRef.bottom)
                        },
                    horizontalArrangement = Arrangement.Center
                ) {
                    // A border as wide as the element's size fills the whole shape, so a 6dp
                    // border on a 6dp CircleShape draws a solid dot.
                    Spacer(
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .size(6.dp)
                            .border(
                                6.dp,
                                Color(context.getColor(R.color.home_screen_indicator_selected_color)),
                                CircleShape
                            )
                    )
                }
            }

            // The end dot is an 8dp solid circle in the line's colour, pinned to the line's end
            // and centred on it vertically.
            Spacer(
                modifier = Modifier
                    .constrainAs(endDotRef) {
                        end.linkTo(lineRef.end)
                        top.linkTo(lineRef.top)
                        bottom.linkTo(lineRef.bottom)
                    }
                    .size(8.dp)
                    .border(
                        8.dp,
                        Color(context.getColor(R.color.text_field_bg_grey)),
                        CircleShape
                    )
            )

            // The stopover name and duration are centred 11dp below the line. These two views
            // never call applyStrikethroughIfCancelled, so cancellation leaves them in their style
            // colour.
            if (segment.stopOver.isNotEmpty()) {
                Row(
                    modifier = Modifier
                        .wrapContentWidth()
                        .fillMaxWidth()
                        .padding(top = 11.dp)
                        .constrainAs(stopOverTextRef) {
                            top.linkTo(lineRef.bottom)
                            start.linkTo(labelRef.start)
                        },
                    horizontalArrangement = Arrangement.Center
                ) {
                    AndroidView(
                        factory = ::CustomTextView,
                        modifier = Modifier
                            .padding(end = 5.dp)
                            .wrapContentHeight()
                            .wrapContentWidth(),
                        update = { view ->
                            view.setCustomStyle(CustomTextView.CustomStyle.Body_14)
                            view.text = segment.stopOver
                        }
                    )
                    AndroidView(
                        factory = ::CustomTextView,
                        modifier = Modifier
                            .padding(top = 2.dp)
                            .wrapContentHeight()
                            .wrapContentWidth(),
                        update = { view ->
                            view.setCustomStyle(CustomTextView.CustomStyle.Body_14)
                            view.text = segment.stopOverDuration
                        }
                    )
                }
            }
        }

        // The arrival column mirrors the departure column, with every child aligned to the End and
        // a 16dp end padding.
        Column(
            modifier = Modifier.padding(end = 16.dp),
            horizontalAlignment = Alignment.End
        ) {
            // Both gravity END and TEXT_ALIGNMENT_TEXT_END are set, so the arrival code
            // right-aligns within its view; the green is again replaced when the segment is
            // cancelled.
            AndroidView(
                factory = ::CustomTextView,
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .padding(top = 16.dp),
                update = { view ->
                    view.setCustomStyle(CustomTextView.CustomStyle.GT_Body_Bold_16)
                    view.text = segment.toWithACMC
                    view.gravity = Gravity.END
                    view.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
                    view.setTextColor(view.context.getColor(R.color.lrp_link_with_icon_green))
                    view.applyStrikethroughIfCancelled(segment, context)
                }
            )
            // Same rule as the departure remark: it needs both a delay and non-empty text.
            if (segment.isDelayed() && segment.arrivalRemark.isNotEmpty()) {
                AndroidView(
                    factory = ::CustomTextView,
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight(),
                    update = { view ->
                        view.text = segment.arrivalRemark
                        view.setTypeface(view.context.getString(R.string.font_regular))
                        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                        view.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
                        view.setTextColor(view.context.getColor(R.color.text_field_border_red))
                    }
                )
            }
            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
            ) {
                // getDisplayName supplies the arrival time shown here: delayedArrivalTime for
                // delays, arrivalTime otherwise, coloured by resolveDelayColor.
                AndroidView(
                    factory = ::CustomTextView,
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight(),
                    update = { view ->
                        view.setCustomStyle(CustomTextView.CustomStyle.H3)
                        view.text = getDisplayName(segment)
                        view.setTextColor(resolveDelayColor(view, segment.isDelayed()))
                        view.applyStrikethroughIfCancelled(segment, context)
                    }
                )
                // The 10sp day offset sits beside the main arrival time only when the segment is
                // not delayed; when delayed, it moves next to the struck original time, so it
                // never appears twice. Example: arrivalTime "06:10" with offset "+1" shows "06:10
                // +1"; if delayed to "07:00", the main row shows "07:00" and the struck row below
                // shows "06:10" and "+1".
                AndroidView(
                    factory = ::CustomTextView,
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight(),
                    update = { view ->
                        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                        view.text = if (segment.isDelayed()) "" else segment.arrivalDayOffset
                        view.setTypeface(view.context.getString(R.string.font_regular))
                        view.setTextColor(view.context.getColor(R.color.text_field_text_color))
                        view.applyStrikethroughIfCancelled(segment, context)
                    }
                )
            }
            // Placed last so the struck scheduled time falls under the new arrival time.
            ShowStrikethroughArrivalTimeIfDelayed(segment)
        }
    }
}

/**
 * Only for delayed segments: shows the scheduled arrivalTime at 12sp and getSecondaryText's day
 * offset at 8sp, both struck through and in the strikethrough colour.
 */
@Composable
private fun ShowStrikethroughArrivalTimeIfDelayed(segment: BookingFlightSegmentModel) {
    if (segment.isDelayed()) {
        Row(
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight()
        ) {
            // TextView.lineHeight takes pixels, so 18 is converted through CommonUtils.dp2px with
            // the view's context before it is assigned.
            AndroidView(
                factory = ::CustomTextView,
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight(),
                update = { view ->
                    view.lineHeight = CommonUtils.dp2px(view.context, 18f)
                    view.text = segment.arrivalTime
                    view.setTypeface(view.context.getString(R.string.font_regular))
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    view.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
                    view.setTextColor(view.context.getColor(R.color.new_home_screen_strikethrough_text))
                    view.paintFlags = view.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
            )
            AndroidView(
                factory = ::CustomTextView,
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight(),
                update = { view ->
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f)
                    view.text = getSecondaryText(segment)
                    view.setTypeface(view.context.getString(R.string.font_regular))
                    view.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
                    view.setTextColor(view.context.getColor(R.color.new_home_screen_strikethrough_text))
                    view.paintFlags = view.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
            )
        }
    }
}

/**
 * Matches on the status's type field, unlike isCancelled and isDelayed, which compare whole
 * FlightStatus values.
 */
@Composable
private fun StatusIcon(status: FlightStatus) {
    val iconId = when (status.type) {
        FlightStatus.Cancelled.type -> R.drawable.ic_checkbox_error
        FlightStatus.Rerouted.type -> R.drawable.icon_status_message_warning
        else -> 0
    }
    // 0 stands for "no icon" here and is never a valid Android resource id, so the guard keeps
    // painterResource from being called with it. The empty contentDescription leaves the icon
    // unlabelled.
    if (iconId != 0) {
        Image(
            painter = painterResource(iconId),
            contentDescription = "",
            modifier = Modifier.size(16.dp)
        )
    }
}

/**
 * A horizontal strip with 1dp grey rules above and below a centred transit-time text. The 24dp
 * padding comes before the white background, so the white fills only the inset area.
 */
@Composable
private fun TransitTimeSection(
    segment: BookingFlightSegmentModel,
    modifier: Modifier,
    context: Context,
    transitTime: String
) {
    Column(
        modifier = modifier
            .wrapContentHeight()
            .padding(start = 24.dp, end = 24.dp)
            .background(color = Color.White)
    ) {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(color = Color(context.getColor(R.color.text_field_bg_grey)))
        )

        Row(
            modifier = Modifier
                .padding(top = 4.dp, bottom = 4.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Center
        ) {
            // transitTime is handed to TextBinder.setHtmlLinkText together with HyperlinkHandler
            // instead of being assigned to view.text; the Boolean flags and the null argument are
            // passed as they stand.
            AndroidView(
                factory = ::CustomTextView,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .wrapContentWidth(),
                update = { view ->
                    view.setCustomStyle(CustomTextView.CustomStyle.Body_14)
                    TextBinder.setHtmlLinkText(view, transitTime, true, false, null, HyperlinkHandler)
                }
            )
        }

        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(color = Color(context.getColor(R.color.text_field_bg_grey)))
        )
    }
}

/**
 * Arrival counterpart of getPrimaryText, with no fallback: a delayed segment whose
 * delayedArrivalTime is empty shows an empty main arrival time.
 */
internal fun getDisplayName(segment: BookingFlightSegmentModel): String =
    if (segment.isDelayed()) segment.delayedArrivalTime else segment.arrivalTime

/**
 * Private and called only from ShowStrikethroughArrivalTimeIfDelayed under isDelayed, so in this
 * file the empty-string branch is never shown.
 */
private fun getSecondaryText(segment: BookingFlightSegmentModel): String =
    if (segment.isDelayed()) segment.arrivalDayOffset else ""

/**
 * Returns a colour Int resolved through the view's own context. Callers set it before
 * applyStrikethroughIfCancelled, so cancellation still overrides it.
 */
internal fun resolveDelayColor(
    customTextView: CustomTextView,
    isDelayed: Boolean
): Int = if (isDelayed) {
    customTextView.context.getColor(R.color.text_field_border_red)
} else {
    customTextView.context.getColor(R.color.text_field_text_color)
}

/**
 * Departure counterpart of getDisplayName: delayedDepartureTime for delays, departureTime
 * otherwise.
 */
private fun getPrimaryText(segment: BookingFlightSegmentModel): String =
    if (segment.isDelayed()) segment.delayedDepartureTime else segment.departureTime

/**
 * Both status checks compare the single flightStatus field against a different FlightStatus value,
 * so a segment is treated as cancelled or delayed but not both.
 */
fun BookingFlightSegmentModel.isCancelled(): Boolean =
    flightStatus == FlightStatus.Cancelled

fun BookingFlightSegmentModel.isDelayed(): Boolean =
    flightStatus == FlightStatus.Delayed

/**
 * Only recolours the text for cancelled segments, using the passed context rather than the view's;
 * it does not set the strike-through paint flag. Non-cancelled segments are left untouched, so any
 * colour set earlier in the update block stays.
 */
internal fun TextView.applyStrikethroughIfCancelled(
    model: BookingFlightSegmentModel,
    context: Context
) {
    if (model.isCancelled()) {
        setTextColor(context.getColor(R.color.new_home_screen_strikethrough_text))
    }
}
