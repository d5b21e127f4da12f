/*
 * Wraps the voucher list; its order is the on-screen order.
 */
package app.tsp.voucher

data class VoucherDetailsContentState (
    val vouchers: List<VoucherState>
)
