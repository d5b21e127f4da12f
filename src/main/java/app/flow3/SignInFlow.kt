/*
 * Maps a sign-in section to the fragment and tag to show. The secondary constructor records the
 * section and assigns the inherited targetFragment and targetFragmentTag, passing along FlowData
 * values where a step needs them. Unlike most of the other flows, it leaves
 * stepIndexForTargetFragment at its default of 0. Three sections share SignInWithMobileFragment
 * and differ only in the sign-in method passed to it.
 */
package app.flow3

import com.jallenex.cxmobile.lrp.fragment.SignInConsentFragment
import com.jallenex.cxmobile.lrp.fragment.VerificationCodeFragment
import com.jallenex.cxmobile.lrp.fragment.VerifyIdentityFragment
import com.jallenex.cxmobile.lrp.fragment.passkeyPageFragment.PassKeyCreateFragment
import com.jallenex.cxmobile.lrp.fragment.signIn.SignInFragment
import com.jallenex.cxmobile.lrp.fragment.signIn.SignInMethodViewHolder.SignInMethod.EMAIL
import com.jallenex.cxmobile.lrp.fragment.signIn.SignInMethodViewHolder.SignInMethod.MEMBERSHIP
import com.jallenex.cxmobile.lrp.fragment.signIn.SignInMethodViewHolder.SignInMethod.PHONE_NUMBER
import com.jallenex.cxmobile.lrp.fragment.signIn.SignInWithMobileFragment

class SignInFlow(): FragmentFlowBase() {

    enum class SignInSection {
        SECTION_SIGN_IN_TOTAL,
        SECTION_SIGN_IN_MOBILE,
        SECTION_SIGN_IN_EMAIL,
        SECTION_SIGN_IN_MEMBERID,
        SECTION_SIGN_IN_PASSKEY,
        SECTION_SIGN_IN_CHOICE_MFA,
        SECTION_SIGN_IN_ENTER_OTP,
        SECTION_SIGN_IN_CONSENT
    }

    private var targetSection: SignInSection = SignInSection.SECTION_SIGN_IN_TOTAL

    constructor(section: SignInSection, targetData: FlowData?) : this() {
        targetSection = section

        when (targetSection) {
            SignInSection.SECTION_SIGN_IN_TOTAL -> {
                targetFragmentTag = SignInFragment::class.java.simpleName
                targetFragment = SignInFragment.newInstance()
            }
            SignInSection.SECTION_SIGN_IN_MOBILE -> {
                targetFragmentTag = SignInWithMobileFragment::class.java.simpleName
                targetFragment = SignInWithMobileFragment.newInstance(PHONE_NUMBER)
            }
            SignInSection.SECTION_SIGN_IN_EMAIL -> {
                // The mobile, email and member-ID sections all use the same tag, so a lookup by
                // tag cannot tell these three fragments apart.
                targetFragmentTag = SignInWithMobileFragment::class.java.simpleName
                targetFragment = SignInWithMobileFragment.newInstance(EMAIL)
            }
            SignInSection.SECTION_SIGN_IN_MEMBERID -> {
                targetFragmentTag = SignInWithMobileFragment::class.java.simpleName
                targetFragment = SignInWithMobileFragment.newInstance(MEMBERSHIP)
            }
            SignInSection.SECTION_SIGN_IN_PASSKEY -> {
                targetFragmentTag = PassKeyCreateFragment::class.java.simpleName
                // With null targetData the tag is still set, but targetFragment keeps its
                // base-class default of null.
                targetData?.let {
                    targetFragment = PassKeyCreateFragment.create(it.passkeyRegistrationSuccess)
                }

            }
            SignInSection.SECTION_SIGN_IN_CHOICE_MFA -> {
                targetFragmentTag = VerifyIdentityFragment::class.java.simpleName
                targetFragment = VerifyIdentityFragment.newInstance()
            }
            SignInSection.SECTION_SIGN_IN_ENTER_OTP -> {
                targetFragmentTag = VerificationCodeFragment::class.java.simpleName
                targetFragment = VerificationCodeFragment.newInstance()
            }
            SignInSection.SECTION_SIGN_IN_CONSENT -> {
                // This tag comes from the fragment's getLogTag rather than from the class simple
                // name used in the other branches.
                targetFragmentTag = SignInConsentFragment.getLogTag()
                // If targetData or its consentType is missing, an empty string is passed instead.
                targetFragment = SignInConsentFragment.newInstance(targetData?.consentType ?: "")
            }
        }
    }

}
