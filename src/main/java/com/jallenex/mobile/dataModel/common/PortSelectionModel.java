/*
 * Describes one airport for a port picker and builds its list text with the typed search text in
 * bold. getPortSelectionItemString passes city, short name, country, code and label through
 * boldSearchMsg, then substitutes each bolded piece into the label with String.replace. Instances
 * sort by label through compareTo. Two separate disabled flags and a message key for the
 * disabled-origin case are stored but not used by the formatting or the ordering.
 */
package com.jallenex.mobile.dataModel.common;

import androidx.annotation.NonNull;

import java.util.Locale;

import app.booking3.AppUtils;

public class PortSelectionModel implements Comparable<PortSelectionModel> {

    private String airportCode;
    private String cityName;
    private String airportShortName;
    private String countryName;
    private String label;

    /**
     * Separate from isDisabled; each flag has its own accessors, and neither is derived from the
     * other.
     */
    private boolean disabledOriginPort;

    public void setDisabledOriginPort(boolean disabledOriginPort) {
        this.disabledOriginPort = disabledOriginPort;
    }

    public void setDisabledOriginPortMsgKey(String disabledOriginPortMsgKey) {
        this.disabledOriginPortMsgKey = disabledOriginPortMsgKey;
    }

    private String disabledOriginPortMsgKey;

    private boolean isDisabled;

    public String getAirportShortName() {
        return airportShortName;
    }

    public void setAirportShortName(String airportShortName) {
        this.airportShortName = airportShortName;
    }

    /**
     * Sets every field in one call; the no-argument constructor below leaves all Strings null and
     * both flags false.
     */
    public PortSelectionModel(String airportCode, String cityName, String airportShortName, String countryName, String label, boolean isDisabled, boolean disabledOriginPort, String disabledOriginPortMsgKey) {
        this.airportCode = airportCode;
        this.cityName = cityName;
        this.airportShortName = airportShortName;
        this.countryName = countryName;
        this.label = label;
        this.isDisabled = isDisabled;
        this.disabledOriginPort = disabledOriginPort;
        this.disabledOriginPortMsgKey = disabledOriginPortMsgKey;
    }

    public PortSelectionModel() {
    }

    public String getAirportCode() {

        return airportCode;
    }

    public void setAirportCode(String airportCode) {
        this.airportCode = airportCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isDisabled() {
        return isDisabled;
    }

    public void setDisabled(boolean disabled) {
        isDisabled = disabled;
    }

    public String getDisabledOriginPortMsgKey() {
        return disabledOriginPortMsgKey;
    }

    public boolean isDisabledOriginPort() {
        return disabledOriginPort;
    }

    @Override
    public int compareTo(@NonNull PortSelectionModel portSelectionModel) {

        // Case-sensitive String ordering of the labels, so "Zurich" sorts before "athens". Both
        // labels must be non-null, or String.compareTo throws NullPointerException.
        return this.getLabel().compareTo(portSelectionModel.getLabel());

    }

    /**
     * Each field is bolded on its own, then swapped into the label text in a fixed order, and
     * String.replace changes every occurrence. label, cityName, airportShortName, countryName and
     * airportCode must all be non-null, because replace throws on a null target or replacement,
     * and boldSearchMsg returns null for null input.
     */
    public String getPortSelectionItemString(String searchMsg) {
        String newName = boldSearchMsg(getCityName(), searchMsg);

        String newAirportShortName = boldSearchMsg(getAirportShortName(), searchMsg);
        String newCountryName = boldSearchMsg(getCountryName(), searchMsg);
        String newAirportCode = boldSearchMsg(getAirportCode(), searchMsg);
        String newLabel = boldSearchMsg(getLabel(), searchMsg);

        // Starts from the raw label, so only parts of the field values that appear inside the
        // label text end up in the result.
        String displayText = label.replace(cityName, newName);
        displayText = displayText.replace(airportShortName, newAirportShortName);
        displayText = displayText.replace(countryName, newCountryName);
        displayText = displayText.replace(airportCode, newAirportCode);
        displayText = displayText.replace(label, newLabel);

        return displayText;
    }

    // Wraps the search text in <b> tags where it starts a word in str
    private String boldSearchMsg(String str, String searchMsg) {

        // A null field or null search text returns the field unchanged, null included.
        if (str == null || searchMsg == null)
            return str;

        String returnMsg = str;
        // When AppUtils reports that the search text starts with a special character, nothing is
        // bolded and the field comes back unchanged.
        if (!AppUtils.startsWithSpecialChar(searchMsg)) {
            // Both sides are lowercased with the default locale, so matching ignores case while
            // the substring taken below keeps the original casing.
            String lowerStr = str.toLowerCase(Locale.getDefault());
            String lowerMsg = searchMsg.toLowerCase(Locale.getDefault());
            int index = lowerStr.indexOf(lowerMsg);
            // The loop ends either at a match preceded by a space, at index 0, or at -1 when
            // indexOf finds no further match.
            while (index > 0 && str.charAt(index - 1) != ' ') {
                index = lowerStr.indexOf(lowerMsg, index + 1);
            }
            // Matches only at the start of str or right after a space: for "Hong Kong", "kong"
            // gives "Hong <b>Kong</b>", but "ong" only occurs after 'H' and 'K', so nothing is
            // bolded.
            if (index >= 0) {
                String newName = str.substring(index, searchMsg.length() + index);
                // replace bolds every occurrence of the matched text in the same case, not only
                // the word-start one: "AB CAB" searched with "ab" gives "<b>AB</b> C<b>AB</b>".
                returnMsg = str.replace(newName, "<b>" + newName + "</b>");
            }
        }
        return returnMsg;
    }

}
