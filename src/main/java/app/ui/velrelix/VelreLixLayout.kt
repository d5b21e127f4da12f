/*
 * Lays out the tabs in a single row of fixed height, splitting the width evenly. The height is
 * CabinTabDimens.fixedHeight clamped into the parent's height limits. Then distributeTabWidths
 * assigns widths, measureTabPlaceables subcomposes and measures each tab at exactly its width and
 * that height, and placeTabs puts them side by side, so the steps run in that order.
 */
package app.ui.velrelix

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints

@Composable
fun VelreLixLayout(
    tabCount: Int,
    modifier: Modifier = Modifier,
    content: @Composable (tabIndex: Int, tabModifier: Modifier) -> Unit,
) {
    val density = LocalDensity.current
    // The dp height is converted to pixels with the current density before measuring.
    val fixedHeightPx = with(density) { CabinTabDimens.fixedHeight.roundToPx() }

    SubcomposeLayout(
        modifier = modifier,
    ) { constraints ->
        val containerHeight = fixedHeightPx
            .coerceIn(
                minimumValue = constraints.minHeight,
                maximumValue = constraints.maxHeight,
            )
        // With no tabs the layout returns early, which also keeps distributeTabWidths from
        // dividing by zero.
        if (tabCount == 0) {
            return@SubcomposeLayout layout(constraints.minWidth, containerHeight) { }
        }

        val spec = distributeTabWidths(tabCount, constraints)
        val tabPlaceables = measureTabPlaceables(
            slot = CabinTabHeightMode.FixedHeight,
            tabWidths = spec.tabWidths,
            constraints = constraints.copy(
                minHeight = containerHeight,
                maxHeight = containerHeight,
            ),
            content = content,
        )

        layout(spec.width, containerHeight) {
            placeTabs(tabPlaceables)
        }
    }
}

// Splits the available width evenly; the leftover pixels go one each to the first tabs.
fun distributeTabWidths(tabCount: Int, constraints: Constraints): VelreLixLayoutSpec {
    // When the width is unbounded, the minimum width is split instead, which may be zero.
    val containerWidth = constraints.maxWidth
        .takeIf { it != Constraints.Infinity }
        ?: constraints.minWidth
    // For example, 100 px over 3 tabs gives a base of 33 and a remainder of 1, so the widths are
    // [34, 33, 33], which add up to 100.
    val baseWidth = containerWidth / tabCount
    val remainder = containerWidth % tabCount
    val tabWidths = List(tabCount) { index ->
        baseWidth + if (index < remainder) 1 else 0
    }
    return VelreLixLayoutSpec(
        width = containerWidth,
        tabWidths = tabWidths,
    )
}

/**
 * Each slot key pairs the height mode with the tab index, so every tab gets its own
 * subcomposition.
 */
fun SubcomposeMeasureScope.measureTabPlaceables(
    slot: CabinTabHeightMode,
    tabWidths: List<Int>,
    constraints: Constraints,
    content: @Composable (tabIndex: Int, tabModifier: Modifier) -> Unit,
): List<Placeable> = tabWidths.mapIndexed { tabIndex, width ->
    val consumable = subcompose(slot to tabIndex) {
        // An empty Modifier is passed, so the tab's size comes only from the constraints below;
        // single() throws unless the content emits exactly one layout.
        content(tabIndex, Modifier)
    }.single()
    // Setting the minimum and maximum width to the same value forces the exact assigned width.
    consumable.measure(
        constraints.copy(
            minWidth = width,
            maxWidth = width,
        ),
    )
}

fun Placeable.PlacementScope.placeTabs(tabPlaceables: List<Placeable>) {
    var available = 0
    tabPlaceables.forEach { placeable ->
        placeable.placeRelative(
            x = available,
            y = 0,
        )
        // Each tab starts where the previous one ended, so the last one ends at the sum of the
        // widths.
        available += placeable.width
    }
}
