/*
 * Renders a horizontally scrolling row of region chips in which several regions can be selected at
 * once, or the blank-id entry can be selected alone. DestinationRegionChips keeps the selected ids
 * in a remembered snapshot list, seeds that list whenever the regions list changes, and hands the
 * list to each chip's click handler. A tap goes through onRegionTabSelected, which logs a tracking
 * action, lets toggleRegionSelection update the list in place, and reports the selected regions to
 * the caller in list order. Because the list is snapshot state, changing it recomposes the chips
 * with their new selected flags.
 */
package com.jallenex.mobile.module.home.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jallenex.mobile.services.promotionService.dataModel.DestinationRegion
import com.jallenex.mobile.utils.TealiumTracker

/**
 * Handles one chip tap; the tracked action name embeds the tapped region's id, so id "EU" is
 * logged as "DESTINATION_LISTING::REGION_TAB::EU".
 */
fun onRegionTabSelected(
    region: DestinationRegion,
    selectedIds: androidx.compose.runtime.snapshots.SnapshotStateList<String>,
    onRegionsSelected: (List<DestinationRegion>) -> Unit,
    regions: List<DestinationRegion>
) {
    com.jallenex.mobile.utils.TealiumTracker.trackNativeAction(
        String.format("DESTINATION_LISTING::REGION_TAB::%s", region.id),
        "APP/GENERAL/DESTINATION_LISTING"
    )
    // The list is changed before filtering, so the callback sees the selection as it is after this
    // tap.
    toggleRegionSelection(region, selectedIds)
    // Filtering regions instead of mapping selectedIds keeps the result in chip order and drops
    // any selected id that matches no region.
    val selectedRegions = regions.filter { selectedIds.contains(it.id) }
    onRegionsSelected(selectedRegions)
}

/**
 * Draws the chip label, and only the font weight depends on selection: bold when selected.
 */
@Composable
fun DestinationRegionChipContent(
    selected: Boolean,
    text: String
) {
    androidx.compose.foundation.layout.Row(verticalAlignment = Alignment.CenterVertically) {
        androidx.compose.material3.Text(
            text = text,
            modifier = Modifier
                .clip(MaterialTheme.shapes.small.copy(CornerSize(16.dp)))
                .padding(horizontal = 12.dp, vertical = 5.dp),
            color = Color.Black,
            fontSize = 14.sp,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
            maxLines = 1
        )
    }
}

@Composable
fun DestinationRegionChip(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Selection changes only the fill and border colors; size, shape and text color stay fixed.
    val selectedBorderColor = Color(0xFF008562)
    val unselectedBorderColor = Color(0xFFCCCCCC)
    val selectedContainerColor = Color(0xFFE1F5EE)
    // Passing onClick makes the whole pill surface clickable, not just the text.
    androidx.compose.material3.Surface(
        onClick = onClick,
        modifier = modifier
            .height(32.dp)
            .wrapContentWidth(),
        shape = MaterialTheme.shapes.small.copy(CornerSize(16.dp)),
        color = if (!selected) Color.White else selectedContainerColor,
        border = BorderStroke(1.dp, if (!selected) unselectedBorderColor else selectedBorderColor)
    ) {
        DestinationRegionChipContent(selected, text)
    }
}

@Composable
fun DestinationRegionChips(
    regions: List<DestinationRegion>,
    modifier: Modifier = Modifier,
    onRegionsSelected: (List<DestinationRegion>) -> Unit
) {
    // remember has no keys, so the same list survives recompositions until the effect below resets
    // it.
    val selectedIds = androidx.compose.runtime.remember {
        androidx.compose.runtime.mutableStateListOf<String>()
    }
    // Keyed on regions, this runs on first composition and again whenever a different list is
    // passed. It clears the old selection, then selects the blank entry if the list has one,
    // otherwise the first region, and reports that choice. An empty list leaves nothing selected
    // and reports an empty list.
    androidx.compose.runtime.LaunchedEffect(regions) {
        selectedIds.clear()
        if (regions.any { it.id.isBlank() }) {
            selectedIds.add("")
        } else if (regions.isNotEmpty()) {
            selectedIds.add(regions.first().id)
        }
        onRegionsSelected(regions.filter { selectedIds.contains(it.id) })
    }
    androidx.compose.foundation.layout.Row(
        modifier = modifier
            .horizontalScroll(rememberScrollState())
            .padding(start = 24.dp),
        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp)
    ) {
        // One chip per region in list order; each reads selection from the shared list, so a
        // change redraws it.
        for (region in regions) {
            DestinationRegionChip(
                text = region.name,
                selected = selectedIds.contains(region.id),
                onClick = {
                    onRegionTabSelected(region, selectedIds, onRegionsSelected, regions)
                }
            )
        }
    }
}

// An empty id stands for the "all regions" entry: it is selected on its own,
// and it is selected again whenever no other region remains selected.
fun toggleRegionSelection(
    region: DestinationRegion,
    selectedIds: androidx.compose.runtime.snapshots.SnapshotStateList<String>
): androidx.compose.runtime.snapshots.SnapshotStateList<String> {
    val regionId = region.id
    if (regionId.isBlank()) {
        selectedIds.clear()
        selectedIds.add("")
        return selectedIds
    }
    // Dropping the blank entry first means choosing a specific region deselects the all-regions
    // entry. For example, [""] followed by a tap on "A" gives ["A"]. A second tap on "A" empties
    // the list, so the blank entry is added back, giving [""].
    selectedIds.remove("")
    if (selectedIds.contains(regionId)) {
        selectedIds.remove(regionId)
        if (selectedIds.isEmpty()) {
            selectedIds.add("")
        }
    } else {
        selectedIds.add(regionId)
    }
    // Returns the same list object that was changed, not a copy.
    return selectedIds
}
