package com.jallenex.mobile.dataModel.travelDocument;

import androidx.databinding.ObservableBoolean;

import java.io.Serializable;

/**
 * Header row above the optional second travel document. It does not extend BaseSolleBexModel, so
 * it holds only its own titles and position.
 */
public class SolleBexRecyclerSecondDocHeader implements Serializable {
    private int viewPosition;
    private String mandatoryTitle;
    private String normalTitle;
    /**
     * Both flags start false: the second document is optional and unselected until the caller says
     * otherwise.
     */
    public final ObservableBoolean isSecondDocumentMandatory = new ObservableBoolean(false);
    public final ObservableBoolean isSecondDocumentSelected = new ObservableBoolean(false);


    /**
     * Title for when the second document is mandatory; the normal title is for when it is not.
     */
    public String getMandatoryTitle() {
        return mandatoryTitle;
    }

    public String getNormalTitle() {
        return normalTitle;
    }

    public int getViewPosition() {
        return viewPosition;
    }

    public void setMandatoryTitle(String mandatoryTitle) {
        this.mandatoryTitle = mandatoryTitle;
    }

    public void setNormalTitle(String normalTitle) {
        this.normalTitle = normalTitle;
    }

    public void setViewPosition(int viewPosition) {
        this.viewPosition = viewPosition;
    }
}
