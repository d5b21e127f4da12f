/*
 * Bundles five Retrofit Response objects (localization, airline info, airport info,
 * origin-destination pairs and contact numbers) into one value so that a caller receives them
 * together. Each Response keeps its HTTP status, so the consumer can check isSuccessful() before
 * reading body(), which Retrofit leaves null for unsuccessful responses. Three of the five carry
 * an unparsed OkHttp ResponseBody that the consumer must decode itself.
 */
package com.jallenex.mobile.dataModel.api;

import com.jallenex.mobile.dataModel.localization.LocalizationModel;
import com.jallenex.mobile.dataModel.metadata.MetadataContactNumberModel;

import retrofit2.Response;

import java.util.Map;

import okhttp3.ResponseBody;

public class SplashScreenDataModel {
    /**
     * Already deserialized by Retrofit into LocalizationModel, unlike the raw bodies below.
     */
    private Response<LocalizationModel> localizationResponse;
    /**
     * A raw OkHttp ResponseBody stream can be consumed only once, so whoever reads it first should
     * keep the decoded result.
     */
    private Response<ResponseBody> airlineInfoResponse;
    private Response<ResponseBody> airportInfoResponse;
    private Response<ResponseBody> odPairResponse;
    /**
     * Body deserialized as a map from string keys to contact-number metadata entries.
     */
    private Response<Map<String, MetadataContactNumberModel>> contactNumberResponse;

    /**
     * All five responses must be supplied up front, and null is stored as given with no check.
     */
    public SplashScreenDataModel(Response<LocalizationModel> localizationResponse,
                                 Response<ResponseBody> airlineInfoResponse,
                                 Response<ResponseBody> airportInfoResponse,
                                 Response<ResponseBody> odPairResponse,
                                 Response<Map<String, MetadataContactNumberModel>> contactNumberResponse) {
        this.localizationResponse = localizationResponse;
        this.airlineInfoResponse = airlineInfoResponse;
        this.airportInfoResponse = airportInfoResponse;
        this.odPairResponse = odPairResponse;
        this.contactNumberResponse = contactNumberResponse;
    }

    public Response<LocalizationModel> getLocalizationResponse() {
        return localizationResponse;
    }

    public void setLocalizationResponse(Response<LocalizationModel> localizationResponse) {
        this.localizationResponse = localizationResponse;
    }

    public Response<ResponseBody> getAirlineInfoResponse() {
        return airlineInfoResponse;
    }

    public void setAirlineInfoResponse(Response<ResponseBody> airlineInfoResponse) {
        this.airlineInfoResponse = airlineInfoResponse;
    }

    public Response<ResponseBody> getAirportInfoResponse() {
        return airportInfoResponse;
    }

    public void setAirportInfoResponse(Response<ResponseBody> airportInfoResponse) {
        this.airportInfoResponse = airportInfoResponse;
    }

    public Response<ResponseBody> getOdPairResponse() {
        return odPairResponse;
    }

    public void setOdPairResponse(Response<ResponseBody> odPairResponse) {
        this.odPairResponse = odPairResponse;
    }

    public Response<Map<String, MetadataContactNumberModel>> getContactNumberResponse() {
        return contactNumberResponse;
    }

    public void setContactNumberResponse(Response<Map<String, MetadataContactNumberModel>> contactNumberResponse) {
        this.contactNumberResponse = contactNumberResponse;
    }
}
