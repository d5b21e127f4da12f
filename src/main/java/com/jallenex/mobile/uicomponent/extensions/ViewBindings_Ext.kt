/*
 * Exposes the visibility of a ViewBinding's root view as a readable and writable property.
 */
package com.jallenex.mobile.uicomponent.extensions

import androidx.viewbinding.ViewBinding

var ViewBinding.visibility: Int
    get() = root.visibility
    set(value) {
        root.visibility = value
    }
