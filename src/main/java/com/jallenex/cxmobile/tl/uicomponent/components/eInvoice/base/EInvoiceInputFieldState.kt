/*
 * Immutable input field state holding text, error message, optional and tooltip flags, a numeric
 * fieldState and regex rules, all empty or off by default.
 */
package com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.base

import app.einvoice.EInvoiceRegexModel

data class EInvoiceInputFieldState(
    val text: String = "",
    val errorMessage: String = "",
    val isOption: Boolean = false,
    val isShowToolTips: Boolean = false,
    val fieldState: Int = 0,
    val regexes: List<EInvoiceRegexModel> = emptyList()
) : EInvoiceElement
