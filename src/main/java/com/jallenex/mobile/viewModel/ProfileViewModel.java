package com.jallenex.mobile.viewModel;

import localization.LocalizedStrings;

/**
 * Text of the TSA notice page of check-in: its header and the notice itself (HTML).
 */
public class ProfileViewModel {

    public final String formHeader;
    public final String tsaNoticeContent;

    public ProfileViewModel() {
        formHeader = LocalizedStrings.getLocalizedString("ibe.frmIbeTsaNotice.formHeader");
        tsaNoticeContent = LocalizedStrings.getLocalizedString("ibe.frmIbeTsaNotice.tsaNoticeContent");
    }
}
