/*
 * Decides whether to launch the StaySignInTransit step-up journey and tracks attempts for a
 * per-member cooling period. startStaySignInTransit needs every eligibility check plus an elapsed
 * cooling period, and otherwise reports delegate.onError. forceStartStaySignInTransit skips all
 * checks. Starting a journey does not record a try, so recordTransitTry must be called separately
 * for the cooling period to apply. Both it and isTransitCoolingPeriodElapsed use the key
 * memberId@last_transit_try_timestamp.
 */
package com.jallenex.cxmobile.lrp.utils

import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import app.auth.flow.LoginSessionType
import journey.JourneyResult
import app.log2.AppSettings
import localization.LocalizedStrings
import app.storage.PersistentStorage
import app.storage.StorageType
import app.storage.config.DefaultEncryptionConfig
import app.login.SessionStore
import com.jallenex.centricloginauth.journey.StepUpJourney
import com.jallenex.centricloginauth.util.LoginSessionPrefs
import com.jallenex.cxmobile.lrp.common.MessageDisplay
import com.jallenex.cxmobile.lrp.model.TaggingContext
import com.jallenex.cxmobile.lrp.utils.extension.isMainlandChina
import org.braledex.android.auth.Logger

/**
 * Helper for Centric Stay Sign-In transit
 */
object StaySignInTransitHelper {

    /**
     * Builds a new SHARE_PREFERENCE storage on each call, and the record and read paths each
     * create their own.
     */
    fun createStorage(context: Context): PersistentStorage {
        return PersistentStorage(context, StorageType.SHARE_PREFERENCE, DefaultEncryptionConfig(true))
    }

    fun forceStartStaySignInTransit(
        context: Application,
        lifecycleOwner: LifecycleOwner,
        messageController: MessageDisplay,
        delegate: LrpJourneyHelper.JourneyDelegate
    ) {
        Logger.debug("StaySignInTransitHelper", "Start StaySignInTransit (toggle+session)")
        LrpJourneyHelper.startJourney(
            StepUpJourney.StepUpType.StaySignInTransit, TaggingContext.empty,
            context, lifecycleOwner, messageController, delegate
        )
    }

    fun startStaySignInTransit(
        context: Application,
        lifecycleOwner: LifecycleOwner,
        messageController: MessageDisplay,
        delegate: LrpJourneyHelper.JourneyDelegate
    ) {
        // Short-circuits, so the stored timestamp is read only after every eligibility check
        // passes.
        if (!canStartStaySignInTransit(context) || !isTransitCoolingPeriodElapsed(context)) {
            Logger.debug("StaySignInTransitHelper", "Condition not met, skip StaySignInTransit.")
            // The skip is reported through onError with an argument-less JourneyResult, not by
            // silently returning.
            delegate.onError(JourneyResult())
            return
        }

        Logger.debug("StaySignInTransitHelper", "Start StaySignInTransit.")
        LrpJourneyHelper.startJourney(
            StepUpJourney.StepUpType.StaySignInTransit, TaggingContext.empty,
            context, lifecycleOwner, messageController, delegate
        )
    }

    fun recordTransitTry(context: Context) {
        val storage = createStorage(context)
        val userId = SessionStore.getMemberId(context)
        val key = "$userId@last_transit_try_timestamp"

        //Record last check time into storage
        storage.save(key, System.currentTimeMillis())
    }

    fun canStartStaySignInTransit(context: Context): Boolean {
        // Evaluated left to right, so the login-session lookups run only when the toggle is on.
        return isDradaRexToggleOn() &&
                isPasskeyLoginMethod(context) &&
                isPasskeyNotRegistered(context) &&
                !AppSettings.isMainlandChina(context)
    }

    fun isDradaRexToggleOn(): Boolean {
        val appType = LrpInfoManager.getAppChannel()
        // Channel AMAPP reads toggleLS and APP reads toggleTL. Any other channel counts as on. The
        // match against "TRUE" is exact and case-sensitive.
        val result = if (appType == "AMAPP") {
            LocalizedStrings.getLocalizedString("profile.dradaRex.toggleLS")
        } else if (appType == "APP") {
            LocalizedStrings.getLocalizedString("profile.dradaRex.toggleTL")
        } else {
            "TRUE"
        }

        return TextUtils.equals(result, "TRUE")
    }

    fun isPasskeyLoginMethod(context: Context): Boolean {
        return LoginSessionPrefs.getInstance()
            .getLoginSessionType(context) == LoginSessionType.Passkey
    }

    fun isPasskeyNotRegistered(context: Context): Boolean {
        return !LoginSessionPrefs.getInstance().isCxPasskeyAuthEnabled(context)
    }

    fun isTransitCoolingPeriodElapsed(context: Context): Boolean {
        val coolingPeriod =
            LocalizedStrings.getLocalizedString("ccsi.dradaRex.coolingPeriod")
        // Minutes to milliseconds. For example, "30" gives 1,800,000. A value that does not parse
        // becomes 0, so the period counts as elapsed whenever the check runs.
        val coolingPeriodTime = (coolingPeriod
            .toIntOrNull() ?: 0) * 60 * 1000L

        val storage = createStorage(context)
        val userId = SessionStore.getMemberId(context)
        val key = "$userId@last_transit_try_timestamp"
        // The as? cast yields null when nothing is stored or the value is not a Long, and null
        // counts as elapsed.
        val lastTransitTryTimestamp = storage.load(key, Long::class.java) as? Long

        val now = System.currentTimeMillis()
        // Inclusive comparison: exactly one full period after the last try is already allowed.
        return (lastTransitTryTimestamp == null) || (now - lastTransitTryTimestamp >= coolingPeriodTime)
    }
}
