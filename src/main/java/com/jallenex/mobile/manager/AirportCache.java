/*
 * Caches airport details for a locale and builds city and country lookups from them. It follows
 * the base cache flow: a network fetch carries the stored ETag, and a miss in memory reads the
 * database. pushToApplication then publishes three maps, each built from the one held airport map.
 */
package com.jallenex.mobile.manager;

import com.jallenex.mobile.CXMobileApplication;
import com.jallenex.mobile.utils.RetrofitFactory;

import java.util.HashMap;
import java.util.Map;

import api.service.ConfigService;
import com.jallenex.mobile.utils.AppUtils;
import app.travel.model.CityModel;
import app.travel.model.CountryModel;
import app.travel.model.DataType;
import app.travel.model.MetadataAirportDetailModel;
import app.travel.model.MetadataStore;

import org.jdeferred.Deferred;

import retrofit2.Call;

public class AirportCache extends DataCache<Map<String, MetadataAirportDetailModel>>{
    private static final DataType dataType = DataType.AIRPORT;
    private static AirportCache instance = new AirportCache();

    public static AirportCache getInstance() {
        return instance;
    }

    @Override
    public void fetchFromNetwork(Deferred deferred, String cacheKey) {
        if (AppUtils.isNetworkAvailable(CXMobileApplication.getAppContext()) == false) {
            deferred.reject(new Exception("No Network"));
            return;
        }
        ConfigService configService = RetrofitFactory.createMetaRetrofit(CXMobileApplication.getAppContext()).create(ConfigService.class);
        // The ETag comes from the preference named by type and locale. It is empty when nothing is
        // held for the locale, which asks the server for the full list.
        Call airlineListModelCall = configService.fetchAirportList("v1", cacheKey, getPreferenceValue(dataType, cacheKey));
        airlineListModelCall.enqueue(new ResponseCallback<>(dataType, deferred, cacheKey));
    }

    @Override
    public Map<String, MetadataAirportDetailModel> loadFromDatabase(String language) {
        // Reads use the given locale code, so each cache key loads its own locale's data.
        return MetadataStore.getAirports(CXMobileApplication.getAppContext(), language);
    }

    @Override
    public void pushToApplication() {
        CXMobileApplication.setAirportInfoMap(cache);
        // The city and country maps are rebuilt from the held airport map on every push, so they
        // match it. Both are null when the held map is null.
        CXMobileApplication.setCityInfoMap(extractAirports(cache));
        CXMobileApplication.setCountryInfoMap(extractAirportInfos(cache));
    }

    /**
     * Maps each airport's city code to its city. Several airports in one city collapse to a single
     * entry, and the last one in iteration order wins.
     */
    public static Map<String, CityModel> extractAirports(Map<String, MetadataAirportDetailModel> raw) {
        if (raw == null) {
            return null;
        }

        Map<String, CityModel> result = new HashMap<>();
        for (Map.Entry<String, MetadataAirportDetailModel> entry : raw.entrySet()) {
            MetadataAirportDetailModel md = entry.getValue();
            result.put(md.getCity().getCode(), md.getCity());
        }
        return result;
    }

    /**
     * Keys countries by city code, not by country code, so the result pairs each city with its
     * country. Two airports in one city give one entry.
     */
    public static Map<String, CountryModel> extractAirportInfos(Map<String, MetadataAirportDetailModel> raw) {
        if (raw == null) { return null; }

        Map<String, CountryModel> result = new HashMap<>();
        for (Map.Entry<String, MetadataAirportDetailModel> entry : raw.entrySet()) {
            MetadataAirportDetailModel md = entry.getValue();
            result.put(md.getCity().getCode(), md.getCountry());
        }
        return result;
    }
}
