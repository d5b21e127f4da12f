/*
 * A single integer view id constant in a holder class that cannot be instantiated.
 */
package com.huawei.android.hms.base;

public final class R$id
{
    public static final int enable_service_text = 2131362901;

    private R$id() {}
}
