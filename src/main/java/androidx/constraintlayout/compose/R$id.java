/*
 * Republishes view id resource values from this package's R class under a holder named R$id. Each
 * static final int takes the value of the field with the same name in R, so callers reach the same
 * id through either class. There are thirty-seven fields: thirty-two numbered custom accessibility
 * action ids and five named tags for composition, saveable state, inspection and wrapping.
 */
package androidx.constraintlayout.compose;

public final class R$id {
    /**
     * The numbered ids run from 0 to 31 with no gaps, but they are sorted as text, so 10 through
     * 19 sit between 1 and 2.
     */
    public static final int accessibility_custom_action_0 = R.id.accessibility_custom_action_0;
    public static final int accessibility_custom_action_1 = R.id.accessibility_custom_action_1;
    public static final int accessibility_custom_action_10 = R.id.accessibility_custom_action_10;
    public static final int accessibility_custom_action_11 = R.id.accessibility_custom_action_11;
    public static final int accessibility_custom_action_12 = R.id.accessibility_custom_action_12;
    public static final int accessibility_custom_action_13 = R.id.accessibility_custom_action_13;
    public static final int accessibility_custom_action_14 = R.id.accessibility_custom_action_14;
    public static final int accessibility_custom_action_15 = R.id.accessibility_custom_action_15;
    public static final int accessibility_custom_action_16 = R.id.accessibility_custom_action_16;
    public static final int accessibility_custom_action_17 = R.id.accessibility_custom_action_17;
    public static final int accessibility_custom_action_18 = R.id.accessibility_custom_action_18;
    public static final int accessibility_custom_action_19 = R.id.accessibility_custom_action_19;
    /**
     * Action 2 follows 19 because the names are compared character by character, not as numbers.
     */
    public static final int accessibility_custom_action_2 = R.id.accessibility_custom_action_2;
    public static final int accessibility_custom_action_20 = R.id.accessibility_custom_action_20;
    public static final int accessibility_custom_action_21 = R.id.accessibility_custom_action_21;
    public static final int accessibility_custom_action_22 = R.id.accessibility_custom_action_22;
    public static final int accessibility_custom_action_23 = R.id.accessibility_custom_action_23;
    public static final int accessibility_custom_action_24 = R.id.accessibility_custom_action_24;
    public static final int accessibility_custom_action_25 = R.id.accessibility_custom_action_25;
    public static final int accessibility_custom_action_26 = R.id.accessibility_custom_action_26;
    public static final int accessibility_custom_action_27 = R.id.accessibility_custom_action_27;
    public static final int accessibility_custom_action_28 = R.id.accessibility_custom_action_28;
    public static final int accessibility_custom_action_29 = R.id.accessibility_custom_action_29;
    public static final int accessibility_custom_action_3 = R.id.accessibility_custom_action_3;
    public static final int accessibility_custom_action_30 = R.id.accessibility_custom_action_30;
    public static final int accessibility_custom_action_31 = R.id.accessibility_custom_action_31;
    /**
     * Actions 4 through 9 close the numbered run; together with the entries above they make
     * thirty-two ids.
     */
    public static final int accessibility_custom_action_4 = R.id.accessibility_custom_action_4;
    public static final int accessibility_custom_action_5 = R.id.accessibility_custom_action_5;
    public static final int accessibility_custom_action_6 = R.id.accessibility_custom_action_6;
    public static final int accessibility_custom_action_7 = R.id.accessibility_custom_action_7;
    public static final int accessibility_custom_action_8 = R.id.accessibility_custom_action_8;
    public static final int accessibility_custom_action_9 = R.id.accessibility_custom_action_9;
    /**
     * The remaining five ids are named tags, also listed in alphabetical order.
     */
    public static final int androidx_compose_ui_view_composition_context = R.id.androidx_compose_ui_view_composition_context;
    public static final int compose_view_saveable_id_tag = R.id.compose_view_saveable_id_tag;
    public static final int hide_in_inspector_tag = R.id.hide_in_inspector_tag;
    public static final int inspection_slot_table_set = R.id.inspection_slot_table_set;
    public static final int wrapped_composition_tag = R.id.wrapped_composition_tag;

    /**
     * The private constructor blocks instantiation, so the class only holds the constants above.
     */
    private R$id() {}
}
