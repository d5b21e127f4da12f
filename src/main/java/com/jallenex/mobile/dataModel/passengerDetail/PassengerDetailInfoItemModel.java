/*
 * Binding model for one row of a passenger detail form, holding a primary and a second value with
 * their titles and hints, a date of birth split into day, month and year strings, and a
 * nationality with its background drawable. Public observable fields drive what the bound layout
 * shows and notify it on set(); the private fields are plain state read and written through
 * getters and setters with no change notice. Item type, icon, validity, mandatory status, row
 * position and passenger index tie the row back to its list and passenger.
 */
package com.jallenex.mobile.dataModel.passengerDetail;

import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import java.io.Serializable;

import model.ErrorBarModel;

public class PassengerDetailInfoItemModel implements Serializable {
    public final ObservableField<String> label = new ObservableField<>();
    public final ObservableField<String> secondLabel = new ObservableField<>();
    public final ObservableField<String> nationality = new ObservableField<>();
    public final ObservableField<Drawable> nationalityBG = new ObservableField<>();
    /**
     * Created with no initial value, so get() returns null until set; code that unboxes it must
     * set it first.
     */
    public final ObservableField<Boolean> isNationalityShow = new ObservableField<>();
    /**
     * value and secondValue start as empty strings rather than null, unlike the titles and hints
     * below.
     */
    private String value = "";
    private String secondValue = "";
    private String title;
    /**
     * Date of birth parts are kept as separate strings with no parsing or range check here; all
     * three are null until set.
     */
    private String dayOfDob;
    private String monthOfDob;
    private String yearOfDob;
    private String secondTitle;
    private String hint;
    private String secondHint;
    /**
     * itemType and icon are plain ints with no validation here; both are 0 when unset.
     */
    private int itemType;
    private int icon;
    private boolean isValid;
    private boolean isMandatoryField;
    /**
     * itemPosition and passengerIndex default to 0 until their setters run.
     */
    private int itemPosition;
    private int passengerIndex;
    private boolean isEditText;
    private ErrorBarModel errorBarModel;
    /**
     * The two title flags start false, while the divider flag starts true.
     */
    public final ObservableBoolean isTitleShow = new ObservableBoolean();
    public final ObservableBoolean isSecondTitleShow = new ObservableBoolean();
    public final ObservableBoolean isDividerShow = new ObservableBoolean(true);
    private boolean isIconShow;
    /**
     * Public but not final, so the whole ObservableField can be replaced, unlike the final
     * observables above; it starts as true.
     */
    public ObservableField<Boolean> isMaskingPassengerSelectorValue = new ObservableField<>(true);
    /**
     * Plain boolean stored beside isDividerShow and also defaulting to true; nothing here links
     * the two, so they only agree if callers set both.
     */
    private boolean originDividerShow = true;

    public boolean isOriginDividerShow() {
        return originDividerShow;
    }

    public void setOriginDividerShow(boolean originDividerShow) {
        this.originDividerShow = originDividerShow;
    }

    public String getDayOfDob() {
        return dayOfDob;
    }

    public void setDayOfDob(String dayOfDob) {
        this.dayOfDob = dayOfDob;
    }

    public String getMonthOfDob() {
        return monthOfDob;
    }

    public void setMonthOfDob(String monthOfDob) {
        this.monthOfDob = monthOfDob;
    }

    public String getYearOfDob() {
        return yearOfDob;
    }

    public void setYearOfDob(String yearOfDob) {
        this.yearOfDob = yearOfDob;
    }

    public int getIcon() {
        return icon;
    }

    public ErrorBarModel getErrorBarModel() {
        return errorBarModel;
    }

    public String getHint() {
        return hint;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    public int getItemType() {
        return itemType;
    }

    public int getPassengerIndex() {
        return passengerIndex;
    }

    public String getSecondHint() {
        return secondHint;
    }

    public String getSecondTitle() {
        return secondTitle;
    }

    public String getValue() {
        return value;
    }

    public String getSecondValue() {
        return secondValue;
    }

    public String getTitle() {
        return title;
    }

    public boolean isEditText() {
        return isEditText;
    }

    public boolean isIconShow() {
        return isIconShow;
    }

    public boolean isMandatoryField() {
        return isMandatoryField;
    }

    public boolean isValid() {
        return isValid;
    }

    public void setEditText(boolean editText) {
        isEditText = editText;
    }

    public void setErrorBarModel(ErrorBarModel errorBarModel) {
        this.errorBarModel = errorBarModel;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setIconShow(boolean iconShow) {
        isIconShow = iconShow;
    }

    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setMandatoryField(boolean mandatoryField) {
        isMandatoryField = mandatoryField;
    }

    public void setPassengerIndex(int passengerIndex) {
        this.passengerIndex = passengerIndex;
    }

    public void setSecondHint(String secondHint) {
        this.secondHint = secondHint;
    }

    public void setSecondTitle(String secondTitle) {
        this.secondTitle = secondTitle;
    }

    public void setSecondValue(String secondValue) {
        this.secondValue = secondValue;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValid(boolean valid) {
        isValid = valid;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
