/*
 * Holds the identifiers that tie one infant to a passenger record, as a Serializable bean whose
 * setters store values with no checks.
 */
package com.jallenex.mobile.olss;

import java.io.Serializable;

public class InfantPassengerInfo implements Serializable {
    /**
     * The fixed serialVersionUID lets serialized forms stay readable across builds of this class
     * while the fields stay compatible.
     */
    private static final long serialVersionUID = -3055876399631394016L;
    private String infantId;
    private String passengerIndex;
    /**
     * sortIndex has a setter but no getter here and stays 0 until setSortIndex is called; the
     * String fields stay null until set.
     */
    private int sortIndex;
    private String uniqueCustomerId;

    public String getInfantId() {
        return this.infantId;
    }

    public String getPassengerIndex() {
        return this.passengerIndex;
    }

    public String getUniqueCustomerId() {
        return this.uniqueCustomerId;
    }

    public void setInfantId(String infantId) {
        this.infantId = infantId;
    }

    public void setPassengerIndex(String passengerIndex) {
        this.passengerIndex = passengerIndex;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public void setUniqueCustomerId(String uniqueCustomerId) {
        this.uniqueCustomerId = uniqueCustomerId;
    }
}
