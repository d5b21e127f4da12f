/*
 * Shows a signed-in member's welcome screen with a membership card. When the view is created, the
 * fragment either sends a member already recorded on this device into the auth journey, or fetches
 * the member's details and binds a tier-styled card. The fetch path runs initSignInState,
 * startMembershipCardFetch, loadMembershipCardData, addBooking and requestMemberAccountDetail,
 * then saveSignedInMember and bindMembershipCardInfo; the two network calls are callback APIs
 * wrapped with suspendCoroutine. signedInMemberIds holds the comma-joined ids persisted through
 * persistentManager, and mUserName keys both the member lookup and the wallet pass request.
 * Buttons open SignInActivity, start the auth journey or request a wallet pass.
 */
package com.jallenex.cxmobile.lrp.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import localization.LocalizedStrings
import api.account.BookingApi
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.cxmobile.cxServiceProfile.apiService.GooglePayMembershipCardApi
import com.jallenex.cxmobile.cxServiceProfile.dataModel.googlePayMembershipCard.GooglePayLoyaltyPassRequestDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataModel.googlePayMembershipCard.GooglePayLoyaltyPassResponseDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.LrpMemberAccountDetailRequestDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.LrpMemberAccountDetailResponseDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider
import com.jallenex.cxmobile.cxservicelrp.dataModel.lrpBooking.request.AddBookingRequest
import com.jallenex.cxmobile.cxservicelrp.dataModel.lrpBooking.response.AddBookingResponse
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.activity.SignInActivity
import com.jallenex.cxmobile.lrp.common.showStatusMessage
import com.jallenex.cxmobile.lrp.databinding.LrpSuccessBindingBase
import com.jallenex.cxmobile.lrp.utils.EnforceVerifyMobileHelper
import com.jallenex.cxmobile.lrp.utils.EnvironmentConfig
import com.jallenex.cxmobile.lrp.utils.LrpJourneyHelper
import com.jallenex.cxmobile.lrp.utils.ProfileHolder
import com.jallenex.cxmobile.lrp.utils.ServiceErrorMessages
import com.jallenex.cxmobile.lrp.utils.SignInUtils
import com.jallenex.cxmobile.lrp.utils.StaySignInTransitHelper
import com.jallenex.cxmobile.lrp.utils.extension.observeStatus
import com.jallenex.cxmobile.lrp.viewmodel.PasskeyWelcomeViewModel
import com.jallenex.cxmobile.lrp.viewmodel.WelcomePageViewModel
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.utils.WalletAvailabilityChecker
import com.jallenex.mobile.uicomponent.lrp.network.LrpNetworkUtils
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import api.config2.DeviceIdProvider
import app.form.RequestIdProvider
import journey.JourneyFailure
import journey.JourneyResult
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.storage.config.DefaultEncryptionConfig
import lrpcore.MembershipCardInfo
import app.flow.FlowManager
import app.api3.NetworkCallback
import app.storage.PersistentStorage
import app.storage.StorageType
import retrofit2.Response
import app.login.SessionStore
import app.pages.TealiumUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class WelcomePageFragment : BaseFragment() {
    companion object {
        fun newInstance(): WelcomePageFragment {
            return WelcomePageFragment()
        }

        /**
         * Boolean extra: when it is true, initSignInState leaves the logged-in flag as it is; when
         * it is absent or false, the session is marked logged in.
         */
        const val INTENT_TAG_RE_SIGN_IN = "reSignIn"
        const val INTENT_TAG_USERNAME = "userName"
        const val INTENT_TAG_STATE = "state"
        const val INTENT_TAG_TOKEN = "token"
        const val QUERY_PARAMETER_FORM_VALUE_FLIGHT_SEARCH = "IbeFlightSearchPanel"
        const val QUERY_PARAMETER_FORM_VALUE_PROFILE_TO_MEMBERSHIP_CARD = "ProfileToMembershipCard"
        /**
         * Preference key for the comma-joined member ids saved by saveSignedInMember and read back
         * in initSignInState.
         */
        const val SIGNED_IN_MEMBER_ID = "SIGNED_IN_MEMBER_ID"
        const val TAG = "WelcomePageFragment"

        /**
         * Tier codes compared against memberTierCode by getTierIconRes, getTierBackgroundRes and
         * isDiamondPlusTier. The three diamond-plus codes are always handled as one group.
         */
        const val CODE_MEMBER_TIER_GREEN = "GR"
        const val CODE_MEMBER_TIER_SILVER = "SL"
        const val CODE_MEMBER_TIER_GOLD = "GO"
        const val CODE_MEMBER_TIER_DIAMOND = "DM"
        const val CODE_MEMBER_TIER_DIAMOND_PLUS_ALTO = "DP"
        const val CODE_MEMBER_TIER_DIAMOND_PLUS_V2 = "DMP"
        const val CODE_MEMBER_TIER_DIAMOND_PLUS = "DM+"
        const val CODE_MEMBER_TIER_DIAMOND_EXEC = "DX"
    }

    /**
     * Fragment-scoped state bound into the layout: texts, loading status and the wallet-support
     * flag.
     */
    val mViewModel: WelcomePageViewModel by viewModels()
    /**
     * Shared with the host activity; the fragment uses it for the loading overlay and for
     * navigating away from the welcome page.
     */
    val activityViewModel: PasskeyWelcomeViewModel by activityViewModels()
    private lateinit var mBinding: LrpSuccessBindingBase
    /**
     * Taken from the intent extra, or else from the stored member id. It becomes
     * memberIdOrUsername in the member lookup and the last field of the wallet pass request, with
     * null sent as "".
     */
    var mUserName: String? = null
        private set

    /**
     * Stays null until initSignInState creates it; while it is null, saveSignedInMember skips the
     * write.
     */
    private var persistentManager: PersistentStorage? = null

    // this will add the sign in member id which we have already sign in
    private var signedInMemberIds = ""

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
            inflater, R.layout.fragment_welcome_page_content, container, false
        )
        mBinding.setViewModel(mViewModel)
        mBinding.lifecycleOwner = this
        mViewModel.observeStatus(viewLifecycleOwner, this)
        // On recreation from saved state, the view model is reset before the bindings and the
        // sign-in logic below run again.
        if (savedInstanceState != null) {
            mViewModel.reset()
        }
        // Listeners come first because initSignInState may start the auth journey at once. The
        // page-view tracking after it still runs when that early path is taken.
        setupClickListeners()
        initSignInState()
        openMemberWebPage()
        return mBinding.root
    }

    private fun setupClickListeners() {
        mBinding.ctaSignIn.setOnclickListener {
            onSignInClick(it)
        }
        mBinding.ctaGetStared.setOnclickListener {
            onGetStartedClick(it)
        }
        mBinding.ibSaveToGooglePay.setOnClickListener {
            onSaveToGooglePayClick(it)
        }
    }

    /**
     * The connectivity check runs before addToGooglePayWallet. If the network is lost, the loading
     * overlay is cleared through hideLoading.
     */
    fun onSaveToGooglePayClick(view: View?) {
        val context = activity ?: return
        with(LrpNetworkUtils) {
            callServiceWithNetworkChecking(
                context,
                cxTheme = RequestIdProvider.cxTheme,
                onNetworkLostExtraHandling = { hideLoading() },
                serviceCall = { addToGooglePayWallet() })
        }
    }

    /**
     * Finishing the current activity keeps Back from returning to the welcome page after the
     * switch to sign-in.
     */
    fun onSignInClick(view: View?) {
        activity?.startActivity(Intent(activity, SignInActivity::class.java))
        activity?.finish()
    }

    /**
     * Worked example: the stored value ",123,456" splits into ["", "123", "456"], so member "456"
     * goes straight to startAuthFlow. The isNotEmpty check matters because an empty member id
     * would otherwise match the leading empty entry.
     */
    private fun initSignInState() {
        val intentActivity = activity
        val intent = activity?.intent
        if (intentActivity == null || intent == null ||
            !intent.getBooleanExtra(INTENT_TAG_RE_SIGN_IN, false)
        ) {
            SessionStore.setLoggedIn(requireContext(), true)
        }
        persistentManager = PersistentStorage(
            requireContext(),
            StorageType.SHARE_PREFERENCE,
            DefaultEncryptionConfig(true)
        )
        // A missing value, or one that is not a String, gives "", so the split below yields only
        // [""].
        signedInMemberIds = (persistentManager?.load(
            SIGNED_IN_MEMBER_ID, String::class.java
        ) as? String) ?: ""
        val memberId = SessionStore.getMemberId(requireContext())
        // a member who has signed in on this device before goes straight to the auth flow
        if (SessionStore.isLoggedIn(requireContext())
            && memberId.isNotEmpty() && signedInMemberIds.split(",").contains(memberId)
        ) {
            startAuthFlow()
            return
        }
        val activity = this.activity
        val startIntent = activity?.intent
        if (startIntent != null) {
            // Reached only when the member is not recognised, or when the logged-in flag is off.
            mUserName = startIntent.getStringExtra(INTENT_TAG_USERNAME) ?: memberId
            activity?.let {
                with(LrpNetworkUtils) {
                    callServiceWithNetworkChecking(
                        it,
                        cxTheme = RequestIdProvider.cxTheme,
                        serviceCall = { startMembershipCardFetch() })
                }
            }
        }
    }

    /**
     * This runs on the activity's scope, but loadMembershipCardData launches its own coroutine on
     * the view lifecycle scope. This outer coroutine therefore finishes right away.
     */
    private fun startMembershipCardFetch() {
        requireActivity().lifecycleScope.launch {
            loadMembershipCardData()
        }
    }

    /**
     * Carries a service failure through resumeWithException, so the member lookup's runCatching
     * records it as a failed Result.
     */
    class ServiceFailedException(private val serviceFailedModel: ApiServiceFailure) : Exception()

    /**
     * Starts the same journey a recognised returning member gets, then records the button event.
     */
    fun onGetStartedClick(v: View?) {
        startAuthFlow()
        TealiumUtils.getInstance().trackEvent("GET_STARTED_BUTTON")
    }

    /**
     * Mobile verification, when it is needed, replaces the stay-signed-in journey. Both journeys
     * get the same delegate: loading goes to activityViewModel, and a failure or error leaves the
     * welcome page, with onError clearing loading first.
     */
    fun startAuthFlow() {
        if (EnforceVerifyMobileHelper.needsMobileVerification(requireContext())) {
            EnforceVerifyMobileHelper.enforceVerifyMobile(
                requireActivity().application, requireActivity(), this, object : LrpJourneyHelper.JourneyDelegate {
                    override val activity: Activity get() {
                        return requireActivity()
                    }

                    override fun showLoading(toShowLoading: Boolean) {
                        activityViewModel.setLoading(toShowLoading)
                    }

                    override fun onFail(fail: JourneyFailure) {
                        activityViewModel.navigateFromWelcome(requireActivity())
                    }

                    override fun onError(result: JourneyResult) {
                        showLoading(false)
                        activityViewModel.navigateFromWelcome(requireActivity())
                    }
                })
            return
        }
        StaySignInTransitHelper.startStaySignInTransit(
            requireActivity().application, requireActivity(), this, object : LrpJourneyHelper.JourneyDelegate {
                override val activity: Activity get() {
                    return requireActivity()
                }

                override fun showLoading(toShowLoading: Boolean) {
                    activityViewModel.setLoading(toShowLoading)
                }

                override fun onFail(fail: JourneyFailure) {
                    activityViewModel.navigateFromWelcome(requireActivity())
                }

                override fun onError(result: JourneyResult) {
                    showLoading(false)
                    activityViewModel.navigateFromWelcome(requireActivity())
                }
            })
    }

    /**
     * Both deferreds are LAZY, so neither runs until it is awaited. The booking is started and
     * finished before the member lookup starts, which makes the calls sequential. runCatching
     * turns exceptions into a Result; the booking result is discarded, while a failed member
     * result sets loading status 2. saveSignedInMember runs on success and on failure.
     */
    fun loadMembershipCardData() {
        viewLifecycleOwner.lifecycleScope.launch {
            val addBookingDeferred = async(start = CoroutineStart.LAZY) {
                runCatching { addBooking() }
            }
            val memberDeferred = async(start = CoroutineStart.LAZY) {
                runCatching {
                    // A missing token is sent as an empty string rather than stopping the request.
                    val accessToken = SessionHandler.getCurrentToken()?.value ?: ""
                    requestMemberAccountDetail(accessToken, mUserName ?: "")
                }
            }
            if (hasAccessToken()) {
                addBookingDeferred.await()
            }
            val memberResult = memberDeferred.await()
            saveSignedInMember()
            // Binding touches views and LiveData, so it is done on the main dispatcher.
            withContext(Dispatchers.Main) {
                bindMembershipCardInfo(memberResult.isSuccess, memberResult.getOrNull())
            }
        }
    }

    /**
     * Entry-point names and record locator come from EnvironmentConfig, with null sent as "" and
     * the e-ticket always empty. A service error resumes with null instead of throwing, so a
     * booking failure never fails the card load.
     */
    suspend fun addBooking(): AddBookingResponse? {
        return suspendCoroutine { continuation ->
            BookingApi.addBooking(
                context = requireContext(),
                request = AddBookingRequest(
                    familyName = EnvironmentConfig.entryPointFamilyName ?: "",
                    givenName = EnvironmentConfig.entryPointGivenName ?: "",
                    rloc = EnvironmentConfig.entryPointPNR ?: "",
                    eticket = ""
                ),
                listener = AddBookingCallback(continuation)
            )
        }
    }

    /**
     * Resumes the suspended addBooking exactly once, on either success or error. The loading
     * callback does nothing here because loading is driven elsewhere.
     */
    private class AddBookingCallback(
        private val continuation: Continuation<AddBookingResponse?>
    ) : NetworkCallback.ResultListener<AddBookingResponse> {
        override fun hideLoading() {
        }

        override fun onSuccess(response: Response<AddBookingResponse>) {
            continuation.resume(response.body())
        }

        override fun onError(serviceFailedModel: ApiServiceFailure) {
            continuation.resume(null)
        }
    }

    /**
     * On success with a profile, the callback saves the session state, hash key, tier, co-brand
     * flag and first email, tells ProfileHolder, and resumes with the card info. A null profile
     * resumes with IllegalStateException, and a service failure resumes with
     * ServiceFailedException. If context is null, the session writes are skipped but the card info
     * is still returned.
     */
    suspend fun requestMemberAccountDetail(
        accessToken: String?, memberNumber: String?
    ): MembershipCardInfo {
        return suspendCoroutine { continuation ->
            val requestBody = LrpMemberAccountDetailRequestDataModel(
                memberIdOrUsername = memberNumber ?: "",
                correlationId = DeviceIdProvider.getDeviceId(requireContext()),
                applicationName = "CXMobile"
            )
            val callback: LrpMemberAccountDetailProvider.Callback2 =
                object :
                    LrpMemberAccountDetailProvider.Callback2 {
                    override fun onEmpty() {}
                    override fun onSuccess(responseDataModel: LrpMemberAccountDetailResponseDataModel?) {
                        responseDataModel?.profile?.let { profile ->
                            context?.let { context ->
                                SignInUtils.saveSessionState(context)
                                SessionStore.setMemberHashKey(context, profile.hashKey ?: "")
                                profile.customerRecord?.let {
                                    // With the Alto flag on, the stored session tier is
                                    // rawTierCode; otherwise it is tierCode. The card info built
                                    // below always uses tierCode.
                                    val tierCode = if (FlowManager.isProjectAltoEnabled()) {
                                        it.rawTierCode
                                    } else {
                                        it.tierCode
                                    }
                                    SessionStore.setMemberTier(context, tierCode ?: "")
                                    SessionStore.setCoBrandCardHolder(
                                        context, it.cobrandCardHoldIef ?: false
                                    )
                                }
                                // An email is written only when at least one record exists; the
                                // first record's address is used, with null stored as "".
                                if (!profile.customerEmailAddressInfo?.customerEmailAddressRecord.isNullOrEmpty()) {
                                    SessionStore.setMemberEmail(
                                        context,
                                        profile.customerEmailAddressInfo?.customerEmailAddressRecord?.firstOrNull()?.emailAddress ?: ""
                                    )
                                }
                            }

                            // The registered profile callback receives the response before the
                            // holder stores it.
                            val profileHolder = ProfileHolder.instance
                            profileHolder.profileCallBack?.onProfileLoaded(responseDataModel)

                            // Store into global holder when fetch member detail success
                            ProfileHolder.instance.setProfile(responseDataModel)

                            continuation.resume(
                                MembershipCardInfo(
                                    nameChinese = profile.customerRecord?.memberName?.embossedName,
                                    tierDescriptionEng = profile.customerRecord?.tierName,
                                    memberId = profile.customerRecord?.memberNumber,
                                    memberTierCode = profile.customerRecord?.tierCode
                                )
                            )
                        } ?: continuation.resumeWithException(IllegalStateException("Missing member profile"))
                    }

                    // The coroutine resumes with the failure first; the error list is tracked
                    // afterwards.
                    override fun onFailure(serviceFailedModel: ApiServiceFailure) {
                        continuation.resumeWithException(
                            ServiceFailedException(
                                serviceFailedModel
                            )
                        )
                        TealiumUtils.getInstance().trackErrors(serviceFailedModel.coreRetrofitErrorModel?.errors)
                    }
                }
            LrpMemberAccountDetailProvider(requireContext())
                .requestData(
                    lrpMemberAccountDetailDataModel = requestBody,
                    accessToken = accessToken,
                    callback = callback
                )
        }
    }

    /**
     * True only when EnvironmentConfig is enabled and an entry-point record locator is present.
     * This decides whether addBooking runs before the member lookup.
     */
    fun hasAccessToken(): Boolean {
        return !EnvironmentConfig.isDisabled() && !EnvironmentConfig.entryPointPNR
            .isNullOrEmpty()
    }

    /**
     * On success, the method fills the texts, applies the tier background, icon and text colours,
     * starts watching wallet availability and sets loading status 1. On failure it only sets
     * status 2.
     */
    fun bindMembershipCardInfo(
        isLoadingSuccess: Boolean, membershipCardInfo: MembershipCardInfo?
    ) {
        val isAlto = FlowManager.isProjectAltoEnabled()
        if (isLoadingSuccess) {
            mViewModel.mTierText.setValue(membershipCardInfo?.tierDescriptionEng)
            mViewModel.mMembershipID.setValue(membershipCardInfo?.memberId)
            mViewModel.mUserName.setValue(membershipCardInfo?.nameChinese)
            // With Alto on, the icon is resized to the margin_40 dimension square with a margin_16
            // top margin. If the layout params are not margin params, these sizes are skipped.
            if (isAlto) {
                val alignedResources = requireContext().resources
                val params =
                    mBinding.iconCathay.layoutParams as? ViewGroup.MarginLayoutParams
                params?.width = alignedResources.getDimensionPixelSize(R.dimen.margin_40)
                params?.height = alignedResources.getDimensionPixelSize(R.dimen.margin_40)
                params?.topMargin = alignedResources.getDimensionPixelSize(R.dimen.margin_16)
                mBinding.iconCathay.layoutParams = params
            }
            // Alto diamond-plus cards get margin_6 margins on the start, top and end with no
            // bottom margin. They also get new horizontal and top padding, while the existing
            // bottom padding is kept.
            if (isAlto && isDiamondPlusTier(membershipCardInfo?.memberTierCode)) {
                val alignedResources = requireContext().resources
                val params =
                    mBinding.clMembershipCard.layoutParams as? ViewGroup.MarginLayoutParams
                params?.setMargins(
                    alignedResources.getDimensionPixelSize(R.dimen.margin_6),
                    alignedResources.getDimensionPixelSize(R.dimen.margin_6),
                    alignedResources.getDimensionPixelSize(R.dimen.margin_6),
                    0
                )

                val currentPaddingBottom = mBinding.clMembershipCard.paddingBottom
                val paddingHorizontal =
                    alignedResources.getDimensionPixelSize(R.dimen.margin_40)
                val paddingTop =
                    alignedResources.getDimensionPixelSize(R.dimen.margin_18)
                mBinding.clMembershipCard.setPaddingRelative(
                    paddingHorizontal,
                    paddingTop,
                    paddingHorizontal,
                    currentPaddingBottom
                )
            }
            // An unknown tier maps to 0, and setBackgroundResource(0) removes the background.
            mBinding.clMembershipCard.setBackgroundResource(
                getTierBackgroundRes(
                    membershipCardInfo?.memberTierCode, isAlto
                )
            )
            mBinding.iconCathay.setImageResource(
                getTierIconRes(
                    membershipCardInfo?.memberTierCode, isAlto
                )
            )
            // The dark text colours depend only on the tier, not on the Alto flag.
            val isDiamondPlus = isDiamondPlusTier(membershipCardInfo?.memberTierCode)
            if (isDiamondPlus) {
                mBinding.ctvMembershipName.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.welcome_page_member_ship_name_dark
                    )
                )
                mBinding.ctvMembershipLevel.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.welcome_page_member_ship_tier_dark
                    )
                )
                mBinding.ctvMembershipId.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.welcome_page_member_ship_tier_dark
                    )
                )
            } else {
                mBinding.ctvMembershipName.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.welcome_page_member_ship_name_light
                    )
                )
                mBinding.ctvMembershipLevel.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.welcome_page_member_ship_name_light
                    )
                )
                mBinding.ctvMembershipId.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.welcome_page_member_ship_name_light
                    )
                )
            }
            // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed.
            // Each successful bind adds another observer.
            WalletAvailabilityChecker.isGoogleWalletServiceAvailable.observe(viewLifecycleOwner) {
                onGooglePayToggleChanged(it)
            }
            mViewModel.mLoadingStatus.setValue(1)
        } else {
            mViewModel.mLoadingStatus.setValue(2)
        }
    }

    /**
     * Worked example: starting from "", a save for member 123 gives ",123", and a later save for
     * 456 gives ",123,456". The split in initSignInState reads that format back.
     */
    fun saveSignedInMember() {
        signedInMemberIds += (",${SessionStore.getMemberId(requireContext())}")
        persistentManager?.save(SIGNED_IN_MEMBER_ID, signedInMemberIds)
    }

    /**
     * Records a page view at the path prefix/MEMBER/GET_STARTED, built from the tracking helper's
     * page prefix.
     */
    fun openMemberWebPage() {
        val command = java.lang.String.format(
            "%s/MEMBER/%s",
            *arrayOf<Any?>(
                TealiumUtils.getInstance().pagePrefix(), "GET_STARTED"
            )
        )
        TealiumUtils.getInstance()
            .trackView(requireContext(), command, "MEMBER")
    }

    /**
     * Shows loading, then requests a pass using the device id and mUserName. On success, the
     * returned JWT string is opened as a URI with ACTION_VIEW. On error, loading is cleared and
     * the service's display message is shown.
     */
    private fun addToGooglePayWallet() {
        TealiumUtils.getInstance().trackEvent("DIGITAL_MEMBERSHIP_CARD_ADD_TO_WALLET_BUTTON")
        activityViewModel.setLoading(true)
        val loyaltyPassRequestData = GooglePayLoyaltyPassRequestDataModel(
            "CXMobile", DeviceIdProvider.getDeviceId(requireContext()), mUserName ?: ""
        )
        GooglePayMembershipCardApi.requestGooglePayLoyaltyPass(
            context = requireContext(),
            accessToken = SessionHandler.getCurrentToken()?.value ?: "",
            body = loyaltyPassRequestData,
            listener = object : NetworkCallback.ResultListener<GooglePayLoyaltyPassResponseDataModel> {
                override fun onSuccess(response: Response<GooglePayLoyaltyPassResponseDataModel>) {
                    // When the fragment is detached, neither the loading reset nor the activity
                    // start happens.
                    if (activity != null) {
                        activityViewModel.setLoading(false)
                        // With no body or no JWT no activity is started.
                        response.body()?.loyaltyPassJWT?.let { jwt ->
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW, Uri.parse(jwt)
                                )
                            )
                        }
                    }
                }

                override fun onError(serviceFailedModel: ApiServiceFailure) {
                    activityViewModel.setLoading(false)
                    this@WelcomePageFragment.showStatusMessage(
                        ServiceErrorMessages.getDisplayErrorMessage(
                            serviceFailedModel
                        ),
                        StatusMessageType.ERROR
                    )
                }

                override fun hideLoading() {
                }
            })
    }

    /**
     * The flag becomes true only when the wallet is available and the localized toggle is exactly
     * "TRUE", since TextUtils.equals is case-sensitive. An unavailable wallet leaves the earlier
     * value unchanged.
     */
    fun onGooglePayToggleChanged(isWalletAvailable: Boolean) {
        if (isWalletAvailable) {
            mViewModel.mIsSupportGoogleWallet.setValue(
                isWalletAvailable && TextUtils.equals(
                    LocalizedStrings.getString("appConfig.googlewalletmbrcard.toggle"), "TRUE"
                )
            )
        }
    }

    /**
     * Example: DM gives the diamond icon with Alto on and the wing icon with it off. Diamond-plus
     * codes without Alto use the dark wing icon, and null or unknown codes give 0.
     */
    fun getTierIconRes(tierCode: String?, isAltoEnabled: Boolean): Int {
        return when (tierCode) {
            CODE_MEMBER_TIER_GREEN, CODE_MEMBER_TIER_SILVER, CODE_MEMBER_TIER_GOLD -> R.drawable.icon_brush_wing
            CODE_MEMBER_TIER_DIAMOND -> if (isAltoEnabled) R.drawable.icon_brush_diamond else R.drawable.icon_brush_wing
            CODE_MEMBER_TIER_DIAMOND_PLUS_V2, CODE_MEMBER_TIER_DIAMOND_PLUS, CODE_MEMBER_TIER_DIAMOND_PLUS_ALTO -> if (isAltoEnabled) R.drawable.icon_brush_diamond_plus else R.drawable.icon_brush_wing_dark
            CODE_MEMBER_TIER_DIAMOND_EXEC -> if (isAltoEnabled) R.drawable.icon_brush_diamond_exec else R.drawable.icon_brush_wing
            else -> 0
        }
    }

    /**
     * With Alto off, DX has no background and returns 0, as do null and unknown codes.
     */
    fun getTierBackgroundRes(tierCode: String?, isAltoEnabled: Boolean): Int {
        return when (tierCode) {
            CODE_MEMBER_TIER_GOLD -> R.drawable.bg_membership_card_gold
            CODE_MEMBER_TIER_SILVER -> R.drawable.bg_membership_card_silver
            CODE_MEMBER_TIER_GREEN -> R.drawable.bg_membership_card_green
            CODE_MEMBER_TIER_DIAMOND -> if (isAltoEnabled) R.drawable.bg_membership_card_diamond_alto else R.drawable.bg_membership_card_diamond
            CODE_MEMBER_TIER_DIAMOND_EXEC -> if (isAltoEnabled) R.drawable.bg_membership_card_diamond_exec_alto else 0
            CODE_MEMBER_TIER_DIAMOND_PLUS_V2, CODE_MEMBER_TIER_DIAMOND_PLUS, CODE_MEMBER_TIER_DIAMOND_PLUS_ALTO -> if (isAltoEnabled) R.drawable.bg_membership_card_diamond_plus_alto else R.drawable.bg_membership_card_diamond_plus
            else -> 0
        }

    }

    /**
     * Matches any of the three diamond-plus codes; null or any other value gives false.
     */
    fun isDiamondPlusTier(memberTierCode: String?): Boolean {
        return memberTierCode == CODE_MEMBER_TIER_DIAMOND_PLUS || memberTierCode == CODE_MEMBER_TIER_DIAMOND_PLUS_V2 || memberTierCode == CODE_MEMBER_TIER_DIAMOND_PLUS_ALTO
    }

    /**
     * Passed as the network-lost handler in onSaveToGooglePayClick, so a dropped connection clears
     * the overlay that addToGooglePayWallet would set.
     */
    private fun hideLoading(): Unit = activityViewModel.setLoading(false)
}
