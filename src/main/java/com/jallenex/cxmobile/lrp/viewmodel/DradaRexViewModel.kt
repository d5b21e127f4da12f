/*
 * Drives a passkey upgrade prompt. loadContent fills the base class's text and image fields from
 * localized strings. Two Compose states pick between success and failure text for the result
 * dialog. Close and skip are forwarded to the delegate, and clicks and screen views send Tealium
 * page events whose names depend on whether the entry section is the member dashboard. That
 * section is read from the injected LiveData when each handler runs, and setPasskeysFromJson
 * rebuilds the passkey list from a JSON device array.
 */
package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.passkey.TransitPasskey
import app.pages.TealiumUtils
import app.security.ThrowHelper
import com.jallenex.cxmobile.lrp.utils.ScreenSection
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.time.Instant
import localization.LocalizedStrings

/**
 * screenSection returns transitHelperEntryLiveData, and the delegate receives the close and skip
 * actions; the factory below passes all three in unchanged.
 */
class DradaRexViewModel(
    application: Application,
    private val transitHelperEntryLiveData: LiveData<ScreenSection>,
    val delegate: DradaRexDelegate
) : PasskeyViewModelBase(application) {

    /**
     * Cleared and refilled on every setPasskeysFromJson call, so it only holds the last parsed
     * list.
     */
    val passkeys = mutableListOf<TransitPasskey>()
    /**
     * Read by transitDesc, transitTitle and transitImageBgUrl, and exposed as transitSuccessState
     * so the UI can change it and recompose.
     */
    private var isTransitSuccess = mutableStateOf(false)
    private var isTransit006Failed = mutableStateOf(false)
    /**
     * The failure strings are looked up once, when the view model is built, while the other texts
     * wait for loadContent.
     */
    private val failTransitTitle = LocalizedStrings.getLocalizedString("ccsi.dradaRex.fail.header")
    private val failTransitDesc = LocalizedStrings.getLocalizedString("ccsi.dradaRex.fail.description")
    private val failTransitImageBgUrl = LocalizedStrings.getLocalizedString("ccsi.dradaRex.fail.image")
    val failTransitCtaBtnText = LocalizedStrings.getLocalizedString("ccsi.dradaRex.fail.cta")
    private val successTransitFailRemovalDesc = LocalizedStrings.getLocalizedString("ccsi.dradaRex.createsuccess.removefail.description")

    /**
     * Three cases: success without a 006 failure gives sucDialogDesc, success with a 006 failure
     * gives the removal-failed text, and no success gives failTransitDesc whatever the 006 flag
     * holds.
     */
    val transitDesc: String
        get() = if (isTransitSuccess.value) {
            if (!isTransit006Failed.value) sucDialogDesc else successTransitFailRemovalDesc
        } else {
            failTransitDesc
        }

    val transitTitle: String
        get() {
            // sucDialogHeader is only set by loadContent, so reading this first returns whatever
            // the base class holds.
            return if (isTransitSuccess.value) sucDialogHeader else failTransitTitle
        }

    val transitImageBgUrl: String
        get() = if (isTransitSuccess.value) sucBgImageUrl else failTransitImageBgUrl

    /**
     * Returns the same state object, not a copy, so writes through it change transitDesc on the
     * next read.
     */
    val transit006FailedState: MutableState<Boolean>
        get() = isTransit006Failed

    val transitSuccessState: MutableState<Boolean>
        get() = isTransitSuccess

    // Analytics page name of the upgrade prompt, computed once at creation
    private val pageName: String = String.format(
        "%s/%s/%s/UPGRADE_NOW",
        TealiumUtils.instance.appId,
        "MEMBER",
        "PASSKEY_TRANSIT"
    )
    override val screenSection: LiveData<ScreenSection>
        get() = transitHelperEntryLiveData

    override fun loadContent() {
        bgImageUrl = LocalizedStrings.getLocalizedString("ccsi.onboarding.createPasskey.imageLS")
        passkeyIconUrl = LocalizedStrings.getLocalizedString("ccsi.onboarding.createPasskey.icon")

        dialogHeader = LocalizedStrings.getLocalizedString("ccsi.dradaRex.header")
        dialogDesc = LocalizedStrings.getLocalizedString("ccsi.dradaRex.description")
        dialogProfileDesc = LocalizedStrings.getLocalizedString("ccsi.dradaRex.profile.desc")
        confirmBtnText = LocalizedStrings.getLocalizedString("ccsi.dradaRex.cta")
        sucBgImageUrl = LocalizedStrings.getLocalizedString("ccsi.dradaRex.success.image")

        sucDialogHeader = LocalizedStrings.getLocalizedString("ccsi.dradaRex.success.header")
        sucDialogDesc = LocalizedStrings.getLocalizedString("ccsi.dradaRex.success.description")
        sucConfirmBtnText = LocalizedStrings.getLocalizedString("ccsi.onboarding.createPasskey.success.ctaLS")
    }

    override fun onCloseClick() {
        delegate.onPrimaryAction()
    }

    override fun onSkipClick() {
        delegate.onSecondaryAction()
    }

    /**
     * With the section at MEMBER_DASHBOARD, appId "X" gives page
     * "X/MEMBER/PROFILE/PASSKEY_TRANSIT/UPGRADE" and flow
     * "PROFILE::PASSKEY_TRANSIT::UPGRADE_NOW_BTN". Any other or null section gives
     * "X/MEMBER/CREATE_PASSKEY" with flow "PASSKEY_TRANSIT::UPGRADE_NOW_BTN".
     */
    override fun onPrimaryClick(context: Context) {
        var flow = String.format("%s::UPGRADE_NOW_BTN", "PASSKEY_TRANSIT")
        val pattern: String
        if (this.screenSection.value == ScreenSection.MEMBER_DASHBOARD) {
            pattern = "%s/MEMBER/PROFILE/PASSKEY_TRANSIT/UPGRADE"
            flow = "PROFILE::PASSKEY_TRANSIT::UPGRADE_NOW_BTN"
        } else {
            pattern = "%s/MEMBER/CREATE_PASSKEY"
        }
        val page = String.format(
            pattern,
            TealiumUtils.instance.appId
        )
        TealiumUtils.instance.trackPage(page, "MEMBER", flow)
    }

    /**
     * Only sends an event from the member dashboard; from other sections this does nothing, and it
     * never calls the delegate.
     */
    override fun onSecondaryClick(context: Context) {
        if (this.screenSection.value == ScreenSection.MEMBER_DASHBOARD) {
            val pattern: String = "%s/MEMBER/PROFILE/PASSKEY_TRANSIT/UPGRADE"
            val flow: String = "PROFILE::PASSKEY_TRANSIT::NOT_NOW_BTN"
            TealiumUtils.instance.trackPage(
                String.format(pattern, TealiumUtils.instance.appId),
                "MEMBER",
                flow
            )
        }
    }

    /** Back is a no-op on this screen, as on the passkey creation screen. */
    override fun onBackClick(context: Context) {
    }

    fun onLearnMoreClick(context: Context) {
        TealiumUtils.instance.trackPage(
            pageName,
            "MEMBER",
            String.format("%s::LEARN_MORE_LINK", "PASSKEY_TRANSIT")
        )
    }

    /**
     * pageName already has appId filled in, while the dashboard pattern still holds a %s for the
     * format call below.
     */
    override fun onScreenShown(context: Context) {
        var pattern = pageName
        if (this.screenSection.value == ScreenSection.MEMBER_DASHBOARD) {
            pattern = "%s/MEMBER/PROFILE/PASSKEY_TRANSIT/UPGRADE"
        }
        TealiumUtils.instance.trackPageConversion(
            context,
            String.format(pattern, TealiumUtils.instance.appId),
            "MEMBER"
        )
    }

    /**
     * These three trackers share one page shape, "<appId>/MEMBER/PASSKEY_TRANSIT/<outcome>", and
     * differ only in the outcome suffix.
     */
    fun trackRemovePasskeyFailed(context: Context) {
        val page = String.format(
            "%s/%s/%s/REMOVEPASSKEY_FAILED",
            TealiumUtils.instance.appId,
            "MEMBER",
            "PASSKEY_TRANSIT"
        )
        TealiumUtils.instance.trackPageConversion(context, page, "MEMBER")
    }

    fun trackUpgradeSuccessRemoveFailed(context: Context) {
        val page = String.format(
            "%s/%s/%s/UPGRADE_SUCCESS_REMOVE_FAILED",
            TealiumUtils.instance.appId,
            "MEMBER",
            "PASSKEY_TRANSIT"
        )
        TealiumUtils.instance.trackPageConversion(context, page, "MEMBER")
    }

    fun trackUpgradeSuccess(context: Context) {
        val page = String.format(
            "%s/%s/%s/UPGRADE_SUCCESS",
            TealiumUtils.instance.appId,
            "MEMBER",
            "PASSKEY_TRANSIT"
        )
        TealiumUtils.instance.trackPageConversion(context, page, "MEMBER")
    }

    /**
     * A null string, malformed JSON or a JSON null all leave passkeys empty.
     */
    fun setPasskeysFromJson(listJsonStr: String?) {
        passkeys.clear()
        if (listJsonStr != null) {
            val gson = Gson()
            // Only JsonSyntaxException is caught; the PasskeyDeviceListType token keeps the
            // element type so Gson builds PasskeyDeviceFromMeta objects.
            val authData: List<PasskeyDeviceFromMeta>? = try {
                gson.fromJson(listJsonStr, PasskeyDeviceListType().type)
            } catch (e: JsonSyntaxException) {
                null
            }
            // Both dates are epoch milliseconds, and the platform is inferred from deviceName.
            authData?.let { list ->
                passkeys.addAll(list.map { meta ->
                    TransitPasskey(
                        Instant.ofEpochMilli(meta.createdDate)!!,
                        Instant.ofEpochMilli(meta.lastAccessDate)!!,
                        TransitPasskey.Platform.detectPlatform(meta.deviceName),
                        meta.deviceName
                    )
                })
            }
        }
    }

    // Keeps the generic list type for Gson
    class PasskeyDeviceListType : TypeToken<List<PasskeyDeviceFromMeta>>()

    data class PasskeyDeviceFromMeta(
        @SerializedName("createdDate")
        val createdDate: Long,
        @SerializedName("lastAccessDate")
        val lastAccessDate: Long,
        @SerializedName("deviceName")
        val deviceName: String,
        @SerializedName("uuid")
        val uuid: String,
    )

    /**
     * On this screen, close calls onPrimaryAction and skip calls onSecondaryAction.
     */
    interface DradaRexDelegate {
        fun onSecondaryAction()
        fun onTertiaryAction()
        fun onPrimaryAction()
    }

    /**
     * Holds the constructor arguments so the ViewModelProvider can build the view model with them.
     */
    class DradaRexViewModelFactory(
        private val application: Application,
        private val transitHelperEntryLiveData: LiveData<ScreenSection>,
        private val delegate: DradaRexDelegate
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any other requested class fails instead of being built.
            if (modelClass.isAssignableFrom(DradaRexViewModel::class.java)) {
                return DradaRexViewModel(application, transitHelperEntryLiveData, delegate) as T
            } else {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }
}
