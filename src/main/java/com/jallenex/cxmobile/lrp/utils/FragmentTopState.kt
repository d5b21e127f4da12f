/*
 * Registers a FragmentTopObserver on the owner's lifecycle, giving it this fragment plus the onTop
 * and optional onNotTop callbacks.
 */
package com.jallenex.cxmobile.lrp.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

fun Fragment.observeTopState(
    owner: LifecycleOwner,
    onTop: () -> Unit,
    onNotTop: (() -> Unit)? = null
) {
    owner.lifecycle.addObserver(
        FragmentTopObserver(
            fragment = this,
            onTop = onTop,
            onNotTop = onNotTop
        )
    )
}
