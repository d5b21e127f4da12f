package com.jallenex.mobile.dataModel.common;

import java.io.Serializable;

/**
 * One destination filter of the offers screen: its name, the number of offers it matches (as
 * text) and its type. The app adds one entry of TYPE_EVERYWHERE, which filters nothing out.
 */
public class OfferFilterOptionModel implements Serializable {
    public static final String TYPE_EVERYWHERE = "everywhere";

    private String name;
    private String count;
    private String type;

    public OfferFilterOptionModel() {
    }

    public OfferFilterOptionModel(String name, String count, String type) {
        this.name = name;
        this.count = count;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getCount() {
        return count;
    }

    public String getType() {
        return type;
    }
}
