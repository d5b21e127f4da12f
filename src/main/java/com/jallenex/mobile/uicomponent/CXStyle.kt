/*
 * Declares two named style options as enum constants.
 */
package com.jallenex.mobile.uicomponent

enum class CXStyle {
    SUN_STYLE, ORIGINAL_STYLE
}
