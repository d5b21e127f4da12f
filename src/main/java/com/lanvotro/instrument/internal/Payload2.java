/*
 * Supplies a beacon body as bytes, plus the key that EventSender records.
 */
package com.lanvotro.instrument.internal;

public interface Payload2 {
    byte[] getBody();

    String getKey();
}
