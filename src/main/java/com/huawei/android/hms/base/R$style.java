/*
 * One integer style id constant, held in a class with only a private constructor.
 */
package com.huawei.android.hms.base;

public final class R$style
{
    public static final int Base_Translucent = 2131952069;

    private R$style() {}
}
