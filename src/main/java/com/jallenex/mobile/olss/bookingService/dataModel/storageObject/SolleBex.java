package com.jallenex.mobile.olss.bookingService.dataModel.storageObject;

import java.io.Serializable;

/**
 * Serializable set of up to three MainSolleBex slots, hkid, pri and sec, plus an unlocked flag.
 * Each slot may be null on its own.
 */
public class SolleBex implements Serializable {

    private static final long serialVersionUID = 5538501372014495704L;

    private MainSolleBex hkidSolleBex;
    private MainSolleBex priSolleBex;
    private MainSolleBex secSolleBex;
    /**
     * Boxed, so null is possible and differs from false. Guard it before unboxing.
     */
    private Boolean unlocked;

    public MainSolleBex getHkidSolleBex() {
        return hkidSolleBex;
    }

    public void setHkidSolleBex(MainSolleBex hkidSolleBex) {
        this.hkidSolleBex = hkidSolleBex;
    }

    public MainSolleBex getPriSolleBex() {
        return priSolleBex;
    }

    public void setPriSolleBex(MainSolleBex priSolleBex) {
        this.priSolleBex = priSolleBex;
    }

    public MainSolleBex getSecSolleBex() {
        return secSolleBex;
    }

    public void setSecSolleBex(MainSolleBex secSolleBex) {
        this.secSolleBex = secSolleBex;
    }

    public Boolean getUnlocked() {
        return unlocked;
    }

    public void setUnlocked(Boolean unlocked) {
        this.unlocked = unlocked;
    }

}
