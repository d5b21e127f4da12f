/*
 * Appends a message and a detail to the caller's builder, keeping any text already in it, and
 * throws the result as an IllegalStateException.
 */
package com.belnevio.sse.datacollection.providers;

public final class ProviderErrors {

    public static void fail(
            StringBuilder stringBuilder,
            Object message,
            Object detail
    ) {
        stringBuilder.append(message);
        stringBuilder.append(detail);

        String detailMessage = stringBuilder.toString();

        throw new IllegalStateException(
                detailMessage
        );
    }
}
