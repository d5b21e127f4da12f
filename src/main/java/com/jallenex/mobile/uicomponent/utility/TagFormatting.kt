/*
 * Three-state per-tag choice; only Unspecified gets replaced by takeOrElse fallbacks.
 */
package com.jallenex.mobile.uicomponent.utility

public enum class TagFormatting {
    Formatted, Ignored, Unspecified
}
