/*
 * Holds the fixed arguments for a bus search screen: a direction filter, two flow flags, and a
 * later-purchase flag defaulting to false.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.view.screens

import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.BusDirectionFilter

data class LtmsBusSearchArgument(
    val boundDisplayType: BusDirectionFilter,
    val hasUnavailableBound: Boolean,
    val isPrimeFlow: Boolean,
    val showLaterPurchase: Boolean = false
)
