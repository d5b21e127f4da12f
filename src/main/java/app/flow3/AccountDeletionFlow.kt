/*
 * Builds the fragment for one step of account deletion. The secondary constructor takes a section
 * and optional flow data, records the section, sets the step index from the section's position in
 * the enum, and fills the inherited targetFragment and targetFragmentTag. Callers read those
 * base-class fields after construction. Only the OTP-entry step reads the flow data.
 */
package app.flow3

import app.form.OtpField
import app.form.OtpOrigin
import com.jallenex.cxmobile.lrp.fragment.AccountDeletionConfirmFragment
import com.jallenex.cxmobile.lrp.fragment.AccountDeletionVerifyMobileWithPwdFragment
import com.jallenex.cxmobile.lrp.fragment.OtpFragment
import com.jallenex.cxmobile.lrp.fragment.forgetpassword.OtpOptionFragment

class AccountDeletionFlow(): FragmentFlowBase() {

    enum class AccountDeletionSection {
        SECTION_CONFIRM,
        SECTION_SELECT_OTP_METHOD,
        SECTION_ENTER_OTP,
        SECTION_PASSWORD
    }

    private var targetSection: AccountDeletionSection = AccountDeletionSection.SECTION_CONFIRM

    constructor(section: AccountDeletionSection, targetData: FlowData?) : this() {
        targetSection = section
        // The step index equals the enum position, so SECTION_CONFIRM gives 0 and SECTION_PASSWORD
        // gives 3; reordering the enum changes every index.
        stepIndexForTargetFragment = section.ordinal

        when (section) {
            AccountDeletionSection.SECTION_CONFIRM -> {
                targetFragmentTag = AccountDeletionConfirmFragment::class.java.simpleName
                targetFragment = AccountDeletionConfirmFragment.newInstance()
            }
            AccountDeletionSection.SECTION_SELECT_OTP_METHOD -> {
                targetFragmentTag = OtpOptionFragment::class.java.simpleName
                targetFragment = OtpOptionFragment.newInstance()
            }
            AccountDeletionSection.SECTION_ENTER_OTP -> {
                // When targetData is null, otpField stays null and null is what
                // OtpFragment.newInstance receives.
                val otpField = targetData?.let { data ->
                    val otpOption = data.otpOptions?.firstOrNull {
                        it.deliveryType.equals(data.otpType, true)
                    }
                    OtpField(
                        isFromSignIn = false,
                        countryCode = otpOption?.mobilePhoneCountryCode,
                        phoneNumber = otpOption?.mobilePhoneNumber,
                        email = otpOption?.emailAddress,
                        isShouldUpdateTimer = data.shouldUpdateTimer,
                        isResend = false,
                        origin = OtpOrigin.ACCOUNT_DELETION
                    )
                }
                targetFragmentTag = OtpFragment::class.java.simpleName
                targetFragment = OtpFragment.newInstance(otpField)
            }
            AccountDeletionSection.SECTION_PASSWORD -> {
                targetFragmentTag = AccountDeletionVerifyMobileWithPwdFragment::class.java.simpleName
                targetFragment = AccountDeletionVerifyMobileWithPwdFragment.newInstance()
            }
        }
    }
}
