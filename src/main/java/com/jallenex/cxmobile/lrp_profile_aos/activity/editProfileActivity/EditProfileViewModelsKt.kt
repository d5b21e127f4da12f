/*
 * Builds the view models for the profile's travel document, known traveler number, redress number,
 * emergency contact and passkey screens inside Compose, each through its own factory given an
 * object that does the screen's network or UI work. The network delegates read the session token
 * and, per call, the locale, member id and a fresh request id when invoked, not when the view
 * model is built. The passkey delegate also maps the passkey list into screen models on the IO
 * dispatcher, turns errors into status events on two view models, and drives dialogs, bottom
 * sheets and navigation from the activity. Private helpers clean input strings and read the first
 * cached mobile phone record.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity.editProfileActivity

import app.form.RequestIdProvider
import android.app.AlertDialog
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.api2.ApiUrls
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.cxmobile.cxServiceProfile.apiService.TravelDocumentApiService
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider
import com.jallenex.cxmobile.cxServiceProfile.dataModel.travelDocument.EditTravelDocumentRequest
import com.jallenex.cxmobile.cxServiceProfile.dataModel.travelDocument.EditTravelDocumentResponse
import com.jallenex.cxmobile.cxServiceProfile.dataModel.travelDocument.RetrieveTravelDocumentResponse
import com.jallenex.cxmobile.cxServiceProfile.dataModel.travelDocument.UpdateEmergencyContactResponse
import com.jallenex.cxmobile.cxServiceProfile.dataModel.travelDocument.UpdateKnownTravelerNumberResponse
import com.jallenex.cxmobile.cxServiceProfile.dataModel.travelDocument.UpdateRedressNumberResponse
import com.jallenex.cxmobile.cxservicelrp.dataModel.common.LrpError
import com.jallenex.cxmobile.cxservicelrp.dataModel.passkey.response.PasskeyAuthenticatorType
import com.jallenex.cxmobile.cxservicelrp.dataProvider.PasskeyListProvider
import com.jallenex.cxmobile.cxservicelrp.dataProvider.fetchPasskeyData
import com.jallenex.cxmobile.lrp.fragment.getPasskeyIntroductionBottomSheetFragment
import com.jallenex.cxmobile.lrp.utils.BenefitsResolver as CcsiErrorHandler
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.activity.buildTaggingContext
import com.jallenex.cxmobile.lrp_profile_aos.composable.passkeyManagementScreen.PasskeyManagementViewModel
import com.jallenex.cxmobile.lrp_profile_aos.model.EmergencyContact
import com.jallenex.cxmobile.lrp_profile_aos.model.Passkey
import com.jallenex.cxmobile.lrp_profile_aos.model.PasskeyData
import com.jallenex.cxmobile.lrp_profile_aos.routerImpl.ProfileRouterImpl
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.EmergencyContactViewModel
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.KnownTravelerNumberViewModel
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.LrpProfileViewModel
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.ProfileFlowViewModel
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.RedressNumberViewModel
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.SolleBexViewModel
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.SolleBexViewModel2
import com.jallenex.cxmobile.router.Router
import com.jallenex.cxmobile.router.SignOutCallback
import com.jallenex.mobile.core.CoreMultiDexApplication
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.jallenex.mobile.core.utils.ErrResult
import com.jallenex.mobile.core.utils.Ok
import com.jallenex.mobile.core.utils.Result2
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import app.dependencies.AppDependencies
import app.dependencies.LocalAppDependencies
import app.event.ConsumableEvent
import app.auth.flow.ScreenId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.login.SessionStore
import app.lrp.profile.TravelDocumentRoute
import app.lrp.profile.routeOf
import app.form.StatusMessage2
import tagging.TaggingMessage
import java.time.Instant
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@Composable
fun getEditTravelerDocumentViewModel(activity: AppCompatActivity): SolleBexViewModel2 {
    val appDeps = LocalAppDependencies.current
    // The three delegate methods pass the same context, locale, token and push API URL and differ
    // only in which TravelDocumentApiService function receives the request, so which endpoint an
    // edit, remove or add reaches is decided by that choice.
    val factory = SolleBexViewModel2.SolleBexViewModelFactory(
        activity.application,
        appDeps,
        delegate = object : SolleBexViewModel2.SolleBexRepository {
            override suspend fun edit(editTravelDocumentInput: EditTravelDocumentRequest): Result2<EditTravelDocumentResponse?, ApiServiceFailure> {
                return TravelDocumentApiService.editTravelDocument(
                    activity.applicationContext,
                    AppLocaleUtils.getLocale(activity.applicationContext),
                    SessionHandler.getCurrentToken()?.value ?: "",
                    ApiUrls.getPushApiUrl(activity.applicationContext),
                    editTravelDocumentInput
                )
            }

            // Removal goes through editTravelDocumentAlternate, while add below uses
            // editTravelDocumentLegacy; swapping these functions changes the endpoint the view
            // model's action hits.
            override suspend fun remove(removeSolleBexRequest: EditTravelDocumentRequest): Result2<EditTravelDocumentResponse?, ApiServiceFailure> {
                return TravelDocumentApiService.editTravelDocumentAlternate(
                    activity.applicationContext,
                    AppLocaleUtils.getLocale(activity.applicationContext),
                    SessionHandler.getCurrentToken()?.value ?: "",
                    ApiUrls.getPushApiUrl(activity.applicationContext),
                    removeSolleBexRequest
                )
            }

            override suspend fun add(editTravelDocumentRequest: EditTravelDocumentRequest): Result2<EditTravelDocumentResponse?, ApiServiceFailure> {
                return TravelDocumentApiService.editTravelDocumentLegacy(
                    activity.applicationContext,
                    AppLocaleUtils.getLocale(activity.applicationContext),
                    SessionHandler.getCurrentToken()?.value ?: "",
                    ApiUrls.getPushApiUrl(activity.applicationContext),
                    editTravelDocumentRequest
                )
            }
        }
    )
    // viewModel() returns the instance already held by the current ViewModelStoreOwner when there
    // is one, so the factory and the delegate capturing this activity are only used on first
    // creation.
    return viewModel(factory = factory)
}

@Composable
fun getKnowTravelerNumberViewModel(activity: AppCompatActivity): KnownTravelerNumberViewModel {
    val appDeps = LocalAppDependencies.current
    val factory = KnownTravelerNumberViewModel.ViewModelFactory(
        application = activity.application,
        dependencies = appDeps,
        delegate = object : KnownTravelerNumberViewModel.KnownTravelerNumberUpdater {
            // The number has line breaks stripped and is trimmed before sending, so pasted
            // multi-line text reaches the service as one token.
            override suspend fun updateKnownTravelerNumber(knownTravelerNumber: String): Result2<UpdateKnownTravelerNumberResponse, ApiServiceFailure> {
                return TravelDocumentApiService.updateKnownTravelerNumber(
                    context = activity.applicationContext,
                    locale = AppLocaleUtils.getLocale(activity.applicationContext),
                    ciamToken = SessionHandler.getCurrentToken()?.value ?: "",
                    memberIdOrUsername = SessionStore.getMemberId(activity.applicationContext),
                    knownTravelerNumber = knownTravelerNumber.removeLineBreaks(),
                    applicationName = "CX-Mobile",
                    correlationId = RequestIdProvider.getRequestId()
                )
            }
        }
    )
    return viewModel(factory = factory)
}

@Composable
fun getPasskeyManagementViewModel(
    activity: AppCompatActivity,
    loadingOverlayContainerView: View,
    activityViewModel: LrpProfileViewModel,
    profileFlowActionViewModel: ProfileFlowViewModel
): PasskeyManagementViewModel {
    val dependencies = LocalAppDependencies.current

    val factory = PasskeyManagementViewModel.PasskeyViewModelFactory(
        userHasVerifiedPhoneNumber = isLrpAndMobilePhoneVerifiedFlagged(),
        application = activity.application,
        dependencies = dependencies,
        delegate = object : PasskeyManagementViewModel.PasskeyFlowDelegate {
            // Removing a passkey signs the user out through the router's SignOutCallback rather
            // than returning to the list.
            override fun onPasskeyRemoved() {
                Router.get(SignOutCallback::class.java).signOut(activity, true)
            }

            override suspend fun loadPasskeys(): Result2<PasskeyData, LrpError> {
                // also leaves the result unchanged for the view model and only adds a side effect
                // on failure.
                return fetchPasskeys(activity).also {
                    if (it is ErrResult) {
                        // The same event instance is posted to both the activity view model and
                        // the flow view model; postValue is used because this may run off the main
                        // thread.
                        val event = ConsumableEvent(StatusMessage2(it.error.message, StatusMessageType.ERROR))
                        activityViewModel.showStatusEvent.postValue(event)
                        profileFlowActionViewModel.showStatusEvent.postValue(event)
                    }
                }
            }

            override fun close() {
                // The bottom sheet gets dependencies built from the loading overlay view, and its
                // acknowledgement callback does nothing, so closing only shows the sheet.
                val fragment = getPasskeyIntroductionBottomSheetFragment(activity, didAcknowledge = {}, dependencies = AppDependencies.createDependencies(activity, loadingOverlayContainerView))
                fragment.show(activity.supportFragmentManager, "my fragment")
            }

            override fun openLearnMore() {
                // Checks run in order and the first match wins: an absent or empty phone list is
                // tested first, then an invalid or unverified first record; only a first record
                // that is verified and not invalid reaches onActivityCreated.
                when {
                    isLrpAndMobilePhoneNoList() -> {
                        ProfileRouterImpl().onActivitySaveInstanceState(activity)
                    }
                    isLrpAndMobilePhoneInvalidFlagged() || isLrpAndMobilePhoneVerifiedFlagged().not() -> {
                        ProfileRouterImpl().onActivitySaveInstanceState(activity)
                    }
                    else -> {
                        ProfileRouterImpl().onActivityCreated(activity)
                    }
                }
            }

            override fun navigateBack() {
                profileFlowActionViewModel.navToPreviousPage()
            }

            // Suspends until the user taps an item; the dialog is not cancelable, so back presses
            // and outside touches cannot dismiss it without a choice.
            override suspend fun pickOption(options: List<String>): String = suspendCoroutine { continuation ->
                val adapter = ArrayAdapter(activity, R.layout.item_risk_level, options)
                AlertDialog.Builder(activity)
                    .setAdapter(adapter) { _, which ->
                        options.getOrNull(which)?.let { continuation.resume(it) }
                    }
                    .setCancelable(false)
                    .create()
                    .show()
            }

            override fun showTaggingMessage(
                message: TaggingMessage,
                taggingFlowName: String,
                journeyLatestPageStage: ScreenId?,
                onUserInteraction: ((CcsiErrorHandler.DialogInteraction) -> Boolean)?
            ) {
                // Error dialogs are launched in the activity's lifecycleScope, tying them to that
                // activity's lifetime.
                CcsiErrorHandler.handleMessageWithDependencies(
                    dependencies = dependencies,
                    lifecycleScope = activity.lifecycleScope,
                    message = message,
                    taggingFlowName = taggingFlowName,
                    latestPageStage = journeyLatestPageStage,
                    getActivity = { activity },
                    onUserInteraction = onUserInteraction?.let { handler ->
                        { interaction: CcsiErrorHandler.DialogInteraction? -> interaction?.let(handler) ?: false }
                    }
                )
            }
        }, taggingContext = buildTaggingContext(dependencies)
    )

    return viewModel(factory = factory)
}

/**
 * Loads passkeys on the IO dispatcher and converts the provider result into screen models or an
 * LrpError, so callers never see ApiServiceFailure.
 */
private suspend fun fetchPasskeys(activity: AppCompatActivity): Result2<PasskeyData, LrpError> {
    return withContext(Dispatchers.IO) {
        when (val result = PasskeyListProvider(activity).fetchPasskeyData(true)) {
            is Ok -> {
                val body = result.value
                Ok(
                    PasskeyData(
                        passkeyList = body.devices.orEmpty().map { serviceDevice ->
                            Passkey(
                                id = serviceDevice.id,
                                createTime = Instant.EPOCH.plusMillis(serviceDevice.createdDate),
                                lastUsedTime = Instant.EPOCH.plusMillis(serviceDevice.lastAccessDate),
                                platform = serviceDevice.authenticator ?: PasskeyAuthenticatorType.Generic,
                                deviceName = serviceDevice.deviceName,
                                isOutdated = if (body.passkeyTransitted) {
                                    serviceDevice.isOutdated
                                } else false
                            )
                        },
                        transitFlag = body.passkeyTransitted
                    )
                )
            }
            is ErrResult -> {
                val apiServiceFailure = result.error
                // The first server error supplies code and message, with null parts turned into
                // empty strings; with no server error body, the code is empty and the message
                // comes from the throwable, or is empty when there is none.
                ErrResult(apiServiceFailure.coreRetrofitErrorModel?.errors?.firstOrNull()?.let {
                    LrpError(it.code.orEmpty(), it.message.orEmpty())
                } ?: LrpError("", apiServiceFailure.throwable?.message.orEmpty()))
            }
        }
    }
}

@Composable
fun getRedressNumberViewModel(activity: AppCompatActivity): RedressNumberViewModel {
    val appDeps = LocalAppDependencies.current
    val factory = RedressNumberViewModel.RedressNumberViewModelFactory(
        application = activity.application,
        dependencies = appDeps,
        delegate = object : RedressNumberViewModel.RedressNumberDelegate {
            // The redress number is cleaned the same way as the known traveler number before the
            // call.
            override suspend fun updateRedressNumber(redressNumber: String): Result2<UpdateRedressNumberResponse, ApiServiceFailure> {
                return TravelDocumentApiService.updateRedressNumber(
                    context = activity.applicationContext,
                    ciamToken = SessionHandler.getCurrentToken()?.value ?: "",
                    memberIdOrUsername = SessionStore.getMemberId(activity.applicationContext),
                    redressNumber = redressNumber.removeLineBreaks(),
                    locale = AppLocaleUtils.getLocale(activity.applicationContext),
                    applicationName = "CX-Mobile",
                    correlationId = RequestIdProvider.getRequestId()
                )
            }
        }
    )
    return viewModel(factory = factory)
}

@Composable
fun getTravelDocumentViewModel(
    activity: AppCompatActivity,
    navController: NavHostController
): SolleBexViewModel {
    val appDeps = LocalAppDependencies.current

    val factory = SolleBexViewModel.SolleBexViewModelFactory(
        activity.application,
        appDeps,
        delegate = object : SolleBexViewModel.SolleBexDelegate {
            override suspend fun fetchProfile(): Result2<RetrieveTravelDocumentResponse, ApiServiceFailure> {
                // Unlike the update calls, this retrieval passes no locale.
                return TravelDocumentApiService.retrieveTravelDocument(
                    context = activity.applicationContext,
                    ciamToken = SessionHandler.getCurrentToken()?.value ?: "",
                    memberIdOrUsername = SessionStore.getMemberId(activity.applicationContext),
                    applicationName = "CX-Mobile",
                    correlationId = RequestIdProvider.getRequestId()
                )
            }

            // Pops only when the current destination is still the travel documents page, so a
            // failure arriving after the user has moved on does not pop a different screen.
            override fun onLoadFailed() {
                val currentRoute = navController.currentBackStackEntry?.destination?.route
                if (currentRoute == TravelDocumentRoute.NAV_TRAVEL_DOCUMENTS_PAGE.routeOf()) {
                    navController.popBackStack()
                }
            }
        }
    )

    return viewModel(factory = factory)
}

@Composable
fun getUpdateEmergencyContactViewModel(activity: AppCompatActivity): EmergencyContactViewModel {
    val appDeps = LocalAppDependencies.current
    val factory = EmergencyContactViewModel.ViewModelFactory(
        application = activity.application,
        dependencies = appDeps,
        delegate = object : EmergencyContactViewModel.ContactUpdater {
            // The country code field is reduced to its last space-separated part before sending,
            // while the name and mobile number go through unchanged.
            override suspend fun updateContact(emergencyContact: EmergencyContact): Result2<UpdateEmergencyContactResponse, ApiServiceFailure> {
                return TravelDocumentApiService.updateEmergencyContact(
                    context = activity.applicationContext,
                    locale = AppLocaleUtils.getLocale(activity.applicationContext),
                    ciamToken = SessionHandler.getCurrentToken()?.value ?: "",
                    memberIdOrUsername = SessionStore.getMemberId(activity.applicationContext),
                    applicationName = "CX-Mobile",
                    correlationId = RequestIdProvider.getRequestId(),
                    name = emergencyContact.fullName,
                    countryCode = emergencyContact.countryCode.extractPhoneNumber(),
                    phoneNumber = emergencyContact.mobileNum
                )
            }
        }
    )
    return viewModel(factory = factory)
}

private fun String.removeLineBreaks(): String {
    // Carriage returns and newlines are removed before trimming, so " 12\r\n34 " becomes " 1234 "
    // and then "1234".
    return this.replace("\n", "").replace("\r", "").trim()
}

// Keeps only the last space-separated part, without "+", "(" and ")"
private fun String.extractPhoneNumber(): String {
    // For example "United States +1" splits into three parts and ends as "1"; an empty string or
    // one ending in a space has an empty last part, so the result is an empty string.
    return this.split(" ").lastOrNull()
        ?.takeIf { it.isNotEmpty() }
        ?.replace("+", "")
        ?.replace("(", "")
        ?.replace(")", "")
        ?: ""
}

private fun isLrpAndMobilePhoneNoList(): Boolean {
    // Reads the cached account detail through the application instance, so the result reflects
    // whatever that provider last stored rather than a fresh request.
    val memberData = LrpMemberAccountDetailProvider.getAccountDetail(CoreMultiDexApplication.getInstance())
    val mobileList = memberData?.profile
        ?.customerMobilePhoneInfo
        ?.customerMobilePhoneRecord

    // Returns true when the account detail, profile, phone info or record list is missing, as well
    // as when the list is empty.
    return mobileList?.isEmpty() ?: true
}

/**
 * Looks only at the first mobile phone record; later records are ignored, and a missing record or
 * indicator counts as not invalid.
 */
private fun isLrpAndMobilePhoneInvalidFlagged(): Boolean {
    val memberData = LrpMemberAccountDetailProvider.getAccountDetail(CoreMultiDexApplication.getInstance())
    val mobile = memberData?.profile
        ?.customerMobilePhoneInfo
        ?.customerMobilePhoneRecord
        ?.firstOrNull()

    return mobile?.invalidIndicator ?: false
}

/**
 * Also uses only the first record; a missing record or indicator counts as not verified, which
 * sends openLearnMore to its second branch.
 */
private fun isLrpAndMobilePhoneVerifiedFlagged(): Boolean {
    val memberData = LrpMemberAccountDetailProvider.getAccountDetail(CoreMultiDexApplication.getInstance())
    val mobile = memberData?.profile
        ?.customerMobilePhoneInfo
        ?.customerMobilePhoneRecord
        ?.firstOrNull()

    return mobile?.verifiedIndicator ?: false
}
