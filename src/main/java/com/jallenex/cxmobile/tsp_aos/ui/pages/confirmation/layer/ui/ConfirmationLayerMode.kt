/*
 * A two-value switch for the confirmation layer, either normal or loading.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.confirmation.layer.ui

enum class ConfirmationLayerMode {
    NORMAL, LOADING
}
