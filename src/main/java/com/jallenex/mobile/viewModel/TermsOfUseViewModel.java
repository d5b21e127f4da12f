package com.jallenex.mobile.viewModel;

import java.util.ArrayList;
import java.util.List;

import localization.LocalizedStrings;

/**
 * The terms of use page (frm://frmTermsOfUse): its header, the description above the list, and the terms as
 * titles with their details at the same index.
 */
public class TermsOfUseViewModel {

    private static final String KEY_PREFIX = "general.frmTermsOfUse.";

    public final String formHeader;
    public final String formDescription;
    public final List<String> selectorTermsTitleList;
    public final List<String> selectorTermsDetailList;

    public TermsOfUseViewModel() {
        formHeader = LocalizedStrings.getLocalizedString(KEY_PREFIX + "formHeader");
        formDescription = LocalizedStrings.getLocalizedString(KEY_PREFIX + "formDescription");
        selectorTermsTitleList = new ArrayList<>(LocalizedStrings.getEntryLabels(KEY_PREFIX + "selectorTermsTitle"));
        selectorTermsDetailList = new ArrayList<>(LocalizedStrings.getEntryLabels(KEY_PREFIX + "selectorTermsDetail"));
    }
}
