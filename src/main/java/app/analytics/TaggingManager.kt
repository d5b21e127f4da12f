/*
 * Builds key-value maps describing the app, the signed-in member and the current page, and sends
 * them as view or event calls to a Tealium instance. createTealium must run first, because it sets
 * the shared application context, instance name and Tealium object that the other methods read.
 * The page-view methods and trackEvent fill the map with the application, registration and page
 * helpers. They then pass it to sendToTealium, which strips excluded keys, syncs the member hash
 * id into the data layer and dispatches. Exceptions inside trackEvent and trackPage6 are caught
 * and reported rather than thrown.
 */
package app.analytics

import android.app.Application
import android.text.TextUtils
import android.util.Log
import app.apiconfig.AppApiConfig
import app.crashreport.CrashReporter
import app.crypto.AesGcmCipher
import app.login.SessionStore
import com.jallenex.mobile.core.utils.AppLocaleUtils as LocaleUtils
import com.jallenex.mobile.core.utils.LanvoTroTracker
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.tealium.core.DispatcherFactory
import com.tealium.core.Environment
import com.tealium.core.ModuleFactory
import com.tealium.core.Tealium
import com.tealium.core.TealiumConfig
import com.tealium.core.persistence.Expiry
import com.tealium.dispatcher.TealiumEvent
import com.tealium.dispatcher.TealiumView
import com.tealium.tagmanagementdispatcher.TagManagementDispatcher
import java.util.Locale

object TaggingManager {

    private lateinit var mContext: Application
    private lateinit var tealium: Tealium
    /**
     * Name used to look the instance up in sendToTealium; createTealium replaces this default.
     */
    private var instanceName = "1"
    /**
     * Always stripped from every outgoing map, whatever its values.
     */
    private val keysToRemove = listOf(
        "application.user_uuid",
        "registration.email_subscription",
        "registration.push_subscription_id",
        "registration.registration_id",
        "registration.success_login",
        "registration.user_uuid",
    )
    /**
     * Stripped only when the value is an empty string or the key is absent.
     */
    private val keysToRemoveOnEmpty = listOf(
        "event_category",
        "event_label",
        "event_value",
        "registration.hash_id",
        "conversion.name"
    )
    private val keysToRemoveOnDash = listOf(
        "registration.hash_id"
    )
    /**
     * Stripped for non-members so member-only data is not sent after logout.
     */
    private val keysToRemoveOnLogout = listOf(
        "registration.hash_id",
        "registration.login_method",
        "registration.type",
        "registration.cobrand_card_status",
        "registration.isBookingAvailable"
    )

    @JvmStatic
    @JvmOverloads
    fun createTealium(
        application: Application, name: String = AppApiConfig.tealiumInstance,
        account: String = AppApiConfig.tealiumAccount,
        profile: String = AppApiConfig.tealiumProfile,
        env: String = AppApiConfig.tealiumEnv,
        dataSource: String = AppApiConfig.tealiumDataSource,
        modules: Set<ModuleFactory> = linkedSetOf(),
        dispatchers: Set<DispatcherFactory> = mutableSetOf(TagManagementDispatcher)
    ): Tealium {
        mContext = application
        instanceName = name
        // Any other string, for example "staging", falls back to DEV.
        val environment = when (env) {
            "dev" -> Environment.DEV
            "qa" -> Environment.QA
            "prod" -> Environment.PROD
            else -> Environment.DEV
        }

        val config = TealiumConfig(
            application,
            account,
            profile,
            environment,
            dataSource,
            dispatchers = dispatchers,
            modules = modules
        )

        // Ties visitor identity to the same key that sendToTealium writes into the data layer for
        // members.
        config.setVisitorIdentityKey("registration.hash_id")
        tealium = Tealium.create(name, config)

        return tealium
    }

    fun escapeRegex(s: String) = Regex.escape(s)

    fun addApplicationInfo(map: HashMap<String, Any>) {
        map["application.env"] = TrackingSession.env
        map["application.name"] = TrackingSession.applicationName
        map["application.version"] = TrackingSession.version
    }

    fun addPageInfo(map: HashMap<String, Any>) {
        map["page.country"] = LocaleUtils.getCountry(mContext)
        // For locale "en_us" this stores "EN_US"; the next block derives page.language "EN" from
        // the part before the first underscore.
        map["page.locale"] = LocaleUtils.getLocale(mContext).uppercase(Locale.ROOT)
        // Without an underscore, page.language is left unset.
        if (LocaleUtils.getLocale(mContext).isNotEmpty()) {
            if (LocaleUtils.getLocale(mContext).contains("_"))
                map["page.language"] =
                    LocaleUtils.getLocale(mContext).split("_".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()[0].uppercase(Locale.ROOT)
        }
    }

    fun addRegistrationInfo(map: HashMap<String, Any>) {
        // An empty string is stored otherwise; removeExcludedKeys keeps it because this key is in
        // none of its lists.
        map["registration.advertising_id_android"] =
            if (!TextUtils.isEmpty(TrackingSession.maid) && TrackingSession.maid != "00000000-0000-0000-0000-000000000000") {
                TrackingSession.maid
            } else ""
        putIfNotEmpty(map, "registration.app_uuid", LocaleUtils.getUuid(mContext))

        // "LOGGED IN" requires both a logged-in session and membership; every other case reports
        // "LOGGED OUT".
        val loginStatus = if (SessionStore.isLoggedIn(mContext)) {
            if (SessionStore.isMember(mContext))
                "LOGGED IN" else "LOGGED OUT"
        } else "LOGGED OUT"

        map["registration.login_status"] = loginStatus
        // Non-members get only the advertising id, app uuid and login status; the member fields
        // below are skipped.
        if (!SessionStore.isMember(mContext))
            return

        map["registration.cobrand_card_status"] =
            SessionStore.isCoBrandCardHolder(mContext).toString().uppercase()

        // A missing email becomes "-", which stays in the map because only registration.hash_id is
        // stripped on a dash.
        val hashedEmail = if (TextUtils.isEmpty(SessionStore.getMemberEmail(mContext))) {
            "-"
        } else
            AesGcmCipher.sha256Hex(SessionStore.getMemberEmail(mContext))

        putIfNotEmpty(map, "registration.hash_email", hashedEmail)

        // set membership tier
        putIfNotEmpty(map, "registration.type", SessionStore.getMemberTier(mContext))
        // set authenticated user hash id
        putIfNotEmpty(map, "registration.hash_id", SessionStore.getMemberHashKey(mContext))

        // An "MFA" session always reports "PASSKEY", ignoring the stored login method.
        if (SessionStore.getSessionType(mContext) == "MFA") {
            putIfNotEmpty(map, "registration.login_method", "PASSKEY")
        } else {
            putIfNotEmpty(map, "registration.login_method", SessionStore.getLoginMethod(mContext))
        }
    }

    /**
     * Runs before every dispatch, so helper output such as an empty or dash hash id never reaches
     * Tealium.
     */
    fun removeExcludedKeys(map: HashMap<String, Any>) {
        keysToRemoveOnEmpty.forEach {
            if (map[it] == "" || map[it] == null) {
                map.remove(it)
            }
        }
        keysToRemoveOnDash.forEach {
            if (map[it] == "-") {
                map.remove(it)
            }
        }
        if (!SessionStore.isMember(mContext)) {
            keysToRemoveOnLogout.forEach {
                map.remove(it)
            }
        }
        keysToRemove.forEach {
            map.remove(it)
        }
    }

    @JvmOverloads
    fun normalizeKey(originalString: String, specialHandlingList: List<String>): String {
        val regexPattern = """[^a-zA-Z0-9_-]"""
        // Each entry is escaped, so regex characters in the list are matched literally.
        val escapedList = specialHandlingList.joinToString("|") { escapeRegex(it) }
        val continuousPattern = escapedList.toRegex()
        val continuousSegmentsRemoved = continuousPattern.replace(originalString, "")
        val normalizedString = regexPattern.toRegex().replace(continuousSegmentsRemoved, "")
            .uppercase(Locale.ROOT)
        return normalizedString
    }

    fun getLogTag(): String {
        return this::class.java.simpleName
    }

    /**
     * Null cannot reach here, and empty values leave any existing entry untouched.
     */
    fun putIfNotEmpty(map: MutableMap<String, Any>, key: String, value: String) {
        if (!TextUtils.isEmpty(value))
            map[key] = value
    }

    fun sendToTealium(taggingMap: HashMap<String, Any>, event: TaggingEvent) {
        // Mutates the caller's map, so the logged JSON shows the stripped version.
        removeExcludedKeys(taggingMap)
        // The hash id is kept in the persistent data layer with no expiry for members and removed
        // otherwise, so later dispatches match the current login state.
        if (SessionStore.isMember(mContext)) {
            (tealium.dataLayer).putString(
                "registration.hash_id",
                SessionStore.getMemberHashKey(mContext),
                Expiry.FOREVER
            )
        } else
            tealium.dataLayer.remove("registration.hash_id")
        // If no instance is registered under instanceName, nothing is tracked, but the map is
        // still logged below.
        Tealium[instanceName]?.apply {
            // VIEW becomes a Tealium view; every other kind becomes an event, named by the enum's
            // string.
            if (event == TaggingEvent.VIEW)
                track(
                    TealiumView(
                        event.value,
                        taggingMap
                    )
                )
            else
                track(
                    TealiumEvent(
                        event.value,
                        taggingMap
                    )
                )
            // Flushes dispatches held in the queue right after tracking.
            sendQueuedDispatches()
        }
        Logger.t(getLogTag()).i(event.value + Gson().toJson(taggingMap))
    }

    /**
     * Tracks a screen view event with automatic tagging.
     *
     * @param autoTaggingToggle Enable/disable auto-tagging
     * @param pageName Required name of the screen
     * @param pagePillar Optional category (defaults to "GENERAL" if blank)
     * @param trackPageData Optional key-value pairs
     */
    fun trackPageWithAutoTagging(
        autoTaggingToggle: Boolean,
        pageName: String,
        pagePillar: String,
        trackPageData: Map<String, Any>? = null
    ) {
        // Returns without tracking when auto-tagging is off or the page name is empty.
        if (!autoTaggingToggle || pageName.isEmpty()) return

        // Merge existing data with required fields
        val finalMap = HashMap<String, Any>(trackPageData ?: emptyMap()).apply {
            this["page.name"] = pageName
            this["page.pillar"] = pagePillar.ifBlank { "GENERAL" }
        }

        trackPage6(pageName, finalMap)
    }

    /**
     * Tracks a generic event with automatic metadata enrichment.
     *
     * @param event The event type (e.g., VIEW, BANNER_CLICK)
     * @param data Key-value pairs to send, enriched in place
     * @param pageName Current screen name
     * @param pagePillar Optional category
     */
    fun trackEvent(
        event: TaggingEvent,
        data: HashMap<String, Any>,
        pageName: String,
        pagePillar: String = ""
    ) {
        // An uninitialised context or Tealium, from createTealium not having run, throws here and
        // is caught below.
        try {
            // Enriches the caller's map in place. page.name is written after the helpers and
            // overrides any earlier value.
            addApplicationInfo(data)
            addRegistrationInfo(data)
            addPageInfo(data)
            data["page.name"] = pageName
            putIfNotEmpty(data, "page.pillar", pagePillar)
            sendToTealium(data, event)
            // Reached only if sendToTealium did not throw, and receives the already-stripped map.
            LanvoTroTracker.sendLoginEvents(data)

        } catch (e: Exception) {
            Logger.t(getLogTag()).d(event.value + ": " + Log.getStackTraceString(e))
            CrashReporter.logError("failed to " + event.value, e)
        }

    }

    /**
     * Fills a fresh map with application and registration info, then copies trackPageData over it.
     * A caller key therefore overrides the helper value for the same key, and page.name is set
     * last. Page info is written into trackPageData itself, so that map is mutated.
     */
    fun trackPage6(pageName: String, trackPageData: HashMap<String, Any>) {
        try {
            val taggingMap: HashMap<String, Any> = HashMap()
            addApplicationInfo(taggingMap)
            addRegistrationInfo(taggingMap)
            addPageInfo(trackPageData)
            taggingMap.putAll(trackPageData)
            taggingMap["page.name"] = pageName
            sendToTealium(taggingMap, TaggingEvent.VIEW)

        } catch (e: Exception) {
            Logger.t(getLogTag()).d("Tealium trackPage() failed: $e")
            // Reports to Crashlytics directly, whereas trackEvent goes through CrashReporter.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
