/*
 * Holds attribute ID arrays and their index constants, which custom views use to read their XML
 * attributes. A view passes one array to Context.obtainStyledAttributes and gets back a TypedArray
 * in the same order. It reads each value with the matching index constant and then recycles the
 * TypedArray. Each index equals its attribute's position in the array, so an array and its indexes
 * must change together.
 */
package com.ixtafen.cxmobile;

public final class R$styleable {

    /**
     * Unlike the int indexes, the arrays are not compile-time constants, so one shared instance is
     * read at run time. The final modifier fixes the reference but not the elements, so writing
     * into an array would change what every caller reads.
     */
    public static final int[] CxButton = {2130968816};
    public static final int CxButton_buttonType = 0;

    /**
     * With eight IDs the indexes run from 0 to 7. For example, CustomEditTextView_selectionTitle
     * is 7, so slot 7 of the TypedArray holds the value for 2130970074, the last element.
     */
    public static final int[] CustomEditTextView = {
        2130969211, 2130969212, 2130970060,
        2130970065, 2130970067, 2130970072,
        2130970073, 2130970074
    };

    /**
     * Within each group the IDs rise and the index names run alphabetically, from editContent
     * first to selectionTitle last, so the two orders line up.
     */
    public static final int CustomEditTextView_editContent = 0;
    public static final int CustomEditTextView_editMode = 1;
    public static final int CustomEditTextView_selectionContent = 2;
    public static final int CustomEditTextView_selectionHint = 3;
    public static final int CustomEditTextView_selectionNotifyMessage = 4;
    public static final int CustomEditTextView_selectionShowMoreIcon = 5;
    public static final int CustomEditTextView_selectionShowStatus = 6;
    public static final int CustomEditTextView_selectionTitle = 7;

    public static final int[] KScaleLinearLayout = {
        2130968731, 2130969388, 2130970521
    };

    public static final int KScaleLinearLayout_baseDirection = 0;

    public static final int KScaleLinearLayout_heightWeight = 1;

    public static final int KScaleLinearLayout_widthWeight = 2;

    public static final int[] MpoClubPointsChart = {
        2130968869, 2130969113, 2130969229,
        2130969650, 2130969757, 2130970487
    };

    public static final int MpoClubPointsChart_checkpoints = 0;

    public static final int MpoClubPointsChart_currentPoint = 1;

    public static final int MpoClubPointsChart_enabled = 2;

    public static final int MpoClubPointsChart_loading = 3;

    public static final int MpoClubPointsChart_maxPoint = 4;

    public static final int MpoClubPointsChart_unitName = 5;

    public static final int[] StickyScrollView = {2130970220, 2130970221};

    public static final int StickyScrollView_stickyFooter = 0;

    public static final int StickyScrollView_stickyHeader = 1;

    public static final int[] TagSortedGridLayout = {
        2130969406, 2130970150, 2130970504
    };

    public static final int TagSortedGridLayout_horizontalSpacing = 0;

    public static final int TagSortedGridLayout_spanCount = 1;

    public static final int TagSortedGridLayout_verticalSpacing = 2;

    /**
     * Index names join the array name and the attribute name with an underscore, so
     * com_jallenex_com_ plus customFont gives the double underscore in
     * com_jallenex_com__customFont.
     */
    public static final int[] com_jallenex_com_ = {2130969123};

    public static final int com_jallenex_com__customFont = 0;

    public static final int[] vericationCodeInput = {
        2130968685,
        2130968686,
        2130968778,
        2130968779,
        2130968870,
        2130968871,
        2130968872,
        2130968873
    };

    public static final int vericationCodeInput_auto_enable_first_child = 0;

    public static final int vericationCodeInput_auto_hide_soft_input_when_complete = 1;

    public static final int vericationCodeInput_box_bg = 2;

    public static final int vericationCodeInput_box_count = 3;

    public static final int vericationCodeInput_child_h_padding = 4;

    public static final int vericationCodeInput_child_height = 5;

    public static final int vericationCodeInput_child_v_padding = 6;

    public static final int vericationCodeInput_child_width = 7;

    private R$styleable() {}
}
