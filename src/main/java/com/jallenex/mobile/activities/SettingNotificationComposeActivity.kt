/*
 * Runs a Compose screen of notification settings. It shows a status message chosen by the current
 * message type, a marketing notifications toggle, a read-only flight notifications row and a
 * disclaimer, or a loading skeleton or a full-page error in their place. onCreate builds the view
 * model and asks it to update its status before setting the content. The composition calls
 * refreshStatus once, and calls updateStatusState again each time onResume bumps refreshCounter.
 * Screen data comes from the view model's state flows through collectAsState. Taps on the toggle's
 * overlay go through applyMarketingToggle to onMarketingToggleChanged. Page-view tracking fires
 * once per activity instance, after the initial load ends.
 */
package com.jallenex.mobile.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import app.boh.BookingSource
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.module.commonRouting.CommonRoutingDestination
import com.jallenex.mobile.module.commonRouting.BrowserType
import com.jallenex.mobile.module.commonRouting.CommonRoutingUtils
import com.jallenex.mobile.ui.UiUtils
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiButton.LumiButtonView
import com.jallenex.mobile.uicomponent.lumiGraphic.LumiGraphicView
import com.jallenex.mobile.uicomponent.lumiHalfPageError.LumiHalfPageErrorView
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageView
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageViewPreset
import com.jallenex.mobile.uicomponent.lumiOverlay.LumiOverlayLayout
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiToast.LocalToastController
import com.jallenex.mobile.uicomponent.lumiToggle.LumiToggle
import com.jallenex.mobile.uicomponent.lumiTopAppBar.LumiTopAppBarView
import com.jallenex.mobile.uicomponent.shimmerBlock.LumiShimmerBlockView
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextPositioning
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import com.jallenex.mobile.utils.TealiumTracker
import com.jallenex.mobile.utils.TrackingConstants
import com.jallenex.mobile.viewModel.notification.CpcNotificationOptInManager.CpcOptInState
import com.jallenex.mobile.viewModel.notification.FlightNotificationState
import com.jallenex.mobile.viewModel.notification.MarketingToggleStatus
import com.jallenex.mobile.viewModel.notification.NotificationSettingMessageType
import com.jallenex.mobile.viewModel.notification.NotificationViewModel
import com.jallenex.mobile.viewModel.notification.openViewModelNotificationSettings
import app.registry.AppRegistry
import routing.CommonRoutingDataModel
import app.booking3.PageViewTrackingModel

class SettingNotificationComposeActivity : TLPlatformActivity() {

    /**
     * Assigned in onCreate before setContent, because the composables read it directly. Methods
     * that may run before that point check isInitialized first.
     */
    private lateinit var viewModel: NotificationViewModel
    /**
     * Compose state that onResume increments through refreshNotificationStatus. A LaunchedEffect
     * keyed on its value restarts on each change and calls updateStatusState, but it skips the
     * value 0.
     */
    private val refreshCounter = mutableStateOf(0)
    /**
     * A plain field, not Compose state, so setting it causes no recomposition. It keeps the
     * tracking effect from sending a page view more than once for this activity instance, even
     * when the effect restarts because its keys change.
     */
    private var hasTrackedNotificationPageView = false

    override fun getPageConfig(): BookingSource = BookingSource.Notification

    override fun getPageInfo(): PageViewTrackingModel? = null

    /**
     * Maps the message type held in the view model at call time to a tracking page name and passes
     * it through buildGeneralKey. For example, ShowUnder18Message gives
     * buildGeneralKey("NOTIFICATION_UNDER18"). Before the view model exists, the base name
     * "Notification" is used.
     */
    private fun buildDesignSystemPageName(): String {
        val base = "Notification"
        val pageName = if (::viewModel.isInitialized) {
            when (viewModel.notificationStatusState.value.messageType) {
                NotificationSettingMessageType.ShowSignInUpMessage -> "NOTIFICATION_SIGN_IN_UP"
                NotificationSettingMessageType.ShowUnder18Message -> "NOTIFICATION_UNDER18"
                NotificationSettingMessageType.ShowDoNotContactMessage -> "NOTIFICATION_DO_NOT_CONTACT"
                NotificationSettingMessageType.ShowDeviceSettingMessage -> "NOTIFICATION_DEVICE_SETTING"
                NotificationSettingMessageType.ShowPasskeyCreationMessage -> "NOTIFICATION_PASSKEY"
                else -> base
            }
        } else {
            base
        }
        return TrackingConstants.buildGeneralKey(pageName)
    }

    /**
     * One settings row, with a title and description on the left and an optional action slot on
     * the right. The title switches to the secondary gray color when isEnabled is false, and the
     * description always uses that gray.
     */
    @Composable
    fun ToggleItem(
        modifier: Modifier = Modifier,
        title: String,
        description: String,
        isEnabled: Boolean,
        action: (@Composable () -> Unit)? = null,
    ) {
        Row(
            modifier = modifier
                .height(IntrinsicSize.Min)
                .fillMaxWidth()
                .padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = if (action == null) 0.dp else 8.dp),
            ) {
                LumiTextView.BasicFormatted(
                    text = title,
                    visuals = TextVisuals(
                        if (isEnabled) {
                            DesignSystem.colors.contentNeutralPrimary
                        } else {
                            DesignSystem.colors.contentNeutralSecondaryDarkgray
                        },
                        fontWeight = FontWeight.Medium,
                    ),
                    constraints = TextConstraints(maxLines = 1),
                    style = DesignSystem.typography.title2,
                )
                LumiTextView.BasicFormatted(
                    text = description,
                    visuals = TextVisuals(
                        DesignSystem.colors.contentNeutralSecondaryDarkgray,
                        fontWeight = FontWeight.Medium,
                    ),
                    style = DesignSystem.typography.body3,
                )
            }
            if (action != null) {
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .wrapContentWidth(Alignment.End),
                    contentAlignment = Alignment.TopEnd,
                ) {
                    action()
                }
            }
        }
    }

    @Composable
    fun TopMessage(messageType: NotificationSettingMessageType?) {
        // Read during composition, because the click lambdas run outside composition, where
        // composition locals cannot be read.
        val context = LocalContext.current
        when (messageType) {
            NotificationSettingMessageType.ShowSignInUpMessage -> {
                LumiMessageView(
                    modifier = Modifier.padding(bottom = 16.dp),
                    preset = LumiMessageViewPreset.reminder,
                    message = MessageHandler.getMessage("general.settingsPage.messageGuest.description"),
                    link = MessageHandler.getMessage("general.settingsPage.messageGuest.linkText"),
                    onLinkClick = {
                        trackNotificationAction("SIGN_IN_UP")
                        AppRegistry.getSignInNavigator()?.launchLogin(context)
                    },
                    icon = {},
                )
            }

            NotificationSettingMessageType.ShowUnder18Message -> {
                LumiMessageView(
                    modifier = Modifier.padding(bottom = 16.dp),
                    preset = LumiMessageViewPreset.notification,
                    message = MessageHandler.getMessage("general.settingsPage.messageUnder18.description"),
                    icon = {},
                )
            }

            NotificationSettingMessageType.ShowDoNotContactMessage -> {
                LumiMessageView(
                    modifier = Modifier.padding(bottom = 16.dp),
                    preset = LumiMessageViewPreset.notification,
                    message = MessageHandler.getMessage("general.settingsPage.messageDoNotContact.description"),
                    link = MessageHandler.getMessage("general.settingsPage.messageDoNotContact.linkText"),
                    onLinkClick = {
                        trackNotificationAction("CONTACT_CUSTOMER_SERVICE")
                        CommonRoutingUtils.routeAppContent(
                            this@SettingNotificationComposeActivity,
                            CommonRoutingDataModel(
                                destinationType = BrowserType.InAppBrowser.type,
                                url = MessageHandler.getMessage("general.settingsPage.messageDoNotContact.linkUrl")!!,
                            ),
                        )
                    },
                    icon = {},
                )
            }

            NotificationSettingMessageType.ShowDeviceSettingMessage -> {
                LumiMessageView(
                    modifier = Modifier.padding(bottom = 16.dp),
                    preset = LumiMessageViewPreset.reminder,
                    message = MessageHandler.getMessage("general.settingsPage.messageDeviceSettingOff.description"),
                    title = MessageHandler.getMessage("general.settingsPage.messageDeviceSettingOff.title"),
                    link = MessageHandler.getMessage("general.settingsPage.messageDeviceSettingOff.linkText"),
                    onLinkClick = {
                        trackNotificationAction("GO_TO_SETTINGS")
                        viewModel.openViewModelNotificationSettings()
                    },
                    icon = {},
                )
            }

            NotificationSettingMessageType.ShowPasskeyCreationMessage -> {
                LumiMessageView(
                    modifier = Modifier.padding(bottom = 16.dp),
                    preset = LumiMessageViewPreset.reminder,
                    message = MessageHandler.getMessage("general.settingsPage.messageNoPasskey.description"),
                    title = MessageHandler.getMessage("general.settingsPage.messageNoPasskey.title"),
                    link = MessageHandler.getMessage("general.settingsPage.messageNoPasskey.linkText"),
                    onLinkClick = {
                        trackNotificationAction("SET_UP_NOW")
                        CommonRoutingUtils.routeAppContent(
                            this@SettingNotificationComposeActivity,
                            CommonRoutingDataModel(
                                destinationType = BrowserType.AppPage.type,
                                appPage = CommonRoutingDestination.PassKey.value,
                            ),
                        )
                    },
                    icon = {},
                )
            }

            null -> {}
        }
    }

    /**
     * Draws the marketing row with a custom input setup. LumiToggle only displays state and
     * swallows all pointer input. A transparent overlay Box, sized to the measured width of the
     * toggle, sits on top of it and handles taps and drag ends. The overlay gets gesture handlers
     * only for EnableOn or EnableOff while no opt-in request is loading. In any other case a tap
     * reaches nothing that acts on it.
     */
    @Composable
    fun MarketingNotifications(
        status: MarketingToggleStatus,
        messageType: NotificationSettingMessageType?,
        isLoading: Boolean,
    ) {
        val density = LocalDensity.current
        // Starts at 52dp until the first layout reports the real width. It then follows whatever
        // the measured Box holds, so while loading it matches the loader, not the toggle.
        var toggleWidth by remember { mutableStateOf(52.dp) }
        // The gesture lambdas read this at event time, so a tap passes the latest status to
        // applyMarketingToggle.
        val currentStatus by rememberUpdatedState(status)
        val isToggleClickable = status in listOf(
            MarketingToggleStatus.EnableOn,
            MarketingToggleStatus.EnableOff,
        ) && !isLoading

        ToggleItem(
            title = MessageHandler.getMessage("general.settingsPage.marketingNotifications.title"),
            description = MessageHandler.getMessage("general.settingsPage.marketingNotifications.description"),
            isEnabled = messageType !in listOf(
                NotificationSettingMessageType.ShowSignInUpMessage,
                NotificationSettingMessageType.ShowDeviceSettingMessage,
            ),
        ) {
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .wrapContentWidth(Alignment.End),
                contentAlignment = Alignment.TopEnd,
            ) {
                // The measured child. Its width feeds toggleWidth, which sizes the overlay.
                Box(
                    modifier = Modifier.onGloballyPositioned { coordinates ->
                        toggleWidth = with(density) { coordinates.size.width.toDp() }
                    },
                ) {
                    if (isLoading) {
                        // Shown instead of the toggle while the opt-in status is Loading. It is
                        // 28dp, including an 8dp end inset.
                        LumiGraphicView(
                            Graphic(Graphic.Lottie.LottieSource.Asset("lottieAnimation/loader_secondary_cta.json"), null),
                            Modifier
                                .size(28.dp)
                                .padding(end = 8.dp),
                        )
                    } else {
                        // The toggle itself swallows input; taps are handled by the overlay below.
                        LumiToggle(
                            Modifier.pointerInput(Unit) {
                                // Consumes every change in the Initial pass, which runs before the
                                // Main pass. LumiToggle's own handlers therefore see input that is
                                // already consumed. The loop ends only when this pointerInput is
                                // cancelled. Its key is Unit, so that happens when the toggle
                                // leaves composition.
                                awaitPointerEventScope {
                                    while (true) {
                                        awaitPointerEvent(PointerEventPass.Initial).changes.forEach { it.consume() }
                                    }
                                }
                            },
                            viewModel.toToggleState(status)!!,
                        )
                    }
                }
                // Overlay matching the toggle's measured width.
                val overlayModifier = if (isToggleClickable) {
                    Modifier
                        .fillMaxHeight()
                        .width(toggleWidth)
                        .pointerInput(currentStatus) {
                            // A single tap applies the toggle using the status read at that
                            // moment.
                            detectTapGestures { applyMarketingToggle(currentStatus) }
                        }
                        .pointerInput(currentStatus) {
                            // Each horizontal drag change is consumed, and the toggle is applied
                            // once when the drag ends. A cancelled drag applies nothing, because
                            // onDragCancel is left at its default.
                            detectHorizontalDragGestures(
                                onDragEnd = { applyMarketingToggle(currentStatus) },
                            ) { change, _ -> change.consume() }
                        }
                        .align(Alignment.TopEnd)
                } else {
                    Modifier
                        .fillMaxHeight()
                        .width(toggleWidth)
                        .align(Alignment.TopEnd)
                }
                // Placed after the measured Box in the same Box scope, so it is drawn on top and
                // is tested for hits first.
                Box(modifier = overlayModifier)
            }
        }
    }

    @Composable
    fun FlightNotifications(isOn: Boolean) {
        ToggleItem(
            title = MessageHandler.getMessage("general.settingsPage.flightNotifications.title"),
            description = MessageHandler.getMessage("general.settingsPage.flightNotifications.description"),
            isEnabled = isOn,
        )
    }

    @Composable
    fun LoadingSkeleton() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
        ) {
            LumiShimmerBlockView(
                Modifier
                    .fillMaxWidth()
                    .height(102.dp)
                    .clip(RoundedCornerShape(8.dp)),
            )
            Spacer(
                modifier = Modifier
                    .height(16.dp)
                    .fillMaxWidth(),
            )
            LumiShimmerBlockView(
                Modifier
                    .fillMaxWidth()
                    .height(102.dp)
                    .clip(RoundedCornerShape(8.dp)),
            )
        }
    }

    @Composable
    fun NotificationStatusErrorContent(
        modifier: Modifier = Modifier,
        isLoading: Boolean = false,
        onTryAgain: () -> Unit = {},
    ) {
        Column(
            modifier = modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                LumiGraphicView(LumiHalfPageErrorView.DefaultGraphic)
                Spacer(modifier = Modifier.height(20.dp))
                LumiTextView.BasicFormatted(
                    text = MessageHandler.getMessage("general.settingsPage.fullPageError.message"),
                    visuals = TextVisuals(
                        DesignSystem.colors.contentNeutralPrimary,
                        fontWeight = FontWeight.Medium,
                    ),
                    positioning = TextPositioning(TextAlign.Center),
                    constraints = TextConstraints(),
                    style = DesignSystem.typography.header1,
                )
            }
            LumiButtonView(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 40.dp),
                theme = LumiButtonView.Theme.Primary,
                size = LumiButtonView.Size.Large,
                loading = isLoading,
                text = MessageHandler.getMessage("general.settingsPage.fullPageError.CTA"),
                onClick = onTryAgain,
            )
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun NotificationStatusContent(onBack: () -> Unit = {}) {
        // Keyed on Unit, so refreshStatus runs once each time this composable enters composition,
        // not on every recomposition.
        LaunchedEffect(Unit) {
            viewModel.refreshStatus(this@SettingNotificationComposeActivity)
        }
        LaunchedEffect(refreshCounter.value) {
            // A counter of 0 means no resume has been counted yet, so nothing extra runs. Each
            // later value, such as 1 or 2, calls updateStatusState once.
            if (refreshCounter.value > 0) {
                viewModel.updateStatusState(this@SettingNotificationComposeActivity)
            }
        }

        val notificationStatusState by viewModel.notificationStatusState.collectAsState()
        val isInitialLoading by viewModel.isInitialLoading.collectAsState()
        val cpcOptInState by viewModel.cpcOptInState.collectAsState()
        // Derived, not collected. It is true only while the opt-in status is Loading, and it
        // drives the loader and blocks toggle input.
        val isMarketingToggleLoading = cpcOptInState.status == CpcOptInState.CpcOptInStatus.Loading
        val isErrorPageVisible by viewModel.isErrorPageVisible.collectAsState()

        // Worked out again on every recomposition from the current message type. It is also a key
        // of the tracking effect below.
        val pageName = buildDesignSystemPageName()
        // Shared by the Scaffold's nestedScroll and the large top bar, so scrolling the content
        // collapses the bar.
        val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
        val toastController = LocalToastController.current

        // Track the page view once, after the initial load has finished.
        LaunchedEffect(isInitialLoading, isErrorPageVisible, pageName) {
            // Nothing is sent while isInitialLoading is true. After the first load, exactly one
            // page view is sent: the error page view if the error page is showing, or the general
            // page under the current page name otherwise. Later changes to any key restart the
            // effect, but the flag stops a resend.
            if (!isInitialLoading && !hasTrackedNotificationPageView) {
                hasTrackedNotificationPageView = true
                if (isErrorPageVisible) {
                    // Records the error page view instead of the normal one.
                    showErrorPage()
                } else {
                    TealiumTracker.sendTealiumPage("GENERAL", pageName)
                }
            }
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding(),
        ) {
            Scaffold(
                modifier = Modifier
                    .fillMaxSize()
                    .nestedScroll(scrollBehavior.nestedScrollConnection),
                topBar = {
                    LumiTopAppBarView(
                        variant = LumiTopAppBarView.Variant.Large(scrollBehavior),
                        color = DesignSystem.colors.backgroundNeutralWhite,
                        title = MessageHandler.getMessage("general.frmSettings.notifications"),
                        params = LumiTopAppBarView.IconButtonParams(
                            LumiTopAppBarView.backIcon,
                            onTapped = onBack,
                        ),
                    )
                },
            ) { paddingValues ->
                if (isErrorPageVisible) {
                    // The retry handler tracks the button tap under the error page key and then
                    // calls refreshStatus again. The button spins while isInitialLoading is true.
                    NotificationStatusErrorContent(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(paddingValues),
                        isLoading = isInitialLoading,
                        onTryAgain = {
                            TealiumTracker.trackNativeAction(
                                "NOTIFICATION_ERROR::TRY_AGAIN::BTN",
                                TrackingConstants.buildGeneralKey("NOTIFICATION_ERROR"),
                            )
                            viewModel.refreshStatus(this@SettingNotificationComposeActivity)
                        },
                    )
                } else if (isInitialLoading) {
                    // Shown only when there is no error and the initial load has not finished.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(paddingValues)
                            .padding(horizontal = 16.dp),
                    ) {
                        LoadingSkeleton()
                    }
                } else {
                    // The disclaimer is aligned to the bottom center of this Box. It does not
                    // follow the column, so it stays at the bottom no matter how tall the banner
                    // is.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(paddingValues)
                            .padding(horizontal = 16.dp)
                            .padding(top = 16.dp, bottom = 32.dp),
                    ) {
                        Column(modifier = Modifier) {
                            TopMessage(notificationStatusState.messageType)
                            // Takes the marketing toggle status and message type from the same
                            // state snapshot as TopMessage, so the banner and the toggle's dimming
                            // agree.
                            MarketingNotifications(
                                notificationStatusState.marketingToggleStatus,
                                notificationStatusState.messageType,
                                isMarketingToggleLoading,
                            )
                            Divider(
                                color = DesignSystem.colors.borderNeutralLightgray,
                                thickness = 1.dp,
                            )
                            // The flight row counts as enabled only when its state is exactly On.
                            // Any other state dims the title.
                            FlightNotifications(
                                notificationStatusState.flightNotificationState == FlightNotificationState.On,
                            )
                        }
                        LumiTextView.BasicFormatted(
                            text = MessageHandler.getMessage("general.settingsPage.disclaimer"),
                            modifier = Modifier.align(Alignment.BottomCenter),
                            visuals = TextVisuals(
                                DesignSystem.colors.contentNeutralSecondaryDarkgray,
                                fontWeight = FontWeight.Medium,
                            ),
                            style = DesignSystem.typography.body3,
                        )
                    }
                }
            }
        }

        // Passes the toast controller and a MutableState holding the current opt-in state. The
        // remember is keyed on cpcOptInState, so a new state object is created each time that
        // value changes.
        NotificationStatusToastEffect(toastController, remember(cpcOptInState) { mutableStateOf(cpcOptInState) })
    }

    /**
     * Sends the page view for the error screen under the NOTIFICATION_ERROR key. It is called by
     * the tracking effect when the first finished load shows the error page.
     */
    fun showErrorPage() {
        TealiumTracker.sendTealiumPage(
            "GENERAL",
            TrackingConstants.buildGeneralKey("NOTIFICATION_ERROR"),
        )
    }

    /**
     * Order matters here. The view model must be assigned before setContent, because every
     * composable reads it without a check. ViewModelProvider returns the same view model for this
     * activity across configuration changes, while hasTrackedNotificationPageView starts false on
     * each new instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val vmFactory = NotificationViewModel.createFactory(application)
        viewModel = ViewModelProvider(this, vmFactory)[NotificationViewModel::class.java]
        viewModel.updateStatusState(this)
        UiUtils.setStatusBarColor(window)
        setContent {
            LumiOverlayLayout {
                // The top bar's back button finishes the activity.
                NotificationStatusContent(onBack = { finish() })
            }
        }
    }

    /**
     * Each resume counts as a refresh request. The composition turns it into an updateStatusState
     * call, so changes made while the user was away show up, for example in system notification
     * settings.
     */
    override fun onResume() {
        super.onResume()
        refreshNotificationStatus()
    }

    /**
     * Returns false. The Compose root applies systemBarsPadding itself.
     */
    override fun shouldApplyCustomSystemWindowInsetsPadding(): Boolean = false

    /**
     * Does nothing before the view model exists. Otherwise it raises the counter by one, for
     * example from 1 to 2, which restarts the keyed LaunchedEffect in NotificationStatusContent.
     */
    fun refreshNotificationStatus() {
        if (!::viewModel.isInitialized) {
            return
        }
        // This local refers to the same state object as the field, so writing its value updates
        // what the composition observes.
        val refreshCounter = this.refreshCounter
        refreshCounter.value = refreshCounter.value + 1
    }

    /**
     * Builds the link event key from the action, for example
     * "NOTIFICATION_MESSAGE::SIGN_IN_UP::LINK". It reports it under the page name for the current
     * message type.
     */
    fun trackNotificationAction(action: String) {
        TealiumTracker.trackNativeAction(
            "NOTIFICATION_MESSAGE::$action::LINK",
            buildDesignSystemPageName(),
        )
    }

    /**
     * Takes the status from before the tap. DisableOn and DisableOff return early with no tracking
     * and no change, which also guards calls from outside the overlay.
     */
    fun applyMarketingToggle(marketingNotificationToggleStatus: MarketingToggleStatus) {
        if (marketingNotificationToggleStatus == MarketingToggleStatus.DisableOn ||
            marketingNotificationToggleStatus == MarketingToggleStatus.DisableOff
        ) {
            return
        }

        // The event names the target state. For a current status of EnableOn the event ends in
        // OFF, and for EnableOff or any other status it ends in ON.
        val eventKey = if (marketingNotificationToggleStatus == MarketingToggleStatus.EnableOn) {
            "NOTIFICATION::MARKETING_NOTIFICATION_TOGGLE::SWITCH::OFF"
        } else {
            "NOTIFICATION::MARKETING_NOTIFICATION_TOGGLE::SWITCH::ON"
        }

        TealiumTracker.trackNativeAction(
            eventKey,
            TrackingConstants.buildGeneralKey("NOTIFICATION"),
        )

        // Receives the pre-tap status, not the target one, and the activity as its first argument.
        viewModel.onMarketingToggleChanged(this, marketingNotificationToggleStatus)
    }
}
