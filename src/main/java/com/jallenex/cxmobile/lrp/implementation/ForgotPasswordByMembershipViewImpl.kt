/*
 * Handles the membership-number path of forgot-password inside a ForgotOrRetrievePasswordFragment.
 * The view model is shared through the activity, so its loading and error state outlive this host.
 * On continue, it checks the field, marks loading and passes the number to the fragment's
 * submitMethod as a MEMBERSHIP request. mBinding is assigned only in hideContent, so that call
 * must come before getContentView or showContent.
 */
package com.jallenex.cxmobile.lrp.implementation

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.databinding.ForgotPasswordByMembershipBinding
import com.jallenex.cxmobile.lrp.fragment.ContentHost
import com.jallenex.cxmobile.lrp.fragment.ForgotOrRetrievePasswordFragment
import com.jallenex.cxmobile.lrp.viewmodel.MembershipNumberViewModel
import app.flow3.FlowData
import app.forgotpassword.ForgotPasswordViewRegistry.ForgotPasswordMethod
import app.pages.TealiumUtils

class ForgotPasswordByMembershipViewImpl(
    private var mFragment: ForgotOrRetrievePasswordFragment
) : ContentHost {
    /**
     * Resolved lazily from the fragment's activity scope, so each fragment of that activity asking
     * for this type gets the same instance.
     */
    val mViewModel: MembershipNumberViewModel by mFragment.activityViewModels()
    lateinit var mBinding: ForgotPasswordByMembershipBinding

    override fun onCreate() {
        // mViewModel is defined by extension
    }

    override fun getContentView(): View {
        return mBinding.root
    }

    override fun showContent() {
        mBinding.root.clearFocus()
    }

    override fun hideContent() {
        mBinding = DataBindingUtil.inflate<ForgotPasswordByMembershipBinding>(
            mFragment.layoutInflater,
            R.layout.forgot_or_retrieve_password_by_membership_fragment,
            null,
            false
        )
        mBinding.setViewModel(mViewModel)
        mBinding.lifecycleOwner = mFragment
        setupClickListeners()
    }

    override fun release() {
        // Resets the loading flag set on continue, so the shared view model does not keep a
        // loading state after release.
        mViewModel.isLoading().value = false
    }

    private fun onContinueClicked(view: View) {
        // hide keyboard
        mFragment.hideKeyboard()
        // check empty value
        if (mBinding.cxtfMembership.hasFocus()) {
            mBinding.cxtfMembership.clearFocus()
        } else if (mBinding.cxtfMembership.getTextFieldInputText().isEmpty()) {
            mViewModel.errorState.value = true
        }
        // A null errorState blocks submission just as true does, since only an explicit false
        // passes.
        if (mViewModel.errorState.value == false) {
            // start loading
            mViewModel.isLoading().value = true
            // submit membership number
            val membershipNumber = mBinding.cxtfMembership.getTextFieldInputText()
            // The same entered number fills both fields; for example, "1234" gives
            // FlowData(membershipNumber = "1234", loginId = "1234").
            mFragment.submitMethod(
                ForgotPasswordMethod.MEMBERSHIP,
                FlowData(membershipNumber = membershipNumber, loginId = membershipNumber)
            )
        }
        // Tracked on every tap, even when submission was blocked.
        TealiumUtils.getInstanceDelegate().trackForgotPasswordClick(
                "RETRIEVE_PASSWORD_CONTINUE_BUTTON",
                "MEMBERNUMBER")
    }

    private fun setupClickListeners() {
        mBinding.cxbtnSignIn.setOnclickListener(View.OnClickListener { this.onContinueClicked(it) })
    }
}
