/*
 * A Realm-stored airport entry keyed by airportCode, holding optional airport, city and country
 * sub-objects. It can build a one-line label from them for city selection lists, with each part
 * passed through AppUtils.highlightMatch.
 */
package com.jallenex.mobile.dataModel.database;

import com.jallenex.mobile.dataModel.common.AirportModel;
import com.jallenex.mobile.dataModel.common.CityModel;
import com.jallenex.mobile.dataModel.common.CountryModel;
import app.booking3.AppUtils;

import io.realm.RealmObject;

public class DbAirportModel extends RealmObject {
    private String airportCode;
    private AirportModel airport;
    private CityModel city;
    private CountryModel country;

    public DbAirportModel() {
    }

    public String getAirportCode() {
        return airportCode;
    }

    public void setAirportCode(String airportCode) {
        this.airportCode = airportCode;
    }

    public AirportModel getAirport() {
        return airport;
    }

    public void setAirport(AirportModel airport) {
        this.airport = airport;
    }

    public CityModel getCity() {
        return city;
    }

    public void setCity(CityModel city) {
        this.city = city;
    }

    public CountryModel getCountry() {
        return country;
    }

    public void setCountry(CountryModel country) {
        this.country = country;
    }

    /**
     * The locale argument goes unchanged into every highlightMatch call; how it is used is decided
     * inside AppUtils.
     */
    public String getCitySelectionItemString(String locale) {
        CityModel city = getCity();
        AirportModel airport = getAirport();
        CountryModel country = getCountry();

        // A missing sub-object becomes an empty string instead of being passed on. So with city
        // null the label starts with ", " and is followed by the highlighted airport short name.
        String cityName = (city == null ? "" : AppUtils.highlightMatch(locale, city.getName()));
        String airportName = (airport == null ? "" : AppUtils.highlightMatch(locale, airport.getShortName()));
        String countryName = (country == null ? "" : AppUtils.highlightMatch(locale, country.getName()));

        // Joins the parts in the order city, airport short name, airport code in parentheses, then
        // country, separated by commas.
        return String.format("%s, %s (%s), %s", cityName, airportName, AppUtils.highlightMatch(locale, getAirportCode()), countryName);
    }
}
