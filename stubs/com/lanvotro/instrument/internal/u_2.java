// Stand-in for the capture SDK's wrapper-framework settings, under the shrunk name the code uses
// (not in this tree): only the members that the built SDK files read.
package com.lanvotro.instrument.internal;

/**
 * The version of a cross-platform framework that wraps the SDK (a; empty when the SDK runs in a
 * native app, as here) and whether that version is reported in place of the SDK's own (b).
 */
public final class u_2 {
    public static String a = "";
    public static boolean b;

    private u_2() {
    }
}
