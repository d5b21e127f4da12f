package com.teltatec.signalssdk;

/**
 * How a tag value read from a screen is transformed before it is sent: its e-mail domain only,
 * a hash bucket in place of the value, its first three characters (a ZIP prefix), its length, or
 * the value as it is.
 */
public enum TextTransform {
    EMAIL_DOMAIN,
    OBFUSCATE,
    ZIP,
    LENGTH,
    PLAIN
}
