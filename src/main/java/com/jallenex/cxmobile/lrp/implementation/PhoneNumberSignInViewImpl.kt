/*
 * Shows the mobile-number way of signing in, using a country-code dropdown and a phone field, as
 * content hosted by a SignInFragment. onCreate gets the fragment-scoped view model and loads
 * countries from flow data. showContent, which must precede every other view call, inflates the
 * binding, sets a default country code and hooks up the continue button. On continue, the fields
 * are checked, and if they pass, the number and code are saved in the activity's flow data and
 * sent to the login journey as one string. hideContent empties both fields and also serves as the
 * lost-network handler.
 */
package com.jallenex.cxmobile.lrp.implementation

import app.pages.TealiumUtils
import android.text.InputFilter
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.activity.SignInActivity
import com.jallenex.cxmobile.lrp.databinding.PhoneNumberBinding
import com.jallenex.cxmobile.lrp.fragment.LifecycleContentHost
import com.jallenex.cxmobile.lrp.fragment.signIn.SignInFragment
import com.jallenex.cxmobile.lrp.viewmodel.PhoneNumberSigninViewModel
import com.jallenex.mobile.uicomponent.lrp.network.LrpNetworkUtils
import app.form.RequestIdProvider

class PhoneNumberSignInViewImpl(private var mFragment: SignInFragment) : LifecycleContentHost {

    /**
     * Set only in showContent, so bindViews, getContentView and hideContent throw if called before
     * it.
     */
    lateinit var mBinding: PhoneNumberBinding

    lateinit var mViewModel: PhoneNumberSigninViewModel

    lateinit var mInputFilter: InputFilter

    override fun onCreate() {
        mViewModel = ViewModelProviders.of(mFragment).get(PhoneNumberSigninViewModel::class.java)
        // Skipped when any link in the chain is null, leaving the country list untouched.
        mFragment.mActivityViewModel?.flowActionModel?.flowData?.metaDataCountryCodeModel?.let {
            mViewModel.updateCountryList(it)
        }
    }

    override fun onStop() {
        this.release()
    }

    override fun onResume() {
    }

    override fun bindViews() {
        mBinding.root.clearFocus()
    }

    override fun getContentView(): View {
        return mBinding.root
    }

    override fun hideContent() {
        if (mBinding.cxtfPhoneNumber.getTextFieldInputText().isNotEmpty()) {
            mBinding.cxtfPhoneNumber.setTextFieldInputText("")
            // Only the phone error is reset, and the country field below is cleared without
            // touching any state.
            mViewModel.mIsPhoneNumberError.value = false
        }
        if (mBinding.cxddCountryCode.getTextFieldInputText().isNotEmpty()) {
            mBinding.cxddCountryCode.setTextFieldInputText("")
        }
        this.release()
    }

    override fun showContent() {
        mBinding = DataBindingUtil.inflate(
            mFragment.layoutInflater,
            R.layout.phone_number_sign_in_fragment,
            null,
            false
        )
        mBinding.setViewModel(mViewModel)
        mBinding.setLifecycleOwner(mFragment)
        mViewModel.setDefaultCountryCode()
        initListeners()
    }

    override fun release() {

    }

    private fun onContinueClick(v: View) {
        (mFragment.activity as? SignInActivity)?.hideSignInSoftInput()
        // Set to 0 when the dropdown holds non-blank text and to 2 otherwise, before the checks
        // below.
        mViewModel.mCountryCodeState.value = if (mBinding.cxddCountryCode.getTextFieldInputText().isNotBlank()) 0 else 2
        mBinding.cxtfPhoneNumber.also { phoneNumberTextField ->
            when {
                // A focused field only loses focus, so the empty check is left out for that tap.
                phoneNumberTextField.hasFocus() -> phoneNumberTextField.clearFocus()
                phoneNumberTextField.getTextFieldInputText().isEmpty() -> {
                    mViewModel.mIsPhoneNumberError.value = true
                }
            }
        }
        mViewModel.validatePhoneNumber(mBinding.cxtfPhoneNumber)

        // Each flag must be exactly false, so null from a never-set LiveData blocks the submit.
        if (mViewModel.mIsPhoneNumberError.value == false &&
            mViewModel.getIsPasswordError().value == false &&
            !mViewModel.isCountryCodeSelected()
        ) {
            mFragment.activity?.let {
                with(LrpNetworkUtils) {
                    // A lost network clears both fields through hideContent.
                    callServiceWithNetworkChecking(
                        it,
                        cxTheme = RequestIdProvider.cxTheme,
                        onNetworkLostExtraHandling = {
                            hideContent()
                        },
                        serviceCall = {
                            if (mFragment.activity != null) {
                                // A different number or country code invalidates the previous OTP state
                                if (mFragment.mActivityViewModel?.flowActionModel?.flowData?.phoneNumber != mBinding.cxtfPhoneNumber.getTextFieldInputText() ||
                                    mFragment.mActivityViewModel?.flowActionModel?.flowData?.countryCode != mViewModel.mCountryCodeValue
                                        .value
                                ) {
                                    // For example, a stored 81234567 under code 65 against a typed
                                    // 81234567 under 44 differs on the code alone, which still
                                    // sets both flags.
                                    mFragment.mActivityViewModel?.flowActionModel?.flowData?.hasChangedPhoneNumber = true
                                    mFragment.mActivityViewModel?.flowActionModel?.flowData?.otpDelivered =
                                        false
                                }
                                // Saved after the comparison above, so the next submit compares
                                // against this entry.
                                mFragment.mActivityViewModel?.flowActionModel?.flowData?.phoneNumber =
                                    mBinding.cxtfPhoneNumber.getTextFieldInputText()
                                mFragment.mActivityViewModel?.flowActionModel?.flowData?.countryCode =
                                    mViewModel.mCountryCodeValue.value ?: ""
                                // Joined with a hyphen: code 65 and number 81234567 become
                                // "65-81234567".
                                mFragment.mActivityViewModel?.cxLoginJourney?.submitMobile(
                                    "${mViewModel.mCountryCodeValue.value}-${mBinding.cxtfPhoneNumber.getTextFieldInputText()}"

                                )
                            }
                        }
                    )
                }
            }
        }
        // Tracked on every tap, whether or not the submit ran.
        TealiumUtils.getInstance().trackFormattedEvent("SIGN_IN::CONTINUE_BTN::%s", "MOBILE")
    }

    private fun initListeners() {
        mBinding.cxbtnSignIn.setOnclickListener(this::onContinueClick)
    }
}
