/*
 * Builds the origin or destination part of an itinerary tracking record from an airport code. It
 * reads the city code, city name and country code from the cached schedule map in AppCacheUtils.
 * The lookup happens once, in the constructor, and the setters only change the stored strings.
 */
package com.jallenex.mobile.module.viewBooking.dataModel.tealiumTrack;

import com.jallenex.mobile.utils.AppCacheUtils;

import java.io.Serializable;

import app.travel.model.MetadataAirportDetailModel;

public class MmbItineraryOriginDestination implements Serializable {
    private String airport;
    private String city;
    private String city_name;
    private String country;


    public MmbItineraryOriginDestination(String airportCode) {
        // The code must be a key of the cached map, and its entry must have a city and a country;
        // otherwise the lines below throw NullPointerException.
        MetadataAirportDetailModel cacheScheduleList = AppCacheUtils.getCachedScheduleMap().get(airportCode);
        this.airport = airportCode;
        this.city = cacheScheduleList.getCity().getCode();
        this.city_name = cacheScheduleList.getCity().getName();
        this.country = cacheScheduleList.getCountry().getCode();
    }

    public String getAirport() {
        return airport;
    }

    public String getCity() {
        return city;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getCountry() {
        return country;
    }

    public void setAirport(String airport) {
        this.airport = airport;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
