/*
 * Shows the sign-up step where the user enters a referral code, sharing state with other steps
 * through activity-scoped view models. onCreate fills the page model from the flow data, sets the
 * header subtitle and records a screen view. onCreateView binds the layout, wires the buttons and
 * sizes the container from a height stored by an earlier screen. Both the continue button and the
 * no-code link submit the code and move to the CPC or password section, and onDestroyView submits
 * once more.
 */
package com.jallenex.cxmobile.lrp.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.jallenex.mobile.uicomponent.lrp.CXLrpLink
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.doOnPreDraw
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.flow.FlowManager
import app.flow3.SignUpFlow
import app.pages.TealiumUtils
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.databinding.FragmentReferralCodeBinding
import com.jallenex.cxmobile.lrp.viewmodel.FlowViewModel
import com.jallenex.cxmobile.lrp.viewmodel.ReferralCodeViewModel
import localization.LocalizedStrings

class ReferralCodeFragment : BaseFragment() {
    override val defaultPillar: String get() {
        return LocalizedStrings.getLocalizedString("newSignUp.referralCode.title")
    }

    /**
     * Scoped to the activity, so the same instance is shared with other fragments and keeps its
     * state when this fragment is replaced.
     */
    val pageViewModel: ReferralCodeViewModel by activityViewModels()
    private val flowViewModel: FlowViewModel by activityViewModels()
    private var mContext: Context? = null
    private lateinit var mBinding: FragmentReferralCodeBinding

    companion object {
        const val TAG = "ReferralCodeFragment"

        fun newInstance() = ReferralCodeFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 取消通用的统计
        genericTaggingToggle = false

        super.onCreate(savedInstanceState)

        // 更新 ViewModel
        pageViewModel.prefillFromFlowData(flowViewModel.flowData)
        flowViewModel.subtitleHeaderText.value = pageViewModel.fragmentTitle.value

        // 设置统计
        val location = "REFERRAL_CODE"
        // Yields "<appId>/MEMBER/SIGNUP/REFERRAL_CODE", with the app id from TealiumUtils.
        val tealiumScreenName = String.format("%s/MEMBER/SIGNUP/%s", TealiumUtils.instance.appId, location)
        TealiumUtils.instance.trackScreen(requireContext(), tealiumScreenName, "MEMBER")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Pan mode shifts the window to keep the focused field above the keyboard instead of
        // resizing the layout.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_referral_code, container, false)
        mBinding.setViewModel(pageViewModel)
        mBinding.lifecycleOwner = viewLifecycleOwner

        bindListeners()

        val llContent = mBinding.llContainer
        findTransitionViews(llContent)
        // The callback runs later, just before the first draw, so the height it stores is for
        // whichever screen builds its view next.
        llContent.doOnPreDraw {
            flowViewModel.fragmentContainerHeight.value = llContent.height
        }

        // Reads the height stored by an earlier screen's pre-draw, plus 44: a stored 600 gives
        // 644, and no stored value gives 44.
        val layoutHeight = (flowViewModel.fragmentContainerHeight.value ?: 0) + 44
        mBinding.llContainer.layoutParams.height = layoutHeight

        mBinding.ttReferralCode.setTooltipMaxLines(3)

        return mBinding.root
    }

    override fun onDestroyView() {
        // Submits whatever is entered whenever the view goes away, even without a button press, so
        // the click paths end up submitting twice.
        pageViewModel.submitReferralCode()
        super.onDestroyView()
    }

    private fun bindListeners() {
        mBinding.cxbtnContinue.setOnClickListener { _ ->
            activity?.currentFocus?.clearFocus()
            // Submission and navigation run only when validateReferralCode() returns false;
            // otherwise the click does nothing more.
            if (!pageViewModel.validateReferralCode()) {
                pageViewModel.submitReferralCode()

                // The comms-preference flag decides the next section: CPC when it is enabled,
                // password otherwise.
                if (FlowManager.isCommsPrefEnabled()) {
                    flowViewModel.navigateTo(FlowManager.createSectionPage(SignUpFlow.SignUpSection.SECTION_CPC))
                } else {
                    flowViewModel.navigateTo(FlowManager.createSectionPage(SignUpFlow.SignUpSection.SECTION_PASSWORD))
                }
            }
        }

        mBinding.doNotHaveReferralCodeLink.cxLrpLinkOnClickListener = object : CXLrpLink.CXLrpLinkClickInterface { override fun onClick(view: View) {
            // The code is cleared first, so the submit that follows stores an empty referral code.
            pageViewModel.clearReferralCode()
            pageViewModel.submitReferralCode()

            if (FlowManager.isCommsPrefEnabled()) {
                flowViewModel.navigateTo(FlowManager.createSectionPage(SignUpFlow.SignUpSection.SECTION_CPC))
            } else {
                flowViewModel.navigateTo(FlowManager.createSectionPage(SignUpFlow.SignUpSection.SECTION_PASSWORD))
            }
            TealiumUtils.instance.trackButtonClick("NO_REFERRER_BTN")
        } }
    }
}
