package com.jallenex.mobile.uicomponent.extensions

import androidx.viewbinding.ViewBinding

/**
 * Shows or hides the whole bound layout (its root view), like View.setVisibility.
 */
fun ViewBinding.setVisibility(visibility: Int) {
    this.visibility = visibility
}
