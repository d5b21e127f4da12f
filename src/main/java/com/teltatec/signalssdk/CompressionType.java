package com.teltatec.signalssdk;

/**
 * The settings CompressionUtils works with: the compression kind for payloads, and the key (with
 * its id) that risk data payloads are encrypted with. The encryption key is not part of the
 * app's sources, so KEY is null and CompressionUtils.encrypt refuses until one is supplied.
 */
public final class CompressionType {

    public static final String GZIP = "gzip";

    /** The payload encryption key (raw AES key bytes); none ships with the app. */
    public static final byte[] KEY = null;

    /** Id of the payload encryption key, sent beside the payload; empty while there is no key. */
    public static final String KEY_ID = "";

    private CompressionType() {
    }
}
