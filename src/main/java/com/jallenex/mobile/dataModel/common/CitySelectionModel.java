/*
 * Holds one airport choice and turns it into a display line in which the search keyword is marked
 * in every part through AppUtils.highlightMatch. Instances order by city name, so sorting a list
 * of them gives city order under String's case-sensitive natural ordering.
 */
package com.jallenex.mobile.dataModel.common;

import androidx.annotation.NonNull;

import app.booking3.AppUtils;

public class CitySelectionModel implements Comparable<CitySelectionModel> {
    private String airportShortName;
    private String cityName;
    private String airportCode;
    private String countryName;

    public CitySelectionModel(String airportCode, String cityName, String airportShortName, String countryName) {
        this.airportCode = airportCode;
        this.cityName = cityName;
        this.airportShortName = airportShortName;
        this.countryName = countryName;
    }

    /**
     * Leaves every field null until the setters fill them; compareTo needs the city name set on
     * both sides.
     */
    public CitySelectionModel() {
    }

    @Override
    public int compareTo(@NonNull CitySelectionModel citySelectionModel) {
        return this.getCityName().compareTo(citySelectionModel.getCityName());
    }

    public String getAirportCode() {
        return airportCode;
    }

    public String getAirportShortName() {
        return airportShortName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCitySelectionItemString(String keyword) {
        // A null city, short name or country becomes an empty string, so a missing short name
        // gives "Hong Kong,  (HKG), China" (two spaces), apart from any highlight markup.
        String cityName = getCityName() == null ? "" : AppUtils.highlightMatch(keyword, getCityName());
        String shortName = getAirportShortName() == null ? "" : AppUtils.highlightMatch(keyword, getAirportShortName());
        String countryName = getCountryName() == null ? "" : AppUtils.highlightMatch(keyword, getCountryName());

        // The airport code is highlighted too and any "+" in that result is removed; e.g. Hong
        // Kong, HKIA, HKG and China give "Hong Kong, HKIA (HKG), China", apart from highlight
        // markup.
        return String.format("%s, %s (%s), %s", cityName, shortName, AppUtils.highlightMatch(keyword, getAirportCode()).replace("+", ""), countryName);
    }

    public String getCountryName() {
        return countryName;
    }

    public void setAirportCode(String airportCode) {
        this.airportCode = airportCode;
    }

    public void setAirportShortName(String airportShortName) {
        this.airportShortName = airportShortName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }
}
