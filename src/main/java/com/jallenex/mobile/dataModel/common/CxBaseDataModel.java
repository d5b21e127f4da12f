/*
 * Base for the response models here, carrying an error list and a booking status.
 * isFirstErrorEmpty guards getFirstErrorCode and getFirstErrorMessage against reading a missing
 * first entry, while isErrorsEmpty looks across the whole list.
 */
package com.jallenex.mobile.dataModel.common;

import app.booking.model.ErrorModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

public class CxBaseDataModel implements Serializable {
    private ArrayList<ErrorModel> errors;
    private String bookingStatus ;

    public ArrayList<ErrorModel> getErrors() {
        return errors;
    }

    public boolean isFirstErrorEmpty() {
        // True for a null list, an empty list, or a list whose first slot is null, even when later
        // entries hold errors.
        if(errors == null || errors.size() < 1 || errors.get(0) == null){
            return true;
        } else {
            return false;
        }
    }

    public boolean isErrorsEmpty() {
        if (errors == null || errors.size() < 1) return true;
        else
            if (errors.size() > 0) {
                // empty when every entry is null
                boolean isEmpty = true;
                // For example, [null, error] counts as not empty here, although isFirstErrorEmpty
                // reports it as empty.
                for (ErrorModel error : errors) {
                    if (error != null) {
                        isEmpty = false;
                    }
                }
                return isEmpty;
            } else {
                return false;
            }
    }

    public String getFirstErrorCode() {
        if (!isFirstErrorEmpty()) {
            return errors.get(0).getCode();
        }
        // Returns an empty string, not null, when there is no usable first error.
        return "";
    }

    public Map<String, String> getFirstErrorMessage() {
        if (!isFirstErrorEmpty()) {
            return errors.get(0).getMessage();
        }
        // Returns null here, unlike getFirstErrorCode, so callers must null-check the map.
        return null;
    }

    public void setErrors(ArrayList<ErrorModel> errors) {
        this.errors = errors;
    }

    public String getBookingStatus() {
        return bookingStatus;
    }

    public void setBookingStatus(String bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

}
