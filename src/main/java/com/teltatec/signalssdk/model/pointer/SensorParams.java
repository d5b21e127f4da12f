package com.teltatec.signalssdk.model.pointer;

import java.io.Serializable;

/**
 * The motion sensor sampling configuration.
 */
public class SensorParams implements Serializable {
    private Integer rate;

    public Integer getRate() {
        return this.rate;
    }
}
