/*
 * Runs the reset-password flow screen. It picks a starting page from an optional serialized
 * FlowData extra, then follows FlowViewModel: nextDestination switches fragments through a
 * FlowDispatcher, and currentStep scrolls a banner pager that users cannot swipe. The collapsing
 * app bar's state goes into SignInHeaderViewModel, and scrollContentToTop uses it to re-expand the
 * header before each page change. Back presses are handled by beforeBackPressed, which either
 * signs out or returns to an earlier input section. onCreate calls initData, initView, then
 * bindObservers, so the observers receive the starting page set in initData once the binding
 * exists.
 */
package com.jallenex.cxmobile.lrp.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jallenex.cxmobile.cxServiceMeta.dataManager.CountryCodeDataManager
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.databinding.ActivityResetPasswordBinding
import com.jallenex.cxmobile.lrp.fragment.BackgroundImageBannerItemFragment
import com.jallenex.cxmobile.lrp.fragment.ForgotOrRetrievePasswordFragment
import com.jallenex.cxmobile.lrp.utils.ScreenUtils
import com.jallenex.cxmobile.lrp.utils.extension.makeEdgeToEdge
import com.jallenex.cxmobile.lrp.utils.extension.smoothScrollPager
import com.jallenex.cxmobile.lrp.view.CollapsingToolbarStateListener
import com.jallenex.cxmobile.lrp.viewmodel.FlowViewModel
import com.jallenex.cxmobile.lrp.viewmodel.ProgressLoadingViewModel
import com.jallenex.cxmobile.lrp.viewmodel.SignInHeaderViewModel
import com.jallenex.cxmobile.router.Router
import com.jallenex.cxmobile.router.SignOutCallback
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.jallenex.mobile.uicomponent.CXLoadingView
import com.google.android.material.appbar.AppBarLayout
import app.flow.FlowDispatcher
import app.flow.FlowManager
import app.flow3.FlowData
import app.flow3.FragmentFlowBase
import app.flow3.ForgetPasswordScreen
import kotlinx.coroutines.delay

class ResetPasswordActivity : LRPBaseActivity(), LRPBaseActivity.BackPressedListener {

    companion object {
        const val INTENT_FLOW_DATA = "intent_flow_data"
        private const val VIEW_PAGER_TRANSITION_DURATION = 500L
        private const val DELAY_SCROLL_TO_TOP = 500L
        private const val DELAY_SHOW_FRAGMENT = 500L
    }

    /**
     * Assigned in initView; touching it earlier throws because it is lateinit.
     */
    private lateinit var mBinding: ActivityResetPasswordBinding
    private val mFlowActionViewModel: FlowViewModel by viewModels()
    val mViewModel: SignInHeaderViewModel by viewModels()
    val loadingViewModel: ProgressLoadingViewModel by viewModels()
    private val cxLoadingView = CXLoadingView()

    /**
     * The step number is used directly as the pager page index, and the screen width serves as the
     * page width for the scroll distance; the scroll waits until the activity is resumed.
     */
    private fun onCurrentStepChanged(currentStep: Int) {
        lifecycleScope.launchWhenResumed {
            mBinding.vpImage.smoothScrollPager(
                currentStep,
                VIEW_PAGER_TRANSITION_DURATION,
                pagePxWidth = ScreenUtils.getScreenWidth(this@ResetPasswordActivity)
            )
        }
    }

    /**
     * Runs from a post in setupViewPager, because the pager's height is only known after layout.
     */
    private fun adjustAppBarHeight() {
        mBinding.appBar.layoutParams.height = mBinding.vpImage.height
    }

    /**
     * A flow with no target fragment is ignored. The header is re-expanded first, then the step is
     * set (this also moves the banner), then the fragment is swapped and any status message is
     * cleared.
     */
    private fun onFlowChanged(flow: FragmentFlowBase) {
        val targetFragment = flow.targetFragment ?: return
        lifecycleScope.launchWhenResumed {
            scrollContentToTop()
            mFlowActionViewModel.currentStep.value = flow.stepIndexForTargetFragment
            dispatcher?.switchTo(targetFragment, flow.targetFragmentTag)
            dismissStatusMessage()
        }
    }

    private fun onBackClicked(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading)
            cxLoadingView.getLrpLoadingDialog(this, mBinding.rlProgressHolder)
        else
            cxLoadingView.dismissLrpLoading()
    }

    /**
     * If the intent carries FlowData, the flow starts at OTPOption with that data and a fresh
     * timestamp; otherwise it starts at InputUserInfo and the view model keeps its own flowData.
     */
    private fun initData() {
        FlowManager.setCurrentFlow(FlowManager.Flow.RESET_PASSWORD)
        val flowData = intent.getSerializableExtra(INTENT_FLOW_DATA)?.let {
            it as? FlowData
        }
        val currentPage = mFlowActionViewModel.nextDestination
        currentPage.value = flowData?.let {
            mFlowActionViewModel.flowData = it
            mFlowActionViewModel.dataUpdateTimestamp = System.currentTimeMillis()
            FlowManager.createResetPasswordPage(
                ForgetPasswordScreen.InputSection.OTPOption,
                it
            )
        } ?: FlowManager.createResetPasswordPage(ForgetPasswordScreen.InputSection.InputUserInfo)
        // Country codes for the app locale are attached to the flowData of whichever case was
        // taken above.
        mFlowActionViewModel.flowData.metaDataCountryCodeModel =
            CountryCodeDataManager.getInstance(this).getOrLoad(AppLocaleUtils.getLocale(this))
    }

    private fun initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_reset_password)
        mBinding.lifecycleOwner = this
        mBinding.setViewModel(mViewModel)
        setupViewPager()
    }

    private fun bindObservers() {
        mFlowActionViewModel.currentStep.observe(this) {
            onCurrentStepChanged(it)
        }
        loadingViewModel.showProgressLoading.observe(this) { isLoading ->
            onLoadingChanged(isLoading)
        }
        backPressedListener = this
        mBinding.ivIconBack.setOnClickListener(this::onBackClicked)
        // nextDestination already holds the page set in initData, so the first fragment is
        // switched in when this observer attaches.
        mFlowActionViewModel.nextDestination.observe(this, ::onFlowChanged)
        mBinding.appBar.addOnOffsetChangedListener(object :
            CollapsingToolbarStateListener() {
            override fun onStateChanged(
                appBarLayout: AppBarLayout?,
                state: State?
            ) {
                // Any state other than COLLAPSED or EXPANDED, such as mid-scroll, sets both flags
                // to false.
                mViewModel.isHeaderCollapsed.value = state == State.COLLAPSED
                mViewModel.isHeaderExpanded.value = state == State.EXPANDED
            }
        })
    }

    /**
     * Builds one banner image per ResetPasswordSection: STEP1 and STEP2 have their own drawables,
     * and every other section uses the step 3 drawable.
     */
    private fun setupViewPager() {
        val viewPagerData = mutableListOf<Int>()
        ForgetPasswordScreen.ResetPasswordSection.values().forEach { section ->
            val resId = when (section) {
                ForgetPasswordScreen.ResetPasswordSection.STEP1 -> R.drawable.reset_pw_step1
                ForgetPasswordScreen.ResetPasswordSection.STEP2 -> R.drawable.reset_pw_step2
                else -> R.drawable.reset_pw_step3
            }
            viewPagerData.add(resId)
        }
        val scrollImageAdapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = viewPagerData.size

            @SuppressLint("KotlinListGet")
            override fun createFragment(position: Int): Fragment =
                BackgroundImageBannerItemFragment()
                    .setImageId(viewPagerData[position])
        }
        mBinding.vpImage.adapter = scrollImageAdapter
        // Only currentStep changes move the banner, never a swipe.
        mBinding.vpImage.isUserInputEnabled = false
        mBinding.vpImage.post { adjustAppBarHeight() }
    }

    /**
     * Returning true means the back press was handled here. The fragment tagged "ResetPassword"
     * ends the session through SignOutCallback; otherwise, if the previous fragment tag matches an
     * InputSection name, that section is shown again. Any other case returns false.
     */
    override fun beforeBackPressed(): Boolean {
        if (currentFragmentTag == "ResetPassword") {
            Router.get(SignOutCallback::class.java).onSessionExpired(this)
            return true
        }
        for (page in ForgetPasswordScreen.InputSection.values()) {
            if (page.name == previousFragmentTag) {
                navigateToPage(page)
                return true
            }
        }
        return false
    }

    /**
     * Does any work only when isHeaderExpanded is false; a null value skips the scroll. The two
     * delays space out the scroll-and-expand and the following fragment change.
     */
    suspend fun scrollContentToTop() {
        if (mViewModel.isHeaderExpanded.value == false) {
            delay(DELAY_SCROLL_TO_TOP)
            // Scroll the content back to the top and expand the header.
            if (ViewCompat.isAttachedToWindow(mBinding.nsvContent)) {
                mBinding.nsvContent.fling(0)
                mBinding.nsvContent.smoothScrollTo(0, 0)
                mBinding.appBar.setExpanded(true, true)
            } else { // Wait for the view to be attached to the window.
                mBinding.nsvContent.addOnAttachStateChangeListener(object :
                    View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        // Unregisters itself so the scroll runs on the first attach only.
                        mBinding.nsvContent.removeOnAttachStateChangeListener(this)
                        mBinding.nsvContent.fling(0)
                        mBinding.nsvContent.smoothScrollTo(0, 0)
                        mBinding.appBar.setExpanded(true, true)
                    }

                    override fun onViewDetachedFromWindow(v: View) {
                    }
                })
            }
            delay(DELAY_SHOW_FRAGMENT)
        }
        // Focus is cleared whether or not a scroll happened.
        currentFocus?.clearFocus()
    }

    /**
     * Looked up from FlowManager on every access, using this activity's fragment manager.
     */
    val dispatcher: FlowDispatcher?
        get() = FlowManager.getOrCreateStepGuardDispatcher(supportFragmentManager)

    /**
     * popBackStack with flag 0 pops back to the entry named after the section and keeps it. This
     * assumes fragments were added under the section name; the banner moves to the ordinal of that
     * section's step.
     */
    fun navigateToPage(page: ForgetPasswordScreen.InputSection) {
        lifecycleScope.launchWhenResumed {
            scrollContentToTop()
            mFlowActionViewModel.currentStep.value = page.step.ordinal
            supportFragmentManager.popBackStack(page.name, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, and the slide-in transition is requested before the window is
        // created.
        genericTaggingToggle = false
        overridePendingTransition(R.anim.slide_right_in, R.anim.no_animation)
        super.onCreate(savedInstanceState)
        window.makeEdgeToEdge()

        initData()
        initView()
        bindObservers()
    }

    /**
     * Simulates a tap on the membership button, but only when the current fragment is a
     * ForgotOrRetrievePasswordFragment with its binding present; otherwise it does nothing.
     */
    fun retrievePasswordByMembership() {
        (currentFragment as? ForgotOrRetrievePasswordFragment)?.mBinding?.cxbtnNavigationMembership?.callOnClick()
    }
}
