/*
 * Two states for whether an element is shown.
 */
package com.jallenex.mobile.module.malaysia_einvoice

enum class VisibilityState {
    HIDDEN,
    VISIBLE
}
