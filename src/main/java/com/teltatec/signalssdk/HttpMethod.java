package com.teltatec.signalssdk;

/**
 * HTTP request methods.
 */
public enum HttpMethod {
    /**
     * Order is part of the enum; ordinal() and values() depend on it.
     */
    POST,
    GET
}
