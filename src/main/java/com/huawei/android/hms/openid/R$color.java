package com.huawei.android.hms.openid;

/**
 * huawei color
 */
public final class R$color
{
    /**
     * emui color gray 1
     */
    public static final int emui_color_gray_1 = 2131099920 + 320;

    /**
     * emui color gray 10
     */
    public static final int emui_color_gray_10 = 2131099920 + 321;

    /**
     * emui color gray 7
     */
    public static final int emui_color_gray_7 = 2131099920 + 322;

    /**
     * Each id is the base plus an offset, so 2131099920 + 320 gives 2131100240, the same value as
     * in the base package.
     */
    private R$color() {}
}
