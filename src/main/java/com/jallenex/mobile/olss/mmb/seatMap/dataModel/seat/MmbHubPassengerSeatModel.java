/*
 * A serializable seat record for one passenger. It holds names, infants, seat ID and location, a
 * preference code, a message, a status code and several permission flags. It adds two derived
 * strings: the first infant's formatted name, and a localized heading with the flight number
 * filled in. The heading picks a template by priority: special assistance, then an assigned seat
 * location, then a chosen preference, then a prompt to choose.
 */
package com.jallenex.mobile.olss.mmb.seatMap.dataModel.seat;

import android.text.TextUtils;

import com.samskivert.mustache.Mustache;
import com.samskivert.mustache.Template;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import localization.LocalizedStrings;

import app.booking3.AppUtils;

public class MmbHubPassengerSeatModel implements Serializable {

    private static final long serialVersionUID = -2635365997111337203L;
    /**
     * Read through isASRAllowed and written through setAsrAllowed, with different capitalisation.
     */
    private boolean isAsrAllowed;
    private String familyName;
    private String givenName;
    private List<InfantSeatModel> infants;
    private String message;
    private String passengerID;
    private boolean isSSR;
    private String seatID;
    private String seatLocation;
    private boolean isSeatMapSelectionAllowed;
    /**
     * Set only by its setter. Nothing here derives it from seatID or mibeNiaCode.
     */
    private boolean isSeatOrMibeNiaSelected;
    private String mibeNiaCode;
    private boolean isMibeNiaSelectionAllowed;
    private String statusCode;

    /**
     * Compiles the template on every call. defaultValue("") makes any variable other than
     * flightNumber render as empty text.
     */
    private String handleSeatForFlightNumber(String formatString, String flightNum) {
        Mustache.Compiler compiler = Mustache.compiler().defaultValue("");
        Template tmpl = compiler.compile(formatString);
        Map<String, String> context = new HashMap<>();
        context.put("flightNumber", flightNum);
        return tmpl.execute(context);
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getGivenName() {
        return givenName;
    }

    /**
     * Only the first infant is named. Any others in the list are ignored.
     */
    public String getInfantName() {
        if (infants != null && !infants.isEmpty()) {
            return AppUtils.formatName(infants.get(0).getGivenName(), infants.get(0).getFamilyName(), "");
        } else
            return "";
    }

    public List<InfantSeatModel> getInfants() {
        return infants;
    }

    public boolean isASRAllowed() {
        return isAsrAllowed;
    }

    public boolean isSSR() {
        return isSSR;
    }

    public boolean isSeatMapSelectionAllowed() {
        return isSeatMapSelectionAllowed;
    }

    public boolean isSeatOrMibeNiaSelected() {
        return isSeatOrMibeNiaSelected;
    }

    public boolean isMibeNiaSelectionAllowed() {
        return isMibeNiaSelectionAllowed;
    }

    public String getMessage() {
        return message;
    }

    public String getPassengerID() {
        return passengerID;
    }

    /**
     * Uses the mibeNia parameter, not the mibeNiaCode field. Example: isSSR false, seatLocation
     * empty and mibeNia "NA" pick the select-preference template.
     */
    public String getSeatForFlightNumber(String flightNumber, String mibeNia) {
        String formatString = "";

        if (isSSR) {
            formatString = LocalizedStrings.getLocalizedString("mmb.frmMmbSelectMibeNia.specialAssistanceTitle");
        } else if (!TextUtils.isEmpty(seatLocation)) {
            formatString = LocalizedStrings.getLocalizedString("mmb.frmMmbSelectMibeNia.seatAssignmentTitle");
        } else if (!TextUtils.isEmpty(mibeNia) && !"NA".equals(mibeNia)) {
            formatString = LocalizedStrings.getLocalizedString("mmb.frmMmbSelectMibeNia.mibeNiaSelectedTitle");
        } else {
            formatString = LocalizedStrings.getLocalizedString("mmb.frmMmbSelectMibeNia.selectMibeNiaTitle");
        }
        return handleSeatForFlightNumber(formatString, flightNumber);
    }

    public String getSeatID() {
        return seatID;
    }

    public String getSeatLocation() {
        return seatLocation;
    }

    public String getMibeNiaCode() {
        return mibeNiaCode;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setAsrAllowed(boolean value) {
        isAsrAllowed = value;
    }

    public void setFamilyName(String value) {
        familyName = value;
    }

    public void setGivenName(String value) {
        givenName = value;
    }

    public void setInfants(List<InfantSeatModel> list) {
        infants = list;
    }

    public void setMessage(String value) {
        message = value;
    }

    public void setPassengerID(String id) {
        passengerID = id;
    }

    public void setSSR(boolean value) {
        isSSR = value;
    }

    public void setSeatID(String id) {
        seatID = id;
    }

    public void setSeatLocation(String location) {
        seatLocation = location;
    }

    public void setSeatMapSelectionAllowed(boolean allowed) {
        isSeatMapSelectionAllowed = allowed;
    }

    public void setSeatOrMibeNiaSelected(boolean selected) {
        isSeatOrMibeNiaSelected = selected;
    }

    public void setMibeNiaCode(String code) {
        mibeNiaCode = code;
    }

    public void setMibeNiaSelectionAllowed(boolean allowed) {
        isMibeNiaSelectionAllowed = allowed;
    }

    public void setStatusCode(String code) {
        statusCode = code;
    }

}
