package com.jallenex.mobile.olss.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.webkit.CookieManager
import androidx.core.content.edit
import androidx.core.net.toUri
import app.apiconfig.AppApiConfig
import app.analytics.TealiumTracker
import app.boh.AppConfigAccessor
import app.booking.model.LogoutEvent
import app.booking2.BoardingGuideStorage
import app.booking3.AppUtils
import app.booking3.OkHttpCallFactory
import app.booking3.RetryInterceptor
import app.context.AppContextHolder
import app.crypto.AesGcmCipher
import app.crypto.EmptyTextException
import app.crypto.KeyStoreHelper
import app.error2.AuthHelper
import app.error2.DateFormatHandler
import app.log2.PathOverrideConfig
import logging.logDebug
import booking.action.RetrieveBookingAction
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.centricloginauth.interceptor.TokenRefreshInterceptor
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.jallenex.mobile.core.utils.DateFormatPattern
import com.jallenex.mobile.olss.activities.OLSSWebViewActivity
import com.jallenex.mobile.uicomponent.CxWebViewActivity
import com.jallenex.mobile.uicomponent.lrp.statusmessage.CxLrpSnackbar
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.orhanobut.logger.Logger
import java.util.Hashtable
import java.util.Locale
import java.util.concurrent.TimeUnit
import localization.LocalizedStrings
import okhttp3.CertificatePinner
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import org.greenrobot.eventbus.EventBus
import caldatra.CaldaTraUrlRewriter
import responsemodel.ExtraResponse
import retrofit2.Retrofit

object OlssHelper {
    private const val BOOLEAN_STRING_FALSE = "false"
    private const val BOOLEAN_STRING_TRUE = "true"
    private const val DEFAULT_TIME_VALUE = "-"

    const val MMB_BOOKING_CANCEL_CONNECT_TIME_OUT = 60L
    const val MMB_BOOKING_CANCEL_READ_TIME_OUT = 60L
    const val MMB_BOOKING_CANCEL_WRITE_TIME_OUT = 60L
    const val DEFAULT_CONNECT_TIME_OUT = 15L
    const val DEFAULT_READ_TIME_OUT = 30L
    const val LONG_TIMEOUT = 60L

    const val SHARED_AES_KEY_SUFFIX = "_AES_KEY"
    const val URL_PARAM_APPLICATION_MODE = "applicationMode"
    const val TAG_MMB_KR_CONSENT = "MmbKrConsent"
    const val HAS_CONSENT = "hasConsent"

    const val TAG_TA_LAUNCHED = "DrataDexLaunched"
    const val CACHE_ETICKET_NO = "CACHE_ETICKET_NO"
    const val CACHE_PNR = "CACHE_PNR"
    const val MAX_AGE_0 = "max-age=0"
    const val MMB_EVENT_ID = "ERROR::MMB"
    const val KEY_VERA_SESSION_ID = "key_vera_session_id"
    const val TAG_OLCI_CANCEL_CHECK_IN_INDEX_MAP = "TAG_OLCI_CANCEL_CHECK_IN_INDEX_MAP"

    const val EXTRA_STATUS_MESSAGE_TYPE_ERROR = "ERROR"
    const val EXTRA_STATUS_MESSAGE_TYPE_INFORMATION = "INFORMATION"
    const val EXTRA_STATUS_MESSAGE_TYPE_REMINDER = "REMINDER"
    const val EXTRA_STATUS_MESSAGE_TYPE_SUCCESS = "SUCCESS"
    const val EXTRA_STATUS_MESSAGE_TYPE_WARNING = "WARNING"

    const val WEBVIEW_REQUEST = 1

    private val TAG = OlssHelper::class.java.simpleName

    private val retrofits = HashMap<String, Retrofit>()

    private val longTimeoutRetrofits = HashMap<String, Retrofit>()

    @JvmStatic
    fun isNullOrEmpty(str: CharSequence?): Boolean {
        return str == null || str.isEmpty()
    }

    @JvmStatic
    fun parseBoolean(value : String?) : Boolean {
        // Input is trimmed and lowercased, so " TRUE " gives true. Null and any other text give
        // false.
        return when (value?.trim()?.lowercase(Locale.getDefault())) {
            BOOLEAN_STRING_TRUE -> true
            BOOLEAN_STRING_FALSE -> false
            else -> false
        }
    }

    /**
     * Save Encrypted AES Key to SharedPreferences
     * @param context Context of the app
     * @param sharedPrefKey String of TAG-specific AES key
     * @param aesKey ByteArray of AES key needed to include in SharedPreferences
     */
    @JvmStatic
    fun saveEncryptedAesKey(context: Context, sharedPrefKey: String, aesKey: ByteArray) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        try {
            val aesKeyEncryptionBytes = KeyStoreHelper.getInstance(context).encrypt(aesKey)
            prefs.edit {
                putString(
                    sharedPrefKey,
                    Base64.encodeToString(aesKeyEncryptionBytes, Base64.DEFAULT)
                )
            }
        } catch (e: EmptyTextException) {
            AppUtils.logException("Failed to save encrypt AES key to KeyStore", e)
            // On failure the KeyStore is reset and nothing is written, so the matching value
            // cannot be decrypted later.
            KeyStoreHelper.getInstance(context).clear(context)
        }

    }

    /**
     * Save string value to SharedPreferences but which would be encrypted using  AES GCM
     * @param context Context of the app
     * @param sharedPrefKey String of TAG, representing the value to be retrieved in SharedPreferences
     * @param value String of value needed to be encrypted
     */
    @JvmStatic
    fun saveEncryptedValue(context: Context, sharedPrefKey: String?, value: String?) {
        try {
            //generate encryption key using AesGcmCipher
            val aesKey = AesGcmCipher.generateAesKey(256)

            // A null value writes nothing and leaves any earlier value and key in place.
            value?.let {
                //encrypt
                val encryptedValue = AesGcmCipher.encryptAesGcm(it, aesKey)
                //save encryption key to SharedPreferences
                saveEncryptedAesKey(context, "${sharedPrefKey}$SHARED_AES_KEY_SUFFIX", aesKey)
                //save encrypted value
                val prefs = PreferenceManager.getDefaultSharedPreferences(context)
                // The value is written after its key, so a stored value always has a key written
                // by the same call.
                prefs.edit { putString(sharedPrefKey, encryptedValue) }
            }
        } catch (e: Exception) {
            // Any failure is only logged. The caller is not told that nothing was saved.
            e.message?.let { logDebug(this, it) }
        }
    }

    /**
     * Add the given non-empty headers to the request and proceed with the chain
     * @param headers to be applied
     */
    fun addHeaders(headers: Map<String, String>?, chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        headers?.forEach { (key, value) ->
            if (value != null && key.isNotEmpty() && value.isNotEmpty()) {
                builder.addHeader(key, value)
            }
        }
        val request = builder.build()
        return chain.proceed(request)
    }

    @JvmStatic
    fun getLoginSessionHeaders(): Map<String, String> {
        return HashMap<String, String>().apply {
            val signInMode = SessionHandler.getSignInMode()
            if (signInMode != null) {
                put("user-login-session-type", signInMode.backendValue)
            }
        }
    }

    /**
     * Retrieve a byte array stored Base64-encoded and KeyStore-encrypted in SharedPreferences
     * @param context Context of the app
     * @param sharedPrefKey String of TAG, representing the value to be retrieved in SharedPreferences
     */
    @JvmStatic
    fun getDecryptedPreference(context: Context, sharedPrefKey: String?): ByteArray? {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // A missing key yields "" here and is treated the same as absent.
        val encryptedToken = prefs.getString(sharedPrefKey, "") ?: return null
        if (TextUtils.isEmpty(encryptedToken)) {
            return null
        }
        // Base64 that decodes to no bytes is treated as absent rather than passed to the cipher.
        val decodedToken = Base64.decode(encryptedToken.toByteArray(), Base64.DEFAULT)
        if (decodedToken.isEmpty()) {
            return null
        }
        return try {
            KeyStoreHelper.getInstance(context).decrypt(decodedToken)
        } catch (e: EmptyTextException) {
            AppUtils.logException("Failed to decryptInfo", e)
            KeyStoreHelper.getInstance(context).clear(context)
            removePreference(context, sharedPrefKey)
            null
        }
    }


    /**
     * Extract leading 6 characters of the session id
     * @return leading characters in String, or empty if there is no session id
     */
    @JvmStatic
    fun getLeadingSixChars(): String {
        val sessionId = getSessionId()
        return if (!TextUtils.isEmpty(sessionId)) {
            // The first six characters of the session id are returned. Empty or missing ids give
            // "".
            sessionId.substring(0, 6)
        } else {
            ""
        }
    }

    @JvmStatic
    fun formatLastUpdateTime(baseTime: String, time: String?): String {
        // Null, empty or "-" input is returned as "-" rather than formatted.
        if (time.isNullOrEmpty() || time == DEFAULT_TIME_VALUE) {
            return DEFAULT_TIME_VALUE
        }
        val dayText = LocalizedStrings.getLocalizedString("olci.frmOlciSavedMBP.dayFormat")
        val mbpPattern = DateFormatPattern.DATE_FORMAT_MBP_DATE_TIME_FORMAT

        val baseTimeWithDay =
            DateFormatHandler.replaceDateParts(mbpPattern.format, baseTime, dayText, null)
        val timeWithDay = DateFormatHandler.replaceDateParts(mbpPattern.format, time, dayText, null)
        // If both times fall on the same day, the short last-update format is used. Otherwise the
        // day and month are included.
        return if (baseTimeWithDay == timeWithDay) {
            DateFormatHandler.formatLocalizedWeekday(
                time, mbpPattern.format,
                DateFormatPattern.LAST_UPDATE_TIME_OUTPUT.format
            )
        } else {
            DateFormatHandler.formatLocalizedWeekday(
                time, mbpPattern.format,
                DateFormatPattern.DATE_FORMAT_DAY_THREE_CHAR_MONTH_TIME.format
            )
        }
    }

    fun isDeleteAllDataEvent(event: ExtraResponse): Boolean {
        return (event.requestDataModel is RetrieveBookingAction) && (event.requestDataModel.actionType
            .equals("ACTION_OCCI_DELETE_ALL_DATA", true))
    }

    fun isChinaLocale(): Boolean {
        // This matches locale strings ending in a region, such as "zh_CN". The check is
        // case-insensitive.
        return getLocaleString().uppercase(Locale.getDefault()).endsWith("_CN")
    }

    fun isKoreaLocale(): Boolean {
        return getLocaleString().uppercase(Locale.getDefault()).endsWith("_KR")
    }

    fun isListNullOrEmpty(list: List<*>?): Boolean {
        return list == null || list.isEmpty()
    }

    fun hasMmbKrConsent(context: Context?): Boolean {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        return prefs.getBoolean(TAG_MMB_KR_CONSENT, false)
    }

    fun hasDrataDexLaunched(context: Context?): Boolean {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        return prefs.getBoolean(TAG_TA_LAUNCHED, false)
    }

    fun logEvent(tag: String?, msg: String?, obj: Any?) {
        // No-op
    }

    fun openInBrowser(context: Context, url: String): Boolean {
        val updatedUrl = appendConsentParam(context, url)
        // applicationMode is stripped before the URL is handed to an external browser.
        return openInBrowserRemovingParams(context, updatedUrl, listOf(URL_PARAM_APPLICATION_MODE))
    }

    fun appendConsentParam(context: Context?, url: String): String {
        return if (isKoreaLocale() &&
            hasMmbKrConsent(context)
        ) {
            // The parameter is appended, so "…?a=1" becomes "…?a=1&hasConsent=true". It is added
            // only for the Korean locale with consent stored.
            url.toUri().buildUpon()
                .appendQueryParameter(HAS_CONSENT, "true")
                .build()
                .toString()
        } else {
            url
        }
    }

    @SuppressLint("QueryPermissionsNeeded")
    fun openInBrowserRemovingParams(
        context: Context,
        url: String,
        paramNamesToRemove: List<String>?
    ): Boolean {
        try {
            val httpUrl = url.toHttpUrl()
            val builder = httpUrl.newBuilder()

            // Only names present in the URL are removed, and blank names are ignored. Every
            // occurrence of a repeated parameter is dropped.
            if (!paramNamesToRemove.isNullOrEmpty()) {
                val queryNames = httpUrl.queryParameterNames
                paramNamesToRemove.forEach { param ->
                    if (param.isNotBlank() && queryNames.contains(param)) {
                        builder.removeAllQueryParameters(param)
                    }
                }
            }

            val finalUrl = builder.build().toString()
            // The rewrite runs after parameter removal, so it sees the final URL.
            val rewrittenFinalUrl = CaldaTraUrlRewriter.rewriteUrl(context, finalUrl)
            val intent = Intent(Intent.ACTION_VIEW, rewrittenFinalUrl.toUri())

            // When no app can handle the intent, false is returned instead of letting
            // startActivity throw.
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
                return true
            } else {
                Logger.t(TAG).e("No browser found to open this link")
            }
        } catch (e: Exception) {
            // Invalid URL or failure to start the intent: report as not opened
        }
        return false
    }

    fun openWebView(url: String, highlightText: String, context: Context) {
        val rewrittenMsgUrl = CaldaTraUrlRewriter.rewriteUrl(context, url)
        context.startActivity(
            CxWebViewActivity.newIntent(
                context, highlightText, true, true, true, rewrittenMsgUrl, "", false,
                OLSSWebViewActivity::class.java
            )
        )
    }

    fun setDrataDexLaunched(context: Context?, launched: Boolean) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        prefs.edit { putBoolean(TAG_TA_LAUNCHED, launched) }
    }

    fun showStatusMessage(
        activity: Activity,
        message: String,
        messageType: StatusMessageType
    ) {
        showStatusMessageWithLink(activity, message, messageType, null as BasicHyperlinkCallback?)
    }

    fun showStatusMessageWithLink(
        activity: Activity,
        message: String,
        messageType: StatusMessageType,
        linkListener: BasicHyperlinkCallback?
    ) {
        // Errors stay until dismissed (-2), other messages use the long duration (0)
        val duration =
            if (messageType == StatusMessageType.ERROR) -2 else 0
        val snackbar = CxLrpSnackbar.make(activity.window.decorView.rootView, message, duration)

        snackbar.setPromptThemBackground(messageType)
        linkListener?.let { snackbar.setHyperLinkListener(it) }
        snackbar.show()
    }

    fun logout(context: Context, goToHomeScreen: Boolean) {
        logout(context, goToHomeScreen, false)
    }

    fun logout(
        context: Context,
        goToHomeScreen: Boolean,
        openEntryPage: Boolean
    ) {
        // The session is cleared before the update events are posted, so subscribers see the
        // logged-out state.
        AuthHelper.getInstance().clearSession(context)
        EventBus.getDefault().post(UpdateRequestType.UPDATE_BOOKING)
        BoardingGuideStorage.getInstance(context).refresh()
        clearVeraSessionId(context)
        clearCookies()
        // Post logout event to notify registered subscriber
        EventBus.getDefault().post(UpdateRequestType.UPDATE_PROFILE)
        EventBus.getDefault().postSticky(
            LogoutEvent()
        )
    }

    fun setVeraSessionId(context: Context?, sessionId: String?) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        prefs.edit { putString(KEY_VERA_SESSION_ID, sessionId) }
    }


    /**
     *Track ecat button event in all entry pages, with entry point as param
     * @param entryPoint entry point name
     */
    fun trackEcatalogEvent(entryPoint: String) {
        try {
            val data: HashMap<String, Any> = HashMap()

            //Set Event Data as event_id param value in Tealium
            data["event_id"] = "APP::$entryPoint::E_CATALOG"

            //Set Event Data as event_category param value in Tealium
            data["event_category"] = "USER-INTERACTIONS"

            //Set Event Data as event_action param value in Tealium
            data["event_action"] = "APP::$entryPoint::E_CATALOG"

            //Set Event Data as event_label param value in Tealium
            data["event_label"] = "APP::$entryPoint::E_CATALOG"

            //Set Event Data as event_value param value in Tealium
            data["event_value"] = 1

            TealiumTracker.trackEvent(
                "button_click",
                data,
                ""
            )
            logEvent("OLSSTealiumHelper", "trackEcatalogEvent", data)
        } catch (e: Exception) {
            logDebug(
                this,
                "OLSSTealiumHelper: failed to trackEcatalogEvent: " + Log.getStackTraceString(
                    e
                )
            )
            AppUtils.logException("failed to trackIFEcatalogEvent", e)
        }
    }


    /**
     *Track KA Studio event from MMB module banner
     */
    fun trackKaStudioBannerEvent() {
        try {
            val data: HashMap<String, Any> = HashMap()

            //set Event Data as event_id param value in Tealium
            data["event_id"] = "APP::MMB::KA_STUDIO"

            //Set Event Data as event_category param value in Tealium
            data["event_category"] = "USER-INTERACTIONS"

            //Set Event Data as event_action param value in Tealium
            data["event_action"] = "APP::MMB::KA_STUDIO"

            //Set Event Data as event_label param value in Tealium
            data["event_label"] = "APP::MMB::KA_STUDIO"

            //Set Event Data as event_value param value in Tealium
            data["event_value"] = 1

            TealiumTracker.trackEvent(
                "default",
                data,
                ""
            )
            logEvent("OLSSTealiumHelper", "trackKAStudioBannerEvent", data)
        } catch (e: Exception) {
            logDebug(
                this,
                "OLSSTealiumHelper: failed to trackKAStudioBannerEvent: " + Log.getStackTraceString(
                    e
                )
            )
            AppUtils.logException("failed to trackKAStudioBannerEvent", e)
        }
    }

    /**
     * Add a new Interceptor to existing OkHttpCallFactory-backed Retrofit without effecting other Interceptors/OkHttpCallFactory in the app
     * @param retrofit original Retrofit object which has OkHttpCallFactory instance
     * @param headers to be applied
     * @return newly built Retrofit with an extra Interceptor
     */
    fun addHeadersToRetrofit(
        retrofit: Retrofit,
        headers: Map<String, String>?
    ): Retrofit {
        val okHttpCallFactory = retrofit.callFactory()
        // Only OkHttpCallFactory-backed instances can be extended. Any other instance is returned
        // unchanged, without the headers.
        if (okHttpCallFactory !is OkHttpCallFactory) {
            return retrofit
        }
        // newBuilder() derives a separate client, so the original client and Retrofit keep their
        // interceptors unchanged.
        val client = okHttpCallFactory.client.newBuilder()
            .addInterceptor { chain -> addHeaders(headers, chain) }
            .build()
        return retrofit.newBuilder().callFactory(OkHttpCallFactory(client)).build()
    }

    fun clearCookies() {
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
    }

    fun removeEncryptedPreference(context: Context?, key: String?) {
        // Both the value and its "_AES_KEY" entry are removed, so no orphaned key remains.
        removePreference(context, key)
        removePreference(context, "$key${SHARED_AES_KEY_SUFFIX}")
    }

    /**
     * Remove value from SharedPreferences with specific key
     * @param context Context of the app
     * @param preferenceName String representing the value to be removed in preference
     */
    fun removePreference(context: Context?, preferenceName: String?) {
        val prefs: SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(context)
        prefs.edit { remove(preferenceName) }
    }

    fun clearVeraSessionId(context: Context?) {
        setVeraSessionId(context, null)
    }

    fun createQrCodeBitmap(content: String?, withPx: Int, heightPx: Int): Bitmap? {
        try {
            // Generate QR code
            val hintMap = Hashtable<EncodeHintType, Any>()
            // Zero margin. Any remaining quiet zone is removed by the crop below.
            hintMap[EncodeHintType.MARGIN] = 0 // default is 4 i.e 4-px on each side
            val matrix =
                MultiFormatWriter().encode(
                    content,
                    BarcodeFormat.QR_CODE,
                    withPx,
                    heightPx,
                    hintMap
                )

            // Crop QR code
            val enclosing = matrix.enclosingRectangle // left, top, width and height
            // The enclosing rectangle is left, top, width, height of the set modules.
            val croppedWidth = enclosing[2]
            val croppedHeight = enclosing[3]
            val croppedMatrix = BitMatrix(croppedWidth, croppedHeight)
            croppedMatrix.clear()
            for (i in 0 until croppedWidth) {
                for (j in 0 until croppedHeight) {
                    if (matrix[enclosing[0] + i, enclosing[1] + j]) {
                        croppedMatrix[i] = j
                    }
                }
            }

            // Generate bitmap
            val bitmapWidth = croppedMatrix.width
            val bitmapHeight = croppedMatrix.height
            // Pixels are in row-major order. With a width of 100, point (3,2) is index 2*100+3 =
            // 203.
            val pixels = IntArray(bitmapWidth * bitmapHeight)
            for (y in 0 until bitmapHeight) {
                for (x in 0 until bitmapWidth) {
                    if (croppedMatrix[x, y]) {
                        pixels[y * bitmapWidth + x] = Color.BLACK
                    } else {
                        pixels[y * bitmapWidth + x] = Color.WHITE
                    }
                }
            }
            // ARGB_8888 uses four bytes per pixel, so a 300×300 code takes about 360 KB.
            val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight)
            return bitmap
        } catch (e: WriterException) {
            // Encoding failures return null. Callers must handle a missing bitmap.
            Logger.e(TAG, "createQrCodeBitmap: WriterException when generating QR code bitmap: " + e.message)
            return null
        }
    }

    // Localization functions
    fun getLocaleDisplay(): String {
        return AppLocaleUtils.getLanguage(AppContextHolder.getContext()!!)
    }

    fun getLocaleString(): String {
        return AppLocaleUtils.getLocale(AppContextHolder.getContext()!!)
    }

    fun getLocaleVariant(): String {
        return AppLocaleUtils.getCountry(AppContextHolder.getContext()!!)
    }

    /**
     * Retrieve string value from SharedPreferences encrypted using  AES GCM, returning null if no value found
     * @param context Context of the app
     * @param sharedPrefKey String of TAG, representing the value to be retrieved in SharedPreferences
     */
    fun getDecryptedString(context: Context, sharedPrefKey: String?): String? {
        try {
            val prefs = PreferenceManager.getDefaultSharedPreferences(context)
            val encryptedToken = prefs.getString(sharedPrefKey, "")
            if (encryptedToken != null) {
                val aesKey =
                    getDecryptedPreference(context, "$sharedPrefKey${SHARED_AES_KEY_SUFFIX}")
                // Decryption needs both a non-empty stored value and its key. If either is
                // missing, the result is null.
                return if (!isNullOrEmpty(encryptedToken) && aesKey != null && aesKey.isNotEmpty()) {
                    AesGcmCipher.decryptAesGcm(encryptedToken, aesKey)
                } else {
                    null
                }
            }
        } catch (e: Exception) {
            e.message?.let { logDebug(this, it) }
        }
        return null
    }

    /**
     * Build an OkHttpClient with header, retry, optional token refresh, logging and certificate pinning
     * @param context Application Context
     * @param refreshSupport if additional refresh needed
     * @param withCache currently unused
     * @param timeout read, connect and optional write timeouts in seconds
     */
    fun createHttpClient(
        context: Context?,
        refreshSupport: Boolean,
        withCache: Boolean,
        vararg timeout: Long
    ): OkHttpClient {
        val interceptor = HttpLoggingInterceptor()
        interceptor.level =
            if (context != null && (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                HttpLoggingInterceptor.Level.BODY
            } else {
                HttpLoggingInterceptor.Level.NONE
            }
        interceptor.redactHeader("Authorization")

        val builder = OkHttpClient().newBuilder()
        // The timeout varargs are positional: read first, then connect, then an optional write.
        // Fewer than two values throws ArrayIndexOutOfBoundsException. For example,
        // getRetrofitWithCache passes 30, 15, giving a 30 s read and a 15 s connect timeout, and
        // OkHttp's default write timeout.
        builder.readTimeout(timeout[0], TimeUnit.SECONDS)
        builder.connectTimeout(timeout[1], TimeUnit.SECONDS)

        // A write timeout is set only when a third value is given, as in the long-timeout path
        // (60/60/60).
        if (timeout.size > 2) {
            builder.writeTimeout(timeout[2], TimeUnit.SECONDS)
        }

        //Add Header
        val headerInterceptor = ApiRequestUtils.createHeaderInterceptor()
        builder.addInterceptor(headerInterceptor)
        builder.addInterceptor(RetryInterceptor())
        // Token refresh is added only when a context is available, even if refreshSupport is true.
        if (refreshSupport && context != null) {
            builder.addInterceptor(TokenRefreshInterceptor(context, "Bearer "))
        }

        //Certificate Pinning and Logging
        builder.addInterceptor(interceptor)
        val certificatePinner = CertificatePinner.Builder()
        // Pins apply only to hosts matching the configured pattern. Other hosts are not pinned by
        // this client.
        certificatePinner.add(AppApiConfig.pattern,
            *AppConfigAccessor.getCertPinning().toTypedArray()
        )
        builder.certificatePinner(certificatePinner.build())
        return builder.build()
    }

    /**
     * Get Retrofit Object for given base url
     * @return Bff OLSS Base URL, SSL Cert Pinning Enabled + DefaultTimeout Setting(30/15/-sec)
     */
    fun getOlssRetrofit(): Retrofit {
        val context = AppContextHolder.getContext()
        val url = buildBaseUrl("bff-olss-", "olss-mobile/")
        // OLSS calls get token refresh support and the default 30 s read and 15 s connect
        // timeouts.
        return getRetrofitWithCache(context, url, true, true)
    }

    /**
     * Get Retrofit Object for given base url
     * @return Bff OLSS Base URL, SSL Cert Pinning Enabled + DefaultTimeout Setting(30/15/-sec)
     */
    fun getOlssRetrofitDefault(): Retrofit {
        val context = AppContextHolder.getContext()
        val url = buildBaseUrl("bff-olss-", "olss-mobile/")
        return getRetrofitWithCache(context, url, true, true)
    }

    /**
     * Get Retrofit Object for given base url
     * @param withLongTimeoutSetting to apply LongTimeoutSetting.
     * @return Bff OLSS Base URL with certain timeout, SSL Cert Pinning Enabled (60/60/60-sec or 30/15/-sec)
     */
    fun getOlssRetrofitWithTimeout(withLongTimeoutSetting: Boolean): Retrofit {
        return if (withLongTimeoutSetting) {
            val context = AppContextHolder.getContext()
            val url = buildBaseUrl("bff-olss-", "olss-mobile/")
            // The long-timeout instance is cached separately, so the default instance for this URL
            // is kept.
            synchronized(Retrofit::class.java) {
                longTimeoutRetrofits.getOrPut(url) {
                    getOlssRetrofitDefault().newBuilder()
                        .callFactory(OkHttpCallFactory(createHttpClient(context, true, true, LONG_TIMEOUT, LONG_TIMEOUT, LONG_TIMEOUT)))
                        .build()
                }
            }
        } else {
            getOlssRetrofitDefault()
        }
    }

    /**
     * @param context to be applied
     * @param baseUrl url
     * @return retrofit without refresh support
     */
    fun getRetrofit(
        context: Context?,
        baseUrl: String
    ): Retrofit {
        return getRetrofitWithCache(context, baseUrl, false, true)
    }

    /**
     * Get or create retrofit instance with default timeouts
     * @param baseUrl
     * @return Retrofit for the base url
     */
    fun getRetrofitWithCache(
        context: Context?,
        baseUrl: String,
        refreshSupport: Boolean,
        withCache: Boolean
    ): Retrofit {
        return getOrCreateRetrofit(
            context,
            baseUrl,
            false,
            refreshSupport,
            withCache,
            DEFAULT_READ_TIME_OUT,
            DEFAULT_CONNECT_TIME_OUT
        )
    }

    /**
     * Get or create retrofit instance
     * @param context Application Context
     * @param baseUrl Retrofit Base URL
     * @param forceConfig force rebuilding the instance
     * @param refreshSupport if additional refresh needed
     * @param withCache passed on to the http client
     */
    fun getOrCreateRetrofit(
        context: Context?,
        baseUrl: String,
        forceConfig: Boolean,
        refreshSupport: Boolean,
        withCache: Boolean,
        vararg timeout: Long
    ): Retrofit {
        var url = baseUrl
        // Checking, building, storing and reading the instance happen under one lock, so two
        // callers do not access the map at the same moment.
        synchronized(Retrofit::class.java) {
            if (forceConfig || !retrofits.containsKey(url)) {
                url = PathOverrideConfig.applyPathOverrides(url, null)
                val client =
                    createHttpClient(context, refreshSupport, withCache, *timeout)
                val factory = OkHttpCallFactory(client)
                retrofits[url] = Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .addCallAdapterFactory(com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory())
                    .callFactory(factory)
                    .build()
            }
            // error() throws IllegalStateException if no instance is stored under this URL.
            return retrofits[url] ?: error("Retrofit not found for $url")
        }
    }

    fun parseStatusMessageType(extra: String?): StatusMessageType {
        if (extra != null) {
            when (extra) {
                EXTRA_STATUS_MESSAGE_TYPE_SUCCESS -> return StatusMessageType.SUCCESS
                EXTRA_STATUS_MESSAGE_TYPE_INFORMATION -> return StatusMessageType.INFORMATION
                EXTRA_STATUS_MESSAGE_TYPE_WARNING -> return StatusMessageType.WARNING
                EXTRA_STATUS_MESSAGE_TYPE_ERROR -> return StatusMessageType.ERROR
                EXTRA_STATUS_MESSAGE_TYPE_REMINDER -> return StatusMessageType.REMINDER
            }
        }

        // Null or unrecognised values, including different letter case, fall back to INFORMATION.
        return StatusMessageType.INFORMATION
    }

    /**
     * Build the full base URL from the configured base URL and the given suffix.
     *
     * @param prefix currently unused
     * @param suffix appended to the configured base URL
     * @return Final base URL
     */
    fun buildBaseUrl(prefix: String, suffix: String): String {
        // The suffix is appended directly, so the configured base URL must end with "/" for
        // Retrofit to accept it.
        return AppConfigAccessor.getBaseUrl() + suffix
    }

    fun getSessionId(): String {
        return AppLocaleUtils.getUuid(AppContextHolder.getContext()!!)
    }
}
