package com.jallenex.mobile.dataModel.olci.checkInResponse;

import java.io.Serializable;

/**
 * Flight entry of a cancel-check-in response, filled from the response JSON. Times are
 * "yyyy-MM-dd HH:mm" local times; ports are airport codes.
 */
public class CancelCheckInFlightDataModel implements Serializable {
    private String operateCompany;
    private String operateFlightNumber;
    private String originPort;
    private String destPort;
    private String departureTime;
    private String arrivalTime;

    public String getOperateCompany() {
        return operateCompany;
    }

    public String getOperateFlightNumber() {
        return operateFlightNumber;
    }

    public String getOriginPort() {
        return originPort;
    }

    public String getDestPort() {
        return destPort;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }
}
