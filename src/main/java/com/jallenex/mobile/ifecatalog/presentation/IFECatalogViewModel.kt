/*
 * Holds the catalog screen's state as LiveData, filled once at construction.
 */
package com.jallenex.mobile.ifecatalog.presentation

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class IFECatalogViewModel(application: Application) : AndroidViewModel(application) {
    val activityTitle = MutableLiveData<String>()
    val catalogUrl = MutableLiveData<String>()
    val enableBack = MutableLiveData<Boolean>()

    init {
        // Each lookup yields an empty string when no AppContext instance is set.
        activityTitle.value = LocalizedStringLoader.getLocalizedString(application, R.string.ifecatalog_formHeader)
        catalogUrl.value = LocalizedStringLoader.getLocalizedString(application, R.string.ifecatalog_url)
        // Starts false; the activity overwrites it from the intent extra.
        enableBack.value = false
    }
}
