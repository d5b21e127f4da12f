/*
 * Nine int constants, one per font resource, for calls that take a font id; the private
 * constructor keeps the class a namespace that is never instantiated.
 */
package com.obvonia.ssbd;

public final class R$font {
    public static final int cathaysans_bd = 2131296260;
    public static final int cathaysans_lt = 2131296261;
    public static final int cathaysans_md = 2131296262;
    public static final int cathaysans_rg = 2131296263;
    public static final int gt_walsheim_bold = 2131296265;
    public static final int gt_walsheim_lt = 2131296267;
    public static final int gt_walsheim_pro_regular = 2131296268;
    public static final int notosans = 2131296271;
    public static final int notosans_bold = 2131296272;

    private R$font() {
    }
}
