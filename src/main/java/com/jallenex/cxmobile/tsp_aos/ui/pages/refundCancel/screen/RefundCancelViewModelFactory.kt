/*
 * Lets ViewModelProvider build a RefundCancelViewModel, which needs a Context that a no-argument
 * factory cannot give it.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.refundCancel.screen

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.security.ThrowHelper
import com.jallenex.cxmobile.tsp_aos.ui.pages.refundCancel.layer.ui.RefundCancelViewModel

class RefundCancelViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom also matches a request for any supertype of RefundCancelViewModel;
            // any other class goes to ThrowHelper.fail instead.
            modelClass.isAssignableFrom(RefundCancelViewModel::class.java) -> {
                RefundCancelViewModel(context) as T
            }

            else -> { ThrowHelper.fail("Unknown ViewModel class"); null as T }
        }
    }
}
