/*
 * Caches origin-destination pair data as a shared instance of the base metadata cache and
 * publishes it as the application's pair map. It calls the flight status service rather than the
 * configuration service. The locale serves only for the ETag preference, storage and the database
 * read.
 */
package com.jallenex.mobile.manager;

import com.jallenex.mobile.CXMobileApplication;
import com.jallenex.mobile.utils.RetrofitFactory;

import java.util.Map;

import api.service.FlightStatusService;
import com.jallenex.mobile.utils.AppUtils;
import app.travel.model.DataType;
import app.travel.model.MetadataDestinationModel;
import app.travel.model.MetadataStore;

import org.jdeferred.Deferred;

import retrofit2.Call;

public class OdPairCache extends DataCache<Map<String, MetadataDestinationModel>> {
    private static final DataType dataType = DataType.ODPAIR;
    private static OdPairCache instance = new OdPairCache();

    public static OdPairCache getInstance() {
        return instance;
    }

    @Override
    public void fetchFromNetwork(Deferred deferred, String cacheKey) {
        if (AppUtils.isNetworkAvailable(CXMobileApplication.getAppContext()) == false) {
            deferred.reject(new Exception("No Network"));
            return;
        }
        FlightStatusService airlineService = RetrofitFactory.createFlightStatusRetrofit(CXMobileApplication.getAppContext()).create(FlightStatusService.class);
        // No locale goes into the request, so every key receives the same server data. Each key
        // still keeps its own stored copy and ETag.
        Call odPairModelCall = airlineService.fetchOdPairs("v1", getPreferenceValue(dataType, cacheKey));
        odPairModelCall.enqueue(new ResponseCallback<>(dataType, deferred, cacheKey));
    }

    @Override
    public Map<String, MetadataDestinationModel> loadFromDatabase(String forKey) {
        return MetadataStore.getOdPairs(CXMobileApplication.getAppContext(), forKey);
    }

    @Override
    public void pushToApplication() {
        CXMobileApplication.setOdPairMap(cache);
    }
}
