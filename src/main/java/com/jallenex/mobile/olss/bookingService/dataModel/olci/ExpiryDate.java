package com.jallenex.mobile.olss.bookingService.dataModel.olci;

import java.io.Serializable;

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
}
