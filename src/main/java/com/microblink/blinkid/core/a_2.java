/*
 * Adds x to the string's hash code and multiplies by y, wrapping on int overflow.
 */
package com.microblink.blinkid.core;

public abstract class a_2 {
    public static int a(String attribute, int x, int y) {
        return (attribute.hashCode() + x) * y;
    }
}
