/*
 * Caches travel bubble data and publishes it to the booking reference data cache. A static flag
 * makes publishing send an empty map instead. The request carries only the version, with neither
 * locale nor ETag. The locale still keys storage, the database read and the ETag preference that
 * saveToStorage writes.
 */
package com.jallenex.mobile.manager;

import com.jallenex.mobile.CXMobileApplication;
import com.jallenex.mobile.utils.RetrofitFactory;

import java.util.HashMap;
import java.util.Map;

import api.service.ConfigService;
import com.jallenex.mobile.utils.AppUtils;
import app.booking3.ReferenceDataCache;
import app.travel.model.DataType;
import app.travel.model.MetadataStore;
import app.travel.model.MetadataTravelBubbleModel;

import org.jdeferred.Deferred;

import retrofit2.Call;

public class TravelBubbleCache extends DataCache<Map<String, MetadataTravelBubbleModel>>{
    private static final DataType dataType = DataType.TRAVEL_BUBBLE;
    private static TravelBubbleCache instance = new TravelBubbleCache();
    /**
     * Shared by all callers. Once true, every later push publishes an empty map, and nothing in
     * this class sets it back to false.
     */
    public static Boolean isCleanCache = false;

    public static TravelBubbleCache getInstance() {
        return instance;
    }

    public synchronized static void setCleanCache(Boolean isCleanCache) {
        TravelBubbleCache.isCleanCache = isCleanCache;
    }

    @Override
    public void fetchFromNetwork(Deferred deferred, String cacheKey) {
        if (AppUtils.isNetworkAvailable(CXMobileApplication.getAppContext()) == false) {
            deferred.reject(new Exception("No Network"));
            return;
        }
        ConfigService configService = RetrofitFactory.createMetaRetrofit(CXMobileApplication.getAppContext()).create(ConfigService.class);
        // Neither the cache key nor any saved ETag is sent, so the stored ETag does not affect
        // this request.
        Call travelCall = configService.fetchTravelBubble("v1");
        travelCall.enqueue(new ResponseCallback<>(dataType, deferred, cacheKey));
    }

    @Override
    public Map<String, MetadataTravelBubbleModel> loadFromDatabase(String forKey) {
        return MetadataStore.getTravelBubbles(CXMobileApplication.getAppContext(), forKey);
    }

    @Override
    public void pushToApplication() {
        // The flag takes precedence over the held copy, so data is still loaded and stored while
        // the reference map stays empty.
        if(TravelBubbleCache.isCleanCache) {
            ReferenceDataCache.setTravelBubbleInfoMap(new HashMap<>());
        } else {
            ReferenceDataCache.setTravelBubbleInfoMap(cache);
        }
    }

    /**
     * Only sets the flag. Nothing changes until the next pushToApplication, for example from
     * markReady or from a background refresh for the current locale.
     */
    public void requestCleanCache() {
        TravelBubbleCache.setCleanCache(true);
    }
}
