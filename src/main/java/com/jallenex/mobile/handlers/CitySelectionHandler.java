/*
 * Builds the sorted list of cities a user can pick for an origin region from two cached maps:
 * origin-to-destination pairs, and airport details by code. getCitySelectionList fetches both
 * maps, then filterAirports narrows the airport details to those reachable from the region, or to
 * all origins when no region is given. buildCitySelectionList then turns each remaining entry into
 * a selection model sorted by city name. Missing caches or an unknown region yield an empty list
 * rather than null.
 */
package com.jallenex.mobile.handlers;

import com.jallenex.mobile.dataModel.common.CitySelectionModel;
import com.jallenex.mobile.utils.AppCacheUtils;
import com.jallenex.mobile.utils.AppUtils;

import app.travel.model.MetadataAirportDetailModel;
import app.travel.model.MetadataDestinationModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CitySelectionHandler {

    public List<CitySelectionModel> getCitySelectionList(String originRegion) {
        return buildCitySelectionList(getAirportsForRegion(originRegion));
    }

    public Map<String, MetadataAirportDetailModel> getAirportsForRegion(final String originRegion) {
        final Map<String, MetadataDestinationModel> odPairMap = AppCacheUtils.getOdPairMap();
        final Map<String, MetadataAirportDetailModel> airportMap = AppCacheUtils.getCachedScheduleMap();
        return filterAirports(originRegion, odPairMap, airportMap);

    }

    /**
     * Keeps only codes that have airport details, in the set's iteration order; codes without
     * details are dropped silently.
     */
    public final Map<String, MetadataAirportDetailModel> selectAirportsFromSet(Set<String> odPairSet, Map<String, MetadataAirportDetailModel> airportMap) {
        Map<String, MetadataAirportDetailModel> result = new LinkedHashMap<>();
        for (String key : odPairSet) {
            if (null != airportMap.get(key)) {
                result.put(key, airportMap.get(key));
            }
        }
        return result;
    }

    /**
     * Same filtering for a list; a code listed twice yields one entry at its first position.
     */
    public final Map<String, MetadataAirportDetailModel> selectAirportsByCodes(List<String> airportCodes, Map<String, MetadataAirportDetailModel> airportMap) {
        Map<String, MetadataAirportDetailModel> result = new LinkedHashMap<>();
        for (String airportCode : airportCodes) {
            if (null != airportMap.get(airportCode)) {
                result.put(airportCode, airportMap.get(airportCode));
            }
        }
        return result;
    }

    public Map<String, MetadataAirportDetailModel> filterAirports(String originRegion, Map<String, MetadataDestinationModel> odPairMap, Map<String, MetadataAirportDetailModel> airportMap) {
        if (null == odPairMap || null == airportMap) {
            return new LinkedHashMap<>();
        }

        // With no region, the od-pair map's keys themselves are treated as airport codes.
        if (AppUtils.isEmptyText(originRegion)) {
            //All: Don't stick to input region, get all regions.
            return selectAirportsFromSet(odPairMap.keySet(), airportMap);
        }

        MetadataDestinationModel destinationModel = odPairMap.get(originRegion);
        if (null != destinationModel) {
            return selectAirportsByCodes(destinationModel.getDestinations(), airportMap);
        }
        // An origin region absent from the map gives an empty result, the same as missing caches.
        return new LinkedHashMap<>(); // no destination
    }

    public List<CitySelectionModel> buildCitySelectionList(final Map<String, MetadataAirportDetailModel> avaliableSchedules) {
        // Null comes back only for null input; filterAirports does not return null, so the path
        // through getCitySelectionList always yields a list.
        if (null == avaliableSchedules) {
            return null;
        }


        final List<CitySelectionModel> citySelectionModelList = new ArrayList<>();
        for (Map.Entry<String, MetadataAirportDetailModel> entry : avaliableSchedules.entrySet()) {
            final MetadataAirportDetailModel airportDetailModel = entry.getValue();
            final CitySelectionModel citySelectionModel = new CitySelectionModel();
            citySelectionModel.setAirportCode(entry.getKey());
            // Each detail needs airport, city and country set, otherwise this throws
            // NullPointerException.
            citySelectionModel.setAirportShortName(airportDetailModel.getAirport().getShortName());
            citySelectionModel.setCityName(airportDetailModel.getCity().getName());
            citySelectionModel.setCountryName(airportDetailModel.getCountry().getName());
            citySelectionModelList.add(citySelectionModel);
        }

        // Collections.sort is stable, so cities whose names match ignoring case keep the map's
        // order.
        Collections.sort(citySelectionModelList, new Comparator<CitySelectionModel>() {
            @Override
            public int compare(final CitySelectionModel model1, final CitySelectionModel model2) {
                return model1.getCityName().compareToIgnoreCase(model2.getCityName());
            }
        });


        return citySelectionModelList;
    }
}
