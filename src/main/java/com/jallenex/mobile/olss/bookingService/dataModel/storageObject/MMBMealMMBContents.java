/*
 * Holds the text messages for meal actions: cancel and success messages, closed, interline and
 * rejected warnings, and a technical error description. Every field starts as "", so a fresh
 * instance returns empty strings instead of null. A getter returns null only if its setter was
 * given null.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject;

import java.io.Serializable;

public class MMBMealMMBContents implements Serializable {

    private static final long serialVersionUID = -3558504415350059982L;

    /**
     * These lines declare two fields each, and each field has its own "" initializer. A field
     * added here needs its own initializer to keep the non-null default.
     */
    private String cancelMsg = "", closedWarning = "";
    private String interlineWarning = "", rejectedWarning = "";
    private String successMsg = "";
    private String technicalErrorDescription = "";

    public String getCancelMsg() {
        return cancelMsg;
    }

    public String getClosedWarning() {
        return closedWarning;
    }

    public String getInterlineWarning() {
        return interlineWarning;
    }

    public String getRejectedWarning() {
        return rejectedWarning;
    }

    public String getSuccessMsg() {
        return successMsg;
    }

    public String getTechnicalErrorDescription() {
        return technicalErrorDescription;
    }

    public void setCancelMsg(String cancelMsg) {
        this.cancelMsg = cancelMsg;
    }

    public void setClosedWarning(String closedWarning) {
        this.closedWarning = closedWarning;
    }

    public void setInterlineWarning(String interlineWarning) {
        this.interlineWarning = interlineWarning;
    }

    public void setRejectedWarning(String rejectedWarning) {
        this.rejectedWarning = rejectedWarning;
    }

    public void setSuccessMsg(String successMsg) {
        this.successMsg = successMsg;
    }

    public void setTechnicalErrorDescription(String technicalErrorDescription) {
        this.technicalErrorDescription = technicalErrorDescription;
    }
}
