/*
 * Runs the welcome screen. On creation it either starts a passkey auto sign-in from intent extras
 * or opens the welcome section at once, then inflates the layout and subscribes to view-model
 * events. Section changes from welcomePageFlowState become destinations on the shared
 * FlowViewModel. Each destination with a target fragment is switched in through a FlowDispatcher,
 * and FlowManager.currentFlow is global state set before each destination is posted.
 */
package com.jallenex.cxmobile.lrp.activity

import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.cxmobile.cxServiceMeta.dataManager.CountryCodeDataManager
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.common.ActivityViewModelWrapper
import com.jallenex.cxmobile.lrp.common.Outcome
import com.jallenex.cxmobile.lrp.databinding.ActivityWelcomePageBinding
import com.jallenex.cxmobile.lrp.utils.extension.makeEdgeToEdge
import com.jallenex.cxmobile.lrp.viewmodel.FlowViewModel
import com.jallenex.cxmobile.lrp.viewmodel.PasskeyWelcomeViewModel
import com.jallenex.mobile.core.utils.AppLocaleUtils
import app.flow.FlowDispatcher
import app.flow.FlowManager
import app.flow3.FragmentFlowBase
import app.flow3.WelcomeFlow.WelcomeSection
import app.flow3.WelcomeFlow.WelcomeSection.SECTION_SIGNUP_CREATE_PASSKEY
import app.flow3.WelcomeFlow.WelcomeSection.SECTION_WELCOME
import app.login.SessionStore
import app.auth.flow.ScreenId

class WelcomePageActivity : BaseCCSIJourneyActivity<PasskeyWelcomeViewModel>() {

    private lateinit var mBinding: ActivityWelcomePageBinding
    val mFlowActionViewModel: FlowViewModel by viewModels()

    /**
     * Reads mBinding, which is lateinit and assigned in initView, so this must not be read before
     * initView runs.
     */
    override val loadingHolderViewGroup: ViewGroup
        get() = mBinding.rlLoadingHolder

    override val latestPageStage: ScreenId?
        get() = activityViewModel.autoSignInJourney?.getLatestPageStage()

    override fun isComposeActivity(): Boolean = false
    override val taggingFlowName get() = "WELCOME"
    override fun createActivityViewModel(): Outcome<PasskeyWelcomeViewModel, Any> =
        ActivityViewModelWrapper(ViewModelProviders.of(this).get(PasskeyWelcomeViewModel::class.java))

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the value is already false when the base class's onCreate
        // runs.
        genericTaggingToggle = false
        overridePendingTransition(R.anim.slide_right_in, R.anim.no_animation)
        super.onCreate(savedInstanceState)
        window.makeEdgeToEdge()
        // initData runs before the binding exists; a destination it posts reaches
        // handleFragmentEvent only once observeViewModel subscribes, since LiveData hands its
        // latest value to a newly active observer.
        initData()
        initView()
        observeViewModel()
    }

    // Without a session or stored token, auto sign-in starts from the intent extras.
    private fun initData() {
        if (!SessionStore.isLoggedIn(this)) {
            val idToken = SessionHandler.getCurrentToken()?.value
            if (idToken.isNullOrEmpty()) {
                // Missing extras become empty strings rather than null before reaching
                // startAutoSignInWithPasskey.
                val state = intent.getStringExtra("state") ?: ""
                val responseParam = intent.getStringExtra("token") ?: ""
                val userName = intent.getStringExtra("userName") ?: ""
                activityViewModel.startAutoSignInWithPasskey(userName, state, responseParam)
                // Returning here skips openWelcomeSection, so in this case a section opens only
                // when welcomePageFlowState emits one.
                return
            }
        }
        // Reached when a session exists, or when there is none but the current token is non-empty.
        openWelcomeSection()
    }

    private fun initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_welcome_page)
        mBinding.lifecycleOwner = this
    }

    private fun observeViewModel() {
        mFlowActionViewModel.nextDestination.observe(this) { handleFragmentEvent(it) }
        activityViewModel.isLoading.observe(this) { handleLoadingState(it) }
        activityViewModel.welcomePageFlowState.observe(this) { handleSectionEvent(it) }
    }

    private fun handleLoadingState(isLoading: Boolean) {
        if (isLoading) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    private fun handleFragmentEvent(fragmentFlow: FragmentFlowBase) {
        // Flows with no target fragment are ignored entirely: the step is not updated and the
        // status message stays.
        fragmentFlow.targetFragment?.let {
            activityViewModel.currentStep.setValue(fragmentFlow.stepIndexForTargetFragment)
            // If getDispatcher returns null the switch is skipped, but the step was already set
            // and the message is still dismissed.
            getDispatcher()?.switchTo(it, fragmentFlow.targetFragmentTag)
            dismissStatusMessage()
        }
    }

    private fun handleSectionEvent(welcomeSection: WelcomeSection?) {
        when (welcomeSection) {
            null -> Unit
            SECTION_WELCOME -> openWelcomeSection()
            SECTION_SIGNUP_CREATE_PASSKEY -> openPasskeyCreation()
        }
    }

    fun openWelcomeSection() {
        // The global flow is set before the destination is posted, so it is WELCOME_PAGE by the
        // time the observer switches fragments.
        FlowManager.currentFlow = FlowManager.Flow.WELCOME_PAGE
        mFlowActionViewModel.nextDestination.setValue(FlowManager.createWelcomePage(SECTION_WELCOME))
        // Only this path fills the country code model, for the current app locale, after the
        // destination is posted.
        mFlowActionViewModel.flowData.metaDataCountryCodeModel =
            CountryCodeDataManager.getInstance(this)
                .getOrLoad(AppLocaleUtils.getLocale(this))
    }

    fun openPasskeyCreation() {
        FlowManager.currentFlow = FlowManager.Flow.WELCOME_PAGE
        mFlowActionViewModel.nextDestination.setValue(FlowManager.createWelcomePage(SECTION_SIGNUP_CREATE_PASSKEY))
    }

    /**
     * Builds a new FlowDispatcher on each call and returns whatever FlowManager.updateDispatcher
     * gives back, which may be null.
     */
    fun getDispatcher(): FlowDispatcher? =
        FlowManager.updateDispatcher(FlowDispatcher(supportFragmentManager))

    /**
     * Empty body, so a back press routed to handleBackPressed does nothing in this activity.
     */
    override fun handleBackPressed() {}
}
