/*
 * A single integer layout id constant in a holder class that cannot be instantiated.
 */
package com.huawei.android.hms.base;

public final class R$layout
{
    public static final int activity_endisable_service = 2131558468;

    private R$layout() {}
}
