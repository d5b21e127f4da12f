/*
 * Hosts the profile-editing screens in a single activity. A Compose NavHost chooses the page, and
 * an activity-scoped ProfileFlowViewModel drives navigation, loading and status messages through
 * LiveData that the activity observes. Requests to open a page arrive on nextDestination. Plain
 * pages are navigated to directly, while password, address, travel-document, mobile and email
 * changes first run a step-up journey through runTaggedFlow and only move on or refresh once that
 * journey reports back. Loading, snackbars and dialogs are shown by the activity on behalf of the
 * screens, and page visits and verification outcomes are sent to analytics. The nav controller
 * exists only after the first composition, so observers get it through getControllerOrNull and
 * drop events that arrive earlier.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.centricloginauth.journey.StepUpJourney
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider
import com.jallenex.cxmobile.lrp.R as LrpR
import com.jallenex.cxmobile.lrp.common.MessageDisplay
import com.jallenex.cxmobile.lrp.model.TaggingContext
import com.jallenex.cxmobile.lrp.model.mergeWithConfig
import com.jallenex.cxmobile.lrp.model.overrideWithConfig
import com.jallenex.cxmobile.lrp.utils.AdobeTaggingTracker
import com.jallenex.cxmobile.lrp.utils.LrpJourneyHelper
import com.jallenex.cxmobile.lrp.utils.LrpUrlHandler
import com.jallenex.cxmobile.lrp.utils.extension.hideKeyboard
import com.jallenex.cxmobile.lrp.utils.extension.makeEdgeToEdge
import com.jallenex.cxmobile.lrp.utils.extension.observeStatus
import com.jallenex.cxmobile.lrp.utils.trackConversionVarargs
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.activity.editProfileActivity.getPasskeyManagementViewModel
import com.jallenex.cxmobile.lrp_profile_aos.composable.EditProfileScreen
import com.jallenex.cxmobile.lrp_profile_aos.composable.accountDetailsGraph
import com.jallenex.cxmobile.lrp_profile_aos.composable.accountSecurityScreen.AccountSecurityScreen
import com.jallenex.cxmobile.lrp_profile_aos.composable.accountSecurityScreen.AccountSecurityState
import com.jallenex.cxmobile.lrp_profile_aos.composable.accountSecurityScreen.TwoFactorViewModel
import com.jallenex.cxmobile.lrp_profile_aos.composable.passkeyManagementScreen.PasskeyManagementScreen
import com.jallenex.cxmobile.lrp_profile_aos.composable.addSignInPasswordRoute
import com.jallenex.cxmobile.lrp_profile_aos.composable.travelDocumentsGraph
import com.jallenex.cxmobile.lrp_profile_aos.databinding.ComposeLoadingBinding
import com.jallenex.cxmobile.lrp_profile_aos.model.syncCCSIStepUpData
import com.jallenex.cxmobile.lrp_profile_aos.utils.AccountDetailsService
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.LrpProfileViewModel
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.ProfileFlowViewModel
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.ProfileViewModel
import com.jallenex.cxmobile.router.Router
import com.jallenex.cxmobile.router.SignOutCallback
import com.jallenex.mobile.basePresentation.BaseActivity
import com.jallenex.mobile.core.CoreMultiDexApplication
import com.jallenex.mobile.core.utils.Ok
import com.jallenex.mobile.core.utils.Result2
import analytics.AnalyticsManager
import com.jallenex.mobile.uicomponent.CXLoadingView
import com.jallenex.mobile.uicomponent.CXStyle
import com.jallenex.mobile.uicomponent.CxBlurDialog
import com.jallenex.mobile.uicomponent.lrp.statusmessage.CxLrpSnackbar
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import com.jallenex.mobile.uicomponent.lumiDialog.LumiDialog
import com.jallenex.mobile.uicomponent.lumiDialog.LumiDialogView
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback
import com.google.android.material.snackbar.Snackbar
import app.dependencies.AppDependencies
import dependencies.AppProviderWithDependencies
import app.dependencies.LocalAppDependencies
import app.event.ConsumableEvent
import app.ui.insets.applyContentInsets
import journey.JourneyFailure
import journey.JourneyResult
import java.util.logging.Logger
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import localization.getLocalizedString
import app.lrp.profile.PersonalInfoRoute
import app.lrp.profile.ProfileNavRoute
import app.lrp.profile.SignInRoute
import app.lrp.profile.TravelDocumentRoute
import app.lrp.profile.routeOf
import app.pages.TealiumUtils
import app.form.DialogData
import app.form.StatusMessage2 as StatusMessage

/**
 * Acts as the MessageDisplay for its own screens: showToast, showDialog and showLumiDialog draw
 * what the screens request on top of the Compose content.
 */
class EditProfileActivity : BaseActivity(), MessageDisplay {
    /**
     * Assigned inside InitNavController during composition, so it is unset until the Compose
     * content first runs; read it through getControllerOrNull anywhere that can run before then.
     */
    private lateinit var controller: NavHostController
    /**
     * Holds the Lumi dialog's content, with button callbacks already wrapped to hide the dialog.
     * It is not Compose state, so SetupLumiDialog only picks up a new value on the recomposition
     * that isShowLumiDialog triggers.
     */
    private var dialogData: DialogData? = null
    private lateinit var mBinding: ComposeLoadingBinding
    /**
     * The layout-wait callback posted by showBlurLoadingWhenReady, kept so it can be removed if
     * loading is hidden or the activity is destroyed before it runs.
     */
    private var pendingShowBlurLoadingRunnable: Runnable? = null
    /**
     * Start route requested by the launching intent, or NAV_NONE_PAGE_ROUTE when none was given or
     * once InitNavController has read it.
     */
    private lateinit var profileRoute: String
    /**
     * Assigned on the first showToast call; dismissStatusMessage checks isInitialized before
     * touching it.
     */
    lateinit var statusMessageUI: CxLrpSnackbar

    /**
     * Scoped to the activity, so every caller that requests this view model type from the activity
     * gets the same instance that carries navigation, loading and status events.
     */
    private val profileFlowActionViewModel: ProfileFlowViewModel by viewModels()

    /** The flow view model, for the screen's helper functions outside this class. */
    internal val profileFlowViewModel: ProfileFlowViewModel
        get() = profileFlowActionViewModel
    private val activityViewModel: LrpProfileViewModel by viewModels()
    private val personalInfoViewModel: ProfileViewModel by viewModels()

    /**
     * One loading view per activity; showBlurLoading shows through this instance and
     * updateLoadingState(false) and onDestroy dismiss through it.
     */
    private val cxLoadingView = CXLoadingView()

    // Status Message Delay Time
    private val showStatusMessageDelayTime: Long = 300L

    /**
     * Visibility of the Lumi dialog. As Compose state, flipping it recomposes SetupLumiDialog, and
     * showLumiDialog sets it true only after dialogData has been replaced.
     */
    private val isShowLumiDialog: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Falls back to NAV_NONE_PAGE_ROUTE when the intent is null, lacks the extra, or holds a null
     * string under it.
     */
    private fun readProfileRoute(intent: Intent?) {
        profileRoute = intent
            ?.takeIf { it.hasExtra(KEY_FLAG_FLOW_DESTINATION_ROUTE) }
            ?.getStringExtra(KEY_FLAG_FLOW_DESTINATION_ROUTE)
            ?: NAV_NONE_PAGE_ROUTE
    }

    /**
     * Reading an unset lateinit throws UninitializedPropertyAccessException; runCatching turns
     * that into null so callers that run before the first composition can skip their work.
     */
    fun getControllerOrNull(): NavHostController? = runCatching { controller }.getOrNull()

    override fun onCreate(savedInstanceState: Bundle?) {
        genericTaggingToggle = false
        // Slides this activity in from the right and gives the screen beneath no exit animation.
        overridePendingTransition(LrpR.anim.slide_right_in, LrpR.anim.no_animation)
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // The layout supplies both the Compose host and rlLoadingHolder, the frame used for blur
        // loading and passed to every AppDependencies created in this class.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile_layout)
        readProfileRoute(intent)
        // The content provides app dependencies to every screen, then builds the nav graph and the
        // Lumi dialog host side by side.
        mBinding.composeView.setContent {
            AppProviderWithDependencies(
                AppDependencies.createDependencies(this, mBinding.rlLoadingHolder)
            ) {
                InitNavController()
                SetupLumiDialog()
            }
        }
        supportActionBar?.hide()
        WindowCompat.setDecorFitsSystemWindows(window, true)
        window.makeEdgeToEdge()
        profileFlowActionViewModel.observeStatus(this, this)
        activityViewModel.populateFlowData(profileFlowActionViewModel)

        observeViewModels()
        readProfileRoute(intent)

        // Registers the root view with the analytics view tracker; a null manager or tracker skips
        // this.
        AnalyticsManager.getInstance()?.getViewTracker()?.registerView(mBinding.root)

        SessionHandler.initialize(application)
    }

    /**
     * Cancels a posted loading request and closes any shown loading dialog before the window goes
     * away, so no loading dialog stays tied to a destroyed activity.
     */
    override fun onDestroy() {
        dismissPendingBlurLoading()
        cxLoadingView.dismissLrpLoading()
        super.onDestroy()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        applyContentInsets()
    }

    /**
     * Left empty; page views here are sent per navigation destination by DestinationListener.
     */
    override fun trackPage() {}

    override fun showToast(
        message: String?,
        statusType: StatusMessageType,
        hyperLinkListener: BasicHyperlinkCallback?
    ) {
        // Waits showStatusMessageDelayTime (300 ms) before building the snackbar. Because
        // lifecycleScope is cancelled on destroy, a message still waiting at that point is never
        // shown.
        lifecycleScope.launch {
            delay(showStatusMessageDelayTime)
            // Only show the snackbar once the activity is at least started
            withStarted {
                // A null message shows as an empty snackbar. Each call replaces statusMessageUI,
                // so dismissStatusMessage only reaches the latest one.
                statusMessageUI =
                    CxLrpSnackbar.make(window.decorView.rootView, message ?: "", Snackbar.LENGTH_LONG)
                statusMessageUI.setPromptThemBackground(statusType)
                statusMessageUI.show()
            }
        }
    }

    override fun dismissStatusMessage() {
        if (::statusMessageUI.isInitialized && statusMessageUI.isShown) {
            statusMessageUI.dismiss()
        }
    }

    /**
     * Outside taps cannot cancel this dialog; the only handled actions are the two buttons, each
     * running its DialogData callback if one is set.
     */
    override fun showDialog(dialogData: DialogData) {
        hideKeyboard()
        CxBlurDialog(this, CXStyle.SUN_STYLE)
            .setBlurColor(Color.BLACK)
            .setBlurOpacity(40)
            .setTitle(dialogData.title)
            .setContent(dialogData.message)
            .setPrimaryBtnStr(dialogData.positiveButton)
            .setSecondaryBtnStr(dialogData.negativeButton)
            .setCanCancelOutside(false)
            .setDialogListener(object : CxBlurDialog.CxBlurDialogListener {
                override fun onPrimaryButtonClick(cxBlurDialog: CxBlurDialog) {
                    dialogData.primaryButtonParam?.onClick?.invoke()
                }

                override fun onSecondaryButtonClick(cxBlurDialog: CxBlurDialog) {
                    dialogData.secondaryButtonParam?.onClick?.invoke()
                }
            }).show()
    }

    @Composable
    fun SetupLumiDialog() {
        // remember returns the same MutableState field on every recomposition, and reading it
        // through the delegate subscribes this composable to its changes.
        val isShowDialog by remember { isShowLumiDialog }

        // onDismiss does nothing, so only the wrapped button callbacks built in showLumiDialog
        // hide the dialog.
        LumiDialogView(
            showDialog = isShowDialog,
            title = dialogData?.title,
            subtitle = dialogData?.message,
            positive = dialogData?.primaryButtonParam,
            negative = dialogData?.secondaryButtonParam,
            onDismiss = {},
            onInlineLinkClick = { click ->
                LrpUrlHandler.openInAppBrowser(this, true, click.url, click.displayedText)
            },
        )
    }

    /**
     * The interface default runs first, then the dialog content is rebuilt with wrapped buttons.
     * dialogData must be replaced before isShowLumiDialog turns true, because that flag triggers
     * the recomposition that reads it.
     */
    override fun showLumiDialog(dialogData: DialogData) {
        super<MessageDisplay>.showLumiDialog(dialogData)
        // A missing button parameter still yields a button with an empty title and no icon, whose
        // click only hides the dialog.
        val primaryButton = LumiDialog.ButtonParams(
            title = dialogData.primaryButtonParam?.title ?: "",
            leadingIcon = dialogData.primaryButtonParam?.leadingIcon,
            onClick = {
                dialogData.primaryButtonParam?.onClick?.invoke()
                isShowLumiDialog.value = false
            }
        )
        val secondaryButton = LumiDialog.ButtonParams(
            title = dialogData.secondaryButtonParam?.title ?: "",
            leadingIcon = dialogData.secondaryButtonParam?.leadingIcon,
            onClick = {
                dialogData.secondaryButtonParam?.onClick?.invoke()
                isShowLumiDialog.value = false
            }
        )
        this.dialogData = DialogData(
            dialogData.title,
            dialogData.message,
            primaryButton,
            secondaryButton
        )

        isShowLumiDialog.value = true
    }

    /**
     * Picks a flow from the current state. AccountSecurityLoading starts the Enable2fa step-up,
     * AccountSecurityError opens the turn-off confirmation, and any other state returns without
     * invoking onTwoFactorStatusChanged. resolveStatus suspends until that callback fires.
     */
    fun handleTwoFactorStatus(
        status: AccountSecurityState,
        onTwoFactorStatusChanged: (AccountSecurityState) -> Unit
    ) {
        // A fresh dependency set is built on every call, bound to the same loading frame.
        val dependencies = AppDependencies.createDependencies(this, mBinding.rlLoadingHolder)
        val taggingContext = dependencies.baseTaggingContext.mergeWithConfig { setName("2FA") }
        if (status == AccountSecurityState.AccountSecurityLoading) {
            // On completion, loading is hidden before the success snackbar is queued through
            // showStatusEvent.
            runTaggedFlow(
                StepUpJourney.StepUpType.Enable2fa,
                taggingContext,
                onSuccess = {
                    onTwoFactorStatusChanged.invoke(AccountSecurityState.AccountSecurityError)
                    updateLoadingState(false)
                    val statusMessage = StatusMessage(
                        getLocalizedString("profile.accountSecurity.2fa.enabled"),
                        StatusMessageType.SUCCESS
                    )
                    profileFlowActionViewModel.showStatusEvent.setValue(ConsumableEvent(statusMessage))
                },
                onTaggingFail = {
                    onTwoFactorStatusChanged.invoke(AccountSecurityState.AccountSecurityLoading)
                }
            )
            return
        }
        // The dialog's primary button shows loading and calls disableMfa. The lambda here is what
        // disableMfa reports to, so it hides loading first and then passes on the new state and
        // any message.
        if (status == AccountSecurityState.AccountSecurityError) {
            showTurnOffTwoFactorDialog(onTwoFactorStatusChanged) { success, message ->
                updateLoadingState(false)
                if (success) {
                    onTwoFactorStatusChanged.invoke(AccountSecurityState.AccountSecurityLoading)
                    val statusMessage = StatusMessage(
                        getLocalizedString("profile.accountSecurity.2fa.disabled"),
                        StatusMessageType.SUCCESS
                    )
                    profileFlowActionViewModel.showStatusEvent.setValue(ConsumableEvent(statusMessage))
                } else {
                    onTwoFactorStatusChanged.invoke(AccountSecurityState.AccountSecurityError)
                    // A failure with an empty message updates the state without showing a
                    // snackbar.
                    if (message.isNotEmpty()) {
                        val statusMessage = StatusMessage(message, StatusMessageType.ERROR)
                        profileFlowActionViewModel.showStatusEvent.setValue(ConsumableEvent(statusMessage))
                    }
                }
            }
        }
    }

    /**
     * Cancelling reports AccountSecurityError straight back, the same state that opens this dialog
     * from handleTwoFactorStatus. Confirming hands onTwoFactorToggled to disableMfa, which reports
     * a success flag and a message.
     */
    fun showTurnOffTwoFactorDialog(
        onTwoFactorStatusChanged: (AccountSecurityState) -> Unit,
        onTwoFactorToggled: (Boolean, String) -> Unit
    ) {
        hideKeyboard()
        CxBlurDialog(this, CXStyle.SUN_STYLE).setBlurColor(Color.BLACK).setBlurOpacity(40)
            .setTitle(getLocalizedString("profile.accountSecurity.2fa.off.popup.title"))
            .setContent(getLocalizedString("profile.accountSecurity.2fa.off.popup.description"))
            .setPrimaryBtnStr(getLocalizedString("profile.accountSecurity.2fa.off.popup.turnoff.cta"))
            .setSecondaryBtnStr(getLocalizedString("profile.accountSecurity.2fa.off.popup.cancel.cta"))
            .setDialogListener(object : CxBlurDialog.CxBlurDialogListener {
                override fun onPrimaryButtonClick(cxBlurDialog: CxBlurDialog) {
                    this@EditProfileActivity.hideKeyboard()
                    // Loading stays up until onTwoFactorToggled runs; that callback is what hides
                    // it.
                    updateLoadingState(true)
                    activityViewModel.disableMfa(onTwoFactorToggled)
                }

                override fun onSecondaryButtonClick(cxBlurDialog: CxBlurDialog) {
                    onTwoFactorStatusChanged.invoke(AccountSecurityState.AccountSecurityError)
                }
            }).setCanCancelOutside(false).show()
    }

    /**
     * After the ChangePassword step-up completes, the user is signed out through the router's
     * SignOutCallback and a success conversion is recorded.
     */
    fun startChangePassword() {
        val dependencies = AppDependencies.createDependencies(this, mBinding.rlLoadingHolder)
        val taggingContext = dependencies.baseTaggingContext.mergeWithConfig { setName("SIGNIN_PW") }
        runTaggedFlow(
            StepUpJourney.StepUpType.ChangePassword,
            taggingContext,
            onSuccess = {
                updateLoadingState(false)
                Router.get(SignOutCallback::class.java)
                    .signOut(CoreMultiDexApplication.getAppInstance(), true)
                TealiumUtils.getInstance()
                    .trackNamedConversion("CHANGE_PASSWORD::SUCCESS")
            },
            onTaggingFail = { failure ->
                if (TealiumUtils.isCiamErrorHandled(failure.error.code.orEmpty())) {
                    // Failure is tracked only for error codes that TealiumUtils reports as
                    // handled; a null code is checked as an empty string.
                    TealiumUtils.getInstance()
                        .trackNamedConversion("CHANGE_PASSWORD::FAILURE")
                }
            }
        )
    }

    /**
     * Showing may wait until the loading frame has a size. Hiding always cancels that deferred
     * show first, so a late runnable cannot reopen loading after it was hidden.
     */
    private fun updateLoadingState(isShowLoading: Boolean) {
        if (isShowLoading) {
            showBlurLoadingWhenReady()
            return
        }
        dismissPendingBlurLoading()
        cxLoadingView.dismissLrpLoading()
    }

    /**
     * nextDestination branches on the route. The four mobile and email routes run a verify
     * journey, the change-password route runs startChangePassword, the home address, business
     * address and travel-document edit routes run StepUp1 before navigating, and any other route
     * is navigated to directly.
     */
    fun observeViewModels() {
        // Built once here and captured by the observers below for their tagging contexts.
        val appDependencies = AppDependencies.createDependencies(this, mBinding.rlLoadingHolder)
        profileFlowActionViewModel.nextDestination.observe(this) { dest ->
            val navController = getControllerOrNull() ?: return@observe
            // A null destination is ignored, as is any value emitted before the nav controller
            // exists.
            if (dest == null) return@observe
            if (dest != ProfileNavRoute.NAV_EDIT_MOBILE.routeOf() &&
                dest != ProfileNavRoute.NAV_EDIT_EMAIL.routeOf() &&
                dest != ProfileNavRoute.NAV_SET_MOBILE_AS_SIGN_IN_ID.routeOf() &&
                dest != ProfileNavRoute.NAV_SET_EMAIL_AS_SIGN_IN_ID.routeOf()
            ) {
                // The change-password route is never navigated to. It runs its own step-up and
                // signs out on success.
                if (dest == ProfileNavRoute.NAV_CHANGE_PASSWORD_PAGE.routeOf()) {
                    startChangePassword()
                } else if (dest != PersonalInfoRoute.NAV_EDIT_HOME_MAILING_ADDRESS.routeOf() &&
                    dest != PersonalInfoRoute.NAV_EDIT_BUSINESS_MAILING_ADDRESS.routeOf() &&
                    dest != TravelDocumentRoute.NAV_EDIT_TRAVEL_DOCUMENTS_PAGE.routeOf()
                ) {
                    // Routes without a special case, such as the sign-in password page that
                    // onManage requests, open with no step-up.
                    navController.navigate(dest)
                } else {
                    // Address and travel document edits need a basic step-up first
                    val taggingContext =
                        appDependencies.baseTaggingContext.overrideWithConfig { setName("STEP_UP") }
                    runTaggedFlow(
                        StepUpJourney.StepUpType.StepUp1,
                        taggingContext,
                        onSuccess = {
                            updateLoadingState(false)
                            navController.navigate(dest)
                        }
                    )
                }
            } else {
                // Example: NAV_SET_MOBILE_AS_SIGN_IN_ID gives VerifyMobile and an account context
                // named ACCOUNT_SECURITY, SIGNIN_PW. That context is then merged with
                // USE_AS_SIGNIN_ID_MOBILE for the journey, while the success and failure
                // conversions use the unmerged account context.
                val verificationType = getVerificationType(dest)
                val accountTaggingContext = buildAccountTaggingContext(appDependencies, dest)
                val verifyTaggingContext = addSignInIdTagging(accountTaggingContext, dest)
                // On success, the flow data and the mobile/email state are updated from the
                // verification type before the current page is opened again.
                runTaggedFlow(
                    verificationType,
                    verifyTaggingContext,
                    onSuccess = {
                        trackVerifySuccess(accountTaggingContext, dest)
                        updateLoadingState(false)
                        val statusMessage = StatusMessage(
                            getLocalizedString("profile.common.form.snackbar.defaultSuccess"),
                            StatusMessageType.SUCCESS
                        )
                        profileFlowActionViewModel.showStatusEvent.setValue(ConsumableEvent(statusMessage))
                        profileFlowActionViewModel.flowData.syncCCSIStepUpData(verificationType)
                        updateMobileEmailState(verificationType)
                        // Reload the current page so it shows the updated data
                        navController.currentBackStackEntry?.destination?.route?.let { route ->
                            navController.navigate(route) { launchSingleTop = true }
                        }
                    },
                    onTaggingFail = { failure ->
                        if (TealiumUtils.isCiamErrorHandled(failure.error.code.orEmpty())) {
                            // Failures are tracked only when the error code is one that
                            // TealiumUtils reports as handled.
                            trackVerifyFailure(accountTaggingContext, dest)
                        }
                    },
                    journeyConfig = { journey ->
                        val profile = LrpMemberAccountDetailProvider
                            .getCachedAccountDetail(CoreMultiDexApplication.getAppInstance())
                            ?.profile
                        val isMobileVerified = profile?.customerMobilePhoneInfo
                            ?.customerMobilePhoneRecord
                            ?.firstOrNull()
                            ?.verifiedIndicator == true
                        journey.setAsSignInId(shouldRequireValidMobile(isMobileVerified, dest))
                    }
                )
            }
        }
        // Registered while the nav controller may still be unset; its observer drops pop requests
        // until the controller exists.
        setupNavigationObserver()
        // Loading requested by any screen goes through the same deferred show and dismiss path as
        // journey loading.
        profileFlowActionViewModel.fullScreenLoadingLiveData.observe(this) { isLoading ->
            updateLoadingState(isLoading)
        }
        // Every SUCCESS status message starts an account-details refresh; other message types do
        // not.
        profileFlowActionViewModel.showStatusEvent.observe(this) { event ->
            if (event.peekContent().toastType == StatusMessageType.SUCCESS) {
                AccountDetailsService.refreshAccountDetails()
            }
        }
    }

    /**
     * A null destination means going back one page, and a route means returning to that page;
     * popBackStack(dest, false) keeps dest itself on top.
     */
    fun setupNavigationObserver() {
        profileFlowActionViewModel.popBackDestination.observe(this) { dest ->
            val navController = getControllerOrNull() ?: return@observe
            hideKeyboard()
            if (dest == null) {
                // popBackStack returns false when there is nothing left to pop, so going back from
                // the start page closes the activity.
                if (!navController.popBackStack()) {
                    finish()
                }
            } else {
                navController.popBackStack(dest, false)
            }
        }
    }

    /**
     * Only the four verify routes reach this from the observer; any other route would send an
     * empty conversion name.
     */
    fun trackVerifyFailure(taggingContext: TaggingContext, dest: String) {
        AdobeTaggingTracker(this).trackConversionVarargs(
            taggingContext,
            when (dest) {
                ProfileNavRoute.NAV_EDIT_MOBILE.routeOf() -> "VERIFY_MOBILE::FAILURE"
                ProfileNavRoute.NAV_EDIT_EMAIL.routeOf() -> "CHANGE_EMAIL::FAILURE"
                ProfileNavRoute.NAV_SET_MOBILE_AS_SIGN_IN_ID.routeOf() -> "MOBILE_SIGNINID::FAILURE"
                ProfileNavRoute.NAV_SET_EMAIL_AS_SIGN_IN_ID.routeOf() -> "EMAIL_SIGNINID::FAILURE"
                else -> ""
            }
        )
    }

    /**
     * Uses the same route mapping as trackVerifyFailure, with SUCCESS suffixes.
     */
    fun trackVerifySuccess(taggingContext: TaggingContext, dest: String) {
        AdobeTaggingTracker(this).trackConversionVarargs(
            taggingContext,
            when (dest) {
                ProfileNavRoute.NAV_EDIT_MOBILE.routeOf() -> "VERIFY_MOBILE::SUCCESS"
                ProfileNavRoute.NAV_EDIT_EMAIL.routeOf() -> "CHANGE_EMAIL::SUCCESS"
                ProfileNavRoute.NAV_SET_MOBILE_AS_SIGN_IN_ID.routeOf() -> "MOBILE_SIGNINID::SUCCESS"
                ProfileNavRoute.NAV_SET_EMAIL_AS_SIGN_IN_ID.routeOf() -> "EMAIL_SIGNINID::SUCCESS"
                else -> ""
            }
        )
    }

    /**
     * && binds tighter than ||, so this reads as (isMobileVerified and the mobile sign-in route)
     * or the email sign-in route. Example: an unverified mobile on NAV_SET_MOBILE_AS_SIGN_IN_ID
     * gives false, while NAV_SET_EMAIL_AS_SIGN_IN_ID gives true whatever isMobileVerified is.
     */
    fun shouldRequireValidMobile(isMobileVerified: Boolean, dest: String): Boolean {
        return isMobileVerified && dest == ProfileNavRoute.NAV_SET_MOBILE_AS_SIGN_IN_ID.routeOf() ||
            dest == ProfileNavRoute.NAV_SET_EMAIL_AS_SIGN_IN_ID.routeOf()
    }

    /**
     * Edit routes leave the config block empty, so the context is merged with no name set.
     */
    fun addSignInIdTagging(taggingContext: TaggingContext, dest: String): TaggingContext {
        return taggingContext.mergeWithConfig {
            if (dest == ProfileNavRoute.NAV_SET_MOBILE_AS_SIGN_IN_ID.routeOf()) {
                setName("USE_AS_SIGNIN_ID_MOBILE")
            } else if (dest == ProfileNavRoute.NAV_SET_EMAIL_AS_SIGN_IN_ID.routeOf()) {
                setName("USE_AS_SIGNIN_ID_EMAIL")
            }
        }
    }

    /**
     * Routes outside the two pairs below also leave the name unset.
     */
    fun buildAccountTaggingContext(dependencies: AppDependencies, dest: String): TaggingContext {
        return dependencies.baseTaggingContext.mergeWithConfig {
            if (dest == ProfileNavRoute.NAV_EDIT_MOBILE.routeOf() ||
                dest == ProfileNavRoute.NAV_EDIT_EMAIL.routeOf()
            ) {
                setName("ACCOUNT_DETAILS")
            } else if (dest == ProfileNavRoute.NAV_SET_MOBILE_AS_SIGN_IN_ID.routeOf() ||
                dest == ProfileNavRoute.NAV_SET_EMAIL_AS_SIGN_IN_ID.routeOf()
            ) {
                setName("ACCOUNT_SECURITY", "SIGNIN_PW")
            }
        }
    }

    /**
     * Only the edit-mobile and set-mobile routes yield VerifyMobile. Every other string, including
     * routes that are not verify routes at all, yields VerifyEmail.
     */
    fun getVerificationType(dest: String): StepUpJourney.StepUpType {
        if (dest != ProfileNavRoute.NAV_EDIT_MOBILE.routeOf() &&
            dest != ProfileNavRoute.NAV_SET_MOBILE_AS_SIGN_IN_ID.routeOf()
        ) {
            return StepUpJourney.StepUpType.VerifyEmail
        }
        return StepUpJourney.StepUpType.VerifyMobile
    }

    /**
     * Mobile verification marks the number verified and clears its pending flag, while email
     * verification only clears its pending flag. Any other step-up type changes nothing, and
     * update applies each copy atomically.
     */
    fun updateMobileEmailState(type: StepUpJourney.StepUpType) {
        when (type) {
            StepUpJourney.StepUpType.VerifyMobile -> {
                personalInfoViewModel.profileEmailMobileState.update {
                    it.copy(isMobileVerified = true, isMobilePendingVerification = false)
                }
            }

            StepUpJourney.StepUpType.VerifyEmail -> {
                personalInfoViewModel.profileEmailMobileState.update {
                    it.copy(isEmailPendingVerification = false)
                }
            }

            else -> {}
        }
    }

    /**
     * ViewModelProvider with this activity as owner returns an existing TwoFactorViewModel if one
     * was made before. So the factory and the delegate built on this call are only used when the
     * first instance is created; later calls build them and discard them.
     */
    @Composable
    fun getAccountSecurityViewModel(): TwoFactorViewModel {
        val dependencies = LocalAppDependencies.current
        val actionDelegate = object : TwoFactorViewModel.TwoFactorDelegate {
            override fun onRefreshRequested() {
                profileFlowActionViewModel.refreshProfile()
            }

            override fun reportStatus(status: AccountSecurityState) {
                // Missing or invalid mobile statuses go to account details and a verified mobile
                // goes to the sign-in password page; statuses that are not MobileStatus are
                // ignored.
                if (status is AccountSecurityState.MobileStatus) {
                    if (status is AccountSecurityState.MobileStatus.MissingMobile) {
                        // Uses the lateinit controller directly; the NavHost that asks for this
                        // view model is what assigns it.
                        controller.navigate(ProfileNavRoute.NAV_ACCOUNT_DETAILS_PAGE.routeOf())
                        return
                    }
                    if (status is AccountSecurityState.MobileStatus.VerifiedMobile) {
                        controller.navigate(ProfileNavRoute.NAV_SIGN_IN_PASSWORD_PAGE.routeOf())
                        return
                    }
                    if (status is AccountSecurityState.MobileStatus.InvalidMobile) {
                        controller.navigate(ProfileNavRoute.NAV_ACCOUNT_DETAILS_PAGE.routeOf())
                    }
                }
            }

            override suspend fun resolveStatus(
                taggingContext: TaggingContext,
                currentStatus: AccountSecurityState
            ): Result2<AccountSecurityState, Unit> {
                // Turns the callback-based flow into a suspend call: the coroutine resumes with Ok
                // of the state that handleTwoFactorStatus reports.
                return suspendCoroutine { continuation ->
                    handleTwoFactorStatus(currentStatus) { newStatus ->
                        continuation.resume(Ok(newStatus))
                    }
                }
            }

            override fun onLoadAccountDetails() {
                // Runs the refresh in the activity's lifecycleScope, so it is cancelled if the
                // activity is destroyed.
                lifecycleScope.launch {
                    AccountDetailsService.refreshAccountDetails()
                }
            }

            // Goes through the nextDestination observer, which opens the sign-in password page
            // without a step-up because that route matches none of its special cases.
            override fun onManage() {
                profileFlowActionViewModel.nextDestination
                    .value = ProfileNavRoute.NAV_SIGN_IN_PASSWORD_PAGE.routeOf()
            }

            override fun onPasskeyClick() {
                profileFlowActionViewModel.navigate(ProfileNavRoute.NAV_PASSKEY_MANAGEMENT_PAGE.routeOf())
            }

            override fun onBackClick() {
                profileFlowActionViewModel.navToPreviousPage()
            }
        }
        val factory = TwoFactorViewModel.TwoFactorViewModelFactory(
            dependencies,
            actionDelegate,
            dependencies.baseTaggingContext
        )
        return ViewModelProvider(this, factory)[TwoFactorViewModel::class.java]
    }

    /**
     * Shows loading now if the frame is attached and has a non-zero size. Otherwise it posts one
     * attempt to the frame's queue, which checks the size again and that the activity is not
     * finishing or destroyed, and does nothing if any check fails.
     */
    fun showBlurLoadingWhenReady() {
        val loadingFrame = mBinding.rlLoadingHolder
        val isLaidOut = loadingFrame.isAttachedToWindow &&
            loadingFrame.width > 0 &&
            loadingFrame.height > 0
        if (isLaidOut) {
            dismissPendingBlurLoading()
            showBlurLoading(loadingFrame)
            return
        }

        // Any earlier pending show is removed first, so at most one deferred attempt is queued.
        dismissPendingBlurLoading()
        // Wait for the loading frame to be laid out before showing the dialog
        val showLoadingRunnable = Runnable {
            if (!isFinishing && !isDestroyed && loadingFrame.isAttachedToWindow &&
                loadingFrame.width > 0 && loadingFrame.height > 0
            ) {
                showBlurLoading(loadingFrame)
            }
        }
        pendingShowBlurLoadingRunnable = showLoadingRunnable
        loadingFrame.post(showLoadingRunnable)
    }

    fun dismissPendingBlurLoading() {
        // Returns early when nothing is pending; the binding check covers calls made before
        // setContentView assigned it.
        val runnable = pendingShowBlurLoadingRunnable ?: return
        if (::mBinding.isInitialized) {
            mBinding.rlLoadingHolder.removeCallbacks(runnable)
        }
        pendingShowBlurLoadingRunnable = null
    }

    /**
     * A failure to build the dialog is logged as a warning instead of propagating to the caller.
     */
    fun showBlurLoading(loadingFrame: View) {
        runCatching {
            cxLoadingView.getLrpLoadingDialog(this, loadingFrame)
        }.onFailure {
            Logger.getLogger(EditProfileActivity::class.java.name)
                .warning("Show blur loading failed: ${it.message}")
        }
    }

    // region Jetpack Compose Nav Controller
    @Composable
    fun InitNavController() {
        // rememberNavController returns the same controller across recompositions, so this
        // reassignment keeps the field pointing at the controller the NavHost uses.
        controller = rememberNavController()
        var startDestination = ProfileNavRoute.NAV_YOUR_PROFILE_PAGE.routeOf()
        // A route passed in the intent is used once as the start page, then cleared
        if (profileRoute != NAV_NONE_PAGE_ROUTE) {
            // Only these five routes are accepted as start pages; any other requested route falls
            // back to the profile page but is still cleared.
            if (profileRoute == ProfileNavRoute.NAV_ACCOUNT_DETAILS_PAGE.routeOf() ||
                profileRoute == ProfileNavRoute.NAV_SIGN_IN_PASSWORD_PAGE.routeOf() ||
                profileRoute == ProfileNavRoute.NAV_ACCOUNT_SECURITY_PAGE.routeOf() ||
                profileRoute == ProfileNavRoute.NAV_TRAVEL_DOCUMENTS_PAGE.routeOf() ||
                profileRoute == ProfileNavRoute.NAV_PASSKEY_MANAGEMENT_PAGE.routeOf()
            ) {
                startDestination = profileRoute
            }
            profileRoute = NAV_NONE_PAGE_ROUTE
        }
        // Keyed on the controller, so the listener is added once per controller instead of on each
        // recomposition.
        remember(controller) { controller.addOnDestinationChangedListener(DestinationListener(this)) }
        // Forward navigation slides pages toward the start edge and back navigation toward the end
        // edge, each over 700 ms.
        NavHost(
            navController = controller,
            startDestination = startDestination,
            enterTransition = {
                slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Start,
                    tween(700)
                )
            },
            exitTransition = {
                slideOutOfContainer(
                    AnimatedContentTransitionScope.SlideDirection.Start,
                    tween(700)
                )
            },
            popEnterTransition = {
                slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.End,
                    tween(700)
                )
            },
            popExitTransition = {
                slideOutOfContainer(
                    AnimatedContentTransitionScope.SlideDirection.End,
                    tween(700)
                )
            },
        ) {
            composable(ProfileNavRoute.NAV_YOUR_PROFILE_PAGE.routeOf()) {
                EditProfileScreen()
            }
            composable(ProfileNavRoute.NAV_ACCOUNT_SECURITY_PAGE.routeOf()) {
                AccountSecurityScreen(getAccountSecurityViewModel())
            }
            composable(ProfileNavRoute.NAV_PASSKEY_MANAGEMENT_PAGE.routeOf()) {
                // The passkey view model receives this activity, the loading frame and both
                // activity-scoped view models.
                PasskeyManagementScreen(
                    getPasskeyManagementViewModel(
                        this@EditProfileActivity,
                        mBinding.rlLoadingHolder,
                        activityViewModel,
                        profileFlowActionViewModel
                    )
                )
            }
            // Account details, sign-in password and travel documents are registered by helper
            // builders; the travel-documents graph also receives this activity and the controller.
            accountDetailsGraph(ProfileNavRoute.NAV_ACCOUNT_DETAILS_PAGE.routeOf())
            addSignInPasswordRoute(ProfileNavRoute.NAV_SIGN_IN_PASSWORD_PAGE.routeOf())
            travelDocumentsGraph(
                ProfileNavRoute.NAV_TRAVEL_DOCUMENTS_PAGE.routeOf(),
                this@EditProfileActivity,
                controller
            )
        }
    }

    /**
     * Launches the step-up journey and calls [onSuccess] when complete.
     */
    fun runTaggedFlow(
        verificationType: StepUpJourney.StepUpType,
        taggingContext: TaggingContext,
        onSuccess: () -> Unit,
        onTaggingFail: (JourneyFailure) -> Unit = {},
        journeyConfig: (StepUpJourney) -> Unit = {},
    ) {
        // The delegate maps the journey's loading requests onto updateLoadingState and passes
        // failures to onTaggingFail, whose default ignores them.
        val delegate = object : LrpJourneyHelper.JourneyDelegate {
            override fun showLoading(toShowLoading: Boolean) {
                updateLoadingState(toShowLoading)
            }

            override val activity get() = this@EditProfileActivity

            override fun onError(result: JourneyResult) {
                onSuccess.invoke()
            }

            override fun onFail(e: JourneyFailure) {
                onTaggingFail.invoke(e)
            }
        }
        // journeyConfig is passed to the helper so callers can adjust the StepUpJourney, as the
        // verify flow does with setAsSignInId.
        LrpJourneyHelper.startAuthenticatedJourney(
            verificationType,
            taggingContext,
            application,
            this,
            this,
            delegate,
            journeyConfig
        )
    }

    // endregion

    companion object {
        /**
         * Intent extra key that callers set to open a specific profile page.
         */
        const val KEY_FLAG_FLOW_DESTINATION_ROUTE = "KEY_FLAG_FLOW_DESTINATION_ROUTE"
        /**
         * Marker value meaning no start page was requested, or the requested one has already been
         * used.
         */
        const val NAV_NONE_PAGE_ROUTE = "nav_none_page"

        /**
         * Declared as a Context extension so that dataStoreOf can hand it out; the delegate builds
         * the store from the application context the first time it is read.
         */
        private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "edit_profile")

        /** The screen's preferences store (previous passkey visitors), shared per process. */
        fun dataStoreOf(context: Context): DataStore<Preferences> = context.dataStore
    }

    /**
     * Tracks a page view for each profile page the user navigates to.
     */
    class DestinationListener(
        private val context: Context
    ) : NavController.OnDestinationChangedListener {
        /**
         * Each mapped route becomes the Tealium prefix plus a fixed path. For example, the
         * personal info route becomes the prefix followed by /MEMBER/EDIT_PROFILE/ACCOUNT_DETAILS.
         */
        override fun onDestinationChanged(
            controller: NavController,
            destination: NavDestination,
            arguments: Bundle?
        ) {
            val pageName = when (destination.route) {
                ProfileNavRoute.NAV_YOUR_PROFILE_PAGE.routeOf() ->
                    "${TealiumUtils.getInstance().getPageNamePrefix()}/MEMBER/EDIT_PROFILE"
                ProfileNavRoute.NAV_ACCOUNT_SECURITY_PAGE.routeOf() ->
                    "${TealiumUtils.getInstance().getPageNamePrefix()}/MEMBER/EDIT_PROFILE/ACCOUNT_SECURITY"
                PersonalInfoRoute.NAV_PERSONAL_INFO_PAGE.routeOf() ->
                    "${TealiumUtils.getInstance().getPageNamePrefix()}/MEMBER/EDIT_PROFILE/ACCOUNT_DETAILS"
                PersonalInfoRoute.NAV_NAME_IN_LOCAL_LANG_PAGE.routeOf() ->
                    "${TealiumUtils.getInstance().getPageNamePrefix()}/MEMBER/EDIT_PROFILE/ACCOUNT_DETAILS/NAME_IN_LOCAL_LANGUAGE"
                PersonalInfoRoute.NAV_REGION_RESIDENCE.routeOf() ->
                    "${TealiumUtils.getInstance().getPageNamePrefix()}/MEMBER/EDIT_PROFILE/ACCOUNT_DETAILS/COUNTRY_OF_RESIDENCE"
                PersonalInfoRoute.NAV_EDIT_HOME_MAILING_ADDRESS.routeOf() ->
                    "${TealiumUtils.getInstance().getPageNamePrefix()}/MEMBER/EDIT_PROFILE/ACCOUNT_DETAILS/HOME_ADDRESS"
                PersonalInfoRoute.NAV_EDIT_BUSINESS_MAILING_ADDRESS.routeOf() ->
                    "${TealiumUtils.getInstance().getPageNamePrefix()}/MEMBER/EDIT_PROFILE/ACCOUNT_DETAILS/BIZ_ADDRESS"
                SignInRoute.NAV_SIGN_IN_PASSWORD_PAGE.routeOf() ->
                    "${TealiumUtils.getInstance().getPageNamePrefix()}/MEMBER/EDIT_PROFILE/ACCOUNT_SECURITY/SIGNIN_PW"
                else -> ""
            }
            // Routes not mapped above are not tracked; a warning naming the destination is logged
            // instead.
            if (pageName.isNotBlank()) {
                TealiumUtils.getInstance().trackPage(context, pageName, "MEMBER")
                return
            }
            Logger.getLogger(DestinationListener::class.java.name)
                .warning("Page name is blank, destination:$destination")
        }
    }
}
