/*
 * Runs the forgot-password screen: the user picks a recovery method (phone, email, membership and,
 * when enabled, username), and the fragment sends a pin-reset enquiry, then moves to the
 * reset-password page when the reply offers OTP options. onCreate builds a registry of per-method
 * views, and onCreateView adds them to the container as pages and selects the current method's
 * tab. Tab clicks set the method type in the view model, and its observer switches the container
 * page. submitMethod stores the entered data in the activity-scoped FlowViewModel and calls
 * launchVerification behind a network check. On success, fillFlowData copies the reply into that
 * same flow data.
 */
package com.jallenex.cxmobile.lrp.fragment

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import api.account.PinResetRequests
import app.api3.NetworkCallback
import com.jallenex.cxmobile.cxServiceMeta.dataManager.CountryCodeDataManager
import com.jallenex.cxmobile.cxservicelrp.dataModel.resetPin.response.EnquirePinResetInfoResponseBody
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.common.showStatusMessage
import com.jallenex.cxmobile.lrp.databinding.ForgotOrRetrievePasswordFragmentBinding
import com.jallenex.cxmobile.lrp.implementation.EmailRetrievePasswordViewImpl
import com.jallenex.cxmobile.lrp.implementation.ForgotPasswordByMembershipViewImpl
import com.jallenex.cxmobile.lrp.implementation.ForgotPasswordUsernameView
import com.jallenex.cxmobile.lrp.implementation.RetrievePasswordPhoneDelegate
import com.jallenex.cxmobile.lrp.utils.KeyboardNotBlockInputFieldUtil
import com.jallenex.cxmobile.lrp.utils.KeyboardNotBlockInputFieldUtil.FragmentScrollStrategy
import com.jallenex.cxmobile.lrp.viewmodel.FlowViewModel
import com.jallenex.cxmobile.lrp.viewmodel.ForgotPasswordViewModel
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.jallenex.mobile.uicomponent.lrp.network.LrpNetworkUtils
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import app.flow3.FlowData
import app.flow3.ForgetPasswordScreen
import app.forgotpassword.ForgotPasswordViewRegistry
import localization.LocalizedStrings
import app.travel.model.MetadataCountryCodeModel
import app.flow.FlowManager
import app.form.RequestIdProvider
import retrofit2.Response
import tagging.TaggingUtils
import unnamed.EnquirePinResetInfoRequestBody

class ForgotOrRetrievePasswordFragment : BaseFragment(), ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Baseline visible window height in pixels; 0 means no layout has been measured yet, so the
     * first onGlobalLayout only records it.
     */
    private var mRootViewVisibleHeight = 0
    /**
     * Scoped to the activity, so the selected method, title flags and option list are shared with
     * other fragments of the same activity.
     */
    val mViewModel: ForgotPasswordViewModel by activityViewModels<ForgotPasswordViewModel>()
    val mFlowViewModel: FlowViewModel by activityViewModels<FlowViewModel>()
    lateinit var mBinding: ForgotOrRetrievePasswordFragmentBinding
    /**
     * Created in onCreate and used by every static helper, so none of them may run before
     * onCreate.
     */
    lateinit var mRetrievePasswordMethodViewHolder: ForgotPasswordViewRegistry

    companion object {
        fun newInstance(): ForgotOrRetrievePasswordFragment = ForgotOrRetrievePasswordFragment()

        /**
         * Given to the network check as its lost-network handler; it forwards the method to the
         * registry's onDestroyView.
         */
        @JvmStatic
        fun reselectMethod(fragment: ForgotOrRetrievePasswordFragment, type: ForgotPasswordViewRegistry.ForgotPasswordMethod) {
            fragment.mRetrievePasswordMethodViewHolder.onDestroyView(type)
        }

        @JvmStatic
        fun launchVerification(context: FragmentActivity, data: FlowData, fragment: ForgotOrRetrievePasswordFragment, type: ForgotPasswordViewRegistry.ForgotPasswordMethod) {
            val email = data.email
            val countryCode = data.countryCode
            val mobileNumber = data.phoneNumber
            val memberId = data.membershipNumber
            // memberIdOrUsername takes membershipNumber and falls back to userName only when it is
            // null; with no membership number and a userName set, the username is sent.
            val requestBody = EnquirePinResetInfoRequestBody(applicationName = "CXMOB", memberIdOrUsername = memberId ?: data.userName, emailAddress = email, mobilePhoneNumber = mobileNumber, mobilePhoneCountryCode = countryCode)

            PinResetRequests.getPinResetInfo(
                context,
                requestBody,
                "v1",
                listener = object :
                    NetworkCallback.ResultListener<EnquirePinResetInfoResponseBody> {
                    // Shows only the first error's message, which is null when the list is empty
                    // or absent, and passes the whole error list to tracking.
                    override fun onError(error: ApiServiceFailure) {
                        val message =
                            error.coreRetrofitErrorModel?.errors?.getOrNull(0)?.message
                        fragment.showStatusMessage(message, StatusMessageType.ERROR)
                        TaggingUtils.getInstance().trackErrors(error.coreRetrofitErrorModel?.errors)
                    }

                    // Makes the same registry call as reselectMethod for the submitted method.
                    override fun hideLoading() {
                        fragment.mRetrievePasswordMethodViewHolder.onDestroyView(type)
                    }

                    override fun onSuccess(result: Response<EnquirePinResetInfoResponseBody>) {
                        fragment.mFlowViewModel.dataUpdateTimestamp = System.currentTimeMillis()
                        // Read back from the view model, where submitMethod placed the submitted
                        // data just before this request.
                        val flowData = fragment.mFlowViewModel.flowData
                        applyEnquiryResponse(fragment, flowData, result.body(), type)
                        // A null or empty OTP list skips navigation and falls through to the
                        // no-email-no-mobile error.
                        if (flowData.otpOptions?.isNotEmpty() == true) {
                            val mode = ForgetPasswordScreen.InputSection.OTPOption
                            fragment.mFlowViewModel.nextDestination.value = (FlowManager.createResetPasswordPage(mode, flowData))
                            return
                        }
                        // The {{UUID}} placeholder is replaced with a short UUID for the context;
                        // if the fragment has no context by then, no message is shown.
                        val errorMessage = LocalizedStrings.getLocalizedString("newSignIn.forgotPassword.noEmailNoMobile.error")
                        val context = fragment.getContext()
                        if (context != null) {
                            fragment.showStatusMessage(errorMessage.replace("{{UUID}}", AppLocaleUtils.getShortUuid(context)), StatusMessageType.ERROR)
                        }
                    }
                }
            )
        }

        @JvmStatic
        fun scrollToMethod(fragment: ForgotOrRetrievePasswordFragment, method: ForgotPasswordViewRegistry.ForgotPasswordMethod) {
            // Page indexes match populateMethodTabs, which adds each view at its position in
            // signInMethodOptionList.
            fragment.mBinding.container.switchToView(fragment.mViewModel.signInMethodOptionList.indexOf(method))
        }

        @JvmStatic
        fun onNavigationButtonClicked(fragment: ForgotOrRetrievePasswordFragment, it: View) {
            // An id that matches no tab leaves the method type unchanged, but the status message
            // is still dismissed.
            if (it.id == R.id.cxbtnNavigationPhone) {
                fragment.mViewModel.retrievePasswordMethodViewType.setValue(ForgotPasswordViewRegistry.ForgotPasswordMethod.PHONE_NUMBER)
            } else if (it.id == R.id.cxbtnNavigationEmail) {
                fragment.mViewModel.retrievePasswordMethodViewType.setValue(ForgotPasswordViewRegistry.ForgotPasswordMethod.EMAIL)
            } else if (it.id == R.id.cxbtnNavigationMembership) {
                fragment.mViewModel.retrievePasswordMethodViewType.setValue(ForgotPasswordViewRegistry.ForgotPasswordMethod.MEMBERSHIP)
            } else if (it.id == R.id.cxbtnNavigationUsername) {
                fragment.mViewModel.retrievePasswordMethodViewType.setValue(ForgotPasswordViewRegistry.ForgotPasswordMethod.USERNAME)
            }
            fragment.dismissStatusMessage()
        }

        @JvmStatic
        fun applyEnquiryResponse(fragment: ForgotOrRetrievePasswordFragment, sourceData: FlowData, result: EnquirePinResetInfoResponseBody?, type: ForgotPasswordViewRegistry.ForgotPasswordMethod) {
            fragment.fillFlowData(sourceData, result, type)
        }
    }

    override fun onDestroyView() {
        // Pairs with the addOnGlobalLayoutListener call in bindListeners, so no callback reaches a
        // destroyed binding.
        mBinding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
        super.onDestroyView()
    }

    // Watches the visible height of the window; a rise of more than 200 px means the soft keyboard was hidden.
    override fun onGlobalLayout() {
        val r = Rect()
        mBinding.getRoot().getWindowVisibleDisplayFrame(r)
        val visibleHeight = r.height()
        // Example: baseline 2000 and keyboard opens to 1200, a drop of 800, so the baseline
        // becomes 1200; on closing back to 2000, the rise of 800 pauses the current method view
        // and the baseline becomes 2000. Changes of 200 or less leave the baseline where it was.
        if (mRootViewVisibleHeight == 0) {
            mRootViewVisibleHeight = visibleHeight
            return
        }
        if (mRootViewVisibleHeight == visibleHeight) {
            return
        }
        if (mRootViewVisibleHeight - visibleHeight > 200) {
            mRootViewVisibleHeight = visibleHeight
            return
        }
        if (visibleHeight - mRootViewVisibleHeight > 200) {
            mRetrievePasswordMethodViewHolder.onPauseView(mViewModel.retrievePasswordMethodViewType.value)
            mRootViewVisibleHeight = visibleHeight
        }
    }

    @SuppressLint("ObjectAnimatorBinding")
    private fun bindListeners() {
        // The only place the container page changes; selecting a tab reaches it by setting
        // retrievePasswordMethodViewType.
        mViewModel.retrievePasswordMethodViewType.observe(viewLifecycleOwner) {
            scrollToMethod(this, it)
        }
        // Child clicks go through the companion's id-to-method mapping.
        mBinding.llBtnContainer.setOnChildClickListener { it -> onNavigationButtonClicked(this, it) }
        mBinding.root.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        genericTaggingToggle = false
        super.onCreate(savedInstanceState)
        val liveData = mViewModel.showFragmentTitleLiveData
        val showTitle = mFlowViewModel.showFragmentTitle.value
        // When the flow has not set a title preference, the title is shown.
        liveData.setValue(showTitle ?: true)
        mRetrievePasswordMethodViewHolder = ForgotPasswordViewRegistry()
        // register returns the registry, so the three always-present methods are chained in one
        // expression.
        mRetrievePasswordMethodViewHolder.register(ForgotPasswordViewRegistry.ForgotPasswordMethod.PHONE_NUMBER, RetrievePasswordPhoneDelegate(this)).register(ForgotPasswordViewRegistry.ForgotPasswordMethod.EMAIL, EmailRetrievePasswordViewImpl(this)).register(ForgotPasswordViewRegistry.ForgotPasswordMethod.MEMBERSHIP, ForgotPasswordByMembershipViewImpl(this)).onCreateAll()
        val isUserNameMethodShow = mViewModel.isUserNameMethodShow.getValue()
        // A null value counts as false, so the username method is registered only on an explicit
        // true.
        val isShow = isUserNameMethodShow == true
        if (isShow) {
            mRetrievePasswordMethodViewHolder.register(ForgotPasswordViewRegistry.ForgotPasswordMethod.USERNAME, ForgotPasswordUsernameView(this))
        }
        mRetrievePasswordMethodViewHolder.onCreateAll()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val window = activity?.window
        if (window != null) {
            // With SOFT_INPUT_ADJUST_RESIZE the window shrinks when the keyboard shows, and the
            // height checks in onGlobalLayout rely on that.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        // Inflated without attaching; the returned root is handed back to the fragment framework.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.forgot_or_retrieve_password_fragment, container, false)
        mBinding.setViewModel(mViewModel)
        mBinding.setLifecycleOwner(this)
        findTransitionViews(mBinding.llContainer)
        // Resumes every registered view before populateMethodTabs fetches them with getView.
        mRetrievePasswordMethodViewHolder.onResumeAll()
        populateMethodTabs()
        bindListeners()
        val liveData = mFlowViewModel.subtitleHeaderText
        liveData.setValue(mViewModel.fragmentTitleLiveData.getValue())
        // With an appId of X this gives X/MEMBER/SIGN_IN/RETRIEVE_PASSWORD/SIGN_IN_INFO.
        val tealiumTracePath = String.format("%s/MEMBER/SIGN_IN/RETRIEVE_PASSWORD/%s", TaggingUtils.getInstance().appId, "SIGN_IN_INFO")
        TaggingUtils.getInstance().trackView(requireContext(), tealiumTracePath, "MEMBER")
        return mBinding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaches the helper that keeps input fields from being covered by the keyboard,
        // scrolling with the fragment strategy.
        val it = KeyboardNotBlockInputFieldUtil.Companion.create(this)
        it.setScrollStrategy(FragmentScrollStrategy())
    }

    fun submitMethod(method: ForgotPasswordViewRegistry.ForgotPasswordMethod, data: FlowData) {
        // Stored before the request so launchVerification's success path can read the same data
        // back from the view model.
        mFlowViewModel.flowData = data
        val flowData = mFlowViewModel.flowData
        val countryDataManager = CountryCodeDataManager.getInstance(requireContext())
        // The as cast throws if getOrLoad returns null or any other type.
        flowData.metaDataCountryCodeModel = countryDataManager.getOrLoad(AppLocaleUtils.getLocale(requireContext())) as MetadataCountryCodeModel
        val activity: FragmentActivity? = getActivity()
        // Without an attached activity nothing is sent and no handler runs.
        if (activity != null) {
            with(LrpNetworkUtils) {
                callServiceWithNetworkChecking(
                    activity,
                    cxTheme = RequestIdProvider.cxTheme,
                    onNetworkLostExtraHandling = { reselectMethod(this@ForgotOrRetrievePasswordFragment, method) }
                ) { launchVerification(activity, data, this@ForgotOrRetrievePasswordFragment, method) }
            }
        }
    }

    fun hideKeyboard() {
        // "input_method" is the platform's input method service name; if it or the decor view is
        // missing, nothing happens.
        val systemService = activity?.getSystemService("input_method")
        val decorView = activity?.window?.peekDecorView()
        if (decorView != null && systemService is InputMethodManager) {
            systemService.hideSoftInputFromWindow(decorView.windowToken, 0)
        }
    }

    fun populateMethodTabs() {
        // Clears earlier pages first, so a repeated onCreateView does not add each method twice.
        mBinding.container.removeAllViews()
        mViewModel.signInMethodOptionList.forEachIndexed { index, method ->
            mBinding.container.addView(mRetrievePasswordMethodViewHolder.getView(method), index)
        }
        val type = mViewModel.retrievePasswordMethodViewType.value
        // A null type, or any method without a tab here, selects nothing.
        val selectedTabView = when (type) {
            ForgotPasswordViewRegistry.ForgotPasswordMethod.PHONE_NUMBER -> {
                mBinding.cxbtnNavigationPhone
            }
            ForgotPasswordViewRegistry.ForgotPasswordMethod.EMAIL -> {
                mBinding.cxbtnNavigationEmail
            }
            ForgotPasswordViewRegistry.ForgotPasswordMethod.MEMBERSHIP -> {
                mBinding.cxbtnNavigationMembership
            }

            ForgotPasswordViewRegistry.ForgotPasswordMethod.USERNAME -> {
                mBinding.cxbtnNavigationUsername
            }
            else -> null
        }
        // Simulates a tap on the tab for the current method; in onCreateView this runs before
        // bindListeners installs the child click listener and observer.
        selectedTabView?.callOnClick()
    }

    fun fillFlowData(data: FlowData, result: EnquirePinResetInfoResponseBody?, type: ForgotPasswordViewRegistry.ForgotPasswordMethod) {
        // A null reply body leaves the flow data untouched.
        if (result != null) {
            data.membershipNumber = result.memberId
            data.countryCode = result.mobilePhoneCountryCode
            data.phoneNumber = result.mobilePhoneNumber
            data.otpOptions = result.otpOptions
            data.retrievePasswordType = type
            // Must run before the next line, which replaces email with the server's address;
            // emailForVerify keeps the address the user typed.
            data.emailForVerify = (data.email)
            data.email = result.emailAddress
            val verifyStatus = result.mobilePhoneVerifiedIndicator
            // Either "Y" or "y" marks the phone as verified; any other indicator counts as
            // unverified.
            data.isPhoneVerified = verifyStatus.equals("y", true)
        }
    }
}
