/*
 * Runs the password check that must pass before an account is deleted. In onCreate the country
 * code and phone number are read from the activity-scoped FlowViewModel, then formatted and masked
 * for display. Continue validates the password and posts it to the password-step endpoint, and
 * PwdStepCallback opens a confirmation dialog carrying the returned step UID. Confirming passes
 * that UID to the view model's verifyPassword, and DeleteAccountCallback opens
 * AccountDeletionScActivity on success. Cancelling sets the flow's next destination to the confirm
 * section instead.
 */
package com.jallenex.cxmobile.lrp.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.jallenex.cxmobile.cxservicelrp.dataModel.accountDeletion.request.AccountDeletionPwdStepRequestBody
import com.jallenex.cxmobile.cxservicelrp.dataModel.accountDeletion.response.AccountDeletionPwdStepResponseBody
import com.jallenex.cxmobile.cxservicelrp.dataModel.accountDeletion.response.AccountDeletionResponseBody
import com.jallenex.cxmobile.lrp.activity.AccountDeletionActivity
import com.jallenex.cxmobile.lrp.activity.AccountDeletionScActivity
import com.jallenex.cxmobile.lrp.common.showStatusMessage
import com.jallenex.cxmobile.lrp.databinding.PasswordVerifyBindingBase
import com.jallenex.cxmobile.lrp.utils.PersonalDataFormatter
import com.jallenex.cxmobile.lrp.utils.ServiceErrorMessages
import com.jallenex.cxmobile.lrp.utils.extension.setupDoneImeAction
import com.jallenex.cxmobile.lrp.viewmodel.AccountDeletionPasswordViewModel
import com.jallenex.cxmobile.lrp.viewmodel.FlowViewModel
import com.jallenex.cxmobile.lrp.viewmodel.ProgressLoadingViewModel
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.uicomponent.CxBlurDialog
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.lrp.network.LrpNetworkUtils
import app.api3.NetworkCallback
import app.flow.FlowManager
import app.flow3.AccountDeletionFlow
import api.account.AccountDeletionApi
import app.form.RequestIdProvider
import app.pages.AnalyticsEvent
import app.pages.TealiumUtils
import localization.LocalizedStrings
import retrofit2.Response

class AccountDeletionVerifyMobileWithPwdFragment : BaseFragment() {

    /**
     * Activity-scoped, so it is shared with the other screens of the flow: it supplies the phone
     * data and takes the navigation target.
     */
    private val flowViewModel: FlowViewModel by activityViewModels()
    /**
     * Scoped to this fragment. It holds the password, the password error flag, the loading state
     * and the masked number that the layout binds to.
     */
    private lateinit var mViewModel: AccountDeletionPasswordViewModel
    private lateinit var mBinding: PasswordVerifyBindingBase

    /**
     * Taken from the activity in onCreateView, so updateLoading must not run before the view
     * exists.
     */
    private lateinit var loadingViewModel: ProgressLoadingViewModel

    companion object {

        const val TAG = "AccountDeletionVerifyMobileWithPwdFragment"

        fun newInstance() =
            AccountDeletionVerifyMobileWithPwdFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the value is already in place while the base class runs
        // its own onCreate.
        genericTaggingToggle = false
        super.onCreate(savedInstanceState)
        mViewModel = ViewModelProvider(this).get(AccountDeletionPasswordViewModel::class.java)
        // A missing country code or phone number becomes an empty string instead of failing. The
        // result is formatted first and masked second.
        mViewModel.displayMobileNumber.value = PersonalDataFormatter.maskPhone(
            PersonalDataFormatter.formatMobileNumber(
                flowViewModel.flowData.countryCode ?: "",
                flowViewModel.flowData.phoneNumber ?: ""
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater,
            com.jallenex.cxmobile.lrp.R.layout.fragment_verify_mobile_with_password_for_account_deletion,
            container,
            false
        )
        // Lets LiveData-backed binding expressions refresh for as long as this fragment is alive.
        mBinding.lifecycleOwner = this
        mBinding.setViewModel(mViewModel)
        // Shared at activity level so that the host's progress indicator reflects this fragment's
        // isLoading.
        loadingViewModel = ViewModelProvider(requireActivity()).get(ProgressLoadingViewModel::class.java)
        setupViews()
        findTransitionViews(mBinding.llContainer)
        // Sends a page-view event each time the view is created.
        TealiumUtils.getInstance().trackMemberPage(requireContext(), "DELETE_ACC_PASSWORD_VERIFY")
        return mBinding.root
    }

    /**
     * Does nothing if the fragment is detached. Otherwise the deletion call runs through the
     * network-checking wrapper.
     */
    private fun requestDeletion(pwdStepUid: String) {
        activity?.let {
            with(LrpNetworkUtils) {
                callServiceWithNetworkChecking(
                    it,
                    cxTheme = RequestIdProvider.cxTheme,
                    serviceCall = {
                        submitDeletion(pwdStepUid)
                    }
                )
            }
        }
    }

    /**
     * Shows the activity's loader before the call. DeleteAccountCallback.hideLoading is the hook
     * for taking it away again.
     */
    private fun submitDeletion(flowUid: String) {
        (activity as? AccountDeletionActivity)?.showLoading()
        mViewModel.verifyPassword(flowUid, DeleteAccountCallback(this))
    }

    private fun setupViews() {
        // Order on click: analytics event, hide keyboard, settle focus, validate, then send the
        // request only when validation leaves no error.
        mBinding.btnContinue.setOnclickListener { view ->
            val analyticsEvent = AnalyticsEvent(
                action = String.format("DELETE_ACC_PASSWORD_VERIFY::%s::CLICK", "DELETE_ACCNT_BTN"),
                label = "CONTINUE",
                category = String.format("USER-INTERACTIONS::%s", "APP")
            )
            TealiumUtils.getInstance().sendEventWithDefaultValue(analyticsEvent)
            hideKeyboard()
            val editText = mBinding.cxtfPassword
            // A focused field only loses focus here. Only an unfocused, empty field is flagged
            // directly, and validatePassword runs in both cases.
            if (editText.hasFocus()) {
                editText.clearFocus()
            } else if (editText.getTextFieldInputText().isEmpty()) {
                mViewModel.mIsPasswordError.value = true
            }
            mViewModel.validatePassword(mBinding.cxtfPassword)
            // Compared with false rather than negated, so a null flag also blocks the request.
            if (mViewModel.mIsPasswordError.value == false) {

                activity?.let {
                    with(LrpNetworkUtils) {
                        // If the network is unavailable, the typed password is cleared, so the
                        // user must enter it again.
                        callServiceWithNetworkChecking(
                            it,
                            cxTheme = RequestIdProvider.cxTheme,
                            onNetworkLostExtraHandling = { clearPassword() },
                            serviceCall = { requestPasswordStep(view) }
                        )
                    }
                }
            }
        }

        (mBinding.cxtfPassword.findViewById<View>(R.id.cetLrpTextField) as? EditText)?.setupDoneImeAction()

        // Forwards the view model's loading state to the shared progress view model for the
        // lifetime of the view.
        mViewModel.isLoading.observe(viewLifecycleOwner) {
            updateLoading(it)
        }
    }

    private fun requestPasswordStep(view: View) {
        (activity as? AccountDeletionActivity)?.showLoading()
        val callback = PwdStepCallback(this)
        val password = mViewModel.mPassword.value
        // When the password LiveData is null, no request is sent. The third argument is passed as
        // an empty string.
        if (password != null) {
            AccountDeletionApi.submitAccountDeletionPwdStep(view.context, AccountDeletionPwdStepRequestBody(password), "", callback)
        }
    }

    private fun clearPassword() {
        mViewModel.mPassword.value = ""
    }

    fun hideKeyboard() {
        (getActivity()?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.run {
            // Uses the window token of the hosting activity's decor view. Nothing happens when
            // there is no activity or the service cannot be cast.
            hideSoftInputFromWindow(getActivity()?.window?.peekDecorView()?.windowToken, 0)
        }
    }

    private fun updateLoading(isLoading: Boolean?) {
        // Null is passed through unchanged.
        loadingViewModel.showProgressLoading.value = isLoading
    }

    /**
     * Cannot be dismissed by tapping outside, so the user must pick one of the two buttons. The
     * step UID from the password step is captured for the delete call.
     */
    fun showConfirmDialog(pwdStepUid: String) {
        CxBlurDialog(requireActivity())
            .setBlurColor(Color.BLACK)
            .setBlurOpacity(40)
            .setTitle(LocalizedStrings.getLocalizedString("accountdeletion.confirmationpage.title"))
            .setContent(LocalizedStrings.getLocalizedString("accountdeletion.confirmationpage.message"))
            .setPrimaryBtnStr(LocalizedStrings.getLocalizedString("accountdeletion.confirmationpage.deleteaccount.CTA"))
            .setPrimaryBtnTheme("")
            .setSecondaryBtnStr(LocalizedStrings.getLocalizedString("accountdeletion.confirmationpage.cancel.CTA"))
            .setCanCancelOutside(false)
            .setDialogListener(object : CxBlurDialog.CxBlurDialogListener {
                override fun onPrimaryButtonClick(cxBlurDialog: CxBlurDialog) {
                    // The deletion request starts before the analytics event is sent.
                    requestDeletion(pwdStepUid)
                    val analyticsEvent = AnalyticsEvent(
                        action = String.format("DELETE_ACC_PASSWORD_VERIFY::%s::CLICK", "DELETE_ACCNT_BTN"),
                        label = "DELETE_ACCOUNT",
                        category = String.format("USER-INTERACTIONS::%s", "APP")
                    )
                    TealiumUtils.getInstance().sendEventWithDefaultValue(analyticsEvent)
                }

                override fun onSecondaryButtonClick(cxBlurDialog: CxBlurDialog) {
                    // Because nextDestination is nullable, a null value means no navigation
                    // happens.
                    flowViewModel.nextDestination?.value =
                        FlowManager.createSectionPage(AccountDeletionFlow.AccountDeletionSection.SECTION_CONFIRM)
                    val analyticsEvent = AnalyticsEvent(
                        action = String.format("DELETE_ACC_PASSWORD_VERIFY::%s::CLICK", "CANCEL_BTN"),
                        label = "CANCEL",
                        category = String.format("USER-INTERACTIONS::%s", "APP")
                    )
                    TealiumUtils.getInstance().sendEventWithDefaultValue(analyticsEvent)

                }
            })
            .show()
    }

    /**
     * Holds a strong reference to the fragment, which it uses to show the dialog or error message
     * and to reach the activity's loader.
     */
    class PwdStepCallback(private val fragment: AccountDeletionVerifyMobileWithPwdFragment) :
        NetworkCallback.ResultListener<AccountDeletionPwdStepResponseBody> {

        override fun onSuccess(response: Response<AccountDeletionPwdStepResponseBody>) {
            // A missing body or UID gives an empty string, and the dialog is still shown.
            fragment.showConfirmDialog(response.body()?.pwStepUID ?: "")
        }

        /**
         * Records the service errors for analytics, then shows a status message whose text and
         * type come from the same failure.
         */
        override fun onError(serviceFailedModel: ApiServiceFailure) {
            TealiumUtils.getInstance()
                .trackErrors(serviceFailedModel.coreRetrofitErrorModel?.errors)

            fragment.showStatusMessage(
                ServiceErrorMessages.getDisplayErrorMessage(serviceFailedModel),
                ServiceErrorMessages.getStatusMessageType(serviceFailedModel)
            )
        }

        /**
         * Hides the loader only when the host is an AccountDeletionActivity.
         */
        override fun hideLoading() {
            (fragment.activity as? AccountDeletionActivity)?.hideLoading()
        }

    }

    /**
     * Handles the final deletion call that is started from the confirmation dialog.
     */
    class DeleteAccountCallback(private val fragment: AccountDeletionVerifyMobileWithPwdFragment) :
        NetworkCallback.ResultListener<AccountDeletionResponseBody> {

        override fun onSuccess(response: Response<AccountDeletionResponseBody>) {
            // Opens the success screen using the fragment's context, which is null once the
            // fragment has been detached.
            val intent = Intent(fragment.context, AccountDeletionScActivity::class.java)
            fragment.startActivity(intent)
        }

        /**
         * Uses the same error path as the password step, with analytics tracking followed by a
         * status message.
         */
        override fun onError(serviceFailedModel: ApiServiceFailure) {
            TealiumUtils.getInstance()
                .trackErrors(serviceFailedModel.coreRetrofitErrorModel?.errors)

            fragment.showStatusMessage(
                ServiceErrorMessages.getDisplayErrorMessage(serviceFailedModel),
                ServiceErrorMessages.getStatusMessageType(serviceFailedModel)
            )
        }

        override fun hideLoading() {
            (fragment.activity as? AccountDeletionActivity)?.hideLoading()
        }

    }

}
