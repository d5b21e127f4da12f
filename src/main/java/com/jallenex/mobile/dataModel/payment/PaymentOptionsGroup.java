/*
 * Models a named group of payment options from the payment-options JSON: selection, enabled and
 * save flags, terms and conditions, and a reason string for when saving is not possible.
 * PaymentOptionsResponse carries a list of these groups. The getters hand out the live lists
 * rather than copies, so a caller that edits them edits the group. copy() is how a caller gets
 * lists of its own.
 */
package com.jallenex.mobile.dataModel.payment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PaymentOptionsGroup implements Serializable {
    @SerializedName("name")
    private String name;

    @SerializedName("isSelected")
    private boolean isSelected;

    @SerializedName("enabled")
    private boolean enabled;

    @SerializedName("canSave")
    private boolean canSave;

    /**
     * The initializer only covers a missing key. Gson assigns null when the JSON holds an explicit
     * null, and setPaymentOptions also accepts null.
     */
    @SerializedName("paymentOptions")
    private List<PaymentOption> paymentOptions = new ArrayList<>();

    @SerializedName("unableToSaveReason")
    private String unableToSaveReason;

    @SerializedName("termsAndConditions")
    private List<Map<String, String>> termsAndConditions = new ArrayList<>();

    /**
     * Builds a shallow copy with new lists that hold the same elements. For a group with 3
     * options, removing one from the copy's list leaves the original with 3. Setting enabled on
     * one of those options changes it in both, because both lists hold the same PaymentOption
     * objects. Throws NullPointerException if either list is null, since the ArrayList copy
     * constructor rejects null.
     */
    public PaymentOptionsGroup copy(){
        PaymentOptionsGroup paymentOptionsGroup = new PaymentOptionsGroup();
        paymentOptionsGroup.setPaymentOptions(new ArrayList<PaymentOption>(this.paymentOptions));
        paymentOptionsGroup.setCanSave(canSave);
        paymentOptionsGroup.setEnabled(enabled);
        paymentOptionsGroup.setName(name);
        paymentOptionsGroup.setSelected(isSelected);
        paymentOptionsGroup.setTermsAndConditions(new ArrayList<Map<String, String>>(this.termsAndConditions));
        return paymentOptionsGroup;
    }

    public boolean getCanSave() {
        return canSave;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public String getName() {
        return name;
    }

    public List<PaymentOption> getPaymentOptions() {
        return paymentOptions;
    }

    public List<Map<String, String>> getTermsAndConditions() {
        return termsAndConditions;
    }

    public String getUnableToSaveReason() {
        return unableToSaveReason;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCanSave(boolean canSave) {
        this.canSave = canSave;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaymentOptions(List<PaymentOption> paymentOptions) {
        this.paymentOptions = paymentOptions;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTermsAndConditions(List<Map<String, String>> termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }

    public void setUnableToSaveReason(String unableToSaveReason) {
        this.unableToSaveReason = unableToSaveReason;
    }

    @Override
    public String toString() {
        return "PaymentOptionsGroup{" +
                "name='" + name + '\'' +
                ", isSelected=" + isSelected +
                ", enabled=" + enabled +
                ", canSave=" + canSave +
                ", paymentOptions=" + paymentOptions +
                ", termsAndConditions=" + termsAndConditions +
                '}';
    }
}
