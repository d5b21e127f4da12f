/*
 * Renders a scrollable list for editing frequent-flyer details, either per segment or once for all
 * segments, with a save button and a confirmation dialog below it. PaxFfpInfoDetailsContainer
 * reads the FfpViewModel state and builds the LazyColumn from LazyListScope helpers. Each helper
 * calls back when it adds an item, so the container can count list positions. Each group item
 * writes its logical index and list position into a shared state map. When save validation fails,
 * handleSaveDetails bumps a counter; that re-runs AutoScrollToFirstInvalidItem, which looks up the
 * position of firstInvalidIndex and passes it to animateScrollToItem.
 */
package com.jallenex.mobile.olss.mmb.ffp.views

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.mmb.ffp.viewModel.FfpSelectionCardGroup
import com.jallenex.mobile.olss.mmb.ffp.viewModel.FfpUiState
import com.jallenex.mobile.olss.mmb.ffp.viewModel.FfpViewModel
import com.jallenex.mobile.olss.mmb.ffp.viewModel.FrequentFlyerProgram
import com.jallenex.mobile.uicomponent.lumiButton.LumiButtonView
import com.jallenex.mobile.uicomponent.lumiDialog.LumiDialog
import com.jallenex.mobile.uicomponent.lumiDialog.LumiDialogView
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageView
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageViewPreset
import com.jallenex.mobile.uicomponent.lumiToggle.LumiToggle
import kotlinx.coroutines.android.awaitFrame
import kotlin.math.abs
import localization.LocalizedStrings

private const val KEY_APPLY_ALL_TOGGLE = "apply_all_toggle"
private const val KEY_APPLY_TO_ALL = "apply_to_all"
private const val KEY_FFP_ERROR = "ffp_error"
/**
 * Prefix for per-segment item keys; the segment index is appended, giving each segment its own
 * stable key.
 */
private const val KEY_PER_SEGMENT = "segment_"
private const val DEFAULT_SCROLL_DURATION_MILLIS = 300
private const val DEFAULT_TOLERANCE_PX = 4
/**
 * Frames to wait after jumping to an item so its layout info is available before it is measured.
 */
private const val FRAME_AWAIT_COUNT = 2

/**
 * Emits an unkeyed spacer and reports it, so it is counted in the running list position like any
 * other item.
 */
fun LazyListScope.spacerItem(
    height: Dp,
    onItemAdded: () -> Unit
) {
    item {
        Spacer(modifier = Modifier.height(height))
    }
    onItemAdded()
}

@Composable
fun PaxFfpInfoDetailsContainer(
    viewModel: FfpViewModel = viewModel(),
    onDropDownClick: (Int, String, Boolean) -> Unit = { _, _, _ -> },
) {
    val uiState by viewModel.uiState.collectAsState()
    val listState = rememberLazyListState()
    val applyFfpToAllSeg = uiState.paxFfpInfoEditBottomSheetDetails.applyFfpToAllSeg
    val firstInvalidIndex = uiState.paxFfpInfoEditBottomSheetDetails.firstInvalidIndex
    // Maps a logical group index to its list position. Group items fill this from their own
    // SideEffects, and key -1 holds the position counter as it stood after composition.
    val logicalIndexToPosition = remember { mutableStateMapOf<Int, Int>() }
    // Measured pixel heights of group items, keyed by logical index, written from
    // onGloballyPositioned.
    val itemHeights = remember { mutableStateMapOf<Int, Int>() }
    // Number of list items emitted before the current one
    var position by remember { mutableIntStateOf(0) }
    var scrollTrigger by remember { mutableIntStateOf(0) }

    // If firstInvalidIndex has no registered position yet, -1 is passed and no scroll happens.
    // scrollTrigger is passed so the scroll can run again even when the target position has not
    // changed.
    AutoScrollToFirstInvalidItem(logicalIndexToPosition[firstInvalidIndex] ?: -1, listState, scrollTrigger)
    SideEffect {
        logicalIndexToPosition[-1] = position
    }
    // Switching between all-segments and per-segment mode changes which items exist, so the old
    // positions are dropped. The new items re-register through their SideEffects.
    LaunchedEffect(applyFfpToAllSeg) {
        logicalIndexToPosition.clear()
    }
    Column(modifier = Modifier.fillMaxSize().navigationBarsPadding()) {
        LazyColumn(
            modifier = Modifier.weight(1f),
            state = listState,
        ) {
            // The counter is reset on every pass of the list content, so each helper sees
            // positions counted from the top of this pass.
            position = 0
            applyAllToggleItem(viewModel, applyFfpToAllSeg) { position++ }
            spacerItem(24.dp) { position++ }
            errorMessageItem(uiState.paxFfpInfoEditBottomSheetDetails.ffpUpdateError) { position++ }
            // Example: with several segments and no error, the toggle is at 0 and the spacer at 1,
            // so group items start at 2. A non-blank error would push this to 3.
            val startPosition = position
            if (applyFfpToAllSeg) {
                applyAllFfpItem(uiState, viewModel, logicalIndexToPosition, itemHeights, startPosition, onDropDownClick) {
                    position++
                }
                spacerItem(1.dp) { position++ }
            } else {
                perSegmentFfpItems(uiState, viewModel, logicalIndexToPosition, itemHeights, startPosition, onDropDownClick) {
                    // The per-segment helper reports the absolute position after its last item, so
                    // the counter is replaced rather than incremented.
                    position = it
                }
            }
        }
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(R.color.grey_e6e7e8),
            thickness = 1.dp,
        )
        LumiButtonView(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 13.dp),
            size = LumiButtonView.Size.Large,
            theme = if (uiState.isPageEnabled) LumiButtonView.Theme.Primary else LumiButtonView.Theme.Disabled,
            loading = uiState.isSaveButtonLoading,
            text = LocalizedStrings.getLocalizedString("mmb.hub.ffp.saveDetails"),
            onClick = { handleSaveDetails(viewModel) { scrollTrigger++ } }
        )

        // The positive button submits and then hides the prompt; dismissing only hides it, so
        // nothing is submitted.
        LumiDialogView(
            showDialog = uiState.paxFfpInfoEditBottomSheetDetails.showChangeToOAFfpDialog,
            title = LocalizedStrings.getLocalizedString("mmb.hub.ffp.confirmUpdateDialogTitle"),
            subtitle = LocalizedStrings.getLocalizedString("mmb.hub.ffp.confirmUpdateDialogMessage"),
            positive = LumiDialog.ButtonParams(
                title = LocalizedStrings.getLocalizedString("mmb.hub.ffp.confirmUpdateButtonTitle"),
                onClick = {
                    viewModel.submitPaxInfoUpdate()
                    viewModel.setInfoPromptVisible(false)
                },
            ),
            cancelable = true,
            onDismiss = { viewModel.setInfoPromptVisible(false) },
        )
    }
}

/**
 * Brings the item at [index] into view, scrolling only when its bottom edge lies outside
 * the lower half of the viewport (with [tolerancePx] of slack).
 */
suspend fun animateScrollToItem(
    listState: LazyListState,
    index: Int,
    durationMillis: Int = DEFAULT_SCROLL_DURATION_MILLIS,
    tolerancePx: Int = DEFAULT_TOLERANCE_PX
) {
    // Out-of-range indices are ignored. This includes a position equal to the item count, which
    // can come from an entry that points past the last item.
    if (index < 0 || index >= listState.layoutInfo.totalItemsCount) return
    var itemInfo = listState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == index }
    if (itemInfo == null) {
        // Jump to the item first and give the list a few frames to lay it out
        listState.scrollToItem(index)
        repeat(FRAME_AWAIT_COUNT) {
            awaitFrame()
        }
        itemInfo = listState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == index }
    }
    // If the item is still not laid out after the jump and frame waits, the function does nothing
    // more.
    if (itemInfo != null) {
        val viewportStart = listState.layoutInfo.viewportStartOffset
        val viewportEnd = listState.layoutInfo.viewportEndOffset
        val viewportHeight = viewportEnd - viewportStart
        val viewportCenter = viewportHeight / 2 + viewportStart
        val itemBottom = itemInfo.offset + itemInfo.size
        // Example: with a viewport from 0 to 1000 the center is 500, so an item whose bottom lies
        // between 496 and 1004 is left where it is.
        if (itemBottom >= viewportCenter - tolerancePx && itemBottom <= viewportEnd + tolerancePx) return
        // targetOffset minus viewportStart reduces to itemBottom minus viewportEnd, so the scroll
        // lines the item's bottom up with the viewport end. Example: offset 700, size 500,
        // viewport 0 to 1000 gives bottom 1200 and a delta of 200. A bottom at 300 gives -700,
        // which scrolls up.
        val targetOffset = itemBottom - viewportHeight
        val scrollDelta = targetOffset - viewportStart
        if (abs(scrollDelta) > tolerancePx) {
            listState.animateScrollBy(
                scrollDelta.toFloat(),
                tween(durationMillis = durationMillis, easing = LinearEasing)
            )
        }
    }
}

fun LazyListScope.applyAllToggleItem(
    viewModel: FfpViewModel,
    applyFfpToAllSeg: Boolean,
    onItemAdded: () -> Unit
) {
    // The toggle only exists with more than one segment, and only then is its item counted.
    if (!viewModel.hasMultipleSegments()) return
    item(key = KEY_APPLY_ALL_TOGGLE) {
        Spacer(modifier = Modifier.height(36.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = LocalizedStrings.getLocalizedString("mmb.hub.ffp.applyToAllMessage"),
                modifier = Modifier.weight(1f),
                color = colorResource(R.color.grey_2d2d2d),
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(com.jallenex.mobile.uicomponent.R.font.gt_walsheim_regular)),
                lineHeight = 24.sp,
            )
            Spacer(modifier = Modifier.width(10.dp))
            LumiToggleContainer(
                checked = applyFfpToAllSeg,
                onCheckedChange = { newValue ->
                    if (newValue != applyFfpToAllSeg) {
                        viewModel.applySelectionToGroups(newValue)
                    }
                },
            )
        }
    }
    onItemAdded()
}

@Composable
fun LumiToggleContainer(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // The toggle only shows the checked value it is given. Clicks go to the overlay, which asks
    // the caller for the inverted value, so the state is driven entirely by the caller.
    Box(modifier = modifier.wrapContentSize()) {
        LumiToggle(state = LumiToggle.State(checked, true))
        // Transparent overlay that takes the clicks instead of the toggle itself
        Box(
            modifier = Modifier
                .matchParentSize()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onCheckedChange(!checked) },
                )
        )
    }
}

fun LazyListScope.applyAllFfpItem(
    ffpUiState: FfpUiState,
    viewModel: FfpViewModel,
    logicalIndexToPosition: MutableMap<Int, Int>,
    itemHeights: MutableMap<Int, Int>,
    position: Int,
    onDropDownClick: (Int, String, Boolean) -> Unit,
    onItemAdded: () -> Unit
) {
    // The all-segments section always registers as logical index 0 at the given position, and the
    // spacer sits inside the same item.
    item(key = KEY_APPLY_TO_ALL) {
        SideEffect {
            logicalIndexToPosition[0] = position
        }
        Box(modifier = Modifier
            .fillMaxWidth()
            .onGloballyPositioned { coordinates ->
                itemHeights[0] = coordinates.size.height
            }) {
            Column {
                ApplyToAllFfpSection(ffpUiState, viewModel, onDropDownClick, viewModel::onMembershipInput)
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }
    onItemAdded()
}

fun LazyListScope.errorMessageItem(
    errorMessage: String,
    onItemAdded: () -> Unit
) {
    // A blank message emits no item and does not advance the position count.
    if (errorMessage.isBlank()) return
    item(key = KEY_FFP_ERROR) {
        LumiMessageView(
            modifier = Modifier.padding(horizontal = 16.dp),
            preset = LumiMessageViewPreset.error,
            message = errorMessage,
            title = LocalizedStrings.getLocalizedString("mmb.hub.ffp.updateErrorTitle")
        )
        Spacer(modifier = Modifier.height(24.dp))
    }
    onItemAdded()
}

fun LazyListScope.perSegmentFfpItems(
    ffpUiState: FfpUiState,
    viewModel: FfpViewModel,
    logicalIndexToPosition: MutableMap<Int, Int>,
    itemHeights: MutableMap<Int, Int>,
    startPosition: Int,
    onDropDownClick: (Int, String, Boolean) -> Unit,
    onItemCountChange: (Int) -> Unit
) {
    var position = startPosition
    ffpUiState.paxFfpInfoEditBottomSheetDetails.programGroups.forEachIndexed { index, segment ->
        val itemPosition = position
        item(key = KEY_PER_SEGMENT + index) {
            SideEffect {
                logicalIndexToPosition[index] = itemPosition
            }
            Box(modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { coordinates ->
                    itemHeights[index] = coordinates.size.height
                }) {
                PerSegmentFfpSection(index, segment, viewModel, onDropDownClick, viewModel::onMembershipInput)
            }
        }
        // The separator spacer is unkeyed and follows each segment item. That is why each segment
        // advances the position by two: with a start of 2, segments land at 2, 4, 6 and the final
        // position is 8.
        item {
            Spacer(modifier = Modifier.height(16.dp))
        }
        // Each segment adds its own item plus the separator item
        position += 2
    }
    onItemCountChange(position)
}

@Composable
fun ApplyToAllFfpSection(
    ffpUiState: FfpUiState = FfpUiState(),
    viewModel: FfpViewModel = viewModel(),
    onDropDownClick: (Int, String, Boolean) -> Unit = { _, _, _ -> },
    onMembershipNumberFocusChange: (Int, String, String, Boolean) -> Unit = { _, _, _, _ -> },
) {
    val selectedType = ffpUiState.paxFfpInfoEditBottomSheetDetails.applyToAllSelectedType
    val segments = ffpUiState.paxFfpInfoEditBottomSheetDetails.programGroups
    // With several segments, prefer the first enabled one
    val indexedSegment = if (segments.size != 1 && segments.any { it.enabled }) {
        segments.withIndex().firstOrNull { it.value.enabled }
    } else {
        segments.withIndex().firstOrNull()
    }
    val segment = indexedSegment?.value
    // With no segments the index is -1, empty FrequentFlyerProgram defaults fill the cards, and
    // they are shown as not enabled.
    val segmentIndex = indexedSegment?.index ?: -1
    val cxProgram = segment?.firstFfp ?: FrequentFlyerProgram()
    val otherProgram = segment?.secondFfp ?: FrequentFlyerProgram()
    FfpSelectionCardsContainer(
        Modifier.padding(horizontal = 16.dp),
        FfpSelectionCardsContainerUiState(selectedType, segment?.enabled ?: false, cxProgram, otherProgram),
        { optionId: String, isChecked: Boolean ->
            viewModel.setSelectedTypeForAll(
                when (optionId) {
                    // The keys are matched in order, so if both programs share a key the first
                    // program wins. An unknown option id, or an unchecked option, resets the
                    // selection to NONE.
                    cxProgram.key -> if (isChecked) FfpAirlineType.CX else FfpAirlineType.NONE
                    otherProgram.key -> if (isChecked) FfpAirlineType.OTHER else FfpAirlineType.NONE
                    else -> FfpAirlineType.NONE
                }
            )
        },
        { optionId: String ->
            onDropDownClick(segmentIndex, optionId, true)
        },
        { focusType: String, value: String ->
            viewModel.applyMembershipNumber(segmentIndex, focusType, value)
        },
        { focusType: String, selectedValue: String, isValid: Boolean ->
            onMembershipNumberFocusChange(segmentIndex, focusType, selectedValue, isValid)
        },
    )
}

@Composable
fun PerSegmentFfpSection(
    segmentIndex: Int,
    segment: FfpSelectionCardGroup,
    viewModel: FfpViewModel = viewModel(),
    onDropDownClick: (Int, String, Boolean) -> Unit = { _, _, _ -> },
    onMembershipNumberFocusChange: (Int, String, String, Boolean) -> Unit = { _, _, _, _ -> },
) {
    // The same option-to-type mapping as the all-segments section is used here, but applied to
    // this segment's index only. The expand switch writes straight back to the view model.
    SegmentListItemContainer(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        SegmentListItemState(
            segment.segmentOD,
            segment.isExpanded,
            { isChecked: Boolean ->
                viewModel.setGroupExpanded(segmentIndex, isChecked)
            },
            segment.segmentInfoText,
            segment.ffpInfoText,
            FfpSelectionState(
                segment.enabled,
                segment.selectedType,
                segment.firstFfp,
                segment.secondFfp,
                { optionId: String, isChecked: Boolean ->
                    viewModel.setGroupSelectedType(
                        segmentIndex,
                        when (optionId) {
                            segment.firstFfp.key -> if (isChecked) {
                                FfpAirlineType.CX
                            } else {
                                FfpAirlineType.NONE
                            }
                            segment.secondFfp.key -> if (isChecked) {
                                FfpAirlineType.OTHER
                            } else {
                                FfpAirlineType.NONE
                            }
                            else -> FfpAirlineType.NONE
                        },
                    )
                },
                { optionId: String ->
                    onDropDownClick(segmentIndex, optionId, true)
                },
                { focusType: String, value: String ->
                    viewModel.applyMembershipNumber(segmentIndex, focusType, value)
                },
                { focusType: String, selectedValue: String, isValid: Boolean ->
                    onMembershipNumberFocusChange(segmentIndex, focusType, selectedValue, isValid)
                },
            ),
        ),
    )
}

@Composable
fun AutoScrollToFirstInvalidItem(
    targetPosition: Int,
    listState: LazyListState,
    dummyScrollPosition: Int
) {
    // A change in either key cancels any running scroll and starts a new one. The counter lets
    // repeated failed saves scroll again to an unchanged position.
    LaunchedEffect(targetPosition, dummyScrollPosition) {
        if (targetPosition < 0) return@LaunchedEffect
        animateScrollToItem(listState, targetPosition)
    }
}

fun handleSaveDetails(
    ffpPageViewModel: FfpViewModel,
    onScrollTriggerChange: () -> Unit
) {
    // The checks run in order: failed resolution requests a scroll to the invalid entry and stops;
    // a mismatch shows the confirmation prompt, whose positive button submits; otherwise the
    // update is submitted directly.
    if (!ffpPageViewModel.applyResolvedSelection()) {
        onScrollTriggerChange()
        return
    }
    if (ffpPageViewModel.isCxCompanionMismatch()) {
        ffpPageViewModel.setInfoPromptVisible(true)
        return
    }
    ffpPageViewModel.submitPaxInfoUpdate()
}
