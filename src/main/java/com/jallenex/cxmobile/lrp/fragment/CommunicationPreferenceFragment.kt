/*
 * Shows the sign-up step for communication preferences and moves the flow on to the password
 * section. It shares two activity-scoped view models. onCreate binds the page model to the flow
 * model's flowData and syncs the title state. onCreateView inflates the data-bound layout, sizes
 * the container and records a page view. Both the continue button and onDestroyView write the
 * preferences back into flowData through applyPreferencesToFlowData.
 */
package com.jallenex.cxmobile.lrp.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.doOnPreDraw
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.flow.FlowManager
import app.flow3.SignUpFlow
import app.pages.TealiumUtils
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.databinding.ContactPrefsBindingBase
import com.jallenex.cxmobile.lrp.viewmodel.CommunicationPreferenceViewModel
import com.jallenex.cxmobile.lrp.viewmodel.FlowViewModel
import com.jallenex.mobile.core.utils.LanvoTroTracker
import localization.LocalizedStrings

class CommunicationPreferenceFragment : BaseFragment() {

    /**
     * The header text is looked up on every read and is not cached.
     */
    override val defaultPillar get() =
        LocalizedStrings.getLocalizedString("newSignUp.cpc.header")

    companion object {

        fun newInstance(): CommunicationPreferenceFragment {
            return CommunicationPreferenceFragment()
        }

        const val TAG = "CommunicationPreferenceFragment"
    }

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and its
     * state, and it outlives this fragment's view.
     */
    val pageViewModel: CommunicationPreferenceViewModel by activityViewModels()

    private val flowViewModel: FlowViewModel by activityViewModels()

    private var mContext: Context? = null
    private lateinit var mBinding: ContactPrefsBindingBase

    fun onContinueClicked(view: View) {
        // The same page path is built again in onCreateView for the page-view event, so the two
        // must be changed together.
        val page = "${TealiumUtils.instance.appId}/MEMBER/SIGNUP/COMM_CENTRE"

        TealiumUtils.instance.trackCustomEvent(
            String.format("USER-INTERACTIONS::%s::MEMBER", TealiumUtils.instance.appId),
            String.format("%s::%s::CLICK", page, "CONTINUE_BTN"),
            "CONTINUE",
            "1")
        // Releases any focused input before the page changes.
        activity?.currentFocus?.clearFocus()
        proceedToPassword()
    }

    fun bindContinueButton() {
        mBinding.cxbtnContinue.setOnClickListener { onContinueClicked(it) }
    }

    fun proceedToPassword() {
        // Preferences are written into the shared flow data before navigating, so the next section
        // sees them.
        pageViewModel.applyPreferencesToFlowData()
        flowViewModel.navigateTo(FlowManager.createSectionPage(SignUpFlow.SignUpSection.SECTION_PASSWORD))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the value is already in place when the base class's
        // onCreate runs. This page sends its own page view in onCreateView.
        genericTaggingToggle = false
        super.onCreate(savedInstanceState)
        // This must happen before the view is built, because the layout binds to pageViewModel.
        pageViewModel.bindFlowData(flowViewModel.flowData)
        // Falls back to true when the flow model has no title flag or the flag has no value yet.
        pageViewModel.showFragmentTitle.value = flowViewModel.showFragmentTitle?.value ?: true
        // The subtitle copies the page title once, here. Later changes to fragmentTitle are not
        // carried over by this line.
        flowViewModel.subtitleHeaderText.value = pageViewModel.fragmentTitle.value
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Pan mode shifts the window instead of resizing it when the keyboard opens.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        mBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_communication_preference_layout, container, false)
        mBinding.setViewModel(pageViewModel)
        // Lets LiveData-backed bindings update while the view exists.
        mBinding.lifecycleOwner = viewLifecycleOwner
        bindContinueButton()
        findTransitionViews(mBinding.llContainer)
        // Stores the container's height in the shared model just before the first draw. That first
        // layout still uses the height set below.
        mBinding.llContainer.doOnPreDraw {
            flowViewModel.fragmentContainerHeight.value = it.height
        }
        // Masks the email and SMS fields from the UI tracker.
        LanvoTroTracker.UITracker.maskView(mBinding.emailField)
        LanvoTroTracker.UITracker.maskView(mBinding.smsField)

        // Uses the height last stored in the shared model, or 0, plus 44. For example, a stored
        // 600 gives 644. layoutParams.height is in pixels, so the 44 is not scaled by screen
        // density.
        val height: Int = (flowViewModel.fragmentContainerHeight.value ?: 0).plus(44)
        mBinding.llContainer.layoutParams.height = height
        val page = "${TealiumUtils.instance.appId}/MEMBER/SIGNUP/COMM_CENTRE"
        TealiumUtils.instance.trackPageView(requireContext(), page, "MEMBER")

        return mBinding.root
    }

    override fun onDestroyView() {
        // Preferences are saved again when the view goes away, so edits reach flowData even if the
        // page is left without pressing continue.
        pageViewModel.applyPreferencesToFlowData()
        super.onDestroyView()
    }
}
