/*
 * Supplies the username form inside ForgotOrRetrievePasswordFragment as a ContentHost. The binding
 * is inflated in hideContent and not in onCreate, so hideContent must run before showContent,
 * getContentView or any click, or mBinding is still uninitialized. When Continue is clicked, the
 * entered text is sent to the fragment's submitMethod, and the shared view model's isLoading is
 * set; release clears it again.
 */
package com.jallenex.cxmobile.lrp.implementation

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import analytics.TrackingUtils
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.databinding.LrpUsernameSignInBinding
import com.jallenex.cxmobile.lrp.fragment.ContentHost
import com.jallenex.cxmobile.lrp.fragment.ForgotOrRetrievePasswordFragment
import com.jallenex.cxmobile.lrp.viewmodel.UsernameViewModel
import app.flow3.FlowData
import app.forgotpassword.ForgotPasswordViewRegistry

class ForgotPasswordUsernameView(
    private var mFragment: ForgotOrRetrievePasswordFragment
) : ContentHost {
    /**
     * The model is scoped to the host activity, so its state outlives this view and its
     * re-inflated bindings.
     */
    val mViewModel: UsernameViewModel by mFragment.activityViewModels()
    lateinit var mBinding: LrpUsernameSignInBinding

    override fun onCreate() {
        // nothing
    }

    override fun showContent() {
        mBinding.root.clearFocus()
    }

    override fun getContentView(): View =
        mBinding.root

    override fun hideContent() {
        // Each call builds a fresh layout and replaces mBinding, so getContentView afterwards
        // returns the new root.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            mFragment.layoutInflater,
            R.layout.forgot_or_retrieve_password_by_username_fragment,
            null,
            false
        )
        // The cast throws if the layout's generated binding is not LrpUsernameSignInBinding.
        this.mBinding = binding as LrpUsernameSignInBinding
        this.mBinding.setViewModel(mViewModel)
        // The lifecycle owner lets LiveData bound in the layout update while the fragment is
        // active.
        this.mBinding.setLifecycleOwner(mFragment)
        setupListeners()
    }

    override fun release() {
        mViewModel.isLoading.value = false
    }

    private fun onContinueClick(view: View) {
        mFragment.hideKeyboard()
        // A focused field is only unfocused here; emptiness is flagged only when the field was not
        // focused.
        if (mBinding.cxtfUsername.hasFocus()) {
            mBinding.cxtfUsername.clearFocus()
        } else if (mBinding.cxtfUsername.getTextFieldInputText().isEmpty()) {
            mViewModel.emptyUsername.value = true
        }
        // Comparing with false means a null emptyUsername does not submit.
        if (mViewModel.emptyUsername.value == false) {
            mViewModel.isLoading.value = true
            var value = mBinding.cxtfUsername.getTextFieldInputText()
            // The same text is passed as both userName and loginId.
            mFragment.submitMethod(ForgotPasswordViewRegistry.ForgotPasswordMethod.USERNAME, FlowData(userName = value, loginId = value))
        }
        // This is tracked on every click, whether or not a submission happened.
        TrackingUtils.instance.trackForgotPasswordClick("RETRIEVE_PASSWORD_CONTINUE_BUTTON", "USERNAME")
    }

    private fun setupListeners() {
        mBinding.cxbtnSignIn.setOnclickListener { onContinueClick(it) }
    }
}
