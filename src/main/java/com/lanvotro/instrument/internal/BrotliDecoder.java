/*
 * Decompresses a Brotli-encoded Okio buffer into a new buffer; any failure is ignored, so the
 * caller gets whatever was decoded before the error, possibly nothing.
 */
package com.lanvotro.instrument.internal;

import okio.Buffer;
import okio.Okio;

import org.brotli.dec.BrotliInputStream;

public final class BrotliDecoder {

    public static Buffer decode(Buffer bytes) {
        final Buffer buff = new Buffer();
        try {
            final BrotliInputStream in = new BrotliInputStream(bytes.inputStream());
            buff.writeAll(Okio.source(in));
        } catch (Throwable ignored) {
        }
        return buff;
    }

}
