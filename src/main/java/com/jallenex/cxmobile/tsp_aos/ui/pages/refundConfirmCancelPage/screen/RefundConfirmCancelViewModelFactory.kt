/*
 * Creates the refund confirm-cancel view model for a ViewModelProvider and hands it the Context
 * given to this factory. A request for any other class goes to ThrowHelper.fail.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.refundConfirmCancelPage.screen

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.security.ThrowHelper
import com.jallenex.cxmobile.tsp_aos.ui.pages.refundConfirmCancelPage.layer.ui.RefundConfirmCancelViewModel

class RefundConfirmCancelViewModelFactory(private val context: Context): ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes. For example, a request for
        // ViewModel::class.java passes this check and gets a RefundConfirmCancelViewModel.
        if (modelClass.isAssignableFrom(RefundConfirmCancelViewModel::class.java)) {
            return RefundConfirmCancelViewModel(context) as T
        }
        ThrowHelper.fail("Unknown ViewModel class")
        // Reached only if ThrowHelper.fail returns; the cast satisfies the generic return type.
        return null as T
    }
}
