/*
 * Serializable airport entry for the booking panel, holding airport details, a label and value, a
 * region name, and flags for infants, virtual airports and disabled origins.
 * convertAirportToPortSelection copies selected parts into a new PortSelectionModel, using the
 * region name passed in rather than the stored one. Both derived methods read through
 * airportDetails, so it must be set first.
 */
package com.jallenex.mobile.dataModel.bookingPanel;

import com.jallenex.mobile.dataModel.common.PortSelectionModel;

import java.io.Serializable;

public class BookingPanelAirportModel implements Serializable {
    private BookingPanelAirportDetailsModel airportDetails;
    private boolean operatedBy;
    private String label;
    private String regionName;
    private boolean excludeInfants;
    private boolean isVirtualAirport;
    private String value;
    private boolean disabledOrigin;
    private boolean disabledOriginPort;
    private String disabledOriginPortMsgKey;

    public BookingPanelAirportDetailsModel getAirportDetails() {
        return airportDetails;
    }

    public void setAirportDetails(BookingPanelAirportDetailsModel airportDetails) {
        this.airportDetails = airportDetails;
    }

    public boolean isOperatedBy() {
        return operatedBy;
    }

    public void setOperatedBy(boolean operatedBy) {
        this.operatedBy = operatedBy;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public boolean isExcludeInfants() {
        return excludeInfants;
    }

    public void setExcludeInfants(boolean excludeInfants) {
        this.excludeInfants = excludeInfants;
    }

    public boolean isVirtualAirport() {
        return isVirtualAirport;
    }

    public void setVirtualAirport(boolean virtualAirport) {
        isVirtualAirport = virtualAirport;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isDisabledOrigin() {
        return disabledOrigin;
    }

    public void setDisabledOrigin(boolean disabledOrigin) {
        this.disabledOrigin = disabledOrigin;
    }

    public boolean isDisabledOriginPort() {
        return disabledOriginPort;
    }

    public void setDisabledOriginPort(boolean disabledOriginPort) {
        this.disabledOriginPort = disabledOriginPort;
    }

    public String getDisabledOriginPortMsgKey() {
        return disabledOriginPortMsgKey;
    }

    public void setDisabledOriginPortMsgKey(String disabledOriginPortMsgKey) {
        this.disabledOriginPortMsgKey = disabledOriginPortMsgKey;
    }


    /**
     * The regionName argument shadows the field, so the stored region name is not used here.
     * airportDetails, its city and its country must all be non-null, or the call throws
     * NullPointerException. Neither value nor the infant or virtual-airport flags are passed on.
     */
    public PortSelectionModel convertAirportToPortSelection(String regionName) {
        return new PortSelectionModel(
                regionName,
                this.airportDetails.getCity().getDisplayedName(),
                this.airportDetails.getAirportShortName(),
                this.airportDetails.getCountry().getDisplayedName(),
                this.label,
                this.isDisabledOrigin(),
                this.isDisabledOriginPort(),
                this.getDisabledOriginPortMsgKey());
    }

    /**
     * Returns the same short name that the port selection uses, and throws NullPointerException
     * when airportDetails is unset.
     */
    public String getCheckedDepartingAirportShortName() {
        return this.airportDetails.getAirportShortName();
    }
}
