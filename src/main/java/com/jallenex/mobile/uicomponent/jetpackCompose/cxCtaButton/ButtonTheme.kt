/*
 * Declares a closed set of five button theme constants, one being DISABLE.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton

enum class ButtonTheme {
    PRIMARY, SECONDARY, SECONDARY_GHOST, IMPORTANCE, DISABLE
}
