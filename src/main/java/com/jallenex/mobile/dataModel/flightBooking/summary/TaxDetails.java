/*
 * Holds one tax or surcharge line: a code, a description, an amount and its currency, each a
 * String from the JSON key in @SerializedName. Passenger keeps a list of these.
 */
package com.jallenex.mobile.dataModel.flightBooking.summary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TaxDetails implements Serializable {

    private static final long serialVersionUID = 1227308653660442703L;

    @SerializedName("lblChargesCode")
    @Expose
    private String lblChargesCode;
    @SerializedName("lblChargesDetail")
    @Expose
    private String lblChargesDetail;
    /**
     * Amount and currency are separate strings, so 12.50 has meaning only together with
     * rtxtChargesCurrency. Summing lines means parsing each amount and matching currencies.
     */
    @SerializedName("rtxtChargesAmount")
    @Expose
    private String rtxtChargesAmount;
    @SerializedName("rtxtChargesCurrency")
    @Expose
    private String rtxtChargesCurrency;

    public String getLblChargesCode() {
        return lblChargesCode;
    }

    public String getLblChargesDetail() {
        return lblChargesDetail;
    }

    public String getRtxtChargesAmount() {
        return rtxtChargesAmount;
    }

    public String getRtxtChargesCurrency() {
        return rtxtChargesCurrency;
    }

    public void setLblChargesCode(String lblChargesCode) {
        this.lblChargesCode = lblChargesCode;
    }

    public void setLblChargesDetail(String lblChargesDetail) {
        this.lblChargesDetail = lblChargesDetail;
    }

    public void setRtxtChargesAmount(String rtxtChargesAmount) {
        this.rtxtChargesAmount = rtxtChargesAmount;
    }

    public void setRtxtChargesCurrency(String rtxtChargesCurrency) {
        this.rtxtChargesCurrency = rtxtChargesCurrency;
    }
}
