/*
 * Sealed marker shared by field states, so a when over elements can be exhaustive.
 */
package com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.base

sealed interface EInvoiceElement
