/*
 * Serializable container for three SpecialRequestDoc slots, ctn, ktn and redress, each independent
 * of the others and null until its setter is called.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject;

import java.io.Serializable;

public class SpecialRequestDocGroup implements Serializable {

    private static final long serialVersionUID = -7376978315363082105L;

    /**
     * Getters return the held object itself, so changes made through it alter this group's slot
     * directly.
     */
    public SpecialRequestDoc getCtnSolleBex() {
        return ctnSolleBex;
    }

    public void setCtnSolleBex(SpecialRequestDoc ctnSolleBex) {
        this.ctnSolleBex = ctnSolleBex;
    }

    public SpecialRequestDoc getKtnSolleBex() {
        return ktnSolleBex;
    }

    public void setKtnSolleBex(SpecialRequestDoc ktnSolleBex) {
        this.ktnSolleBex = ktnSolleBex;
    }

    public SpecialRequestDoc getRedressSolleBex() {
        return redressSolleBex;
    }

    public void setRedressSolleBex(SpecialRequestDoc redressSolleBex) {
        this.redressSolleBex = redressSolleBex;
    }

    /**
     * All three slots share the SpecialRequestDoc type, so each carries its own number, masking,
     * qualifier and unlocked values.
     */
    private SpecialRequestDoc ctnSolleBex;
    private SpecialRequestDoc ktnSolleBex;
    private SpecialRequestDoc redressSolleBex;

}
