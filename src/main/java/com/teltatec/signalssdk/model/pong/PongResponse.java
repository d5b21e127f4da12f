package com.teltatec.signalssdk.model.pong;

import java.io.Serializable;

/**
 * The JSON answer of the pong endpoint: the token value.
 */
public class PongResponse implements Serializable {
    private String value;

    public PongResponse() {
    }

    public String getValue() {
        return value;
    }
}
