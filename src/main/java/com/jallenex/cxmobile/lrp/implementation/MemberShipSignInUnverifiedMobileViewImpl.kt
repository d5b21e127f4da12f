/*
 * Runs the membership-number sign-in step shown for an unverified mobile number, hosted by a
 * SignInWithMobileFragment. onCreate gets the fragment-scoped view model and fills the
 * unverified-mobile message from the flow's country code and phone number. showContent then
 * inflates the layout and fills the name and membership fields from the activity's flow data. It
 * also wires the sign-in button and a forgot-membership link drawn with Compose. Sign-in validates
 * the field and submits the member ID to the login journey behind a network check, while the link
 * opens a reset-password activity. onCreate must come before showContent, which binds mViewModel.
 */
package com.jallenex.cxmobile.lrp.implementation

import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.activity.CCSIResetPasswordActivity
import com.jallenex.cxmobile.lrp.activity.SignInActivity
import com.jallenex.cxmobile.lrp.databinding.MembershipSignInBinding
import com.jallenex.cxmobile.lrp.fragment.LifecycleContentHost
import com.jallenex.cxmobile.lrp.fragment.signIn.SignInWithMobileFragment
import com.jallenex.cxmobile.lrp.utils.extension.toTitleCase
import com.jallenex.cxmobile.lrp.viewmodel.MembershipSignInViewModel
import com.jallenex.mobile.core.utils.LanvoTroTracker
import com.jallenex.mobile.uicomponent.cxLrpLinkText.CXLrpLinkText
import com.jallenex.mobile.uicomponent.cxLrpLinkText.CXLrpLinkTextConfig
import com.jallenex.mobile.uicomponent.cxLrpLinkText.LinkStyle
import com.jallenex.mobile.uicomponent.lrp.network.LrpNetworkUtils
import app.form.RequestIdProvider
import app.pages.TealiumUtils
import localization.LocalizedStrings

class MemberShipSignInUnverifiedMobileViewImpl(private var mFragment: SignInWithMobileFragment) :
        LifecycleContentHost {
    lateinit var mBinding: MembershipSignInBinding
    lateinit var mViewModel: MembershipSignInViewModel

    override fun getContentView(): View {
        return mBinding.root
    }

    override fun bindViews() {
        mBinding.root.clearFocus()
    }

    override fun showContent() {
        // Assigned only here; getContentView, bindViews and hideContent all need this call to have
        // happened first.
        mBinding = DataBindingUtil.inflate(
            mFragment.layoutInflater,
            R.layout.membership_sign_in_fragment, null, false
        )
        mBinding.setViewModel(mViewModel)
        mBinding.lifecycleOwner = mFragment
        showUserName()
        initListener()
        // The title view is passed to the tracker's maskView right after inflation, so each newly
        // inflated binding is passed again.
        LanvoTroTracker.UITracker.maskView(mBinding.cxTvSignInMobileNumberTitle)
    }

    override fun hideContent() {
        // clear the entered membership number once closed
        if (mBinding.cxtfMembership.getTextFieldInputText().isNotEmpty()) {
            mBinding.cxtfMembership.setTextFieldInputText("")
        }
        release()
    }

    override fun release() {
        // nothing
    }

    fun showUserName() {
        val flowData = mFragment.mActivityViewModel.flowData
        // Set on every call, while the membership fields below change only for a non-null,
        // non-empty stored membership number; otherwise they keep their current view-model values.
        mViewModel.isNameVisible.value = true
        flowData.membershipNumber?.let { membership ->
            if (membership.isNotEmpty()) {
                // With a known membership number, the input is not shown and the stored number and
                // formatted name are published instead.
                mViewModel.showMembershipNumber.value = false
                mViewModel.membershipNumber.value = flowData.membershipNumber
                // Placeholders are matched ignoring case, so "{{familyname}}" in the format is
                // replaced too, each by the name passed through toTitleCase.
                mViewModel.userName.value =
                        LocalizedStrings.getLocalizedString(
                                "newSignIn.signInPage.nameFormat"
                        )
                        .replace(
                                FAMILY_NAME_PLACEHOLDER, flowData.familyName.toTitleCase(),
                                true
                        )
                        .replace(
                                GIVEN_NAME_PLACEHOLDER, flowData.givenName.toTitleCase(),
                                true
                        )
            }
        }
    }

    override fun onCreate() {
        mViewModel = ViewModelProviders.of(mFragment)
            .get(MembershipSignInViewModel::class.java)
        val countryCode = mFragment.viewModel?.flowData?.countryCode
        val mobileNumber = mFragment.viewModel?.flowData?.phoneNumber
        // For countryCode "852" and phoneNumber "91234567", this gives "+852 91234567"; a null
        // code or number appears as the text null.
        val formattedPhoneNumber = "+$countryCode $mobileNumber"
        // Unlike the name placeholders, this replacement is case-sensitive, so only the exact
        // constant's spelling is substituted.
        mViewModel.unverifiedMobileText.value = LocalizedStrings.getLocalizedString(
                "newSignIn.mobile.otpSignIn.unverifiedMobile"
        )
                .replace(
                        MOBILE_PHONE_NUMBER_PLACEHOLDER, formattedPhoneNumber
                )
    }

    override fun onResume() {
        // do nothing
    }

    override fun onStop() {
        release()
    }

    /**
     * Used as the network-lost handler for sign-in and routes to release.
     */
    private fun dismissView() {
        release()
    }

    private fun onSignInClicked(view: View) {
        (mFragment.activity as? SignInActivity)?.hideSignInSoftInput()
        if (mBinding.cxtfMembership.hasFocus()) {
            mBinding.cxtfMembership.clearFocus()
        } else if (mBinding.cxtfMembership.getTextFieldInputText().isEmpty()) {
            mViewModel.membershipError.value = true
        }
        mViewModel.validateMembership(mBinding.cxtfMembership)
        // Submission needs both flags explicitly false, so a null value or isLoading being true
        // blocks it.
        if (mViewModel.membershipError.value == false &&
                mViewModel.isLoading.value == false) {
            mFragment.activity?.let {
                with(LrpNetworkUtils) {
                    callServiceWithNetworkChecking(
                            it,
                            cxTheme = RequestIdProvider.cxTheme,
                            onNetworkLostExtraHandling = {
                                dismissView()
                            }
                    ) {
                        submitMembershipNumber()
                    }
                }
            }
        }

        // Tracked on every tap, whatever the validation outcome.
        TealiumUtils.getInstanceDelegate().trackSignInInteraction(
            "SIGN_IN_BUTTON",
            signInMethod = "MEMBERNUMBER"
        )
    }

    private fun initListener() {
        mBinding.cxbtnSignIn.setOnclickListener(View.OnClickListener { this.onSignInClicked(it) })
        // setContent places the Compose link into the binding's compose view; tapping the link
        // calls openResetPassword.
        mBinding.composeForgotMembership.setContent {
            CXLrpLinkText(
                config = CXLrpLinkTextConfig(
                    linkStyle = LinkStyle.STANDALONE,
                    title = LocalizedStrings.getLocalizedString(
                        "newSignIn.haveTroubleToSignIn.forgotMembershipNumber"
                    )
                ),
                onClick = { openResetPassword() }
            )
        }
    }

    private fun openResetPassword() {
        // requireActivity throws IllegalStateException if the fragment is detached when the link
        // is tapped.
        mFragment.requireActivity()
            .startActivity(Intent(mFragment.requireActivity(), CCSIResetPasswordActivity::class.java))
    }

    private fun submitMembershipNumber() {
        // Reads the field at submit time, so the value sent is the text present when the network
        // check passes.
        mFragment.mActivityViewModel.cxLoginJourney.submitMemberId(
            mBinding.cxtfMembership.getTextFieldInputText()
        )
    }

    companion object {
        const val MOBILE_PHONE_NUMBER_PLACEHOLDER = "{{mobilePhoneNumber}}"
        const val GIVEN_NAME_PLACEHOLDER = "{{GivenName}}"
        const val FAMILY_NAME_PLACEHOLDER = "{{FamilyName}}"
    }
}
