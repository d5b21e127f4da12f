/*
 * Renders one flight segment as a collapsible row whose body is either the program selection cards
 * or two summary texts. SegmentListItemContainer turns a SegmentListItemState into plain values
 * and lambdas for SegmentListItem, which draws the header, picks the body from the expanded flag
 * and closes with a divider. Apart from the click interaction source nothing is held here, so
 * expansion and every selection change only reach the screen after the caller passes back updated
 * state.
 */
package com.jallenex.mobile.olss.mmb.ffp.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.uicomponent.R as UiR

/**
 * A new cards container state is built on every recomposition from state.ffpSelection, and that
 * object's callbacks are passed on unchanged; the collapsed body shows segmentInfoText above
 * ffpInfoText in one shared 12sp grey style.
 */
@Composable
fun SegmentListItemContainer(
    modifier: Modifier = Modifier,
    state: SegmentListItemState
) {
    // The caller's modifier applies only to this outer Box; the inner column always fills the
    // width on its own.
    Box(modifier = modifier) {
        SegmentListItem(
            segmentOD = state.segmentOD,
            isExpanded = state.isExpanded,
            onExpandedChange = state.onExpandedChange,
            expandedContent = {
                Spacer(Modifier.height(24.dp))
                FfpSelectionCardsContainer(
                    uiState = FfpSelectionCardsContainerUiState(
                        selectedType = state.ffpSelection.selectedType,
                        enabled = state.ffpSelection.enabled,
                        cxFfpSelectionCardData = state.ffpSelection.cxFfpSelectionCardData,
                        otherFfpSelectionCardData = state.ffpSelection.otherFfpSelectionCardData,
                    ),
                    onSelect = state.ffpSelection.onSelectedTypeChange,
                    onAirlineProgramDropdownClick = state.ffpSelection.onDropDownClick,
                    onAirlineMembershipChange = state.ffpSelection.onMembershipNumberChange,
                    onAirlineMembershipFocus = state.ffpSelection.onMembershipNumberFocusChange,
                )
            },
            collapsedContent = {
                Text(
                    text = state.segmentInfoText,
                    modifier = Modifier.wrapContentHeight().fillMaxWidth(),
                    color = colorResource(R.color.grey_66686a),
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(UiR.font.cathay_sans_regular)),
                    lineHeight = 18.sp
                )
                Text(
                    text = state.ffpInfoText,
                    modifier = Modifier.wrapContentHeight().fillMaxWidth(),
                    color = colorResource(R.color.grey_66686a),
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(UiR.font.cathay_sans_regular)),
                    lineHeight = 18.sp
                )
            }
        )
    }
}

/**
 * Stateless: isExpanded comes from the caller, so a header tap changes nothing by itself until the
 * caller supplies the new flag.
 */
@Composable
fun SegmentListItem(
    segmentOD: String = "",
    isExpanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    expandedContent: @Composable () -> Unit = {},
    collapsedContent: @Composable () -> Unit = {},
) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(top = 12.dp)) {
        // Remembered so one interaction source lasts across recompositions; combined with a null
        // indication, header taps draw no ripple.
        val interactionSource = remember { MutableInteractionSource() }
        // Header Row
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = interactionSource,
                    indication = null
                ) {
                    // Asks for the inverse of the current flag, so a collapsed item requests true.
                    onExpandedChange(!isExpanded)
                },
        ) {
            // weight(1f) gives the title all width left over after the 24dp arrow, which keeps the
            // arrow at the right edge.
            Text(
                text = segmentOD,
                modifier = Modifier.weight(1f),
                color = colorResource(R.color.grey_2d2d2d),
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(UiR.font.gt_walsheim_regular)),
                lineHeight = 22.sp
            )
            // The same down-arrow image is turned 180 degrees while expanded so it points up.
            Image(
                painter = painterResource(R.drawable.icon_ffp_down_arrow),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .rotate(if (isExpanded) 180f else 0f)
            )
        }
        // Exactly one body is shown: the expanded one gets 24dp of space before the divider, the
        // collapsed one 12dp.
        if (isExpanded) {
            expandedContent.invoke()
            Spacer(Modifier.height(24.dp))
        } else {
            collapsedContent.invoke()
            Spacer(Modifier.height(12.dp))
        }
        // Drawn in both states as a 1dp full-width line under the body.
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(R.color.grey_e6e7e8),
            thickness = 1.dp
        )
    }
}
