/*
 * Shows the forgot-membership-number step where the user enters a family name and email address.
 * It checks both fields when Continue is tapped and then moves the flow on to the date-of-birth
 * verification section. Both view models are scoped to the host activity, so their data is shared
 * with the other steps of this flow. onCreateView wires the layout to the form model, links that
 * model to the base-class flow model when one exists, and tracks the page view.
 */
package com.jallenex.cxmobile.lrp.fragment.forgotmembership

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.activity.ForgotMembershipNumberActivity
import com.jallenex.cxmobile.lrp.databinding.FragmentForgotMembershipInfoBinding
import com.jallenex.cxmobile.lrp.fragment.BaseFragment
import com.jallenex.cxmobile.lrp.utils.extension.observeStatus
import com.jallenex.cxmobile.lrp.viewmodel.FamilyNameEmailViewModel
import com.jallenex.cxmobile.lrp.viewmodel.FlowViewModel
import app.flow.FlowManager
import app.flow3.VerifyInfoFlow
import app.pages.TealiumUtils

class VerifyInfoFragment : BaseFragment() {

    companion object {
        const val TAG = "VerifyInfoFragment"

        fun create(): VerifyInfoFragment {
            return VerifyInfoFragment()
        }
    }

    /**
     * Assigned in onCreateView, so the click handler can only run once the view has been created.
     */
    private lateinit var mBinding: FragmentForgotMembershipInfoBinding
    private val mFlowViewModel by activityViewModels<FlowViewModel>()
    private val mViewModel by activityViewModels<FamilyNameEmailViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before calling super.onCreate, so the value is already in place when the base
        // class's onCreate runs.
        genericTaggingToggle = false
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_forgot_membership_info,
            container,
            false
        )
        mBinding.setViewModel(mViewModel)
        // Needed so LiveData bound in the layout updates with the view's lifecycle rather than the
        // fragment's.
        mBinding.lifecycleOwner = viewLifecycleOwner

        mViewModel.observeStatus(viewLifecycleOwner, this@VerifyInfoFragment)

        // viewModel here is the nullable base-class property, not mFlowViewModel; the link is
        // skipped when it is null.
        viewModel?.let {
            mViewModel.bindFlow(it)
        }

        setupContinueButton()
        // Copies the title once, so later changes to mViewModel.title are not pushed to the header
        // here.
        viewModel?.subtitleHeaderText?.value = mViewModel.title.value

        findTransitionViews(mBinding.llContainer)

        // For an appId of A this yields "A/MEMBER/SIGNUP/ENTER_EMAIL", with a fixed page name.
        val tealiumPageId = String.format(
            "%s/MEMBER/SIGNUP/%s",
            TealiumUtils.getInstance().appId,
            "ENTER_EMAIL"
        )
        TealiumUtils.getInstance().trackPage(
            requireContext(),
            tealiumPageId,
            "MEMBER"
        )

        return mBinding.root
    }

    private fun setupContinueButton() {
        mBinding.cxbtnContinue.setOnclickListener {
            onContinueClicked()
        }
    }

    private fun onContinueClicked() {
        // Inside run, this is the host activity, which may be null; in that case the cast below
        // yields null and no navigation happens.
        activity.run {
            var isAllValid = true

            // Both fields are validated without an early exit, so every error shows on one tap.
            val familyNameValid =
                mViewModel.validateFamilyName(
                    true,
                    mBinding.cxtfFamilyName.getTextFieldInputText()
                )
            if (!familyNameValid.isMatch) {
                isAllValid = false
                mBinding.cxtfFamilyName.setTextFieldNotifyMessage(familyNameValid.errorMessage)
                mBinding.cxtfFamilyName.setTextFieldErrorWithAnimation(true)
            }

            val emailAddressValid = mViewModel.validateEmailAddress(
                mBinding.cxtfEmailAddress.getTextFieldInputText()
            )
            if (!emailAddressValid.isMatch) {
                isAllValid = false
                mBinding.cxtfEmailAddress.setTextFieldNotifyMessage(emailAddressValid.errorMessage)
                mBinding.cxtfEmailAddress.setTextFieldErrorWithAnimation(true)
            }

            if (isAllValid) {
                // Saves the container height into the shared flow model while this view is still
                // laid out.
                mFlowViewModel.verifyAccountContainerHeight.value =
                    mBinding.llContainer.height
                // Runs before the destination is set, so the form data is stored before the next
                // section is requested.
                mViewModel.saveToFlowData()
                (this as? ForgotMembershipNumberActivity)?.let {
                    it.mFlowActionViewModel.nextDestination.value =
                        FlowManager.createForgotMembershipPage(VerifyInfoFlow.VerifySection.SECTION_VERIFY_DOB)
                }
            }
        }
    }
}
