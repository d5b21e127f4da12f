/*
 * Drop-down field state, starting at selectedIndex -1 and fieldState 0.
 */
package com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.base

data class EInvoiceDropDownFieldState(val selectedIndex: Int = -1, val fieldState: Int = 0) :
    EInvoiceElement
