/*
 * Serializable record of one document number with a masked flag, an integer qualifier id and an
 * unlocked flag, each accessed directly without checks.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject;

import java.io.Serializable;

public class SpecialRequestDoc implements Serializable {

    private static final long serialVersionUID = 287609913001386494L;

    private String number;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * numberMasked and unlocked are Boolean objects, so they hold null until set, and unboxing
     * either into a boolean at that point throws NullPointerException.
     */
    public Boolean getNumberMasked() {
        return numberMasked;
    }

    public void setNumberMasked(Boolean numberMasked) {
        this.numberMasked = numberMasked;
    }

    /**
     * qualifierId is a primitive int and reads as 0 before any set.
     */
    public int getQualifierId() {
        return qualifierId;
    }

    public void setQualifierId(int qualifierId) {
        this.qualifierId = qualifierId;
    }

    public Boolean getUnlocked() {
        return unlocked;
    }

    public void setUnlocked(Boolean unlocked) {
        this.unlocked = unlocked;
    }

    private Boolean numberMasked;
    private int qualifierId;
    private Boolean unlocked;

}
