/*
 * Drives the last account-deletion screen. It collects a consent checkbox that must be checked and
 * a leaving reason of at most fifty characters, runs a step-up journey, and then asks for
 * confirmation in a dialog before calling the deletion service. The fragment and its host activity
 * share one AccountDeletionConfirmViewModel, which the layout binds to and which sends the
 * deletion request. The continue button starts a coroutine that validates the input, suspends on
 * the step-up journey and shows the dialog. The dialog's positive action passes through a network
 * check to submitDeletion, whose callbacks either open the success activity or show an error
 * message.
 */
package com.jallenex.cxmobile.lrp.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.jallenex.centricloginauth.journey.StepUpJourney
import com.jallenex.cxmobile.cxservicelrp.dataModel.accountDeletion.response.AccountDeletionResponseBody
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.activity.AccountDeletionActivity
import com.jallenex.cxmobile.lrp.activity.AccountDeletionScActivity
import com.jallenex.cxmobile.lrp.databinding.AccountDeletionConfirmBinding
import com.jallenex.cxmobile.lrp.model.TaggingContext
import com.jallenex.cxmobile.lrp.utils.LrpJourneyHelper
import com.jallenex.cxmobile.lrp.utils.ServiceErrorMessages
import com.jallenex.cxmobile.lrp.utils.extension.observeStatus
import com.jallenex.cxmobile.lrp.viewmodel.AccountDeletionConfirmViewModel
import com.jallenex.cxmobile.lrp.common.showStatusMessage
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.uicomponent.CXCtaButton
import com.jallenex.mobile.uicomponent.CXCtaCheckBox
import com.jallenex.mobile.uicomponent.interfaces.TextFieldListener
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import com.jallenex.mobile.uicomponent.lrp.network.LrpNetworkUtils
import journey.JourneyResult
import kotlinx.coroutines.launch
import localization.LocalizedStrings
import app.form.DialogData
import app.form.RequestIdProvider
import app.pages.TealiumUtils
import java.util.regex.Pattern
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class AccountDeletionConfirmFragment : BaseFragment() {
    private lateinit var mBinding: AccountDeletionConfirmBinding

    /**
     * Scoped to the host activity, so this fragment sees the same view model instance as the
     * activity and any other fragment that uses activityViewModels.
     */
    private val mViewModel: AccountDeletionConfirmViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        genericTaggingToggle = false
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_account_deletion_confirm_page_content,
            container,
            false
        )
        findTransitionViews(mBinding.llContainer)
        mBinding.setViewModel(mViewModel)
        mBinding.lifecycleOwner = viewLifecycleOwner
        mViewModel.observeStatus(viewLifecycleOwner, this)

        bindListeners()
        initView()
        initData()
        return mBinding.root
    }

    @Suppress("ComplexMethod")
    private fun bindListeners() {
        mBinding.cxcbConsentOptional
            .onCheckChange = object : CXCtaCheckBox.CtaCheckChangeInterface {
                override fun onCheckChanged(view: View, isChecked: Boolean) {
                    // Mirrors the box into the view model. Checking the box clears an error set by
                    // validateConsent, but unchecking it sets no error until the next validation.
                    mViewModel.isCheckBoxCheck.value = isChecked
                    if (isChecked) {
                        mBinding.cxcbConsentOptional.setHasError(!isChecked)
                    }
                }
            }
        mBinding.ctaContinue
            .setOnclickListener { onContinueClick(it) }
        mBinding.cxtfReasonInput
            .setTextFieldListener(object : TextFieldListener<CXLrpTextField> {

                override fun afterTextChanged(textField: CXLrpTextField, s: Editable?) {
                    // Typing clears the error at once; the reason is checked again only on focus
                    // loss or on submit.
                    mBinding.cxtfReasonInput.setTextFieldIsError(false)
                }

                override fun onFocusChange(textField: CXLrpTextField?, hasFocus: Boolean) {
                    if (!hasFocus) {
                        onReasonFocusLost()
                    }
                }

                override fun onEndIconClick(textField: CXLrpTextField?, v: View?) {
                }
            })
    }

    // initialize takes the flow data from the shared flow model and then loads the profile.
    private fun initData() = viewModel?.let {
        mViewModel.initialize(it)
    }.also {
        // The also block runs on the result of let, so the page is tracked even when viewModel is
        // null and initialize is skipped.
        TealiumUtils.getInstance().trackMemberPage(
            requireContext(),
            "DELETE_ACC_CONF"
        )
    }

    private fun initView() {
        // The text is read once when the view is created; later changes to checkBoxText are not
        // applied by this call.
        mBinding.cxcbConsentOptional.setCtaCheckboxText(mViewModel.checkBoxText.value)
    }

    private fun onContinueClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // submitAccountDeletion suspends, so it runs in the fragment's lifecycleScope, which
        // cancels the coroutine when the fragment is destroyed.
        lifecycleScope.launch {
            submitAccountDeletion()
        }
    }

    private fun onReasonFocusLost() = validateReason()

    private fun onDialogConfirm() {
        requestAccountDeletion("")
    }

    /**
     * Suspends the caller while the step-up journey runs and turns the delegate's callback into a
     * Boolean result. The button's loading animation follows the journey's showLoading calls.
     */
    private suspend fun awaitStepUp(stepUpType: StepUpJourney.StepUpType): Boolean =
        suspendCoroutine { cont ->
            val taggingContext = TaggingContext.create {
                setApp(TealiumUtils.getInstance().getAppId())
                setPillar("MEMBER")
                setName("STEP_UP")
            }
            // Both this arguments refer to the fragment, because the suspendCoroutine block has no
            // receiver of its own and the TaggingContext block has already closed.
            LrpJourneyHelper.startJourney(
                stepUpType,
                taggingContext,
                requireActivity().application,
                this,
                this@AccountDeletionConfirmFragment,
                object : LrpJourneyHelper.JourneyDelegate {
                    override fun showLoading(toShowLoading: Boolean) {
                        CXCtaButton.setShowAnimation(mBinding.ctaContinue, toShowLoading)
                    }

                    override val activity: Activity get() = requireActivity()
                    override fun onError(result: JourneyResult) {
                        CXCtaButton.setShowAnimation(mBinding.ctaContinue, false)
                        // Stops the button animation and then resumes the suspended
                        // submitAccountDeletion with true, which lets it show the confirmation
                        // dialog.
                        cont.resume(
                            true
                        )
                    }
                }
            )
        }

    @Suppress("TooGenericExceptionThrown")
    private suspend fun submitAccountDeletion() {
        // The && short-circuits: when the consent box is unchecked, validateReason is skipped, so
        // only the checkbox error appears on that attempt.
        val isValid = validateConsent() && validateReason()
        if (!isValid) return
        // The confirmation dialog appears only after awaitStepUp returns true. Deletion is
        // requested only from the dialog's positive action.
        if (awaitStepUp(StepUpJourney.StepUpType.StepUp1)) {
            showDialog(
                DialogData(
                    LocalizedStrings.getLocalizedString("accountdeletion.confirmationpage.title"),
                    LocalizedStrings.getLocalizedString("accountdeletion.confirmationpage.message"),
                    positiveButton = LocalizedStrings.getLocalizedString(
                        "accountdeletion.confirmationpage.deleteaccount.CTA"
                    ),
                    negativeButton = LocalizedStrings.getLocalizedString(
                        "accountdeletion.confirmationpage.cancel.CTA"
                    ),
                    positiveAction = {
                        onDialogConfirm()
                    }
                ))
        }
    }

    private fun requestAccountDeletion(otp: String) {
        // When the fragment is no longer attached, activity is null and no request is made.
        activity?.let { nonNullActivity ->
            with(LrpNetworkUtils) {
                callServiceWithNetworkChecking(
                    nonNullActivity,
                    serviceCall = {
                        requestDeletion(otp)
                    },
                    cxTheme = RequestIdProvider.cxTheme
                )
            }
        }
    }

    private fun requestDeletion(otp: String) {
        (activity as? AccountDeletionActivity)?.showLoading()
        // The failure callback is passed first and the success callback second. Each one hides the
        // host activity's loading indicator.
        mViewModel.submitDeletion(otp, ::onDeleteFailure, ::onDeleteSuccess)
    }

    private fun onDeleteSuccess(@Suppress("UNUSED_PARAMETER") response: AccountDeletionResponseBody?) {
        (activity as? AccountDeletionActivity)?.hideLoading()
        // Opens the success activity only after the loading indicator is hidden. This fragment
        // does not finish its own activity.
        startActivity(Intent(context, AccountDeletionScActivity::class.java))
    }

    private fun onDeleteFailure(exception: ApiServiceFailure) {
        // Reports the service's error list to tracking, or null when the failure has no Retrofit
        // error model.
        TealiumUtils.getInstance().trackErrors(exception.coreRetrofitErrorModel?.errors)
        (activity as? AccountDeletionActivity)?.hideLoading()
        showStatusMessage(
            ServiceErrorMessages.getDisplayErrorMessage(exception),
            messageType = ServiceErrorMessages.getStatusMessageType(exception)
        )
    }

    /**
     * Checks the current reason text against REASON_LENGTH_LIMIT_RULE and sets or clears the
     * field's error state to match. For example, an empty reason or one of 50 characters passes,
     * while one of 51 characters fails and shows the localized error.
     */
    fun validateReason(): Boolean {
        val pattern = Pattern.compile(REASON_LENGTH_LIMIT_RULE)
        val matcher = pattern.matcher(mBinding.cxtfReasonInput.getTextFieldInputText())
        return if (!matcher.matches()) {
            mBinding.cxtfReasonInput.setTextFieldNotifyMessage(
                message = LocalizedStrings.getLocalizedString(
                    "accountdeletion.deleteaccount.reasonsofleaving.reason.error"
                )
            )
            mBinding.cxtfReasonInput.setTextFieldIsError(true)
            false
        } else {
            mBinding.cxtfReasonInput.setTextFieldIsError(false)
            true
        }
    }

    /**
     * Requires the consent box to be checked. It shows the localized message and error state when
     * the box is unchecked, and clears the error state when it is checked.
     */
    fun validateConsent(): Boolean {
        return if (!mBinding.cxcbConsentOptional.isChecked) {
            mBinding.cxcbConsentOptional.setErrorMessage(
                LocalizedStrings.getLocalizedString("accountdeletion.deleteaccount.reasonsofleaving.checkboxmessage.error")
            )
            mBinding.cxcbConsentOptional.setHasError(true)
            false
        } else {
            mBinding.cxcbConsentOptional.setHasError(false)
            true
        }
    }

    companion object {

        const val TAG = "AccountDeletionConfirmFragment"

        /**
         * Matches between 0 and 50 characters in total. The dot does not match line terminators by
         * default, so a reason that contains a line break fails even when it is short.
         */
        const val REASON_LENGTH_LIMIT_RULE = "^.{0,50}$"
        fun newInstance() = AccountDeletionConfirmFragment()
    }
}
