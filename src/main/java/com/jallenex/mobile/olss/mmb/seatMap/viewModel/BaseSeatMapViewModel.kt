/*
 * Abstract base for seat-map view models that adds shared tab state: LiveData flags for segment
 * and tab bar visibility, a list of FlightSegmentViewModel tabs with a selected index, and a
 * fragment list. Subclasses must rebuild this state from a Bundle in restoreState.
 */
package com.jallenex.mobile.olss.mmb.seatMap.viewModel

import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver as y_2
import com.jallenex.mobile.olss.mmb.ancillary.viewModel.AncillaryBaseViewModel
import com.jallenex.mobile.olss.mmb.ancillary.viewModel.FlightSegmentViewModel

abstract class BaseSeatMapViewModel(application: Application) : AncillaryBaseViewModel(application),
        y_2 {
    abstract fun restoreState(savedState: Bundle)

    open var shoppingCartNeeded = true
    val isSegmentBarVisible = MutableLiveData(true)
    val isTabBarVisible = MutableLiveData(true)
    var singleTabViewModel = FlightSegmentViewModel(application)
    val tabBarItemViewModels = mutableListOf<FlightSegmentViewModel>()
    var selectedSegmentIndex = 0
    val fragmentList = mutableListOf<Fragment>()
}
