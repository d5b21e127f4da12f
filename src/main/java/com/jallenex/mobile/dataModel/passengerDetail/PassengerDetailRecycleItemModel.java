/*
 * Holds the state of one passenger entry: a list of input item models, an FFP item model and a
 * name card model, plus two int positions, three flags, and passenger type and index strings.
 * Everything is set and read through plain accessors with no checks, so nothing keeps
 * startPosition at or below endPosition or keeps isAllItemValid in step with the input items.
 * Because it is Serializable, each referenced model, when non-null, must itself be Serializable
 * for an instance to be written out.
 */
package com.jallenex.mobile.dataModel.passengerDetail;

import java.io.Serializable;
import java.util.ArrayList;

public class PassengerDetailRecycleItemModel implements Serializable{
    private ArrayList<PassengerDetailInfoItemModel> inputItemModel;
    private PassengerDetailFFPItemModel ffpItemModel;
    private PassengerDetailInfoItemNameCardModel nameCardModel;

    /**
     * Both positions are 0 until set.
     */
    private int startPosition;
    private int endPosition;
    /**
     * The three flags start false; their setters drop the is prefix, so setExpand writes isExpand,
     * setFfpShow writes isFfpShow and setAllItemValid writes isAllItemValid.
     */
    private boolean isExpand;
    private boolean isFfpShow;
    private boolean isAllItemValid;
    private String passengerType;
    /**
     * Kept as a String rather than an int, so any numeric use has to parse it first.
     */
    private String passengerIdx;

    public ArrayList<PassengerDetailInfoItemModel> getInputItemModel() {
        return inputItemModel;
    }

    public void setInputItemModel(ArrayList<PassengerDetailInfoItemModel> inputItemModel) {
        this.inputItemModel = inputItemModel;
    }

    public PassengerDetailFFPItemModel getFfpItemModel() {
        return ffpItemModel;
    }

    public void setFfpItemModel(PassengerDetailFFPItemModel ffpItemModel) {
        this.ffpItemModel = ffpItemModel;
    }

    public PassengerDetailInfoItemNameCardModel getNameCardModel() {
        return nameCardModel;
    }

    public void setNameCardModel(PassengerDetailInfoItemNameCardModel nameCardModel) {
        this.nameCardModel = nameCardModel;
    }

    public int getStartPosition() {
        return startPosition;
    }

    public void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }

    public int getEndPosition() {
        return endPosition;
    }

    public void setEndPosition(int endPosition) {
        this.endPosition = endPosition;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public boolean isFfpShow() {
        return isFfpShow;
    }

    public void setFfpShow(boolean ffpShow) {
        isFfpShow = ffpShow;
    }

    public boolean isAllItemValid() {
        return isAllItemValid;
    }

    public void setAllItemValid(boolean allItemValid) {
        isAllItemValid = allItemValid;
    }

    public String getPassengerType() {
        return passengerType;
    }

    public void setPassengerType(String passengerType) {
        this.passengerType = passengerType;
    }

    public String getPassengerIdx() {
        return passengerIdx;
    }

    public void setPassengerIdx(String passengerIdx) {
        this.passengerIdx = passengerIdx;
    }
}
