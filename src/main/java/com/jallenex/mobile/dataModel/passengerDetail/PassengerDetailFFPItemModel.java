/*
 * Per-passenger FFP entry row in a passenger detail form, mixing data-binding observables the
 * layout watches with plain fields set by the owning code. label, membershipNumber, isExpand and
 * isMembershipTitleShow notify bound views when set() is called, while value, the titles, the
 * hint, validity, positions and the error bar model are read only through getters and send no
 * change notice.
 */
package com.jallenex.mobile.dataModel.passengerDetail;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import java.io.Serializable;

import model.ErrorBarModel;

public class PassengerDetailFFPItemModel implements Serializable {
    public final ObservableField<String> label = new ObservableField<>();
    /**
     * Starts as an empty string, not null, so it can be read before setValue.
     */
    private String value = "";
    private String ffpTitle;
    /**
     * Initialized to "" so a bound field starts blank rather than null; unlike value, changes here
     * notify observers.
     */
    public final ObservableField<String> membershipNumber = new ObservableField<>("");
    private String membershipTitle;
    private String membershipHint;
    private String addFfpTitle;
    /**
     * Both flags start false: the row is collapsed and the membership title hidden.
     */
    public final ObservableBoolean isExpand = new ObservableBoolean(false);
    public final ObservableBoolean isMembershipTitleShow = new ObservableBoolean(false);
    /**
     * Defaults to false until setValid is called.
     */
    private boolean isValid;
    /**
     * itemPosition and passengerIndex are plain ints defaulting to 0, so an unset row reads as the
     * first item of the first passenger.
     */
    private int itemPosition;
    private int passengerIndex;
    private ErrorBarModel errorBarModel;

    public String getAddFfpTitle() {
        return addFfpTitle;
    }

    public ErrorBarModel getErrorBarModel() {
        return errorBarModel;
    }

    public String getFfpTitle() {
        return ffpTitle;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    public String getMembershipHint() {
        return membershipHint;
    }

    public String getMembershipTitle() {
        return membershipTitle;
    }

    public int getPassengerIndex() {
        return passengerIndex;
    }

    public String getValue() {
        return value;
    }

    public boolean isValid() {
        return isValid;
    }

    public void setAddFfpTitle(String addFfpTitle) {
        this.addFfpTitle = addFfpTitle;
    }

    public void setErrorBarModel(ErrorBarModel errorBarModel) {
        this.errorBarModel = errorBarModel;
    }

    public void setFfpTitle(String ffpTitle) {
        this.ffpTitle = ffpTitle;
    }

    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    public void setMembershipHint(String membershipHint) {
        this.membershipHint = membershipHint;
    }

    public void setMembershipTitle(String membershipTitle) {
        this.membershipTitle = membershipTitle;
    }

    public void setPassengerIndex(int passengerIndex) {
        this.passengerIndex = passengerIndex;
    }

    public void setValid(boolean valid) {
        isValid = valid;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
