package com.jallenex.mobile.dataModel.common;

import java.io.Serializable;

/**
 * One city tab of the offers screen: the label shown and the value (city code) its offers are
 * fetched for.
 */
public class MoreOffersCitiesModel implements Serializable {
    private String label;
    private String value;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
