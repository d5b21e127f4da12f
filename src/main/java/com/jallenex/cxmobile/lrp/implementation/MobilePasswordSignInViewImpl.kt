/*
 * Drives the password step of sign-in when the user is identified by phone number, email or
 * membership number. onCreate must run first: it gets the fragment-scoped and activity-scoped view
 * models, copies the identifier from flow data into display fields and picks the tagging name.
 * showContent then inflates and binds the layout and wires the sign-in, passkey and
 * forgot-password controls. A sign-in click checks the password and, behind a network check,
 * submits it to the login journey with a choice for the matching identifier type. hideContent,
 * onStop and a lost network all go through release, which clears a typed password and its error
 * flag.
 */
package com.jallenex.cxmobile.lrp.implementation

import android.content.Intent
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.activity.CCSIResetPasswordActivity
import com.jallenex.cxmobile.lrp.activity.SignInActivity
import com.jallenex.cxmobile.lrp.databinding.SignInPasswordBinding
import com.jallenex.cxmobile.lrp.fragment.LifecycleContentHost
import com.jallenex.cxmobile.lrp.fragment.signIn.SignInMethodViewHolder
import com.jallenex.cxmobile.lrp.fragment.signIn.SignInWithMobileFragment
import com.jallenex.cxmobile.lrp.utils.extension.setupDoneImeAction
import com.jallenex.cxmobile.lrp.viewmodel.PhoneNumberSignInViewModel
import com.jallenex.cxmobile.lrp.viewmodel.SignInViewModel
import com.jallenex.mobile.core.utils.LanvoTroTracker
import com.jallenex.mobile.uicomponent.cxLrpLinkText.CXLrpLinkText
import com.jallenex.mobile.uicomponent.cxLrpLinkText.CXLrpLinkTextConfig
import com.jallenex.mobile.uicomponent.cxLrpLinkText.LinkStyle
import com.jallenex.mobile.uicomponent.lrp.network.LrpNetworkUtils
import app.form.RequestIdProvider
import app.pages.TealiumUtils
import localization.LocalizedStrings

class MobilePasswordSignInViewImpl(
    private var mFragment: SignInWithMobileFragment,
    private var isMobileVerified: Boolean,
    private var signInMethod: SignInMethodViewHolder.SignInMethod
) : LifecycleContentHost {

    lateinit var mBinding: SignInPasswordBinding
    lateinit var mViewModel: PhoneNumberSignInViewModel
    /**
     * Stays null if the fragment had no activity during onCreate; proceedWithPasswordFor then
     * returns without submitting.
     */
    private var mActivityViewModel: SignInViewModel? = null
    /**
     * Set in onCreate; USERNAME leaves it at its initial value, which then goes into every
     * tracking call.
     */
    private var taggingMethodName = ""

    lateinit var mInputFilter: InputFilter

    /**
     * Uses the fragment's own activity view model rather than mActivityViewModel, so this path
     * does not depend on onCreate having found an activity.
     */
    private fun onPasskeyClick(view: View) {
        val viewModel = mFragment.mActivityViewModel
        viewModel.cxLoginJourney.selectLoginType(
            app.auth.flow.LoginIdentifierType.Passkey,
            app.auth.flow.NavigationAction.GOTO
        )
        TealiumUtils.getInstance().trackSignInWithPassword(
            "PASSWORD_INPUT::SIGN_IN_WITH_PASSKEY_BTN::%s",
            taggingMethodName
        )
    }

    /**
     * Passed as the network-lost handler in performSignIn, so losing the connection wipes the
     * typed password and resets the error flag.
     */
    private fun clearPasswordInputAction() {
        release()
    }

    private fun proceedWithPasswordFor(identifier: app.auth.flow.LoginIdentifierType) {
        val journey = mActivityViewModel?.cxLoginJourney ?: return
        // The journey gets the raw field text plus the PASSWORDAUTH choice for the given
        // identifier type.
        journey.submitPassword(
            password = mBinding.cxtfPassword.getTextFieldInputText(),
            choiceOptions = mActivityViewModel?.cxLoginJourney?.getChoice(identifier, app.auth.flow.NavigationAction.PASSWORDAUTH)
        )
    }

    /**
     * USERNAME has no branch that submits, so a sign-in click does nothing for it beyond
     * validation and tracking.
     */
    private fun signInWithPassword() {
        when (signInMethod) {
            SignInMethodViewHolder.SignInMethod.PHONE_NUMBER -> proceedWithPasswordFor(app.auth.flow.LoginIdentifierType.Mobile)
            SignInMethodViewHolder.SignInMethod.EMAIL -> proceedWithPasswordFor(app.auth.flow.LoginIdentifierType.Email)
            SignInMethodViewHolder.SignInMethod.MEMBERSHIP -> proceedWithPasswordFor(app.auth.flow.LoginIdentifierType.MemberId)
            SignInMethodViewHolder.SignInMethod.USERNAME -> {}
        }
    }

    private fun openResetPassword() {
        // requireActivity throws if the fragment is not attached when the link is tapped.
        val packageContext = mFragment.requireActivity()
        val intent = Intent(packageContext, CCSIResetPasswordActivity::class.java)
        mFragment.requireActivity().startActivity(intent)
    }


    private fun onSignInClick(view: View) {
        (mFragment.activity as? SignInActivity)?.hideSignInSoftInput()
        // A focused field only loses focus and skips the empty check; validatePasswordInput below
        // runs in every case and may change the error flag again.
        val passwordTextField = mBinding.cxtfPassword
        if (passwordTextField.hasFocus()) {
            passwordTextField.clearFocus()
        } else if (passwordTextField.getTextFieldInputText().isEmpty()) {
            mViewModel.mIsPasswordError.value = true
        }
        mViewModel.validatePasswordInput(mBinding.cxtfPassword)
        // Signs in only when the flag is exactly false after validation; true or null stops here.
        if (mViewModel.mIsPasswordError.value == false) {
            performSignIn()
        }
        // This extra event fires only for an unverified mobile number; the password event below
        // fires on every click.
        if(signInMethod == SignInMethodViewHolder.SignInMethod.PHONE_NUMBER && !isMobileVerified) {
            TealiumUtils.getInstance().trackSignInInteraction(
                "SIGN_IN_BUTTON",
                signInMethod = "MOBILE"
            )
        }

        TealiumUtils.getInstance().trackSignInWithPassword(
            "PASSWORD_INPUT::SIGN_IN_WITH_PASSWORD_BTN::%s",
            taggingMethodName
        )
    }

    private fun initListener() {
        mBinding.cxbtnSignIn.setOnclickListener(this::onSignInClick)
        // The safe cast yields null when the inner view is missing or not an EditText, and the
        // Done IME action is then skipped.
        val editText =
            mBinding.cxtfPassword.findViewById<View>(com.jallenex.mobile.uicomponent.R.id.cetLrpTextField) as? EditText
        if (editText != null) {
            editText.setupDoneImeAction()
        }

        mBinding.cxbtnNavigationPasskey.setOnClickListener(this::onPasskeyClick)
        // The link text comes from localized strings, and tapping it opens the reset-password
        // activity.
        mBinding.composeForgotPassword.setContent {
            CXLrpLinkText(
                config = CXLrpLinkTextConfig(
                    linkStyle = LinkStyle.STANDALONE,
                    title = LocalizedStrings.getLocalizedString("newSignIn.haveTroubleToSignIn.forgotPassword"),
                ),
                onClick = {
                    openResetPassword()
                },
            )
        }

        // The passkey shortcut is only offered on the combined password/passkey page
        if (mFragment.mActivityViewModel.currentPageType == app.auth.flow.ScreenState.SignInWithPwdPasskey) {
            mBinding.cxbtnNavigationPasskey.visibility = View.VISIBLE
        } else {
            mBinding.cxbtnNavigationPasskey.visibility = View.GONE
        }

    }

    fun performSignIn() {
        // If the fragment has no activity, nothing is called and no error is shown.
        mFragment.activity?.let { LrpNetworkUtils.callServiceWithNetworkChecking(
            it,
            cxTheme = RequestIdProvider.cxTheme,
            onNetworkLostExtraHandling = { clearPasswordInputAction() },
            serviceCall = { signInWithPassword() }) }
    }

    override fun getContentView(): View {
        return mBinding.root
    }

    override fun bindViews() {
        mBinding.root.clearFocus()
    }

    override fun showContent() {
        // Each call inflates a fresh binding, so onCreate must already have set mViewModel, and
        // the listeners and passkey visibility are set up again.
        mBinding =
            DataBindingUtil.inflate(
                mFragment.layoutInflater,
                R.layout.fragment_sign_in_with_mobile_password,
                null,
                false
            )
        mBinding.setViewModel(mViewModel)
        mBinding.lifecycleOwner = mFragment
        LanvoTroTracker.UITracker.maskView(mBinding.cxTvSignInMobileNumberTitle)
        initListener()
    }

    override fun hideContent() {
        release()
    }

    override fun onResume() {

    }

    override fun onStop() {
        release()
    }

    override fun release() {
        // The error flag is reset only when there was text to clear; with an empty field it keeps
        // its value. An earlier call to showContent is required, since mBinding is lateinit.
        if (mBinding.cxtfPassword.getTextFieldInputText().isNotEmpty()) {
            mBinding.cxtfPassword.setTextFieldInputText("")
            mViewModel.mIsPasswordError.value = false
        }
    }

    override fun onCreate() {
        // The field view model is scoped to the fragment, while SignInViewModel below is shared
        // through the activity.
        val mSignInFlowViewModelProviders = ViewModelProviders.of(mFragment)
        mViewModel =
            mSignInFlowViewModelProviders.get(PhoneNumberSignInViewModel::class.java)
        mFragment.activity?.let { activityOrEmpty ->
            mActivityViewModel =
                ViewModelProviders.of(activityOrEmpty).get(SignInViewModel::class.java)
        }

        // Each value is taken from the fragment's view model flow data first; a null view model,
        // flow data or field falls back to the activity view model's flow data.
        mViewModel.countryCode.value =
            mFragment.viewModel?.flowData?.countryCode
                ?: mFragment.mActivityViewModel.flowData.countryCode
        mViewModel.mobileNumber.value =
            mFragment.viewModel?.flowData?.phoneNumber
                ?: mFragment.mActivityViewModel.flowData.phoneNumber
        // For example, country code 852 and number 91234567 give "+852 91234567".
        mViewModel.displayMobileNumber.value =
            "+" + mViewModel.countryCode.value + " " + mViewModel.mobileNumber.value
        mViewModel.email.value =
            mFragment.viewModel?.flowData?.email
                ?: mFragment.mActivityViewModel.flowData.email
        mViewModel.memberId.value =
            mFragment.viewModel?.flowData?.membershipNumber
                ?: mFragment.mActivityViewModel.flowData.membershipNumber

        // Picks which identifier the page shows and the method name used in tracking; USERNAME
        // sets neither.
        when (signInMethod) {
            SignInMethodViewHolder.SignInMethod.PHONE_NUMBER -> {
                mViewModel.displayContent.value = mViewModel.displayMobileNumber.value
                taggingMethodName = "MOBILE"
            }
            SignInMethodViewHolder.SignInMethod.EMAIL -> {
                mViewModel.displayContent.value = mViewModel.email.value
                taggingMethodName = "EMAIL"
            }
            SignInMethodViewHolder.SignInMethod.MEMBERSHIP -> {
                mViewModel.displayContent.value = mViewModel.memberId.value
                taggingMethodName = "MEMBERNUMBER"
            }
            SignInMethodViewHolder.SignInMethod.USERNAME -> {}
        }
    }


}
