/*
 * Null-safe helpers acting only on strings that are non-null and non-empty.
 */
package com.jallenex.mobile.uicomponent.utility

public fun String?.isDisplayable(): Boolean {
    return !this.isNullOrEmpty()
}

public fun String?.onDisplayable(block: (String) -> Unit) {
    if (this.isNullOrEmpty()) return
    block(this)
}
