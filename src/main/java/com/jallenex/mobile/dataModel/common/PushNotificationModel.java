/*
 * A field-less CxBaseDataModel subtype whose equals passes upward, so it matches only the same
 * instance.
 */
package com.jallenex.mobile.dataModel.common;

import java.io.Serializable;

public class PushNotificationModel extends CxBaseDataModel implements Serializable {

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }
}
