/*
 * Models a fare as an amount, free or unavailable; being sealed, a when over it can cover every
 * case without an else.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data

sealed class PriceState {
    data class Amount(
        val currency: String,
        val amount: String
    ) : PriceState()

    data object Free : PriceState()
    data object Unavailable : PriceState()
}
