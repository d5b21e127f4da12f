/*
 * Builds one titled section for each entry in the summary state's inputs, each pairing a title
 * with an InfoButtonCard that receives the caller's onClick unchanged. Sections are matched by
 * position with the BringIntoViewRequester list, so the page can scroll a given section into view.
 * When that list is shorter than the inputs, the extra sections get no requester. The type of the
 * first button in each section chooses both the title's test tag and the card's tag prefix.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.infoButtonCard.InfoButtonCard
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.infoButtonCard.InfoButtonState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.TripSummaryInputInfo
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.TripSummaryState
import theme.Theme

@Composable
fun TripSummaryInputInfoList(
    state: State<TripSummaryState>,
    pageFocusRequesterList: List<BringIntoViewRequester>,
    onClick: ((Int, InfoButtonState) -> Unit)? = null
) {
    val inputInfoList = state.value.inputs
    inputInfoList.forEachIndexed { index, tripSummaryInputInfo ->
        val focusRequester = pageFocusRequesterList.getOrNull(index)
        // getOrNull returns null instead of throwing when there are fewer requesters than inputs.
        // The plain Modifier fallback lets the chain below apply the same way in either case.
        val modifier =  focusRequester?.let {
            Modifier
                .bringIntoViewRequester(it)
        } ?: Modifier
        // Only the last section adds a 24dp bottom gap. The gaps between sections come from each
        // next section's top padding, so the list also ends with the same 24dp space.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(
                    start = 24.dp,
                    end = 24.dp,
                    top = 24.dp,
                    bottom = if (index == inputInfoList.lastIndex) 24.dp else 0.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val colors = Theme.colors
            val textStyles = Theme.textStyles
            val title = tripSummaryInputInfo.title
            val buttonStyle = textStyles.title.copy(
                color = colorResource(colors.titleText),
                lineHeight = 30.sp
            )
            Text(
                text = title,
                style = buttonStyle,
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .semantics {
                        titleLabelSemantics(tripSummaryInputInfo)
                    }
            )
            // This prefix repeats the mapping in titleLabelSemantics. A section whose button list
            // is empty, or whose first button is another type, gets an empty prefix.
            InfoButtonCard(
                state = tripSummaryInputInfo.info,
                onClick = onClick,
                tagPrefix = when(tripSummaryInputInfo.info.buttonListState.getOrNull(0)) {
                    is InfoButtonState.PassengerInfoButtonState -> "PassengerTitleLabel"
                    is InfoButtonState.ContactInfoButtonState -> "ContactTitleLabel"
                    else -> ""
                }
            )
        }
    }
}

/**
 * Classifies the section by its first button only. Changing this mapping without changing the
 * matching tagPrefix expression above would give the title and the card different tags.
 */
private fun SemanticsPropertyReceiver.titleLabelSemantics(tripSummaryInputInfo: TripSummaryInputInfo) {
    testTag = when(tripSummaryInputInfo.info.buttonListState.getOrNull(0)) {
        is InfoButtonState.PassengerInfoButtonState -> "PassengerTitleLabel"
        is InfoButtonState.ContactInfoButtonState -> "ContactTitleLabel"
        else -> ""
    }
}
