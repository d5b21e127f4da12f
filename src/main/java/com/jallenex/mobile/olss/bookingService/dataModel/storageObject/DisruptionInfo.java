/*
 * Holds a flight disruption's display state as a serializable bean: flight numbers text, a chat
 * bot URL, permission flags and a list of RebookMapping entries. Nothing is derived here. Each
 * getter returns exactly what its setter last stored, and every boolean starts false.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject;

import java.io.Serializable;
import java.util.ArrayList;

public class DisruptionInfo implements Serializable {

    /**
     * Changing this value makes instances serialized before the change fail to deserialize with an
     * InvalidClassException, so keep it as is when adding fields.
     */
    private static final long serialVersionUID = 2784405988877522944L;
    private String displayDisruptionFlightNumbers;
    private String rescheduleChatBotUrl;
    private boolean canAccept;
    private boolean canAcceptProtectionInApp;
    private boolean canGetEmail;
    private boolean canReschedule;
    private boolean isAllProtectedFlightsAccepted;
    /**
     * Starts as an empty list so getRebookMapping returns non-null on a fresh object, though
     * setRebookMapping can still replace it with null.
     */
    private ArrayList<RebookMapping> rebookMapping = new ArrayList<>();

    public String getDisplayDisruptionFlightNumbers() {
        return displayDisruptionFlightNumbers;
    }

    /**
     * Uses a getIs/setIs naming pair, unlike the other flags, which use is/set; rename both sides
     * together.
     */
    public boolean getIsAllProtectedFlightsAccepted() {
        return isAllProtectedFlightsAccepted;
    }

    /**
     * Returns the live list, not a copy, so adding or removing entries changes this object's
     * state.
     */
    public ArrayList<RebookMapping> getRebookMapping() {
        return rebookMapping;
    }

    public String getRescheduleChatBotUrl() {
        return rescheduleChatBotUrl;
    }

    public boolean isCanAccept() {
        return canAccept;
    }

    public boolean isCanAcceptProtectionInApp() {
        return canAcceptProtectionInApp;
    }

    public boolean isCanGetEmail() {
        return canGetEmail;
    }

    public boolean isCanReschedule() {
        return canReschedule;
    }

    public void setCanAccept(boolean canAccept) {
        this.canAccept = canAccept;
    }

    public void setCanAcceptProtectionInApp(boolean canAcceptProtectionInApp) {
        this.canAcceptProtectionInApp = canAcceptProtectionInApp;
    }

    public void setCanGetEmail(boolean canGetEmail) {
        this.canGetEmail = canGetEmail;
    }

    public void setCanReschedule(boolean canReschedule) {
        this.canReschedule = canReschedule;
    }

    public void setDisplayDisruptionFlightNumbers(String displayDisruptionFlightNumbers) {
        this.displayDisruptionFlightNumbers = displayDisruptionFlightNumbers;
    }

    public void setIsAllProtectedFlightsAccepted(boolean isAllProtectedFlightsAccepted) {
        this.isAllProtectedFlightsAccepted = isAllProtectedFlightsAccepted;
    }

    public void setRebookMapping(ArrayList<RebookMapping> rebookMapping) {
        this.rebookMapping = rebookMapping;
    }

    public void setRescheduleChatBotUrl(String rescheduleChatBotUrl) {
        this.rescheduleChatBotUrl = rescheduleChatBotUrl;
    }
}
