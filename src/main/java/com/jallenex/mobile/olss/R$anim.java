/*
 * Holds integer identifiers for animation resources as public constants, one per named animation,
 * for Android calls that take a resource id.
 */
package com.jallenex.mobile.olss;

public final class R$anim {
    /**
     * Each value is a compile-time constant, so Java copies it into any class that reads it; a
     * changed number here does not reach code already built against the old one.
     */
    public static final int collapse_travel_doc = 2130771995;
    public static final int collapsed_animation = 2130771996;
    public static final int expand_animation = 2130772001;
    public static final int expand_in = 2130772002;
    public static final int expand_travel_doc = 2130772003;
    public static final int fade = 2130772004;
    public static final int fade_in = 2130772005;
    public static final int fade_in_sharp = 2130772006;
    public static final int fade_out = 2130772007;
    public static final int fade_out_sharp = 2130772008;
    public static final int generic_pop_window_in = 2130772010;
    public static final int generic_pop_window_out = 2130772011;
    public static final int rating_dialog_fade_out = 2130772039;
    public static final int slide = 2130772041;
    public static final int slide_in_out = 2130772043;
    public static final int slide_in_up = 2130772047;
    public static final int slide_out_down = 2130772048;
    public static final int unchange = 2130772053;

    /**
     * The private constructor stops instances, since the class only carries static constants.
     */
    private R$anim() {
    }
}
