/*
 * Holds one composable lambda that draws the sort-filter icon at 24 dp, tinted with the design
 * system's primary neutral content colour, and hands it out through a getter.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.view

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.tsp.R

object LtmsBusOdSelectionComposableSingletons {
    // Filter button icon shown in the origin/destination selection content
    private val lambda: @Composable () -> Unit = @Composable {
        // The content description is resolved from a fixed key through localize, and a non-null
        // description lets accessibility services announce the icon.
        Icon(
            painter = painterResource(R.drawable.ic_sort_filter),
            contentDescription = localize("tsp.mobile.busSearchPage.odSelection.filterButton"),
            modifier = Modifier.size(24.dp),
            tint = DesignSystem.colors.contentNeutralPrimary
        )
    }

    /**
     * Returns the same lambda instance on every call, because the object creates it once when it
     * initialises.
     */
    fun getLambda(): @Composable () -> Unit {
        return lambda
    }
}
