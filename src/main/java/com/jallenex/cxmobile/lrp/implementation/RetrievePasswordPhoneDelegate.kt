/*
 * Drives a screen for retrieving a password by phone number, acting for a fragment through the
 * ContentHost callbacks. hideContent inflates the layout, binds it to a view model scoped to the
 * activity and wires the continue button. onCreate seeds that view model with the country code
 * model from the fragment's flow data. Pressing continue validates the inputs, sets the loading
 * flag and submits the number through the fragment, and release clears the loading flag again.
 */
package com.jallenex.cxmobile.lrp.implementation

import android.text.InputFilter
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.flow3.FlowData
import app.forgotpassword.ForgotPasswordViewRegistry
import app.pages.TealiumUtils
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.databinding.LrpPhoneSignInBinding as ForgotOrRetrievePasswordByPhoneNumberFragmentBinding
import com.jallenex.cxmobile.lrp.fragment.ContentHost
import com.jallenex.cxmobile.lrp.fragment.ForgotOrRetrievePasswordFragment
import com.jallenex.cxmobile.lrp.viewmodel.ForgotPasswordViewModel2

class RetrievePasswordPhoneDelegate(
    private val mFragment: ForgotOrRetrievePasswordFragment
) : ContentHost {

    /**
     * Scoped to the fragment's activity, so the instance outlives this delegate and is shared
     * across that activity.
     */
    private val mViewModel: ForgotPasswordViewModel2 by mFragment.activityViewModels()
    lateinit var mInputFilter: InputFilter

    lateinit var mBinding: ForgotOrRetrievePasswordByPhoneNumberFragmentBinding

    fun onContinueClicked(
        @Suppress("UNUSED_PARAMETER") view: View,
    ) {

        mFragment.hideKeyboard()

        // Runs before the submit check, so the country state is updated even when nothing is
        // submitted.
        viewModel.countryState.setValue(if (binding.cxddCountryCode.getTextFieldInputText().isBlank()) 2 else 0)

        val field = binding.cxtfPhoneNumber

        // A focused field is only unfocused here, with no empty check. An unfocused empty field is
        // marked invalid, which blocks the submit below.
        if (field.hasFocus()) field.clearFocus()
        else if (field.getTextFieldInputText().isEmpty()) viewModel.phoneNumberInvalid.setValue(true)
        // Submit only when the phone number passed validation
        if (viewModel.phoneNumberInvalid.getValue() == false && !viewModel.hasError()) {
            viewModel.isLoading.setValue(true)

            // The same text is sent as both phoneNumber and loginId.
            val phoneNumberInputText = binding.cxtfPhoneNumber.getTextFieldInputText()

            mFragment.submitMethod(
                method = ForgotPasswordViewRegistry.ForgotPasswordMethod.PHONE_NUMBER,
                data = FlowData(
                    countryCode = viewModel.countryCode.getValue(),
                    phoneNumber = phoneNumberInputText,
                    loginId = phoneNumberInputText
                )
            )
        }

        // Tracked on every click, whether or not the number was submitted.
        TealiumUtils.getInstanceDelegate().trackForgotPasswordClick("RETRIEVE_PASSWORD_CONTINUE_BUTTON","MOBILE")
    }

    private fun bindListeners() {
        binding.cxbtnSignIn.setOnclickListener {
            onContinueClicked(it)
        }
    }

    /**
     * Reads the lateinit binding, so it throws until hideContent or setBinding has run.
     */
    override fun getContentView(): View {
        return binding.root
    }

    override fun showContent() {
        binding.root.clearFocus()
    }

    override fun hideContent() {

        // Inflated with no parent and not attached, so the new root has no parent until a caller
        // adds it.
        val binding = DataBindingUtil.inflate<ForgotOrRetrievePasswordByPhoneNumberFragmentBinding>(
            mFragment.layoutInflater,
            R.layout.forgot_or_retrieve_password_by_phone_number_fragment,
            null,
            false
        )

        setBinding(binding)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = mFragment

        viewModel.initData()

        bindListeners()
    }

    override fun release() {
        viewModel.isLoading.setValue(false)
    }

    override fun onCreate() {
        // Skipped when the fragment's view model, its flow data or the country code model is null.
        mFragment.viewModel?.flowData?.metaDataCountryCodeModel?.let {
            viewModel.setCountryCodeModel(it)
        }
    }

    val binding: ForgotOrRetrievePasswordByPhoneNumberFragmentBinding
        get() = mBinding

    val viewModel: ForgotPasswordViewModel2
        get() = mViewModel

    fun setBinding(binding: ForgotOrRetrievePasswordByPhoneNumberFragmentBinding){
        mBinding = binding
    }
}
