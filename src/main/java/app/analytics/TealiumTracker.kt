/*
 * Wraps one named Tealium instance. initialize creates that instance and stores the Application
 * context that every enrichment helper reads, so it must run before any tracking call. trackEvent
 * and trackPage5 fill a map with application, registration and page keys taken from
 * TrackingSession, SessionStore and AppLocaleUtils. They then look the instance up by its stored
 * name, send an event or a view, and flush the queued dispatches. If no instance exists, the send
 * is skipped, and thrown exceptions are logged and reported instead of propagating.
 */
package app.analytics

import android.app.Application
import android.text.TextUtils
import android.util.Log
import app.apiconfig.AppApiConfig
import app.crashreport.CrashReporter
import app.crypto.AesGcmCipher
import app.login.SessionStore
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.jallenex.mobile.core.utils.DateFormatPattern
import com.jallenex.mobile.core.utils.DateFormatUtils
import com.jallenex.mobile.core.utils.LanvoTroTracker
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.tealium.core.DispatcherFactory
import com.tealium.core.Environment
import com.tealium.core.ModuleFactory
import com.tealium.core.Tealium
import com.tealium.core.TealiumConfig
import com.tealium.dispatcher.TealiumEvent
import com.tealium.dispatcher.TealiumView
import com.tealium.tagmanagementdispatcher.TagManagementDispatcher
import java.util.Date
import java.util.Locale
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object TealiumTracker {
    /**
     * lateinit, so any helper called before initialize throws
     * UninitializedPropertyAccessException; inside trackEvent and trackPage5 that exception is
     * caught and reported.
     */
    private lateinit var mContext: Application
    private lateinit var tealium: Tealium
    /**
     * Name used by both trackers to fetch the instance through Tealium[...]; initialize overwrites
     * it with the name it was given.
     */
    private var instanceName = "1"

    /**
     * Creates the Tealium instance and remembers the application context and instance name.
     */
    @JvmStatic
    @JvmOverloads
    fun initialize(
        application: Application,
        name: String = AppApiConfig.tealiumInstance,
        account: String = AppApiConfig.tealiumAccount,
        profile: String = AppApiConfig.tealiumProfile,
        env: String = AppApiConfig.tealiumEnv,
        dataSource: String = AppApiConfig.tealiumDataSource,
        modules: MutableSet<ModuleFactory> = mutableSetOf(),
        dispatchers: MutableSet<DispatcherFactory> = mutableSetOf<DispatcherFactory>(TagManagementDispatcher)
    ): Tealium {
        mContext = application
        instanceName = name
        // Any env string other than prod or qa, including an empty or misspelled one, selects the
        // DEV environment.
        val environment = when (env) {
            "prod" -> Environment.PROD
            "qa" -> Environment.QA
            "dev" -> Environment.DEV
            else -> Environment.DEV
        }
        val config = TealiumConfig(
            application, account, profile, environment, dataSource,
            dispatchers = dispatchers, modules = modules
        )
        // Ties visitor identity to the registration.hash_id key, which addRegistrationInfo writes
        // only for members.
        config.visitorIdentityKey = "registration.hash_id"
        tealium = Tealium.create(name, config)
        return tealium
    }

    /**
     * Writes the same AppLocaleUtils uuid under both application.uuid and application.user_uuid; a
     * null map is ignored.
     */
    fun addApplicationInfo(data: HashMap<String, Any>?) {
        if (data == null) return
        data["application.env"] = TrackingSession.env
        data["application.name"] = TrackingSession.applicationName
        data["application.uuid"] = AppLocaleUtils.getUuid(mContext)
        data["application.version"] = TrackingSession.version
        data["application.user_uuid"] = AppLocaleUtils.getUuid(mContext)
    }

    /**
     * For Tealium: add page information
     * @param data Data bundle representing Tealium data
     */
    fun addPageInfo(data: HashMap<String, Any>?) {
        if (data == null) return
        data["page.country"] = AppLocaleUtils.getCountry(mContext)
        // Example: a locale of en_US gives page.locale EN_US and page.language EN.
        val locale = AppLocaleUtils.getLocale(mContext).uppercase(Locale.ROOT)
        data["page.locale"] = locale
        // page.language is written only when the locale is non-empty and contains an underscore,
        // so a bare locale such as en leaves the key absent.
        if (0 < AppLocaleUtils.getLocale(mContext).length) {
            if (AppLocaleUtils.getLocale(mContext).contains("_")) {
                var language = AppLocaleUtils.getLocale(mContext)
                language = language.split("_".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()[0].uppercase(
                        Locale.ROOT
                    )
                data["page.language"] = language
            }
        }
    }

    /**
     * For Tealium. Add flow information (page flow and stream)
     * @param model PageModel holding the flow
     * @param data  Data bundle representing Tealium data
     */
    fun addFlowInfo(model: PageModel?, data: HashMap<String, Any>?) {
        // Does nothing unless both the model and the map are present; an empty flow is sent as SD,
        // and page.stream is always REV.
        if (model == null || data == null) return
        val flow = model.flow
        data["page.flow"] = if (flow.isEmpty()) "SD" else flow
        data["page.stream"] = "REV"
    }

    fun addRegistrationInfo(data: HashMap<String, Any>?) {
        if (data == null) return

        // Login status is read twice, once here as a boolean and again for the login_status label
        // below.
        data["registration.success_login"] = SessionStore.isLoggedIn(
            mContext
        )
        // Sent as an empty string when the advertising id is empty or equals the all-zero id, so
        // this key is always present.
        data["registration.advertising_id_android"] =
            if (!TextUtils.isEmpty(TrackingSession.maid) &&
                TrackingSession.maid != "00000000-0000-0000-0000-000000000000"
            ) {
                TrackingSession.maid
            } else ""
        // putIfNotEmpty leaves these keys out entirely when the uuid is empty, rather than sending
        // an empty value.
        putIfNotEmpty(data, "registration.app_uuid", AppLocaleUtils.getUuid(mContext))
        putIfNotEmpty(data, "registration.user_uuid", AppLocaleUtils.getUuid(mContext))
        // An empty subscription id is replaced by "-", so this key is always present.
        putIfNotEmpty(
            data, "registration.push_subscription_id",
            if (TextUtils.isEmpty(
                    TrackingSession.pushSubscriptionId
                )
            ) "-" else TrackingSession.pushSubscriptionId
        )
        // The boolean becomes an uppercase string, for example true gives "TRUE".
        data["registration.isBookingAvailable"] = java.lang.String.valueOf(
            TrackingSession.isBookingAvailable
        ).uppercase(Locale.ROOT)
        data["registration.email_subscrption"] = false
        // Becomes LOGGED IN only when the session is both logged in and a member; a logged-in
        // non-member stays LOGGED OUT.
        var loginStatus = "LOGGED OUT"
        if (SessionStore.isLoggedIn(mContext)) {
            loginStatus = if (SessionStore.isMember(mContext)
            ) "LOGGED IN" else loginStatus
        }
        data["registration.login_status"] = loginStatus

        // co-brand case
        data["registration.cobrand_card_status"] =
            java.lang.String.valueOf(
                SessionStore.isCoBrandCardHolder(
                    mContext
                )
            ).uppercase(Locale.ROOT)

        // Member-only keys; for non-members hash_email, registration_id, type, hash_id and
        // login_method are all omitted.
        if (SessionStore.isMember(mContext)) {
            var hashEmail = "-"
            if (!TextUtils.isEmpty(
                    SessionStore.getMemberEmail(
                        mContext
                    )
                )
            ) {
                // The member email is never sent in plain form, only as its SHA-256 hex digest;
                // when the email is empty, "-" is sent instead.
                hashEmail = AesGcmCipher.sha256Hex(
                    SessionStore.getMemberEmail(
                        mContext
                    )
                )
            }
            putIfNotEmpty(data, "registration.hash_email", hashEmail)
            putIfNotEmpty(
                data, "registration.registration_id",
                SessionStore.getMemberId(mContext)
            )
            putIfNotEmpty(
                data, "registration.type",
                SessionStore.getMemberTier(mContext)
            )
            // An empty hash key becomes "-", so for members the identity key configured in
            // initialize always has a value.
            val hashKey =
                if (!TextUtils.isEmpty(
                        SessionStore.getMemberHashKey(
                            mContext
                        )
                    )) SessionStore.getMemberHashKey(
                    mContext
                ) else "-"
            putIfNotEmpty(data, "registration.hash_id", hashKey)
            // An MFA session overrides the stored login method and is reported as PASSKEY.
            if (SessionStore.getSessionType(mContext) == "MFA") {
                putIfNotEmpty(data, "registration.login_method", "PASSKEY")
            } else {
                putIfNotEmpty(
                    data,
                    "registration.login_method",
                    SessionStore.getLoginMethod(mContext)
                ) // others
            }
        }
    }

    /**
     * Create PageModel
     */
    fun createPageModel(flow: String): PageModel {
        val model = PageModel()
        model.brand = "CX"
        model.flow = flow
        model.isScreenView = true

        // Stamps the model with the current time, formatted with the pattern that includes the
        // time zone.
        val dateFormat = DateFormatUtils.createDateFormat(
            DateFormatPattern.DATE_FORMAT_WITH_TZ, null)
        val timestamp = dateFormat.format(Date())
        model.timeStamp = timestamp

        return model
    }

    /**
     * Evaluates to "TealiumTracker" and serves as the Logger tag for every log line here.
     */
    val tagName: String
        get() = TealiumTracker::class.java.simpleName

    /**
     * Empty values are skipped, so an existing entry under the key is left untouched rather than
     * cleared.
     */
    fun putIfNotEmpty(data: MutableMap<String, Any>, key: String, value: String) {
        if (!TextUtils.isEmpty(value)) {
            data[key] = value
        }
    }

    /**
     * Tealium Tracking Event, enriched with application, registration and page information
     */
    fun trackEvent(eventTitle: String, data: HashMap<String, Any>?, pageName: String = "") {
        // Enrichment writes into the caller's map in place; a null map skips every step except the
        // send and the logging.
        try {
            addApplicationInfo(data)
            addRegistrationInfo(data)
            addPageInfo(data)
            // page.name is added after enrichment and only when a non-empty name is given.
            if (pageName.isNotEmpty()) {
                data?.let { putIfNotEmpty(it, "page.name", pageName) }
            }
            // A null result, meaning no instance has been created under this name, skips the track
            // and flush calls without error.
            val tealium = Tealium[instanceName]
            tealium?.track(TealiumEvent(eventTitle, data))
            tealium?.sendQueuedDispatches()
            LanvoTroTracker.sendLoginEvents(data)
            Logger.t(tagName).d(eventTitle + Gson().toJson(data))
        } catch (e: Exception) {
            // Failures are logged with their stack trace and passed to CrashReporter instead of
            // being rethrown.
            Logger.t(tagName).d(eventTitle + ": " + Log.getStackTraceString(e))
            CrashReporter.logError("failed to $eventTitle", e)
        }
    }



    /** Page view under the name the Java trackers call it by; see [trackPage5]. */
    fun trackView(pageName: String, pageFlow: String, data: HashMap<String, Any>) = trackPage5(pageName, pageFlow, data)

    /**
     * Track Tealium Page event
     * @param pageName Page name
     * @param pageFlow Page flow
     * @param data Data bundle representing Tealium data
     */
    fun trackPage5(pageName: String, pageFlow: String, data: HashMap<String, Any>) {
        // A fresh map is built, so the enrichment keys do not go into the caller's map, although
        // addPageInfo below still writes page keys into it.
        val out = HashMap<String, Any>()
        try {
            val model = createPageModel(pageFlow)
            addApplicationInfo(out)
            if (TrackingSession.applicationName == "CXMOBILE") {
                addFlowInfo(model, out)
            }
            addRegistrationInfo(out)
            // Page keys go into data, not out, and reach the view only through the putAll that
            // follows.
            addPageInfo(data)
            // Caller entries are copied last, so any key the caller supplies overrides the
            // enrichment value with the same name.
            out.putAll(data)

            val tealium = Tealium[instanceName]
            tealium?.track(TealiumView(pageName, out))
            tealium?.sendQueuedDispatches()
            val tealiumPayload = Gson().toJson(out)
            Logger.t(tagName).i(tealiumPayload)
        } catch (e: Exception) {
            // Failures here go to Crashlytics directly rather than through CrashReporter.
            Logger.t(tagName).d("Tealium trackPage() failed: $e")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }


}
