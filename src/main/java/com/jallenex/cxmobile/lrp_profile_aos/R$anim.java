/*
 * Holds two animation resource ids as compile-time int constants in a class that is never
 * instantiated.
 */
package com.jallenex.cxmobile.lrp_profile_aos;

public final class R$anim {
    public static final int actvity_no_animation = 2130771980;
    public static final int slide_in_activity_right = 2130772042;

    private R$anim() {
    }
}
