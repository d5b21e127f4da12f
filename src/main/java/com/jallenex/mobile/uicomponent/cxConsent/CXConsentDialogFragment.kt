package com.jallenex.mobile.uicomponent.cxConsent

import androidx.fragment.app.DialogFragment

/**
 * The consent shown as a dialog. A tap on a link in a consent check box's text is handed to the
 * hosting activity's fragment manager as a fragment result under [CODE_CXPOLICY].
 */
class CXConsentDialogFragment : DialogFragment() {
    companion object {
        /** Fragment result key of a policy link tap in the consent text. */
        const val CODE_CXPOLICY = "CODE_CXPOLICY"
    }
}
