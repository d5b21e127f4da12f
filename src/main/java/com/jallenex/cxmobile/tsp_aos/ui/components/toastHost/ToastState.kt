/*
 * Holds one toast's text, highlight strings, success flag, optional action button and visibility;
 * the id defaults to a random UUID so each toast can be found again.
 */
package com.jallenex.cxmobile.tsp_aos.ui.components.toastHost

import java.util.UUID

data class ToastState(
    val id: String = UUID.randomUUID().toString(),
    val message: String,
    val highlightChars: List<String>,
    val isVisible: Boolean = true,
    val isSuccess: Boolean,
    val actionButtonText: String? = null,
    val onActionButtonClick: (() -> Unit)? = null
)
