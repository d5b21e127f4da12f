/*
 * Collects lowercase device brand names as constants and reads the current device brand in
 * lowercase, so callers can compare it against these names with a plain equality check.
 */
package com.jallenex.mobile.utils

import android.os.Build

object PhoneBrandHelper {

    const val PHONE_LG = "lg"
    const val PHONE_HTC = "htc"
    const val PHONE_SAMSUNG = "samsung"
    const val PHONE_HONOR = "honor"
    const val PHONE_HUAWEI = "huawei"
    const val PHONE_NOVA = "nova"
    const val PHONE_XIAOMI = "xiaomi"
    const val PHONE_VIVO = "vivo"
    const val PHONE_OPPO = "oppo"
    const val PHONE_SMARTISAN = "smartisan"
    const val PHONE_360 = "360"
    const val PHONE_LENOVO = "lenovo"
    const val PHONE_Letv = "letv"
    const val PHONE_COOLPAD = "coolpad"
    const val PHONE_REDMI = "redmi"
    const val PHONE_SONY = "sony"
    const val PHONE_ZTE = "zte"
    const val PHONE_MEIZU = "meizu"
    const val PHONE_OnePlus = "oneplus"

    /**
     * Kotlin's lowercase() uses the invariant locale, so a brand such as "Samsung" becomes
     * "samsung" and equals PHONE_SAMSUNG.
     */
    fun getLowercaseBrand(): String {
        return Build.BRAND.lowercase()
    }

}
