/*
 * Sealed choice of icon origin: a URL with an optional failResId, a resource id, or a
 * ReminderMessageIconType.
 */
package com.jallenex.mobile.uicomponent.homeScreen

sealed class IconSource {
    data class CustomIconUrl(
        val url: String,
        val failResId: Int? = null
    ) : IconSource()
    data class CustomIconResId(val resId: Int) : IconSource()
    data class PredefinedIconType(val type: ReminderMessageIconType) : IconSource()
}
