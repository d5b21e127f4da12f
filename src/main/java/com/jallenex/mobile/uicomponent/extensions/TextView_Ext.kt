/*
 * Rewrites a TextView's current text in place through ConvertSpecialIconUtils.convertAmIcon, using
 * the view's context.
 */
package com.jallenex.mobile.uicomponent.extensions

import android.widget.TextView
import com.jallenex.mobile.uicomponent.utility.ConvertSpecialIconUtils

fun TextView.convertSpecialIcon() {
    this.text = ConvertSpecialIconUtils.convertAmIcon(this.context, this.text)
}
