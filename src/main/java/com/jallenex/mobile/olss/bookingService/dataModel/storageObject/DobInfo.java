/*
 * Stores a date of birth as separate year, month and day strings plus two masking flags.
 * isDateValid checks that the parts are present and numeric, and getDate joins them as
 * year-month-day. getDate does not call isDateValid, so callers must check first if they need a
 * well-formed string.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.regex.Pattern;

public class DobInfo implements Serializable {

    private static final long serialVersionUID = -7974850910305839275L;

    private String birthDateYear;
    private String birthDateMonth;
    private String birthDateDay;
    private boolean yearMasked;
    private boolean dayMasked;

    public String getBirthDateDay() {
        return birthDateDay;
    }

    public String getBirthDateMonth() {
        return birthDateMonth;
    }

    public String getBirthDateYear() {
        return birthDateYear;
    }

    /**
     * Example: year "1990", month "5" and day "07" give "1990-5-07". No padding is added, and a
     * null part appears as the text "null".
     */
    public String getDate() {
        return (birthDateYear + "-" + birthDateMonth + "-" + birthDateDay);
    }

    /**
     * Returns false if any part is null or empty, then requires each part to be all digits 0-9.
     * Because empty was already rejected, this means at least one digit. Lengths and ranges are
     * not checked, so "1990", "13", "45" passes.
     */
    public boolean isDateValid() {
        if (TextUtils.isEmpty(birthDateYear)) {
            return false;
        }
        if (TextUtils.isEmpty(birthDateMonth)) {
            return false;
        }
        if (TextUtils.isEmpty(birthDateDay)) {
            return false;
        }

        Pattern pattern = Pattern.compile("[0-9]*");
        if (!pattern.matcher(birthDateYear).matches()) {
            return false;
        }
        if (!pattern.matcher(birthDateMonth).matches()) {
            return false;
        }
        if (!pattern.matcher(birthDateDay).matches()) {
            return false;
        }

        return true;
    }

    public boolean isDayMasked() {
        return dayMasked;
    }

    public boolean isYearMasked() {
        return yearMasked;
    }

    /*
     * Setter
     */
    public void setBirthDateDay(String birthDateDay) {
        this.birthDateDay = birthDateDay;
    }

    public void setBirthDateMonth(String birthDateMonth) {
        this.birthDateMonth = birthDateMonth;
    }

    public void setBirthDateYear(String birthDateYear) {
        this.birthDateYear = birthDateYear;
    }

    public void setDayMasked(boolean dayMasked) {
        this.dayMasked = dayMasked;
    }

    public void setYearMasked(boolean yearMasked) {
        this.yearMasked = yearMasked;
    }
}
