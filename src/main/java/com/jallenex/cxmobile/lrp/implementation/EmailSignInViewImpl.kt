/*
 * Runs the email step of sign-in as a content host inside a SignInFragment. It gets a
 * fragment-scoped view model, inflates the email layout and validates the entered address when the
 * continue button is tapped. If no error is flagged, it hands the address to the login journey
 * behind a network check. onCreate must run before showContent, because showContent binds
 * mViewModel. showContent must run before getContentView or bindViews, because both read the
 * inflated mBinding.
 */
package com.jallenex.cxmobile.lrp.implementation

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.activity.SignInActivity
import com.jallenex.cxmobile.lrp.databinding.SignInBinding
import com.jallenex.cxmobile.lrp.fragment.LifecycleContentHost
import com.jallenex.cxmobile.lrp.fragment.signIn.SignInFragment
import com.jallenex.cxmobile.lrp.viewmodel.EmailSigninViewModel
import com.jallenex.mobile.uicomponent.lrp.network.LrpNetworkUtils
import app.form.RequestIdProvider
import app.pages.TealiumUtils

class EmailSignInViewImpl(private var mFragment: SignInFragment) : LifecycleContentHost {

    /**
     * Assigned only in showContent; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: SignInBinding
    lateinit var mViewModel: EmailSigninViewModel

    override fun getContentView(): View {
        return mBinding.root
    }

    override fun bindViews() {
        mBinding.root.clearFocus()
    }

    override fun showContent() {
        mBinding = DataBindingUtil.inflate(mFragment.layoutInflater, R.layout.email_sign_in_fragment, null, false)
        mBinding.setViewModel(mViewModel)
        mBinding.lifecycleOwner = mFragment
        setupClickListeners()
    }

    override fun hideContent() {
        // clear the entered email once closed
        if (mBinding.cxtfEmailAddress.getTextFieldInputText().isNotEmpty()) {
            mBinding.cxtfEmailAddress.setTextFieldInputText("")
            mViewModel.getIsPasswordError().value = false
        }
        release()
    }

    override fun release() {
    }

    private fun onContinueClicked(view: View) {
        (mFragment.activity as? SignInActivity)?.hideSignInSoftInput()
        if (mBinding.cxtfEmailAddress.hasFocus()) {
            mBinding.cxtfEmailAddress.clearFocus()
        } else if (mBinding.cxtfEmailAddress.getTextFieldInputText().isEmpty()) {
            mViewModel.getIsPasswordError().value = true
        }

        // Runs after the focus or empty check, so the view model sees the field in its final state
        // before the flag below is read.
        mViewModel.updatePasswordError(mBinding.cxtfEmailAddress)

        // A null flag does not equal false, so submission happens only once the flag has been
        // explicitly set to false.
        if (mViewModel.getIsPasswordError().value == false &&
            mViewModel.getIsPasswordError().value == false
        ) {
            mFragment.activity?.let {
                with(LrpNetworkUtils) {
                    // When the network is unavailable, the password value is cleared instead of
                    // submitting; otherwise passEmailToFragment runs.
                    callServiceWithNetworkChecking(
                        it,
                        cxTheme = RequestIdProvider.cxTheme,
                        onNetworkLostExtraHandling = {
                            clearEmailError()
                        }
                    ) {
                        passEmailToFragment()
                    }
                }
            }
        }
        // The tap is tracked whether or not validation passed or a request was sent.
        TealiumUtils.getInstanceDelegate().trackSignIn(
            "SIGN_IN::CONTINUE_BTN::%s",
            "EMAIL"
        )
    }

    private fun passEmailToFragment() {
        // Both steps use safe calls, so with no activity view model neither the stored email nor
        // the submission happens, and no error is raised.
        mFragment.mActivityViewModel?.flowActionModel?.flowData?.email =
            mBinding.cxtfEmailAddress.getTextFieldInputText()
        mFragment.mActivityViewModel?.cxLoginJourney?.submitEmail(
            mBinding.cxtfEmailAddress.getTextFieldInputText()
        )
    }

    private fun clearEmailError() {
        mViewModel.getPassword().value = ""
    }

    fun setupClickListeners() {
        mBinding.cxbtnSignIn.setOnclickListener(View.OnClickListener { this.onContinueClicked(it) })
    }

    override fun onCreate() {
        mViewModel = ViewModelProviders.of(mFragment).get(
            EmailSigninViewModel::class.java
        )
    }

    override fun onResume() {
        // do nothing
    }

    override fun onStop() {
        release()
    }
}
