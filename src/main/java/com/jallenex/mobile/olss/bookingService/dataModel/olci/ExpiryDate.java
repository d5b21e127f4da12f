package com.jallenex.mobile.olss.bookingService.dataModel.olci;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.regex.Pattern;

/**
 * A travel document's expiry date in parts (year, two-digit month and day) and as one date value.
 */
public class ExpiryDate implements Serializable {
    private static final long serialVersionUID = 1L;
    private String year;
    private String month;
    private String day;
    private String date;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /** True when year, month and day are all present and digits only (as DobInfo checks a birth date). */
    public boolean isDateValid() {
        if (TextUtils.isEmpty(year) || TextUtils.isEmpty(month) || TextUtils.isEmpty(day)) {
            return false;
        }
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(year).matches() && pattern.matcher(month).matches()
                && pattern.matcher(day).matches();
    }
}
