/*
 * Collects a date of birth in the forgot-membership flow and, on Continue, asks the membership
 * service to retrieve a membership using the family name and email already held in the view
 * model's flow data plus the entered date. Both view models are scoped to the host activity, so
 * state set by earlier screens, such as flow data and container height, is read here. onCreateView
 * binds the layout, wires the button and sizes the container. A success opens
 * RequestSuccessActivity with the returned email and finishes the activity, while an error clears
 * the button spinner and shows a status message.
 */
package com.jallenex.cxmobile.lrp.fragment.forgotmembership

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.jallenex.cxmobile.cxservicelrp.dataModel.resetPin.response.RetrieveMembershipResponseBody
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.activity.RequestSuccessActivity
import com.jallenex.cxmobile.lrp.common.showStatusMessage
import com.jallenex.cxmobile.lrp.databinding.DateOfBirthBinding
import com.jallenex.cxmobile.lrp.fragment.BaseFragment
import com.jallenex.cxmobile.lrp.utils.ServiceErrorMessages
import com.jallenex.cxmobile.lrp.utils.extension.observeStatus
import com.jallenex.cxmobile.lrp.viewmodel.DateOfBirthViewModel
import com.jallenex.cxmobile.lrp.viewmodel.FlowViewModel
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.uicomponent.lrp.network.LrpNetworkUtils
import app.form.RequestIdProvider
import app.api3.NetworkCallback
import api.account.PinResetRequests
import retrofit2.Response
import app.pages.TealiumUtils
import unnamed.RetrieveMembershipRequestBody

class VerifyDobFragment : BaseFragment() {

    /**
     * Shared with other fragments of the same activity; only its stored container height is read
     * here.
     */
    val mFlowViewModel: FlowViewModel by activityViewModels()

    /**
     * Activity-scoped, so the flow data, title, birthday state and loading flag survive across
     * fragments of the flow.
     */
    val mViewModel by activityViewModels<DateOfBirthViewModel>()

    /**
     * Assigned in onCreateView; touching it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: DateOfBirthBinding

    companion object {
        const val TAG = "VerifyDobFragment"
        /**
         * Intent extra key under which the success screen receives the email returned by the
         * service.
         */
        const val KEY_EMAIL_ADDRESS = "KEY_EMAIL_ADDRESS"

        fun createFragment(): VerifyDobFragment {
            return VerifyDobFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the flag is already in place while the base class runs its
        // own onCreate.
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
            R.layout.fragment_forgot_membership_dob,
            container,
            false
        )

        mBinding.setViewModel(mViewModel)
        // Ties binding updates to the view lifecycle so LiveData stops driving views after the
        // view is destroyed.
        mBinding.lifecycleOwner = viewLifecycleOwner

        mViewModel.observeStatus(viewLifecycleOwner, this)

        // Seeding happens only when the base fragment's viewModel is non-null.
        viewModel?.let { mViewModel.initFromForgotPassword(it) }
        setupContinueButton()

        viewModel?.subtitleHeaderText?.value = mViewModel.mTitle.value

        findTransitionViews(mBinding.llContainer)
        // Falls back to 0 when no height was stored, and does nothing if layoutParams is still
        // null.
        mBinding.llContainer.layoutParams?.height = mFlowViewModel.verifyAccountContainerHeight.value ?: 0

        val tealium = TealiumUtils.getInstance()
        // Comparing with true makes a null result count as not matching, so no page view is sent.
        if (tealium.isYahooEmail(mViewModel.mFlowData?.email) == true) {
            // With an appId of A the page name becomes A/MEMBER/SIGNUP/YAHOO/ENTER_DOB.
            val page = String.format(
                "%s/MEMBER/" + "SIGNUP" + "/%s",
                TealiumUtils.getInstance().appId,
                "YAHOO/ENTER_DOB"
            )
            TealiumUtils.getInstance()
                .trackPageView(requireContext(), page, "MEMBER")
        }

        return mBinding.root
    }

    private fun setupContinueButton() {
        mBinding.cxbtnContinue.setOnclickListener {
            // The click is ignored once the fragment is detached and activity is null.
            activity?.apply {
                val dobData = mBinding.dropdownBirthday.getTextFieldInputText()
                if (dobData.isBlank()) {
                    // An empty or whitespace-only date sends no request and only sets the birthday
                    // state to 2.
                    mViewModel.mBirthdayState.value = 2
                } else {
                    with(LrpNetworkUtils) {
                        callServiceWithNetworkChecking(this@apply, cxTheme = RequestIdProvider.cxTheme) {
                            // The spinner is turned off only in onError; on success the activity
                            // finishes instead.
                            mViewModel.mShowCtaLoading.value = true
                            // The !! on mFlowData throws if earlier steps never set it. An entry
                            // of 01/02/1990 is sent as 01021990.
                            PinResetRequests.retrieveMembership(
                                applicationContext,
                                RetrieveMembershipRequestBody(
                                    mViewModel.mFlowData!!.familyName.toString(),
                                    // The date of birth is sent without separators
                                    mBinding.dropdownBirthday.getTextFieldInputText().replace("/", ""),
                                    mViewModel.mFlowData!!.email.toString()
                                ),
                                "v1",
                                "",
                                object :
                                    NetworkCallback.ResultListener<RetrieveMembershipResponseBody> {
                                    // Left empty; the loading flag is handled in onError.
                                    override fun hideLoading() {
                                    }

                                    override fun onSuccess(result: Response<RetrieveMembershipResponseBody>) {
                                        val intent = Intent(this@apply, RequestSuccessActivity::class.java)
                                        // If the response body is null, the extra is stored as
                                        // null.
                                        intent.putExtra(KEY_EMAIL_ADDRESS, result.body()?.emailAddress)
                                        this@VerifyDobFragment.startActivity(intent)
                                        // Resolves to the host activity's finish through the apply
                                        // receiver, closing it behind the success screen.
                                        finish()
                                    }

                                    override fun onError(serviceFailedModel: ApiServiceFailure) {
                                        mViewModel.mShowCtaLoading.value = false
                                        this@VerifyDobFragment.showStatusMessage(
                                            ServiceErrorMessages.getDisplayErrorMessage(
                                                serviceFailedModel
                                            ),
                                            ServiceErrorMessages.getStatusMessageType(
                                                serviceFailedModel
                                            )
                                        )
                                        // The errors list is null whenever the failure has no
                                        // retrofit error model.
                                        TealiumUtils.getInstance()
                                            .trackErrors(serviceFailedModel.coreRetrofitErrorModel?.errors)
                                    }
                                },
                                false
                            )
                        }
                    }
                }
            }
        }
    }
}
