/*
 * Shows the boarding guide for one booking PNR, which is read from the launching Intent, in a
 * Compose UI. onCreate passes the PNR into onCreateContent. onCreateContent gets the ViewModel
 * from the current ViewModelStoreOwner and initializes it with the activity and the PNR. It then
 * builds a NavHost of summary, reminder and error routes that all share that one ViewModel, and
 * only then starts loading the guide. On the summary page, Back finishes the activity, Share opens
 * the reminder route, and link taps open through FlightSearchNavigator. The companion's start is
 * the way to launch the activity with a PNR.
 */
package com.jallenex.mobile.module.boardingGuide

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.jallenex.mobile.activities.TLPlatformActivity
import navigation.FlightSearchNavigator
import app.booking3.PageViewTrackingModel

class BoardingGuideSummaryActivity : TLPlatformActivity() {

    /**
     * Page tracking uses three empty strings.
     */
    override fun getPageInfo(): PageViewTrackingModel {
        return PageViewTrackingModel("", "", "")
    }

    @SuppressLint("ComposeModifierWithoutDefault")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle = intent.extras
        // The value is null when the Intent has no extras. It is "" when the extras lack the key,
        // for example after start was called with a null pnr.
        val pnrNo = bundle?.getString(INTENT_TAG_BOOKING_PNR, "")

        // The Compose content block may run many times, so onCreateContent runs on each
        // recomposition, not once.
        setContent {
            onCreateContent(this@BoardingGuideSummaryActivity, pnrNo)
        }
    }

    @SuppressLint("ComposeViewModelInjection")
    @Composable
    fun setNavController(viewModel: BoardingGuideSummaryViewModel){
        // rememberNavController keeps the same controller and back stack across recompositions.
        val navController = rememberNavController()

        NavHost(navController = navController, startDestination = NAVIGATE_TO_BOARDING_GUIDE_SUMMARY_PAGE) {
            buildNavGraph(navController = navController, viewModel = viewModel,activity = this@BoardingGuideSummaryActivity, builder = this, )
        }
    }

    private fun buildNavGraph(
        navController: NavHostController,
        viewModel: BoardingGuideSummaryViewModel,
        activity: BoardingGuideSummaryActivity,
        builder: NavGraphBuilder,
    ) {
        // Every route receives the same viewModel instance, so data loaded for the summary page is
        // visible on the reminder and error pages.
        builder.composable(NAVIGATE_TO_BOARDING_GUIDE_SUMMARY_PAGE) {bsc,-> boardingGuideSummaryContent(navController = navController, viewModel = viewModel, activity = activity, animatedScope = this,backStackEntry = bsc,) }
        builder.composable(NAVIGATE_TO_REMINDER_PAGE) { bsc, -> reminderPageContent(navController = navController, viewModel = viewModel, animatedScope = this,backStackEntry = bsc,) }
        builder.composable(NAVIGATE_TO_ERROR_PAGE) { bsc, -> errorPageContent(navController = navController, viewModel = viewModel, animatedScope = this, backStackEntry = bsc,) }
    }

    @Composable
    private fun AnimatedContentScope.boardingGuideSummaryContent(
        navController: NavHostController,
        viewModel: BoardingGuideSummaryViewModel,
        activity: BoardingGuideSummaryActivity,
        animatedScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // The Back and Share callbacks go through companion helpers. The link callback hands the
        // url and title to FlightSearchNavigator along with the activity.
        BoardingGuideSummaryPage(
            navigateController = navController,
            viewModel = viewModel,
            onBackClick = { finishActivity(activity) },
            onShareClick = { navigateToReminderPage(navController) },
            onOpenInAppBrowserClick = {
                url, title -> FlightSearchNavigator.openLink(url, title, activity)
            }
        )
    }

    @Composable
    private fun AnimatedContentScope.reminderPageContent(
        navController: NavHostController,
        viewModel: BoardingGuideSummaryViewModel,
        animatedScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        ReminderPage(
            navController = navController,
            viewModel = viewModel,
        )
    }

    @Composable
    private fun AnimatedContentScope.errorPageContent(
        navController: NavHostController,
        viewModel: BoardingGuideSummaryViewModel,
        animatedScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        BoardingGuideErrorPage(navController = navController, viewModel = viewModel,)
    }

    @Composable
    private fun onCreateContent(activity: BoardingGuideSummaryActivity, pnrNo: String?) {

        //get viewmodel owner
        val owner: ViewModelStoreOwner? = LocalViewModelStoreOwner.current
        // error throws IllegalStateException, which stops composition when no owner is available.
        if (owner == null) {
            error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        }
        // Uses the owner's default creation extras when it has a default factory, and empty extras
        // otherwise.
        val extras: CreationExtras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }

        //create viewmodel
        val viewModel = viewModel<BoardingGuideSummaryViewModel>(viewModelStoreOwner = owner, extras = extras)
        // Runs before setNavController, so the activity and PNR are handed over before any page in
        // the graph is composed.
        viewModel.initialize(activity, pnrNo)

        //set nav controller
        setNavController(viewModel)

        //launch viewmodel
        viewModel.startLoadingBoardingGuide(activity)
    }

    companion object {
        private val TAG = BoardingGuideSummaryActivity::class.java.simpleName
        /**
         * This extra key is written by start and read in onCreate. Both must use the same
         * constant.
         */
        private const val INTENT_TAG_BOOKING_PNR = "booking_pnr"
        private const val NAVIGATE_TO_BOARDING_GUIDE_SUMMARY_PAGE = "boardingGuideSummaryPage"
        /**
         * These routes are public, unlike the summary route, so they can be named outside this
         * class.
         */
        const val NAVIGATE_TO_REMINDER_PAGE = "reminderPage"
        const val NAVIGATE_TO_ERROR_PAGE = "errorPage"

        fun start(context: Context, pnr: String?) {
            val intent = Intent(context, BoardingGuideSummaryActivity::class.java)
            val bundle = Bundle()
            // A null pnr leaves the key out entirely, so onCreate falls back to "".
            if (pnr != null) {
                bundle.putString(INTENT_TAG_BOOKING_PNR, pnr)
            }
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        private fun logEvent(
            activity: BoardingGuideSummaryActivity,
            id: String,
            eventName: String
        ) {
            FlightSearchNavigator.trackEvent(id, eventName, activity)
        }

        private fun navigateToReminderPage(navController: NavHostController) {
            navController.navigate(NAVIGATE_TO_REMINDER_PAGE)
        }

        private fun finishActivity(activity: BoardingGuideSummaryActivity) {
            activity.finish()
        }
    }
}
