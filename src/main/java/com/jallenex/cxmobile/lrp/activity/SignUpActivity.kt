/*
 * Runs the multi-step sign-up screen: a collapsing app bar with an image pager, a step progress
 * bar and animated titles, with the flow's fragments switched in through a FlowDispatcher. A
 * fragment posted to FlowViewModel.nextDestination is switched in and sets
 * SignUpHeaderViewModel.currentStep. Each currentStep change moves the progress bar and the image
 * pager, and headerContent changes drive the title animations. Back presses pass through
 * beforeBackPressed, which rolls the step back and restores the page title. App bar scroll offsets
 * fade the image and bring in the toolbar, and that listener is attached only between onResume and
 * onPause.
 */
package com.jallenex.cxmobile.lrp.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.activity.viewModels
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.jallenex.cxmobile.cxServiceMeta.dataManager.CountryCodeDataManager
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.databinding.LrpScaffoldBinding
import com.jallenex.cxmobile.lrp.fragment.BackgroundImageBannerItemFragment
import com.jallenex.cxmobile.lrp.fragment.BaseFragment
import com.jallenex.cxmobile.lrp.fragment.CommunicationPreferenceFragment
import com.jallenex.cxmobile.lrp.fragment.CreatePasswordFragment
import com.jallenex.cxmobile.lrp.fragment.EmailAddressCollectedFragment
import com.jallenex.cxmobile.lrp.fragment.EmailOtpFragment
import com.jallenex.cxmobile.lrp.fragment.InformationFragment
import com.jallenex.cxmobile.lrp.fragment.OtpFragment
import com.jallenex.cxmobile.lrp.fragment.ReferralCodeFragment
import com.jallenex.cxmobile.lrp.utils.EnvironmentConfig
import com.jallenex.cxmobile.lrp.utils.KeyboardScrollHelper
import com.jallenex.cxmobile.lrp.utils.SignUpLayoutHelper
import com.jallenex.cxmobile.lrp.utils.extension.makeEdgeToEdge
import com.jallenex.cxmobile.lrp.utils.extension.smoothScrollPager
import com.jallenex.cxmobile.lrp.viewmodel.FlowViewModel
import com.jallenex.cxmobile.lrp.viewmodel.HeaderState
import com.jallenex.cxmobile.lrp.viewmodel.ProgressLoadingViewModel
import com.jallenex.cxmobile.lrp.viewmodel.SignUpHeaderViewModel
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.jallenex.mobile.uicomponent.CXLoadingView
import com.google.android.material.appbar.AppBarLayout

import app.flow.FlowDispatcher
import app.flow.FlowManager
import app.flow3.SignUpFlow
import app.fraud.FraudCheckInitializer

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.math.abs

/**
 * The activity registers itself both as the base activity's back-press listener and as the app
 * bar's offset listener.
 */
class SignUpActivity : LRPBaseActivity(), LRPBaseActivity.BackPressedListener, AppBarLayout.OnOffsetChangedListener {
    private lateinit var mBinding: LrpScaffoldBinding
    private lateinit var mFlowActionViewModel: FlowViewModel
    private lateinit var mSignUpActivityViewModel: SignUpHeaderViewModel
    private val loadingViewModel: ProgressLoadingViewModel by viewModels()
    /**
     * This is true only when the last reported offset was exactly 0. observeFlowFragments checks
     * it to expand the bar before switching pages.
     */
    private var appBarIsExpanded = true
    /**
     * setupToolbar reads this before the posted adjustImageHeight runs, so it holds the layout's
     * declared height, not the width-based one. onOffsetChanged uses it to compute acceptMargin.
     */
    private var appbarHeightOrg: Int = 0
    private var toolbarHeightOrg: Int = 0
    private var toolbarHeight: Int = 0
    private lateinit var toolbarLayoutParams: ViewGroup.LayoutParams
    /**
     * Holds the last title accepted by setTitleBelowBar, so a repeated title is ignored.
     */
    private var titleBelowBar: String? = NO_DATA
    /**
     * This flips on each accepted setTitleBelowBar call and chooses which of the two below-bar
     * text views receives the next title.
     */
    private var titleSwapped = false
    /**
     * The fragment last requested by the flow. beforeBackPressed replaces it with
     * previousFragment, and the OTP checks and the pager offset read it.
     */
    private var targetFragment: Fragment? = null

    companion object {
        private const val APPBAR_HEIGHT_PERCENT = 0.7
        private const val TOOLBAR_ADDITIONAL_PADDING = 70
        private const val VIEW_PAGER_TRANSITION_DURATION = 333L
        private const val DELAY_SCROLL_TO_TOP = 500L
        const val SHOWING_ALPHA = 1f
        const val HIDDEN_ALPHA = 0f
        private const val DELAY_SHOW_FRAGMENT = 500L
        const val NO_DATA = ""
        private const val ONE = 1
        private const val TWO = 2
        private const val THREE = 3
        private const val ZERO = 0

        /**
         * The entry-point values are stored in EnvironmentConfig as a side effect; the returned
         * intent carries no extras.
         */
        fun createIntent(
            context: Context,
            entryPointPNR: String? = null,
            entryPointFamilyName: String? = null,
            entryPointGivenName: String? = null,
        ): Intent {
            EnvironmentConfig.setEntryPoint(entryPointPNR, entryPointFamilyName, entryPointGivenName)
            return Intent(context, SignUpActivity::class.java)
        }
    }

    /**
     * Posts the first page of the sign-up section; the nextDestination observer then switches to
     * it.
     */
    private fun requestFlowSection() {
        mFlowActionViewModel.nextDestination.setValue(
            FlowManager.createSectionPage(SignUpFlow.SignUpSection.SECTION_SIGN_UP)
        )
    }

    private fun observeViewModels() {
        // The flow's subtitle header text is forwarded as the header's second page title.
        mFlowActionViewModel.subtitleHeaderText.observe(this) {
            mSignUpActivityViewModel.secondPageTitle.setValue(it)
        }
        observeFlowFragments()
        observeStep()
        observeFlowChanges()
        observeLoading()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupImageBanner() {
        // Six images are listed, and the loop below (ZERO..THREE inclusive, four passes) appends
        // four more copies of the last one, so the adapter reports 10 pages.
        val viewPagerData =
            arrayListOf(
                R.drawable.imagssign_up_01,
                R.drawable.imagssign_up_02,
                R.drawable.imagssign_up_03,
                R.drawable.imagssign_up_04,
                R.drawable.imagssign_up_05,
                R.drawable.imagssign_up_06,
            )
        for (i in ZERO .. THREE) {
            viewPagerData.add(R.drawable.imagssign_up_06)
        }

        val adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = viewPagerData.size

            @SuppressLint("KotlinListGet")
            override fun createFragment(position: Int): Fragment =
                BackgroundImageBannerItemFragment("1:1").setImageId(viewPagerData.get(position))
        }

        // This is posted so it runs once the pager has a width, which adjustImageHeight reads.
        mBinding.vpImage.post {
            adjustImageHeight()
        }
        mBinding.vpImage.adapter = adapter
        // Swiping is disabled, so pages change only through updateProgressStep.
        mBinding.vpImage.isUserInputEnabled = false
        // Keeps as many pages alive offscreen as the flow has steps. The !! throws if totalStep
        // has no value yet.
        mBinding.vpImage.offscreenPageLimit = mSignUpActivityViewModel.totalStep.value!!
    }

    /**
     * A single loading view is shared by the show and dismiss calls.
     */
    private val cxLoadingView = CXLoadingView()

    fun observeLoading() {
        // When true, the dialog is shown inside rlProgressHolder; when false, it is dismissed.
        loadingViewModel.showProgressLoading.observe(this) { show ->
            if (show) {
                cxLoadingView.getLrpLoadingDialog(this, mBinding.rlProgressHolder)
            } else {
                cxLoadingView.dismissLrpLoading()
            }
        }
    }

    fun observeFlowFragments() {
        // Each destination that carries a fragment is handled in a lifecycleScope coroutine, so
        // the delays below do not block the main thread.
        mFlowActionViewModel.nextDestination.observe(this) { flowTarget ->
            flowTarget.targetFragment?.let { fragment ->
                lifecycleScope.launch {
                    targetFragment = fragment
                    // Expand the app bar before switching pages when it is collapsed
                    if (!appBarIsExpanded) {
                        // When the bar is collapsed, the switch waits 1000 ms in total: 500 ms
                        // before expanding and 500 ms after.
                        delay(DELAY_SCROLL_TO_TOP)
                        SignUpLayoutHelper.expandAppBar(mBinding)
                        delay(DELAY_SHOW_FRAGMENT)
                    }
                    // The referral code page keeps the current step. Every other page sets the
                    // step to its zero-based index plus one, so index 2 gives step 3.
                    if (flowTarget.targetFragmentTag != "ReferralCodeFragment") {
                        mSignUpActivityViewModel.currentStep.setValue(flowTarget.stepIndexForTargetFragment + 1)
                    }
                    // Focus is dropped from the outgoing page's views before the switch.
                    currentFocus?.clearFocus()
                    getDispatcher()?.switchTo(fragment, flowTarget.targetFragmentTag)
                    dismissStatusMessage()
                    // The title above the bar is shown only on step 1.
                    mSignUpActivityViewModel.showAboveTitle.setValue(mSignUpActivityViewModel.currentStep.value == 1)
                }
            }
        }
    }

    /**
     * Fades v out while nudging it 10 px left over 333 ms. Only the fade has a listener: when it
     * ends, v is hidden, both below-bar text views get the title, and animateTitleAboveBar takes
     * over.
     */
    fun animateTitleChange(
        v: View?,
        title: String?,
        showAbove: Boolean,
    ) {
        val slideAnim = ObjectAnimator.ofFloat(v, View.TRANSLATION_X, -10f).apply {
            duration = VIEW_PAGER_TRANSITION_DURATION
            interpolator = DecelerateInterpolator()
        }
        val fadeAnim = ObjectAnimator.ofFloat(v, View.ALPHA, 1f, 0f).apply {
            duration = VIEW_PAGER_TRANSITION_DURATION
            interpolator = DecelerateInterpolator()
        }
        fadeAnim.addListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                }

                override fun onAnimationEnd(animation: Animator) {
                    v?.visibility = View.GONE
                    mBinding.textTitleBelowBar.text = title
                    mBinding.textTitleBelowBarHolder.text = title
                    animateTitleAboveBar(mBinding.textTitleAboveBar, showAbove)
                }
            },
        )
        fadeAnim.start()
        slideAnim.start()
    }

    /**
     * Must run after setContentView. The default action bar title is turned off because the titles
     * are drawn by the layout's own views, and the original heights are recorded for
     * onOffsetChanged.
     */
    fun setupToolbar() {
        setSupportActionBar(mBinding.toolbar)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        toolbarLayoutParams = mBinding.toolbar.layoutParams
        appbarHeightOrg = mBinding.collapsingToolbarLayout.layoutParams.height
        toolbarHeight = toolbarLayoutParams.height
        toolbarHeightOrg = mBinding.toolbar.layoutParams.height
    }

    fun showTitleForFragment(
        targetFragment: Fragment?,
        title: String?,
    ) {
        // OTP pages hide both back controls, and beforeBackPressed also stops early on them.
        val isOTP = targetFragment is EmailOtpFragment || targetFragment is OtpFragment
        mBinding.ivBack.visibility = if (isOTP) View.GONE else View.VISIBLE
        mBinding.imageToolBarBack.visibility = if (isOTP) View.GONE else View.VISIBLE
        when {
            // On the information page, the hide is animated only when previousFragment exists, the
            // current fragment is EmailAddressCollectedFragment and the previous one is
            // InformationFragment.
            targetFragment is InformationFragment -> {
                setTitleBelowBar(
                    title,
                    previousFragment != null && currentFragment is EmailAddressCollectedFragment && previousFragment is InformationFragment,
                )
            }

            // The remaining listed pages use the default animated hide. A fragment not listed here
            // leaves the title unchanged.
            targetFragment is CommunicationPreferenceFragment -> {
                setTitleBelowBar(title)
            }

            targetFragment is ReferralCodeFragment -> {
                setTitleBelowBar(title)
            }

            targetFragment is CreatePasswordFragment -> {
                setTitleBelowBar(title)
            }

            targetFragment is EmailOtpFragment -> {
                setTitleBelowBar(title)
            }

            targetFragment is OtpFragment -> {
                setTitleBelowBar(title)
            }
        }
    }

    /**
     * This checks targetFragment, not the fragment manager's current fragment.
     */
    fun isOtpFragmentShowing(): Boolean = targetFragment is EmailOtpFragment || targetFragment is OtpFragment

    /**
     * Returns true at once on an OTP page and skips all step and title bookkeeping. Otherwise it
     * does the bookkeeping and returns false.
     */
    override fun beforeBackPressed(): Boolean {
        if (isOtpFragmentShowing()) return true

        val fragment = this.targetFragment
        // targetFragment moves to the page being returned to before the step is written, so
        // updateProgressStep's OTP check sees that page.
        this.targetFragment = previousFragment

        var currentStep = mSignUpActivityViewModel.currentStep.value
        if (currentStep != null && currentStep > 1) {
            // The step drops by one, except when leaving a fragment tagged ReferralCodeFragment or
            // OtpFragment; for example, step 3 on a regular page becomes 2. The value is written
            // back even when unchanged, which re-runs updateProgressStep.
            if (fragment?.tag != "ReferralCodeFragment" && fragment?.tag != "OtpFragment") {
                currentStep -= ONE
            }
            mSignUpActivityViewModel.currentStep.setValue(currentStep)
        }

        // This uses the local step, so a null step gives false.
        mSignUpActivityViewModel.showAboveTitle.setValue(currentStep == 1)

        // The second page title is restored from the returned-to page's defaultPillar when that
        // page is a BaseFragment.
        previousFragment?.takeIf { it is BaseFragment }?.let {
            mSignUpActivityViewModel.secondPageTitle.setValue((it as BaseFragment).defaultPillar)
        }

        return false
    }

    /**
     * Makes the pager square from its width. The collapsing area becomes that width plus the
     * content top margin, for example 1080 + 48 = 1128.
     */
    private fun adjustImageHeight() {
        mBinding.vpImage.updateLayoutParams {
            height = mBinding.vpImage.width
        }
        mBinding.collapsingToolbarLayout.updateLayoutParams {
            height = mBinding.vpImage.width + resources.getDimensionPixelSize(R.dimen.lrp_fragment_content_margin_top)
        }
    }

    /**
     * The dispatcher comes from FlowManager and is tied to this activity's supportFragmentManager.
     */
    fun getDispatcher(): FlowDispatcher? = FlowManager.getOrCreateDispatcher(supportFragmentManager)

    override fun onCreate(savedInstanceState: Bundle?) {
        genericTaggingToggle = false
        // Sets the slide-in enter animation before super.onCreate.
        overridePendingTransition(R.anim.slide_right_in, R.anim.no_animation)
        super.onCreate(savedInstanceState)

        // Ensure content reaches under status/nav bars (edge-to-edge)
        window.makeEdgeToEdge()

        // Marks sign-up as the current flow before any flow fragment is requested.
        FlowManager.currentFlow = FlowManager.Flow.SIGN_UP
        mBinding = DataBindingUtil.setContentView(this, R.layout.sign_up_activity)
        mBinding.setLifecycleOwner(this)
        mFlowActionViewModel = ViewModelProvider(this)[FlowViewModel::class.java]
        // Country code metadata for the current locale is loaded and stored in the shared flow
        // data.
        mFlowActionViewModel.flowData.metaDataCountryCodeModel = CountryCodeDataManager.getInstance(this).getOrLoad(AppLocaleUtils.getLocale(this))
        mSignUpActivityViewModel = ViewModelProvider(this)[SignUpHeaderViewModel::class.java]
        mBinding.setViewModel(mSignUpActivityViewModel)
        backPressedListener = this
        // Both back controls go through onBackPressedDispatcher, the same path as system back.
        mBinding.ivBack.setOnClickListener {
            onBackIconClicked(it)
        }
        mBinding.imageToolBarBack.setOnClickListener {
            onBackButtonClicked(it)
        }
        // Observers are registered before requestFlowSection posts the first page.
        observeViewModels()
        requestFlowSection()

        // Place the status bar background and the toolbar below the status bar
        applyStatusBarInsets()

        // set up viewpager
        setupImageBanner()

        // customized toolbar
        setupToolbar()

        FraudCheckInitializer.initialize(application)
    }

    private fun onBackButtonClicked(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun onBackIconClicked(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * verticalOffset is 0 when the bar is fully expanded and negative while it collapses; shiftPx
     * is its magnitude. The pager is translated by the offset so it moves with the bar.
     */
    override fun onOffsetChanged(
        appBarLayout: AppBarLayout?,
        verticalOffset: Int,
    ) {
        // The status bar background is hidden on every call; only the fade branch below raises it
        // again.
        mBinding.statusBarView.alpha = HIDDEN_ALPHA

        val appbarTotalScrollRange = appBarLayout?.totalScrollRange
        val verticalOffsetF = verticalOffset.toFloat()
        val shiftPx = abs(verticalOffsetF)
        appBarIsExpanded = verticalOffset == 0

        mBinding.vpImage.translationY = verticalOffsetF

        //view pager image
        val acceptMargin =
            appbarHeightOrg * APPBAR_HEIGHT_PERCENT - TOOLBAR_ADDITIONAL_PADDING // padding for toolbar
        if (appbarTotalScrollRange != null) {
            // Example: a range of 800 gives a half of 400, and a shift of 600 gives fadeFactor
            // 0.5, so the image and the status bar both get alpha 0.5. At a shift of 800 the image
            // reaches 0 and the status bar reaches 1. Below half, the image alpha is left as it
            // was.
            if (appbarTotalScrollRange >= acceptMargin) {
                val halfAppbarHeight = (appbarTotalScrollRange / 2).toFloat()
                if (halfAppbarHeight < shiftPx) {
                    val fadeFactor = (shiftPx - halfAppbarHeight) / halfAppbarHeight
                    mBinding.vpImage.alpha = SHOWING_ALPHA - fadeFactor
                    mBinding.statusBarView.alpha = fadeFactor
                }
                // On OTP pages the toolbar is not updated on scroll.
                if (!isOtpFragmentShowing()) {
                    SignUpLayoutHelper.updateToolbarOnScroll(
                        mBinding.toolbar, mBinding.ivBack,
                        shiftPx,
                        appbarTotalScrollRange,
                    )
                }
            } else {
                // When the scroll range is shorter than acceptMargin, nothing fades: the image
                // stays opaque, the toolbar stays hidden and the back icon is fully shown.
                mBinding.vpImage.alpha = SHOWING_ALPHA
                mBinding.toolbar.visibility = View.INVISIBLE
                if (!isOtpFragmentShowing()) {
                    mBinding.ivBack.alpha = SHOWING_ALPHA
                    mBinding.ivBack.visibility = View.VISIBLE
                }
            }
        }
        // At full expansion, this overrides the branches above.
        if (appBarIsExpanded) {
            mBinding.vpImage.alpha = SHOWING_ALPHA
            mBinding.toolbar.visibility = View.INVISIBLE
        }
    }

    override fun onPause() {
        super.onPause()
        // Detached while paused and re-attached in onResume, so offsets reported while the
        // activity is not resumed are ignored.
        mBinding.appbar.removeOnOffsetChangedListener(this)
    }

    override fun onResume() {
        super.onResume()
        mBinding.appbar.addOnOffsetChangedListener(this)
    }

    /**
     * Alternates between the two below-bar text views. With titleSwapped false, the new text goes
     * into textTitleBelowBarHolder, and on the next call into textTitleBelowBar. A null title
     * still swaps the views but leaves their text unchanged.
     */
    fun setTitleBelowBar(
        title: String?,
        animateHide: Boolean = true,
    ) {
        if (title == titleBelowBar) return
        titleBelowBar = title

        if (titleSwapped) {
            SignUpLayoutHelper.swapTitleBelowBar(
                mBinding.textTitleBelowBar,
                mBinding.textTitleBelowBarHolder,
                animateHide,
            )
            title?.let { mBinding.textTitleBelowBar.text = it }
        } else {
            SignUpLayoutHelper.swapTitleBelowBar(
                mBinding.textTitleBelowBarHolder,
                mBinding.textTitleBelowBar,
                animateHide,
            )
            title?.let { mBinding.textTitleBelowBarHolder.text = it }
        }

        titleSwapped = !titleSwapped
    }

    fun animateTitleAboveBar(
        view: View,
        isShowAbove: Boolean,
    ) {
        // Returns early when the view's visibility already matches the requested state.
        if (isShowAbove && view.visibility == View.VISIBLE) return
        if (!isShowAbove && view.visibility != View.VISIBLE) return

        SignUpLayoutHelper.resetTitleLayout(mBinding)

        // The view is kept invisible while its alpha runs from 0 to 1 over 333 ms. At the end the
        // layout is reset again and the view becomes VISIBLE.
        view.visibility = View.INVISIBLE
        val anim = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).apply {
            interpolator = AccelerateInterpolator()
            duration = VIEW_PAGER_TRANSITION_DURATION
        }
        anim.addListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    SignUpLayoutHelper.resetTitleLayout(mBinding)
                    view.visibility = View.VISIBLE
                }
            },
        )

        anim.start()
    }

    /**
     * Attaches a keyboard scroll helper to colHolder for the given view, with an offset of ONE.
     */
    fun scrollToBottom(view: View) {
        KeyboardScrollHelper
            .create(this)
            .attachTo(mBinding.colHolder, view)
            .withOffset(ONE)
    }

    /**
     * The status bar background takes the status bar height, and the toolbar's top margin is
     * pushed down by the same amount. The margin step is skipped if the toolbar's params are not
     * margin params.
     */
    fun applyStatusBarInsets() {
        val background = mBinding.statusBarView.layoutParams
        background.height = SignUpLayoutHelper.getStatusBarHeight(resources)
        mBinding.statusBarView.layoutParams = background
        val layoutParams = mBinding.toolbar.layoutParams as? ViewGroup.MarginLayoutParams
        layoutParams?.setMargins(0, SignUpLayoutHelper.getStatusBarHeight(resources), 0, 0)
        if (layoutParams != null) {
            mBinding.toolbar.layoutParams = layoutParams
        }
    }

    fun observeStep() {
        // Each step change refreshes the progress bar and the image pager.
        mSignUpActivityViewModel.currentStep.observe(this) {
            updateProgressStep(it)
        }
    }

    private fun updateProgressStep(currentStep: Int) {
        lifecycleScope.launch {
            // The fragment title is shown only for steps below 2.
            mFlowActionViewModel.showFragmentTitle.setValue(currentStep < 2)
            mBinding.lrpProgressBar.setCurrentItem(currentStep)
            // The image pager stays one page behind the step, except on the OTP page
            val otpBackOffset = if (targetFragment is OtpFragment) 0 else 1
            // For example, step 3 scrolls to page 2, or to page 3 on the OTP page.
            mBinding.vpImage.smoothScrollPager(currentStep - otpBackOffset, VIEW_PAGER_TRANSITION_DURATION)
        }
    }


    fun observeFlowChanges() {
        // Each headerContent change runs applyTitleState.
        mSignUpActivityViewModel.headerContent.observe(this) { content ->
            applyTitleState(content)
        }
    }

    fun applyTitleState(headerState: HeaderState) {
        // The layout changes that follow, including resetTitleLayout, are animated by the delayed
        // transition.
        TransitionManager.beginDelayedTransition(mBinding.layoutContent)
        SignUpLayoutHelper.resetTitleLayout(mBinding)

        // Both below-bar views fade out and receive the title, and animateTitleAboveBar then
        // handles the above-bar view.
        if (headerState.showAboveTitle) {
            animateTitleChange(mBinding.textTitleBelowBar, headerState.title, headerState.showAboveTitle)
            animateTitleChange(mBinding.textTitleBelowBarHolder, headerState.title, headerState.showAboveTitle)
        } else {
            // In this branch the above-bar title is always GONE. The below-bar title goes through
            // showTitleForFragment, and nothing happens when targetFragment is null.
            mBinding.textTitleAboveBar.visibility = if (headerState.showAboveTitle) View.VISIBLE else View.GONE
            targetFragment?.let {
                showTitleForFragment(it, headerState.title)
            }
        }
    }


}
