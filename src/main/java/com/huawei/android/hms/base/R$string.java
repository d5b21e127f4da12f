/*
 * Integer string id constants in a holder class that cannot be instantiated; each one is a
 * compile-time constant, so code that reads them gets the value inlined.
 */
package com.huawei.android.hms.base;

public final class R$string
{
    public static final int hms_apk_not_installed_hints = 2131886523;
    public static final int hms_bindfaildlg_message = 2131886524;
    public static final int hms_bindfaildlg_title = 2131886525;
    public static final int hms_confirm = 2131886526;
    public static final int hms_is_spoof = 2131886527;
    public static final int hms_spoof_hints = 2131886528;

    private R$string() {}
}
