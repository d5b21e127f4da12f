package com.jallenex.mobile.olss.mmbAncillaryService.dataModel;

import android.text.TextUtils;

import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.OlssError;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.Popup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import localization.LocalizedStrings;

public class RetrofitErrorModel implements Serializable {

  public static final String HANDLE_ACTION_BY_PASS = "B";
  public static final String HANDLE_ACTION_POP_UP = "P";
  public static final String HANDLE_ACTION_INLINE_MESSAGE = "I";
  public static final String HANDLE_ACTION_FULL_SCREEN_ERROR_PAGE = "F";
  private static final long serialVersionUID = 1997780867514062380L;
  private List<ErrorModel> errors;
  /**
   * Both constructors leave this at HANDLE_ACTION_POP_UP; only setType changes it.
   */
  private String type = HANDLE_ACTION_POP_UP;

  /**
   * Seeds one blank entry, so the list is never empty: getFirstErrorCode returns null here, not an
   * empty string.
   */
  public RetrofitErrorModel() {
    errors = new ArrayList<>();
    ErrorModel errorModel = new ErrorModel();
    errors.add(errorModel);
  }

  /**
   * Keeps the caller's list reference; a null list makes every getFirst method throw on isEmpty.
   */
  public RetrofitErrorModel(List<ErrorModel> errors) {
    this.errors = errors;
  }

  public static class ErrorModel implements Serializable {
    private static final long serialVersionUID = 7730302318488202014L;
    private String title;
    private String code;
    /**
     * Per-entry type from the OlssError, separate from the outer handling type.
     */
    private String type;
    private String positiveTitle;
    private String negativeTitle;
    private String message;
    private Popup popup;

    public ErrorModel() {}

    /**
     * Requires olssError and its popup to be non-null; the popup is read several times and also
     * kept whole.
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

    public String getCode() {
      return code;
    }

    public String getMessage() {
      return message;
    }

    /**
     * Falls back to the localized cancel text when the title is null or empty.
     */
    public String getNegativeTitle() {
      if (TextUtils.isEmpty(negativeTitle)) {
        return LocalizedStrings.getLocalizedString("general.common.cancel");
      }
      return negativeTitle;
    }

    /**
     * Builds a new OlssError on each call from code, message, popup and type only. Titles changed
     * through the setters are not passed on, apart from whatever the popup object itself holds.
     */
    public OlssError getOlssError() {
      return new OlssError(code, message, popup, type);
    }

    public Popup getPopup() {
      return popup;
    }

    /**
     * Falls back to the localized OK text when the title is null or empty.
     */
    public String getPositiveTitle() {
      if (TextUtils.isEmpty(positiveTitle)) {
        return LocalizedStrings.getLocalizedString("common.ok");
      }
      return positiveTitle;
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

  public List<ErrorModel> getErrors() {
    return errors;
  }

  /**
   * Returns an empty string only for an empty list; a blank first entry still gives null.
   */
  public String getFirstErrorCode() {
    if (!errors.isEmpty()) {
      return errors.get(0).getCode();
    }
    return "";
  }

  public String getFirstErrorMessage() {
    if (!errors.isEmpty()) {
      return errors.get(0).getMessage();
    }
    return "";
  }

  /**
   * An empty list yields a freshly built default OlssError instead of null.
   */
  public OlssError getFirstOlssError() {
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
}
