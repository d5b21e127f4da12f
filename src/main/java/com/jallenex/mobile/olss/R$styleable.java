/*
 * Pairs each attribute array with index constants into it. An int[] such as CalendarPickerView
 * holds attribute identifiers, and each constant named Array_attribute gives the position of one
 * attribute in that array. For each array the indices start at 0 and rise by one up to its length
 * minus one; for example CalendarPickerView has seven entries and indices 0 to 6. Because indices
 * repeat across arrays, code must pair an index with the array of the same prefix.
 */
package com.jallenex.mobile.olss;

public final class R$styleable {
    /**
     * CalendarPickerView_android_background = 0 selects the first entry, 16842964, which lies in a
     * lower numeric range than the other six entries of that array.
     */
    public static final int CalendarPickerView_android_background = 0;
    public static final int CalendarPickerView_dayBackground = 1;
    public static final int CalendarPickerView_dayTextColor = 2;
    public static final int CalendarPickerView_displayHeader = 3;
    public static final int CalendarPickerView_dividerColor = 4;
    public static final int CalendarPickerView_headerTextColor = 5;
    public static final int CalendarPickerView_titleTextColor = 6;
    /**
     * The CustomEditTextView indices restart at 0, so CustomEditTextView_editContent = 0 selects
     * 2130969211 from its eight-entry array, not an entry of CalendarPickerView.
     */
    public static final int CustomEditTextView_editContent = 0;
    public static final int CustomEditTextView_editMode = 1;
    public static final int CustomEditTextView_selectionContent = 2;
    public static final int CustomEditTextView_selectionHint = 3;
    public static final int CustomEditTextView_selectionNotifyMessage = 4;
    public static final int CustomEditTextView_selectionShowMoreIcon = 5;
    public static final int CustomEditTextView_selectionShowStatus = 6;
    public static final int CustomEditTextView_selectionTitle = 7;
    /**
     * CxButton and CxCustomFont hold one entry each, so 0 is their only valid index; any other
     * index would throw ArrayIndexOutOfBoundsException.
     */
    public static final int CxButton_buttonType = 0;
    public static final int CxCustomFont_customFont = 0;
    public static final int KScaleLinearLayout_baseDirection = 0;
    public static final int KScaleLinearLayout_heightWeight = 1;
    public static final int KScaleLinearLayout_widthWeight = 2;
    public static final int MpoClubPointsChart_checkpoints = 0;
    public static final int MpoClubPointsChart_currentPoint = 1;
    public static final int MpoClubPointsChart_enabled = 2;
    public static final int MpoClubPointsChart_loading = 3;
    public static final int MpoClubPointsChart_maxPoint = 4;
    public static final int MpoClubPointsChart_unitName = 5;
    public static final int StickyScrollView_stickyFooter = 0;
    public static final int StickyScrollView_stickyHeader = 1;
    public static final int TagSortedGridLayout_horizontalSpacing = 0;
    public static final int TagSortedGridLayout_spanCount = 1;
    public static final int TagSortedGridLayout_verticalSpacing = 2;
    /**
     * The calendar_cell_state indices 0 to 16 cover all seventeen calendar_cell entries. For
     * instance, calendar_cell_state_today = 15 picks the sixteenth entry, 2130970213.
     */
    public static final int calendar_cell_state_current_month = 0;
    public static final int calendar_cell_state_highlighted = 1;
    public static final int calendar_cell_state_not_range_first = 2;
    public static final int calendar_cell_state_not_range_last = 3;
    public static final int calendar_cell_state_not_range_middle = 4;
    public static final int calendar_cell_state_not_range_same_day = 5;
    public static final int calendar_cell_state_not_range_single = 6;
    public static final int calendar_cell_state_not_within_promo = 7;
    public static final int calendar_cell_state_range_first = 8;
    public static final int calendar_cell_state_range_last = 9;
    public static final int calendar_cell_state_range_middle = 10;
    public static final int calendar_cell_state_range_same_day = 11;
    public static final int calendar_cell_state_range_single = 12;
    public static final int calendar_cell_state_selectable = 13;
    public static final int calendar_cell_state_snd_highlighted = 14;
    public static final int calendar_cell_state_today = 15;
    public static final int calendar_cell_state_within_promo = 16;
    /**
     * The entries in every array here ascend, so reading a single array by index from 0 upward
     * gives its values from smallest to largest.
     */
    public static final int[] CalendarPickerView = {16842964, 2130969134, 2130969138, 2130969163, 2130969166, 2130969385, 2130970430};
    public static final int[] CustomEditTextView = {2130969211, 2130969212, 2130970060, 2130970065, 2130970067, 2130970072, 2130970073, 2130970074};
    public static final int[] CxButton = {2130968816};
    public static final int[] CxCustomFont = {2130969123};
    public static final int[] KScaleLinearLayout = {2130968731, 2130969388, 2130970521};
    public static final int[] MpoClubPointsChart = {2130968869, 2130969113, 2130969229, 2130969650, 2130969757, 2130970487};
    public static final int[] StickyScrollView = {2130970220, 2130970221};
    public static final int[] TagSortedGridLayout = {2130969406, 2130970150, 2130970504};
    public static final int[] calendar_cell = {2130970193, 2130970196, 2130970200, 2130970201, 2130970202, 2130970203, 2130970204, 2130970205, 2130970206, 2130970207, 2130970208, 2130970209, 2130970210, 2130970211, 2130970212, 2130970213, 2130970215};
    /**
     * vericationCodeInput holds eight ascending entries, at positions 0 to 7.
     */
    public static final int[] vericationCodeInput = {2130968685, 2130968686, 2130968778, 2130968779, 2130968870, 2130968871, 2130968872, 2130968873};

    /**
     * The private constructor with the final class keeps the constants and arrays reachable only
     * statically, never through an instance.
     */
    private R$styleable() {
    }
}
