/*
 * Builds Tealium data layers as key-value maps and sends them through TealiumTracker, for page
 * views, clicks, errors, conversions, deep links and timings. Most track methods fill a fresh
 * HashMap with fixed event_* keys, call trackEvent, log the map through TrackingLogger, and catch
 * any exception into logs. Page views in trackPage4 gather extra data by reflection: each
 * TRACKING_FUNCTIONS entry names a public no-argument method that the activity may offer. That
 * method's result is serialized with Gson and flattened into dotted keys by flattenJson.
 * trackMbpDownloadFailure chains buildFlightsErrorCode, trackErrorEvent and trackConversionEvent.
 */
package com.jallenex.mobile.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import app.analytics.TealiumTracker;
import app.travel.model.CommonEventModel;
import app.booking3.PageViewTrackingModel;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.activities.TLPlatformActivity;
import com.jallenex.mobile.basePresentation.BaseActivity;
import com.jallenex.mobile.dataModel.tealiumTrack.BookingTrackingData;
import com.jallenex.mobile.dataModel.tealiumTrack.CustomTrackingData;
import com.jallenex.mobile.dataModel.tealiumTrack.ItineraryTrackingData;
import com.jallenex.mobile.handlers.TealiumHelper;
import com.jallenex.mobile.ifecatalog.presentation.IFECatalogActivity;
import com.jallenex.mobile.olss.dataModel.TransactionTrackingData;
import com.jallenex.mobile.travelCore.dataModel.ProductsTrackingData;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tealium event trackings
 *
 * @deprecated Please use CommonTaggingHelper instead
 */

@Deprecated(since = "Please use CommonTaggingHelper instead")
public class TealiumEventTracker {
	/**
	 * Logger tag used for every log line and TrackingLogger call in this class.
	 */
	public static final String TAG = "e2";

	/**
	 * Maps a data-layer prefix to the name of an activity method that trackPage4 looks up by
	 * reflection. The prefix becomes the first segment of each flattened key, so under
	 * "custom_data" a result field "x" turns into "custom_data.x".
	 */
	private static final HashMap<String, Object> TRACKING_FUNCTIONS = new HashMap<>();
	/**
	 * Public map from the single-letter cabin codes Y, W, C and F to the cabin names shown.
	 */
	public static final HashMap<String, Object> CABIN_FULL_NAME = new HashMap<>();
	/**
	 * Created on the first call to getCustomTrackingData and shared after that.
	 */
	private static CustomTrackingData customTrackingData;
	private static ItineraryTrackingData itineraryTrackingData;
	private static BookingTrackingData bookingTrackingData;
	private static TransactionTrackingData transactionTrackingData;
	/**
	 * Replaced by a new instance on every call to getProductsTrackingData.
	 */
	private static ProductsTrackingData productsTrackingData;

	public static String LOG_TRACK_ERROR_EVENT = "trackErrorEvent";
	/**
	 * Each failure message is built from its event name, giving for example "failed to
	 * trackErrorEvent". The fields are not final, so the message is fixed at class load and would
	 * not follow a later change to the event name.
	 */
	public static String LOG_TRACK_ERROR_EVENT_FAIL = "failed to " + LOG_TRACK_ERROR_EVENT;

	public static String LOG_TRACK_CONVERSION_EVENT = "trackConversionEvent";
	public static String LOG_TRACK_CONVERSION_EVENT_FAIL = "failed to " + LOG_TRACK_CONVERSION_EVENT;

	public static String LOG_TRACK_CLICK_EVENT = "trackClickEvent";
	public static String LOG_TRACK_CLICK_EVENT_FAIL = "failed to " + LOG_TRACK_CLICK_EVENT;


	static {
		TRACKING_FUNCTIONS.put("page", "createViewTrackingData");
		TRACKING_FUNCTIONS.put("search", "createSearchTrackingData");
		TRACKING_FUNCTIONS.put("itinerary", "createItineraryTrackingData");
		TRACKING_FUNCTIONS.put("transaction", "createTransactionTrackingData");
		TRACKING_FUNCTIONS.put("existing booking", "createBookingTrackingData");
		TRACKING_FUNCTIONS.put("offer", "createOfferTrackingData");
		TRACKING_FUNCTIONS.put("custom_data", "createCustomTrackingData");
		TRACKING_FUNCTIONS.put("cxLinkTags", "createLinkTagsTrackingData");
		TRACKING_FUNCTIONS.put("booking", "createNdcBookingTrackingData");
		TRACKING_FUNCTIONS.put("collection.products", "createProductTrackingData");

		CABIN_FULL_NAME.put("Y", "ECONOMY");
		CABIN_FULL_NAME.put("W", "PEY");
		CABIN_FULL_NAME.put("C", "BUSINESS");
		CABIN_FULL_NAME.put("F", "FIRST");
	}

	/**
	 * Joins nested keys in flattenJson; with "." the path a then b becomes "a.b".
	 */
	private static String jsonPathSeparator = ".";

	/**
	 * Flattens nested JSON into flatResultMap with dotted keys that start with scope. Example:
	 * scope "page" and {"info":{"id":7},"tag":""} give "page.info.id" mapped to 7, while "tag" is
	 * dropped because its value is an empty string. Nested objects recurse with the longer scope,
	 * and a key already in the map is overwritten. scope must not be null, since its length is
	 * read.
	 */
	public static void flattenJson(Map<String, Object> flatResultMap, String scope, JSONObject source) {
		String _k;
		String _kScope;
		Iterator<String> _source = source.keys();
		// An empty scope adds no separator, so top-level keys keep their bare names; array
		// elements flattened with "" yield "id" rather than ".id".
		scope = "" + (scope + (scope.length() > 0 ? jsonPathSeparator : ""));

		while (_source.hasNext()) {
			_k = _source.next();
			_kScope = scope + _k;
			try {
				Object _v = source.get(_k);
				if (_v instanceof JSONObject) {
					flattenJson(flatResultMap, _kScope, (JSONObject) _v);
				} else if (_v instanceof JSONArray) {
					// An array of objects becomes a list of per-element flattened maps whose keys
					// are relative to the element, and elements that flatten to nothing are left
					// out. Example: [{"a":1},{}] gives the one-map list [{a=1}].
					JSONArray _array = (JSONArray) _v;
					List<Map<String, Object>> _outputArray = new ArrayList<>();
					for (int j = 0; j < _array.length(); j++) {
						if (_array.get(j) instanceof JSONObject) {
							Map<String, Object> _tempMap = new HashMap<>();
							flattenJson(_tempMap, "", _array.getJSONObject(j));
							if (_tempMap.size() > 0) {
								_outputArray.add(_tempMap);
							}
						} else {
							// an array that is not made only of objects is stored as it is
							_outputArray.clear();
							break;
						}
					}
					// If no map survived, because the array is empty, every element flattened to
					// nothing, or a non-object element was met, the original JSONArray is stored
					// in place of a list.
					if (_outputArray.size() > 0) {
						flatResultMap.put(_kScope, _outputArray);
					} else {
						flatResultMap.put(_kScope, _array);
					}
				} else if (_v != null) {
					// Empty strings are skipped, so they never add or overwrite a key; other
					// non-null scalars such as numbers and booleans are stored as they are.
					if (_v instanceof String) {
						if (!((String) _v).isEmpty())
							flatResultMap.put(_kScope, _v);
					} else {
						flatResultMap.put(_kScope, _v);
					}
				}
			} catch (JSONException e) {
				// A value that fails to read is logged and skipped, and the remaining keys are
				// still processed.
				e.printStackTrace();
				Logger.t(TAG).e("JSONException: " + e.getMessage());
			}
		}
	}

	/**
	 * Builds the error code used to track flight errors
	 * The error code has the following structure:
	 * <p>
	 * ERROR::[SYSTEM/CLIENT]::APP::FLIGHTS::[ERROR_CODE]
	 *
	 * @param isSystemError boolean indicating whether it is a SYSTEM or CLIENT error
	 *                      <p>
	 *                      Example
	 *                      ERROR::CLIENT::APP::FLIGHTS::ARR904
	 */
	public static String buildFlightsErrorCode(boolean isSystemError, String errorCode) {
		// Example: true and "E100" give "ERROR::SYSTEM::APP::FLIGHTS::E100"; a null errorCode is
		// formatted as "null".
		return String.format("ERROR::%s::APP::FLIGHTS::%s", isSystemError ? "SYSTEM" : "CLIENT", errorCode);
	}


	/**
	 * Creates one shared instance on first use and returns the same object on later calls, so
	 * fields set by one caller are seen by the next.
	 */
	public static CustomTrackingData getCustomTrackingData() {
		if (customTrackingData == null) {
			customTrackingData = new CustomTrackingData();
		}
		return customTrackingData;
	}

	/**
	 * Builds a Tealium compatible tracking string, the format looks like:
	 * APP/[FLOW]/[PAGE_NAME]
	 */
	public static String buildAppPath(String flow, String page) {

		// Uses Locale.ROOT for upper-casing, so the result does not vary by device language; a
		// null flow or page throws.
		return String.format("APP/%s/%s", flow.toUpperCase(Locale.ROOT), page.toUpperCase(Locale.ROOT));
	}

	/**
	 * Unlike getCustomTrackingData, each call discards the previous object and returns a new empty
	 * one.
	 */
	public static ProductsTrackingData getProductsTrackingData() {
		productsTrackingData = new ProductsTrackingData();
		return productsTrackingData;
	}

	@Deprecated(since = "Please use CommonTaggingHelper instead")
	public static void trackDeepLinkWithoutCampaign(String deepLinkUri) {
		try {
			HashMap<String, Object> _eventDataLayer = new HashMap<>();
			// The data layer comes only from the deep link model that TealiumHelper builds;
			// deepLinkUri is passed as the event name, not as a data-layer value.
			TealiumHelper.addDeepLinkParams(TealiumHelper.createDeepLinkModel(), _eventDataLayer);
			TealiumTracker.INSTANCE.trackEvent(deepLinkUri, _eventDataLayer, "");
		} catch (Exception enx) {
			AppUtils.logException("Tealium trackDeepLinkEventWithoutCampaign() failed", enx);
		}
	}

	/**
	 * Track event.
	 */

	@Deprecated(since = "Please use CommonTaggingHelper instead")
	public static void trackEvent2(String campaign) {
		try {
			Logger.t(TAG).d("Tealium Lib call trackEvent()");
			HashMap<String, Object> _eventDataLayer = new HashMap<>();
			// campaign is used twice: as input to the event model and as the event name passed to
			// trackEvent.
			TealiumHelper.addEventParams(TealiumHelper.createActivityEventModel(campaign), _eventDataLayer);
			TealiumTracker.INSTANCE.trackEvent(campaign, _eventDataLayer, "");

		} catch (Exception exp) {
			Logger.t(TAG).d("Tealium trackEvent() failed: " + exp);
			AppUtils.logException("Tealium trackEvent() failed", exp);
		}
	}


	/***
	 * For tracking the button click that exits the booking cart.
	 */
	@Deprecated(since = "Please use CommonTaggingHelper instead")
	public static void trackExitBookingCart(String booking3Subpage) {
		try {
			HashMap<String, Object> _dataLayer = new HashMap<>();
			_dataLayer.put("event_category", "USER-INTERACTIONS::APP");
			_dataLayer.put("event_action", "EXIT_CART::BTN::CLICK");
			_dataLayer.put("event_label", booking3Subpage);
			// event_value is the Integer 1 here, whereas most other methods in this class send the
			// String "1".
			_dataLayer.put("event_value", 1);
			TealiumTracker.INSTANCE.trackEvent("default", _dataLayer, "");
			TrackingLogger.logDataLayer(TAG, "trackExitBookingCartEvent", _dataLayer);
		} catch (Exception e) {
			Logger.t(TAG).d("failed to trackExitBookingCartEvent: " + Log.getStackTraceString(e));
			AppUtils.logException("failed to trackExitBookingCartEvent", e);
		}
	}


	public static void trackMbpDownloadFailure(String pageCode,
	                                           boolean isSystemRelatedError,
	                                           String errorCode,
	                                           String errorDescription) {
		// Sends two separate events in order: an error event with the flight error code and
		// description, then a conversion event for the page. Each call catches its own exception,
		// so a failed error event does not stop the conversion event.
		trackErrorEvent(buildFlightsErrorCode(isSystemRelatedError, errorCode), errorDescription);
		trackConversionEvent(pageCode, "APP::MBP_DOWNLOAD::FAIL");
	}


	/***
	 * for track on tap navigation tab item
	 */

	public static void trackNavigationBarClick(Activity activity, String tabtitle) {

		try {
			String _pageName = "";
			// The page name comes from the activity type. A TLPlatformActivity uses its page-info
			// code, or its class simple name when there is no page info. An IFECatalogActivity
			// that is also a BaseActivity uses a string resource, and any other activity leaves
			// the name empty. Example: page code "HOME" and tab "TRIPS" give
			// "APP::HOME::NAVIGATION::TRIPS"; with no match the result is
			// "APP::::NAVIGATION::TRIPS".
			if (activity instanceof TLPlatformActivity) {
				PageViewTrackingModel _model = ((TLPlatformActivity) activity).getPageInfo();
				if (_model != null)
					_pageName = _model.getCode();
				else
					_pageName = activity.getClass().getSimpleName();
			} else if (activity instanceof BaseActivity && activity instanceof IFECatalogActivity) {
				_pageName = activity.getString(R.string.ifecatalog_tracking_pageCode);
			}
			HashMap<String, Object> _dataLayer = new HashMap<>();
			_dataLayer.put("event_category", "USER-INTERACTIONS::APP");
			_dataLayer.put("event_action", "APP::" + _pageName + "::NAVIGATION::" + tabtitle);

			_dataLayer.put("event_label", "APP::" + _pageName + "::NAVIGATION::" + tabtitle);
			_dataLayer.put("event_value", "1");

			TealiumTracker.INSTANCE.trackEvent("default", _dataLayer, "");
			TrackingLogger.logDataLayer(TAG, "trackNavigationBarOnClickEvent", _dataLayer);
		} catch (Exception e) {
			Logger.t(TAG).d("trackNavigationBarOnClickEvent: " + Log.getStackTraceString(e));
			AppUtils.logException("failed to trackNavigationBarOnClickEvent", e);
		}
	}

	@Deprecated(since = "Please use CommonTaggingHelper instead")
	public static void trackOlciSolleBexCtaError(String xamarinErrorCode, String mobileErrorCode) {
		try {
			HashMap<String, Object> _dataLayer = new HashMap<>();
			_dataLayer.put("event_id", "OLCI::ACTION-BUTTON::TRAVEL-DOC::CONTINUE");
			_dataLayer.put("event_category", "TRACKERS::APP");
			// Null codes become empty strings, so a null xamarinErrorCode leaves the action ending
			// in "::".
			_dataLayer.put("event_action", "OLCI::ACTION-BUTTON::TRAVEL-DOC::CONTINUE::" + (xamarinErrorCode == null ? "" : xamarinErrorCode));
			_dataLayer.put("event_label", mobileErrorCode == null ? "" : mobileErrorCode);
			_dataLayer.put("event_value", "1");

			TealiumTracker.INSTANCE.trackEvent("default", _dataLayer, "");
			TrackingLogger.logDataLayer(TAG, "trackOLCISolleBexCTAError", _dataLayer);
		} catch (Exception e) {
			Logger.t(TAG).d("failed to trackOLCISolleBexCTAError: " + Log.getStackTraceString(e));
			AppUtils.logException("failed to trackOLCISolleBexCTAError", e);
		}
	}

	@Deprecated(since = "Please use CommonTaggingHelper instead")
	public static void trackOlciSolleBexCtaSuccess() {
		// Uses the same event_id and category as trackOlciSolleBexCtaError, so the two events
		// differ only in action and label.
		try {
			HashMap<String, Object> _dataLayer = new HashMap<>();
			_dataLayer.put("event_id", "OLCI::ACTION-BUTTON::TRAVEL-DOC::CONTINUE");
			_dataLayer.put("event_category", "TRACKERS::APP");
			_dataLayer.put("event_action", "OLCI::ACTION-BUTTON::TRAVEL-DOC::CONTINUE::SUCCESS");
			_dataLayer.put("event_label", "OLCI::ACTION-BUTTON::TRAVEL-DOC::CONTINUE::SUCCESS");
			_dataLayer.put("event_value", "1");

			TealiumTracker.INSTANCE.trackEvent("default", _dataLayer, "");
			TrackingLogger.logDataLayer(TAG, "trackOLCISolleBexCTASuccess", _dataLayer);
		} catch (Exception e) {
			Logger.t(TAG).d("failed to trackOLCISolleBexCTASuccess: " + Log.getStackTraceString(e));
			AppUtils.logException("failed to trackOLCISolleBexCTASuccess", e);
		}
	}

	public static void trackPage4(Activity activity, PageViewTrackingModel model) {
		// A null model sends nothing and logs nothing.
		if (model != null) {
			try {
				Logger.t(TAG).d("Tealium Lib call trackPage()");
				HashMap<String, Object> _data = new HashMap<>();
				// An empty flow selects the page model without a flow; a null flow fails this test
				// and goes to createPageModel as null.
				TealiumHelper.addPageNameParam(model.getFlow() != null && model.getFlow().isEmpty()
						? TealiumHelper.createPageModelWithoutFlow(model.getCategory(), model.getCode(), model.getName(), true)
						: TealiumHelper.createPageModel(model.getCategory(), model.getCode(), model.getName(), model.getFlow(), true), _data);
				// HashMap iteration order is unspecified, so if two functions produce the same
				// flattened key, which value is kept is not defined.
				for (String _key : TRACKING_FUNCTIONS.keySet()) {
					try {
						// getMethod finds only public methods, inherited ones included, that take
						// no arguments; an activity that lacks a named method is skipped with a
						// warning.
						Method _method = activity.getClass().getMethod((String) TRACKING_FUNCTIONS.get(_key), new Class[0]);
						if (_method != null) {
							Object _temData = _method.invoke((Object) activity);
							if (_temData != null) {
								// The result is serialized by Gson to JSON text and parsed again,
								// so only the fields Gson writes reach the data layer.
								String _json = new Gson().toJson(_temData);
								flattenJson(_data, _key, new JSONObject(_json));
							}
						}
					} catch (NoSuchMethodException e1) {
						Logger.t(TAG).w("No method: %s", (String) TRACKING_FUNCTIONS.get(_key));
					} catch (Exception ex) {
						Logger.t(TAG).e(ex, ex.getMessage());
						FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
						firebaseCrashlytics.recordException(ex);
						ex.printStackTrace();
					}
				}
				// The page view is sent once, after all functions have run, with the page name,
				// the flow and the combined data.
				TealiumTracker.INSTANCE.trackView(model.getName(), model.getFlow(), _data);
				TrackingLogger.logDataLayer(TAG, "", _data);
			} catch (Exception e) {
				Logger.t(TAG).d("Tealium trackPage() failed: " + e);
				AppUtils.logException("Tealium trackPage() failed", e);
			}
		}
	}

	@Deprecated(since = "Please use CommonTaggingHelper instead")
	public static void trackPushAndDeepLinking2(String title, String url) {
		try {
			// The data layer is parsed from the url by TealiumHelper, while title serves as the
			// event name.
			HashMap<String, Object> _dataLayer = TealiumHelper.parseDataLayer(url);
			TealiumTracker.INSTANCE.trackEvent(title, _dataLayer, "");
		} catch (Exception e) {
			AppUtils.logException("Tealium trackPushAndDeepLinking() failed", e);
		}
	}

	public static void trackRuRegistration(String userId, String memberTier, String ruType) {
		try {
			HashMap<String, Object> _dataLayer = new HashMap<>();
			_dataLayer.put("event_category", "USER-INTERACTIONS::APP");
			// userId and memberTier are joined into the action as they are, so a null value
			// becomes "null".
			_dataLayer.put("event_action", "RU::" + userId + "::" + memberTier);

			_dataLayer.put("event_label", "");
			// A null or empty ruType falls back to "1".
			if (TextUtils.isEmpty(ruType))
				_dataLayer.put("event_value", "1");
			else
				_dataLayer.put("event_value", ruType);

			TealiumTracker.INSTANCE.trackEvent("", _dataLayer, "");
			TrackingLogger.logDataLayer(TAG, "trackRURegistrationEvent", _dataLayer);
		} catch (Exception e) {
			Logger.t(TAG).d("failed to trackRURegistrationEvent: " + Log.getStackTraceString(e));
			AppUtils.logException("failed to trackRURegistrationEvent", e);
		}
	}

	@Deprecated(since = "Please use CommonTaggingHelper instead")
	public static void trackCustomEvent(CommonEventModel model) {
		try {
			HashMap<String, Object> _eventDataLayer = new HashMap<>();
			// Each model getter is copied to its event_* key; a null model throws
			// NullPointerException, which is caught and logged.
			_eventDataLayer.put("event_id", model.getId());
			_eventDataLayer.put("event_category", model.getCategory());
			_eventDataLayer.put("event_action", model.getAction());
			_eventDataLayer.put("event_label", model.getLabel());
			_eventDataLayer.put("event_value", model.getValue());
			TealiumTracker.INSTANCE.trackEvent("default", _eventDataLayer, "");
			TrackingLogger.logDataLayer(TAG, "", _eventDataLayer);
		} catch (Exception e) {
			Logger.t(TAG).d(Log.getStackTraceString(e));
			AppUtils.logException("failed to log", e);
		}
	}

	@Deprecated(since = "Please use CommonTaggingHelper instead")
	public static void trackTimingEvent(CommonEventModel model, String category, String var, String name, Long time) {
		try {
			HashMap<String, Object> _eventDataLayer = new HashMap<>();
			_eventDataLayer.put("event_id", model.getId());
			_eventDataLayer.put("event_category", model.getCategory());
			_eventDataLayer.put("event_action", model.getAction());
			_eventDataLayer.put("event_label", model.getLabel());
			_eventDataLayer.put("event_value", model.getValue());
			// Timing values go under vendor.ga.timing_* keys next to the usual event fields, and
			// time is kept as a Long.
			_eventDataLayer.put("vendor.ga.timing_categoryy", category);
			_eventDataLayer.put("vendor.ga.timing_variable", var);
			_eventDataLayer.put("vendor.ga.timing_label", name);
			_eventDataLayer.put("vendor.ga.timing_value", time);
			TealiumTracker.INSTANCE.trackEvent("default", _eventDataLayer, "");
			TrackingLogger.logDataLayer(TAG, "", _eventDataLayer);
		} catch (Exception e) {
			Logger.t(TAG).d(Log.getStackTraceString(e));
			AppUtils.logException("failed to log", e);
		}
	}

	@Deprecated(since = "Please use CommonTaggingHelper instead")
	public static void trackEventWithoutLabel(CommonEventModel model) {
		try {
			// Fills the same keys as trackCustomEvent except event_label, which is never set.
			HashMap<String, Object> _eventDataLayer = new HashMap<>();
			_eventDataLayer.put("event_id", model.getId());
			_eventDataLayer.put("event_category", model.getCategory());
			_eventDataLayer.put("event_action", model.getAction());
			_eventDataLayer.put("event_value", model.getValue());
			TealiumTracker.INSTANCE.trackEvent("default", _eventDataLayer, "");
			TrackingLogger.logDataLayer(TAG, "", _eventDataLayer);
		} catch (Exception e) {
			Logger.t(TAG).d(Log.getStackTraceString(e));
			AppUtils.logException("failed to log", e);
		}
	}

	public static void trackConversionEvent(String pageName, String conversionName) {
		try {
			HashMap<String, Object> _eventDataLayer = new HashMap<>();
			// Only the page name and the conversion name are sent, under dotted keys, with an
			// empty event name.
			_eventDataLayer.put("page.name", pageName);
			_eventDataLayer.put("conversion.name", conversionName);

			TealiumTracker.INSTANCE.trackEvent("", _eventDataLayer, "");
			TrackingLogger.logDataLayer(TAG, LOG_TRACK_CONVERSION_EVENT, _eventDataLayer);
		} catch (Exception e) {
			AppUtils.logException(LOG_TRACK_CONVERSION_EVENT_FAIL, e);
		}
	}

	public static void trackErrorEvent(String errorCode, String errorDesc) {
		try {
			HashMap<String, Object> _eventDataLayer = new HashMap<>();
			// Sent with the event name "error"; a null code or description is put into the map as
			// null.
			_eventDataLayer.put("errors.error_code", errorCode);
			_eventDataLayer.put("errors.error_description", errorDesc);

			TealiumTracker.INSTANCE.trackEvent("error", _eventDataLayer, "");
			TrackingLogger.logDataLayer(TAG, LOG_TRACK_ERROR_EVENT, _eventDataLayer);
		} catch (Exception e) {
			AppUtils.logException(LOG_TRACK_ERROR_EVENT_FAIL, e);
		}
	}

	public static void trackTravelToolsClick(String category, Integer position, Integer section) {
		try {
			// Example: category "TRIP", position 2 and section 1 give
			// "TRIP|TRAVEL_TOOLS_SECTION_1_CARD::2"; a null Integer prints as "null".
			String eventLabel = category + "|TRAVEL_TOOLS_SECTION_" + section + "_CARD::" + position;
			// The fully qualified name selects the tracker in this package rather than the
			// imported app.analytics TealiumTracker, which has the same simple name.
			com.jallenex.mobile.utils.TealiumTracker.INSTANCE.trackNativeAction(
					eventLabel,
					"APP/GENERAL/TRAVEL-TOOLS-BOTTOM-SHEET",
					"GENERAL",
					"",
					null
			);
			Logger.t(TAG).d("trackTravelToolsClickEvent: " + eventLabel);
		} catch (Exception e) {
			Logger.t(TAG).d("failed to trackTravelToolsClickEvent: " + Log.getStackTraceString(e));
			AppUtils.logException("failed to trackTravelToolsClickEvent", e);
		}
	}
}
