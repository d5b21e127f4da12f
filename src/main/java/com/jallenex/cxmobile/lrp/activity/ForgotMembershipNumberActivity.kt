/*
 * Runs the forgot-membership-number screen as a step flow that swaps fragments and moves a
 * matching header image. onCreate prepares the window, then calls initData, initView and
 * initListeners in that order. initListeners must come after initView because it uses mBinding. A
 * new destination on FlowViewModel.nextDestination switches the fragment and sets
 * VerifyInfoViewModel.currentStep. That step then resizes the image pager and scrolls it to the
 * page with the same index.
 */
package com.jallenex.cxmobile.lrp.activity

import kotlinx.coroutines.launch
import android.annotation.SuppressLint
import android.graphics.Point
import android.os.Bundle
import android.view.Window
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.jallenex.cxmobile.cxServiceMeta.dataManager.CountryCodeDataManager
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.databinding.ForgotMembershipBinding
import com.jallenex.cxmobile.lrp.fragment.BackgroundImageBannerItemFragment
import com.jallenex.cxmobile.lrp.utils.extension.makeEdgeToEdge
import com.jallenex.cxmobile.lrp.utils.extension.smoothScrollPager
import com.jallenex.cxmobile.lrp.viewmodel.FlowViewModel
import com.jallenex.cxmobile.lrp.viewmodel.VerifyInfoViewModel
import com.jallenex.mobile.core.utils.AppLocaleUtils
import app.flow.FlowDispatcher
import app.flow.FlowManager
import app.flow3.VerifyInfoFlow

class ForgotMembershipNumberActivity : LRPBaseActivity(), LRPBaseActivity.BackPressedListener {
    private lateinit var mBinding: ForgotMembershipBinding
    val mViewModel: VerifyInfoViewModel by viewModels()

    val mFlowActionViewModel: FlowViewModel by viewModels()

    companion object {
        private const val VIEW_PAGER_TRANSITION_DURATION: Long = 500
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        genericTaggingToggle = false
        overridePendingTransition(R.anim.slide_right_in, R.anim.no_animation)
        super.onCreate(savedInstanceState)
        val window: Window = window
        window.makeEdgeToEdge()
        initData()
        initView()
        initListeners()
    }

    /**
     * Steps back from the date-of-birth section to the info section, or closes the screen from the
     * info section. Any other step does nothing here, and the result is false in every case.
     */
    override fun beforeBackPressed(): Boolean {
        when {
            mViewModel.currentStep.value == VerifyInfoFlow.VerifySection.SECTION_VERIFY_DOB.ordinal -> {
                mViewModel.currentStep.value = VerifyInfoFlow.VerifySection.SECTION_VERIFY_INFO.ordinal
            }
            mViewModel.currentStep.value == VerifyInfoFlow.VerifySection.SECTION_VERIFY_INFO.ordinal -> {
                finish()
            }
        }
        return false
    }

    /**
     * The width is read from the display only when the pager's layout width is not a fixed size.
     * Height is width × ratio, so a 1080 px screen with ratio 0.6667 gives 720 px. The collapsing
     * toolbar gets the same height so the image area matches the pager.
     */
    fun resizeViewPager(viewPager: ViewPager2, ratio: Double) {
        val lp = viewPager.layoutParams
        val ablp = mBinding.collapsingToolbarLayout.layoutParams
        var width = 0
        if (lp.width <= 0) {
            val size = Point()
            windowManager.defaultDisplay.getSize(size)
            width = size.x
        }

        lp.height = (width * ratio).toInt()
        val abheight = lp.height
        viewPager.layoutParams = lp

        ablp.height = abheight
        mBinding.collapsingToolbarLayout.layoutParams = ablp
    }

    /**
     * Builds a new dispatcher on this activity's support fragment manager on every call. It
     * returns whatever FlowManager.updateDispatcher gives back, which may be null.
     */
    fun getDispatcher(): FlowDispatcher? {
        return FlowManager.updateDispatcher(FlowDispatcher(supportFragmentManager))
    }

    fun setupViewPager() {

        // Adds one drawable per VerifySection in enum order, so a page index equals the section's
        // ordinal, the value currentStep holds. Only the date-of-birth section uses the step-two
        // image.
        val viewPagerData =
                arrayListOf<Int>().apply {
                    VerifyInfoFlow.VerifySection.values().forEach {
                        when (it) {
                            VerifyInfoFlow.VerifySection.SECTION_VERIFY_DOB ->
                                add(R.drawable.reset_pw_step2)
                            else ->
                                add(R.drawable.bg_forgot_membership_number)
                        }
                    }
                }

        val pagerAdapter = object : FragmentStateAdapter(this@ForgotMembershipNumberActivity) {
            override fun getItemCount(): Int {
                return viewPagerData.size
            }

            @SuppressLint("KotlinListGet")
            override fun createFragment(position: Int): Fragment {
                val backgroundImgFragment = BackgroundImageBannerItemFragment()
                return backgroundImgFragment.setImageId(viewPagerData.get(position))
            }
        }
        mBinding.vpImage.adapter = pagerAdapter
        // Swiping is off, so pages change only through currentStep.
        mBinding.vpImage.isUserInputEnabled = false
    }

    private fun initData() {
        FlowManager.apply {
            setCurrentFlow(FlowManager.Flow.FORGOT_MEMBERSHIP_NUMBER)
            // Sets the first destination before any observer exists. The observer added in
            // initListeners still gets this latest value once it is active, which shows the info
            // section first.
            mFlowActionViewModel.nextDestination.value =
                    createForgotMembershipPage(VerifyInfoFlow.VerifySection.SECTION_VERIFY_INFO)
            // Loads country-code metadata for the app's current locale into the shared flow data.
            mFlowActionViewModel.flowData.metaDataCountryCodeModel =
                    CountryCodeDataManager.getInstance(this@ForgotMembershipNumberActivity)
                            .getOrLoad(AppLocaleUtils.getLocale(this@ForgotMembershipNumberActivity))
        }
    }

    private fun initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_membership)
        mBinding.run {
            lifecycleOwner = this@ForgotMembershipNumberActivity
            setViewModel(mViewModel)
        }
        setupViewPager()
    }

    private fun initListeners() {
        backPressedListener = this
        mBinding.apply {
            ivIconBack.setOnClickListener {
                this@ForgotMembershipNumberActivity.onBackPressedDispatcher.onBackPressed()
            }
        }
        // Destinations with no target fragment are ignored. The step is set before the switch, so
        // the header image follows the fragment being shown.
        mFlowActionViewModel.nextDestination.observe(this) {
            it.targetFragment?.let { fragment ->
                mViewModel.currentStep.value = it.stepIndexForTargetFragment
                getDispatcher()?.switchTo(fragment, null)
                dismissStatusMessage()
            }
        }

        mViewModel.currentStep.observe(this) {
            lifecycleScope.launch {
                // 0.6667 gives a header two thirds as tall as it is wide.
                resizeViewPager(mBinding.vpImage, 0.6666666666666666)
                // The step value is used directly as the page index and must be non-null. The
                // scroll lasts VIEW_PAGER_TRANSITION_DURATION, which is 500 ms.
                mBinding.vpImage.smoothScrollPager(it!!, VIEW_PAGER_TRANSITION_DURATION)
            }
        }
    }
}
