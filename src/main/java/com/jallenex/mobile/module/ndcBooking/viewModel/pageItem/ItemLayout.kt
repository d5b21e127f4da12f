/*
 * Gives each list item the layout resource ID it is shown with.
 */
package com.jallenex.mobile.module.ndcBooking.viewModel.pageItem

import androidx.annotation.LayoutRes

interface ItemLayout {
    @get:LayoutRes
    val layoutID: Int
}
