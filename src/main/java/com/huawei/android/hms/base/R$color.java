/*
 * Integer id constants for three gray colours, grouped in a holder class whose private constructor
 * blocks instantiation.
 */
package com.huawei.android.hms.base;

public final class R$color
{
    public static final int emui_color_gray_1 = 2131100240;
    public static final int emui_color_gray_10 = 2131100241;
    public static final int emui_color_gray_7 = 2131100242;

    private R$color() {}
}
