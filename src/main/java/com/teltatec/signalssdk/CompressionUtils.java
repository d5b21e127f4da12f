package com.teltatec.signalssdk;

import java.io.IOException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Compresses payloads (gzip) and encrypts them (AES-GCM; the random 12-byte IV comes first in
 * the output).
 */
public final class CompressionUtils {

    private CompressionUtils() {
    }

    /** The data compressed the given way, or null when the kind is unknown or compression fails. */
    public static byte[] compress(byte[] data, String type) throws IOException {
        if (CompressionType.GZIP.equals(type)) {
            return new GzipCompressor().gzip(data);
        }
        return null;
    }

    /** The data encrypted with the key; fails when there is no key. */
    public static byte[] encrypt(byte[] data, byte[] key) throws IOException {
        if (key == null || key.length == 0) {
            throw new IOException("No payload encryption key is configured");
        }
        if (data == null) {
            throw new IOException("Nothing to encrypt");
        }
        try {
            byte[] iv = new byte[12];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
            byte[] encrypted = cipher.doFinal(data);
            byte[] out = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
            return out;
        } catch (Exception e) {
            throw new IOException("Failed to encrypt payload", e);
        }
    }
}
