/*
 * Holds integer identifiers for array resources as public constants, including the per-region
 * locale lists and the label and value selector arrays.
 */
package com.jallenex.mobile.olss;

public final class R$array {
    public static final int code_and_message_pair_in_label = 2130903041;
    public static final int code_and_message_pair_in_selector = 2130903042;
    /**
     * Ids rise in name order but are not contiguous: code_and_message_pair_in_selector is
     * 2130903042 while this next one is 2130903047, so no id may be worked out from its neighbour.
     */
    public static final int general_frmLocale_regionAfrica_locale = 2130903047;
    public static final int general_frmLocale_regionAmericas_locale = 2130903048;
    public static final int general_frmLocale_regionAsia_locale = 2130903049;
    public static final int general_frmLocale_regionAustralasia_locale = 2130903050;
    public static final int general_frmLocale_regionChina_locale = 2130903051;
    public static final int general_frmLocale_regionEurope_locale = 2130903052;
    public static final int general_frmLocale_regionMidEast_locale = 2130903053;
    public static final int general_frmLocale_selectorLocale_label = 2130903054;
    public static final int general_frmLocale_selectorLocale_value = 2130903055;
    public static final int general_frmLocale_selectorRegion_label = 2130903056;

    private R$array() {
    }
}
