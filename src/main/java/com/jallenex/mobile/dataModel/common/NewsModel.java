/*
 * Adds no fields to CxBaseDataModel, and its equals defers upward, which gives plain Object
 * identity.
 */
package com.jallenex.mobile.dataModel.common;

import java.io.Serializable;

public class NewsModel extends CxBaseDataModel implements Serializable {

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }
}
