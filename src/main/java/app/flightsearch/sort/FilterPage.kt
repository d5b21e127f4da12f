/*
 * Renders a filter sheet as a lazy list of topics, each with a tappable header and its items laid
 * out as a two-column grid of cards. FilterPage keeps one Boolean per topic that its header
 * toggles, and passes it down as the topic's expanded flag. Item selection is not stored here: the
 * caller supplies filterSelected and receives clicks as (topic index, item index) through
 * onSelect. The card styling, text styling and icon choice all use the same precedence: disabled
 * wins over selected, which wins over the default look.
 */
package app.flightsearch.sort

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jallenex.tsp.R

import kotlin.math.ceil

import flight.sortfilter.FilterItemState
import flight.sortfilter.FilterState

import theme.Theme

import modifiers.clickableWithoutEffect

@Composable
fun FilterPage(
    filterTopic: List<FilterState>,
    filterSelected: List<List<Boolean>>,
    onSelect: ((Int, Int) -> Unit)? = null
) {
    // One flag per topic, all starting false. The list is remembered without a key, so it keeps
    // its original length if filterTopic later changes size; the getOrNull reads below treat any
    // missing entry as false.
    val sectionSelected = remember { mutableStateListOf<Boolean>().apply { addAll(filterTopic.map { false }) } }
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        filterTopic.forEachIndexed { index, filterState ->
            item {
                val size = filterTopic.size
                // A missing selection row for a topic falls back to an empty list, which makes
                // every item in that topic unselected.
                val selected = sectionSelected.getOrNull(index) ?: false
                val itemSelected = filterSelected.getOrNull(index) ?: emptyList()
                FilterTopicItem(
                    index = index,
                    size = size,
                    expanded = selected,
                    itemSelected = itemSelected,
                    filterState = filterState,
                    onItemClick = { itemIndex -> onSelect?.invoke(index, itemIndex) },
                    onTitleClick = { sectionIndex ->
                        sectionSelected.getOrNull(sectionIndex)?.let { sectionSelected[sectionIndex] = !it }
                    },
                    testTag = index.toString()
                )
            }
        }
    }
}

@Composable
fun FilterTopicItem(
    index: Int,
    size: Int,
    expanded: Boolean,
    itemSelected: List<Boolean>,
    filterState: FilterState,
    onItemClick: (Int) -> Unit,
    onTitleClick: (Int) -> Unit,
    testTag: String? = ""
) {
    // Only the first topic gets 8dp of top padding. The test tag is the topic index plus a fixed
    // suffix, for example "0FilterTopicItem".
    Column(
        modifier = Modifier.fillMaxWidth()
            .wrapContentHeight()
            .padding(start = 24.dp, top = if (index > 0) 0.dp else 8.dp, end = 24.dp, bottom = 4.dp)
            .semantics { if (testTag != null) this.testTag = testTag + "FilterTopicItem" }) {
        SectionTitle(
            onClick = onTitleClick,
            index = index,
            testTag = testTag,
            filterState = filterState,
            expanded = expanded
        )
        // Items are drawn only while the topic's flag is false, so a topic whose header has been
        // tapped an odd number of times hides its items.
        if (!expanded) {
            // Items are laid out two per row
            val rowCount = ceil(filterState.items.size / 2.0).toInt()
            // For example, 5 items give ceil(2.5) = 3 rows. Row 2 pairs index 4 with index 5, and
            // index 5 is out of range, so the right cell is left empty.
            for (i in 0 until rowCount) {
                val firstIndex = i * 2
                // This simplifies to 2i + 1, the right-hand neighbour of firstIndex.
                val secondIndex = (i + 1) * 2 - 1
                val firstItem = filterState.items.getOrNull(firstIndex)
                val secondItem = filterState.items.getOrNull(secondIndex)
                // A selection list shorter than the item list leaves the extra items unselected.
                val firstSelected = itemSelected.getOrNull(firstIndex) ?: false
                val secondSelected = itemSelected.getOrNull(secondIndex) ?: false
                ItemRow(
                    rowIndex = i,
                    rowCount = rowCount,
                    firstItem = firstItem,
                    onClick = onItemClick,
                    firstIndex = firstIndex,
                    firstSelected = firstSelected,
                    filterState = filterState,
                    secondItem = secondItem,
                    secondIndex = secondIndex,
                    secondSelected = secondSelected
                )
            }
        }
        // A divider is drawn between topics but not after the last one.
        if (index < size - 1) {
            Divider(
                modifier = Modifier.padding(top = 4.dp),
                thickness = 1.dp,
                color = colorResource(Theme.colors.divider)
            )
        }
    }
}

/**
 * A card with a 24dp icon slot followed by a one-line title and an optional one-line description.
 */
@Composable
fun FilterItem(item: FilterItemState, selected: Boolean, testTag: String? = "") {
    Column(
        modifier = choiceItem(Modifier, item, selected)
            .padding(7.dp)
            .semantics { if (testTag != null) this.testTag = testTag + "FilterItem" },
        verticalArrangement = Arrangement.Center
    ) {
        Row(verticalAlignment = Alignment.Top) {
            val selectedIconIndex = selectedIconIndex(item, selected)
            // A value of -1 means the item's icon type has no drawable. The empty 24dp Box in the
            // else branch holds the same space, so titles line up across cards.
            if (selectedIconIndex != -1) {
                Image(
                    painter = painterResource(selectedIconIndex),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp)
                        .semantics { if (testTag != null) this.testTag = testTag + "FilterItemIcon" },
                    colorFilter = ColorFilter.tint(
                        colorResource(
                            when {
                                // The tint depends only on whether the item is enabled, not on
                                // whether it is selected.
                                !item.isEnable -> R.color.tint_icon_disable
                                else -> R.color.tint_icon_enable
                            }
                        )
                    )
                )
            } else {
                Box(modifier = Modifier.size(24.dp))
            }
            Column(modifier = Modifier.padding(start = 4.dp)) {
                Row(
                    modifier = Modifier.height(22.dp)
                        .semantics { if (testTag != null) this.testTag = testTag + "FilterItemTitle" },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = item.title,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = choiceItemTextStyle(item, selected)
                    )
                }
                // The description row is added only when there is text for it, so items without
                // one produce shorter cards.
                if (item.desc.isNotEmpty()) {
                    Row(
                        modifier = Modifier.height(18.dp)
                            .semantics { if (testTag != null) this.testTag = testTag + "FilterItemSubTitle" },
                        verticalAlignment = Alignment.Bottom
                    ) {
                        Text(
                            text = item.desc,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = Theme.typography.caption.copy(color = colorResource(Theme.colors.textSecondary))
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun ItemRow(
    rowIndex: Int,
    rowCount: Int,
    firstItem: FilterItemState?,
    onClick: (Int) -> Unit,
    firstIndex: Int,
    firstSelected: Boolean,
    filterState: FilterState,
    secondItem: FilterItemState?,
    secondIndex: Int,
    secondSelected: Boolean
) {
    // The last row gets 12dp of bottom padding instead of 16dp, leaving a smaller gap before the
    // divider.
    Row(
        modifier = Modifier.fillMaxWidth().padding(bottom = if (rowIndex == rowCount - 1) 12.dp else 16.dp)
    ) {
        // The whole half-width cell is the click target. The tap is ignored when the slot is empty
        // or the item is disabled, and the item's index within the topic is passed up.
        Box(modifier = Modifier.weight(1f).clickableWithoutEffect { if (firstItem?.isEnable == true) onClick(firstIndex) }) {
            if (firstItem != null) {
                // The test tag joins the topic's accessibilityKey with the item's, so it is unique
                // only if those key pairs are.
                FilterItem(
                    item = firstItem,
                    selected = firstSelected,
                    testTag = filterState.accessibilityKey + firstItem.accessibilityKey
                )
            }
        }
        // A fixed 16dp gutter between the two equal-weight cells.
        Box(modifier = Modifier.width(16.dp))
        Box(modifier = Modifier.weight(1f).clickableWithoutEffect { if (secondItem?.isEnable == true) onClick(secondIndex) }) {
            if (secondItem != null) {
                FilterItem(
                    item = secondItem,
                    selected = secondSelected,
                    testTag = filterState.accessibilityKey + secondItem.accessibilityKey
                )
            }
        }
    }
}

/**
 * The base chain (full width, 8dp rounded clip, 40dp minimum height) is built once. All three
 * variants are then created from it, and only the one picked by the when below is returned.
 */
@Composable
fun choiceItem(
    modifier: Modifier,
    filterItemState: FilterItemState,
    selected: Boolean
): Modifier {
    val modifier1 = modifier
        .fillMaxWidth()
        .clip(shape = RoundedCornerShape(8.dp))
        .sizeIn(minHeight = 40.dp)
    val enabledModifier = modifier1
        .background(colorResource(Theme.colors.background))
        .border(
            width = 1.dp,
            color = colorResource(Theme.colors.borderPrimary),
            shape = RoundedCornerShape(8.dp)
        )
    val disabledModifier = modifier1
        .background(colorResource(Theme.colors.backgroundDisable))
        .border(
            width = 1.dp,
            color = colorResource(Theme.colors.borderSecondary),
            shape = RoundedCornerShape(8.dp)
        )
    val selectedModifier = modifier1
        .background(colorResource(Theme.colors.backgroundSelectedLight))
        .border(
            width = 1.dp,
            color = colorResource(Theme.colors.backgroundSelectedDark),
            shape = RoundedCornerShape(8.dp)
        )
    // Order matters: a disabled item keeps the disabled look even when its selection flag is true.
    return when {
        !filterItemState.isEnable -> disabledModifier
        selected -> selectedModifier
        else -> enabledModifier
    }
}

@Composable
fun SectionTitle(
    onClick: (Int) -> Unit,
    index: Int,
    testTag: String?,
    filterState: FilterState,
    expanded: Boolean
) {
    // The entire 50dp header row is clickable and sends this topic's index to onClick.
    Row(
        modifier = Modifier.fillMaxWidth().height(50.dp).clickableWithoutEffect { onClick(index) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = filterState.getTitle(),
            modifier = Modifier.weight(1f)
                .semantics { if (testTag != null) this.testTag = testTag + "FilterTopic" },
            overflow = TextOverflow.Ellipsis,
            style = Theme.typography.title.copy(
                color = colorResource(Theme.colors.textPrimary),
                lineHeight = 26.sp
            )
        )
        // The arrow is rotated by 180 degrees while expanded is true and is unrotated otherwise.
        Image(
            painter = painterResource(R.drawable.ic_unfold),
            contentDescription = "",
            modifier = Modifier.size(24.dp)
                .rotate(degrees = when {
                    expanded -> 180f
                    else -> 0f
                })
                .semantics { if (testTag != null) this.testTag = testTag + "ExpandIcon" }
        )
    }
}

/**
 * Picks the title style with the same precedence as choiceItem. Only the selected style changes
 * the font weight; the other two differ from the base body style only in colour.
 */
@Composable
fun choiceItemTextStyle(
    item: FilterItemState,
    selected: Boolean
): TextStyle {
    val baseStyle = Theme.typography.body
    val enabledStyle = baseStyle.copy(color = colorResource(Theme.colors.textPrimary))
    val disabledStyle = baseStyle.copy(color = colorResource(Theme.colors.textSecondary))
    val selectedStyle = baseStyle.copy(color = colorResource(Theme.colors.textActive), fontWeight = FontWeight.Bold)
    return when {
        !item.isEnable -> disabledStyle
        selected -> selectedStyle
        else -> enabledStyle
    }
}

/**
 * Maps an icon type to a pair of drawables, where first is used normally and second when selected
 * and enabled. Types 0–3, 5 and 7 have entries; every other value, including 4 and 6, returns (-1,
 * -1), which FilterItem treats as "no icon".
 */
fun iconResources(type: Int): Pair<Int, Int> =
    when (type) {
        0 -> Pair(R.drawable.ic_early_morning, R.drawable.ic_early_morning_selected)
        1 -> Pair(R.drawable.ic_morning, R.drawable.ic_morning_selected)
        2 -> Pair(R.drawable.ic_afternoon, R.drawable.ic_afternoon_selected)
        3 -> Pair(R.drawable.ic_evening, R.drawable.ic_evening_selected)
        5 -> Pair(R.drawable.ic_location, R.drawable.ic_location_selected)
        7 -> Pair(R.drawable.ic_aircraft, R.drawable.ic_aircraft_selected)
        else -> Pair(-1, -1)
    }

fun selectedIconIndex(
    state: FilterItemState,
    isSelected: Boolean
): Int {
    // Because of the isEnable check, a disabled item that is marked selected still shows its first
    // icon.
    val useSelectedIcon = state.isEnable && isSelected
    val icons = iconResources(state.iconType)
    // The -1 sentinel passes straight through for unmapped types, and callers must check for it
    // before calling painterResource.
    return when {
        useSelectedIcon -> icons.second
        else -> icons.first
    }
}
