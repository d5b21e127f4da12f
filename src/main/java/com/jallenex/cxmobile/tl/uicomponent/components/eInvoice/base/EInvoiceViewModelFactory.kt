/*
 * Builds an EInvoiceViewModel from the form fields given at construction, for use by
 * ViewModelProvider; a request for any other class goes to ThrowHelper.fail instead.
 */
package com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.einvoice.FormField
import app.security.ThrowHelper
import com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.base.layer.ui.EInvoiceViewModel

class EInvoiceViewModelFactory(private val elements: List<FormField>): ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom also matches a supertype of EInvoiceViewModel, so a request for
            // ViewModel itself gets one; the cast to T is unchecked, hence the suppression.
            modelClass.isAssignableFrom(EInvoiceViewModel::class.java) -> EInvoiceViewModel(this.elements) as T
            else -> {
                ThrowHelper.fail("Unknown ViewModel class")
                null as T
            }
        }
    }
}
