/*
 * Places the measured child at the top, shifted left by half the compensation; with 32px it starts
 * at x = -16, and odd values truncate toward zero.
 */
package com.jallenex.mobile.uicomponent.cxNativePage

import androidx.compose.ui.layout.Placeable

class CxNativePlacementBlock(private val placeable: Placeable, private val paddingCompensation: Int) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(placementScope) {
            placeable.place(
                -paddingCompensation / 2,
                0,
            )
        }
    }
}
