package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.myRewards

enum class VoucherStatus(val value: String) {
    ACTIVE("OPEN"),
    USED("USED"),
    EXPIRED("EXPIRED");

    companion object {
        fun fromValue(value: String?, default: VoucherStatus = ACTIVE): VoucherStatus {
            // Input is trimmed and upper-cased, so " used " maps to USED and "OPEN" to ACTIVE;
            // null and anything unknown fall to the default.
            return when (value?.trim()?.uppercase()) {
                "OPEN" -> ACTIVE
                "USED" -> USED
                "EXPIRED" -> EXPIRED
                else -> default
            }
        }
    }
}
