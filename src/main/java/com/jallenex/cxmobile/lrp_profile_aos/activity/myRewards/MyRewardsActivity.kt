/*
 * Hosts the rewards screens as a Compose navigation graph inside a data-bound layout, and wires
 * two view models to the voucher-summary API. In onCreate the activity reads the target route and
 * membership type from the intent, builds one AppDependencies and both view models, then sets
 * Compose content that creates the NavHost and calls registerRewardsGraph. MyRewardsViewModel2
 * gets its summary from the V4 endpoint through a delegate that can also navigate.
 * RewardsViewModel gets it from V3 or V2, chosen by a feature check. The delegate's navigation
 * uses the navController field, which is only set once composition has run.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity.myRewards

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.foundation.LocalOverscrollFactory
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.cxmobile.cxServiceProfile.apiService.DigitalVoucherApi
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.DigitalVoucherSummaryResponse
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.databinding.ActivityComposeContentBinding
import com.jallenex.cxmobile.lrp_profile_aos.R.anim
import com.jallenex.cxmobile.lrp_profile_aos.composable.registerRewardsGraph
import com.jallenex.cxmobile.lrp_profile_aos.utils.LrpProfileUtils
import com.jallenex.cxmobile.lrp_profile_aos.utils.RewardsSummaryCache
import com.jallenex.cxmobile.lrp_profile_aos.utils.setTransparentStatusBar
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.RewardsViewModel
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.myRewards.MembershipType
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.myRewards.MyRewardsViewModel2
import com.jallenex.mobile.basePresentation.BaseActivity
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.jallenex.mobile.core.utils.Result2
import com.jallenex.mobile.uicomponent.lumiOverlay.LumiOverlayLayout
import app.dependencies.AppDependencies
import dependencies.AppProviderWithDependencies
import app.lrp.profile.RewardsNavRoute
import app.lrp.profile.RewardsRoute
import app.lrp.profile.routeOf
import app.login.SessionStore
import rewards.voucher.RewardCategory
import java.util.Objects

class MyRewardsActivity : BaseActivity() {

    /**
     * Assigned in onCreate by DataBindingUtil.setContentView; it supplies composeView for the
     * Compose content and rlLoadingHolder for AppDependencies.
     */
    private lateinit var binding: ActivityComposeContentBinding
    /**
     * Assigned inside InitNavController during composition, so a delegate callback that navigates
     * before the first composition would throw UninitializedPropertyAccessException.
     */
    private lateinit var navController: NavHostController

    companion object {
        /** Extra key: target screen route. */
        const val ARGUMENT_TARGET_REWARDS_ROUTE = "ARGUMENT_TARGET_REWARDS_ROUTE"

        /** Extra key: [MembershipType] name. */
        const val ARGUMENT_TARGET_COMPLIMENTARY_TYPE = "ARGUMENT_TARGET_COMPLIMENTARY_TYPE"

        /**
         * Extra key: tells the complimentary membership flow where it was launched from,
         * e.g. [SOURCE_PAGE_MEMBER_DASHBOARD].
         */
        const val ARGUMENT_COMPLEMENTARY_FLOW_SOURCE_PAGE = "ARGUMENT_COMPLEMENTARY_FLOW_SOURCE_PAGE"

        /**
         * Value a caller can pass as complementaryFlowSourcePage to createIntent.
         */
        const val SOURCE_PAGE_MEMBER_DASHBOARD = "member_dashboard"

        /**
         * Creates an intent that opens [MyRewardsActivity], optionally navigating to a specific
         * screen and pre-selecting a [MembershipType].
         *
         * @param context           Calling context.
         * @param targetRewardsRoute     Target route; `null` opens the default My Rewards landing screen.
         * @param targetComplimentaryType [MembershipType] name; names that are not a
         *                          [MembershipType] are ignored.
         * @param complementaryFlowSourcePage Page the complimentary flow was launched from.
         */
        fun createIntent(
            context: Context,
            targetRewardsRoute: String? = null,
            targetComplimentaryType: String? = null,
            complementaryFlowSourcePage: String? = null
        ): Intent = Intent(context, MyRewardsActivity::class.java).apply {
            // Each extra is put only when its argument is non-null, so in onCreate getStringExtra
            // returns null for an omitted route or type, and no target is applied.
            if (targetRewardsRoute != null)
                putExtra(ARGUMENT_TARGET_REWARDS_ROUTE, targetRewardsRoute)
            if (targetComplimentaryType != null)
                putExtra(ARGUMENT_TARGET_COMPLIMENTARY_TYPE, targetComplimentaryType)
            if (complementaryFlowSourcePage != null)
                putExtra(ARGUMENT_COMPLEMENTARY_FLOW_SOURCE_PAGE, complementaryFlowSourcePage)
        }
    }

    // ── ViewModel factories ──────────────────────────────────────────────────

    private fun createMyRewardsViewModel(dependencies: AppDependencies): MyRewardsViewModel2 {
        // Routes view-model actions back to this activity: loading the summary with the current
        // session, and navigating inside the Compose graph.
        val delegate = object : MyRewardsViewModel2.MyRewardsDelegate {
            override fun onCategorySelected(type: RewardCategory) {
                // Goes to the voucher list route built from the tapped category.
                navController.navigate(RewardsNavRoute.voucherListUrl(type))
            }

            // Always calls the V4 endpoint, unlike RewardsViewModel, whose source picks V3 or V2.
            override suspend fun fetchSummary(): Result2<DigitalVoucherSummaryResponse, ApiServiceFailure> =
                loadRewardsSummaryV4()

            // complimentaryStatusEndDate and the enum name of type become arguments of the
            // complimentary route.
            override fun onComplimentaryTapped(
                type: MembershipType,
                summary: DigitalVoucherSummaryResponse?,
                complimentaryStatusEndDate: String,
            ) {
                // Caches the summary under the current member id before navigating, so the
                // complimentary flow can read it. A null summary leaves the cache unchanged.
                summary?.let {
                    RewardsSummaryCache.setRewardsSummary(SessionStore.getMemberId(this@MyRewardsActivity), it)
                }
                navController.navigate(
                    RewardsNavRoute.complimentaryUrl(
                        complimentaryStatusEndDate = complimentaryStatusEndDate,
                        complimentaryType = type.name,
                    ),
                )
            }
        }
        // The provider is scoped to this activity, so the factory, and the delegate passed with
        // it, are used only when the activity's ViewModelStore holds no MyRewardsViewModel2 yet.
        return ViewModelProvider(
            this,
            MyRewardsViewModel2.MyRewardsViewModelFactory(application, dependencies, delegate)
        )
            .get(MyRewardsViewModel2::class.java)
    }

    /**
     * Objects.requireNonNull throws NullPointerException if application is null, rather than
     * passing null into the factory.
     */
    private fun createRewardsViewModel(dependencies: AppDependencies): RewardsViewModel =
        ViewModelProvider(
            this,
            RewardsViewModel.RewardsViewModelFactory(
                Objects.requireNonNull(application),
                dependencies,
                object : RewardsViewModel.RewardsDataSource {
                    override suspend fun fetchRewards(): Result2<DigitalVoucherSummaryResponse, ApiServiceFailure> =
                        loadRewardsSummary()
                },
            )
        ).get(RewardsViewModel::class.java)

    /**
     * Builds the request from the session member id, the current token and the app locale. A
     * missing token is sent as an empty string rather than stopping the call. When
     * isGoldNominationEnabled is true the V3 summary is used, otherwise V2.
     */
    private suspend fun loadRewardsSummary(): Result2<DigitalVoucherSummaryResponse, ApiServiceFailure> {
        val memberId = SessionStore.getMemberId(this)
        val token = SessionHandler.getCurrentToken()?.value ?: ""
        val locale = AppLocaleUtils.getLocale(this)
        return if (LrpProfileUtils.isGoldNominationEnabled()) {
            DigitalVoucherApi.getVoucherSummaryV3(this, memberId, token, locale)
        } else {
            DigitalVoucherApi.getVoucherSummaryV2(this, memberId, token, locale)
        }
    }

    /**
     * Takes the same member id, token and locale as loadRewardsSummary, but always uses V4, with
     * no feature check.
     */
    private suspend fun loadRewardsSummaryV4(): Result2<DigitalVoucherSummaryResponse, ApiServiceFailure> {
        val memberId = SessionStore.getMemberId(this)
        val token = SessionHandler.getCurrentToken()?.value ?: ""
        val locale = AppLocaleUtils.getLocale(this)
        return DigitalVoucherApi.getVoucherSummaryV4(this, memberId, token, locale)
    }

    // ── Navigation setup ─────────────────────────────────────────────────────

    @Composable
    private fun InitNavController(
        myRewardsViewModel: MyRewardsViewModel2,
        rewardsViewModel: RewardsViewModel,
        targetRewardsRoute: String?,
        membershipType: MembershipType?,
    ) {
        // Providing null as the overscroll factory turns off the overscroll effect for every
        // screen in the graph.
        CompositionLocalProvider(LocalOverscrollFactory provides null) {
            // rememberNavController keeps one controller across recompositions; copying it to the
            // field lets the delegate navigate from outside composition.
            navController = rememberNavController()
            // The graph always starts at the My Rewards landing route; targetRewardsRoute is
            // handed to registerRewardsGraph instead of replacing the start.
            val startDestination = RewardsRoute.NAV_MY_REWARDS.routeOf()
            // Forward navigation slides both screens toward the start edge over 700 ms, and back
            // navigation slides toward the end edge, so a pop mirrors the push.
            NavHost(
                navController = navController,
                startDestination = startDestination,
                enterTransition = {
                    slideIntoContainer(
                        AnimatedContentTransitionScope.SlideDirection.Start,
                        animationSpec = tween(700)
                    )
                },
                exitTransition = {
                    slideOutOfContainer(
                        AnimatedContentTransitionScope.SlideDirection.Start,
                        animationSpec = tween(700)
                    )
                },
                popEnterTransition = {
                    slideIntoContainer(
                        AnimatedContentTransitionScope.SlideDirection.End,
                        animationSpec = tween(700)
                    )
                },
                popExitTransition = {
                    slideOutOfContainer(
                        AnimatedContentTransitionScope.SlideDirection.End,
                        animationSpec = tween(700)
                    )
                },
            ) {
                // Registers the destinations, passing both view models, this activity and the
                // controller, plus the optional target route and membership type taken from the
                // intent.
                registerRewardsGraph(
                    startDestination,
                    myRewardsViewModel,
                    rewardsViewModel,
                    this@MyRewardsActivity,
                    navController,
                    targetRewardsRoute,
                    membershipType,
                )
            }
        }
    }

    /**
     * Overrides the BaseActivity hook with an empty body, so nothing is tracked from here.
     */
    override fun trackPage() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the value is already false while the base onCreate runs.
        genericTaggingToggle = false

        // Slide in from the right; actvity_no_animation as the exit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // OVERRIDE_TRANSITION_OPEN applies the pair only to this activity's opening
            // transition, and is available from API 34.
            overrideActivityTransition(
                Activity.OVERRIDE_TRANSITION_OPEN,
                anim.slide_in_activity_right,
                anim.actvity_no_animation,                           // exit anim
            )
        } else {
            // Suppressed because overridePendingTransition is deprecated from API 34, but this
            // branch only runs on lower versions.
            @Suppress("DEPRECATION")
            overridePendingTransition(
                anim.slide_in_activity_right,
                anim.actvity_no_animation,                           // exit anim
            )
        }

        super.onCreate(savedInstanceState)

        // Lock to portrait
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Inflates the layout and sets it as content. binding must be assigned here before it is
        // used for the dependencies and the Compose view below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_compose_content)
        window.setTransparentStatusBar()
        // Dark status bar icons
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true

        // Null when the caller passed no route; the graph then stays on its start destination.
        val targetRewardsRoute = intent.getStringExtra(ARGUMENT_TARGET_REWARDS_ROUTE)
        // Deserialise the MembershipType name to the enum; invalid names are silently ignored.
        val membershipType = intent.getStringExtra(ARGUMENT_TARGET_COMPLIMENTARY_TYPE)
            ?.let { name -> runCatching { MembershipType.valueOf(name) }.getOrNull() }

        // One AppDependencies instance, given the loading holder view, is shared by both view
        // models and by the composition provider below.
        val dependencies = AppDependencies.createDependencies(this, binding.rlLoadingHolder)
        val myRewardsViewModel = createMyRewardsViewModel(dependencies)
        val rewardsViewModel = createRewardsViewModel(dependencies)

        // Content is set only after both view models exist, because InitNavController receives
        // them directly.
        binding.composeView.setContent {
            // The overlay layout wraps the dependency provider, which wraps the navigation host,
            // so every screen sees the provided dependencies.
            LumiOverlayLayout {
                AppProviderWithDependencies(dependencies) {
                    InitNavController(myRewardsViewModel, rewardsViewModel, targetRewardsRoute, membershipType)
                }
            }
        }
    }
}
