/*
 * Serializable holder for three string values tied to passenger selection, stored and returned
 * exactly as given with no parsing.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject;

import java.io.Serializable;

public class SelectPaxInfo implements Serializable {

    private static final long serialVersionUID = 5655420979207196727L;

    /**
     * Kept as String rather than boolean, so null, empty and any other text are all possible and
     * callers decide how to interpret each value.
     */
    private String paxToCancelCheckin;
    private String cancelOlciForAllPax;
    private String olciForAllPax;

    public String getCancelOlciForAllPax() {
        return cancelOlciForAllPax;
    }

    public void setCancelOlciForAllPax(String cancelOlciForAllPax) {
        this.cancelOlciForAllPax = cancelOlciForAllPax;
    }

    public String getOlciForAllPax() {
        return olciForAllPax;
    }

    public void setOlciForAllPax(String olciForAllPax) {
        this.olciForAllPax = olciForAllPax;
    }

    public String getPaxToCancelCheckin() {
        return paxToCancelCheckin;
    }

    public void setPaxToCancelCheckin(String paxToCancelCheckin) {
        this.paxToCancelCheckin = paxToCancelCheckin;
    }

}
