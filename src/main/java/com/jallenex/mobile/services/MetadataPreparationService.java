/*
 * Prepares travel metadata in two phases and reports the outcome through a local broadcast. The
 * first phase starts one promise per required key (airport, odPair, airline, countryCode, aem,
 * plus i18n or appconfig for the two matching launch modes) and waits for all of them; any
 * rejection ends the run with a failure broadcast. When all succeed, the i18n or appconfig branch
 * starts the second phase, which loads travel restriction and travel bubble data according to
 * their toggles and ends in a success broadcast followed by stopSelf. One copy of the key set is
 * passed through every loader, and each loader removes its own key.
 */
package com.jallenex.mobile.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jallenex.cxmobile.cxServiceMeta.dataManager.ConfigDataManager;
import com.jallenex.cxmobile.cxServiceMeta.dataManager.CountryCodeDataManager;
import com.jallenex.cxmobile.cxServiceMeta.dataManager.MetaAemDataManager;
import com.jallenex.mobile.CXMobileApplication;
import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.manager.AirlineCache;
import com.jallenex.mobile.manager.AirportCache;
import com.jallenex.mobile.manager.OdPairCache;
import com.jallenex.mobile.manager.TranslationCache;
import com.jallenex.mobile.manager.TravelBubbleCache;
import com.jallenex.mobile.manager.TravelRestrictionCache;
import com.jallenex.mobile.utils.VersionBlockingChecker;
import com.orhanobut.logger.Logger;

import locale.MessageDataSource;

import modules.ModuleType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.jdeferred.Promise;
import org.jdeferred.impl.DefaultDeferredManager;
import org.jdeferred.multiple.MultipleResults;
import org.jdeferred.multiple.OneReject;

import app.travel.model.LocalizationModel;

public class MetadataPreparationService extends Service {

    public static final String METADATA_PREPARATION_FINISH = "metadata_preparation_finish";
    public static final String METADATA_PREPARATION_RESULT = "metadata_preparation_result";
    public static final String METADATA_PREPARATION_ERROR_CODE = "metadata_preparation_error_code";
    public static final boolean METADATA_PREPARATION_SUCCESS = true;
    public static final boolean METADATA_PREPARATION_FAIL = false;
    public static final String KEY_NDC_TRAVEL_ON = "on";
    private final String TAG = MetadataPreparationService.class.getSimpleName();

    private int errorCode = 0;
    private Context mContext;

    public static final String EXTRA_LAUNCH_MODE = "launchMode";
    /**
     * Guards startBackgroundTranslationDownload so one service instance starts that download at
     * most once.
     */
    private boolean startedBackgroundTranslationDownload = false;

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service can only be started, not bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Extras are read straight from the intent. START_REDELIVER_INTENT below asks the system
        // to deliver the last intent again if the process dies before the service stops itself.
        boolean freshDataOnly = intent.getBooleanExtra("freshDataOnly", false);
        String locale = intent.getStringExtra("locale");
        VersionBlockingChecker.BlockingLevel launchMode = getLaunchMode(intent);
        loadMetadata(locale, getRequiredMetadataKeys(launchMode), freshDataOnly);
        return START_REDELIVER_INTENT;
    }

    public static void prefetchCountryCodes(String locale, boolean freshDataOnly) {
        // The callback stores the fetched list in a static field of CXMobileApplication. This uses
        // the booking service's CountryCodeDataManager, not the metadata one used by
        // loadCountryCodes.
        new com.jallenex.mobile.olss.bookingService.dataManager.CountryCodeDataManager(CXMobileApplication.getInstance(), countryCodeTransformList -> CXMobileApplication.countryCodeTransformList = countryCodeTransformList)
                .fetch(locale, freshDataOnly, ModuleType.TRAVEL);
    }

    public HashSet<String> getRequiredMetadataKeys(VersionBlockingChecker.BlockingLevel launchMode) {
        HashSet<String> requiredMetaKeys = new HashSet<>();

        //All in these modes are required
        requiredMetaKeys.add("airport");
        requiredMetaKeys.add("odPair");
        requiredMetaKeys.add("airline");
        // travelRestriction and travelBubble have no case in loadMetadata, so they are not fetched
        // in the first phase; loadTravelRestrictionAndBubble removes them later when their toggles
        // are on.
        requiredMetaKeys.add("travelRestriction");
        requiredMetaKeys.add("travelBubble");
        requiredMetaKeys.add("countryCode");
        requiredMetaKeys.add("aem");

        //Mode specific ones
        switch (launchMode) {
            // FULL_BLOCKING, which is also the fallback of getLaunchMode, adds translations, and
            // CRITICAL_BLOCKING_ONLY adds app config instead; any other level adds neither.
            case FULL_BLOCKING:
                requiredMetaKeys.add("i18n");
                break;
            case CRITICAL_BLOCKING_ONLY:
                requiredMetaKeys.add("appconfig");
                break;

        }

        return requiredMetaKeys;
    }

    public final void loadMetadata(String locale, HashSet<String> requiredMetadata, boolean freshDataOnly) {
        // The loaders shrink this copy as they finish. The loop below iterates the caller's set,
        // so those removals never disturb the iteration.
        HashSet<String> requiredKeys = new HashSet<>(requiredMetadata);

        //Start running all the promises, so that we can wait for them all
        List<Promise> getAllMetadata = new ArrayList<>();
        // Each loader is called here, so every load is under way before any is awaited; HashSet
        // order decides only which one starts first.
        for (String key : requiredMetadata) {
            switch (key) {
                case "aem":
                    getAllMetadata.add(loadAemMetadata(locale, requiredKeys, freshDataOnly));
                    break;
                case "airport":
                    getAllMetadata.add(loadAirportMetadata(locale, requiredKeys, freshDataOnly));
                    break;
                case "odPair":
                    getAllMetadata.add(loadOdPairs(locale, requiredKeys, freshDataOnly));
                    break;
                case "airline":
                    getAllMetadata.add(loadAirlineMetadata(locale, requiredKeys, freshDataOnly));
                    break;
                case "countryCode":
                    getAllMetadata.add(loadCountryCodes(locale, requiredKeys, freshDataOnly));
                    break;
                case "appconfig":
                    getAllMetadata.add(loadAppConfig(locale, requiredKeys, freshDataOnly));
                    break;
                case "i18n":
                    getAllMetadata.add(loadI18n(locale, requiredKeys, freshDataOnly));
                    break;
            }
        }

        DefaultDeferredManager deferredManager = new DefaultDeferredManager();
        // when() calls done once every promise has resolved, passing all results together, and
        // calls fail with the first rejection, wrapped in a OneReject.
        deferredManager.when(getAllMetadata.toArray(new Promise[0]))
                .done(results -> onMetadataLoaded(requiredMetadata, locale, requiredKeys, freshDataOnly, results))
                .fail(reject -> onMetadataLoadFailed(reject));

        //Started separately, not awaited with the others
        prefetchCountryCodes(locale, freshDataOnly);
    }

    public final void onMetadataLoaded(HashSet<String> requiredMetadata, String locale, HashSet<String> requiredKeys, boolean freshDataOnly, MultipleResults results) {
        // Only odPair, airline, airport, i18n and appconfig take action here; aem, countryCode and
        // the travel keys need nothing further.
        for (String key : requiredMetadata) {
            switch (key) {
                case "odPair":
                    OdPairCache.getInstance().markReady();
                    break;
                case "airline":
                    AirlineCache.getInstance().markReady();
                    break;
                case "airport":
                    AirportCache.getInstance().markReady();
                    break;
                case "i18n":
                    TranslationCache.getInstance().markReady();
                    // In full-blocking mode the second phase starts only after translations are
                    // in. The version blocking check runs straight after that phase is started,
                    // not after it ends.
                    loadTravelRestrictionAndBubble(locale, requiredKeys, freshDataOnly);
                    VersionBlockingChecker.check(mContext);
                    break;
                case "appconfig":
                    // In critical-blocking mode the second phase starts at once, and a fresh
                    // translation download runs alongside it; when that download completes,
                    // onTranslationReady runs the version check.
                    loadTravelRestrictionAndBubble(locale, requiredKeys, freshDataOnly);
                    startBackgroundTranslationDownload(locale);
                    break;

            }
        }
    }

    public final void onMetadataLoadFailed(OneReject reject) {
        sendFailureBroadcast(reject);
    }

    public final void sendFailureBroadcast(OneReject e) {
        // Only in-process receivers registered with LocalBroadcastManager for
        // METADATA_PREPARATION_FINISH get this; the result extra is false and the error code extra
        // carries errorCode.
        Intent i = new Intent(METADATA_PREPARATION_FINISH);
        i.putExtra(METADATA_PREPARATION_RESULT, METADATA_PREPARATION_FAIL);
        i.putExtra(METADATA_PREPARATION_ERROR_CODE, errorCode);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(i);
        stopSelf();
        Logger.t(TAG).d(e.getReject());
    }

    public final void sendSuccessBroadcast() {
        // A success broadcast carries only the true result extra and no error code.
        Intent i = new Intent(METADATA_PREPARATION_FINISH);
        i.putExtra(METADATA_PREPARATION_RESULT, METADATA_PREPARATION_SUCCESS);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(i);
        stopSelf();
        Logger.t(TAG).d("Metadata preparation finished!");
    }

    public final Promise loadAirportMetadata(String locale, HashSet<String> requiredKeys, boolean freshDataOnly) {
        // done returns the cache's own promise, so the caller waits on the load itself while the
        // key removal runs as a side callback.
        return AirportCache.getInstance().load(locale, freshDataOnly)
                .done(airportCodeMapTransformModel -> requiredKeys.remove("airport"));
    }

    public final Promise loadOdPairs(String locale, HashSet<String> requiredKeys, boolean freshDataOnly) {
        return OdPairCache.getInstance().load(locale, freshDataOnly)
                .done(odPairListTransformModel -> requiredKeys.remove("odPair"));
    }

    public final Promise loadAirlineMetadata(String locale, HashSet<String> requiredKeys, boolean freshDataOnly) {
        return AirlineCache.getInstance().load(locale, freshDataOnly)
                .done(airlineCodeMapTransformModel -> requiredKeys.remove("airline"));
    }

    public final Promise loadCountryCodes(String locale, HashSet<String> requiredKeys, boolean freshDataOnly) {
        return new CountryCodeDataManager(CXMobileApplication.getInstance())
                .fetch(locale, freshDataOnly, ModuleType.TRAVEL).done(metadataCountryCodeModel -> requiredKeys.remove("countryCode"));

    }


    public final Promise loadAemMetadata(String locale, HashSet<String> requiredKeys, boolean freshDataOnly) {
        return new MetaAemDataManager(CXMobileApplication.getInstance()).fetch(locale, freshDataOnly, ModuleType.TRAVEL)
                .done(localization -> onAemLoaded(requiredKeys, localization));
    }

    public final void onAemLoaded(HashSet<String> requiredKeys, Map<String, ?> localization) {
        requiredKeys.remove("aem");
        // Besides dropping its key, hands this service's context to the MessageDataSource instance
        // once AEM data has arrived.
        MessageDataSource.Companion.getGetInstance().setApplicationContext(mContext);
    }

    public final Promise loadTravelRestriction(String locale, HashSet<String> requiredKeys, boolean freshDataOnly) {
        // Unlike the first-phase loaders, the key is removed when the load starts, not when it
        // resolves.
        requiredKeys.remove("travelRestriction");
        return TravelRestrictionCache.getInstance().load(locale, freshDataOnly);
    }

    public final Promise loadTravelBubble(String locale, HashSet<String> requiredKeys, boolean freshDataOnly) {
        requiredKeys.remove("travelBubble");
        return TravelBubbleCache.getInstance().load(locale, freshDataOnly);
    }

    public final void loadTravelRestrictionAndBubble(String locale, HashSet<String> requiredKeys, boolean freshDataOnly) {
        List<Promise> getRestrictionBubble = new ArrayList<>();
        // A toggle counts as on only for the exact, case-sensitive text "on".
        boolean isTravelRestrictionOn = MessageHandler.getMessage("ndc.restriction.toggle").equals(KEY_NDC_TRAVEL_ON);
        boolean isTravelBubbleOn = MessageHandler.getMessage("ndc.bubble.toggle").equals(KEY_NDC_TRAVEL_ON);
        if (isTravelRestrictionOn) {
            getRestrictionBubble.add(loadTravelRestriction(locale, requiredKeys, freshDataOnly));
        } else {
            // With the toggle off, the cache is emptied yet still marked ready, just as a loaded
            // one would be.
            TravelRestrictionCache.getInstance().clear();
            TravelRestrictionCache.getInstance().markReady();
        }

        if (isTravelBubbleOn) {
            getRestrictionBubble.add(loadTravelBubble(locale, requiredKeys, freshDataOnly));
        } else {
            TravelBubbleCache.getInstance().clear();
            TravelBubbleCache.getInstance().markReady();
        }
        // With both toggles off no promises exist, so the finish broadcast is sent here.
        if (getRestrictionBubble.isEmpty()) {
            sendSuccessBroadcast();
            return;
        }
        DefaultDeferredManager deferredManager = new DefaultDeferredManager();
        // Unlike the first phase, a rejection here also ends in a success broadcast, through
        // onRestrictionAndBubbleFailed.
        deferredManager.when(getRestrictionBubble.toArray(new Promise[0])).done(
                results -> onRestrictionAndBubbleLoaded(requiredKeys, isTravelRestrictionOn, isTravelBubbleOn, results))
                .fail(reject -> onRestrictionAndBubbleFailed(reject));
    }

    public final void onRestrictionAndBubbleLoaded(HashSet<String> requiredKeys, boolean isTravelRestrictionOn, boolean isTravelBubbleOn, MultipleResults results) {
        // All started loads succeeded, so each enabled cache is marked ready.
        if (isTravelRestrictionOn) {
            TravelRestrictionCache.getInstance().markReady();
        }
        if (isTravelBubbleOn) {
            TravelBubbleCache.getInstance().markReady();
        }
        sendSuccessBroadcast();
    }

    public final void onRestrictionAndBubbleFailed(OneReject reject) {
        // A failed restriction or bubble load does not fail preparation; the enabled caches are
        // just left unmarked.
        sendSuccessBroadcast();
    }

    public final Promise loadI18n(String locale, HashSet<String> requiredKeys, boolean freshDataOnly) {
        return TranslationCache.getInstance().load(locale, freshDataOnly).done(stringStringMap -> requiredKeys.remove("i18n"));
    }

    public final Promise loadAppConfig(String locale, HashSet<String> requiredKeys, boolean freshDataOnly) {
        // Besides dropping its key, the fetched string map is applied to TranslationCache as
        // translations.
        return ConfigDataManager.Companion.getInstance(CXMobileApplication.getInstance()).fetch(locale, freshDataOnly, ModuleType.TRAVEL).done(stringStringMap -> {
            requiredKeys.remove("appconfig");
            TranslationCache.getInstance().applyTranslations(stringStringMap);
        });
    }

    public final void startBackgroundTranslationDownload(String locale) {
        if (startedBackgroundTranslationDownload) {
            return;
        }
        startedBackgroundTranslationDownload = true;
        // Passes true for freshDataOnly whatever the first phase used, and a failure is only
        // logged without changing any broadcast.
        TranslationCache.getInstance().load(locale, true)
                .done(translations -> onTranslationReady(translations))
                .fail(exception -> onTranslationDownloadFailed(exception));
    }

    //Background translation download starting from here
    public final void onTranslationReady(LocalizationModel translations) {
        // Runs the version blocking check again now that the fresh translations are in.
        VersionBlockingChecker.check(mContext);
    }

    public final void onTranslationDownloadFailed(Exception e) {
        Logger.t(TAG).d("background translation download failed: %s", e.getMessage());
    }

    public final VersionBlockingChecker.BlockingLevel getLaunchMode(Intent intent) {
        // A missing or empty extra, or any name that is not an exact BlockingLevel constant, falls
        // back to FULL_BLOCKING; for example, "full_blocking" fails valueOf and is logged.
        String launchModeStr = intent.getStringExtra(EXTRA_LAUNCH_MODE);
        if (!TextUtils.isEmpty(launchModeStr)) {
            try {
                return VersionBlockingChecker.BlockingLevel.valueOf(launchModeStr);
            } catch (IllegalArgumentException iae) {
                Logger.t(TAG).d("Unknown launch mode: %s", launchModeStr);
            }
        }
        return VersionBlockingChecker.BlockingLevel.FULL_BLOCKING;
    }
}
