/*
 * Shows the membership-number way of signing in as content hosted by a SignInFragment. onCreate
 * must run before showContent, and showContent must run before any other view call. showContent
 * inflates a fresh binding, links it to the fragment-scoped view model, prefills from saved flow
 * data and sets up the button and link. On continue, the field is checked, then the number is
 * stored in the activity's flow data and submitted to the login journey. Because updateNameFormat
 * reads that stored number back, a later showContent shows it with a greeting.
 */
package com.jallenex.cxmobile.lrp.implementation

import app.pages.TealiumUtils
import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.activity.ForgotMembershipNumberActivity
import com.jallenex.cxmobile.lrp.activity.SignInActivity
import com.jallenex.cxmobile.lrp.databinding.MembershipSignInBinding
import com.jallenex.cxmobile.lrp.fragment.LifecycleContentHost
import com.jallenex.cxmobile.lrp.fragment.signIn.SignInFragment
import com.jallenex.cxmobile.lrp.utils.extension.toTitleCase
import com.jallenex.cxmobile.lrp.viewmodel.MembershipSignInViewModel
import com.jallenex.mobile.uicomponent.cxLrpLinkText.CXLrpLinkText
import com.jallenex.mobile.uicomponent.cxLrpLinkText.CXLrpLinkTextConfig
import com.jallenex.mobile.uicomponent.cxLrpLinkText.LinkStyle
import com.jallenex.mobile.uicomponent.lrp.network.LrpNetworkUtils
import localization.LocalizedStrings
import app.form.RequestIdProvider

class MemberShipSignInViewImpl(private var mFragment: SignInFragment) : LifecycleContentHost {

    /**
     * Assigned only in showContent, so bindViews, getContentView and hideContent throw
     * UninitializedPropertyAccessException if called before it.
     */
    lateinit var mBinding: MembershipSignInBinding

    lateinit var mViewModel: MembershipSignInViewModel

    override fun onCreate() {
        // Scoped to the fragment, so repeated calls return the same view model while the fragment
        // lives.
        mViewModel = ViewModelProviders.of(mFragment).get(MembershipSignInViewModel::class.java)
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
        // Only a typed number is cleared, and a saved one (isManualInput false) stays. A null
        // isManualInput also keeps the text, since the check is == true.
        if (mBinding.cxtfMembership.getTextFieldInputText().isNotEmpty() && mViewModel.isManualInput.value == true) {
            mBinding.cxtfMembership.setTextFieldInputText("")
            mViewModel.isMembershipNumberError.value = false
        }
        this.release()
    }

    override fun showContent() {
        // Inflated without a parent so getContentView can hand the root to the host, and each call
        // replaces the previous binding.
        mBinding = DataBindingUtil.inflate(
            mFragment.layoutInflater,
            R.layout.membership_sign_in_fragment,
            null,
            false
        )
        mBinding.setViewModel(mViewModel)
        // Lets the layout observe the view model's LiveData under the fragment's lifecycle.
        mBinding.setLifecycleOwner(mFragment)
        updateNameFormat()
        initListener()
    }

    override fun release() {

    }

    private fun onContinueClick(v: View) {
        (mFragment.activity as? SignInActivity)?.hideSignInSoftInput()

        (mBinding.cxtfMembership).also { membershipNumber ->
            when {
                // A focused field only loses focus here, so the empty check is skipped for that
                // tap.
                membershipNumber.hasFocus() -> membershipNumber.clearFocus()
                membershipNumber.getTextFieldInputText().isEmpty() -> {
                    mViewModel.isMembershipNumberError.value = true
                }
            }
        }

        mViewModel.validateMembershipNumber(mBinding.cxtfMembership)

        // Both flags must be exactly false, so a LiveData that was never set holds null and blocks
        // the submit.
        if (mViewModel.isMembershipNumberError.value == false &&
            mViewModel.isValidationError.value == false
        ) {
            mFragment.activity?.let {
                with(LrpNetworkUtils) {
                    // The number goes into flow data before submitMemberId, which is where
                    // updateNameFormat finds it later. A lost network only clears the error
                    // message.
                    callServiceWithNetworkChecking(
                        it,
                        cxTheme = RequestIdProvider.cxTheme,
                        onNetworkLostExtraHandling = {
                            mViewModel.errorMessage.value = ""
                        },
                        serviceCall = {
                            mFragment.mActivityViewModel?.flowActionModel?.flowData?.membershipNumber =
                                mBinding.cxtfMembership.getTextFieldInputText()
                            mFragment.mActivityViewModel?.cxLoginJourney?.submitMemberId(
                                mBinding.cxtfMembership.getTextFieldInputText()
                            )
                        }
                    )
                }
            }
        }
        // Tracked on every tap, whether or not validation let the submit through.
        TealiumUtils.getInstance().trackFormattedEvent("SIGN_IN::CONTINUE_BTN::%s", "MEMBERNUMBER")
    }

    private fun updateNameFormat() {
        mFragment.mActivityViewModel?.flowActionModel?.flowData.also {
            // Passes only when flowData exists with a non-empty number. For example, "123" sets
            // isManualInput false, saves "123" and builds displayName.
            if (it?.membershipNumber.isNullOrEmpty().not()) {
                mViewModel.isManualInput.value = false
                mViewModel.savedMembershipNumber.value = it?.membershipNumber
                // The trailing true makes each placeholder match ignoring case.
                mViewModel.displayName.value =
                    LocalizedStrings.getLocalizedString("newSignIn.signInPage.nameFormat")
                        .replace("{{FamilyName}}", it?.familyName.toTitleCase(), true)
                        .replace("{{GivenName}}", it?.givenName.toTitleCase(), true)
            }
        }
    }

    private fun initListener() {
        mBinding.cxbtnSignIn.setOnclickListener(this::onContinueClick)
        mBinding.composeForgotMembership.setContent {
            val forgotMembershipConfig = CXLrpLinkTextConfig(
                linkStyle = LinkStyle.STANDALONE,
                title = LocalizedStrings.getLocalizedString("newSignIn.haveTroubleToSignIn.forgotMembershipNumber")
            )
            // Opens ForgotMembershipNumberActivity from the fragment's activity, then logs the
            // link tap.
            CXLrpLinkText(config = forgotMembershipConfig, onClick = {
                mFragment.startActivity(
                    Intent(
                        mFragment.requireActivity(),
                        ForgotMembershipNumberActivity::class.java
                    )
                )
                TealiumUtils.getInstance().trackEvent("SIGN_IN::FORGOT_MEMBERSHIP_NUMBER_LINK")
            })
        }
    }
}
