/*
 * Drives a sign-up step where the user enters a country code and a mobile number. It shares three
 * activity-scoped view models with the rest of the flow. The mobile number model holds the input
 * and runs validation, the OTP model tracks change-number mode and the request count, and the flow
 * model receives the container height and the next destination. onCreate fetches the models.
 * onCreateView copies flow data into the number model, inflates and binds the layout, wires
 * validation, observers, the back-stack listener and the keyboard action, and logs a page view.
 * The back-stack listener added there is removed in onDestroyView.
 */
package com.jallenex.cxmobile.lrp.fragment

import app.pages.TealiumUtils
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.view.doOnPreDraw
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.jallenex.cxmobile.lrp.databinding.SignUpMobileNumberBinding
import com.jallenex.cxmobile.lrp.utils.extension.observeStatus
import com.jallenex.cxmobile.lrp.viewmodel.FlowViewModel
import com.jallenex.cxmobile.lrp.viewmodel.MobileNumberViewModel
import com.jallenex.cxmobile.lrp.viewmodel.OtpViewModel
import com.jallenex.mobile.uicomponent.CxBlurDialog
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.lrp.CXLrpLink
import app.flow.FlowManager
import localization.LocalizedStrings
import app.flow3.SignUpFlow

class SignUpWithMobileFragment : BaseFragment() {
    private lateinit var signUpWithMobileViewModel: MobileNumberViewModel
    private lateinit var otpViewModel: OtpViewModel
    private lateinit var parentActivityViewModel: FlowViewModel
    private lateinit var mBinding: SignUpMobileNumberBinding

    /**
     * One stateless instance is reused for every no-mobile dialog. As a nested class it holds no
     * reference to this fragment.
     */
    private val dialogListener = DialogListener()
    /**
     * Stored so that onDestroyView removes exactly the listener that addBackStackListener
     * registered. It is null before the view is created and after it is destroyed.
     */
    private var backStackListener: FragmentManager.OnBackStackChangedListener? = null

    companion object {
        const val TAG: String = "SignUpWithMobileFragment"
        private const val BLUR_OPACITY = 40
        /**
         * Text written into the number field to empty it when the user comes back to change their
         * number.
         */
        private const val NO_DATA = ""

        fun newInstance(): SignUpWithMobileFragment {
            return SignUpWithMobileFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Cleared before super.onCreate runs; this screen logs its own page view at the end of
        // onCreateView instead.
        genericTaggingToggle = false
        super.onCreate(savedInstanceState)
        // All three models are scoped to the activity, so other fragments in the same activity get
        // these same instances and the state they hold.
        signUpWithMobileViewModel = ViewModelProvider(requireActivity()).get(MobileNumberViewModel::class.java)
        otpViewModel = ViewModelProvider(requireActivity()).get(OtpViewModel::class.java)
        parentActivityViewModel = ViewModelProvider(requireActivity()).get(FlowViewModel::class.java)
    }

    override val defaultPillar: String
        get() = LocalizedStrings.getLocalizedString("newSignUp.mobileNumber.header")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Pan mode shifts the window when the keyboard opens instead of resizing the layout.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        signUpWithMobileViewModel.let { vm ->
            vm.flowData = viewModel?.flowData
            // Falls back to true when the base fragment's view model or its title value is null,
            // so the title is shown by default.
            vm.showFragmentTitle.value = viewModel?.showFragmentTitle?.value ?: true
        }

        signUpWithMobileViewModel.loadSelectedCountry()
        mBinding = DataBindingUtil.inflate(
            inflater,
            com.jallenex.cxmobile.lrp.R.layout.fragment_sign_up_mobile_number,
            container,
            false
        )
        mBinding.doNotHaveMobileLink.cxLrpLinkOnClickListener = object : CXLrpLink.CXLrpLinkClickInterface {
            override fun onClick(v: View) {
                TealiumUtils.getInstance().trackButtonClick("WITHOUT_MOBILE_NUM_BUTTON")
                showNoMobileDialog()
            }
        }
        // The number view model calls back through this object. onValidate drops focus from both
        // fields before checks run.
        signUpWithMobileViewModel.mValidationCheckingInterface = (object: MobileNumberViewModel.ValidationCheckingInterface {
            override fun onValidate() {
                mBinding.mobileNumberTextField.clearFocus()
                mBinding.signUpCountryCodeDropdown.clearFocus()
            }

            override fun isValid(): Boolean {
                // Each field gets its error state set before the combined result is returned, so
                // both can be flagged in one pass. For example, a blank code with a valid number
                // marks only the dropdown and returns false.
                val isCountryCodeBlank = mBinding.signUpCountryCodeDropdown.getTextFieldInputText().isBlank()
                mBinding.signUpCountryCodeDropdown.setTextFieldIsError(isCountryCodeBlank)
                val isMobileNumberBlank = mBinding.mobileNumberTextField.getTextFieldInputText().isBlank()
                // The pattern check runs even when the field is blank. A blank field or a failed
                // pattern both show the animated error.
                val isUsMobileNumberPatternValid = signUpWithMobileViewModel.isMobileNumberValid()
                mBinding.mobileNumberTextField.setTextFieldErrorWithAnimation(
                    isMobileNumberBlank || !isUsMobileNumberPatternValid)
                return !(isCountryCodeBlank || isMobileNumberBlank || !isUsMobileNumberPatternValid)
            }
        })

        // Ties the layout's LiveData bindings to the view's lifecycle so they stop updating once
        // the view is destroyed.
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.setViewModel(signUpWithMobileViewModel)

        // Runs once before the first draw, when layout has been measured, and publishes the
        // container height to the shared flow model.
        mBinding.llContainer.doOnPreDraw {
            parentActivityViewModel.fragmentContainerHeight.value = it.height
        }

        observeViewModels()
        addBackStackListener()
        setupEditorActionListener()
        findTransitionViews(mBinding.llContainer)
        // With app id X the page name becomes "X/MEMBER/SIGNUP/ENT_MOBILE".
        val pageName = String.format("%s/MEMBER/SIGNUP/%s", TealiumUtils.getInstance().getAppId(), "ENT_MOBILE")
        TealiumUtils.getInstance().trackPageWithContext(requireContext(), pageName, "MEMBER")
        return mBinding.root
    }

    fun addBackStackListener() {
        // The listener is registered on the activity's fragment manager and is removed when this
        // view is destroyed; the activity null check guards requireActivity().
        val listener = FragmentManager.OnBackStackChangedListener {
            if (activity != null) {
                val fragmentManager = requireActivity().supportFragmentManager
                // Any instance of this fragment in the manager triggers the clear, but the text
                // cleared is always this fragment's own field.
                for (fragment in fragmentManager.fragments) {
                    if (fragment is SignUpWithMobileFragment) {
                        if (otpViewModel.isChangeMobileNumber()) {
                            // The number is emptied only in change-number mode and only when a
                            // country code is already filled, so the user must type a new number.
                            if (mBinding.signUpCountryCodeDropdown.getTextFieldInputText().isNotBlank()) {
                                mBinding.mobileNumberTextField.setTextFieldInputText(NO_DATA)
                            }
                        }
                    }
                }
            }
        }
        backStackListener = listener
        requireActivity().supportFragmentManager.addOnBackStackChangedListener(listener)
    }

    override fun onDestroyView() {
        // Uses activity? because the fragment may already be detached. Nulling the field
        // afterwards prevents a second removal.
        backStackListener?.let { activity?.supportFragmentManager?.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }

    fun observeViewModels() {
        signUpWithMobileViewModel.observeStatus(viewLifecycleOwner, this)
        signUpWithMobileViewModel.isLoading.observe(viewLifecycleOwner) {
            // Hiding the keyboard needs an attached window token. Only a true loading value hides
            // it; false leaves the keyboard as it is.
            if (requireActivity().window.peekDecorView().windowToken != null) {
                if (it) {
                    val inputMethodManager =
                        requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    inputMethodManager?.hideSoftInputFromWindow(
                        requireActivity().window.peekDecorView().windowToken,
                        InputMethodManager.HIDE_IMPLICIT_ONLY
                    )
                }
            }
        }

        signUpWithMobileViewModel.onVerifySuccessEvent.observe(viewLifecycleOwner) {
            // Only a true result moves the flow to the info section; a null or false result does
            // nothing.
            if (it.getContentIfNotHandled() == true) {
                parentActivityViewModel.nextDestination.value =
                    FlowManager.createSectionPage(SignUpFlow.SignUpSection.SECTION_INFO)
            }
        }

        // A true value resets the OTP request count in the shared OTP model; false is ignored.
        signUpWithMobileViewModel.isResetCounterAttempts.observe(viewLifecycleOwner) {
            if (it)
                otpViewModel.resetOtpRequestCount()
        }
    }

    private fun setupEditorActionListener() {
        // Returns without a listener when the component has no inner view with this id. The
        // listener is also skipped if that view is not an EditText.
        val editText: View = mBinding.mobileNumberTextField.findViewById<View>(R.id.cetLrpTextField) ?: return
        (editText as? EditText)?.let {
            // For Done, focus is cleared and false is returned, so the default Done handling still
            // runs. Every other action returns true and is consumed.
            it.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    editText.clearFocus()
                    return@setOnEditorActionListener false
                }
                return@setOnEditorActionListener true
            }
        }
    }

    /**
     * Does nothing when detached. Only secondary button text is set, and touching outside does not
     * close the dialog.
     */
    private fun showNoMobileDialog() {
        activity?.let {
            val builder = CxBlurDialog(it)
            builder
                .setBlurColor(Color.BLACK)
                .setBlurOpacity(BLUR_OPACITY)
                .setTitle(LocalizedStrings.getLocalizedString("newSignUp.minor.noMobile.popup.title"))
                .setContent(LocalizedStrings.getLocalizedString("newSignUp.minor.noMobile.popup.over18"))
                .setSecondaryContent(LocalizedStrings.getLocalizedString("newSignUp.minor.noMobile.popup.under18"))
                .setSecondaryBtnStr(LocalizedStrings.getLocalizedString("newSignUp.minor.noMobile.popup.back"))
                .setCanCancelOutside(false)
                .setDialogListener(dialogListener)
                .show()
        }
    }

    /**
     * Both buttons only dismiss the dialog; no state or navigation changes.
     */
    class DialogListener : CxBlurDialog.CxBlurDialogListener {
        override fun onPrimaryButtonClick(cxBlurDialog: CxBlurDialog) {
            cxBlurDialog.dismiss()
        }

        override fun onSecondaryButtonClick(cxBlurDialog: CxBlurDialog) {
            cxBlurDialog.dismiss()
        }
    }

}
