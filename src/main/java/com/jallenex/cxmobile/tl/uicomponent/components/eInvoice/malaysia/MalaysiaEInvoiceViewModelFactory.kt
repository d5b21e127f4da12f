/*
 * Lets Android's ViewModelProvider create EInvoiceViewModel with the stored application context; a
 * request for any other ViewModel class throws IllegalArgumentException.
 */
package com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.malaysia

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.malaysia.layer.ui.EInvoiceViewModel

class MalaysiaEInvoiceViewModelFactory(
    private val applicationContext: Context
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom also accepts a request for a supertype, such as ViewModel itself.
            modelClass.isAssignableFrom(EInvoiceViewModel::class.java) -> {
                EInvoiceViewModel(applicationContext) as T
            }

            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
