/*
 * Holds one flight's descriptive text, its origin and destination ports, and its operating carrier
 * and flight number. The constructor sets every value, there are no setters, and the getters only
 * read them back.
 */
package com.jallenex.mobile.module.olci.dataModel;

public class BasicFlightInfo {
    private String flightInfo;
    private String originalPort;
    private String destinationPort;
    private String operatingCompany;
    private String operatingFlightNumber;

    public BasicFlightInfo(String flightInfo, String originalPort, String destinationPort, String operatingCompany, String operatingFlightNumber) {
        this.flightInfo = flightInfo;
        this.originalPort = originalPort;
        this.destinationPort = destinationPort;
        this.operatingCompany = operatingCompany;
        this.operatingFlightNumber = operatingFlightNumber;
    }

    public String getDestinationPort() {
        return destinationPort;
    }

    /**
     * Joins carrier and number with no separator, so "AB" and "123" give "AB123". A null part
     * appears as the text "null".
     */
    public String getFlightDisplayNumber() {
        return operatingCompany + operatingFlightNumber;
    }

    public String getFlightInfo() {
        return flightInfo;
    }

    public String getOperatingCompany() {
        return operatingCompany;
    }

    public String getOperatingFlightNumber() {
        return operatingFlightNumber;
    }

    public String getOriginalPort() {
        return originalPort;
    }

}
