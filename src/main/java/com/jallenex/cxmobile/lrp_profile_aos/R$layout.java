/*
 * Gives each layout resource its integer id as a static constant, the value a caller passes when
 * inflating that layout. Ids rise strictly from 2131558467 to 2131559048, all above the view ids
 * and below the mipmap ids.
 */
package com.jallenex.cxmobile.lrp_profile_aos;

public final class R$layout {
    public static final int activity_edit_profile_layout = 2131558467;
    public static final int activity_lion_rock_lounge_summary_page_lrp_profile = 2131558487;
    public static final int activity_lionrock_lounge_pass_details_acitvity_lrp_profile = 2131558488;
    public static final int activity_status_points_layout = 2131558568;
    /**
     * The two fragment layouts are adjacent, 2131558734 and 2131558735.
     */
    public static final int fragment_lion_rock_lounge_pass_card_lrp_profile = 2131558734;
    public static final int fragment_lion_rock_lounge_shared_pass_card_lrp_profile = 2131558735;
    /**
     * Six item_lion_rock layouts are consecutive, 2131558841 to 2131558846.
     */
    public static final int item_lion_rock_bullet_point_text_item_lrp_profile = 2131558841;
    public static final int item_lion_rock_lounge_summary_passes_card_lrp_profile = 2131558842;
    public static final int item_lion_rock_lounge_summary_passes_card_shareable_lrp_profile = 2131558843;
    public static final int item_lion_rock_lounge_summary_shared_passes_lrp_profile = 2131558844;
    public static final int item_lion_rock_lounge_summary_used_passes_detail_lrp_profile = 2131558845;
    public static final int item_lion_rock_lounge_summary_used_passes_lrp_profile = 2131558846;
    public static final int item_passenger_detail_spinner_dropdown_lrp_profile = 2131558879;
    public static final int item_risk_level = 2131558903;
    /**
     * Four layout_l entries run one apart, 2131558974 to 2131558977.
     */
    public static final int layout_lion_rock_share_bottom_sheer_error_handling_lrp_profile = 2131558974;
    public static final int layout_lion_rock_share_lounge_pass_bottom_sheet_lrp_profile_layer = 2131558975;
    public static final int layout_lounge_pass_summary_list_item_lrp_profile = 2131558976;
    public static final int layout_lounge_pass_summary_sharable_list_item_lrp_profile = 2131558977;
    /**
     * The highest layout id, 2131559048, well above the rest.
     */
    public static final int layout_remark_bar_lrp_profile = 2131559048;

    private R$layout() {
    }
}
