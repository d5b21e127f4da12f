/*
 * Wraps the list of passenger selection items for one flight segment. The list is null until set
 * and is shared, not copied, by both accessors.
 */
package com.jallenex.mobile.dataModel.olci;

import com.jallenex.mobile.dataModel.olci.checkInResponse.PassengerSelectionItemDataModel;

import java.util.List;

public class OlciFlightSegmentModel {

    private List<PassengerSelectionItemDataModel> itemList;

    public List<PassengerSelectionItemDataModel> getItemList() {
        return itemList;
    }

    public void setItemList(List<PassengerSelectionItemDataModel> itemList) {
        this.itemList = itemList;
    }
}
