package com.jallenex.mobile.dataModel.common;

import java.io.Serializable;

/**
 * An event message that the more-offers screen receives as a JSON string under "intentData"
 * (parsed with Gson): its data names the event type and, for the offer results, carries the
 * MoreOffersModel as info.
 */
public class IntentData implements Serializable {
    private Data data;

    public Data getData() {
        return data;
    }

    /** The type of the event and its payload. */
    public static class Data implements Serializable {
        private String type;
        private MoreOffersModel info;

        public String getType() {
            return type;
        }

        public MoreOffersModel getInfo() {
            return info;
        }
    }
}
