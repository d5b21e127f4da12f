/*
 * Optional text line and wrapping limits where null means unset, and withDefault fills only the
 * unset fields from fallbacks.
 */
package com.jallenex.mobile.uicomponent.utility

import androidx.compose.ui.text.style.TextOverflow

data class TextConstraints (
    val minLines: Int? = null,
    val maxLines: Int? = null,
    val overflow: TextOverflow? = null,
    val softWrap: Boolean? = null
) {
    /**
     * Unpacks the argument into the per-field overload, so it acts only as a fallback.
     */
    fun withDefault(constraints: TextConstraints): TextConstraints {
        return withDefault(
            minLines = constraints.minLines,
            maxLines = constraints.maxLines,
            overflow = constraints.overflow,
            softWrap = constraints.softWrap
        )
    }

    fun withDefault(
        minLines: Int? = null,
        maxLines: Int? = null,
        overflow: TextOverflow? = null,
        softWrap: Boolean? = null
    ): TextConstraints {
        // Own values win: maxLines 2 with default 3 stays 2, null with default 3 becomes 3, and
        // both null stays null.
        return TextConstraints(
            minLines = this.minLines ?: minLines,
            maxLines = this.maxLines ?: maxLines,
            overflow = this.overflow ?: overflow,
            softWrap = this.softWrap ?: softWrap
        )
    }
}
