/*
 * Holds integer identifiers for the open and close slide-in-right animation resources.
 */
package com.jallenex.tsp;

public final class R$anim {
    public static final int slide_in_right_close = 2130772045;
    public static final int slide_in_right_open = 2130772046;

    private R$anim() {
    }
}
