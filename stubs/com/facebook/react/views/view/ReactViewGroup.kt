// Stand-in for React Native's ReactViewGroup (the plain com.facebook.react:react-android AAR is not
// served by any registry): only the members this app reads (its overflow setting). As in React
// Native, children are laid out by their owner, not by this view.
package com.facebook.react.views.view

import android.content.Context
import android.view.ViewGroup

open class ReactViewGroup(context: Context) : ViewGroup(context) {

    /** The view's CSS overflow ("visible", "hidden" or "scroll"), or null when not set. */
    var overflow: String? = null

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    }
}
