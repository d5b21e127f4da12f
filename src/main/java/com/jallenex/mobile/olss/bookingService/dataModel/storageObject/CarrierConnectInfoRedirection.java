/*
 * Holds three independent redirection items, for acceptance, ineligibility and passenger update,
 * and each may be null on its own. Nothing here chooses between them.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject;

import java.io.Serializable;

public class CarrierConnectInfoRedirection implements Serializable {
    private static final long serialVersionUID = 5553112189392351621L;
    /**
     * Items are stored by reference as passed in, so one item object may be shared by several
     * slots or holders, and a change to it shows everywhere it is held.
     */
    private CarrierConnectInfoRedirectionItem acceptance;
    private CarrierConnectInfoRedirectionItem ineligible;
    private CarrierConnectInfoRedirectionItem updatePax;

    public CarrierConnectInfoRedirectionItem getAcceptance() {
        return this.acceptance;
    }

    public CarrierConnectInfoRedirectionItem getIneligible() {
        return this.ineligible;
    }

    public CarrierConnectInfoRedirectionItem getUpdatePax() {
        return this.updatePax;
    }

    public void setAcceptance(CarrierConnectInfoRedirectionItem carrierConnectInfoRedirectionItem) {
        this.acceptance = carrierConnectInfoRedirectionItem;
    }

    public void setIneligible(CarrierConnectInfoRedirectionItem carrierConnectInfoRedirectionItem) {
        this.ineligible = carrierConnectInfoRedirectionItem;
    }

    public void setUpdatePax(CarrierConnectInfoRedirectionItem carrierConnectInfoRedirectionItem) {
        this.updatePax = carrierConnectInfoRedirectionItem;
    }
}
