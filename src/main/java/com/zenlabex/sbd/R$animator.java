/*
 * Holds int resource IDs for four animators, entering from or exiting to the left or right.
 */
package com.zenlabex.sbd;

public final class R$animator {
    public static final int ssbd_enter_from_left = 2130837540;
    public static final int ssbd_enter_from_right = 2130837541;
    public static final int ssbd_exit_to_left = 2130837542;
    public static final int ssbd_exit_to_right = 2130837543;

    private R$animator() {
    }
}
