/*
 * Holds the screen's back-button flag and its current model as observable LiveData.
 */
package com.jallenex.mobile.soltafen.presentation

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.jallenex.mobile.soltafen.presentation.model.SoltaFenModel

internal class SoltaFenActivityViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * postValue applies false on the main thread later, so reading value right after construction
     * still gives null.
     */
    var enableBack = MutableLiveData<Boolean>().apply {
        postValue(false)
    }
    var soltaFenModel = MutableLiveData<SoltaFenModel>()
}
