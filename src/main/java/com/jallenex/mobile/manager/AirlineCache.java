/*
 * Keeps airline details for a locale as one shared instance of the base metadata cache. A load
 * through the base class calls fetchFromNetwork, which sends the ETag saved for the locale so that
 * unchanged data can come back as 304. A miss in memory reads the database, and pushToApplication
 * hands the held map to the application-wide airline map.
 */
package com.jallenex.mobile.manager;

import com.jallenex.mobile.CXMobileApplication;
import com.jallenex.mobile.utils.RetrofitFactory;

import java.util.Map;

import api.service.ConfigService;
import com.jallenex.mobile.utils.AppUtils;
import app.travel.model.DataType;
import app.travel.model.MetadataAirlineDetailModel;
import app.travel.model.MetadataStore;

import org.jdeferred.Deferred;

import retrofit2.Call;

public class AirlineCache extends DataCache<Map<String, MetadataAirlineDetailModel>> {
    private static final DataType dataType = DataType.AIRLINE;
    /**
     * Created when the class loads, so getInstance never returns null and every caller shares one
     * held copy.
     */
    private static AirlineCache instance = new AirlineCache();

    public static AirlineCache getInstance() {
        return instance;
    }

    @Override
    public void fetchFromNetwork(Deferred deferred, String cacheKey) {
        // With no connection the deferred is rejected at once, and load then falls back to any
        // stored copy unless a forced reload was asked for.
        if (AppUtils.isNetworkAvailable(CXMobileApplication.getAppContext()) == false) {
            deferred.reject(new Exception("No Network"));
            return;
        }
        ConfigService configService = RetrofitFactory.createMetaRetrofit(CXMobileApplication.getAppContext()).create(ConfigService.class);
        Call airlineListModelCall = configService.fetchAirlines("v1", cacheKey, getPreferenceValue(dataType, cacheKey));
        airlineListModelCall.enqueue(new ResponseCallback<>(dataType, deferred, cacheKey));
    }

    @Override
    public Map<String, MetadataAirlineDetailModel> loadFromDatabase(String forKey) {
        return MetadataStore.getAirlines(CXMobileApplication.getAppContext(), forKey);
    }

    @Override
    public void pushToApplication() {
        CXMobileApplication.setAirlineInfoMap(cache);
    }
}
