/*
 * Shows a confirmation screen after verification, with a continue button toward the reset-password
 * page and a link back to the OTP option step. A fragment-scoped OtpDeliveryViewModel drives the
 * layout, and the inherited viewModel carries the flow data, title flag and navigation target.
 * onCreate must run before onCreateView because it creates mViewModel, which the binding and
 * header text read.
 */
package com.jallenex.cxmobile.lrp.fragment.forgetpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import app.flow.FlowManager
import app.flow3.ForgetPasswordScreen
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.databinding.HasVerifiedFragmentBinding
import com.jallenex.cxmobile.lrp.fragment.BaseFragment
import com.jallenex.cxmobile.lrp.viewmodel.OtpDeliveryViewModel
import com.jallenex.mobile.uicomponent.lrp.CXLrpLink

class HasVerifiedFragment : BaseFragment() {

    private lateinit var mBinding: HasVerifiedFragmentBinding
    private lateinit var mViewModel: OtpDeliveryViewModel

    companion object {

        const val TAG = "HasVerifiedFragment"
        fun newInstance() = HasVerifiedFragment()
    }

    private fun onContinueClicked(view: View) {
        // Unlike the change-mobile link, this page is built without flowData.
        viewModel?.nextDestination?.value = FlowManager.createResetPasswordPage(ForgetPasswordScreen.InputSection.ResetPassword)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        genericTaggingToggle = false
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so its OTP state is not shared with sibling screens.
        mViewModel = ViewModelProviders.of(this).get(OtpDeliveryViewModel::class.java)
        // If the inherited viewModel or its value is null, the title is shown by default.
        mViewModel.showFragmentTitle.value = viewModel?.showFragmentTitle?.value ?: true
        mViewModel.applyOtpOption(viewModel?.flowData)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_has_verified, container, false)
        // The fragment itself is the lifecycle owner here, not viewLifecycleOwner.
        mBinding.lifecycleOwner = this
        mBinding.setViewModel(mViewModel)
        findTransitionViews(mBinding.container)
        mBinding.btnVerifiedContinue.setOnclickListener { view -> onContinueClicked(view) }
        mBinding.changeMobileLink.cxLrpLinkOnClickListener = object : CXLrpLink.CXLrpLinkClickInterface {
            override fun onClick(view: View) {
                viewModel?.nextDestination?.value = FlowManager.createResetPasswordPage(ForgetPasswordScreen.InputSection.OTPOption, viewModel?.flowData)
            }

        }
        // The header is copied once when the view is created, so later fragmentTitle changes do
        // not reach it.
        viewModel?.subtitleHeaderText?.value = mViewModel.fragmentTitle.value
        return mBinding.root
    }
}
