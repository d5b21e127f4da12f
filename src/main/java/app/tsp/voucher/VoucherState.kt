/*
 * Display data for one voucher; id stays private and bookNow defaults empty.
 */
package app.tsp.voucher

data class VoucherState(
    val voucherStatus: String?,
    val showSupportingText: Boolean,
    val showCtaButton: Boolean,
    val title: String,
    val code:String,
    private val id: String,
    val bookNow: String = ""
)
