package app.flow3

import app.form.OtpField
import app.form.OtpOrigin
import com.jallenex.cxmobile.lrp.fragment.CreatePasswordFragment
import com.jallenex.cxmobile.lrp.fragment.ForgotOrRetrievePasswordFragment
import com.jallenex.cxmobile.lrp.fragment.OtpFragment
import com.jallenex.cxmobile.lrp.fragment.forgetpassword.DateOfBirthFragment
import com.jallenex.cxmobile.lrp.fragment.forgetpassword.HasVerifiedFragment
import com.jallenex.cxmobile.lrp.fragment.forgetpassword.OtpOptionFragment

/**
 * The pages of the forgot-password flow. Each page's fragment is tagged with the page name, so
 * the back stack can be popped to a page by name; its step is the banner step it shows (one
 * banner per ResetPasswordSection).
 */
class ForgetPasswordScreen() : FragmentFlowBase() {

    enum class ResetPasswordSection {
        STEP1,
        STEP2,
        STEP3
    }

    enum class InputSection(val step: ResetPasswordSection) {
        InputUserInfo(ResetPasswordSection.STEP1),
        OTPOption(ResetPasswordSection.STEP2),
        VerifyOTP(ResetPasswordSection.STEP2),
        InputDOB(ResetPasswordSection.STEP2),
        OTPVerified(ResetPasswordSection.STEP2),
        ResetPassword(ResetPasswordSection.STEP3)
    }

    constructor(page: InputSection, targetData: FlowData?) : this() {
        targetFragmentTag = page.name
        stepIndexForTargetFragment = page.step.ordinal

        targetFragment = when (page) {
            InputSection.InputUserInfo -> ForgotOrRetrievePasswordFragment.newInstance()
            InputSection.OTPOption -> OtpOptionFragment.newInstance()
            InputSection.VerifyOTP -> {
                // The code goes to the option the member picked (matched by delivery type).
                val otpOption = targetData?.otpOptions?.firstOrNull {
                    it.deliveryType.equals(targetData.otpType, true)
                }
                OtpFragment.newInstance(
                    OtpField(
                        isFromSignIn = false,
                        countryCode = otpOption?.mobilePhoneCountryCode ?: targetData?.countryCode,
                        phoneNumber = otpOption?.mobilePhoneNumber ?: targetData?.phoneNumber,
                        email = otpOption?.emailAddress ?: targetData?.email,
                        isShouldUpdateTimer = targetData?.shouldUpdateTimer ?: true,
                        isResend = false,
                        origin = OtpOrigin.FORGOT_PASSWORD
                    )
                )
            }
            InputSection.InputDOB -> DateOfBirthFragment.newInstance()
            InputSection.OTPVerified -> HasVerifiedFragment.newInstance()
            InputSection.ResetPassword -> CreatePasswordFragment.create()
        }
    }
}
