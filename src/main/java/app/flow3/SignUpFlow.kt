/*
 * Builds the fragment for one sign-up step or for the referral-code page. The section constructor
 * computes the step index through SignUpSection.index, which depends on
 * FlowManager.isCommsPrefEnabled at the moment of the call. It then sets the target fragment and
 * tag through setTarget, wrapping FlowData values in an OtpField for the two OTP sections. The
 * referral constructor sets only the target and tag, so its step index stays 0.
 */
package app.flow3

import app.flow.FlowManager
import app.form.OtpField
import app.form.OtpOrigin
import com.jallenex.cxmobile.lrp.fragment.BaseFragment
import com.jallenex.cxmobile.lrp.fragment.CommunicationPreferenceFragment
import com.jallenex.cxmobile.lrp.fragment.CreatePasswordFragment
import com.jallenex.cxmobile.lrp.fragment.EmailOtpFragment
import com.jallenex.cxmobile.lrp.fragment.InformationFragment
import com.jallenex.cxmobile.lrp.fragment.OtpFragment
import com.jallenex.cxmobile.lrp.fragment.ReferralCodeFragment
import com.jallenex.cxmobile.lrp.fragment.SignUpWithMobileFragment
import localization.LocalizedStrings

class SignUpFlow(): FragmentFlowBase() {

    enum class SignUpSection {
        SECTION_SIGN_UP,
        SECTION_INFO,
        SECTION_CPC,
        SECTION_PASSWORD,
        SECTION_EMAIL_OTP,
        SECTION_SMS_OTP;

        // Steps after the CPC section move up one when comms preferences are off,
        // and the SMS OTP step shares its step index with the email OTP step.
        val index: Int
            get() {
                // With comms preferences on, the indices run 0,1,2,3,4 and SECTION_SMS_OTP
                // (ordinal 5) also gives 4. With them off, SECTION_CPC keeps 2 because only
                // ordinals above 2 drop, SECTION_PASSWORD gives 2, SECTION_EMAIL_OTP gives 3, and
                // SECTION_SMS_OTP gives 5-1-1=3.
                var index = ordinal
                if (!FlowManager.isCommsPrefEnabled() && ordinal > 2) index--
                return if (ordinal > SECTION_EMAIL_OTP.ordinal) index - 1 else index
            }
    }

    enum class ReferralPage {
        ReferralCodePage
    }

    private var targetSection: SignUpSection = SignUpSection.SECTION_SIGN_UP

    constructor(section: SignUpSection, targetData: FlowData?) : this() {
        this.targetSection = section
        // The index is evaluated once here, so a later change to the comms setting does not update
        // the stored value.
        this.stepIndexForTargetFragment = section.index

        when (targetSection) {
            SignUpSection.SECTION_INFO -> {
                setTarget(InformationFragment.createInstance(), InformationFragment::class.java.simpleName)
            }
            SignUpSection.SECTION_CPC -> {
                setTarget(CommunicationPreferenceFragment.newInstance(), CommunicationPreferenceFragment::class.java.simpleName)
            }
            SignUpSection.SECTION_PASSWORD ->  {
                setTarget(CreatePasswordFragment.create(), CreatePasswordFragment::class.java.simpleName)
            }
            SignUpSection.SECTION_SIGN_UP ->  {
                setTarget(SignUpWithMobileFragment.newInstance(), SignUpWithMobileFragment::class.java.simpleName)
            }
            SignUpSection.SECTION_EMAIL_OTP -> {
                // Without targetData, email is null and the timer flag defaults to true.
                val otpField = OtpField(
                    email = targetData?.email,
                    isShouldUpdateTimer = targetData?.shouldUpdateTimer ?: true,
                    isResend = false
                )
                setTarget(EmailOtpFragment.newInstance(otpField), EmailOtpFragment::class.java.simpleName)
            }
            SignUpSection.SECTION_SMS_OTP -> {
                // Unlike the email OTP field, this one carries a localized title, the reference ID
                // and OtpOrigin.SIGN_UP.
                val otpField = OtpField(
                    title = LocalizedStrings.getLocalizedString("newSignUp.smsVerification.header"),
                    countryCode = targetData?.countryCode,
                    phoneNumber = targetData?.phoneNumber,
                    referenceId = targetData?.referenceId,
                    isShouldUpdateTimer = targetData?.shouldUpdateTimer ?: true,
                    isResend = false,
                    origin = OtpOrigin.SIGN_UP
                )
                setTarget(OtpFragment.newInstance(otpField), OtpFragment::class.java.simpleName)
            }
        }
    }

    /**
     * This constructor does not read targetData and leaves stepIndexForTargetFragment at 0.
     */
    constructor(page: ReferralPage, targetData: FlowData?) : this() {
        when (page) {
            ReferralPage.ReferralCodePage ->  {
                setTarget(ReferralCodeFragment.newInstance(), ReferralCodeFragment::class.java.simpleName)
            }
        }
    }


    /**
     * Because this helper is private, only the inherited public properties can change the target
     * after construction.
     */
    private fun setTarget(fragment: BaseFragment?, tag: String) {
        targetFragmentTag = tag
        targetFragment = fragment
    }

}
