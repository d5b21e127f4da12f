/*
 * Builds BookSearchPanelViewModel instances from the held Application for the ViewModel provider,
 * and hands any other requested class to ThrowHelper.fail.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.security.ThrowHelper
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui.BookSearchPanelViewModel

class BookTripScreenViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		// Passes for BookSearchPanelViewModel or any of its supertypes, and each call makes a new
		// instance.
		return if (modelClass.isAssignableFrom(BookSearchPanelViewModel::class.java)) {
			BookSearchPanelViewModel(application) as T
		} else {
			ThrowHelper.fail("Unknown ViewModel class")
			null as T
		}
	}
}
