/*
 * Recursively collects the descendant views whose tag equals a given string.
 */
package com.jallenex.cxmobile.lrp.utils.extension

import android.view.View
import android.view.ViewGroup

/**
 * Searches depth-first: a child's matching descendants are added before the child itself, and the
 * receiver is never tested. A tag that is not an equal String, null included, never matches.
 */
fun ViewGroup.findViewsByTag(tag: String): ArrayList<View> {
    var views = ArrayList<View>()
    for (i in 0 until this.childCount) {
        val child = this.getChildAt(i)
        if (child is ViewGroup) {
            views.addAll(child.findViewsByTag(tag))
        }
        if ((child.tag != null) && (child.tag == tag)) {
            views.add(child)
        }
    }
    return views
}
