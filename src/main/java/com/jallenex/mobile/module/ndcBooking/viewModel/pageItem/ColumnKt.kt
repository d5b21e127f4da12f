/*
 * Uses the order amount instead of a zero display amount when no miles are discounted.
 */
package com.jallenex.mobile.module.ndcBooking.viewModel.pageItem

/**
 * Example: (0.0, 0, 120.5) gives 120.5. (0.0, 500, 120.5) gives 0.0. (0.0, 0, 0.0) gives 0.0.
 */
fun resolveDisplayAmount(displayAmount: Double, discountedMiles: Int, orderAmount: Double): Double {
    return if (displayAmount == 0.0 && discountedMiles <= 0 && orderAmount > 0.0) {
        orderAmount
    } else {
        displayAmount
    }
}
