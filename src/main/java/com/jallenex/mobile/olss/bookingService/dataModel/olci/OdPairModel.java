/*
 * Describes an origin-destination pair: departing and arriving city names, port and airport codes,
 * an equipment icon and an image, all as strings. It has no Gson annotations, so a default Gson
 * mapping would use the field names as keys. Because it is Serializable with a fixed
 * serialVersionUID, it can pass through Java serialization.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class OdPairModel implements Serializable {

    private static final long serialVersionUID = -5656683194987092225L;

    private String arrivalCity;
    /**
     * The two ends name their fields in different orders: arrivingPortCode and arrivingPortAirport
     * against departingCodePort and departingCodeAirport. Match them by their exact names when
     * mapping, since all are String and a swapped pair would still compile.
     */
    private String arrivingPortAirport;
    private String arrivingPortCode;
    private String departingCity;
    private String departingCodeAirport;
    private String departingCodePort;
    private String equipmentIcon;
    private String image;

    public String getArrivalCity() {
        return arrivalCity;
    }

    public String getArrivingPortAirport() {
        return arrivingPortAirport;
    }

    public String getArrivingPortCode() {
        return arrivingPortCode;
    }

    public String getDepartingCity() {
        return departingCity;
    }

    public String getDepartingCodeAirport() {
        return departingCodeAirport;
    }

    public String getDepartingCodePort() {
        return departingCodePort;
    }

    public String getEquipmentIcon() {
        return equipmentIcon;
    }

    public String getImage() {
        return image;
    }

    public void setArrivalCity(String arrivalCity) {
        this.arrivalCity = arrivalCity;
    }

    public void setArrivingPortAirport(String arrivingPortAirport) {
        this.arrivingPortAirport = arrivingPortAirport;
    }

    public void setArrivingPortCode(String arrivingPortCode) {
        this.arrivingPortCode = arrivingPortCode;
    }

    public void setDepartingCity(String departingCity) {
        this.departingCity = departingCity;
    }

    public void setDepartingCodeAirport(String departingCodeAirport) {
        this.departingCodeAirport = departingCodeAirport;
    }

    public void setDepartingCodePort(String departingCodePort) {
        this.departingCodePort = departingCodePort;
    }

    public void setEquipmentIcon(String equipmentIcon) {
        this.equipmentIcon = equipmentIcon;
    }

    public void setImage(String image) {
        this.image = image;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints the codes first and the city names last, not in declaration order. A null field
        // shows as null inside the quotes.
        return "OdPairModel{"
                + "departingCodePort='"
                + departingCodePort
                + '\''
                + ", departingCodeAirport='"
                + departingCodeAirport
                + '\''
                + ", arrivingPortCode='"
                + arrivingPortCode
                + '\''
                + ", arrivingPortAirport='"
                + arrivingPortAirport
                + '\''
                + ", equipmentIcon='"
                + equipmentIcon
                + '\''
                + ", image='"
                + image
                + '\''
                + ", departingCity='"
                + departingCity
                + '\''
                + ", arrivalCity='"
                + arrivalCity
                + '\''
                + '}';
    }
}
