/*
 * Builds a nested rewards navigation graph and ties each route to a composable that reads its back
 * stack arguments, gets a screen view model from the activity-level factory functions and draws
 * the screen. The hub view model and the rewards summary view model come from the caller and are
 * shared by all destinations in the graph. Child screens report changes back to the hub through
 * callbacks such as updateSummary, applyClaimResponse and markRefreshOnAppear. The lounge passes
 * and landing destinations draw nothing until a voucher summary exists, and each recomposition of
 * a collected state tries again.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navigation
import androidx.navigation.compose.composable
import com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher.DigitalVoucherSummaryResponse
import com.jallenex.cxmobile.lrp_profile_aos.activity.profileActivity.getComplimentaryDiamondUpgradeViewModel
import com.jallenex.cxmobile.lrp_profile_aos.activity.profileActivity.getComplimentaryGoldViewModel
import com.jallenex.cxmobile.lrp_profile_aos.activity.profileActivity.getComplimentaryViewModel
import com.jallenex.cxmobile.lrp_profile_aos.activity.profileActivity.getLoungePassesViewModel
import com.jallenex.cxmobile.lrp_profile_aos.activity.profileActivity.getNominationSuccessViewModel
import com.jallenex.cxmobile.lrp_profile_aos.activity.profileActivity.getRewardsVoucherListViewModel
import com.jallenex.cxmobile.lrp_profile_aos.composable.loungePassesScreen.LoungePassesScreen
import com.jallenex.cxmobile.lrp_profile_aos.composable.myRewards.ComplimentaryGoldFormScreen
import com.jallenex.cxmobile.lrp_profile_aos.composable.myRewards.ComplimentaryMembershipPreviewScreen
import com.jallenex.cxmobile.lrp_profile_aos.composable.myRewards.LandingScreen
import com.jallenex.cxmobile.lrp_profile_aos.composable.myRewards.NominationSuccessScreen
import com.jallenex.cxmobile.lrp_profile_aos.composable.myRewards.RewardsHubView
import com.jallenex.cxmobile.lrp_profile_aos.composable.myRewards.RewardsVoucherListContainer
import com.jallenex.cxmobile.lrp_profile_aos.utils.RewardsSummaryCache
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.RewardsViewModel
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.myRewards.MembershipType
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.myRewards.MyRewardsViewModel2
import app.dependencies.LocalAppDependencies
import app.login.SessionStore.getMemberId
import rewards.voucher.RewardCategory
import app.lrp.profile.RewardsNavRoute
import app.lrp.profile.routeOf

/**
 * Adds the graph under the given route, so the caller can navigate to the whole rewards flow by
 * that route; targetRewardsRoute and targetComplimentaryType let a caller open the flow directly
 * on a deeper screen.
 */
internal fun NavGraphBuilder.registerRewardsGraph(
    route: String,
    rewardsHubViewModel: MyRewardsViewModel2,
    rewardsSummaryViewModel: RewardsViewModel,
    activity: FragmentActivity,
    navController: NavHostController,
    targetRewardsRoute: String?,
    targetComplimentaryType: MembershipType?
) {
    // With a null targetRewardsRoute the flow starts on the rewards hub; otherwise the given route
    // becomes the first screen.
    navigation(
        startDestination = targetRewardsRoute ?: RewardsNavRoute.NAV_REWARDS.routeOf(),
        route = route
    ) {
        composable(RewardsNavRoute.NAV_REWARDS.routeOf()) {
            rewardsHubScreen(activity, rewardsHubViewModel, this, it)
        }
        // rewardCategoryType arrives as a string and is turned into a RewardCategory inside
        // rewardCategoryScreen, not here.
        composable(
            route = RewardsNavRoute.voucherListPattern(),
            arguments = listOf(
                navArgument("rewardCategoryType") { type = NavType.StringType }
            )
        ) {
            rewardCategoryScreen(activity, navController, rewardsHubViewModel, this, it)
        }
        composable(
            route = RewardsNavRoute.loungePassesPattern(),
            arguments = listOf(
                navArgument("voucherIndex") { type = NavType.IntType },
                navArgument("voucherSection") { type = NavType.StringType },
                navArgument("selectedVoucherIndex") {
                    type = NavType.IntType
                    // A route that supplies no selectedVoucherIndex hands the screen -1.
                    defaultValue = -1
                }
            )
        ) {
            summaryScreenContent(rewardsSummaryViewModel, activity, navController, rewardsHubViewModel, this, it)
        }
        composable(
            route = RewardsNavRoute.complimentaryPattern(),
            arguments = listOf(
                navArgument("voucherIndex") { type = NavType.IntType },
                navArgument("complimentaryStatusEndDate") { type = NavType.StringType },
                navArgument("membershipType") {
                    type = NavType.StringType
                    // With the empty default, MembershipType.valueOf fails inside summaryScreen's
                    // runCatching, so the membership type resolves to null unless
                    // targetComplimentaryType is set.
                    defaultValue = ""
                }
            )
        ) {
            // targetComplimentaryType is the same for every visit to this destination, so when it
            // is non-null it overrides any membershipType in the route.
            summaryScreen(rewardsSummaryViewModel, targetComplimentaryType, activity, navController, this, it)
        }
        composable(
            route = RewardsNavRoute.complimentaryGoldFormPattern(),
            arguments = listOf(
                navArgument("entitlementId") { type = NavType.StringType },
                navArgument("complimentaryStatusEndDate") { type = NavType.StringType },
                navArgument("signature") { type = NavType.StringType }
            )
        ) {
            entitlementScreen(activity, navController, this, it)
        }
        composable(
            route = RewardsNavRoute.previewPattern(),
            arguments = listOf(
                navArgument("familyName") {
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument("givenName") {
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument("membershipNumber") {
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument("membershipType") {
                    type = NavType.StringType
                    // profileDetailsScreen also falls back to GOLD when the value does not name a
                    // MembershipType, so a missing and an unknown type behave the same.
                    defaultValue = "GOLD"
                },
                navArgument("entitlementId") {
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument("complimentaryStatusEndDate") {
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument("referenceId") {
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument("signature") {
                    type = NavType.StringType
                    defaultValue = ""
                }
            )
        ) {
            // The hub view model is passed so that a successful nomination can flag the hub to
            // refresh when it appears again.
            profileDetailsScreen(activity, navController, rewardsHubViewModel, this, it)
        }
        composable(
            route = RewardsNavRoute.nominationSuccessPattern(),
            arguments = listOf(
                navArgument("membershipType") {
                    type = NavType.StringType
                    defaultValue = "GOLD"
                },
                navArgument("nomineeFullName") {
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument("complimentaryStatusEndDate") {
                    type = NavType.StringType
                    defaultValue = ""
                }
            )
        ) {
            nomineeScreen(activity, navController, this, it)
        }
    }
}

@Composable
private fun summaryScreenContent(
    rewardsSummaryViewModel: RewardsViewModel,
    activity: FragmentActivity,
    navController: NavHostController,
    rewardsHubViewModel: MyRewardsViewModel2,
    animatedContentScope: AnimatedContentScope,
    entry: NavBackStackEntry
) {
    // collectAsState subscribes this composable to the rewards flow, so a later emission
    // recomposes it and retries the summary lookup below.
    val rewardsState = rewardsSummaryViewModel.rewards.collectAsState()
    // The hub's currentSummary takes priority. The fetched rewards state is used only when the hub
    // holds no summary.
    val summary: DigitalVoucherSummaryResponse? =
        rewardsHubViewModel.currentSummary ?: rewardsState.value

    LoungePassesScreen(
        viewModel = getLoungePassesViewModel(
            activity = activity,
            navController = navController,
            entry = entry,
            response = summary ?: return,
            onQrCodesClaimed = rewardsHubViewModel::applyClaimResponse,
            onSummaryStale = rewardsHubViewModel::markRefreshOnAppear
        )
    )
}

@Composable
private fun summaryScreen(
    rewardsSummaryViewModel: RewardsViewModel,
    targetComplimentaryType: MembershipType?,
    activity: FragmentActivity,
    navController: NavHostController,
    animatedContentScope: AnimatedContentScope,
    entry: NavBackStackEntry
) {
    val rewardsState = rewardsSummaryViewModel.rewards.collectAsState()
    val pageStatusState = rewardsSummaryViewModel.pageStatus.collectAsState()
    // An explicit target type wins, then the route argument; for example a null target and an
    // argument of "GOLD" gives MembershipType.GOLD, while a null target and an empty or unknown
    // argument gives null.
    val resolvedComplimentaryType = targetComplimentaryType
        ?: entry.arguments?.getString("membershipType")
            ?.runCatching { MembershipType.valueOf(this) }
            ?.getOrNull()
    // The cache is checked only when a membership type was resolved, and it is keyed by the
    // signed-in member id; with no type this flag is false, so loading can still start.
    val hasLatestComplimentarySummary = resolvedComplimentaryType?.let {
        RewardsSummaryCache.getRewardsSummary(getMemberId(activity.applicationContext)) != null
    } ?: false

    // Only load the rewards when no cached summary was handed over and nothing was loaded yet.
    LaunchedEffect(pageStatusState.value, hasLatestComplimentarySummary) {
        if (!hasLatestComplimentarySummary && pageStatusState.value == RewardsViewModel.PageStatus.Initial) {
            rewardsSummaryViewModel.loadRewards()
        }
    }

    // Rendering always waits for rewardsState to hold a value, even when a cached summary exists,
    // because the `return` below exits while the flow is still null.
    LandingScreen(
        viewModel = getComplimentaryViewModel(
            activity = activity,
            navController = navController,
            entry = entry,
            response = rewardsState.value ?: return,
            membershipType = resolvedComplimentaryType
        )
    )
}

@Composable
private fun rewardCategoryScreen(
    activity: FragmentActivity,
    navController: NavHostController,
    rewardsHubViewModel: MyRewardsViewModel2,
    animatedContentScope: AnimatedContentScope,
    entry: NavBackStackEntry
) {
    // A missing argument falls through the elvis, and an unknown name makes valueOf throw inside
    // runCatching; both give CathayVouchers.
    val rewardCategory = entry.arguments?.getString("rewardCategoryType")
        ?.runCatching { RewardCategory.valueOf(this) }
        ?.getOrDefault(RewardCategory.CathayVouchers)
        ?: RewardCategory.CathayVouchers
    // summaryProvider is a lambda, so it reads the hub's current summary each time it is called
    // rather than once here; an empty DigitalVoucherSummaryResponse stands in when none exists.
    // Summaries produced by the list screen flow back through updateSummary.
    val rewardsViewModel = getRewardsVoucherListViewModel(
        activity = activity,
        dependencies = LocalAppDependencies.current,
        navController = navController,
        category = rewardCategory,
        summaryProvider = { rewardsHubViewModel.currentSummary ?: DigitalVoucherSummaryResponse() },
        onSummaryAvailable = rewardsHubViewModel::updateSummary
    )
    RewardsVoucherListContainer(
        category = rewardCategory,
        viewModel = rewardsViewModel
    )
}

@Composable
private fun entitlementScreen(
    activity: FragmentActivity,
    navController: NavHostController,
    animatedContentScope: AnimatedContentScope,
    entry: NavBackStackEntry
) {
    // No arguments are read here. The factory gets the whole back stack entry and reads
    // entitlementId, complimentaryStatusEndDate and signature from it.
    ComplimentaryGoldFormScreen(
        mViewModel = getComplimentaryGoldViewModel(
            activity = activity,
            navController = navController,
            entry = entry
        )
    )
}

@Composable
private fun profileDetailsScreen(
    activity: FragmentActivity,
    navController: NavHostController,
    rewardsHubViewModel: MyRewardsViewModel2,
    animatedContentScope: AnimatedContentScope,
    entry: NavBackStackEntry
) {
    // orEmpty turns an absent argument into an empty string, so the view model factory always
    // receives non-null names and ids.
    val familyName = entry.arguments?.getString("familyName").orEmpty()
    val givenName = entry.arguments?.getString("givenName").orEmpty()
    val membershipNumber = entry.arguments?.getString("membershipNumber").orEmpty()
    val entitlementId = entry.arguments?.getString("entitlementId").orEmpty()
    // An empty or unrecognised membershipType makes valueOf throw IllegalArgumentException, which
    // is caught to default to GOLD; for example "" gives GOLD.
    val membershipType = try {
        MembershipType.valueOf(entry.arguments?.getString("membershipType").orEmpty())
    } catch (e: IllegalArgumentException) {
        MembershipType.GOLD
    }
    val statusEndDate = entry.arguments?.getString("complimentaryStatusEndDate").orEmpty()
    val referenceId = entry.arguments?.getString("referenceId").orEmpty()
    // signature stays nullable here and is turned into an empty string only where it is passed to
    // the factory.
    val signature = entry.arguments?.getString("signature")
    val previewViewModel = getComplimentaryDiamondUpgradeViewModel(
        activity = activity,
        navController = navController,
        membershipType = membershipType,
        nomineeFamilyName = familyName,
        nomineeGivenName = givenName,
        nomineeNumber = membershipNumber,
        entitlementId = entitlementId,
        signature = signature.orEmpty(),
        statusEndDate = statusEndDate,
        referenceId = referenceId,
        onNominationSuccess = rewardsHubViewModel::markRefreshOnAppear
    )
    ComplimentaryMembershipPreviewScreen(viewModel = previewViewModel)
}

@Composable
private fun nomineeScreen(
    activity: FragmentActivity,
    navController: NavHostController,
    animatedContentScope: AnimatedContentScope,
    entry: NavBackStackEntry
) {
    // The same GOLD fallback as the preview screen, so both screens agree on the type when the
    // argument is empty or unknown.
    val membershipType = try {
        MembershipType.valueOf(entry.arguments?.getString("membershipType").orEmpty())
    } catch (e: IllegalArgumentException) {
        MembershipType.GOLD
    }
    // Unlike the preview screen, these two arguments are passed on as nullable values without
    // orEmpty.
    val nomineeFullName = entry.arguments?.getString("nomineeFullName")
    val statusEndDate = entry.arguments?.getString("complimentaryStatusEndDate")

    NominationSuccessScreen(
        viewModel = getNominationSuccessViewModel(
            activity = activity,
            navController = navController,
            membershipType = membershipType,
            nomineeFullName = nomineeFullName,
            statusEndDate = statusEndDate
        )
    )
}

@Composable
private fun rewardsHubScreen(
    activity: FragmentActivity,
    rewardsHubViewModel: MyRewardsViewModel2,
    animatedContentScope: AnimatedContentScope,
    entry: NavBackStackEntry
) {
    // The hub uses the shared view model passed into the graph instead of one built per back stack
    // entry, so its state outlives navigation to the child screens.
    RewardsHubView(
        activity = activity,
        viewModel = rewardsHubViewModel
    )
}
