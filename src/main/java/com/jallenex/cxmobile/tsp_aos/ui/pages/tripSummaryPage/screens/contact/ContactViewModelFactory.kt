/*
 * Creates ContactViewModel instances for a ViewModelProvider, passing along the Application held
 * by the factory.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.contact

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.security.ThrowHelper
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.contact.layer.data.ContactViewModel

class ContactViewModelFactory(private val context: Application): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also matches when a supertype of ContactViewModel is requested, so one
        // check covers both cases.
        if (modelClass.isAssignableFrom(ContactViewModel::class.java)) {
            return ContactViewModel(context) as T
        }
        ThrowHelper.fail("Unknown ViewModel class")

        return null as T
    }
}
