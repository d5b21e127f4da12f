package com.belritra.datacapture.core.internal.module.common.date;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

/**
 * A calendar date as the native capture core reports it. A day or month of 0 means that part is
 * not known (see DateMapper.toPartialDate).
 */
@DjinniGenerated()
public final class NativeDate {
    final int day;

    final int month;

    final int year;

    public NativeDate(int day, int month, int year) {
        this.day = day;
        this.month = month;
        this.year = year;
    }

    public static NativeDate create(int day, int month, int year) {
        return new NativeDate(day, month, year);
    }

    public int day() {
        return this.day;
    }

    public int month() {
        return this.month;
    }

    public int year() {
        return this.year;
    }

    @Override
    public String toString() {
        return "NativeDate{day=" + day + ",month=" + month + ",year=" + year + "}";
    }
}
