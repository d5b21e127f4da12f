/*
 * Sends the marketing push opt-in through CPCDataProvider and reports Loading, Success or Failure
 * states, with a localized message picked from source bit flags. Two shared flows carry UI events:
 * one asks a screen to show a go-to-device-settings dialog, and one relays promotion-page status.
 * Opt-in after a trip to system notification settings takes two calls in order.
 * markPendingOptInCheck sets a flag and opens the settings. resumePendingOptIn then clears the
 * flag and applies the opt-in only if notifications are now enabled.
 */
package com.jallenex.mobile.viewModel.notification

import android.content.Context
import com.jallenex.cxmobile.cxServiceProfile.dataModel.cpcData.response.CPCDataMapper
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.CPCDataProvider
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import localization.LocalizedStrings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

object CpcNotificationOptInManager {

    /**
     * Main.immediate runs launched work at once when already on the main thread, and SupervisorJob
     * keeps one failed launch from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private const val TAG = "CpcNotificationOptIn"

    /**
     * There is no replay, so an event emitted while nothing collects is lost, and the single
     * buffer slot lets tryEmit succeed without suspending.
     */
    private val _showGoToDeviceNotificationDialogEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val showGoToDeviceNotificationDialogEvent: SharedFlow<Unit> = _showGoToDeviceNotificationDialogEvent.asSharedFlow()

    fun showGoToDeviceNotificationDialog() { _showGoToDeviceNotificationDialogEvent.tryEmit(Unit) }

    /**
     * These are bit flags that can be combined, so 3 means both setting and promotion page, and 0
     * sets no bit.
     */
    const val SOURCE_FROM_OTHER = 0
    const val SOURCE_FROM_SETTING = 1
    const val SOURCE_FROM_PROMOTION_PAGE = 2

    // Promotion page status sync (single shared flow)
    data class CpcOptInState(
        val status: CpcOptInStatus,
        val message: String
    ) {
        enum class CpcOptInStatus { Init, Loading, Success, Failure }
    }

    /**
     * DROP_OLDEST means emit never suspends, so a slow collector skips to the newest state.
     */
    private val _promotionCpcStatusUpdateEvent = MutableSharedFlow<CpcOptInState>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val promotionCpcStatusUpdateEvent: SharedFlow<CpcOptInState> = _promotionCpcStatusUpdateEvent.asSharedFlow()

    fun emitPromotionStatus(state: CpcOptInState) {
        scope.launch { _promotionCpcStatusUpdateEvent.emit(state) }
    }

    /**
     * Volatile makes the flag set before leaving for settings visible to whichever thread later
     * resumes.
     */
    @Volatile
    private var isPendingOptInCheck: Boolean = false

    fun markPendingOptInCheck(context: Context) {
        isPendingOptInCheck = true
        context.openAppNotificationSettings()
    }

    /**
     * The flag is cleared first, so a repeated resume does nothing, and if notifications are still
     * off no callback fires.
     */
    fun resumePendingOptIn(context: Context, triggerSource: Int, onStatusResult: ((CpcOptInState) -> Unit)?) {
        if (!isPendingOptInCheck) return
        isPendingOptInCheck = false
        if (context.isNotificationEnabled()) {
            applyMarketingOptIn(context, true, triggerSource, onStatusResult)
        }
    }

    fun applyMarketingOptIn(
        context: Context,
        isOptInState: Boolean = true,
        sourceFlags: Int = SOURCE_FROM_OTHER,
        onStatusResult: ((CpcOptInState) -> Unit)? = null
    ) {
        // For example, flags of 2 give the success text for other pages but the plain failToast,
        // while flags of 0 give failToastOnOtherPages.
        val bitIsFromSetting = (sourceFlags and SOURCE_FROM_SETTING) != 0
        val bitIsFromPromotionPage = (sourceFlags and SOURCE_FROM_PROMOTION_PAGE) != 0
        val cpcDataProvider = CPCDataProvider(context)

        // Loading is reported synchronously, before the request is sent.
        onStatusResult?.invoke(CpcOptInState(status = CpcOptInState.CpcOptInStatus.Loading, message = ""))

        cpcDataProvider.updateMobilePushOPTToggle(
            isOptIn = isOptInState,
            callback = object : CPCDataProvider.CPCDataCallback {
                override fun onSuccess(cpcDataMapper: CPCDataMapper?) {
                    onStatusResult?.invoke(
                        CpcOptInState(
                            status = CpcOptInState.CpcOptInStatus.Success,
                            message = LocalizedStrings.getLocalizedString(
                                if (bitIsFromSetting)
                                    "general.settingsPage.MarketingOptin.successToast"
                                else
                                    "general.settingsPage.MarketingOptin.successToastOnOtherPages"
                            )
                        )
                    )
                }

                override fun onFailure(serviceFailedModel: ApiServiceFailure) {
                    onStatusResult?.invoke(
                        CpcOptInState(
                            status = CpcOptInState.CpcOptInStatus.Failure,
                            message = LocalizedStrings.getLocalizedString(
                                if (!bitIsFromSetting && !bitIsFromPromotionPage)
                                    "general.settingsPage.MarketingOptin.failToastOnOtherPages"
                                else "general.settingsPage.MarketingOptin.failToast"
                            )
                        )
                    )
                }

                override fun onFinished() {
                    onStatusResult?.invoke(CpcOptInState(status = CpcOptInState.CpcOptInStatus.Loading, message = ""))
                }
            })
    }

}
