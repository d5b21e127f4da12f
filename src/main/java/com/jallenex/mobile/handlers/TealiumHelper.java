/*
 * Static helpers that build the key-value maps and models sent with analytics tags. They copy
 * deep-link, event and page fields into a HashMap under fixed keys, parse a semicolon-separated
 * key:value string into a map, and reshape dotted names into segments or upper-case kebab text.
 * The factory methods fill in country, locale and a formatted current timestamp from the app's
 * locale settings. No state is kept between calls.
 */
package com.jallenex.mobile.handlers;

import android.text.TextUtils;

import com.jallenex.mobile.CXMobileApplication;
import com.jallenex.mobile.core.utils.AppLocaleUtils;
import com.jallenex.mobile.core.utils.DateFormatPattern;
import com.jallenex.mobile.core.utils.DateFormatUtils;
import com.jallenex.mobile.dataModel.tealiumTrack.TealiumDeepLinkWithoutCampaignModel;
import com.jallenex.mobile.dataModel.tealiumTrack.TealiumEventModel;
import com.jallenex.mobile.dataModel.tealiumTrack.TealiumPageModel;
import com.jallenex.mobile.utils.AppUtils;
import com.orhanobut.logger.Logger;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <pre>
 * Helper factory to get domain model for Tealium Tagging.
 *
 * </pre>
 *
 */
public class TealiumHelper {

    private static final String TAG = "u0";

    /**
     * Puts a hyphen before every upper-case ASCII letter and changes nothing else. For example,
     * "bookFlight" becomes "book-Flight" and "BookFlight" becomes "-Book-Flight".
     */
    public static String toKebabCase(String string) {
        final Pattern pattern = Pattern.compile("[A-Z]");
        final Matcher matcher = pattern.matcher(string);
        final StringBuffer buffer = new StringBuffer();
        while (matcher.find()) {
            matcher.appendReplacement(buffer, "-" + matcher.group());
        }
        matcher.appendTail(buffer);
        return buffer.toString();
    }

    /**
     * Skips the put when the map, key or value is null, so fields the model lacks leave no key
     * behind.
     */
    public static void putIfNotNull(HashMap<String, Object> hashMap, String key, String value) {
        if (hashMap != null && key != null && value != null) {
            hashMap.put(key, value);
        }
    }

    /**
     * Unlike addEventParams, this puts all six fields even when they are null, so all six keys are
     * present whenever the model and map are given.
     */
    public static void addDeepLinkParams(TealiumDeepLinkWithoutCampaignModel model, HashMap<String, Object> hashMap) {
        if (model != null && hashMap != null) {
            hashMap.put("campaign_id", model.getCampaignId());
            hashMap.put("medium", model.getMedium());
            hashMap.put("source", model.getSource());
            hashMap.put("name", model.getName());
            hashMap.put("term", model.getTerm());
            hashMap.put("content", model.getContent());
        }
    }

    /**
     * Writes only non-null fields. For example, a model with just an id and a category adds two
     * entries.
     */
    public static void addEventParams(TealiumEventModel model, HashMap<String, Object> hashMap) {
        if (model != null && hashMap != null) {
            putIfNotNull(hashMap, "event_id", model.getId());
            putIfNotNull(hashMap, "event_category", model.getCategory());
            putIfNotNull(hashMap, "event_action", model.getAction());
            putIfNotNull(hashMap, "event_label", model.getLabel());
            putIfNotNull(hashMap, "event_value", model.getValue());
            putIfNotNull(hashMap, "listVar1", model.getBannerClick());
            putIfNotNull(hashMap, "conversion.name", model.getConversion());
        }
    }

    /**
     * Stores the model's slash-form id in upper case under the page name key.
     */
    public static void addPageNameParam(TealiumPageModel model, HashMap<String, Object> hashMap) {
        if (model != null && hashMap != null) {
            hashMap.put("page.name", model.getIdSlashified().toUpperCase(Locale.getDefault()));
        }
    }

    /**
     * Returns the second dot-separated part only when there are at least three parts. "a.b.c"
     * gives "b", while "a.b" gives an empty string. split drops trailing empty parts, so "a.b."
     * also gives an empty string.
     */
    public static String getSecondSegment(String str, boolean upperCase) {
        final String[] strings = str.split("\\.");
        String result = strings.length > 2 ? strings[1] : "";
        return upperCase ? result.toUpperCase(Locale.getDefault()) : result;
    }

    /**
     * The greedy ".*" makes the group the text after the last dot, or the whole string when there
     * is no dot. That text is then kebab-cased, upper-cased and stripped of a leading hyphen. For
     * example, "com.app.BookFlight" gives "BookFlight", then "-Book-Flight", then "-BOOK-FLIGHT",
     * then "BOOK-FLIGHT".
     */
    public static String getUpperKebabSuffix(String str) {
        final Pattern pattern = Pattern.compile(".*\\.(.*)");
        final Matcher matcher = pattern.matcher(str);
        String result = matcher.matches() ? matcher.group(1) : str;
        result = toKebabCase(result).toUpperCase(Locale.getDefault());
        if (result.startsWith("-")) {
            result = result.substring(1);
        }
        return result;
    }

    /**
     * A pair is a run without ':' or ';', a colon, then another such run. "a:1;b:2" gives {a=1,
     * b=2}, and "a:b:c" gives {a=b}. Text without a colon adds nothing, and a repeated key keeps
     * its last value. The map is empty when isEmptyText reports the input empty.
     */
    public static HashMap<String, Object> parseDataLayer(String rawDataLayer) {
        final HashMap<String, Object> hashMap = new HashMap<>();
        if (!AppUtils.isEmptyText(rawDataLayer)) {
            final Pattern pattern = Pattern.compile("([^:;]+)\\:([^:;]+)");
            final Matcher matcher = pattern.matcher(rawDataLayer);
            while (matcher.find()) {
                if (matcher.groupCount() == 2) {
                    hashMap.put(matcher.group(1), matcher.group(2));
                }
            }
        }
        Logger.t(TAG).d("dataLayer: " + hashMap.toString());
        return hashMap;
    }

    /**
     * The campaign id joins the medium, the source and the country-locale name with "-_-". Term
     * and content are empty strings, not null, so addDeepLinkParams writes them as empty values.
     */
    public static TealiumDeepLinkWithoutCampaignModel createDeepLinkModel() {
        final String country = AppLocaleUtils.getCountry(CXMobileApplication.getAppContext());
        final String locale = AppUtils.getLocaleCode();
        final TealiumDeepLinkWithoutCampaignModel result = new TealiumDeepLinkWithoutCampaignModel();
        result.setCampaignId("MOBILE_DEEPLINK-_-ANDROID-BROWSER-_-" + country + "-" + locale);
        result.setMedium("MOBILE_DEEPLINK");
        result.setSource("ANDROID-BROWSER");
        result.setName(country + "-" + locale);
        result.setTerm("");
        result.setContent("");
        return result;
    }

    /**
     * Returns the part after the last dot. The result is empty for null or for text with no dot,
     * so "a.b.c" gives "c" and "abc" gives "". split drops trailing empty parts, so "a.b." gives
     * "b".
     */
    public static String getLastSegment(String str) {
        if (str == null) {
            return "";
        }

        String result;
        final String[] strings = str.split("\\.");
        result = strings.length > 1 ? strings[strings.length - 1] : "";
        return result;
    }

    /**
     * The event id is the category prefixed with "APP_ACTIVITY::", the label is fixed and the
     * value is always "1".
     */
    public static TealiumEventModel createActivityEventModel(String category) {
        final TealiumEventModel result = new TealiumEventModel();
        result.setId("APP_ACTIVITY::" + category);
        result.setCategory("APP_ACTIVITY");
        result.setAction(category);
        result.setLabel("ANDROID");
        result.setValue("1");
        return result;
    }

    /**
     * Language is the part of the app locale before the first underscore, so "xx_YY" gives "xx".
     * It is set only when the locale is non-empty and contains an underscore. The type is the name
     * in lower case, so name must not be null. The timestamp is the current time formatted with
     * the timezone pattern.
     */
    public static TealiumPageModel createPageModel(String category, String code, String name, String flow, boolean isScreenView) {
        final TealiumPageModel result = new TealiumPageModel();
        result.setBrand("CX");
        result.setCountry(AppLocaleUtils.getCountry(CXMobileApplication.getAppContext()));
        if (!TextUtils.isEmpty(AppLocaleUtils.getLocale(CXMobileApplication.getAppContext())) && AppLocaleUtils.getLocale(CXMobileApplication.getAppContext()).contains("_")) {
            result.setLanguage(AppLocaleUtils.getLocale(CXMobileApplication.getAppContext()).split("_")[0]);
        }

        result.setLocale(AppLocaleUtils.getLocale(CXMobileApplication.getAppContext()));
        result.setCategory("APP::" + category);
        result.setCode(code);
        result.setName(name);
        result.setFlow(flow);
        result.setType(name.toLowerCase(Locale.getDefault()));
        result.setScreenView(isScreenView);
        final Date currentDate = new Date();
        result.setTimeStamp(DateFormatUtils.INSTANCE.createDateFormat(DateFormatPattern.DATE_FORMAT_WITH_TZ, null).format(currentDate));
        return result;
    }

    /**
     * Fills the same fields as createPageModel except flow, which is left unset.
     */
    public static TealiumPageModel createPageModelWithoutFlow(String category, String code, String name, boolean isScreenView) {
        final TealiumPageModel result = new TealiumPageModel();
        result.setBrand("CX");
        result.setCountry(AppLocaleUtils.getCountry(CXMobileApplication.getAppContext()));
        if (!TextUtils.isEmpty(AppLocaleUtils.getLocale(CXMobileApplication.getAppContext())) && AppLocaleUtils.getLocale(CXMobileApplication.getAppContext()).contains("_")) {
            result.setLanguage(AppLocaleUtils.getLocale(CXMobileApplication.getAppContext()).split("_")[0]);
        }
        result.setLocale(AppLocaleUtils.getLocale(CXMobileApplication.getAppContext()));
        result.setCategory("APP::" + category);
        result.setCode(code);
        result.setName(name);
        result.setType(name.toLowerCase(Locale.getDefault()));
        result.setScreenView(isScreenView);
        final Date currentDate = new Date();
        result.setTimeStamp(DateFormatUtils.INSTANCE.createDateFormat(DateFormatPattern.DATE_FORMAT_WITH_TZ, null).format(currentDate));
        return result;
    }
}
