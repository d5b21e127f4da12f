/*
 * Groups what is known about a connecting carrier: its code, full name, a baggage notice, a deep
 * link string, the redirection targets and a passenger selection object. Each of these is null
 * until its setter runs.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject;

import java.io.Serializable;

public class CarrierConnectInfo implements Serializable {
    private static final long serialVersionUID = -2327109897751736328L;
    private String baggageSecNotice;
    private String carrierCode;
    private String carrierFullName;
    /**
     * Stored as an opaque string; nothing here parses or checks it.
     */
    private String deepLink;
    /**
     * Setters keep the caller's nested objects by reference, so later changes to them show through
     * this holder. Java serialization succeeds only if these nested objects are themselves
     * Serializable; otherwise writing throws NotSerializableException.
     */
    private CarrierConnectInfoRedirection redirection;
    private SelectPaxInfo selectPax;

    public String getBaggageSecNotice() {
        return this.baggageSecNotice;
    }

    public String getCarrierCode() {
        return this.carrierCode;
    }

    public String getCarrierFullName() {
        return this.carrierFullName;
    }

    public String getDeepLink() {
        return this.deepLink;
    }

    public CarrierConnectInfoRedirection getRedirection() {
        return this.redirection;
    }

    public SelectPaxInfo getSelectPax() {
        return this.selectPax;
    }

    public void setBaggageSecNotice(String baggageSecNotice) {
        this.baggageSecNotice = baggageSecNotice;
    }

    public void setCarrierCode(String carrierCode) {
        this.carrierCode = carrierCode;
    }

    public void setCarrierFullName(String carrierFullName) {
        this.carrierFullName = carrierFullName;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public void setRedirection(CarrierConnectInfoRedirection carrierConnectInfoRedirection) {
        this.redirection = carrierConnectInfoRedirection;
    }

    public void setSelectPax(SelectPaxInfo selectPaxInfo) {
        this.selectPax = selectPaxInfo;
    }
}
