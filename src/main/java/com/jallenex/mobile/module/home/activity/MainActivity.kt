/*
 * Hosts the home screen: onCreate builds HomeViewModel2 with its DrataDexViewModel and
 * MmbViewState, attaches MainContainerFragment, then routes the launching intent, and onNewIntent
 * repeats that routing for each later intent. Routing starts in handleIncomingIntent and tries, in
 * turn, a stored deferred URL, push extras or a "cx" URI, a Branch or MarketingCloudHelper link,
 * and a deferred-install check. It ends by starting DeepLinkActivity, MessageCenterActivity or
 * FeedbackCrowdSourceActivity. While resumed, the activity is registered on EventBus. There, a
 * successful notification fetch runs processPendingMessages, which opens surveys or the message
 * center, and a sticky rating event shows the rating dialog. One loading dialog is shown for My
 * Trips and Branch links and is hidden by dismiss and onStop.
 */
package com.jallenex.mobile.module.home.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import cn.ixtafen.cxmobile.R
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider
import com.jallenex.cxmobile.lrp.utils.LoadingCounter
import com.jallenex.cxmobile.lrp_profile_aos.fragments.ProfileFragment
import com.jallenex.mobile.activities.DeepLinkActivity
import com.jallenex.mobile.activities.FeedbackCrowdSourceActivity
import com.jallenex.mobile.activities.NewFeatureAppTipsActivity
import com.jallenex.mobile.activities.TLPlatformActivity
import com.jallenex.mobile.basePresentation.ActivityManager
import com.jallenex.mobile.core.helper.dataHelper.Resource
import com.jallenex.mobile.core.utils.LanvoTroTracker
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.handlers.RatingPromptManager
import com.jallenex.mobile.model.PushMessage
import com.jallenex.mobile.module.home.viewModel.HomeViewModel2
import com.jallenex.mobile.module.home.viewModel.MainTab
import com.jallenex.mobile.module.home.viewModel.MmbViewState
import com.jallenex.mobile.module.home.viewModel.TabBarEvent
import com.jallenex.mobile.module.home.viewModel.DrataDexViewModel
import com.jallenex.mobile.module.lrp.util.StatusMessageHelper
import com.jallenex.mobile.module.messagecenter.activities.MessageCenterActivity
import com.jallenex.mobile.module.messagecenter.dataModel.storageObject.MessageModel
import com.jallenex.mobile.module.messagecenter.dataModel.storageObject.PayloadModel
import com.jallenex.mobile.receivers.NetworkStateReceiver
import com.jallenex.mobile.tl.uicomponent.handler.DialogCallbackMarker
import com.jallenex.mobile.tl.uicomponent.handler.DialogFactory
import com.jallenex.mobile.ui.RatingDialog
import com.jallenex.mobile.ui.RatingDialogCallback
import com.jallenex.mobile.ui.UiUtils
import com.jallenex.mobile.uicomponent.utility.CXLoadingDialogHelper
import com.jallenex.mobile.utils.AppUtils
import com.jallenex.mobile.utils.DeepLinkHelper
import com.jallenex.mobile.utils.MarketingCloudHelper
import com.jallenex.mobile.utils.SharedPreferenceHelper
import com.jallenex.mobile.utils.StoreLauncher
import com.jallenex.mobile.utils.TealiumEventTracker
import com.jallenex.mobile.viewModel.ActivityHelperImpl
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixtafen.cxmobile.databinding.HomeContentBinding
import responsemodel.StatusDataResult
import app.analytics.TrackingSession
import app.services.AppServiceLocator
import java.io.Serializable
import app.navigation.MessageDisplay
import app.booking3.PageViewTrackingModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lg.RatingNotifyEvent
import navigation.FlightSearchNavigator
import org.braledex.android.auth.StringUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.travel.model.CommonEventModel
import app.log2.RootDetector
import messagestorage.MessageDataManager
import wl.CustomErrorDialogCallback

/**
 * Implements MessageDisplay through showMessage and dismiss, which both drive the single loading
 * dialog held in loadingDialogHelper.
 */
class MainActivity :
    TLPlatformActivity(),
    NetworkStateReceiver.ConnectionListener,
    MessageDisplay {
    private lateinit var mMainActivityBinding: HomeContentBinding
    private lateinit var mMainActivityViewModel: HomeViewModel2
    /**
     * Either the fragment restored under FRAGMENT_TAG_HOME or a new one; it stays uninitialized
     * when onCreate stops at the rooted-device warning, which is why onActivityResult checks
     * isInitialized before using it.
     */
    private lateinit var fragment: MainContainerFragment
    private var mContext: Context? = null
    /**
     * Created in onCreate after the root check; until then showMessage and dismiss do nothing,
     * because both call through ?. on this field.
     */
    private var loadingDialogHelper: CXLoadingDialogHelper? = null
    private var networkStateReceiver: NetworkStateReceiver? = null
    override var enableLrpNetworkChecking: Boolean = true
    /**
     * Guards the advertising-ID lookup in onResume: it is set before the coroutine starts so a
     * second resume during the lookup starts no other, and cleared when the lookup returns an
     * empty ID so the next resume retries.
     */
    private var advertisingIdLoadStarted = false
    /**
     * Must run after mMainActivityViewModel is assigned; it hangs an activity-scoped
     * DrataDexViewModel and a new MmbViewState on it, which later feed the unread-count observer
     * and shouldShowPulseCheck.
     */
    private fun initView() {
        val headerBarViewModel: DrataDexViewModel =
            ViewModelProvider(this).get(DrataDexViewModel::class.java)
        mMainActivityViewModel.headerBarViewModel = headerBarViewModel
        val mmbViewState = MmbViewState(this)
        mMainActivityViewModel.homeScreenActivityViewModel = mmbViewState
    }
    /**
     * Shows the loading dialog only for the My Trips tab and only for a signed-in user; every
     * other case leaves the dialog as it is.
     */
    fun showMyTripsLoading(route: MainTab) {
        if (route == MainTab.MY_TRIPS && AppUtils.isSignedIn()) {
            val loadingText =
                MessageHandler.getMessage(
                    "common.loading",
                )
            showMessage(
                loadingText.toString(),
                "",
            )
        }
    }
    /**
     * Skipped while the activity is finishing, since showing a dialog on a window that is going
     * away can fail.
     */
    override fun showMessage(title: String, content: String) {
        if (!this.isFinishing)
            loadingDialogHelper?.showLoadingDialog(title, content)
    }
    override fun getPageInfo(): PageViewTrackingModel? {
        return null
    }
    /**
     * Runs only when the intent carries newHomescreenTabIndex. An index outside MainTab.entries,
     * say 99, gives null from getOrNull and falls back to HOME. Any tab but My Trips hides the
     * loading dialog; My Trips shows it when signed in.
     */
    fun applyHomeTabIntent(intent: Intent) {
        if (!intent.hasExtra("newHomescreenTabIndex")) return
        val index = intent.getIntExtra("newHomescreenTabIndex", MainTab.HOME.value)
        val targetTab = MainTab.entries.getOrNull(index) ?: MainTab.HOME
        if (targetTab != MainTab.MY_TRIPS)
            dismiss()
        else
            showMyTripsLoading(targetTab)
        // Posting to the root view defers the tab event until this callback has returned, so a
        // fragment transaction committed just before it has run first.
        mMainActivityBinding.root.post {
            postRouteEvent(targetTab)
        }
    }
    /**
     * Reads the flag before removing it; removing it and calling setIntent means a later read of
     * the same intent, such as after recreation, does not show the loading dialog again.
     */
    fun handleBranchDeepLinkFlag(intent: Intent) {
        val hasFlagExtra = intent.hasExtra("is_from_branch_deep_link")
        val isFromBranchLink = intent.getBooleanExtra("is_from_branch_deep_link", false)
        if (hasFlagExtra) {
            intent.removeExtra("is_from_branch_deep_link")
            setIntent(
                intent,
            )
        }
        // Flag true and signed in shows loading; flag present but false, or a signed-out user,
        // hides any loading dialog; no flag at all leaves the dialog alone.
        if (isFromBranchLink && AppUtils.isSignedIn()) {
            val loadingText =
                MessageHandler.getMessage(
                    "common.loading",
                )
            showMessage(loadingText.toString(), "")
        } else if (hasFlagExtra) {
            dismiss()
        }
    }
    fun forwardToFragment(value: String) {
        fragment.updateUnreadCount(value)
    }
    companion object {
        private const val FRAGMENT_TAG_HOME = "Fragment_Home"
        /**
         * Kept in the companion, so the value outlives this instance and is seen by every
         * MainActivity in the process; onActivityResult sets it when the message center returns
         * RESULT_OK, and it then stops onNotificationFetchData from processing messages.
         */
        private var isBackFromMsgCenterHub = false
        /**
         * Sends a TabBarEvent with a null second argument to whatever is subscribed on the default
         * EventBus.
         */
        fun postRouteEvent(tab: MainTab) {
            EventBus.getDefault().post(TabBarEvent(tab, null))
        }
        const val KEY_BANNER_MESSAGE = "KEY_BANNER_MESSAGE"
        const val KEY_BANNER_MESSAGE_TYPE = "KEY_BANNER_MESSAGE_TYPE"
        /**
         * Passes the bottom system-bar inset, in pixels, to the UI context service when one is
         * available, and returns the insets unchanged so they keep reaching child views.
         */
        fun handleBottomInset(
            view: View,
            insets: WindowInsetsCompat,
        ): WindowInsetsCompat {
            val bottomInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            val heightProvider = AppServiceLocator.getUiContextService()
            heightProvider?.setHeight(bottomInset)
            return insets
        }
        fun isReturningFromMessageCenter(): Boolean = isBackFromMsgCenterHub
    } 
    override fun onCreate(savedInstanceState: Bundle?) {
        genericTaggingToggle = false
        // The factory must be set before super.onCreate, because that call restores saved
        // fragments, and a restored ProfileFragment can only be built by this factory.
        supportFragmentManager.setFragmentFactory(LoadingOverlayFragmentFactory(
            LoadingCounter.getInstance(this)
        ))
        super.onCreate(savedInstanceState)
        mContext = this
        LanvoTroTracker.startTimer("AppLaunched-Home")
        mMainActivityBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_main)
        UiUtils.setStatusBarColor(this, R.color.white_status_bar_color)
        // On a rooted device the method stops here after the warning, leaving the view model,
        // fragment and loading dialog uninitialized; onResume and onActivityResult check for that.
        if (RootDetector.isRooted()) {
            showRootedDeviceWarning()
            return
        }
        mMainActivityViewModel = ViewModelProvider(this).get(
            HomeViewModel2::class.java,
        )
        mMainActivityBinding.setViewModel(
            mMainActivityViewModel,
        )
        mMainActivityBinding.setLifecycleOwner(
            this,
        )
        lifecycle.addObserver(mMainActivityViewModel)
        loadingDialogHelper = CXLoadingDialogHelper(this).initLoadingDialog(
            null,
            false,
        )
        initView()
        // Used only to build a new fragment; it is ignored when a fragment with the tag is already
        // present after recreation.
        val targetTabIndex = intent.getIntExtra("newHomescreenTabIndex", MainTab.HOME.value)
        fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG_HOME) as? MainContainerFragment
            ?: MainContainerFragment.newInstance(targetTabIndex)
        // The add transaction and tab routing run only on a fresh start; after recreation the
        // fragment manager has already re-attached the fragment found above, and adding it again
        // would fail.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.layoutContent, fragment, FRAGMENT_TAG_HOME)
                .commit()
            applyHomeTabIntent(intent)
        }
        // The Branch flag is handled before routing, so the loading dialog is already up when
        // DeepLinkActivity is started.
        handleBranchDeepLinkFlag(intent)
        handleIncomingIntent(intent)
        // Each unread-count string from the header view model is forwarded to the fragment;
        // nothing is observed if the header view model or its LiveData is null.
        mMainActivityViewModel.headerBarViewModel?.getUnreadCountStr()?.observe(
            this,
        ) {
            forwardToFragment(it)
        }
        mMainActivityViewModel.activityHelper =
            ActivityHelperImpl(
                this,
            )
        showFeatureTipsIfNeeded()
        showBannerFromIntent()
        // Compared case-insensitively, so "true" or "True" also enable member tracking; missing
        // profile fields become empty strings.
        if (MessageHandler.getMessage("cxmobile.lanvotro.toggle.AOS")
                .equals("TRUE", true)) {
            // get member number and tier code from LRP profile data
            val lrpProfileData = LrpMemberAccountDetailProvider.Companion.getAccountDetail(this)
            val memberNumber = lrpProfileData?.profile?.customerRecord?.memberNumber ?: ""
            val tierCode =  lrpProfileData?.profile?.customerRecord?.tierCode ?: ""
            LanvoTroTracker.setMemberInfo(memberNumber, tierCode)
        }

        // Every insets dispatch on the root view updates the stored bottom height through
        // handleBottomInset.
        ViewCompat.setOnApplyWindowInsetsListener(
            rootView,
            OnApplyWindowInsetsListener { view, insets ->
                return@OnApplyWindowInsetsListener handleBottomInset(view, insets)
            },
        )
        }
    override fun onDestroy() {
        super.onDestroy()
        // Unregisters only when a receiver is held; with a null field nothing happens.
        networkStateReceiver?.let { unregisterReceiver(it) }
    }
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent comes first because handlePushOrBranchLink, handleDeepLinkData and
        // handleDeferredInstall read the activity's intent property rather than the argument.
        setIntent(intent)
        handleBranchDeepLinkFlag(intent)
        applyHomeTabIntent(intent)
        handleIncomingIntent(intent)
    }
    /**
     * Acts only on SUCCESS, and not after a return from the message center or while isActive is
     * false.
     */
    @Subscribe
    fun onNotificationFetchData(event: StatusDataResult<*>) {
        if (event.status == Resource.ResourceStatus.SUCCESS) {
            if (isBackFromMsgCenterHub) {
                return
            }
            if (!isActive) {
                return
            }
            processPendingMessages()
        }
    }
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    fun onRatingNotify(event: RatingNotifyEvent) {
        // Removing the sticky event makes the dialog show once; without this, the re-registration
        // in every onResume would deliver the event again.
        EventBus.getDefault().removeStickyEvent(RatingNotifyEvent::class.java)
        showRatingDialog()
    }
    /**
     * Messages come from MessageDataManager and are reversed in place, so they are handled from
     * the last stored to the first. A message tagged both survey and flightUpdate takes only the
     * survey path. The full list goes to the survey handler so it can prune the seen-URL set.
     */
    fun processPendingMessages() {
        val messageDataManager = MessageDataManager(this)
        val flightUpdateMessages: MutableList<MessageModel>? = messageDataManager.getAllMessages()
        if (!flightUpdateMessages.isNullOrEmpty()) {
            flightUpdateMessages.reverse()
            flightUpdateMessages.forEach { message ->
                val payloadIterator = message.payloads.listIterator()
                when {
                    message.tags?.contains("survey") == true -> handleSurveyPayload(payloadIterator, message, flightUpdateMessages)
                    message.tags?.contains("flightUpdate") == true -> handleFlightUpdatePayload(payloadIterator)
                }
            }
        }
    }
    override fun onResume() {
        super.onResume()
        // The isInitialized check skips registration after the rooted-device return; the
        // isRegistered check matters because EventBus throws when an object registers twice.
        if (::mMainActivityViewModel.isInitialized && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(
                this,
            )
        }
        if (DeepLinkHelper.getInstance().isContinuesDeepLinkFlow()) {
            DeepLinkHelper.isContinuesDeepLinkFlow = false
        }
        // The lookup runs on the IO dispatcher and its result is applied back on the main thread
        // inside lifecycleScope; a non-empty ID is stored in TrackingSession.maid.
        if (!advertisingIdLoadStarted) {
            advertisingIdLoadStarted = true
            lifecycleScope.launch {
                val maid = withContext(Dispatchers.IO) {
                    AppUtils.getAdvertisingId(
                        application,
                    )
                }
                if (maid.isNotEmpty())
                    TrackingSession.maid =
                        maid
                else
                    advertisingIdLoadStarted = false
            }
        }
    }
    override fun dismiss() {
        loadingDialogHelper?.hideLoadingDialog()
    }
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded to the fragment only when onCreate got far enough to set it.
        if (::fragment.isInitialized) fragment.onActivityResult(requestCode, resultCode, data)
        // Request code 50 is the one used for MessageCenterActivity in handlePushPayload and
        // handleFlightUpdatePayload.
        if (requestCode == 50 && resultCode == Activity.RESULT_OK) {
            isBackFromMsgCenterHub = true
        }
    }
    override fun onStop() {
        super.onStop()
        // The loading dialog is hidden and EventBus delivery stops while the activity is not
        // visible; onResume registers again.
        dismiss()
        EventBus.getDefault().unregister(
            this,
        )
    }
    /**
     * Returns "0" when the header view model, its LiveData or its value is missing or not a
     * String; mMainActivityViewModel itself must be initialized, or the lateinit access throws.
     */
    fun getHomeTabKey(): String = mMainActivityViewModel.headerBarViewModel?.getUnreadCountStr()?.value as? String ?: "0"
    /**
     * Routes an intent in priority order, each branch ending the chain: a stored deferred
     * deep-link URL, a push type in the extras, a PUSH_MESSAGE parcel, any other extras through
     * handlePushOrBranchLink, and, with neither extras nor a cx URI, handleDeferredInstall.
     */
    fun handleIncomingIntent(intent: Intent) {
        val deferredUrl = DeepLinkHelper.getDeferredDeeplinkUrl()
        if (deferredUrl != null && StringUtils.isNotEmpty(DeepLinkHelper.getDeferredDeeplinkUrl())) {
            val webIntent =
                Intent().apply {
                    setClass(this@MainActivity, DeepLinkActivity::class.java)
                    data = Uri.parse(deferredUrl)
                    action = Intent.ACTION_VIEW
                }
            startActivity(webIntent)
            // Cleared after launch so the deferred URL opens only once.
            DeepLinkHelper.setDeferredDeeplinkUrl(null)
            return
        }
        // A background push comes with only its data as the query of a "cx" URI.
        val extra = intent.extras ?: intent.data?.takeIf { it.scheme == "cx" }?.let { uri ->
            Bundle().apply { uri.queryParameterNames.forEach { putString(it, uri.getQueryParameter(it)) } }
        }
        if (extra != null) {
            val pushPayload = extra.getString("type", "")
            if (pushPayload.isNotEmpty()) {
                handlePushPayload(pushPayload, extra)
                return
            }
            // With no push type, a PUSH_MESSAGE parcel is sent to DeepLinkActivity with its
            // weblink as data, or an empty URI when weblink is null.
            val pushMessage = extra.getParcelable<PushMessage>("PUSH_MESSAGE")
            if (pushMessage != null) {
                val intentToDeepLink =
                    Intent(this, DeepLinkActivity::class.java).apply {
                        putExtra("mcPushToBranch", true)
                        putExtra("PUSH_MESSAGE", pushMessage)
                        data = Uri.parse(pushMessage.weblink ?: "")
                    }
                launchDeepLink(intentToDeepLink)
            } else {
                handlePushOrBranchLink()
            }
        } else {
            handleDeferredInstall()
        }
    }

    /**
     * Reads getIntent(), not the argument given to handleIncomingIntent. A deep-link-method intent
     * with data goes to handleDeepLinkData. Otherwise a pending MarketingCloudHelper re-sign-in
     * replays the saved push, and failing that any data URI goes to DeepLinkActivity. With none of
     * these, the deferred-install check runs.
     */
    fun handlePushOrBranchLink() {
        val isShowPopup = DeepLinkHelper.getInstance().isDeepLinkMethodAction(intent)
        if (isShowPopup && intent.data != null) {
            handleDeepLinkData()
            return
        }
        val companion = MarketingCloudHelper.Companion
        if (companion.isFromMCToReSignIn) {
            // The flag is reset before the replay, so the push saved in tempIntent is replayed
            // only once; with no extras or no PUSH_MESSAGE, nothing is launched.
            companion.isFromMCToReSignIn = false
            DeepLinkHelper.isMCPushNeedHandle = true
            val tempIntent: Intent? = companion.tempIntent
            val extra = tempIntent?.extras
            if (extra != null) {
                val pushMessage = extra.getParcelable<PushMessage>("PUSH_MESSAGE")
                if (pushMessage != null) {
                    val intentToDeepLink =
                        Intent(this, DeepLinkActivity::class.java).apply {
                            putExtra("mcPushToBranch", true)
                            putExtra("PUSH_MESSAGE", pushMessage)
                            data = Uri.parse(pushMessage.weblink ?: "")
                        }
                    launchDeepLink(intentToDeepLink)
                }
            }
        } else if (intent.data != null) {
            val deepLink = Intent(this, DeepLinkActivity::class.java)
            // The same URI goes both into the branch extra and the intent data.
            deepLink.putExtra(
                "branch",
                Uri.parse(intent.data.toString())
            )
            deepLink.data = intent.data
            launchDeepLink(deepLink)
        } else {
            handleDeferredInstall()
        }
    }

    /**
     * Fires only when AppUtils.isSupported() is false and the intent has isFirstInstall set; the
     * extra is removed and the intent reassigned so a later call does not start the deferred check
     * again.
     */
    fun handleDeferredInstall() {
        if (!AppUtils.isSupported() && intent.getBooleanExtra(
                "isFirstInstall",
                false
            )
        ) {
            intent.apply {
                removeExtra("isFirstInstall")
            }.also { intent = it }
            val deepLink = Intent(this, DeepLinkActivity::class.java).apply {
                action = "ACTION_DEEP_LINK_DEFERRED_CHECK"
            }
            startActivity(deepLink)
        }
    }

    /**
     * CLEAR_TOP removes activities stacked above an existing DeepLinkActivity in the task; any
     * action the caller set is replaced by ACTION_DEEP_LINK_METHOD.
     */
    fun launchDeepLink(intentToDeepLink: Intent) {
        intentToDeepLink.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intentToDeepLink.action = "ACTION_DEEP_LINK_METHOD"
        startActivity(intentToDeepLink)
    }

    /**
     * Matches case-insensitively; a type other than bottom_sheet or notification_centre is
     * ignored. Exceptions from starting the feedback screen are logged to Crashlytics with the URL
     * and not rethrown.
     */
    fun handlePushPayload(intentData: String, extra: Bundle) {
        when {
            "bottom_sheet".equals(intentData, true) -> {
                val url =
                    ensureHttpScheme(
                        extra.getString(
                            "url",
                            "",
                        ),
                    )
                try {
                    openFeedbackCrowdSource(url, "", "", "PUSH_NOTI")
                } catch (it: Exception) {
                    FirebaseCrashlytics.getInstance().log("Invalid Inflight Pulse Check URL :$url")
                    it.printStackTrace()
                }
            }
            "notification_centre".equals(intentData, true) -> {
                val messageIntent =
                    Intent(
                        this,
                        MessageCenterActivity::class.java,
                    )
                startActivityForResult(
                    messageIntent,
                    50,
                )
            }
        }
    }

    fun ensureHttpScheme(url: String): String =
        if (!url.startsWith("https://") &&
            !url.startsWith("http://")
        ) {
            "http://$url"
        } else {
            url
        }

    /**
     * A signIn action opens sign-in only for a signed-out user; any other action shows
     * DeepLinkHelper's popup when isShowPopup allows it.
     */
    fun handleDeepLinkData() {
        val actionType =
            DeepLinkHelper.getInstance().getActionFromUri(
                intent.data,
            )
        if (!TextUtils.isEmpty(actionType) &&
            actionType == "signIn"
        ) {
            if (!AppUtils.isSignedIn()) {
                FlightSearchNavigator.openSignIn(this)
            }
        } else if (DeepLinkHelper.getInstance().isShowPopup(intent)) {
            DeepLinkHelper.getInstance().showPopupMessage(intent, this)
        }
    }

    /**
     * Only the first payload named url decides. If the saved seen-URL set is non-empty, the survey
     * opens only for an unseen URL when shouldShowPulseCheck passes, and the saved set is then
     * pruned by saveSeenUrls. If the set is empty, the survey is offered and the set is left
     * untouched.
     */
    fun handleSurveyPayload(
        payloadIterator: ListIterator<PayloadModel>,
        item: MessageModel,
        flightUpdateMessages: MutableList<MessageModel>,
    ) {
        val externalUrls: MutableSet<String> = SharedPreferenceHelper.getFeedbackCrowdSourcing(this)
        while (payloadIterator.hasNext()) {
            val payloadItem = payloadIterator.next()
            if (payloadItem.name == "url") {
                if (externalUrls != null && !externalUrls.isEmpty()) {
                    if (!externalUrls.contains(payloadItem.value) &&
                        shouldShowPulseCheck()
                    ) {
                        openSurveyPayload(payloadItem, item)
                    }
                    saveSeenUrls(flightUpdateMessages)
                    return
                } else {
                    openSurveyPayload(payloadItem, item)
                    break
                }
            }
        }
    }
    /**
     * Checks shouldShowPulseCheck itself, so each refusing call sends its own tracking event; a
     * null URL, message id or collection id is passed as an empty string.
     */
    fun openSurveyPayload(
        payloadItem: PayloadModel,
        item: MessageModel,
    ) {
        if (shouldShowPulseCheck()) {
            openFeedbackCrowdSource(
                payloadItem.value ?: "",
                item.msgId ?: "",
                item.collectionId ?: "",
                "HOMESCREEN",
            )
        }
    }

    /**
     * Opens the message center for the first payload whose value is notification_centre, using
     * request code 50 so onActivityResult can mark the return, and ignores the remaining payloads.
     */
    fun handleFlightUpdatePayload(payloadIterator: ListIterator<PayloadModel>) {
        while (payloadIterator.hasNext()) {
            val payloadItem = payloadIterator.next()
            if (payloadItem.value == "notification_centre") {
                val messageIntent =
                    Intent(
                        this,
                        MessageCenterActivity::class.java,
                    )
                startActivityForResult(
                    messageIntent,
                    50,
                )
                return
            }
        }
    }

    /**
     * msgId and collectionId are attached only when msgId is non-empty, under the keys msdId and
     * collectionId.
     */
    fun openFeedbackCrowdSource(
        url: String,
        msgId: String,
        collectionId: String,
        entryValue: String,
    ) {
        val feedbackCrowdSourceIntent =
            Intent(
                applicationContext,
                FeedbackCrowdSourceActivity::class.java,
            )
        feedbackCrowdSourceIntent.putExtra("urldata", url)
        feedbackCrowdSourceIntent.putExtra("entry", entryValue)
        if (!TextUtils.isEmpty(msgId)) {
            feedbackCrowdSourceIntent.putExtra("msdId", msgId)
            feedbackCrowdSourceIntent
                .putExtra("collectionId", collectionId)
        }
        startActivity(feedbackCrowdSourceIntent)
    }

    /**
     * Keeps only stored URLs that still appear as url payloads in the given messages, and
     * overwrites the preference with them. Example: stored {a, b} with messages carrying urls a
     * and c saves {a}.
     */
    fun saveSeenUrls(flightUpdateMessages: List<MessageModel>) {
        val savedSeenUrls: MutableSet<String> = mutableSetOf()
        val feedbackCrowdSourceUrls: MutableSet<String> =
            SharedPreferenceHelper.getFeedbackCrowdSourcing(this)
        for (message in flightUpdateMessages) {
            val payloadIterator = message.payloads.listIterator()
            while (payloadIterator.hasNext()) {
                val payloadItem = payloadIterator.next()
                if (payloadItem.name == "url" &&
                    feedbackCrowdSourceUrls.contains(payloadItem.value)
                ) {
                    payloadItem.value?.let { savedSeenUrls.add(it) }
                }
            }
        }
        SharedPreferenceHelper.setFeedbackCrowdSourcing(this, savedSeenUrls)
    }

    override fun onConnectionChanged(isAvailable: Boolean) {
    }

    override fun revertSystemWindowInsetsPadding(): Boolean = true

    override fun shouldApplyCustomSystemWindowInsetsPadding(): Boolean = true

    /**
     * The rating prompt takes priority, then a disrupted first booking; each refusal is tracked
     * with its reason. A missing view state, data helper or booking manager lets the check pass.
     */
    fun shouldShowPulseCheck(): Boolean {
        if (RatingPromptManager.shouldShowRatingPrompt(this)) {
            trackPulseCheckNoShow("Inflow rating shown")
            return false
        }
        val viewModel = mMainActivityViewModel.homeScreenActivityViewModel
        if (viewModel != null) {
            val manager =
                viewModel.getMmbDataHelper()
                    ?.mMMBBookingDataManager
            if (manager != null) {
                val dataModel = manager.getFirstBooking()
                if (dataModel?.isDisrupted == true) {
                    trackPulseCheckNoShow("Disruption")
                    return false
                }
            }
        }
        return true
    }

    /**
     * Sends one Tealium event per refusal, with the reason as label and a fixed value of "1".
     */
    fun trackPulseCheckNoShow(noShowReason: String) {
        TealiumEventTracker.trackCustomEvent(
            CommonEventModel(
                id = "APP::PULSE_CHECK::NO_SHOW",
                category = "TRACKING::APP",
                action = "PULSE_CHECK::NO_SHOW",
                label = noShowReason,
                value = "1",
            ),
        )
    }

    /**
     * Returns without a dialog when RatingPromptManager says no prompt is due; confirm opens the
     * Google Play listing, and both buttons dismiss the dialog.
     */
    fun showRatingDialog() {
        if (!RatingPromptManager.shouldShowRatingPrompt(this)) {
            return
        }
        val ratingDialog = RatingDialog(this)
        ratingDialog
            .setCallback(
                object : RatingDialogCallback {
                    override fun onConfirm(dialog: AlertDialog) {
                        StoreLauncher.openStoreListing(
                            this@MainActivity,
                            StoreLauncher.StorePackage.GOOGLE_PLAY,
                        )
                        dialog.dismiss()
                    }

                    override fun onCancel(dialog: AlertDialog) {
                        dialog.dismiss()
                    }
                },
            ).show()
    }

    /**
     * Called from onCreate after the view model is ready; the tips screen is started with request
     * code 70.
     */
    fun showFeatureTipsIfNeeded() {
        if (mMainActivityViewModel.shouldShowNewFeatureTips()) {
            openFeatureTips()
        }
    }

    fun openFeatureTips() {
        val intent =
            Intent(
                applicationContext,
                NewFeatureAppTipsActivity::class.java,
            )
        val bundle = Bundle()
        val newFeatureTips = mMainActivityViewModel.getNewFeatureTips()
        // The cast requires the list object to be Serializable; a null list is stored as null.
        bundle.putSerializable("displayList", newFeatureTips as Serializable?)
        intent.putExtras(bundle)
        startActivityForResult(
            intent,
            70,
        )
    }
    /**
     * The banner shows whenever the key is present, with an empty message if its value is null;
     * the type string, possibly null, is left to parseMessageType.
     */
    fun showBannerFromIntent() {
        if (intent.hasExtra(KEY_BANNER_MESSAGE)) {
            val message = intent.getStringExtra(KEY_BANNER_MESSAGE) ?: ""
            StatusMessageHelper.showStatusMessage(
                activity = this,
                message = message,
                messageType =
                    StatusMessageHelper.parseMessageType(
                        intent.getStringExtra(KEY_BANNER_MESSAGE_TYPE),
                    ),
            )
        }
    }

    /**
     * Shown in place of the home screen on a rooted device; the title, content and button text all
     * come from MessageHandler keys.
     */
    fun showRootedDeviceWarning() {
        val callback =
            object : CustomErrorDialogCallback {
                @DialogCallbackMarker
                override fun onSecondaryClick(view: View) {
                }

                override fun onPrimaryClick(view: View) {
                    // ExitApp
                    ActivityManager.appExit()
                }
            }
        DialogFactory(this)
            .newBuilder()
            .setTitle(MessageHandler.getMessage("general.frmHome.rootedDevice.title"))
            .setContent(MessageHandler.getMessage("general.frmHome.rootedDevice.content"))
            .setPositiveStr(MessageHandler.getMessage("general.frmHome.rootedDevice.CTA"))
            .setCallback(callback)
            .show()
    }
    /**
     * Needed because ProfileFragment takes the LoadingCounter in its constructor, which the
     * default FragmentFactory cannot supply; every other class name goes to the default
     * no-argument instantiation.
     */
    class LoadingOverlayFragmentFactory(
        private val loadingOverlayController: LoadingCounter
    ) : FragmentFactory() {
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
            return if (className == ProfileFragment::class.java.name) {
                ProfileFragment(loadingOverlayController)
            } else {
                super.instantiate(classLoader, className)
            }
        }
    }
}
