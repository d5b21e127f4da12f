/*
 * Hosts the passkey management screen as a small navigation graph whose pages all read the view
 * model's current flow action. PasskeyManagementScreen creates a NavHost that starts at the base
 * page. The base page shows banners and the passkey list, and forwards banner, list, create,
 * delete and learn-more clicks to the view model. The password, OTP and verify-identity pages take
 * their own child view model from the current action, which is a registration or a deletion. The
 * password and OTP pages draw nothing when that action has none. Every page sends the system back
 * press to cancelCurrentFlow.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.passkeyManagementScreen

import androidx.activity.compose.BackHandler
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.form.OtpType
import app.ui.theme.AppConstants
import app.dependencies.LocalAcmc as localAcmc
import com.jallenex.cxmobile.lrp.common.LocalScaffoldContentPadding
import com.jallenex.cxmobile.lrp.compose.VerificationCodeScreen
import com.jallenex.cxmobile.lrp.compose.VerifyIdentityPage
import com.jallenex.cxmobile.lrp.compose.stickyHeaderScaffold
import com.jallenex.cxmobile.lrp.utils.ScreenSection
import com.jallenex.cxmobile.lrp.viewmodel.OtpVerificationViewModel
import com.jallenex.cxmobile.lrp.viewmodel.verifyIdentityPage.VerifyIdentityViewModel
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.composable.CreatePasskeyPasswordInputScreen
import com.jallenex.cxmobile.lrp_profile_aos.composable.SettingsComposables
import com.jallenex.cxmobile.lrp_profile_aos.utils.verticalOnly
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.PasswordViewModel
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.deletePasskey.DeletePasskeyState
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.memberDashboard.MemberDashboardViewModel
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.passkeyRegistration.PasskeyRegistrationStage
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiButton.LumiButtonView
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageView
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageViewPreset
import com.jallenex.mobile.uicomponent.lumiPromotionalBar.LumiPromotionalBarView
import com.jallenex.mobile.uicomponent.lumiText.InlineLinkClick
import kotlinx.coroutines.launch

@Composable
fun PasskeyManagementScreen(viewModel: PasskeyManagementViewModel) {
    val navController: NavHostController = rememberNavController()
    // The controller is remembered, so one instance survives recomposition. LaunchedEffect(Unit)
    // runs once while this composable stays in composition and hands that same controller to the
    // view model.
    LaunchedEffect(Unit) { viewModel.attachNavController(navController) }
    // Base is the start destination, so it must stay among the routes registered in buildNavGraph.
    NavHost(navController, startDestination = "Base") { buildNavGraph(viewModel, this) }
}

/**
 * Each route passes the destination's AnimatedContentScope (this@composable) and its back stack
 * entry to a page, and the pages ignore both. The route names are plain string literals, so any
 * navigate call using them must match them exactly.
 */
private fun buildNavGraph(viewModel: PasskeyManagementViewModel, builder: NavGraphBuilder) = with(builder) {
    composable("Base") { entry -> ManagePageContent(viewModel, this@composable, entry) }
    composable("PasswordInput") { entry -> PasswordInputPage(viewModel, this@composable, entry) }
    composable("Otp") { entry -> OtpPage(viewModel, this@composable, entry) }
    // This call has three arguments, so it resolves to the private VerifyIdentityPage in this file
    // and not to the imported one-argument page.
    composable("VerifyIdentity") { entry -> VerifyIdentityPage(viewModel, this@composable, entry) }
}

@Composable
private fun OtpPage(viewModel: PasskeyManagementViewModel, @Suppress(
    "unused") animatedContentScope: AnimatedContentScope, @Suppress("unused") entry: NavBackStackEntry) {
    // This handler takes priority over the NavHost's default pop, so back on this page goes to
    // cancelCurrentFlow.
    BackHandler(onBack = viewModel::cancelCurrentFlow)
    // When the current action has no OTP stage, or is Cancel, the page returns early and draws
    // nothing. collectAsState recomposes it once the flow emits an action that carries one.
    val otpViewModel = getOtpViewModel(viewModel.flow.collectAsState().value) ?: return
    VerificationCodeScreen(viewModel = otpViewModel, otpType = OtpType.OTP_TYPE_SMS)
}

@Composable
private fun PasswordInputPage(viewModel: PasskeyManagementViewModel, @Suppress(
    "unused") animatedContentScope: AnimatedContentScope, @Suppress("unused") entry: NavBackStackEntry) {
    BackHandler(onBack = viewModel::cancelCurrentFlow)
    // Draws nothing until a registration flow reaches its PasswordInput stage; a deletion action
    // never yields one.
    val passwordViewModel = getPasswordInputViewModel(viewModel.flow.collectAsState().value) ?: return
    CreatePasskeyPasswordInputScreen(passwordViewModel)
}

@Suppress("unused")
@Composable
private fun VerifyIdentityPage(viewModel: PasskeyManagementViewModel, animatedContentScope: AnimatedContentScope, entry: NavBackStackEntry) {
    BackHandler(onBack = viewModel::cancelCurrentFlow)
    // action is delegated from the flow's state, so each new action recomposes this page and picks
    // the factory again.
    val action by viewModel.flow.collectAsState()
    val verifyIdentityViewModel = getVerifyIdentityViewModel(action)
    // The single-argument call resolves to the imported VerifyIdentityPage.
    VerifyIdentityPage(verifyIdentityViewModel)
}

@Composable
private fun ManagePageContent(viewModel: PasskeyManagementViewModel, @Suppress(
    "unused") animatedContentScope: AnimatedContentScope, @Suppress("unused") entry: NavBackStackEntry) {
    // The handler is registered before the page is drawn, so back on the base page also goes to
    // cancelCurrentFlow.
    BackHandler(onBack = viewModel::cancelCurrentFlow); BasePage(viewModel)
}

@Composable
private fun BasePage(viewModel: PasskeyManagementViewModel) {
    val acmc = localAcmc.current
    // Text is looked up by key through the current LocalAcmc value; every string on this screen
    // comes the same way.
    val title = acmc.getString("ccsi.passkeyManagement.title")
    // The header's back button and the system back press both call cancelCurrentFlow, so the two
    // behave the same.
    stickyHeaderScaffold(title = title, showBackButton = true,
        onBackClick = viewModel::cancelCurrentFlow) { BasePageContent(viewModel, it) }
}

@Composable
private fun BasePageContent(viewModel: PasskeyManagementViewModel, @Suppress("unused") paddingValues: PaddingValues) {
    // The scaffold's padding argument is ignored. Only the vertical part of
    // LocalScaffoldContentPadding is applied, so children add their own horizontal padding, as the
    // banners do with AppConstants.padding24.
    Column(modifier = Modifier.padding(LocalScaffoldContentPadding.current.verticalOnly()),
        verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.Start) {
        Description(onLearnMoreClick = viewModel::onLearnMoreClick); MainContent(viewModel)
    }
}

@Composable
fun MainContent(viewModel: PasskeyManagementViewModel, modifier: Modifier = Modifier) {
    val acmc = localAcmc.current
    // screenState picks which branch is drawn. Loading and Error draw nothing.
    val screenState by viewModel.screenState.collectAsState()
    val context = LocalContext.current
    // activity is a safe cast used by the upgrade click, while activityContext is a hard cast used
    // as the view model store owner below.
    val activity = context as? AppCompatActivity
    val activityContext = LocalContext.current as AppCompatActivity
    val owner = LocalLifecycleOwner.current
    // Passing the activity as owner scopes MemberDashboardViewModel to the activity, so this
    // screen gets the same instance as any other caller scoped to that activity.
    val memberDashboardViewModel: MemberDashboardViewModel =
        androidx.lifecycle.viewmodel.compose.viewModel(activityContext)
    val coroutineScope = rememberCoroutineScope()
    // Only the Empty card uses the modifier parameter; the ListReady items pad themselves.
    when (val uiState = screenState) {
        is PasskeyManagementUiState.Loading -> {}
        is PasskeyManagementUiState.ListReady -> {
            if (uiState.showWarningBanner) {
                LumiMessageView(
                    message = acmc.getString("ccsi.passkeyManagement.reminder.passkeyUnavailable.desc"),
                    title = acmc.getString("ccsi.passkeyManagement.reminder.passkeyUnavailable.header"),
                    modifier = Modifier.padding(horizontal = AppConstants.padding24),
                    preset = LumiMessageViewPreset.Reminder
                )
            }
            if (uiState.showUpgradeBanner) {
                LumiPromotionalBarView(
                    modifier = Modifier.padding(horizontal = AppConstants.padding24),
                    mode = LumiPromotionalBarView.GraphicMode.Graphic(
                        Graphic.Network(
                            url = acmc.getString("ccsi.passkeyManagement.passkeyUpgradebanner.img"),
                            contentDescription = null
                        )
                    ),
                    title = acmc.getString("ccsi.passkeyManagement.passkeyUpgradebanner.title"),
                    body = acmc.getString("ccsi.passkeyManagement.passkeyUpgradebanner.desc"),
                    params = LumiPromotionalBarView.ButtonParams(
                        text = acmc.getString("ccsi.passkeyManagement.passkeyUpgradebanner.button"),
                        theme = LumiButtonView.Theme.Primary
                    ),
                    backgroundValue = DesignSystem.colors.backgroundFunctionalSuccess,
                    onClick = {
                        activity?.let {
                            // The three calls run in order inside one coroutine tied to this
                            // composition. refreshState and the click tracking happen only after
                            // observeAppState returns, and leaving the composition cancels the
                            // coroutine.
                            coroutineScope.launch {
                                memberDashboardViewModel.observeAppState(
                                    context = activity,
                                    owner = owner,
                                    section = ScreenSection.PASSKEY_MANAGEMENT
                                )

                                viewModel.refreshState()
                                viewModel.trackUpgradeNowClick()
                            }
                        }
                    },
                    onLinkClick = { _: InlineLinkClick -> }
                )
            }
            // Closing the reminder first marks the old passkey for deletion and then clears the
            // transient flags.
            if (uiState.showReminder) {
                LumiMessageView(
                    message = acmc.getString("profile.passkeyManagement.removeOldPasskeys.reminder"),
                    modifier = Modifier.padding(horizontal = AppConstants.padding24),
                    preset = LumiMessageViewPreset.Reminder,
                    onCloseClick = {
                        viewModel.markOldPasskeyForDeletion()
                        viewModel.clearTransientFlags()
                    }
                )
            }
            // deletePasskey receives the position of the tapped item in uiState.passkeys.
            PasskeyList(
                list = uiState.passkeys,
                maxCount = viewModel.maxPasskeyCount,
                onItemClick = { index -> viewModel.deletePasskey(index) },
                onCreateClick = { viewModel.startPasskeyRegistration() }
            )
        }

        is PasskeyManagementUiState.Empty -> SettingsComposables.renderNextActionCard(
            painter = painterResource(id = R.drawable.locked_two_factor_notice_icon),
            title = acmc.getString("ccsi.passkeyManagement.reminder.verifyMobile.title"),
            subtitle = acmc.getString("ccsi.passkeyManagement.reminder.verifyMobile.description"),
            modifier = modifier,
            onClick = viewModel::onLearnMoreClick,
        )

        is PasskeyManagementUiState.Error -> {}
    }
}

/**
 * The remembered slot lasts as long as this page's call site stays composed. Suppose the stage
 * first emits PasswordInput holding view model A: the slot is empty, so A is stored and returned.
 * A later PasswordInput carrying B still returns A. Cancel, a deletion or any other stage returns
 * null before the slot is read, but A stays stored for when PasswordInput returns.
 */
@Composable
private fun getPasswordInputViewModel(action: PasskeyRegistrationAction): PasswordViewModel? = remember {
    mutableStateOf<PasswordViewModel?>(null) }.let { state ->
    val viewModel: PasswordViewModel
    // The registration stage is collected only in this branch, so the page recomposes on stage
    // changes only while the action is a registration.
    when (action) {
        is PasskeyRegistrationAction.Cancel -> return null
        is DeletePasskey -> return null
        is PasskeyRegistration -> viewModel = (action.viewModel.state.collectAsState().value as?
                PasskeyRegistrationStage.PasswordInput)?.viewModel ?: return null
    }
    // The first view model handed out is kept for later recompositions
    if (state.value != null) return state.value
    state.value = viewModel
    // Reached only when the slot was empty, so this is the first view model handed out.
    viewModel
}

@Composable
private fun getOtpViewModel(action: PasskeyRegistrationAction): OtpVerificationViewModel? = remember {
    mutableStateOf<OtpVerificationViewModel?>(null) }.let { state ->
    val viewModel: OtpVerificationViewModel
    // A deletion reads its own flow for DeletePasskeyState.Otp; a registration reads its stage for
    // PasskeyRegistrationStage.Otp.
    when (action) {
        is PasskeyRegistrationAction.Cancel -> return null
        is DeletePasskey -> viewModel =
            (action.viewModel.flow.collectAsState().value as? DeletePasskeyState.Otp)?.viewModel ?: return null

        is PasskeyRegistration -> viewModel = (action.viewModel.state.collectAsState().value as?
                PasskeyRegistrationStage.Otp)?.viewModel ?: return null
    }
    // The first view model handed out is kept for later recompositions
    if (state.value != null) return state.value
    state.value = viewModel
    viewModel
}

@Composable
private fun getVerifyIdentityViewModel(action: PasskeyRegistrationAction): VerifyIdentityViewModel {
    // Cancel yields a null factory, so viewModel() falls back to the owner's default factory.
    val factory = when (action) {
        is PasskeyRegistrationAction.Cancel -> null
        is DeletePasskey -> action.viewModel.verifyIdentityViewModelFactory
        is PasskeyRegistration -> action.viewModel.verifyIdentityViewModelFactory
    }
    // Inside a NavHost destination, the owner is that destination's back stack entry and the
    // instance is keyed by class. The first VerifyIdentityViewModel created there is therefore
    // reused, even if a later action supplies a different factory.
    return viewModel(factory = factory)
}
