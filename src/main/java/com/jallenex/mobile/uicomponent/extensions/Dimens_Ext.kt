/*
 * Converts between pixels and density-independent units using the system display density. It also
 * maps a percentage onto the 0–255 alpha range, and integer results are truncated toward zero.
 */
package com.jallenex.mobile.uicomponent.extensions

import android.content.res.Resources

val Int.toDp: Int get() = (this / Resources.getSystem().displayMetrics.density).toInt()
/**
 * For example, 50 gives 127.5, which truncates to 127, and 100 gives 255.
 */
val Int.toOpacity get() = (this.toDouble() / 100 * 255).toInt()
val Int.toPx: Int get() = (this * Resources.getSystem().displayMetrics.density).toInt()
val Int.toSp: Int get() = this.toDp
val Float.toSp get() = this.toDp
val Float.toDp: Float get() = (this / Resources.getSystem().displayMetrics.density)
val Float.toPx: Float get() = (this * Resources.getSystem().displayMetrics.density)
