/*
 * Renders a bottom-sheet style panel that lets the user pick a sort order and departure/arrival
 * time buckets for bus results, then apply them together. Edits go into a local draft copied from
 * filterState.applied, and only the apply button passes that draft to onFilterChanged, so toggles
 * have no effect outside until then. The time sections are built with one option per
 * DepartureTimeBucket in enum order, and the selection lists use the same order, so an option's
 * index doubles as the bucket's ordinal when a tap is mapped back to a bucket. Sort and section
 * collapse flags are purely local UI state.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.view.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.fare.breakdown.ButtonTextBottomBar
import app.fare.breakdown.BottomBarButton
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.data.BusTimeOption
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.data.DepartureTimeBucket
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.data.LtmsBusFilterState
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.data.LtmsBusResultFilterUiState
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.data.SortOption
import com.jallenex.mobile.uicomponent.CXCtaRadioButton
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.tsp.R
import localization.LocalizedStrings

/**
 * Row width of the time-option grid; TimeFilterItemGrid steps through options by this value and
 * lays out one extra slot per row, so the layout assumes exactly two.
 */
private const val TIME_FILTER_GRID_COLUMNS = 2

/**
 * Section position of departure times; must match the first entry built by buildTimeFilterSections
 * and the first list passed as selections.
 */
private const val DEPARTURE_TIME_FILTER_INDEX = 0

/**
 * Section position of arrival times; must match the second section and second selection list.
 */
private const val ARRIVAL_TIME_FILTER_INDEX = 1

/**
 * Owns the draft filter and the sort collapse flag, feeding both down to SortOptions and
 * FilterOptions and sending the draft upward only from the bottom bar.
 */
@Composable
fun LTMSBusSortFilterContent(
    filterState: LtmsBusResultFilterUiState,
    modifier: Modifier = Modifier,
    onFilterChanged: (LtmsBusFilterState) -> Unit
) {
    // Keyed on the applied state so a new applied value discards unsent edits; without the key the
    // draft would survive a change coming from outside.
    var draftState by remember(filterState.applied) {
        mutableStateOf(filterState.applied)
    }
    var sortExpanded by remember {
        mutableStateOf(false)
    }

    // Copies the applied state again after composition when it changes, repeating the reset done
    // by the remember key.
    LaunchedEffect(filterState.applied) {
        draftState = filterState.applied
    }

    Column(modifier = modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .padding(horizontal = DesignSystem.spacings.space16, vertical = DesignSystem.spacings.space24)
        ) {
            // Sort changes only replace the draft's sort option; the time filters stay untouched.
            SortOptions(
                expanded = sortExpanded,
                sortOption = draftState.sortOption,
                onToggle = { sortExpanded = !sortExpanded },
                onSelect = { sortOption ->
                    draftState = draftState.withSortOption(sortOption)
                }
            )

            // The weighted box takes the height left after the sort block so the filter list
            // scrolls inside it while the bottom bar stays visible.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
            ) {
                // Sections are rebuilt from the available options on every recomposition, while
                // selections come from the draft, so enabled/disabled state and checked state have
                // separate sources.
                FilterOptions(
                    sections = buildTimeFilterSections(
                        departureOptions = filterState.options.departureBuckets,
                        arrivalOptions = filterState.options.arrivalBuckets
                    ),
                    selections = listOf(
                        bucketSelections(draftState.selectedDepartureBuckets),
                        bucketSelections(draftState.selectedArrivalBuckets)
                    ),
                    onToggle = { sectionIndex, optionIndex ->
                        val bucket = DepartureTimeBucket.entries.getOrNull(optionIndex) ?: return@FilterOptions
                        draftState = when (sectionIndex) {
                            // Option indexes follow DepartureTimeBucket.entries, so index 2
                            // toggles the third bucket; an index past the entries returns early
                            // and a section index other than 0 or 1 leaves the draft unchanged.
                            DEPARTURE_TIME_FILTER_INDEX -> draftState.toggleDepartureBucket(bucket)
                            ARRIVAL_TIME_FILTER_INDEX -> draftState.toggleArrivalBucket(bucket)
                            else -> draftState
                        }
                    }
                )
            }
        }

        // The apply label shows the draft's selected count in parentheses, for example "(3)" when
        // three are selected, and no suffix at zero.
        ButtonTextBottomBar(
            primaryButton = BottomBarButton(
                text = LocalizedStrings.getLocalizedString("tsp.mobile.busResultPage.sortAndFilter.applyButtonTitle") +
                    if (draftState.selectedCount == 0) "" else " (${draftState.selectedCount})",
                onClick = { onFilterChanged(draftState) },
                isLoading = false
            ),
            showDivider = true
        )
    }
}

/**
 * Shows the sort heading and, while expanded is false, a radio row per sort option; selecting a
 * row reports the option without collapsing the section.
 */
@Composable
fun SortOptions(
    expanded: Boolean,
    sortOption: SortOption,
    onToggle: () -> Unit,
    onSelect: (SortOption) -> Unit
) {
    // The pairs fix both the display order and which SortOption each row represents.
    val options = listOf(
        SortOption.DEPARTURE_TIME to LocalizedStrings.getLocalizedString("tsp.mobile.busResultPage.sortAndFilter.departureTimeTitle"),
        SortOption.ARRIVAL_TIME to LocalizedStrings.getLocalizedString("tsp.mobile.busResultPage.sortAndFilter.arrivalTimeTitle")
    )
    // Yields -1 when sortOption is not one of the listed pairs, in which case no row is marked
    // selected.
    val selectedIndex = options.indexOfFirst { (option, _) -> option == sortOption }

    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        SortSectionTitle(
            title = LocalizedStrings.getLocalizedString("tsp.mobile.busResultPage.sortAndFilter.sortSectionTitle"),
            expanded = expanded,
            onClick = onToggle
        )
        Spacer(modifier = Modifier.height(DesignSystem.spacings.space12))
        // Rows are drawn only when expanded is false, matching the icon in SortSectionTitle, which
        // is unrotated in that state.
        if (!expanded) {
            Column(modifier = Modifier.fillMaxWidth()) {
                options.forEachIndexed { index, (option, label) ->
                    SortOptionRow(
                        label = label,
                        selected = selectedIndex == index,
                        onClick = { onSelect(option) }
                    )
                }
            }
        }

        // Drawn whether or not the rows are shown, separating the sort block from the time
        // filters.
        Divider(
            modifier = Modifier.padding(bottom = DesignSystem.spacings.space12),
            thickness = DesignSystem.borders.border1,
            color = DesignSystem.colors.dividerSecondary
        )
    }
}

/**
 * Heading row for the sort block; the whole row is the tap target for onClick.
 */
@Composable
fun SortSectionTitle(
    title: String,
    expanded: Boolean,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            style = DesignSystem.typography.title1.copy(
                color = DesignSystem.colors.contentNeutralPrimary
            )
        )
        // The icon flips 180 degrees when expanded is true; it has no content description, so only
        // its Button role is exposed to accessibility.
        Icon(
            painter = painterResource(id = R.drawable.ic_unfold),
            contentDescription = null,
            modifier = Modifier
                .size(DesignSystem.spacings.space24)
                .rotate(if (expanded) 180f else 0f)
                .semantics { role = Role.Button }
        )
    }
}

/**
 * One sort choice as a tappable row with a platform radio view beside the label.
 */
@Composable
fun SortOptionRow(
    label: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    // Row semantics expose a radio role and selected flag, since the embedded view is not part of
    // the Compose semantics tree.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(bottom = DesignSystem.spacings.space16)
            .semantics {
                role = Role.RadioButton
                this.selected = selected
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The view is created once by factory; update runs again whenever selected changes,
        // keeping the checked state in step with the argument.
        AndroidView(
            modifier = Modifier
                .size(DesignSystem.spacings.space24)
                .align(Alignment.CenterVertically),
            factory = { context ->
                CXCtaRadioButton(context)
            },
            update = { imageView ->
                imageView.setIsChecked(selected)
                imageView.setClickable(false)
            }
        )
        Spacer(modifier = Modifier.width(DesignSystem.spacings.space8))
        Text(
            text = label,
            style = DesignSystem.typography.body1.copy(
                color = DesignSystem.colors.contentNeutralPrimary,
                fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
            )
        )
    }
}

/**
 * Lays out the time sections in a lazy list and keeps one collapse flag per section, passing
 * option taps up with their section index.
 */
@Composable
fun FilterOptions(
    sections: List<TimeFilterSectionState>,
    selections: List<List<Boolean>>,
    onToggle: (sectionIndex: Int, optionIndex: Int) -> Unit
) {
    // Flags are recreated, all false, whenever sections is not equal to the previous value, so
    // collapse state lasts only while the section content compares equal.
    val expandedStates = remember(sections) {
        mutableStateListOf<Boolean>().apply {
            addAll(sections.map { false })
        }
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
    ) {
        sections.forEachIndexed { sectionIndex, section ->
            item {
                // Falls back to false when sections and flags differ in length, avoiding an index
                // error.
                val expanded = expandedStates.getOrElse(sectionIndex) { false }
                TimeFilterSection(
                    expanded = expanded,
                    selections = selections.getOrElse(sectionIndex) { emptyList() },
                    section = section,
                    onToggle = { optionIndex ->
                        onToggle(sectionIndex, optionIndex)
                    },
                    onToggleExpanded = {
                        if (sectionIndex in 0 until expandedStates.size) {
                            // Writes the negation of the value read when this item was composed;
                            // the bounds check keeps a stale index from writing outside the list.
                            expandedStates[sectionIndex] = !expanded
                        }
                    }
                )
            }
        }
    }
}

/**
 * One collapsible section: title row, then the option grid only while expanded is false, then a
 * divider.
 */
@Composable
fun TimeFilterSection(
    expanded: Boolean,
    selections: List<Boolean>,
    section: TimeFilterSectionState,
    onToggle: (Int) -> Unit,
    onToggleExpanded: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = DesignSystem.spacings.space16)
        ) {
            TimeFilterSectionTitle(
                title = section.title,
                expanded = expanded,
                onClick = onToggleExpanded
            )

            if (!expanded) {
                Spacer(modifier = Modifier.height(DesignSystem.spacings.space12))
                TimeFilterItemGrid(
                    section = section,
                    selections = selections,
                    onToggle = onToggle
                )
            }
        }

        Divider(
            thickness = DesignSystem.borders.border1,
            color = DesignSystem.colors.dividerSecondary
        )
    }
}

/**
 * Section heading row, tappable across its full width; a long title ends with an ellipsis.
 */
@Composable
fun TimeFilterSectionTitle(
    title: String,
    expanded: Boolean,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            overflow = TextOverflow.Ellipsis,
            style = DesignSystem.typography.title1.copy(
                color = DesignSystem.colors.contentNeutralPrimary,
                lineHeight = 26.sp
            )
        )
        // Same flip as the sort heading: rotated 180 degrees when expanded is true.
        Icon(
            painter = painterResource(id = R.drawable.ic_unfold),
            contentDescription = null,
            modifier = Modifier
                .size(DesignSystem.spacings.space24)
                .rotate(if (expanded) 180f else 0f)
        )
    }
}

/**
 * Renders options in rows of two, reporting taps by the option's index in section.options.
 */
@Composable
fun TimeFilterItemGrid(
    section: TimeFilterSectionState,
    selections: List<Boolean>,
    onToggle: (Int) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space16)
    ) {
        // Two items per row; an odd last item is padded with an empty weighted slot.
        for (index in section.options.indices step TIME_FILTER_GRID_COLUMNS) {
            // The continue only guards the lookup; index always comes from
            // section.options.indices.
            val firstOption = section.options.getOrNull(index) ?: continue
            val secondOption = section.options.getOrNull(index + 1)
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                // Missing selection entries count as unselected, so a short selections list does
                // not fail.
                TimeFilterItemSlot(
                    item = firstOption,
                    selected = selections.getOrNull(index) ?: false,
                    onClick = { onToggle(index) },
                    modifier = Modifier.weight(1f)
                )
                // The fixed gap sits between the two weighted slots, so both halves get equal
                // width.
                Spacer(modifier = Modifier.width(DesignSystem.spacings.space16))
                if (secondOption == null) {
                    Spacer(modifier = Modifier.weight(1f))
                } else {
                    TimeFilterItemSlot(
                        item = secondOption,
                        selected = selections.getOrNull(index + 1) ?: false,
                        onClick = { onToggle(index + 1) },
                        modifier = Modifier.weight(1f)
                    )
                }
            }
        }
    }
}

/**
 * Wraps TimeFilterItem with a click handler that forwards taps only for enabled options; disabled
 * ones stay clickable but do nothing.
 */
@Composable
fun TimeFilterItemSlot(
    item: TimeFilterOptionState,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    TimeFilterItem(
        item = item,
        selected = selected,
        modifier = modifier.clickable(
            onClick = {
                if (item.enabled) {
                    onClick()
                }
            }
        )
    )
}

/**
 * Draws one time option: a bucket icon, the title, and a one-line description when present.
 */
@Composable
fun TimeFilterItem(
    item: TimeFilterOptionState,
    selected: Boolean,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .timeFilterItemContainerModifier(item, selected)
            .padding(DesignSystem.spacings.space8),
        verticalAlignment = Alignment.Top
    ) {
        // The icon tint follows only enabled, not selected; the selected look comes from the icon
        // resource and container colors.
        Image(
            painter = painterResource(iconResource(item, selected)),
            contentDescription = null,
            modifier = Modifier.size(DesignSystem.spacings.space24),
            colorFilter = ColorFilter.tint(
                if (item.enabled) {
                    DesignSystem.colors.contentNeutralPrimary
                } else {
                    DesignSystem.colors.contentFunctionalDisabled
                }
            )
        )
        Column(modifier = Modifier.padding(start = DesignSystem.spacings.space4)) {
            Text(
                text = item.title,
                style = timeFilterItemTitleStyle(item, selected),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // An empty description string omits the second line entirely, so the item is shorter.
            if (item.description.isNotEmpty()) {
                Text(
                    text = item.description,
                    style = DesignSystem.typography.body3.copy(
                        color = DesignSystem.colors.contentNeutralSecondaryDarkgray
                    ),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}

/**
 * Chooses background and border by state, with disabled taking priority over selected, and appends
 * them to the receiver.
 */
@Composable
fun Modifier.timeFilterItemContainerModifier(
    item: TimeFilterOptionState,
    selected: Boolean
): Modifier {
    val shape = RoundedCornerShape(DesignSystem.radii.radius8)
    val backgroundColor = when {
        !item.enabled -> DesignSystem.colors.backgroundFunctionalDisabled
        selected -> DesignSystem.colors.backgroundFunctionalSuccess
        else -> DesignSystem.colors.backgroundNeutralWhite
    }
    val borderColor = when {
        !item.enabled -> DesignSystem.colors.borderNeutralLightgray
        selected -> DesignSystem.colors.borderBrandPrimaryDefault
        else -> DesignSystem.colors.borderNeutralLightgray
    }
    // Clipping before background rounds the fill; the border is added afterwards with the same
    // shape so outline and fill match.
    return then(
        Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(backgroundColor)
    ).border(
        width = DesignSystem.borders.border1,
        color = borderColor,
        shape = shape
    )
}

/**
 * Maps a bucket to its icon; the selected artwork appears only when the option is both selected
 * and enabled, so a selected disabled option shows the plain icon.
 */
fun iconResource(itemState: TimeFilterOptionState, selected: Boolean): Int {
    // The when covers all four buckets as an expression, so adding a bucket fails compilation here
    // until an icon is chosen.
    return when (itemState.bucket) {
        DepartureTimeBucket.EARLY_MORNING -> if (selected && itemState.enabled) {
            R.drawable.ic_early_morning_selected
        } else {
            R.drawable.ic_early_morning
        }
        DepartureTimeBucket.MORNING -> if (selected && itemState.enabled) {
            R.drawable.ic_morning_selected
        } else {
            R.drawable.ic_morning
        }
        DepartureTimeBucket.AFTERNOON -> if (selected && itemState.enabled) {
            R.drawable.ic_afternoon_selected
        } else {
            R.drawable.ic_afternoon
        }
        DepartureTimeBucket.EVENING -> if (selected && itemState.enabled) {
            R.drawable.ic_evening_selected
        } else {
            R.drawable.ic_evening
        }
    }
}

/**
 * Title color goes disabled, then selected, then default in that priority, but bold depends only
 * on selected, so a selected disabled option is bold in the disabled color.
 */
@Composable
fun timeFilterItemTitleStyle(
    item: TimeFilterOptionState,
    selected: Boolean
): TextStyle {
    val color = when {
        !item.enabled -> DesignSystem.colors.contentFunctionalDisabled
        selected -> DesignSystem.colors.contentBrandJadeActive
        else -> DesignSystem.colors.contentNeutralPrimary
    }
    return DesignSystem.typography.body2.copy(
        color = color,
        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
    )
}

/**
 * Returns departure then arrival, matching the index constants; each section always lists every
 * bucket because of completeTimeOptions.
 */
fun buildTimeFilterSections(
    departureOptions: List<BusTimeOption>,
    arrivalOptions: List<BusTimeOption>
): List<TimeFilterSectionState> {
    // The departure heading uses the same string key as the departure sort label, while arrival
    // uses a separate section key.
    return listOf(
        TimeFilterSectionState(
            title = LocalizedStrings.getLocalizedString("tsp.mobile.busResultPage.sortAndFilter.departureTimeTitle"),
            options = completeTimeOptions(departureOptions).map { it.toItemState() }
        ),
        TimeFilterSectionState(
            title = LocalizedStrings.getLocalizedString("tsp.mobile.busResultPage.sortAndFilter.arrivalTimeSection"),
            options = completeTimeOptions(arrivalOptions).map { it.toItemState() }
        )
    )
}

// Returns one option per bucket; buckets missing from the input become disabled options.
fun completeTimeOptions(options: List<BusTimeOption>): List<BusTimeOption> {
    // With duplicate buckets in the input, associateBy keeps the last one.
    val byBucket = options.associateBy { it.bucket }
    // Output order is DepartureTimeBucket.entries, not input order; given only MORNING, the result
    // is EARLY_MORNING disabled, MORNING as given, then AFTERNOON and EVENING disabled.
    return DepartureTimeBucket.entries.map { bucket ->
        byBucket[bucket] ?: BusTimeOption(
            bucket = bucket,
            enabled = false
        )
    }
}

/**
 * One flag per bucket in enum order, e.g. {MORNING, EVENING} gives [false, true, false, true],
 * lining up with the completed option lists.
 */
fun bucketSelections(selectedBuckets: Set<DepartureTimeBucket>): List<Boolean> {
    return DepartureTimeBucket.entries.map { bucket ->
        bucket in selectedBuckets
    }
}

/**
 * Copies bucket and enabled, and fills title and description from the localized strings for that
 * bucket.
 */
fun BusTimeOption.toItemState(): TimeFilterOptionState {
    return TimeFilterOptionState(
        bucket = bucket,
        title = itemTitle(bucket),
        description = timeRangeLabel(bucket),
        enabled = enabled
    )
}

/**
 * Display name for a bucket, shared by both departure and arrival sections.
 */
fun itemTitle(bucket: DepartureTimeBucket): String {
    return when (bucket) {
        DepartureTimeBucket.EARLY_MORNING -> LocalizedStrings.getLocalizedString("tsp.mobile.busResultPage.sortAndFilter.earlyMorning")
        DepartureTimeBucket.MORNING -> LocalizedStrings.getLocalizedString("tsp.mobile.busResultPage.sortAndFilter.morning")
        DepartureTimeBucket.AFTERNOON -> LocalizedStrings.getLocalizedString("tsp.mobile.busResultPage.sortAndFilter.afternoon")
        DepartureTimeBucket.EVENING -> LocalizedStrings.getLocalizedString("tsp.mobile.busResultPage.sortAndFilter.evening")
    }
}

/**
 * Second line under each option; an empty localized value makes TimeFilterItem hide that line.
 */
fun timeRangeLabel(bucket: DepartureTimeBucket): String {
    return when (bucket) {
        DepartureTimeBucket.EARLY_MORNING -> LocalizedStrings.getLocalizedString("tsp.mobile.busResultPage.sortAndFilter.earlyMorningRange")
        DepartureTimeBucket.MORNING -> LocalizedStrings.getLocalizedString("tsp.mobile.busResultPage.sortAndFilter.morningRange")
        DepartureTimeBucket.AFTERNOON -> LocalizedStrings.getLocalizedString("tsp.mobile.busResultPage.sortAndFilter.afternoonRange")
        DepartureTimeBucket.EVENING -> LocalizedStrings.getLocalizedString("tsp.mobile.busResultPage.sortAndFilter.eveningRange")
    }
}
