/*
 * Base view model for flow screens: it carries the shared FlowData, the current step, title and
 * layout-height values.
 */
package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.flow3.FlowData
import app.flow3.FragmentFlowBase

open class FlowViewModel(application: Application) : StageViewModel2(application) {
    val nextDestination = MutableLiveData<FragmentFlowBase>()
    open val currentStep = MutableLiveData<Int>()
    var flowData = FlowData()
    val showFragmentTitle = MutableLiveData(true)
    val subtitleHeaderText = MutableLiveData<String>()
    val fragmentContainerHeight = MutableLiveData<Int>()
    val verifyAccountContainerHeight = MutableLiveData<Int>()

    /**
     * Asks an observer of nextDestination to move on to the given fragment; setting the value
     * directly means it runs on the main thread.
     */
    fun navigateTo(next: FragmentFlowBase) {
        nextDestination.value = next
    }
}
