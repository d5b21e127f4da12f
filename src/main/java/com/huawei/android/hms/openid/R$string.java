/*
 * Integer string id constants in a holder class that cannot be instantiated; the first six are
 * compile-time constants inlined into callers, while the two assigned in the static block are read
 * from this class when it loads and cannot be used as switch case labels.
 */
package com.huawei.android.hms.openid;

/**
 * library string
 */
public final class R$string
{
    public static final int hms_apk_not_installed_hints = 2131886523;

    public static final int hms_bindfaildlg_message = 2131886524;

    public static final int hms_bindfaildlg_title = 2131886525;

    public static final int hms_confirm = 2131886526;

    public static final int hms_is_spoof = 2131886527;

    public static final int hms_spoof_hints = 2131886528;

    public static final int push_cat_body;

    public static final int push_cat_head;

    static {
        push_cat_body = 2131886529 + 328;
        push_cat_head = 2131886529 + 329;
    }

    private R$string() {}
}
