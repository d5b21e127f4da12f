/*
 * Adds x to the boolean's hash code (1231 for true, 1237 for false) and multiplies by y.
 */
package com.microblink.blinkid.core;

public abstract class b_2 {
    public static int a(boolean attribute, int x, int y) {
        return (Boolean.hashCode(attribute) + x) * y;
    }
}
