/*
 * Holds an error returned by an API call as a handling-type code plus a list of error entries.
 * Each entry's display getters fall back to localized default strings from StringResources when
 * the stored value is empty, so callers can show a dialog without null checks.
 */
package com.jallenex.mobile.dataModel.api;

import android.text.TextUtils;

import com.jallenex.mobile.common.StringResources;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RetrofitErrorModel implements Serializable {
    /**
     * Defaults to the pop-up code until setType is called, and setType accepts any string, not
     * only the three codes below.
     */
    private String type = HANDLE_ACTION_POP_UP;

    private List<ErrorModel> errors = new ArrayList<>();

    public static final String HANDLE_ACTION_POP_UP = "P";
    public static final String HANDLE_ACTION_INLINE_MESSAGE = "I";
    public static final String HANDLE_ACTION_FULL_SCREEN_ERROR_PAGE = "F";

    /**
     * Seeds one blank entry, so a newly built instance has errors.get(0) available and every
     * getter on it returns the localized defaults.
     */
    public RetrofitErrorModel() {
        ErrorModel model = new ErrorModel();
        errors.add(model);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<ErrorModel> getErrors() {
        return errors;
    }

    public void setErrors(List<ErrorModel> errors) {
        this.errors = errors;
    }

    public static class ErrorModel {
        private String code;

        private String title;

        private String message;

        private String positiveTitle;

        private String negativeTitle;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getTitle() {
            // Only the getter applies the fallback and the field keeps the raw value. For example,
            // after setTitle("") this returns the generic title string, while a non-empty title is
            // returned unchanged.
            return TextUtils.isEmpty(title) ? StringResources.getString("olci.common.genericOlciErrorTitle") : title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMessage() {
            return TextUtils.isEmpty(message) ? StringResources.getString("olci.common.serverSideErrors.genericOlciErrorMsg") : message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getPositiveTitle() {
            return TextUtils.isEmpty(positiveTitle) ? StringResources.getString("common.ok") : positiveTitle;
        }

        public void setPositiveTitle(String positiveTitle) {
            this.positiveTitle = positiveTitle;
        }

        public String getNegativeTitle() {
            return TextUtils.isEmpty(negativeTitle) ? StringResources.getString("general.common.cancel") : negativeTitle;
        }

        public void setNegativeTitle(String negativeTitle) {
            this.negativeTitle = negativeTitle;
        }
    }


}
