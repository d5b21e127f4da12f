/*
 * Caches travel restriction data for a locale and publishes it to the application's restriction
 * map, unless a static flag asks for an empty map instead. The request sends the locale but no
 * stored ETag, while the base callback still saves the ETag of each reply. Reads, storage and
 * fallback follow the base cache flow.
 */
package com.jallenex.mobile.manager;

import com.jallenex.mobile.CXMobileApplication;
import com.jallenex.mobile.utils.RetrofitFactory;

import java.util.HashMap;
import java.util.Map;

import api.service.ConfigService;
import com.jallenex.mobile.utils.AppUtils;
import app.travel.model.DataType;
import app.travel.model.MetadataStore;

import org.jdeferred.Deferred;

import retrofit2.Call;

public class TravelRestrictionCache extends DataCache<Map<String, Object>>{
    private static final DataType dataType = DataType.TRAVEL_RESTRICTION;
    private static TravelRestrictionCache instance = new TravelRestrictionCache();
    /**
     * Static and shared by all callers. requestCleanCache sets it to true, this class never resets
     * it, and it applies to every later push.
     */
    public static Boolean isCleanCache = false;

    public static TravelRestrictionCache getInstance() {
        return instance;
    }
    public synchronized static void setCleanCache(Boolean isCleanCache) {
        TravelRestrictionCache.isCleanCache = isCleanCache;
    }

    @Override
    public void fetchFromNetwork(Deferred deferred, String cacheKey) {
        if (AppUtils.isNetworkAvailable(CXMobileApplication.getAppContext()) == false) {
            deferred.reject(new Exception("No Network"));
            return;
        }
        ConfigService configService = RetrofitFactory.createMetaRetrofit(CXMobileApplication.getAppContext()).create(ConfigService.class);
        // No ETag argument is passed, so getPreferenceValue is not consulted for this type.
        Call travelRestrictionCall = configService.fetchTravelRestrictions("v1", cacheKey);
        travelRestrictionCall.enqueue(new ResponseCallback<>(dataType, deferred, cacheKey));
    }

    @Override
    public Map<String, Object> loadFromDatabase(String forKey) {
        return MetadataStore.getTravelRestrictions(CXMobileApplication.getAppContext(), forKey);
    }

    @Override
    public void pushToApplication() {
        // While the flag is set the application gets an empty map, yet loading still stores and
        // holds the real data.
        if(TravelRestrictionCache.isCleanCache) {
            CXMobileApplication.setTravelRestrictionInfoMap(new HashMap<>());
        } else {
            CXMobileApplication.setTravelRestrictionInfoMap(cache);
        }

    }
    /**
     * Takes effect at the next push, not at once.
     */
    public void requestCleanCache() {
        TravelRestrictionCache.setCleanCache(true);
    }
}
