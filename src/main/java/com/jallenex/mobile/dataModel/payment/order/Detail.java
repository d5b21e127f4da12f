/*
 * One charge line made of a code, an amount and a detail text, each a Gson-bound string.
 */
package com.jallenex.mobile.dataModel.payment.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Detail implements Serializable {
    @Expose
    @SerializedName("lblChargesCode")
    private String lblChargesCode;
    @Expose
    @SerializedName("rtxtChargesAmount")
    private String rtxtChargesAmount;
    @Expose
    @SerializedName("lblChargesDetail")
    private String lblChargesDetail;

    public String getLblChargesCode() {
        return lblChargesCode;
    }

    public void setLblChargesCode(String lblChargesCode) {
        this.lblChargesCode = lblChargesCode;
    }

    public String getLblChargesDetail() {
        return lblChargesDetail;
    }

    public void setLblChargesDetail(String lblChargesDetail) {
        this.lblChargesDetail = lblChargesDetail;
    }

    public String getRtxtChargesAmount() {
        return rtxtChargesAmount;
    }

    public void setRtxtChargesAmount(String rtxtChargesAmount) {
        this.rtxtChargesAmount = rtxtChargesAmount;
    }
}
