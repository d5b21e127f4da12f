/*
 * Holds the state of one recycler row that has a program-name field and a number field, and adds
 * no logic of its own: every method reads or writes exactly one private field. Plain fields carry
 * the row's titles, hints, validity flags, error bar models, list position and the values kept
 * apart from what the UI shows. The public observable fields are what data-bound views watch, and
 * their set() raises change notifications. The plain fields only change what the next getter
 * returns.
 */
package com.jallenex.mobile.dataModel.travelDocument;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import java.io.Serializable;

import model.ErrorBarModel;

public class SolleBexRecyclerFfpModel extends BaseSolleBexModel implements Serializable {
    private String sectionTitle;
    private String programNameTitle;
    private String programNameHint;
    private String numberTitle;
    private String numberHint;
    /**
     * These flags are only stored here. Nothing in this class derives them from the entered
     * values, so callers must keep them in step with the ui and api values.
     */
    private boolean isSectionValid;
    private boolean isProgramNameValid;
    private boolean isNumberValid;

    /**
     * These are kept separate from uiValueProgramName and uiValueNumber, and nothing here copies
     * one into the other, so each side must be set on its own.
     */
    private String apiValueProgramName;
    private String apiValueNumber;
    /**
     * Index of this row in the list, set by whoever builds the rows. Nothing here updates it when
     * rows move.
     */
    private int viewPosition;
    private ErrorBarModel programNameErrorModel;
    private ErrorBarModel numberErrorModel;
    /**
     * Title flags start hidden and the divider starts shown, so a fresh row shows hints and a
     * divider but no titles.
     */
    public final ObservableBoolean isProgramNameTitleShow = new ObservableBoolean(false);
    public final ObservableBoolean isNumberTitleShow = new ObservableBoolean(false);
    public final ObservableBoolean isProgramNameDividerShow = new ObservableBoolean(true);
    public final ObservableBoolean isCheck = new ObservableBoolean(false);
    /**
     * These start holding null, so bound views see no value until set() is called.
     */
    public final ObservableField<String> uiValueProgramName = new ObservableField<>();
    public final ObservableField<String> uiValueNumber = new ObservableField<>();
    /**
     * Unlike the fields above, these four are not final and can be replaced with new instances.
     * The empty flags start true and the error flags start false, so a fresh row counts as empty
     * without showing an error.
     */
    public ObservableField<Boolean> isFfpNameEmpty = new ObservableField<>(true);
    public ObservableField<Boolean> displayFfpNameEmptyError = new ObservableField<>(false);
    public ObservableField<Boolean> isFfpNumberEmpty = new ObservableField<>(true);
    public ObservableField<Boolean> displayFfpNumberEmptyError = new ObservableField<>(false);


    public String getApiValueNumber() {
        return apiValueNumber;
    }

    public String getApiValueProgramName() {
        return apiValueProgramName;
    }

    public ErrorBarModel getNumberErrorModel() {
        return numberErrorModel;
    }

    public String getNumberHint() {
        return numberHint;
    }

    public String getNumberTitle() {
        return numberTitle;
    }

    public ErrorBarModel getProgramNameErrorModel() {
        return programNameErrorModel;
    }

    public String getProgramNameHint() {
        return programNameHint;
    }

    public String getProgramNameTitle() {
        return programNameTitle;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public int getViewPosition() {
        return viewPosition;
    }

    public boolean isNumberValid() {
        return isNumberValid;
    }

    public boolean isProgramNameValid() {
        return isProgramNameValid;
    }

    public boolean isSectionValid() {
        return isSectionValid;
    }

    public void setApiValueNumber(String apiValueNumber) {
        this.apiValueNumber = apiValueNumber;
    }

    public void setApiValueProgramName(String apiValueProgramName) {
        this.apiValueProgramName = apiValueProgramName;
    }

    public void setNumberErrorModel(ErrorBarModel numberErrorModel) {
        this.numberErrorModel = numberErrorModel;
    }

    public void setNumberHint(String numberHint) {
        this.numberHint = numberHint;
    }

    public void setNumberTitle(String numberTitle) {
        this.numberTitle = numberTitle;
    }

    /**
     * Validity setters only store the flag. They leave the observable error flags alone, so the
     * displayed error state has to be changed separately.
     */
    public void setNumberValid(boolean numberValid) {
        isNumberValid = numberValid;
    }

    public void setProgramNameErrorModel(ErrorBarModel programNameErrorModel) {
        this.programNameErrorModel = programNameErrorModel;
    }

    public void setProgramNameHint(String programNameHint) {
        this.programNameHint = programNameHint;
    }

    public void setProgramNameTitle(String programNameTitle) {
        this.programNameTitle = programNameTitle;
    }

    public void setProgramNameValid(boolean programNameValid) {
        isProgramNameValid = programNameValid;
    }

    public void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    public void setSectionValid(boolean sectionValid) {
        isSectionValid = sectionValid;
    }

    public void setViewPosition(int viewPosition) {
        this.viewPosition = viewPosition;
    }
}
