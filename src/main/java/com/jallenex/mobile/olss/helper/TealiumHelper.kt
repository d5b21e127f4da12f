/*
 * Builds analytics attribute maps for flight screens and user actions and passes them to
 * TaggingManager under the pillar "FLIGHTS". Most methods also echo the map through
 * OlssHelper.logEvent. Most methods build a fresh HashMap, fill fixed keys and send it. They catch
 * any exception and pass it to AppUtils.logException, so a tracking failure does not reach the
 * caller. Page views go through trackPageWithConversion, which uses reflection to call the
 * no-argument activity methods named in TRACKING_FUNCTIONS. It serializes each result with Gson
 * and flattens it with flattenJson into dot-separated keys. flattenJson, flattenJsonArray and
 * putJsonValue recurse into one result map that the caller owns.
 */
package com.jallenex.mobile.olss.helper

import android.app.Activity
import android.util.Log
import ancillary.AncillaryTransferBuilder
import app.analytics.TaggingEvent
import app.analytics.TaggingManager
import app.analytics2.PageInfoHelper
import app.ancillary.model.AncillaryFormat
import app.booking3.AppUtils
import app.booking3.PageViewTrackingModel
import logging.logDebug
import app.travel.model.CommonEventModel
import com.jallenex.mobile.olss.dataModel.TransactionTrackingData
import com.jallenex.mobile.olss.utils.OlssHelper
import com.jallenex.mobile.travelCore.dataModel.ProductsTrackingData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import java.util.Locale
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object TealiumHelper {

    const val TAG = "OLSSTealiumHelperV2"
    const val LOG_TRACK_ERROR_EVENT = "trackErrorEvent"
    const val LOG_TRACK_ERROR_EVENT_FAIL = "failed to $LOG_TRACK_ERROR_EVENT"
    const val LOG_TRACK_CONVERSION_EVENT = "trackConversionEvent"
    const val LOG_TRACK_CONVERSION_EVENT_FAIL = "failed to $LOG_TRACK_CONVERSION_EVENT"

    private var productsTrackingData: ProductsTrackingData? = null
    private var transactionTrackingData: TransactionTrackingData? = null
    /**
     * Maps each key prefix to the name of a no-argument activity method. For example, a serialized
     * field "name" in the result of createViewTrackingData becomes "page.name". HashMap iteration
     * order is unspecified, so if two prefixes flatten to the same key, the surviving value is not
     * fixed.
     */
    private val TRACKING_FUNCTIONS: HashMap<String, String> = HashMap<String, String>().apply {
        put("page", "createViewTrackingData")
        put("itinerary", "createItineraryTrackingData")
        put("booking", "createMmbSeatTrackingData")
        put("collection.products", "createProductTrackingData")
        put("transaction", "createTransactionTrackingData")
        put("errors", "createErrorTrackingData")
    }

    /**
     * Sends the model's id and action as event_id and event_action under the given tagging event,
     * with an empty page name. Failures are logged, not thrown.
     */
    @JvmStatic
    fun trackEvent(
            eventModel: CommonEventModel,
            onClickEventName: TaggingEvent
    ) {
        try {
            val attribute = HashMap<String, Any>()
            attribute["event_id"] = eventModel.id
            attribute["event_action"] = eventModel.action
            TaggingManager.trackEvent(onClickEventName, attribute, "", "FLIGHTS")
            OlssHelper.logEvent(TAG, onClickEventName.toString(), attribute)
        } catch (e: Exception) {
            logDebug(this, "$onClickEventName: ${Log.getStackTraceString(e)}")
            AppUtils.logException("failed to $onClickEventName", e)
        }
    }

    private const val JSON_PATH_SEPARATOR = "."

    // Flattens nested JSON into entries keyed by dot-separated paths.
    @JvmStatic
    fun flattenJson(mResult: MutableMap<String, Any?>, mPath: String, mJsObj: JSONObject) {
        // The separator is appended only to a non-empty prefix. With mPath "page" and key "name"
        // the key becomes "page.name"; with mPath "" it is just "name".
        val path = mPath + if (mPath.isNotEmpty()) JSON_PATH_SEPARATOR else ""

        for (key in mJsObj.keys()) {
            // A JSONException is caught per key, so one bad key is logged and skipped while the
            // loop carries on with the rest.
            try {
                // Nested objects recurse with the extended path. Arrays and scalars are written
                // under path + key, and path already ends with the separator.
                when (val value = mJsObj.get(key)) {
                    is JSONObject -> flattenJson(mResult, path + key, value)
                    is JSONArray -> flattenJsonArray(value, mResult, path, key)
                    else -> putJsonValue(value, mResult, path, key)
                }
            } catch (e: JSONException) {
                logDebug(this, "JSONException: ${e.message}")
            }
        }
    }

    /**
     * An array made only of objects becomes a list of separately flattened maps whose keys restart
     * without the outer path. Any non-object element stores the raw JSONArray instead. For
     * example, [{"a":{"b":1}}] under prefix "x." and key "k" becomes "x.k" -> [{"a.b":1}], while
     * [1,{"c":2}] is stored unchanged.
     */
    @Throws(JSONException::class)
    fun flattenJsonArray(
            mJsObj: JSONArray,
            mResult: MutableMap<String, Any?>,
            mPath: String,
            key: String
    ) {
        val result = ArrayList<Any>()
        for (i in 0 until mJsObj.length()) {
            val value = mJsObj.get(i)
            // The first non-object element ends the scan and stores the raw array, discarding any
            // maps collected before it.
            if (value !is JSONObject) {
                mResult[mPath + key] = mJsObj
                return
            }
            val tapResult = mutableMapOf<String, Any?>()
            flattenJson(tapResult, "", value)
            // Objects that flatten to nothing, such as {} or objects holding only empty strings,
            // are left out. If all are left out, or the array is empty, the raw JSONArray is
            // stored.
            if (tapResult.isNotEmpty()) result.add(tapResult)
        }
        if (result.isNotEmpty()) {
            mResult[mPath + key] = result
        } else {
            mResult[mPath + key] = mJsObj
        }
    }

    /**
     * Kotlin null and empty strings produce no key at all. Every other value, including numbers
     * and booleans, is stored as it is.
     */
    fun putJsonValue(
            mJsObj: Any?,
            mResult: MutableMap<String, Any?>,
            mPath: String,
            key: String
    ) {
        if (mJsObj == null)
            return
        if (mJsObj is String) {
            if (mJsObj.isNotEmpty()) {
                mResult[mPath + key] = mJsObj
            }
        } else {
            mResult[mPath + key] = mJsObj
        }
    }

    /**
     * Both parts are upper-cased with Locale.ROOT, so the result does not depend on the device
     * language. For example, buildAppPath("MMB", "Hub") gives "APP/MMB/HUB".
     */
    @JvmStatic
    fun buildAppPath(category: String, name: String): String {
        return String.format(
                "APP/%s/%s",
                category.uppercase(Locale.ROOT),
                name.uppercase(Locale.ROOT)
        )
    }

    /**
     * Delegates with no extra data. Neither this method nor trackOtherClick catches exceptions, so
     * a TaggingManager failure reaches the caller.
     */
    @JvmStatic
    fun trackPageEvent(pageName: String, eventName: String) {
        trackOtherClick(pageName, eventName, null)
    }

    @JvmStatic
    fun trackOtherClick(pageName: String, eventName: String, otherMapData: HashMap<String, Any>?) {
        val attribute = HashMap<String, Any>()
        attribute["event_action"] = eventName
        // Extra entries are added after event_action, so an "event_action" key in otherMapData
        // replaces eventName.
        otherMapData?.let { attribute.putAll(it) }
        TaggingManager.trackEvent(TaggingEvent.OTHER_CLICK, attribute, pageName, "FLIGHTS")
    }

    @JvmStatic
    fun trackApiError(
            eventId: String, eventCategory: String, eventAction: String, eventLabel: String
    ) {
        try {
            val attribute = HashMap<String, Any>()
            attribute["event_id"] = eventId
            attribute["event_category"] = eventCategory
            // An action ending in a colon gets "empty" appended, so "LOGIN:" is sent as
            // "LOGIN:empty"; any other action is sent unchanged.
            attribute["event_action"] = if (eventAction.endsWith(":")) "${eventAction}empty" else eventAction
            attribute["event_label"] = eventLabel
            TaggingManager.trackEvent(TaggingEvent.VIEW, attribute, "", "FLIGHTS")
            OlssHelper.logEvent(
                    TAG,
                    "trackAPIErrorEvent",
                    attribute
            )
        } catch (e: Exception) {
            logDebug(this, "failed to track API Error Event: ${Log.getStackTraceString(e)}")
            AppUtils.logException("failed to trackAPIErrorEvent", e)
        }
    }

    /**
     * Sends an OTHER_CLICK with event_action "ECOMMERCE_ACTION", plus product data from the
     * booking flattened under the prefix "collection.products".
     */
    @JvmStatic
    fun trackEcommerce(
        actionLabel: String,
        model: PageViewTrackingModel?,
        flightInfoData: AncillaryTransferBuilder?,
        pageName: String
    ) {
        try {
            val attribute = HashMap<String, Any?>()
            // A flow that is an empty string selects the simple page-info form. A null or
            // non-empty flow selects the full form, because `null == true` is false.
            model?.apply {
                if (flow?.isEmpty() == true) {
                    PageInfoHelper.createSimplePageInfo(category, code, name, true)
                } else {
                    PageInfoHelper.createPageInfo(category, code, name, flow, true)
                }
            }
            flightInfoData?.let { bookingData ->
                AncillaryFormat.toProductsTrackingData(bookingData)?.also {
                    // The product data is serialized to JSON with Gson and flattened into keys
                    // such as "collection.products.<field>". Nested arrays of objects become lists
                    // of maps.
                    flattenJson(attribute, "collection.products", JSONObject(Gson().toJson(it)))
                }
            }

            attribute["event_action"] = "ECOMMERCE_ACTION"
            // The cast is unchecked at runtime. The flattening helpers never store a Kotlin null,
            // so every stored value matches the non-null type.
            TaggingManager.trackEvent(TaggingEvent.OTHER_CLICK, attribute as HashMap<String, Any>, pageName, "FLIGHTS")
            OlssHelper.logEvent(
                TAG,
                "trackEcommerceAction",
                attribute
            )
        } catch (e: Exception) {
            logDebug(this, "failed to trackEcommerceAction: ${Log.getStackTraceString(e)}")
            AppUtils.logException("failed to trackEcommerceAction", e)
        }
    }

    /**
     * Reports the error code and description as a VIEW event using "errors." keys. trackErrorEvent
     * sends the same keys as an OTHER_CLICK.
     */
    @JvmStatic
    fun trackNdcAncError(errorCode: String, errorDescription: String) {
        try {
            val attribute = HashMap<String, Any>()
            attribute["errors.error_code"] = errorCode
            attribute["errors.error_description"] = errorDescription
            TaggingManager.trackEvent(TaggingEvent.VIEW, attribute, "", "FLIGHTS")
            OlssHelper.logEvent(
                TAG,
                "trackNdcAncErrorEvent",
                attribute
            )
        } catch (e: java.lang.Exception) {
            logDebug(this, "failed to trackNdcAncErrorEvent: ${Log.getStackTraceString(e)}")
            AppUtils.logException("failed to trackNdcAncErrorEvent", e)
        }
    }

    @JvmStatic
    fun trackOnlinePurchaseEligibility(isEligible: Boolean, ineligibleReason: String?) {
        try {
            val attribute = HashMap<String, Any>()
            // For example, isEligible false gives event_action "BAG_ONLINE_PURCHASE::INELIGIBLE",
            // sent under the page "HUB/BAGGAGE".
            val eligibilityStatus = if (isEligible) "ELIGIBLE" else "INELIGIBLE"
            attribute["event_action"] = "BAG_ONLINE_PURCHASE::$eligibilityStatus"
            TaggingManager.trackEvent(
                TaggingEvent.VIEW, attribute, "HUB/BAGGAGE", "FLIGHTS"
            )
            OlssHelper.logEvent(
                TAG,
                "trackOnlinePurchaseEligibility",
                attribute
            )
        } catch (e: Exception) {
            logDebug(this, "failed to trackOnlinePurchaseEligibility: ${Log.getStackTraceString(e)}")
            AppUtils.logException("failed to trackOnlinePurchaseEligibility", e)
        }
    }

    /**
     * Same as trackPageWithConversion with pillar "FLIGHTS" and no conversion name.
     */
    @JvmStatic
    @JvmOverloads
    fun trackPage(activity: Activity, model: PageViewTrackingModel?) {
        trackPageWithConversion(activity, model)
    }

    @JvmStatic
    @JvmOverloads
    fun trackPageWithPillar(activity: Activity, model: PageViewTrackingModel?, pagePillar: String) {
        trackPageWithConversion(activity, model, pagePillar)
    }

    /**
     * Does nothing when model is null. Otherwise it collects the pillar, the optional conversion
     * name and the activity's flattened tracking data, then sends one page view named by
     * model.buildPageName().
     */
    @JvmStatic
    @JvmOverloads
    fun trackPageWithConversion(activity: Activity, model: PageViewTrackingModel?, pagePillar: String = "FLIGHTS", conversion: String? = null) {
        model?.apply {
            try {
                logDebug(this@TealiumHelper, "Tealium Lib call trackPage()")
                // Pillar and conversion are written before the activity methods run. A method
                // whose flattened output contains "page.pillar" or "conversion.name" therefore
                // overwrites them.
                val data = HashMap<String, Any?>().apply {
                    this["page.pillar"] = pagePillar
                    if (conversion != null) {
                        this["conversion.name"] = conversion
                    }
                }
                // Collects tracking data from the activity's tracking methods, when it declares them.
                for (key in TRACKING_FUNCTIONS.keys) {
                    try {
                        val methodName = TRACKING_FUNCTIONS[key]?.toString()
                        if (methodName != null) {
                            // getMethod finds only public methods with no parameters, inherited
                            // ones included. When a method is absent, the NoSuchMethodException is
                            // only logged, so an activity can declare just the prefixes it uses.
                            val method = activity.javaClass.getMethod(methodName)
                            val obj = method.invoke(activity)
                            // A null return adds nothing for that prefix.
                            if (obj != null) {
                                flattenJson(data, key, JSONObject(Gson().toJson(obj)))
                            }
                        }
                    } catch (e: NoSuchMethodException) {
                        logDebug(this@TealiumHelper, "No method: %s :" + TRACKING_FUNCTIONS[key].toString())
                    } catch (e: Exception) {
                        e.message?.let {
                            logDebug(this@TealiumHelper, it)
                        }

                        // Other failures, such as the invoked method throwing or its JSON failing
                        // to parse, are sent to Crashlytics. The loop then moves on to the next
                        // prefix, so the page view is still sent.
                        FirebaseCrashlytics.getInstance().recordException(e)
                        logDebug(
                                this@TealiumHelper,
                                "Failed to invoke method: %s :" + TRACKING_FUNCTIONS[key].toString()
                        )
                    }
                }
                // The unchecked cast holds because conversion.name is stored only when it is
                // non-null and flattening never stores null.
                TaggingManager.trackPage6(model.buildPageName(), data as HashMap<String, Any>)
                OlssHelper.logEvent(
                    TAG,
                    "",
                    data
                )
            } catch (e: Exception) {
                logDebug(this@TealiumHelper, "Tealium trackPage() failed: $e")
                AppUtils.logException("Tealium trackPage() failed", e)
            }
        }
    }

    /**
     * Sends page.name and conversion.name as an OTHER_CLICK on that page. It logs through
     * logTrackingEvent, so only failures leave a trace, via AppUtils.logException.
     */
    @JvmStatic
    fun trackConversion(pageName: String, actionLabel: String) {
        try {
            val attribute = HashMap<String, Any>()
            attribute["page.name"] = pageName
            attribute["conversion.name"] = actionLabel
            TaggingManager.trackEvent(TaggingEvent.OTHER_CLICK, attribute, pageName, "FLIGHTS")
            logTrackingEvent(
                TAG,
                LOG_TRACK_CONVERSION_EVENT,
                attribute
            )
        } catch (e: Exception) {
            AppUtils.logException(LOG_TRACK_CONVERSION_EVENT_FAIL, e)
        }
    }

    fun logTrackingEvent(
            tag: String?,
            msg: String,
            obj: Any?
    ) {
        // No-op: tracking event logging is disabled.
    }

    fun trackDisruptionClick(entryFlag: Int, clickFlag: String) {
        try {
            val attribute = HashMap<String, Any>()
            // Entry codes 1, 2 and 3 select a prefix; any other code gives an empty prefix, so
            // event_action is just clickFlag. For example, entryFlag 2 with clickFlag "::CLOSE"
            // gives event_id "APP::MMBHUB::DISRUPTION" and event_action
            // "APP::MMBHUB::DISRUPTION::CLOSE".
            val eventAction = when (entryFlag) {
                2 -> "APP::MMBHUB::DISRUPTION"
                1 -> "APP::HOME::DISRUPTION"
                3 -> "APP::BookingSummary::DISRUPTION"
                else -> ""
            }
            attribute["event_id"] = eventAction
            attribute["event_action"] = eventAction + clickFlag
            TaggingManager.trackEvent(TaggingEvent.OTHER_CLICK, attribute, "", "FLIGHTS")
            OlssHelper.logEvent(
                TAG,
                "disruptionOnClickEvent",
                attribute
            )
        } catch (e: Exception) {
            logDebug(this, "disruptionOnClickEvent: ${Log.getStackTraceString(e)}")
            AppUtils.logException("failed to disruptionOnClickEvent", e)
        }
    }

    /**
     * Sends a fixed "NOTIFICATION-ICON::CLICK" action under the page "APP/MMB/HUB". Failures are
     * printed through Logger with TAG and then passed to AppUtils.logException.
     */
    fun trackNotificationBellClick(isContainUnread: Boolean) {
        try {
            val attribute = HashMap<String, Any>()
            val eventCategory = buildAppPath("MMB", "Hub")
            attribute["event_action"] = "NOTIFICATION-ICON::CLICK"
            TaggingManager.trackEvent(
                TaggingEvent.OTHER_CLICK, attribute, eventCategory, "FLIGHTS"
            )
            OlssHelper.logEvent(
                TAG,
                "trackNotificationBellOnClickEvent",
                attribute
            )
        } catch (e: Exception) {
            Logger.t(TAG)
                .d("failed to trackNotificationBellOnClickEvent: ${Log.getStackTraceString(e)}")
            AppUtils.logException("failed to trackNotificationBellOnClickEvent", e)
        }
    }

    /**
     * Sends the error code and description under "errors." keys as an OTHER_CLICK with an empty
     * page name. Success is logged through logTrackingEvent; a failure goes to
     * AppUtils.logException with LOG_TRACK_ERROR_EVENT_FAIL.
     */
    fun trackErrorEvent(errorCode: String, errorDescription: String) {
        try {
            val attribute = HashMap<String, Any>()
            attribute["errors.error_code"] = errorCode
            attribute["errors.error_description"] = errorDescription
            TaggingManager.trackEvent(TaggingEvent.OTHER_CLICK, attribute, "", "FLIGHTS")
            logTrackingEvent(
                TAG,
                LOG_TRACK_ERROR_EVENT,
                attribute
            )
        } catch (e: Exception) {
            AppUtils.logException(LOG_TRACK_ERROR_EVENT_FAIL, e)
        }
    }

    /**
     * event_action is actionType when it is non-empty and pageName otherwise, so
     * trackPageAction("HOME") sends "HOME" as both action and page name. No exception is caught
     * here.
     */
    @JvmOverloads
    fun trackPageAction(pageName: String, actionType: String? = null) {
        val data = hashMapOf<String, Any>().apply {
            this["event_action"] = if (actionType.isNullOrEmpty()) pageName else actionType
            this["page.name"] = pageName
        }
        TaggingManager.trackEvent(TaggingEvent.OTHER_CLICK, data, pageName, "FLIGHTS")
    }

    /**
     * For example, buttonName "CHECKIN" sends "MMB::ACTION-BUTTON::CHECKIN" as both event_id and
     * event_action, under the page "APP/MMB/HUB".
     */
    fun trackViewBookingCta(buttonName: String) {
        try {
            val attribute = HashMap<String, Any>()
            val eventCategory = buildAppPath("MMB", "Hub")
            val eventValue = "MMB::ACTION-BUTTON::$buttonName"
            attribute["event_id"] = eventValue
            attribute["event_action"] = eventValue
            TaggingManager.trackEvent(TaggingEvent.OTHER_CLICK, attribute, eventCategory, "FLIGHTS")
            OlssHelper.logEvent(
                TAG,
                "trackViewBookingCTAClick:",
                attribute
            )
        } catch (e: Exception) {
            logDebug(this, "failed to trackViewBookingCTAClick: ${Log.getStackTraceString(e)}")
            AppUtils.logException("failed to trackViewBookingCTAClick", e)
        }
    }
}
