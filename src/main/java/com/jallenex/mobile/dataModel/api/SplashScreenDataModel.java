package com.jallenex.mobile.dataModel.api;

import com.jallenex.mobile.dataModel.localization.LocalizationModel;
import com.jallenex.mobile.dataModel.metadata.MetadataContactNumberModel;

import e.l;

import java.util.Map;

import okhttp3.ac;

/**
 * Holds the responses from the splash-screen calls together, so they can be handled as one result
 * once all have arrived.
 */
public class SplashScreenDataModel {
    private l<LocalizationModel> localizationResponse;
    /**
     * The airline, airport and od-pair responses keep the raw response body type, so the caller
     * parses them itself.
     */
    private l<ac> airlineInfoResponse;
    private l<ac> airportInfoResponse;
    private l<ac> odPairResponse;
    private l<Map<String, MetadataContactNumberModel>> contactNumberResponse;

    /**
     * Any argument may be null. No checks are made here, so each getter can return null.
     */
    public SplashScreenDataModel(l<LocalizationModel> localizationResponse,
                                 l<ac> airlineInfoResponse,
                                 l<ac> airportInfoResponse,
                                 l<ac> odPairResponse,
                                 l<Map<String, MetadataContactNumberModel>> contactNumberResponse) {
        this.localizationResponse = localizationResponse;
        this.airlineInfoResponse = airlineInfoResponse;
        this.airportInfoResponse = airportInfoResponse;
        this.odPairResponse = odPairResponse;
        this.contactNumberResponse = contactNumberResponse;
    }

    public l<LocalizationModel> getLocalizationResponse() {
        return localizationResponse;
    }

    public void setLocalizationResponse(l<LocalizationModel> localizationResponse) {
        this.localizationResponse = localizationResponse;
    }

    public l<ac> getAirlineInfoResponse() {
        return airlineInfoResponse;
    }

    public void setAirlineInfoResponse(l<ac> airlineInfoResponse) {
        this.airlineInfoResponse = airlineInfoResponse;
    }

    public l<ac> getAirportInfoResponse() {
        return airportInfoResponse;
    }

    public void setAirportInfoResponse(l<ac> airportInfoResponse) {
        this.airportInfoResponse = airportInfoResponse;
    }

    public l<ac> getOdPairResponse() {
        return odPairResponse;
    }

    public void setOdPairResponse(l<ac> odPairResponse) {
        this.odPairResponse = odPairResponse;
    }

    public l<Map<String, MetadataContactNumberModel>> getContactNumberResponse() {
        return contactNumberResponse;
    }

    public void setContactNumberResponse(l<Map<String, MetadataContactNumberModel>> contactNumberResponse) {
        this.contactNumberResponse = contactNumberResponse;
    }
}
