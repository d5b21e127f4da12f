/*
 * Compose measure policy that lets a child grow wider than its parent's minimum width so it can
 * reach over horizontal padding. The child's measured size becomes the layout size, and placement
 * goes to CxNativePlacementBlock with the same compensation.
 */
package com.jallenex.mobile.uicomponent.cxNativePage

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

object CxNativeMeasurePolicy : Function3<MeasureScope, Measurable, Constraints, MeasureResult> {
    override fun invoke(
        measurableScope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        // 16dp rounded to whole pixels, e.g. 32 at density 2.0, so the child's maxWidth becomes
        // minWidth + 64.
        val paddingCompensation = with(measurableScope) {
            16.dp.toPx().roundToInt()
        }
        // Compensate the padding by increasing the maxWidth
        val placeable = measurable.measure(
            constraints.copy(maxWidth = constraints.minWidth + 2 * paddingCompensation),
        )
        return measurableScope.layout(
            placeable.width,
            placeable.height,
            placementBlock = CxNativePlacementBlock(placeable, paddingCompensation),
        )
    }
}
