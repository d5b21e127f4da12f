/*
 * Describes one stored payment account from JSON, with card details and expiry kept as strings,
 * plus three flags the client sets itself. StoredAccounts holds these in its usable and unusable
 * lists. Every field has a getter and a setter, and no method checks or converts values.
 */
package com.jallenex.mobile.dataModel.payment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UsableAccount implements Serializable {

    @SerializedName("accountId")
    private String accountId;

    @SerializedName("accountOwner")
    private String accountOwner;

    /**
     * cardBin and cardSuffix are separate strings; nothing here joins them or checks their length.
     */
    @SerializedName("cardBin")
    private String cardBin;

    @SerializedName("cardSuffix")
    private String cardSuffix;

    @SerializedName("cardType")
    private String cardType;

    /**
     * Expiry month and year are strings, so comparing or sorting by date needs parsing first; "9"
     * and "09" are different strings.
     */
    @SerializedName("expiryMonth")
    private String expiryMonth;

    @SerializedName("expiryYear")
    private String expiryYear;

    @SerializedName("paymentMethod")
    private String paymentMethod;

    @SerializedName("paymentOptionGroup")
    private String paymentOptionGroup;

    /**
     * Boxed, so a missing "isExpired" key gives null. isExpired() then returns null, and using
     * that result directly as a condition throws NullPointerException on unboxing.
     */
    @SerializedName("isExpired")
    private Boolean isExpired;

    private boolean isAvailable;

    private boolean isCheck = false;

    private boolean isReachUnAvailableCard = false;

    public String getAccountId() {
        return accountId;
    }

    public String getAccountOwner() {
        return accountOwner;
    }

    public String getCardBin() {
        return cardBin;
    }

    public String getCardSuffix() {
        return cardSuffix;
    }

    public String getCardType() {
        return cardType;
    }

    public String getExpiryMonth() {
        return expiryMonth;
    }

    public String getExpiryYear() {
        return expiryYear;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getPaymentOptionGroup() {
        return paymentOptionGroup;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public Boolean isExpired() {
        return isExpired;
    }

    public boolean isReachUnAvailableCard() {
        return isReachUnAvailableCard;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAccountOwner(String accountOwner) {
        this.accountOwner = accountOwner;
    }

    public void setAvailable(boolean available) {
        this.isAvailable = available;
    }

    public void setCardBin(String cardBin) {
        this.cardBin = cardBin;
    }

    public void setCardSuffix(String cardSuffix) {
        this.cardSuffix = cardSuffix;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setExpired(Boolean expired) {
        isExpired = expired;
    }

    public void setExpiryMonth(String expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    public void setExpiryYear(String expiryYear) {
        this.expiryYear = expiryYear;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPaymentOptionGroup(String paymentOptionGroup) {
        this.paymentOptionGroup = paymentOptionGroup;
    }

    public void setReachUnAvailableCard(boolean reachUnAvailableCard) {
        isReachUnAvailableCard = reachUnAvailableCard;
    }
}
