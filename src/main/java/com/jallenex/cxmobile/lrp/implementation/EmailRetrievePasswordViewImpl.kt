/*
 * Shows the email form of a forgot-password page and submits the typed address. hideContent
 * inflates and binds the layout and wires the continue button, so it must run before
 * getContentView or any click. onContinueClick checks the field, raises the loading flag and hands
 * a FlowData to the fragment, and release lowers that flag again.
 */
package com.jallenex.cxmobile.lrp.implementation

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.flow3.FlowData
import app.forgotpassword.ForgotPasswordViewRegistry
import app.pages.TealiumUtils
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.databinding.FragmentForgotPasswordByEmailBinding
import com.jallenex.cxmobile.lrp.fragment.ContentHost
import com.jallenex.cxmobile.lrp.fragment.ForgotOrRetrievePasswordFragment
import com.jallenex.cxmobile.lrp.viewmodel.EmailAddressErrorViewModel

class EmailRetrievePasswordViewImpl(
    private var mFragment: ForgotOrRetrievePasswordFragment
) : ContentHost {

    /**
     * Assigned only in hideContent; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: FragmentForgotPasswordByEmailBinding

    val mViewModel: EmailAddressErrorViewModel by mFragment.activityViewModels()

    private fun onContinueClick(view: View) {
        mFragment.hideKeyboard()
        val emailTextField = mBinding.cxtfEmailAddress
        // A focused field only loses focus here, so the empty check is skipped and the decision
        // below uses whatever error flag is already set.
        if (emailTextField.hasFocus()) {
            emailTextField.clearFocus()
        } else if (emailTextField.getTextFieldInputText().isEmpty()) {
            mViewModel.emailError.value = true
        }
        // Submits only when the flag is exactly false; a true or null value stops the submit.
        if (mViewModel.emailError.value == false) {
            mViewModel.continueLoading.value = true
            // The same address fills both email and emailForVerify.
            val emailAddress = mBinding.cxtfEmailAddress.getTextFieldInputText()
            mFragment.submitMethod(
                ForgotPasswordViewRegistry.ForgotPasswordMethod.EMAIL,
               FlowData(
                   email = emailAddress,
                   emailForVerify = emailAddress
               )
            )
        }
        // Tracked on every click, whether or not anything was submitted.
        TealiumUtils.getInstance().trackForgotPasswordClick(
            "RETRIEVE_PASSWORD_CONTINUE_BUTTON",
            "EMAIL"
        )
    }


    override fun getContentView(): View = mBinding.root


    override fun showContent() {
        mBinding.root.clearFocus()
    }


    /**
     * Builds a new binding on each call and binds it to the same activity-scoped view model, so
     * the button listener is wired again each time.
     */
    override fun hideContent() {
        mBinding =
            DataBindingUtil.inflate(
                mFragment.layoutInflater,
                R.layout.forgot_or_retrieve_password_by_email_fragment,
                null,
                false
            )
        mBinding.setViewModel(mViewModel)
        mBinding.lifecycleOwner = mFragment
        initListeners()
    }

    override fun onCreate() {

    }

    override fun release() {
        mViewModel.continueLoading.value = false
    }

    fun initListeners() {
        mBinding.cxbtnContinue.setOnclickListener(this::onContinueClick)
    }

}
