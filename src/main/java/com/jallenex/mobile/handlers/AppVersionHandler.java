/*
 * Checks with the metadata config service whether this app build must or may be updated. It also
 * stores the metadata that comes back with that answer, and shows an update dialog on the splash
 * screen when one applies. fetchAppVersion sends the first request, and parseAppVersion reads the
 * response. It applies server time, salt, queue and app config through applyMetadata, then asks
 * buildUpdateDialog for a dialog. Any failure or exception on that path goes through
 * handleAppVersionCheck, which re-sends at most once and then clears the queue config and lets the
 * splash screen continue. Dialog texts and store URLs come from config labels first, falling back
 * to the response or built-in constants.
 */
package com.jallenex.mobile.handlers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.jallenex.mobile.CXMobileApplication;
import com.jallenex.mobile.activities.SplashScreenActivity;
import com.jallenex.mobile.core.utils.AppLocaleUtils;
import com.jallenex.mobile.core.utils.timeSynchronizer.TimeSynchronizer;
import com.jallenex.mobile.dataModel.metadata.MetadataAppVersionModel;
import com.jallenex.mobile.dataModel.metadata.MetadataAppVersionV2Model;
import com.jallenex.mobile.interfaces.StateListener;
import com.jallenex.mobile.olss.interfaces.AuthAwareCallback;
import com.jallenex.mobile.travelCore.dataModel.AppConfigModel;
import com.jallenex.mobile.utils.AppUtils;
import com.jallenex.mobile.utils.PerformanceTraces;
import com.jallenex.mobile.utils.PhoneBrandHelper;
import com.jallenex.mobile.utils.RetrofitFactory;
import com.jallenex.mobile.utils.TealiumTracker;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.Locale;
import java.util.Optional;

import api.service.ConfigService;
import app.booking3.ReferenceDataCache;
import app.config.labels.AppConfigLabels;
import app.crashreport.ClientSideException;
import app.travel.model.MetadataStore;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class AppVersionHandler {

    public static final String TAG = "k";
    private static final long APP_VERSION_API_RETRY_BASE_DELAY_MS = 1000L;
    /**
     * Highest retry count still allowed. The first request has count 0 and one retry has count 1;
     * a further failure (count 2) ends the check.
     */
    private static final int MAX_APP_VERSION_API_RETRY = 1;

    /**
     * Set when a retry is due while the application is in the background; in that case no request
     * is sent from here.
     */
    public static boolean sNeedToCallAppVersion;
    public static String lastVersion = "";

    // Play Store link
    private static final String DEFAULT_GOOGLE_PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=com.example.mobile";
    
    // China App Store links (brand-specific)
    private static final String HUAWEI_APP_STORE = "https://appgallery.huawei.com/#/app/C000000000";
    private static final String XIAOMI_APP_STORE = "https://app.mi.com/details?id=cn.example.mobile&ref=search";
    private static final String VIVO_APP_STORE  = "https://h5coml.vivo.com.cn/h5coml/appdetail_h5/browser_v2/index.html?appId=000000&resource=301&source=2";
    private static final String QIHU_APP_STORE  = "http://zhushou.360.cn/detail/index/soft_id/0000000";
    private static final String CN_COMMON_APP_STORE = "https://apps.appinchina.com.cn/details/cn.example.mobile";

    /**
     * Entry point: start AppVersion handling.
     */
    public static void fetchAppVersion(final Context context, final String regionCodeforServer,
                                       final Optional<StateListener> appVersionCallBack) {
        // Count 0 marks the first attempt; see MAX_APP_VERSION_API_RETRY for how the count limits
        // retries.
        requestAppVersion(context, regionCodeforServer, appVersionCallBack, 0);
    }

    /**
     * Returns a constant true, so callers here choose the _CN event suffix, the CN message keys
     * and the brand-based store link.
     */
    public static boolean isChinaRegion() {
        return true;
    }

    public static void setLastVersion(String lastVersion) {
        AppVersionHandler.lastVersion = lastVersion;
    }

    /**
     * Request app version from server (AOS metadata v2).
     */
    public static void requestAppVersion(final Context context,
                                         final String regionCodeforServer,
                                         final Optional<StateListener> callback,
                                         final int requestCount) {
        // A new service is built for each attempt, so a retry goes through the same factory call
        // as the first request.
        ConfigService service = RetrofitFactory
                .createMetaRetrofit(context)
                .create(ConfigService.class);

        Call<ResponseBody> call = service.fetchAppVersion("v2", regionCodeforServer, isChinaRegion());
        call.enqueue(new AuthAwareCallback<ResponseBody>() {
            @Override
            public void handleResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Everything from reading the body to building and showing the dialog runs inside
                // this try. A null body, unparsable JSON or an exception while applying metadata
                // all lead to one more attempt with requestCount + 1, and metadata applied before
                // the exception stays applied.
                try {
                    String strResponse = response.body().string();
                    Logger.t(TAG).d("getAppVersionInfo: %s", strResponse);
                    processVersionResponse(context, strResponse, callback);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    AppUtils.logError(new ClientSideException(call.request().url().toString(), ex));
                    retryAppVersionCheck(context, regionCodeforServer, callback, requestCount + 1);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Logger.t(TAG).e("getAppVersionInfo: %s", t.getLocalizedMessage());
                // Network failures take the same retry path as processing errors.
                retryAppVersionCheck(context, regionCodeforServer, callback, requestCount + 1);
            }
        });
    }

    /**
     * Process successful version response: parse and persist metadata, show dialog if needed.
     */
    public static void processVersionResponse(final Context context,
                                              final String strResponse,
                                              final Optional callback) {
        parseAppVersion(context, strResponse, callback);
    }

    /**
     * Handle version check retry logic.
     */
    public static void retryAppVersionCheck(final Context context,
                                            final String regionCodeforServer,
                                            final Optional callback,
                                            final int nextRequestCount) {
        // The count is only checked in handleAppVersionCheck, so this call may end the check
        // rather than send a request.
        handleAppVersionCheck(context, regionCodeforServer, callback, nextRequestCount);
    }

    /**
     * Build the appropriate update dialog from metadata (no dialog for unknown update types).
     */
    public static LumiAppVersionDialog buildUpdateDialog(final Context context,
                                                         final MetadataAppVersionModel appVersionModel,
                                                         final Optional<StateListener> stateListenerOptional) {
        // Lowercased with the root locale so that matching against "force", "force_grace" and
        // "optional" does not depend on the device language.
        String updateType = appVersionModel.getUpdateType().toLowerCase(Locale.ROOT);

        String url = appVersionModel.getUrl();
        String message = getUpdateMessage(updateType, appVersionModel.getMessage());
        String updateButtonText = getUpdateNowButtonText();
        String laterButtonText = getLaterButtonText();
        String updateUrl = getUpdateUrl(updateType, url);

        final LumiAppVersionDialog customDialog = LumiAppVersionDialog.create(context);

        // Links inside the body text open in whatever app handles a view intent. If none resolves,
        // the click does nothing, and errors are only logged.
        customDialog.setOnInlineLinkClick(inlineLinkClick -> {
            String linkUrl = inlineLinkClick.getUrl();
            if (linkUrl != null && !linkUrl.isEmpty()) {
                try {
                    Uri uri = Uri.parse(linkUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent);
                    }
                } catch (Exception ex) {
                    Logger.t(TAG).e("Error handling inline link click: %s", ex.getMessage());
                }
            }
            return null;
        });

        String brand = PhoneBrandHelper.INSTANCE.getLowercaseBrand();
        String regionSuffix = isChinaRegion() ? "_CN" : "_HK";
        // With isChinaRegion true the store link is picked by phone brand, and updateUrl only
        // feeds the other branch.
        String finalUrl = isChinaRegion() ?
                getStoreLinkForBrand(brand) :
                getGooglePlayLink(updateUrl);
        switch (updateType) {
            case "force_grace":
            case "optional":
                // Optional and grace-period updates report false to the listener, and the user may
                // go on with the later button.
                stateListenerOptional.ifPresent(listener -> listener.onStateChanged(false));
                customDialog
                        .setBodyText(message)
                        .setPrimaryButton(updateButtonText, () -> {
                            trackUpdateEvent(updateType, regionSuffix, "UPDATE_BTN");
                            // The dismiss action is cleared first so that dismissing for the store
                            // does not also finish the splash screen. openStoreUrl then finishes
                            // the activity itself once the store opens.
                            customDialog.setOnDismissAction(null);
                            customDialog.dismissImmediately();
                            openStoreUrl(context, finalUrl);
                            return null;
                        })
                        .setSecondaryButton(laterButtonText, () -> {
                            trackUpdateEvent(updateType, regionSuffix, "LATER_BTN");
                            customDialog.hideDialogDelayed();
                            // Posted to the main looper so the splash screen continues after the
                            // current click handling returns, while the dialog hides with its
                            // delay.
                            new Handler(Looper.getMainLooper()).post(() -> finishSplashScreen(context));
                            return null;
                        })
                        .setHasCloseButton(false)
                        .setNotCancelable(true)
                        .setOnDismissAction(() -> {
                            finishSplashScreen(context);
                            return null;
                        });
                return customDialog;

            case "force":
                // A forced update reports true, and its dialog has no later button and no dismiss
                // action, so nothing in this dialog calls finishSplashScreen.
                stateListenerOptional.ifPresent(listener -> listener.onStateChanged(true));
                customDialog
                        .setBodyText(message)
                        .setPrimaryButton(updateButtonText, () -> {
                            trackUpdateEvent(updateType, regionSuffix, "UPDATE_BTN");
                            customDialog.setOnDismissAction(null);
                            customDialog.dismissImmediately();
                            openStoreUrl(context, finalUrl);
                            return null;
                        })
                        .setHasCloseButton(false)
                        .setNotCancelable(true);
                return customDialog;

            default:
                // Unknown types return no dialog, and parseAppVersion then finishes the splash
                // screen.
                stateListenerOptional.ifPresent(listener -> listener.onStateChanged(false));
                return null;
        }
    }

    public static void trackUpdateEvent(final String updateType,
                                        final String regionSuffix,
                                        final String buttonAction) {
        // Example: ("force", "_CN", "UPDATE_BTN") gives "FORCE_UPDATE_CN::UPDATE_BTN". "optional"
        // ignores the suffix and gives "SOFT_UPDATE::LATER_BTN". An unknown type leaves the name
        // empty, and nothing is tracked.
        String eventName = "";

        switch (updateType) {
            case "force_grace":
                eventName = "FORCE_UPDATE_GRACE" + regionSuffix + "::" + buttonAction;
                break;
            case "optional":
                eventName = "SOFT_UPDATE::" + buttonAction;
                break;
            case "force":
                eventName = "FORCE_UPDATE" + regionSuffix + "::" + buttonAction;
                break;
            default:
                break;
        }

        if (!eventName.isEmpty()) {
            TealiumTracker.INSTANCE.trackNativeAction(eventName, "APP/GENERAL/SPLASH-SCREEN");
        }
    }

    public static void finishSplashScreen(final Context context) {
        // Any other context is ignored, so calls from outside the splash activity have no effect.
        if (context instanceof SplashScreenActivity) {
            ((SplashScreenActivity) context).onResumeReady();
        }
    }

    public static void openStoreUrl(final Context context, final String url) {
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);

            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
                // The current activity is finished only after the store intent was started. If no
                // app can open the URL, this is logged and the user stays on the current screen.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            } else {
                Logger.t(TAG).e("No activity found to handle URL: %s", url);
            }
        } catch (Exception ex) {
            // Parsing or launch errors, such as a null URL, are logged and not rethrown.
            Logger.t(TAG).e("Error navigating to Play Store: %s", ex.getMessage());
        }
    }

    public static void saveAppConfig(final AppConfigModel appConfigModel) {
        if (appConfigModel != null) {
            // One file per locale; for example, locale code "en" gives APPCONFIG_en.json. The same
            // model is also put in the in-memory cache, and a null model changes nothing.
            String fileName = "APPCONFIG_"
                    + AppUtils.getLocaleCode() + ".json";
            MetadataStore.writeToFile(CXMobileApplication.getAppContext(),
                    fileName, appConfigModel);
            ReferenceDataCache.setAppConfigModel(appConfigModel);
        }
    }

    public static void handleAppVersionCheck(final Context context,
                                             final String regionCodeforServer,
                                             final Optional<StateListener> appVersionCallBack,
                                             final int requestCount) {
        // With the limit at 1, count 1 sends a retry. Count 2 ends the check: it clears the queue
        // config, lets the splash screen continue and reports false to the listener.
        if (requestCount > MAX_APP_VERSION_API_RETRY) {
            clearQueueConfig();
            finishSplashScreen(context);
            appVersionCallBack.ifPresent(listener -> listener.onStateChanged(false));
            return;
        }

        // In the background the retry is only flagged, not sent, and the retry count is not kept
        // here.
        if (CXMobileApplication.isInForeground()) {
            requestAppVersion(context, regionCodeforServer, appVersionCallBack, requestCount);
        } else {
            sNeedToCallAppVersion = true;
        }
    }

    /**
     * Every part is applied without a null check except app config. Queue config is stored even
     * when null, which clears it, while a null app config leaves the saved one untouched.
     */
    public static void applyMetadata(Context context, MetadataAppVersionV2Model model) {

        // Sync server time
        TimeSynchronizer.getInstance().syncServerTime(model.getServerTimeNow());

        // Save akamai salt
        AppLocaleUtils.setAkamaiSalt(
                context,
                model.getAkamaiEncryptedSalt()
        );

        // Save queue config
        QueueConfigStore.setQueueConfig(model.getQueueConfig());

        // Save app config
        if (model.getAppConfig() != null) {
            saveAppConfig(model.getAppConfig());
        }
    }

    public static void parseAppVersion(final Context context, final String strResponse,
                                       final Optional<StateListener> appVersionCallBack) {

        // Gson returns null for an empty body. That null then fails in applyMetadata and goes to
        // the retry path in requestAppVersion.
        MetadataAppVersionV2Model appVersionModelV2 =
                new Gson().fromJson(strResponse, MetadataAppVersionV2Model.class);

        // Persist the metadata carried by the v2 response.
        applyMetadata(context, appVersionModelV2);

        // Show dialog if needed; otherwise finish splash and continue
        LumiAppVersionDialog dialog =
                buildUpdateDialog(context, appVersionModelV2.getAppVersion(), appVersionCallBack);

        // A dialog is shown only when no listener was given. With a listener, buildUpdateDialog
        // has already reported whether the update is forced, and neither the dialog nor
        // finishSplashScreen is handled here.
        if (dialog != null) {
            if (!appVersionCallBack.isPresent()) {
                // Records on the launch trace that the first page came after an update dialog.
                PerformanceTraces.INSTANCE.getAppLaunchToFirstPage()
                        .putAttribute("page_update_dialog", "true");
                dialog.show();
            }
        } else {
            finishSplashScreen(context);
        }
    }

    public static void clearQueueConfig() {
        QueueConfigStore.setQueueConfig(null);
    }

    /**
     * Helper to safely get a trimmed string from AppConfigLabels.
     */
    public static String getTrimmedString(final String key) {
        // Example: "  Later " gives "Later", while null, "" or "   " give null. So button texts
        // can be null when their labels are missing.
        String value = AppConfigLabels.getLabel(key);
        if (value == null) {
            return null;
        }
        String trimmed = value.trim();
        return trimmed.isEmpty() ? null : trimmed;
    }

    /**
     * Returns the appropriate China App Store URL based on brand.
     */
    public static String getStoreLinkForBrand(final String brand) {
        String key;
        String fallback;

        // Example: brand "redmi" uses the key common.miuiLink. A non-blank label is returned
        // trimmed; otherwise the built-in constant for that brand is used. Brands not listed use
        // the common store key and constant.
        switch (brand) {
            case "huawei":
            case "nova":
            case "honor":
                key = "common.huaweiLink";
                fallback = HUAWEI_APP_STORE;
                break;

            case "xiaomi":
            case "redmi":
                key = "common.miuiLink";
                fallback = XIAOMI_APP_STORE;
                break; 

            case "vivo":
                key = "common.vivoLink";
                fallback = VIVO_APP_STORE;
                break;

            case "360":
                key = "common.360Link";
                fallback = QIHU_APP_STORE;
                break;
                
            default:
                key = "common.appInChinaLink";
                fallback = CN_COMMON_APP_STORE;
                break;
        }

        String label = AppConfigLabels.getLabel(key);
        return (label == null || label.trim().isEmpty())
                ? fallback
                : label.trim();
    }

    /**
     * Returns the given URL, or the default Play Store URL when it is empty.
     */
    public static String getPlayStoreUrlOrDefault(final String url) {
        // Only null or empty counts as missing here; a whitespace-only URL is returned as it is.
        if (url == null || url.isEmpty()) {
            return DEFAULT_GOOGLE_PLAY_STORE_URL;
        }
        return url;
    }

  public static String getGooglePlayLink(final String url) {
    // A non-blank label overrides the passed URL, and only a missing or blank label falls through
    // to it.
    String value = AppConfigLabels.getLabel("common.googlePlayLink");

    if (value != null && !value.trim().isEmpty()) {
        return value.trim();
    }

    return getPlayStoreUrlOrDefault(url);
}

    public static String getLaterButtonText() {
        return getTrimmedString("appConfig.appConfig.appUpdateLaterButton");
    }

    public static String getUpdateNowButtonText() {
        return getTrimmedString("appConfig.appConfig.appUpdateNowButton");
    }

    /**
     * Get update message based on update type and metadata configuration.
     */
    public static String getUpdateMessage(final String updateType, final String metadataMessage) {
        boolean isChinaRegion = isChinaRegion();
        String messageKey;
        
        // The two forced types use region-specific keys and optional uses one key for all regions.
        // An unknown type returns the metadata message without any label lookup.
        switch (updateType) {
            case "force_grace":
                messageKey = isChinaRegion
                        ? "appConfig.appConfig.appUpdateForceGraceMessage.CN"
                        : "appupdate.forceupdatemessagewithgraceperiod.AOS";
                break;
            case "force":
                messageKey = isChinaRegion        
                        ? "appConfig.appConfig.appUpdateForceMessage.CN"
                        : "appupdate.forceupdatemessage.AOS";
                break;
            case "optional":
                messageKey = "appupdate.optionalupdatemessage.AOS";
                break;
            default:
                return metadataMessage != null ? metadataMessage : "";            }
        
        String configMessage = AppConfigLabels.getLabel(messageKey);
        // Unlike the URL helpers, this label is not trimmed, so a whitespace-only label is
        // returned as the message.
        if (configMessage != null && !configMessage.isEmpty()) {
            return configMessage;
        }
        
        // Fallback to metadata message or empty string
        return metadataMessage != null ? metadataMessage : "";
    }
    
    /**
     * Get update URL based on update type and server configuration.
     */
    public static String getUpdateUrl(final String updateType, final String metadataUrl) {
        String urlKey;
        
        // Both forced types share one URL key, and unknown types skip the label lookup.
        switch (updateType) {
            case "force_grace":
            case "force":
                urlKey = "appConfig.appConfig.appUpdateUrlAndroid";
                break;
            case "optional":
                urlKey = "appConfig.appConfig.appUpdateOptionalUrlAndroid";
                break;
            default:
                return getPlayStoreUrlOrDefault(metadataUrl);
        }
        
        // Try to get URL from server config first
        String configUrl = AppConfigLabels.getLabel(urlKey);
        if (configUrl != null && !configUrl.trim().isEmpty()) {
            return configUrl.trim();
        }

        return getPlayStoreUrlOrDefault(metadataUrl);
    }

}
