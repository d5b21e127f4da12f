/*
 * Sends analytics events through the Tealium tracker alias and turns arbitrary page data into flat
 * maps keyed by dotted paths. trackPage2 builds page info, then reflectively calls optional
 * no-argument methods on the activity, serializes each result with Gson and flattens it under a
 * fixed prefix through flattenJson, flattenJsonArray and putValue. The event methods build small
 * fixed-key maps for error, conversion and add-booking events, and they log exceptions raised
 * while sending instead of rethrowing them. Two holders keep shared products and transaction
 * tracking objects between calls.
 */
package com.jallenex.mobile.olss.helper

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import app.analytics2.PageInfoHelper
import app.booking3.AppUtils
import app.booking3.PageViewTrackingModel
import logging.logDebug
import app.analytics.TealiumTracker as TealiumManager
import com.jallenex.mobile.olss.dataModel.TransactionTrackingData
import com.jallenex.mobile.olss.utils.OlssHelper
import com.jallenex.mobile.travelCore.dataModel.ProductsTrackingData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object TealiumTracker {

    private val TAG = TealiumTracker::class.java.simpleName
    private const val JSON_PATH_SEPARATOR = "."

    private var LOG_TRACK_ERROR_EVENT = "trackErrorEvent"
    private var LOG_TRACK_ERROR_EVENT_FAIL = "failed to trackErrorEvent"
    private var LOG_TRACK_CONVERSION_EVENT = "trackConversionEvent"
    private var LOG_TRACK_CONVERSION_EVENT_FAIL = "failed to trackConversionEvent"
    private var LOG_TRACK_ADD_BOOKING_EVENT_SUCCESS = "trackAddBookingEventSuccess"
    private var LOG_TRACK_ADD_BOOKING_EVENT_FAIL = "failed to trackAddBookingEventSuccess"

    /**
     * Maps a key prefix to the name of a public no-argument method that trackPage2 looks up on the
     * activity. The prefix starts every key flattened from that method's result, e.g.
     * "collection.products" with a field total gives "collection.products.total".
     */
    private val TRACKING_FUNCTIONS: HashMap<String, String> = hashMapOf(
            Pair("page", "createViewTrackingData"),
            Pair("itinerary", "createItineraryTrackingData"),
            Pair("booking", "createMmbSeatTrackingData"),
            Pair("collection.products", "createProductTrackingData"),
            Pair("transaction", "createTransactionTrackingData"),
            Pair("errors", "createErrorTrackingData")
        )

    /**
     * Shared across calls: productsTrackingData is replaced on each createProductsTrackingData
     * call, while transactionTrackingData is created lazily once and then reused.
     */
    private var productsTrackingData: ProductsTrackingData? = null
    private var transactionTrackingData: TransactionTrackingData? = null

    /**
     * Method for flattening the JsonObjects into Single object Path Key
     * @param map originate mapping
     * @param path json path
     * @param jsObj json object
     */
    @JvmStatic
    fun flattenJson(map: MutableMap<String?, Any?>, path: String, jsObj: JSONObject) {
        // Keys are joined with dots, so {"a":{"b":1}} under path "page" gives "page.a.b" -> 1, and
        // an empty path adds no leading dot. A JSONException on one key is logged and the
        // remaining keys are still processed.
        val mPath = withPathSeparator(path)
        val jsObjIt: Iterator<String> = jsObj.keys()
        while (jsObjIt.hasNext()) {
            val key = jsObjIt.next()
            try {
                val mJsObj = jsObj.get(key)
                when (mJsObj) {
                    is JSONObject -> flattenJson(map, mPath + key, mJsObj)
                    is JSONArray -> flattenJsonArray(mJsObj, map, mPath, key)
                    else -> putValue(mJsObj, map, mPath, key)
                }
            } catch (e: JSONException) {
                logDebug(this, "JSONException: ${e.message}")
            }
        }
    }

    /**
     * Method for flattening a JsonArray of JsonObjects into a list of Single object Path Key maps;
     * any other array is stored as it is
     * @param jsArray json array
     * @param map map
     * @param mPath json path
     * @param key json key
     */
    @Throws(JSONException::class)
    fun flattenJsonArray(jsArray: JSONArray, map: MutableMap<String?, Any?>, mPath: String, key: String) {
        val arrayList = ArrayList<Map<String?, Any?>>()
        for (i in 0 until jsArray.length()) {
            val jsObj = jsArray.get(i)
            // Any non-object element makes the whole raw JSONArray the value and returns at once,
            // dropping element maps already built, so primitive or mixed arrays stay unflattened.
            if (jsObj !is JSONObject) {
                map[mPath + key] = jsArray
                return
            }
            val jsElementMap = LinkedHashMap<String?, Any?>()
            // Each element is flattened with an empty path, so its keys are relative to the
            // element, e.g. [{"id":"7"}] under "items" gives "items" -> a list holding the map
            // {"id" -> "7"}.
            flattenJson(jsElementMap, "", jsObj)
            if (jsElementMap.isNotEmpty()) {
                arrayList.add(jsElementMap)
            }
        }

        // When every element flattened to nothing, or the array is empty, the original array is
        // kept instead of an empty list.
        if (arrayList.isNotEmpty()) {
            map[mPath + key] = arrayList
        } else {
            map[mPath + key] = jsArray
        }

    }

    /**
     * Puts a value under its path key; null values and empty strings are skipped
     * @param mJsObj value
     * @param map map
     * @param mPath json path
     * @param key json key
     */
    fun putValue(mJsObj: Any?, map: MutableMap<String?, Any?>, mPath: String, key: String) {
        when (mJsObj) {
            // org.json returns JSON null as JSONObject.NULL rather than Kotlin null, so such
            // values reach the else branch and are stored.
            null -> {}
            is String -> {
                if (mJsObj.isNotEmpty()) {
                    map[mPath + key] = mJsObj
                }
            }
            else -> {
                map[mPath + key] = mJsObj
            }
        }

    }

    /**
     * Method for create APP key
     * @param category
     * @param name
     * @return
     */
    @JvmStatic
    fun buildAppKey(category: String, name: String): String {
        // Uppercases with the device default locale, so category "seat" and name "map" give
        // "APP/SEAT/MAP".
        return String.format(
            "APP/%s/%s",
            category.uppercase(Locale.getDefault()),
            name.uppercase(Locale.getDefault())
        )
    }

    /**
     * Method for create ProductsTracking object
     * @return ProductsTrackingData
     */
    @JvmStatic
    fun createProductsTrackingData(): ProductsTrackingData {
        val trackingData = ProductsTrackingData()
        productsTrackingData = trackingData
        return trackingData
    }

    @JvmStatic
    fun getTransactionTrackingData(): TransactionTrackingData {
        // Creates the object on first use and returns the same instance on every later call.
        if (transactionTrackingData == null) {
            transactionTrackingData = TransactionTrackingData()
        }
        return transactionTrackingData!!
    }

    /**
     *
     * @param activity the page instance which implements the tracking functions
     * @param viewTrackingModel the view tracking object contains category, code, name and flow
     */
    @JvmStatic
    fun trackPage2(activity: Activity, viewTrackingModel: PageViewTrackingModel?) {
        if (viewTrackingModel == null) {
            return
        }

        try {
            logDebug(this, "Tealium Lib call trackPage()")

            val params: HashMap<String?, Any?> = HashMap()
            // An empty flow string selects the simple page info. A null flow compares null with 0,
            // which is false, so it goes to createPageInfo with a null flow.
            val pageInfo = if (viewTrackingModel.flow?.length == 0)
                PageInfoHelper.createSimplePageInfo(viewTrackingModel.category, viewTrackingModel.code, viewTrackingModel.name, true)
            else
                PageInfoHelper.createPageInfo(viewTrackingModel.category, viewTrackingModel.code, viewTrackingModel.name, viewTrackingModel.flow, true)

            PageInfoHelper.addPageInfo(pageInfo, params)

            // Each lookup needs a public no-argument method on the activity's runtime class. A
            // missing method is only logged, and other failures are also recorded in Crashlytics,
            // so one failing data provider does not stop the page event.
            for (key in TRACKING_FUNCTIONS.keys) {
                try {
                    val trackingFunction: String = TRACKING_FUNCTIONS[key] ?: continue
                    val method = activity.javaClass.getMethod(trackingFunction)
                    val result = method.invoke(activity)
                    if (result != null) {
                        // The result is round-tripped through Gson JSON so that any model object
                        // becomes a JSONObject that flattenJson can walk; a null result adds
                        // nothing.
                        val jsonObject = JSONObject(Gson().toJson(result))
                        flattenJson(params, key, jsonObject)
                    }

                } catch (ex: NoSuchMethodException) {
                    logDebug(this, "No method: %s :" + TRACKING_FUNCTIONS[key])
                } catch (ex: Exception) {
                    ex.message?.let { logDebug(this, it) }
                    FirebaseCrashlytics.getInstance().recordException(ex)
                    logDebug(this, "Failed to invoke method: %s :" + TRACKING_FUNCTIONS[key])
                }
            }

            // Sent after every provider has run, so params holds the page info plus all flattened
            // keys.
            TealiumManager.trackPage5(viewTrackingModel.name, viewTrackingModel.flow, params as HashMap<String, Any>)

            OlssHelper.logEvent(TAG, "", params)
        } catch (e: Exception) {
            logDebug(this, "Tealium trackPage() failed: $e")
            AppUtils.logException("Tealium trackPage() failed", e)
        }
    }

    /**
     * Method for tracking conversion
     * @param pageName
     * @param actionLabel
     */
    @JvmStatic
    fun trackConversion(pageName: String, actionLabel: String) {
        try {
            val params: HashMap<String?, Any?> = HashMap()
            params["page.name"] = pageName
            params["conversion.name"] = actionLabel

            TealiumManager.trackEvent("", params as HashMap<String, Any>, pageName)
            logEvent(TAG, LOG_TRACK_CONVERSION_EVENT, params)
        } catch (e: Exception) {
            AppUtils.logException(LOG_TRACK_CONVERSION_EVENT_FAIL, e)
        }
    }


    fun withPathSeparator(path: String) = path + if (path.isNotEmpty()) JSON_PATH_SEPARATOR else ""

    /**
     * With isSystem true and code "404" this yields "ERROR::SYSTEM::APP::FLIGHTS::404"; a null
     * code is formatted as the text null.
     */
    fun buildErrorCode(isSystem: Boolean, errorCode: String?): String {
        return String.format(
            "ERROR::%s::APP::FLIGHTS::%s",
            if (isSystem) "SYSTEM" else "CLIENT",
            errorCode
        )
    }

    fun getTag(): String = TAG;

    /**
     * trackConversion and trackErrorEvent log through this method, so they record nothing further,
     * while the page and add-booking methods use OlssHelper.logEvent.
     */
    fun logEvent(tag: String?, msg: String, obj: Any?) {
        // Intentionally empty.
    }

    fun trackErrorEvent(errorCode: String, errorDescription: String) {
        try {
            val params: HashMap<String?, Any?> = HashMap()
            params["errors.error_code"]=errorCode
            params["errors.error_description"]=errorDescription

            TealiumManager.trackEvent("error", params as HashMap<String, Any>, "")
            logEvent(TAG, LOG_TRACK_ERROR_EVENT, params)
        } catch (e: Exception) {
            AppUtils.logException(LOG_TRACK_ERROR_EVENT_FAIL, e)
        }
    }

    fun trackDownloadFailure(pageName: String?, isSystem: Boolean, errorCode: String?, errorDescription: String?) {
        // Sends two events in order: an error event with the built code, with a missing
        // description sent as empty, then a conversion event with a fixed failure label, with a
        // missing page name sent as empty.
        trackErrorEvent(
                buildErrorCode(isSystem, errorCode),
                errorDescription.orEmpty())

                trackConversion(pageName.orEmpty(), "APP::MBP_DOWNLOAD::FAIL")
    }

    fun trackAddDorraVia(errorCode: String, errorMessage: String){
        try {
            val params = HashMap<String, Any>()

            // An empty errorCode is replaced by EMPTY so the action never ends in a bare
            // separator.
            val event_action =
                "MMB::ACTION-BUTTON::ADD-BOOKING::FAIL::${if (TextUtils.isEmpty(errorCode)) "EMPTY" else errorCode}"

            params["event_id"]  ="MMB::ACTION-BUTTON::ADD-BOOKING"
            params["event_category"]="TRACKERS::APP"
            params["event_action"] = event_action
            params["event_label"] = errorMessage
            params["event_value"] = "1"

            TealiumManager.trackEvent("default", params, "")
            OlssHelper.logEvent(TAG, "trackAddBookingEventFail", params)
        }catch (e: Exception){
            Logger.t(TAG).d("trackAddBookingEventFail: ${Log.getStackTraceString(e)}")
            AppUtils.logException("failed to trackAddBookingEventFail", e)
        }
    }

    fun trackAddBookingSuccess(addType: String, message: String){
        try {
            val params = HashMap<String, Any>()

            // addType is appended as given, e.g. "PNR" gives
            // "MMB::ACTION-BUTTON::ADD-BOOKING::SUCCESS::PNR".
            val event_action = "MMB::ACTION-BUTTON::ADD-BOOKING::SUCCESS::$addType"

            params["event_id"]  ="MMB::ACTION-BUTTON::ADD-BOOKING"
            params["event_category"]="TRACKERS::APP"
            params["event_action"] = event_action
            params["event_label"] = message
            params["event_value"] = "1"

            TealiumManager.trackEvent("default", params, "")
            OlssHelper.logEvent(TAG, LOG_TRACK_ADD_BOOKING_EVENT_SUCCESS, params)
        }catch (e: Exception){
            Logger.t(TAG).d("$LOG_TRACK_ADD_BOOKING_EVENT_SUCCESS: ${Log.getStackTraceString(e)}")
            AppUtils.logException(LOG_TRACK_ADD_BOOKING_EVENT_FAIL, e)
        }
    }

}
