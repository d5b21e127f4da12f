/*
 * Holds the fields of a payment result as Strings under capitalised JSON keys. It extends
 * PaymentInput, so a Gson-serialised instance also carries the inherited inputType and
 * storeAccountDetail keys. No constructor is declared, so the implicit one runs PaymentInput() and
 * leaves inputType null and storeAccountDetail false until their setters are called. The class
 * only stores and returns values and checks none of them, Hash included, against the others.
 */
package com.jallenex.mobile.dataModel.payment.paymentRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AlipayPaymentInput extends PaymentInput {

    @Expose
    @SerializedName("CardNo")
    private String cardNo;

    @Expose
    @SerializedName("Hash")
    private String hash;

    @Expose
    @SerializedName("InvCy")
    private String invCy;

    @Expose
    @SerializedName("InvID")
    private String invID;

    /**
     * Values such as InvPaid and InvTotal arrive as text, so a caller comparing or summing them
     * has to parse them and handle null.
     */
    @Expose
    @SerializedName("InvPaid")
    private String invPaid;

    @Expose
    @SerializedName("InvRef")
    private String invRef;

    @Expose
    @SerializedName("InvTest")
    private String invTest;

    @Expose
    @SerializedName("InvTotal")
    private String invTotal;

    @Expose
    @SerializedName("MerchRef")
    private String merchRef;

    @Expose
    @SerializedName("PaymentType")
    private String paymentType;

    @Expose
    @SerializedName("RespCode")
    private String respCode;

    @Expose
    @SerializedName("RespMsg")
    private String respMsg;

    @Expose
    @SerializedName("TransDate")
    private String transDate;

    /**
     * Getters return the stored reference as is, or null for any key absent from the JSON.
     */
    public String getCardNo() {
        return this.cardNo;
    }

    public String getHash() {
        return this.hash;
    }

    public String getInvCy() {
        return this.invCy;
    }

    public String getInvID() {
        return this.invID;
    }

    public String getInvPaid() {
        return this.invPaid;
    }

    public String getInvRef() {
        return this.invRef;
    }

    public String getInvTest() {
        return this.invTest;
    }

    public String getInvTotal() {
        return this.invTotal;
    }

    public String getMerchRef() {
        return this.merchRef;
    }

    public String getPaymentType() {
        return this.paymentType;
    }

    public String getRespCode() {
        return this.respCode;
    }

    public String getRespMsg() {
        return this.respMsg;
    }

    public String getTransDate() {
        return this.transDate;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setInvCy(String invCy) {
        this.invCy = invCy;
    }

    public void setInvID(String invID) {
        this.invID = invID;
    }

    public void setInvPaid(String invPaid) {
        this.invPaid = invPaid;
    }

    public void setInvRef(String invRef) {
        this.invRef = invRef;
    }

    public void setInvTest(String invTest) {
        this.invTest = invTest;
    }

    public void setInvTotal(String invTotal) {
        this.invTotal = invTotal;
    }

    public void setMerchRef(String merchRef) {
        this.merchRef = merchRef;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public void setRespMsg(String respMsg) {
        this.respMsg = respMsg;
    }

    public void setTransDate(String transDate) {
        this.transDate = transDate;
    }
}
