/*
 * Serializable holder for a list of DrataDexIntentDataItemModel entries; the list is read and
 * replaced whole through its getter and setter.
 */
package com.jallenex.mobile.dataModel.common;

import java.io.Serializable;
import java.util.List;

public class DrataDexIntentDataModel implements Serializable {
    List<DrataDexIntentDataItemModel> list;

    public List<DrataDexIntentDataItemModel> getList() {
        return list;
    }

    public void setList(List<DrataDexIntentDataItemModel> list) {
        this.list = list;
    }
}
