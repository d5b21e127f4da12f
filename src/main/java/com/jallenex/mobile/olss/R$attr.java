/*
 * Holds integer identifiers for attribute resources as public constants, read by name from code
 * that handles layouts or styles. Most of the state_ entries come as a plain form and a not_ form
 * for the same condition, such as range_first and not_range_first, and each form has its own
 * distinct id.
 */
package com.jallenex.mobile.olss;

public final class R$attr {
    /**
     * Fields are listed in ascending id order, which here matches the alphabetical order of their
     * names, with gaps between many neighbours.
     */
    public static final int auto_enable_first_child = 2130968685;
    public static final int auto_hide_soft_input_when_complete = 2130968686;
    public static final int baseDirection = 2130968731;
    public static final int box_bg = 2130968778;
    public static final int box_count = 2130968779;
    public static final int buttonType = 2130968816;
    public static final int checkpoints = 2130968869;
    public static final int child_h_padding = 2130968870;
    public static final int child_height = 2130968871;
    public static final int child_v_padding = 2130968872;
    public static final int child_width = 2130968873;
    public static final int currentPoint = 2130969113;
    public static final int customFont = 2130969123;
    public static final int dayBackground = 2130969134;
    public static final int dayTextColor = 2130969138;
    public static final int displayHeader = 2130969163;
    public static final int dividerColor = 2130969166;
    public static final int editContent = 2130969211;
    public static final int editMode = 2130969212;
    public static final int enabled = 2130969229;
    public static final int headerTextColor = 2130969385;
    public static final int heightWeight = 2130969388;
    public static final int horizontalSpacing = 2130969406;
    public static final int loading = 2130969650;
    public static final int maxPoint = 2130969757;
    public static final int selectionContent = 2130970060;
    public static final int selectionHint = 2130970065;
    public static final int selectionNotifyMessage = 2130970067;
    public static final int selectionShowMoreIcon = 2130970072;
    public static final int selectionShowStatus = 2130970073;
    public static final int selectionTitle = 2130970074;
    public static final int spanCount = 2130970150;
    public static final int state_current_month = 2130970193;
    public static final int state_highlighted = 2130970196;
    /**
     * The not_range_ ids run from 2130970200 to 2130970204 and the range_ ids from 2130970206 to
     * 2130970210, so each state and its negation differ by 6, while not_within_promo and
     * within_promo differ by 10; code must look each one up by name, not by an offset.
     */
    public static final int state_not_range_first = 2130970200;
    public static final int state_not_range_last = 2130970201;
    public static final int state_not_range_middle = 2130970202;
    public static final int state_not_range_same_day = 2130970203;
    public static final int state_not_range_single = 2130970204;
    public static final int state_not_within_promo = 2130970205;
    public static final int state_range_first = 2130970206;
    public static final int state_range_last = 2130970207;
    public static final int state_range_middle = 2130970208;
    public static final int state_range_same_day = 2130970209;
    public static final int state_range_single = 2130970210;
    public static final int state_selectable = 2130970211;
    public static final int state_snd_highlighted = 2130970212;
    public static final int state_today = 2130970213;
    public static final int state_within_promo = 2130970215;
    public static final int stickyFooter = 2130970220;
    public static final int stickyHeader = 2130970221;
    public static final int titleTextColor = 2130970430;
    public static final int unitName = 2130970487;
    public static final int verticalSpacing = 2130970504;
    public static final int widthWeight = 2130970521;

    /**
     * The private constructor keeps the class from being instantiated, as it only holds static
     * constants.
     */
    private R$attr() {
    }
}
