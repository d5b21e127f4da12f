/*
 * Runs the personal-information step of a sign-up flow. It loads shared flow data into an
 * activity-scoped page view model and binds that model to the layout. On Continue it validates the
 * title, two name fields, birthday and email, then sends a duplicate-email request through a
 * callback API wrapped in a Flow. The response handler toggles the button's loading state and,
 * when every check passed, picks the next step: referral code, communication preferences or
 * password. Form values go back into the flow data when leaving the page and when the view is
 * destroyed.
 */
package com.jallenex.cxmobile.lrp.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.doOnPreDraw
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import com.jallenex.cxmobile.cxservicelrp.dataModel.Enrolment.reponse.DuplicateCheckResponse
import com.jallenex.cxmobile.cxservicelrp.dataModel.Enrolment.request.DuplicateCheckRequest
import com.jallenex.cxmobile.cxservicelrp.dataModel.common.LrpError
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.common.Result2
import com.jallenex.cxmobile.lrp.common.showStatusMessage
import com.jallenex.cxmobile.lrp.databinding.PersonalInfoBaseBinding
import com.jallenex.cxmobile.lrp.utils.LrpUrlHandler
import com.jallenex.cxmobile.lrp.utils.extension.catchApiErrors
import com.jallenex.cxmobile.lrp.viewmodel.FlowViewModel
import com.jallenex.cxmobile.lrp.viewmodel.PersonalInfoViewModel
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.uicomponent.CxBlurDialog
import com.jallenex.mobile.uicomponent.lrp.network.LrpNetworkUtils
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Response
import kotlin.coroutines.resume
import localization.getLocalizedString
import app.pages.TealiumUtils
import api.account.EnrolmentApi
import app.form.RequestIdProvider
import app.flow.FlowManager
import app.flow3.SignUpFlow
import app.api3.NetworkCallback

/**
 * File name:   InformationFragment
 * Summary of Functions:    Enrollment flow personal information page
 */
class InformationFragment : BaseFragment() {

    /**
     * Scoped to the activity, so this fragment and any other fragment of the same activity share
     * one instance and its form state.
     */
    val pageViewModel: PersonalInfoViewModel by activityViewModels()
    private val flowViewModel: FlowViewModel by activityViewModels()
    private var mContext: Context? = null
    /**
     * Assigned in onCreateView; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: PersonalInfoBaseBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    companion object Factory {
        const val TAG: String = "InformationFragment"
        private const val BLUR_OPACITY: Int = 40
        fun createInstance() = InformationFragment()
    }

    override val defaultPillar: String get() {
        return getLocalizedString("newSignUp.personalInfo.header")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Page tracking for this screen is done explicitly in onCreateView through
        // trackPageWithContext.
        genericTaggingToggle = false
        super.onCreate(savedInstanceState)
        // Flow data must be loaded first, because the title and subtitle read below come from the
        // page model.
        pageViewModel.loadFlowData(flowViewModel.flowData)
        // Falls back to true when the flow model has no showFragmentTitle value or it holds null.
        pageViewModel.showFragmentTitle.value = flowViewModel.showFragmentTitle?.value ?: true
        flowViewModel.subtitleHeaderText.value = pageViewModel.fragmentTitle.value
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // ADJUST_PAN makes the keyboard pan the window instead of resizing it, so the container
        // height reported below is not shrunk by the keyboard.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_information_layout,
            container,
            false
        )
        mBinding.setViewModel(pageViewModel)
        // Without a lifecycle owner, LiveData-bound expressions in the layout would not update.
        mBinding.lifecycleOwner = viewLifecycleOwner

        setupContinueButton()

        // Reports the container height once, after measuring and before the first draw, using the
        // raw height.
        mBinding.llContainer.doOnPreDraw {
            flowViewModel.fragmentContainerHeight.value =
                it.height
        }
        // Later layout passes report through onLayoutChange, which subtracts 44 from the height.
        mBinding.llContainer.addOnLayoutChangeListener(::onLayoutChange)

        mBinding.ttGivenName.setTooltipMaxLines(10)

        findTransitionViews(mBinding.llContainer)

        // With an app id of "A", this gives "A/MEMBER/SIGNUP/PERSONAL_INFO".
        val eventPage = String.format(
            "%s/MEMBER/SIGNUP/%s",
            TealiumUtils.instance.getAppId(),
            "PERSONAL_INFO"
        )

        TealiumUtils.instance.trackPageWithContext(requireContext(),eventPage, "MEMBER")
        return mBinding.root
    }

    override fun onDestroyView() {
        // Writes the current form back to the flow data while the bindings still exist, before
        // super tears the view down.
        pageViewModel.saveToFlowData()
        super.onDestroyView()
    }

    private val dialogListener = object : CxBlurDialog.CxBlurDialogListener {

        override fun onPrimaryButtonClick(cxBlurDialog: CxBlurDialog) {
            // Opens the localized link in an in-app web view; the dialog itself is not dismissed
            // by this button.
            LrpUrlHandler.openInAppWebView(
                requireContext(),
                null,
                getLocalizedString("newSignUp.minor.under18.popup.link"),
                getLocalizedString("newSignUp.minor.under18.popup.redirection")
            )
        }

        override fun onSecondaryButtonClick(cxBlurDialog: CxBlurDialog) {
            cxBlurDialog.dismiss()
        }
    }

    /**
     * Does nothing when the fragment has no activity; outside taps cannot close the dialog, so
     * only its two buttons act.
     */
    fun showMinorAgeDialog() {
        activity?.let {
            CxBlurDialog(it)
                .setBlurColor(Color.BLACK)
                .setBlurOpacity(BLUR_OPACITY)
                .setTitle(getLocalizedString("newSignUp.minor.under18.popup.title"))
                .setContent(getLocalizedString("newSignUp.minor.under18.popup.message"))
                .setPrimaryBtnStr(getLocalizedString("newSignUp.minor.under18.popup.redirection"))
                .setSecondaryBtnStr(getLocalizedString("newSignUp.minor.under18.popup.cancel"))
                .setCanCancelOutside(false)
                .setDialogListener(dialogListener)
                .show()
        }
    }

    /**
     * Checks run in order and each failure clears goNextStep. Blank title, invalid names and blank
     * birthday only mark errors and keep going, so several fields can show errors at once. A minor
     * birthday or an invalid email returns early. Example: a blank title with a valid adult
     * birthday and email still reaches the duplicate check, but goNextStep is false, so a
     * successful response does not navigate.
     */
    private fun onContinueClick(view: View) {

        val eventPage = String.format(
            "%s/MEMBER/SIGNUP/%s", TealiumUtils.instance.getAppId(), "PERSONAL_INFO"
        )
        val tealiumEventCategory = String.format(
            "USER-INTERACTIONS::%s::MEMBER",
            TealiumUtils.instance.getAppId()
        )
        // Produces for example "A/MEMBER/SIGNUP/PERSONAL_INFO::CONTINUE_BTN::CLICK".
        val event =
            String.format("%s::%s::CLICK", eventPage, "CONTINUE_BTN")
        TealiumUtils.instance.trackCustomEvent(
            tealiumEventCategory,
            event,
            "CONTINUE",
            "1"
        )

        // Clears focus first, so a field that is still being edited loses focus before its text is
        // read below.
        activity?.currentFocus?.clearFocus()
        pageViewModel.goNextStep = true
        if (mBinding.dropDownTitle.getTextFieldInputText().isBlank()) {
            pageViewModel.titleState.value = 2
            pageViewModel.goNextStep = false
        }
        val firstNameMatchResult =
            pageViewModel.validateName(true, mBinding.tfFamilyName.getTextFieldInputText())
        if (!firstNameMatchResult.isMatch) {
            mBinding.tfFamilyName.setTextFieldNotifyMessage(firstNameMatchResult.errorMessage)
            mBinding.tfFamilyName.setTextFieldErrorWithAnimation(true)
            pageViewModel.goNextStep = false
        }
        val lastNameMatchResult =
            pageViewModel.validateName(false, mBinding.tfGivenName.getTextFieldInputText())
        if (!lastNameMatchResult.isMatch) {
            mBinding.tfGivenName.setTextFieldNotifyMessage(lastNameMatchResult.errorMessage)
            mBinding.tfGivenName.setTextFieldErrorWithAnimation(true)
            pageViewModel.goNextStep = false
        }
        if (mBinding.dropdownBirthday.getTextFieldInputText().isBlank()) {
            pageViewModel.birthdayState.value = 2
            pageViewModel.goNextStep = false
        }
        // Only applies when a birthday was entered; the early return means the email is not
        // validated or checked while the dialog shows.
        if (mBinding.dropdownBirthday.getTextFieldInputText().isNotBlank() && !pageViewModel.isDOBOver18) {
            showMinorAgeDialog()
            pageViewModel.goNextStep = false
            return
        }
        val emailMatchResult =
            pageViewModel.validateEmail(mBinding.cxtfEmailAddress.getTextFieldInputText())
        if (!emailMatchResult.isMatch) {
            mBinding.cxtfEmailAddress.setTextFieldNotifyMessage(emailMatchResult.errorMessage)
            mBinding.cxtfEmailAddress.setTextFieldErrorWithAnimation(true)
            pageViewModel.goNextStep = false
            return
        }
        // The duplicate check runs through callServiceWithNetworkChecking, given the button's
        // context and the request theme.
        with(LrpNetworkUtils) {
            callServiceWithNetworkChecking(
                mBinding.btContinue.context,
                cxTheme = RequestIdProvider.cxTheme
            ) {
                checkEmailDuplicate()
            }
        }
    }

    private fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Example: a container 800 pixels high reports 756, unlike the raw value sent from
        // doOnPreDraw.
        flowViewModel.fragmentContainerHeight.value = v.height - 44
    }


    private fun createDuplicateCheckRequest(): DuplicateCheckRequest {
        val email = mBinding.cxtfEmailAddress.getTextFieldInputText()

        // The email is sent exactly as typed, with the verify flag set to "Y".
        return DuplicateCheckRequest(
            emailAddress = email,
            verifyEmailFlag = "Y"
        )
    }

    private fun handleDuplicateCheckError(error: LrpError) {
        showServiceError(error)
    }

    private fun checkEmailDuplicate() {
        val duplicateCheckRequest = createDuplicateCheckRequest()
        // Collection runs in the view model's scope, so it is not cancelled when this fragment's
        // view is destroyed. Each emission goes to the response handler, and errors caught by
        // catchApiErrors go to the error handler.
        fetchDuplicateCheck(mBinding.btContinue.context, duplicateCheckRequest)
            .onEach(::handleDuplicateCheckResponse)
            .catchApiErrors(onError = ::handleDuplicateCheckError)
            .launchIn(pageViewModel.viewModelScope)
    }

    private fun handleDuplicateCheckResponse(result: Result2<DuplicateCheckResponse?>) {
        handleDuplicateResponse(result)
    }

    private fun setupContinueButton() {
        mBinding.btContinue.setOnClickListener(::onContinueClick)
    }

    private fun navigateAfterSignUp() {
        // Saves the form into the flow data before choosing the next step, because the referral
        // page is built from pageViewModel.flowData.
        pageViewModel.saveToFlowData()
        // Referral takes priority over communication preferences, which take priority over the
        // password section. Only the referral branch sets nextDestination directly and passes the
        // saved flow data; the others go through navigateTo.
        if (FlowManager.isReferralCodeEnabled()) {
            flowViewModel.nextDestination.value =
                FlowManager.createSignUpStepPage(
                    page = SignUpFlow.ReferralPage.ReferralCodePage,
                    targetData = pageViewModel.flowData
                )
        } else if (FlowManager.isCommsPrefEnabled()) {
            flowViewModel.navigateTo(FlowManager.createSectionPage(section = SignUpFlow.SignUpSection.SECTION_CPC))
        } else {
            flowViewModel.navigateTo(FlowManager.createSectionPage(section = SignUpFlow.SignUpSection.SECTION_PASSWORD))
        }
    }

    /**
     * A cold Flow that, on each collection, emits Loading2 and then exactly one Success or
     * Failure. suspendCancellableCoroutine suspends until the callback resumes it. The "v1" and ""
     * arguments are passed to checkDuplicate unchanged.
     */
    fun fetchDuplicateCheck(
        context: Context,
        duplicateCheckRequest: DuplicateCheckRequest
    ): Flow<Result2<DuplicateCheckResponse?>> = flow {
        emit(Result2.Loading2)
        val result =
            suspendCancellableCoroutine { continuation ->
                EnrolmentApi.checkDuplicate(
                    context, duplicateCheckRequest, "v1", "",
                    object : NetworkCallback.ResultListener<DuplicateCheckResponse> {
                        override fun hideLoading() {}
                        // The body can be null, which is why the Flow's type is
                        // DuplicateCheckResponse?.
                        override fun onSuccess(response: Response<DuplicateCheckResponse>) {
                            continuation.resume(Result2.Success(response.body()))
                        }

                        override fun onError(serviceFailedModel: ApiServiceFailure) {
                            // Only the first error is used; getOrNull avoids an exception on an
                            // empty list, and a missing code or message becomes an empty string.
                            val errors = serviceFailedModel.coreRetrofitErrorModel?.errors?.getOrNull(0)
                            val code = errors?.code ?: ""
                            val message = errors?.message ?: ""
                            continuation.resume(
                                Result2.Failure(
                                    LrpError(
                                        code = code,
                                        message = message
                                    )
                                )
                            )
                        }
                    }
                )
            }
        emit(result)
    }


    /**
     * Loading2 turns on the button's loading indicator. Success turns it off and navigates only
     * when the earlier validation left goNextStep true. Any other variant causes no action here.
     */
    fun handleDuplicateResponse(response: Result2<DuplicateCheckResponse?>) {
        when (response) {
            is Result2.Loading2 -> pageViewModel.showCtaLoading.value = true

            is Result2.Success -> {
                pageViewModel.showCtaLoading.value = false
                if (pageViewModel.goNextStep) {
                    navigateAfterSignUp()
                }
            }

            else -> Unit
        }
    }

    /**
     * A null error or an empty message falls back to the generic localized server error text; the
     * loading indicator is turned off first in both cases.
     */
    fun showServiceError(otpError: LrpError?) {
        pageViewModel.showCtaLoading.value = false
        val message = otpError?.message?.takeIf { it.isNotEmpty() }
            ?: getLocalizedString("common.serverSideErrors.genericErrorMessage")
        showStatusMessage(
            message,
            StatusMessageType.ERROR
        )
    }
}
