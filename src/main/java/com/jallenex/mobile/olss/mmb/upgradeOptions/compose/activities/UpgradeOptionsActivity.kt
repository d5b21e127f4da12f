/*
 * Shows the upgrade options page for one booking, segment and passenger, whose identifiers arrive
 * as intent extras. onCreate reads the extras, and setContent runs composeOnCreateContent, which
 * gets an UpgradeOptionsViewModel from the composition's ViewModelStoreOwner, passes it the
 * identifiers and then calls SetNavController. SetNavController hosts a one-route navigation graph
 * whose destination renders the page. The page's three callbacks come back to companion helpers:
 * one returns to the MMB hub and finishes this activity, one opens an upgrade URL in a web view,
 * and one opens a link in the browser.
 */
package com.jallenex.mobile.olss.mmb.upgradeOptions.compose.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebSettings
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.login.SessionStore
import com.jallenex.cxmobile.lrp.activity.LRPBaseActivity
import com.jallenex.mobile.olss.mmb.upgradeOptions.compose.viewModels.UpgradeOptionsViewModel
import com.jallenex.mobile.olss.mmb.upgradeOptions.compose.views.renderUpgradeOptionsPage
import com.jallenex.mobile.olss.utils.AppSectionHelper
import com.jallenex.mobile.olss.utils.OlssHelper

class UpgradeOptionsActivity : LRPBaseActivity() {

    /**
     * The three extra keys are written by start and read back by onCreate, so both sides must keep
     * using the same constants. The route string is both the only registered destination and the
     * NavHost startDestination, and HAS_CONSENT is the query parameter name added in
     * openUpgradeUrl.
     */
    companion object {
        private const val INTENT_TAG_COMPOUND_KEY = "bookingCompoundKey"
        private const val INTENT_TAG_CURRENT_SEG_ID = "currentSegmentId"
        private const val INTENT_TAG_CURRENT_PAX_ID = "currentPaxId"
        private const val NAVIGATE_TO_UPGRADE_OPTIONS_PAGE = "upgradeOptionsPage"
        private val TAG: String = UpgradeOptionsActivity::class.java.simpleName
        private const val HAS_CONSENT = "hasConsent"

        /**
         * Builds an explicit intent whose extras carry the three identifiers, then starts it from
         * the caller's context.
         */
        fun start(
            context: Context,
            bookingCompoundKey: String,
            currentSegmentId: String,
            currentPaxId: String,
        ) {
            val starter = Intent(context, UpgradeOptionsActivity::class.java)
            val bundle = Bundle()
            bundle.run {
                putString(INTENT_TAG_COMPOUND_KEY, bookingCompoundKey)
                putString(INTENT_TAG_CURRENT_SEG_ID, currentSegmentId)
                putString(INTENT_TAG_CURRENT_PAX_ID, currentPaxId)
            }
            starter.putExtras(bundle)
            context.startActivity(starter)
        }

        /**
         * Runs inside SetNavController's builder lambda, where navGraphBuilder is that lambda's
         * receiver. Inside the composable lambda, this is the destination's AnimatedContentScope,
         * and it is forwarded together with the back stack entry.
         */
        private fun registerUpgradeOptionsRoute(
            viewModel: UpgradeOptionsViewModel,
            activity: UpgradeOptionsActivity,
            navGraphBuilder: androidx.navigation.NavGraphBuilder,
        ) {
            navGraphBuilder.composable(
                route = NAVIGATE_TO_UPGRADE_OPTIONS_PAGE,
            ) { navBackStackEntry ->
                composeUpgradeOptionsPage(
                    viewModel = viewModel,
                    activity = activity,
                    animatedContentScope = this,
                    backStackEntry = navBackStackEntry,
                )
            }
        }

        /**
         * Adapts the renderer's three callbacks to the companion helpers, binding the same
         * activity and viewModel into each lambda so the helpers can start activities and read
         * state.
         */
        @Composable
        private fun composeUpgradeOptionsPage(
            viewModel: UpgradeOptionsViewModel,
            activity: UpgradeOptionsActivity,
            animatedContentScope: AnimatedContentScope,
            backStackEntry: NavBackStackEntry,
        ) {
            renderUpgradeOptionsPage(
                viewModel = viewModel,
                onLaunchUpgradeFlow = { bookingCompoundKey, currentSegmentId, isStaffBooking ->
                    launchUpgradeFlow(
                        activity = activity,
                        viewModel = viewModel,
                        bookingCompoundKey = bookingCompoundKey,
                        currentSegmentId = currentSegmentId,
                        isStaffBooking = isStaffBooking,
                    )
                },
                onOpenUpgradeUrl = { url, title ->
                    openUpgradeUrl(
                        activity = activity,
                        viewModel = viewModel,
                        title = title,
                        url = url,
                    )
                },
                onOpenInBrowser = { url ->
                    openLink(activity, url)
                },
            )
        }

        /**
         * Asks the view model for an intent to the MMB hub with an empty message and type and
         * refreshMMBHubPage set to true.
         */
        private fun launchUpgradeFlow(
            activity: UpgradeOptionsActivity,
            viewModel: UpgradeOptionsViewModel,
            bookingCompoundKey: String,
            currentSegmentId: String,
            isStaffBooking: Boolean,
        ) {
            val intent = viewModel.createMmbHubIntent(
                context = activity,
                message = "",
                messageType = "",
                refreshMMBHubPage = true,
            )
            activity.startActivity(intent)
            // Finishing after startActivity drops this screen from the task, so pressing back from
            // the hub does not return here.
            activity.finish()
        }

        private fun openLink(
            activity: UpgradeOptionsActivity,
            url: String,
        ) {
            OlssHelper.openInBrowser(activity, url)
        }

        /**
         * Opens the URL in a web view with an adjusted user agent and an optional consent flag.
         * The member flag passed on depends on the session and on whether the booking is a staff
         * booking.
         */
        private fun openUpgradeUrl(
            activity: UpgradeOptionsActivity,
            viewModel: UpgradeOptionsViewModel,
            title: String,
            url: String,
        ) {
            val unModifiedUserAgent = WebSettings.getDefaultUserAgent(activity)
            // strip the "Version/4.0" token from the default user agent
            val userAgent = Regex("\\bVersion/4\\.0\\b\\s*").replaceFirst(unModifiedUserAgent, "")

            var finalUrl = url
            if (OlssHelper.isKoreaLocale() && OlssHelper.hasMmbKrConsent(activity)) {
                val builder = Uri.parse(finalUrl).buildUpon()
                builder.appendQueryParameter(HAS_CONSENT, true.toString())
                finalUrl = builder.build().toString()
            }

            // The fourth argument is true only for a member session on a booking that is not a
            // staff booking. Otherwise the two calls are identical.
            if (
                SessionStore.isMember(activity) &&
                !viewModel.isStaffBooking.value
            ) {
                AppSectionHelper.openWebViewWithUserAgent(
                    finalUrl,
                    title,
                    activity,
                    true,
                    userAgent,
                )
            } else {
                AppSectionHelper.openWebViewWithUserAgent(
                    finalUrl,
                    title,
                    activity,
                    false,
                    userAgent,
                )
            }
        }

        /**
         * error() throws IllegalStateException when no owner is present. The owner's default
         * creation extras are used when it offers them, and Empty otherwise. With a null key and a
         * null factory, viewModel resolves one instance per class from that owner's store, so
         * recompositions get the same view model.
         */
        @Composable
        private fun composeOnCreateContent(
            activity: UpgradeOptionsActivity,
            bookingCompoundKey: String?,
            currentSegmentId: String?,
            currentPaxId: String?,
        ) {
            val owner = LocalViewModelStoreOwner.current
            if (owner == null) {
                error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            }

            val defaultArgs = if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }

            val viewModel = viewModel(
                modelClass = UpgradeOptionsViewModel::class,
                viewModelStoreOwner = owner,
                key = null,
                factory = null,
                extras = defaultArgs,
            )

            val context: Context = activity.applicationContext
            // This call runs during composition, so it is invoked again on every recomposition of
            // this function. Any identifier may be null when the launching intent lacked that
            // extra.
            viewModel.initBooking(context, bookingCompoundKey, currentSegmentId, currentPaxId)
            activity.SetNavController(viewModel)
        }
    }

    /**
     * rememberNavController keeps one controller across recompositions. Because startDestination
     * is the only registered route, the upgrade options page is shown immediately.
     */
    @Composable
    fun SetNavController(viewModel: UpgradeOptionsViewModel) {
        val upgradeOptionsNavController = rememberNavController()
        val navBuilder: NavGraphBuilder.() -> Unit = {
            registerUpgradeOptionsRoute(
                viewModel = viewModel,
                activity = this@UpgradeOptionsActivity,
                navGraphBuilder = this,
            )
        }
        NavHost(
            navController = upgradeOptionsNavController,
            startDestination = NAVIGATE_TO_UPGRADE_OPTIONS_PAGE,
            builder = navBuilder,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intent: Intent = this@UpgradeOptionsActivity.intent
        // Safe calls let a missing extras bundle or key yield null rather than throw. The nulls
        // are passed on to initBooking unchanged.
        val bookingCompoundKey = intent.extras?.getString(INTENT_TAG_COMPOUND_KEY)
        val currentSegmentId = intent.extras?.getString(INTENT_TAG_CURRENT_SEG_ID)
        val currentPaxId = intent.extras?.getString(INTENT_TAG_CURRENT_PAX_ID)

        setContent {
            composeOnCreateContent(
                activity = this@UpgradeOptionsActivity,
                bookingCompoundKey = bookingCompoundKey,
                currentSegmentId = currentSegmentId,
                currentPaxId = currentPaxId,
            )
        }
    }
}
