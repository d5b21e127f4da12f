/*
 * Stores an airport's names, coordinates and terminal list as a Realm object, relying on the
 * implicit no-argument constructor that Realm needs to create instances.
 */
package com.jallenex.mobile.dataModel.common;

import io.realm.RealmList;
import io.realm.RealmObject;

public class AirportModel extends RealmObject {
    private String shortName;
    private String fullName;
    private String defaultName;
    /**
     * Coordinates are kept as strings, so callers must parse them into numbers; nothing here
     * checks their format or range.
     */
    private String longitude;
    private String latitude;
    /**
     * Terminals are linked TerminalModel records; on a managed instance this list is live, and
     * changing it needs a write transaction.
     */
    private RealmList<TerminalModel> terminal;

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getDefaultName() {
        return defaultName;
    }

    public void setDefaultName(String defaultName) {
        this.defaultName = defaultName;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public RealmList<TerminalModel> getTerminal() {
        return terminal;
    }

    public void setTerminal(RealmList<TerminalModel> terminal) {
        this.terminal = terminal;
    }
}
