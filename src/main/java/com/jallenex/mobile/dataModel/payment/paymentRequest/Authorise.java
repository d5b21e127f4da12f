/*
 * Builds an "authorise" payment input from an encrypted card value, a recurring reference, an
 * account id and a user agent, and tags the inherited inputType in its only constructor.
 */
package com.jallenex.mobile.dataModel.payment.paymentRequest;

public class Authorise extends PaymentInput {

    private String encryptedCard;

    private String recurringRef;

    private String accountId;

    private String userAgent;

    /**
     * The implicit PaymentInput() call runs first; the type and flag are then set through the
     * inherited setters.
     */
    public Authorise(String encryptedCard, String recurringRef,String accountId, String userAgent,boolean storeAccountDetail) {
        this.encryptedCard = encryptedCard;
        this.recurringRef = recurringRef;
        this.accountId = accountId;
        this.userAgent = userAgent;
        this.setInputType("authorise");
        this.setStoreAccountDetail(storeAccountDetail);
    }

    public String getAccountId() {
        return accountId;
    }

    public String getEncryptedCard() {
        return encryptedCard;
    }

    public String getRecurringRef() {
        return recurringRef;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setEncryptedCard(String encryptedCard) {
        this.encryptedCard = encryptedCard;
    }

    public void setRecurringRef(String recurringRef) {
        this.recurringRef = recurringRef;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }
}
