/*
 * Two-valued flag for whether a piece of the UI is shown or hidden.
 */
package com.jallenex.mobile.module.boardingGuide

enum class VisibilityState {
    SHOW,
    HIDE
}
