/*
 * Wraps a list of ErrorModel entries together with a handling-type code, so UI code can choose how
 * to show an error. The getFirst helpers read only the first entry. Each falls back to an empty
 * string or a fresh OlssError when the list is empty. An ErrorModel can be built from an
 * OlssError, copying its popup texts, and converts back through getOlssError. Its button titles
 * fall back to localized defaults when blank.
 */
package com.jallenex.mobile.olss.bookingService.dataModel;

import android.text.TextUtils;

import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.OlssError;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.Popup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import localization.LocalizedStrings;

/**
 * Purpose: Expose a RetrofitError response data model to UI easily use.
 */

public class RetrofitErrorModel implements Serializable {
    private static final long serialVersionUID = 1895278441178638445L;

    /**
     * Handling codes: inline message, full-screen error page, popup or bypass; setType accepts any
     * string, not only these four.
     */
    public static final String HANDLE_ACTION_INLINE_MESSAGE = "I";
    public static final String HANDLE_ACTION_FULL_SCREEN_ERROR_PAGE = "F";
    public static final String HANDLE_ACTION_POP_UP = "P";
    public static final String HANDLE_ACTION_BY_PASS = "B";

    /**
     * Starts as the popup code, so a model whose type is never set is handled as a popup.
     */
    private String type = HANDLE_ACTION_POP_UP;
    private List<ErrorModel> errors;

    public List<ErrorModel> getErrors() {
        return errors;
    }

    /**
     * @return empty string if no error found.
     */
    public String getFirstErrorCode() {
        // Calls isEmpty directly, so errors must be non-null; the list constructor stores whatever
        // it is given, null included.
        if (!errors.isEmpty()) {
            return errors.get(0).getCode();
        }

        return "";
    }

    /**
     * @return empty string if no error found.
     */
    public String getFirstErrorMessage() {
        if (!errors.isEmpty()) {
            return errors.get(0).getMessage();
        }

        return "";
    }

    /**
     * @return new OlssError object if no error found.
     */
    public OlssError getFirstOlssError() {
        // With a non-empty list, this builds a new OlssError from the first entry's fields instead
        // of returning a stored object.
        if (!errors.isEmpty()) {
            return errors.get(0).getOlssError();
        }
        return new OlssError();
    }

    public String getType() {
        return type;
    }

    public void setErrors(List<ErrorModel> errors) {
        this.errors = errors;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static class ErrorModel implements Serializable {

        private static final long serialVersionUID = 4092283785964682829L;

        private String title;
        private String positiveTitle;
        private String negativeTitle;
        private String code;
        private String message;
        private String type;
        private Popup popup;

        /**
         * Calls olssError.getPopup() for the three titles and the popup itself, so both the
         * OlssError and its popup must be non-null.
         */
        public ErrorModel(OlssError olssError) {
            this.title = olssError.getPopup().getTitle();
            this.positiveTitle = olssError.getPopup().getPositiveTitle();
            this.negativeTitle = olssError.getPopup().getNegativeTitle();
            this.popup = olssError.getPopup();
            this.code = olssError.getCode();
            this.message = olssError.getMessage();
            this.type = olssError.getType();
        }

        public ErrorModel() {
        }

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public String getNegativeTitle() {
            // TextUtils.isEmpty treats null and "" alike, so either one falls back to the
            // localized text for the general.common.cancel key.
            if (TextUtils.isEmpty(negativeTitle)) {
                return LocalizedStrings.getLocalizedString("general.common.cancel");
            } else {
                return negativeTitle;
            }
        }

        public OlssError getOlssError() {
            // Builds a new OlssError on every call from code, message, popup and type only; the
            // separately stored title and button texts are not passed on.
            return new OlssError(code, message, popup, type);
        }

        public Popup getPopup() {
            return popup;
        }

        public String getPositiveTitle() {
            // Same fallback as the negative title, but using the common.ok key when positiveTitle
            // is null or "".
            if (TextUtils.isEmpty(positiveTitle)) {
                return LocalizedStrings.getLocalizedString("common.ok");
            } else {
                return positiveTitle;
            }
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setNegativeTitle(String negativeTitle) {
            this.negativeTitle = negativeTitle;
        }

        public void setPopup(Popup popup) {
            this.popup = popup;
        }

        public void setPositiveTitle(String positiveTitle) {
            this.positiveTitle = positiveTitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Seeds the list with one blank ErrorModel, so getFirstErrorCode and getFirstErrorMessage
     * return that entry's null fields, not the "" fallback.
     */
    public RetrofitErrorModel() {
        this.errors = new ArrayList<>();
        this.errors.add(new ErrorModel());
    }

    /**
     * Stores the given list itself without copying, so later changes by the caller show up in this
     * model.
     */
    public RetrofitErrorModel(List<ErrorModel> errors) {
        this.errors = errors;
    }

}
