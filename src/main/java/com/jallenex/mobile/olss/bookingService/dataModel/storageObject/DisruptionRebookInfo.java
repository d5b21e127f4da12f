/*
 * Carries the result of accepting a disruption protection: three display strings and one flag,
 * with no logic beyond storing and returning them. The strings stay null and the flag false until
 * set.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject;

import java.io.Serializable;

public class DisruptionRebookInfo implements Serializable {

    /**
     * Changing this UID makes earlier serialized forms of the class unreadable.
     */
    private static final long serialVersionUID = -8871611377882851385L;
    private boolean isProtectAccepted;
    private String displayDisruptionAcceptedMessage;


    private String displayDisruptionAcceptedPaxName;
    private String displayDisruptionFlightNumbers;

    public String getDisplayDisruptionAcceptedMessage() {
        return displayDisruptionAcceptedMessage;
    }

    public String getDisplayDisruptionAcceptedPaxName() {
        return displayDisruptionAcceptedPaxName;
    }

    public String getDisplayDisruptionFlightNumbers() {
        return displayDisruptionFlightNumbers;
    }

    /**
     * The field is named isProtectAccepted, but the accessors are isProtectAccepted and
     * setProtectAccepted. JavaBeans-style introspection therefore sees a property named
     * protectAccepted.
     */
    public boolean isProtectAccepted() {
        return isProtectAccepted;
    }

    public void setDisplayDisruptionAcceptedMessage(
            String displayDisruptionAcceptedMessage) {
        this.displayDisruptionAcceptedMessage = displayDisruptionAcceptedMessage;
    }

    public void setDisplayDisruptionAcceptedPaxName(String displayDisruptionAcceptedPaxName) {
        this.displayDisruptionAcceptedPaxName = displayDisruptionAcceptedPaxName;
    }

    public void setDisplayDisruptionFlightNumbers(String displayDisruptionFlightNumbers) {
        this.displayDisruptionFlightNumbers = displayDisruptionFlightNumbers;
    }

    public void setProtectAccepted(boolean isProtectAccepted) {
        this.isProtectAccepted = isProtectAccepted;
    }
}
