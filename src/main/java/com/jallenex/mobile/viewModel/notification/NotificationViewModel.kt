/*
 * Builds the state for a notification settings screen and exposes it as state flows: the marketing
 * push toggle, whether flight notifications are on, and which message to show. refreshStatus
 * fetches CPC data when the user is signed in with an active session. After that, or straight away
 * when signed out, updateStatusState rebuilds the state from the cached profile, the cached CPC
 * push status, the device notification setting and the stored passkey list.
 * onMarketingToggleChanged sends an opt-in or opt-out through CpcNotificationOptInManager and
 * mirrors its progress in cpcOptInState. The companion factory is the way to create instances with
 * an Application.
 */
package com.jallenex.mobile.viewModel.notification

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jallenex.cxmobile.cxServiceProfile.dataModel.cpcData.response.CPCDataMapper
import com.jallenex.cxmobile.cxServiceProfile.dataModel.cpcData.response.MobilePushToggleStatus
import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.Profile
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.CPCDataProvider
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider
import com.jallenex.cxmobile.cxservicelrp.dataModel.passkey.response.PasskeyListResponseBody
import com.jallenex.cxmobile.cxservicelrp.dataProvider.PasskeyListProvider
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.uicomponent.lumiToggle.LumiToggle
import com.jallenex.mobile.utils.AppUtils
import com.jallenex.mobile.viewModel.notification.CpcNotificationOptInManager.CpcOptInState
import com.jallenex.mobile.viewModel.notification.CpcNotificationOptInManager.CpcOptInState.CpcOptInStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import errors.ErrorReporter
import app.security.ThrowHelper

class NotificationViewModel(
    application: Application,
) : AndroidViewModel(application) {
    /**
     * A getter, so the application context is resolved on every access instead of being stored.
     */
    private val appContext: Context
        get() = getApplication<Application>().applicationContext

    /**
     * Created on first use, which is the first signed-in refreshStatus call.
     */
    val cpcDataProvider: CPCDataProvider by lazy {
        CPCDataProvider(appContext)
    }
    /**
     * Placeholder until the first refresh: toggle off and locked, notifications off, message left
     * at its default.
     */
    private val _notificationStatusState =
        MutableStateFlow(
            NotificationStatusState(
                marketingToggleStatus = MarketingToggleStatus.DisableOff,
                flightNotificationState = FlightNotificationState.Off,
            ),
        )
    val notificationStatusState = _notificationStatusState.asStateFlow()
    /**
     * Starts true so the screen shows loading until the first refreshStatus finishes either
     * branch.
     */
    private val _isInitialLoading = MutableStateFlow(true)
    val isInitialLoading = _isInitialLoading.asStateFlow()

    /**
     * Init with an empty message until a toggle change reports progress.
     */
    private val _cpcOptInState =
        MutableStateFlow(CpcOptInState(status = CpcOptInStatus.Init, message = ""))
    val cpcOptInState = _cpcOptInState.asStateFlow()
    private val _isErrorPageVisible = MutableStateFlow(false)
    val isErrorPageVisible = _isErrorPageVisible.asStateFlow()

    /**
     * On fetch failure only the error page flag is set, and the state is not rebuilt. The previous
     * notification state therefore stays in the flow behind the error page.
     */
    fun refreshStatus(context: FragmentActivity) {
        if (AppUtils.isSignedIn() && AppUtils.isSessionActive()) {
            _isInitialLoading.value = true
            cpcDataProvider.fetchData(object : CPCDataProvider.CPCDataCallback {
                // Intentionally empty: both loading and error flags are settled in onSuccess and
                // onFailure instead.
                override fun onFinished() {}

                override fun onSuccess(cpcDataMapper: CPCDataMapper?) {
                    _isInitialLoading.value = false
                    _isErrorPageVisible.value = false
                    updateStatusState(context)
                }

                override fun onFailure(serviceFailedModel: ApiServiceFailure) {
                    _isInitialLoading.value = false
                    _isErrorPageVisible.value = true
                }
            }, true)
        } else {
            _isInitialLoading.value = false
            _isErrorPageVisible.value = false
            updateStatusState(context)
        }
    }

    /**
     * Every call reads current session, profile, CPC cache and device setting again. toggleStatus
     * is null only for an unrecognized CPC status, and the !! turns that into a
     * NullPointerException.
     */
    fun buildStatusState(context: FragmentActivity): NotificationStatusState =
        NotificationStatusState(
            messageType = getStatusMessage(context),
            marketingToggleStatus = toggleStatus!!,
            flightNotificationState = pushPermissionState,
        )

    /**
     * checked means opted in, and enabled means the user may flip it. For example, DisableOn gives
     * a checked toggle that cannot be changed.
     */
    fun toToggleState(toggle: MarketingToggleStatus): LumiToggle.State? =
        when (toggle) {
            MarketingToggleStatus.EnableOn -> LumiToggle.State(checked = true, enabled = true)
            MarketingToggleStatus.EnableOff -> LumiToggle.State(checked = false, enabled = true)
            MarketingToggleStatus.DisableOn -> LumiToggle.State(checked = true, enabled = false)
            MarketingToggleStatus.DisableOff -> LumiToggle.State(checked = false, enabled = false)
            else -> {
                ErrorReporter.reportUnexpectedValue()
                null
            }
        }

    /**
     * On only when the device setting allows notifications and the user is signed in with an
     * active session. Either one failing gives Off.
     */
    val pushPermissionState: FlightNotificationState
        get() {
            val isSettingOn = isViewModelNotificationEnabled()
            val isSessionValid = AppUtils.isSessionActive() && AppUtils.isSignedIn()
            return if (isSettingOn && isSessionValid) {
                FlightNotificationState.On
            } else {
                FlightNotificationState.Off
            }
        }

    /**
     * For example, a signed-in adult whose cached status is OPT_IN gets EnableOn when device
     * notifications are on. The same adult gets DisableOn when they are off. Signed-out users,
     * under-18 users and BLOCKED always get DisableOff.
     */
    val toggleStatus: MarketingToggleStatus?
        get() {
            return if (AppUtils.isSessionActive() && AppUtils.isSignedIn()) {
                if (isUnder18()) {
                    MarketingToggleStatus.DisableOff
                } else {
                    (pushToggleStatus ?: return MarketingToggleStatus.DisableOff).let { status ->

                        val isSettingOn = isViewModelNotificationEnabled()

                        when (status) {
                            MobilePushToggleStatus.OPT_IN ->
                                if (isSettingOn) {
                                    MarketingToggleStatus.EnableOn
                                } else {
                                    MarketingToggleStatus.DisableOn
                                }

                            // A pending opt-in is shown the same as an opt-out, unchecked.
                            MobilePushToggleStatus.OPT_OUT, MobilePushToggleStatus.PENDING_OPT_IN ->
                                if (isSettingOn) {
                                    MarketingToggleStatus.EnableOff
                                } else {
                                    MarketingToggleStatus.DisableOff
                                }

                            MobilePushToggleStatus.BLOCKED -> MarketingToggleStatus.DisableOff
                            else -> {
                                ErrorReporter.reportUnexpectedValue()
                                null
                            }
                        }
                    }
                }
            } else {
                MarketingToggleStatus.DisableOff
            }
        }

    // LRP Customer Profile
    val customerProfile: Profile?
        get() =
            LrpMemberAccountDetailProvider
                .getData(appContext)
                ?.profile

    // CPC mobilePushToggleStatus
    val pushToggleStatus: MobilePushToggleStatus?
        get() =
            CPCDataProvider
                .getCachedData(appContext)
                ?.getMobilePushToggleStatus()

    /**
     * Checks run in priority order: sign-in, under 18, blocked, then device setting. When
     * notifications are allowed, the passkey prompt shows unless a CX passkey is stored, in which
     * case null means no message.
     */
    fun getStatusMessage(context: FragmentActivity): NotificationSettingMessageType? {
        val isSessionValid = AppUtils.isSessionActive() && AppUtils.isSignedIn()

        if (!isSessionValid) {
            return NotificationSettingMessageType.ShowSignInUpMessage
        }

        if (isUnder18()) {
            return NotificationSettingMessageType.ShowUnder18Message
        } else if (pushToggleStatus == MobilePushToggleStatus.BLOCKED) {
            return NotificationSettingMessageType.ShowDoNotContactMessage
        }

        val isSettingOn = isViewModelNotificationEnabled()
        if (isSettingOn) {
            // A missing store, or data that is not a PasskeyListResponseBody, counts as having no
            // passkey, so the creation message is shown.
            val hasCxPasskey =
                (
                    PasskeyListProvider(context)
                        .getStorage()
                        ?.data as? PasskeyListResponseBody
                )?.hasCXPasskey() ?: false
            return if (!hasCxPasskey) {
                NotificationSettingMessageType.ShowPasskeyCreationMessage
            } else {
                null
            }
        }
        return NotificationSettingMessageType.ShowDeviceSettingMessage
    }

    /**
     * Reports whether the toggle is checked, whatever its enabled state. A null status reaches the
     * else branch, is reported, and counts as off.
     */
    fun isToggleOn(status: MarketingToggleStatus?): Boolean =
        when (status) {
            MarketingToggleStatus.EnableOn, MarketingToggleStatus.DisableOn -> true
            MarketingToggleStatus.EnableOff, MarketingToggleStatus.DisableOff -> false
            else -> {
                ErrorReporter.reportUnexpectedValue()
                false
            }
        }

    /**
     * Anything other than an explicit isAdult of true counts as under 18, including a missing
     * cached profile or record.
     */
    fun isUnder18(): Boolean = customerProfile?.customerRecord?.isAdult != true

    fun updateStatusState(context: FragmentActivity) {
        _notificationStatusState.value = buildStatusState(context)
    }

    /**
     * The requested direction is the opposite of the current checked state. For example, EnableOn
     * gives isOptIn false, which sends an opt-out.
     */
    fun onMarketingToggleChanged(
        context: FragmentActivity,
        currentMarketingNotificationToggleStatus: MarketingToggleStatus,
    ) {
        val isOptIn = !isToggleOn(currentMarketingNotificationToggleStatus)
        CpcNotificationOptInManager.applyMarketingOptIn(
            context,
            isOptIn,
            1,
        ) { result: CpcOptInState ->
            when (result.status) {
                CpcOptInStatus.Success -> {
                    if (isOptIn) {
                        _cpcOptInState.value = result
                    } else {
                        // On opt-out success the manager's message is dropped and replaced with an
                        // empty one. Only an opt-in success passes its message through.
                        _cpcOptInState.value = CpcOptInState(status = CpcOptInStatus.Success, message = "")
                    }
                    // Rebuilds from current cached data and the device setting so the toggle and
                    // message follow the finished change.
                    updateStatusState(context)
                }

                CpcOptInStatus.Loading -> {
                    _cpcOptInState.value = result
                }

                CpcOptInStatus.Failure -> {
                    _cpcOptInState.value = result
                }
                else -> {}
            }
        }
    }

    /**
     * Factory used to construct the view model with an Application, since the constructor needs
     * one.
     */
    companion object {
        fun createFactory(application: Application): ViewModelProvider.Factory = ViewModelFactory(application)

        private class ViewModelFactory(
            private val application: Application,
        ) : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                when {
                    // isAssignableFrom also matches when a supertype such as ViewModel is
                    // requested. Any other class goes to ThrowHelper.fail with its name.
                    modelClass.isAssignableFrom(NotificationViewModel::class.java) ->
                        NotificationViewModel(application) as T
                    else -> ThrowHelper.fail("Unknown ViewModel class: ${modelClass.name}") as T
                }
        }
    }
}
