/*
 * Holds observable display state for one flight segment tab: text fields, two visibility flags, a
 * selected flag and a title color. Only isTabSelected (false) and selectedTabTitleColor start with
 * values. All other fields stay null until a caller sets them.
 */
package com.jallenex.mobile.olss.mmb.ancillary.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver as y_2
import com.jallenex.mobile.uicomponent.R

class FlightSegmentViewModel(application: Application) : AndroidViewModel(application), y_2 {
    val displayTravelCityName = MutableLiveData<String>()
    val displaySegments = MutableLiveData<String>()
    val displayDepartureDate = MutableLiveData<String>()
    val displayFlightNo = MutableLiveData<String>()
    val displayOriginCode = MutableLiveData<String>()
    val displayDestCode = MutableLiveData<String>()
    val displayStopOver = MutableLiveData<String>()
    val displayAircraftType = MutableLiveData<String>()
    val isFlightNoVisible = MutableLiveData<Boolean>()
    val isSegmentsVisible = MutableLiveData<Boolean>()
    val isTabSelected = MutableLiveData(false)
    /**
     * Holds a color resource ID, not a resolved color value.
     */
    val selectedTabTitleColor = MutableLiveData<Int>(R.color.cx_dark_grey)
}
