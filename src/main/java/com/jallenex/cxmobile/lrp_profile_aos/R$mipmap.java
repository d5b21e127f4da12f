/*
 * Names the mipmap images by rising integer ids, 2131689472 to 2131689489, all above the layout
 * ids and below the raw ids.
 */
package com.jallenex.cxmobile.lrp_profile_aos;

public final class R$mipmap {
    public static final int christchurch = 2131689472;
    public static final int ic_bullet_oval = 2131689473;
    public static final int ic_cardoneworld_blue_layer = 2131689474;
    public static final int ic_cardoneworld_green_layer = 2131689475;
    public static final int ic_cardoneworld_red_layer = 2131689476;
    public static final int ic_cathay_diamond_alto = 2131689477;
    public static final int ic_cathay_diamond_exec_alto = 2131689478;
    public static final int ic_cathay_diamond_plus_alto = 2131689479;
    public static final int ic_cathay_gold_alto = 2131689480;
    public static final int ic_cathay_green_alto = 2131689481;
    public static final int ic_cathay_silver_alto = 2131689482;
    public static final int ic_currency_miles = 2131689483;
    /**
     * No field holds 2131689485 to 2131689487, so ic_normal_back is at 2131689488 rather than one
     * past ic_dm_back.
     */
    public static final int ic_dm_back = 2131689484;
    public static final int ic_normal_back = 2131689488;
    public static final int ic_spinner = 2131689489;

    private R$mipmap() {
    }
}
