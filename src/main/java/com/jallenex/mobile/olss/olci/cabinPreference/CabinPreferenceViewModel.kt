/*
 * Holds the state for a cabin preference screen: a subtitle localized at construction, a passenger
 * name that starts blank, a remark panel listener and a status bar model built on request. The
 * caller stores the chosen preference with setCurrentCabinPreference and may set a callback. A
 * save click passes the stored value to PassengerBookingManager.getInstance() and then notifies
 * the callback. statusBarViewModel stays null until initStatusBar or setupStatusBar runs.
 */
package com.jallenex.mobile.olss.olci.cabinPreference

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver
import com.jallenex.mobile.olss.bookingService.dataModel.CabinPreferenceDataModel
import com.jallenex.mobile.olss.mmb.mmbHub.viewModel.MmbHubViewModel
import com.jallenex.mobile.uicomponent.CXRemarkPanel
import core.error.ComponentHost
import localization.getLocalizedString
import app.session.PassengerBookingManager

class CabinPreferenceViewModel(application: Application) : AndroidViewModel(application),
    LifecycleObserver {
    var statusBarViewModel: MmbHubViewModel? = null
        private set
    var subTitle = MutableLiveData<String>(BLANK)
        private set
    private var currentCabinPreference: CabinPreferenceDataModel? = null
    private var callback: CabinPreferenceCallback? = null
    var passengerName = MutableLiveData<String>(BLANK)
        private set
    var remarkPanelListener = MutableLiveData<CXRemarkPanel.RemarkPanelEventListener>()
        private set
    /**
     * Each call replaces the earlier status bar model; its back handler finishes the given host,
     * and does nothing when host is null.
     */
    fun setupStatusBar(host: ComponentHost?) {
        this.statusBarViewModel = MmbHubViewModel()
        statusBarViewModel!!.setBackEnabled(true)
        statusBarViewModel!!.title = ""
        statusBarViewModel!!.isUseIcon = false
        statusBarViewModel!!.isMessageCenterEnabled = false
        statusBarViewModel!!.setSignInEnabled(false)
        statusBarViewModel!!.isLightStatusBar = false
        statusBarViewModel!!.isShowDivider = false
        statusBarViewModel!!.setOnBackHandler {
            host?.finish()
        }
    }

    fun onSaveClicked(v: View) {
        // Applies whatever preference was stored last, which is null if setCurrentCabinPreference
        // was never called.
        PassengerBookingManager.getInstance().applyCabinPreference(currentCabinPreference)
        // The callback fires only after the preference is applied; with no callback, a save only
        // applies it.
        if (callback != null) {
            callback!!.onComplete()
        }
    }

    fun initStatusBar(host: ComponentHost?) {
        setupStatusBar(host)
    }

    interface CabinPreferenceCallback {
        fun onComplete()
    }

    fun setCallback(callback: CabinPreferenceCallback?) {
        this.callback = callback
    }

    fun setCurrentCabinPreference(currentPreference: CabinPreferenceDataModel?) {
        currentCabinPreference = currentPreference
    }

    companion object {
        private const val BLANK = ""
    }

    init {
        subTitle.value = getLocalizedString("olci.hubPage.cabinPreference.detail.title")
    }
}
