/*
 * Serializable holder for a departure side and an arrival side, each with two code strings and a
 * city name, plus an equipment icon reference and an image reference, all stored as plain strings.
 * Setters store whatever they receive, including null, and never check or cross-fill other fields.
 * So any field may be null until a caller sets it, and toString reports all eight.
 */
package com.jallenex.mobile.dataModel.viewBooking;

import java.io.Serializable;

/**
 * No field is derived from another; setting departingCity, for example, leaves departingCodePort
 * untouched, so callers must fill both sides of the pair themselves.
 */
public class OdPairModel implements Serializable {
    /**
     * The four code fields are independent strings; nothing here ties a code to its matching
     * airport value or checks its format.
     */
    private String departingCodePort;
    private String departingCodeAirport;
    private String arrivingPortCode;
    private String arrivingPortAirport;
    private String equipmentIcon;
    private String image;
    private String departingCity;
    private String arrivalCity;

    public String getDepartingCodePort() {
        return departingCodePort;
    }

    public void setDepartingCodePort(String departingCodePort) {
        this.departingCodePort = departingCodePort;
    }

    public String getDepartingCodeAirport() {
        return departingCodeAirport;
    }

    public void setDepartingCodeAirport(String departingCodeAirport) {
        this.departingCodeAirport = departingCodeAirport;
    }

    public String getArrivingPortCode() {
        return arrivingPortCode;
    }

    public void setArrivingPortCode(String arrivingPortCode) {
        this.arrivingPortCode = arrivingPortCode;
    }

    public String getArrivingPortAirport() {
        return arrivingPortAirport;
    }

    public void setArrivingPortAirport(String arrivingPortAirport) {
        this.arrivingPortAirport = arrivingPortAirport;
    }

    public String getEquipmentIcon() {
        return equipmentIcon;
    }

    public void setEquipmentIcon(String equipmentIcon) {
        this.equipmentIcon = equipmentIcon;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDepartingCity() {
        return departingCity;
    }

    public void setDepartingCity(String departingCity) {
        this.departingCity = departingCity;
    }

    public String getArrivalCity() {
        return arrivalCity;
    }

    public void setArrivalCity(String arrivalCity) {
        this.arrivalCity = arrivalCity;
    }

    @Override
    public String toString() {
        // Dumps every field in quotes, so a null field prints as image='null' and the output
        // cannot tell null apart from that literal text.
        return "OdPairModel{" +
                "departingCodePort='" + departingCodePort + '\'' +
                ", departingCodeAirport='" + departingCodeAirport + '\'' +
                ", arrivingPortCode='" + arrivingPortCode + '\'' +
                ", arrivingPortAirport='" + arrivingPortAirport + '\'' +
                ", equipmentIcon='" + equipmentIcon + '\'' +
                ", image='" + image + '\'' +
                ", departingCity='" + departingCity + '\'' +
                ", arrivalCity='" + arrivalCity + '\'' +
                '}';
    }
}
