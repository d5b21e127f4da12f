/*
 * Wraps a list of RecentDestinationModel in one object. The list is kept by reference and stays
 * null after the no-argument constructor.
 */
package com.jallenex.mobile.dataModel.database;

import java.util.List;

public class RecentDestinationListModel {
    private List<RecentDestinationModel> list;

    public RecentDestinationListModel(List<RecentDestinationModel> list) {
        this.list = list;
    }

    public List<RecentDestinationModel> getList() {
        return list;
    }

    public void setList(List<RecentDestinationModel> list) {
        this.list = list;
    }

    public RecentDestinationListModel() {
    }
}
