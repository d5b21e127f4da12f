/*
 * Abstracts showing a styled dialog whose Awaitable result is a nullable DialogButton; every text
 * defaults to empty, and both outside-tap dismissal and back press are off by default.
 */
package com.jallenex.cxmobile.lrp.utils

import com.jallenex.mobile.uicomponent.CXStyle

interface CxDialogManager {

    fun showDialog(
        style: CXStyle = CXStyle.SUN_STYLE,
        title: String? = "",
        description: String? = "",
        dismissOnClickOutside: Boolean = false,
        primaryButtonText: String? = "",
        secondaryButtonText: String? = "",
        enableBackPressed: Boolean = false
    ): Awaitable<DialogButton?>
}
