/*
 * Builds the phone-number completion screen of the retrieve-password flow. It binds the
 * activity-shared PhoneNumberViewModel to the layout, observes its status, links it to the base
 * fragment's flow view model, records a page conversion and copies the page title into the flow's
 * subtitle header. All of this runs once per view creation in onCreateView. The steps that depend
 * on the flow view model are skipped when viewModel is null.
 */
package com.jallenex.cxmobile.lrp.fragment.forgetpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.databinding.FragmentCompletePhoneNumberBinding
import com.jallenex.cxmobile.lrp.fragment.BaseFragment
import com.jallenex.cxmobile.lrp.utils.extension.observeStatus
import com.jallenex.cxmobile.lrp.viewmodel.PhoneNumberViewModel
import app.pages.TealiumUtils

class CompletePhoneNumberFragment : BaseFragment() {
    companion object {
        const val TAG = "CompletePhoneNumberFragment"

        @JvmStatic
        fun newInstance(): CompletePhoneNumberFragment = CompletePhoneNumberFragment()
    }

    private lateinit var mBinding: FragmentCompletePhoneNumberBinding

    /**
     * Activity-scoped, so this instance is shared with any other fragment in the same activity
     * that requests PhoneNumberViewModel.
     */
    val completePhoneNumberViewModel: PhoneNumberViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Cleared before super.onCreate, so the base class already sees false during its own
        // onCreate.
        genericTaggingToggle = false
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_complete_phone_number,
            container,
            false
        )
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.setViewModel(completePhoneNumberViewModel)

        findTransitionViews(mBinding.container)

        completePhoneNumberViewModel.apply {
            // Status is observed with the view lifecycle owner rather than the fragment, tying the
            // observation to this view's lifetime.
            observeStatus(viewLifecycleOwner, this@CompletePhoneNumberFragment)
        }

        viewModel?.apply {
            completePhoneNumberViewModel.bindFlowViewModel(this)
            TealiumUtils.instance.apply {
                // The conversion is tracked only when the flow's retrieve-password type counts as
                // a phone or email method; otherwise no page is recorded.
                if (isPhoneOrEmailMethod(flowData.retrievePasswordType)) {
                    // The nested formats build from the inside out: "OTHER/EMAIL/ENTER_MOBILE",
                    // then "MOBILE_EMAIL/OTHER/EMAIL/ENTER_MOBILE", giving appId +
                    // "/MEMBER/SIGN_IN/RETRIEVE_PASSWORD/MOBILE_EMAIL/OTHER/EMAIL/ENTER_MOBILE".
                    val pageName = String.format(
                        "%s/MEMBER/SIGN_IN/RETRIEVE_PASSWORD/%s",
                        TealiumUtils.instance.appId,
                        String.format(
                            "MOBILE_EMAIL/" +
                                    "%s",
                            String.format(
                                "%s/EMAIL/%s",
                                "OTHER",
                                "ENTER_MOBILE"
                            )
                        )
                    )
                    trackPageConversion(requireContext(), pageName, "MEMBER")
                }
            }
        }

        // Show this page's title as the flow's subtitle header
        completePhoneNumberViewModel.flowViewModel?.apply {
            subtitleHeaderText?.apply {
                // Copies the title's current value once; later changes to fragmentTitle are not
                // pushed into the header from here.
                value = completePhoneNumberViewModel.fragmentTitle.value
            }
        }

        return mBinding.root
    }
}
