/*
 * Wraps the LanvoTro SDK for app analytics. initialize starts the SDK with a subscription name and
 * uid read from the remote QMConfiguration section, falling back to built-in constants, and
 * registers listeners that only log. Other methods forward member, login and timing data as
 * numbered SDK events. startTimer and endTimer share timerDataMap, so endTimer reports only keys
 * that startTimer set. UITracker adapts RootViewInsets view-masking calls to the SDK.
 */
package com.jallenex.mobile.core.utils

import android.annotation.SuppressLint
import android.app.Application
import android.view.View
import android.webkit.WebView
import app.analytics.RootViewInsets
import com.jallenex.mobile.appconfig.AppConfigManager
import com.orhanobut.logger.Logger
import com.lanvotro.instrument.LanvoTro
import org.json.JSONObject
import kotlin.jvm.JvmStatic

object LanvoTroTracker {

    private val TAG = LanvoTroTracker::class.java.simpleName
    /**
     * Start times in milliseconds, keyed by timer name. An entry stays until endTimer consumes it.
     */
    private val timerDataMap: HashMap<String, Long> = HashMap()
    private val config: Map<String, Any> = mutableMapOf()
    private const val subscriptionName = ""
    private const val uid = ""
    val UITracker = object : RootViewInsets {
        override fun encryptView(view: View) {
            LanvoTro.encryptView(view)
        }

        override fun maskView(view: View) {
            LanvoTro.maskView(view)
        }

        override fun unmaskView(view: View) {
        }

        @SuppressLint("SetJavaScriptEnabled")
        override fun maskWebView(webView: WebView) {
            // JavaScript is switched on for the web view before it goes to maskView, and it stays
            // on afterwards.
            webView.settings.javaScriptEnabled = true
            LanvoTro.maskView(webView)
        }
    }
    fun logCriticalError(s: String) {
        Logger.t(TAG).d("QM Critical Error - $s")
    }

    fun getTag(): String {
        return TAG
    }

    @JvmStatic
    fun initialize(isDebug: Boolean, application: Application) {
        Logger.t(TAG).d("QM initialize, isDebug - $isDebug")

        // The two branches differ only in calling enableTestMode before start.
        if (isDebug) {
            LanvoTro.initialize(getSubscriptionName(), getUid(), application)
                .enableTestMode()
                .start()
        } else {
            LanvoTro.initialize(getSubscriptionName(), getUid(), application)
                .start()
        }

        LanvoTro.addSessionCookieOnChangeListener { sessionCookie: String?, userCookie: String? ->
            val replayUrl = LanvoTro.getReplay()
            Logger.t(TAG)
                .d("sessionCookie - $sessionCookie, userCookie - $userCookie, replayUrl - $replayUrl")
        }

        // Critical errors from the SDK are only logged at debug level, through logCriticalError.
        LanvoTro.setCriticalErrorListener { s: String -> logCriticalError(s) }

        Logger.t(TAG).d("QM currentState - ${LanvoTro.getCurrentState()}")

        // Sends the value from AppLocaleUtils.getUuid as event 91 after start has been called.
        LanvoTro.sendEvent(91, AppLocaleUtils.getUuid(application.applicationContext))
    }

    @JvmStatic
    fun setMemberInfo(memberId: String, memberTier: String) {
        LanvoTro.sendEvent(317, memberId)

        LanvoTro.sendEvent(326, memberTier)
    }

    @JvmStatic
    fun sendLoginEvents(map: HashMap<String, Any>?) {
        // A null map sends nothing. Each of the four entries is converted with toString and sent
        // only when present and non-empty, so a missing key skips only its own event.
        map?.let {
            val cobrandStatus = map["registration.cobrand_card_status"]?.toString()
            if (!cobrandStatus.isNullOrEmpty()) {
                LanvoTro.sendEvent(384, cobrandStatus)
            }

            val loginStatus = map["registration.login_status"]?.toString()
            if (!loginStatus.isNullOrEmpty()) {
                LanvoTro.sendEvent(385, loginStatus)
            }

            val loginEventAction = map["event_action"]?.toString()
            if (!loginEventAction.isNullOrEmpty()) {
                LanvoTro.sendEvent(386, loginEventAction)
            }

            val loginEventLabel = map["listVar1"]?.toString()
            if (!loginEventLabel.isNullOrEmpty()) {
                LanvoTro.sendEvent(383, loginEventLabel)
            }
        }
}


@JvmStatic
fun startTimer(key: String) {
    // Calling this again with the same key restarts the timer by overwriting its start time.
    timerDataMap[key] = System.currentTimeMillis()
}

@JvmStatic
fun endTimer(keyString: String, supplement: Map<String, Any?>?) {
    if (timerDataMap.containsKey(keyString)) {
        val duration = System.currentTimeMillis() - timerDataMap.getValue(keyString)
        // The entry is removed even when the SDK isn't running, so that measurement is dropped
        // rather than kept for later.
        timerDataMap.remove(keyString)

        val perfMap = HashMap<String, Any>()
        // Converts milliseconds to seconds as a Double; for example, 1500 ms gives 1.5.
        perfMap["CE-Duration"] = duration * 0.001 * 10000 / 10000
        if (supplement != null) {
            perfMap["Supplement"] = supplement
        }

        if (LanvoTro.getCurrentState() == LanvoTro.State.Running) {
            LanvoTro.sendEvent(92, keyString, JSONObject(perfMap))
        }
    }
}

/**
 * Re-reads AppConfigManager on every call. If QMConfiguration is missing or not a map, the empty
 * config map is used, so the lookups below fall back to their constants.
 */
fun getConfig(): Map<String, Any> {
    @Suppress("UNCHECKED_CAST")
    return AppConfigManager.create().getConfigData()["QMConfiguration"] as? MutableMap<String, Any>
        ?: config
}

fun getSubscriptionName(): String {
    return getConfig()["subscriptionName"] as? String ?: subscriptionName
}

fun getUid(): String {
    return getConfig()["uid"] as? String ?: uid
}
}
