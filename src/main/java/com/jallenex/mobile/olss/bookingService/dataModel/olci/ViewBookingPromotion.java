/*
 * Holds a title and a message as strings, with a toString that quotes both values. It defines no
 * equals or hashCode, so two instances with the same text are unequal unless they are the same
 * object.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class ViewBookingPromotion implements Serializable {

    private static final long serialVersionUID = -6203091310472972811L;
    private String msg;
    private String title;

    public String getMsg() {
        return msg;
    }

    public String getTitle() {
        return title;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @NonNull
    @Override
    public String toString() {
        return "ViewBookingPromotion{" + "title='" + title + '\'' + ", msg='" + msg + '\'' + '}';
    }
}
