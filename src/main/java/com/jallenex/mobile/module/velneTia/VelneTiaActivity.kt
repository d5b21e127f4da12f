/*
 * Shows a campaign promotion page in Compose, with a view model built from the content fragment
 * string passed in the launching intent. launch stores that string under CONTENT_FRAGMENT_KEY, and
 * createViewModelFactory reads it back from the intent the first time viewModel is accessed.
 * onCreate sends the page tag, then sets RootContent, which wraps ScreenContent in an overlay
 * layout. ScreenContent draws the page only once uiState holds a model. Back clicks finish the
 * activity, and CTA and link clicks route through CommonRoutingUtils; back and CTA clicks are
 * tagged before they act.
 */
package com.jallenex.mobile.module.velneTia

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.booking3.PageViewTrackingModel
import app.lordaren.VelneTiaPageLoader
import app.lordaren.VelneTiaPageModel
import app.lordaren.VelneTiaPageState
import velneTia.view.showPageScreen
import com.jallenex.mobile.activities.TLPlatformActivity
import com.jallenex.mobile.module.velneTia.viewmodel.VelneTiaViewModel
import com.jallenex.mobile.module.velneTia.viewmodel.VelneTiaViewModelFactory
import com.jallenex.mobile.module.commonRouting.BrowserType
import com.jallenex.mobile.module.commonRouting.CommonRoutingDestination
import com.jallenex.mobile.module.commonRouting.CommonRoutingUtils
import com.jallenex.mobile.uicomponent.lumiOverlay.LumiOverlayLayout
import com.jallenex.mobile.utils.SearchTagging
import com.jallenex.mobile.utils.TealiumTracker
import routing.CommonRoutingDataModel

class VelneTiaActivity : TLPlatformActivity() {
    companion object {
        const val CONTENT_FRAGMENT_KEY = "contentFragment"

        /**
         * contentFragment may be null; it is stored as given, and createViewModelFactory reads it
         * with getStringExtra, which gives null for a null or missing extra.
         */
        fun launch(context: Context, contentFragment: String?) {
            Intent(context, VelneTiaActivity::class.java)
                .also { it.putExtra(CONTENT_FRAGMENT_KEY, contentFragment) }
                .also { context.startActivity(it) }
        }

        @Composable
        private fun RootContent(activity: VelneTiaActivity) {
            LumiOverlayLayout {
                ScreenContent(activity)
            }
        }

        @Composable
        private fun ScreenContent(activity: VelneTiaActivity) {
            val uiState by activity.viewModel.uiState.collectAsStateWithLifecycle()
            // Nothing is drawn while uiState is null, that is before the first load finishes or
            // after a failed one. pageState is remembered inside this block, so it starts again
            // from its default value if the model goes null and comes back.
            uiState?.let { model ->
                val (pageState, updateState) = remember { mutableStateOf(VelneTiaPageState()) }
                showPageScreen(
                    pageModel = model,
                    pageState = pageState,
                    onBackClick = { onCloseClicked(activity) },
                    onCtaClick = { handleStickyCtaClick(updateState, pageState, model, activity) },
                    onLinkClick = { openInAppBrowser(activity, it) }
                )
            }
        }

        private fun handleStickyCtaClick(
            updateState: (VelneTiaPageState) -> Unit,
            pageState: VelneTiaPageState,
            pageModel: VelneTiaPageModel,
            activity: VelneTiaActivity
        ) {
            TealiumTracker.trackNativeAction(
                "CAMPAIGN_PROMOTION_NATIVE_PAGE::STICKY_CTA::BTN",
                "APP/GENERAL/CAMPAIGN_PROMOTION_NATIVE_PAGE"
            )

            SearchTagging.setActionType(SearchTagging.TaggingActionType.CAMPAIGN_PROMOTION)
            // The loading flag is raised just before routing and cleared right after
            // routeAppContent returns. Both copies are made from the same captured pageState, so
            // the second update also replaces any other change made in between.
            updateState(pageState.copy(isPrimaryLoading = true))
            // Without a routing target from the page, fall back to the booking panel
            val commonRoutingDataModel = pageModel.ctaRouting ?: CommonRoutingDataModel().also {
                it.destinationType = BrowserType.AppPage.type
                it.appPage = CommonRoutingDestination.BookingPanel.value
            }
            CommonRoutingUtils.routeAppContent(activity, commonRoutingDataModel)
            updateState(pageState.copy(isPrimaryLoading = false))
        }

        private fun openInAppBrowser(
            activity: VelneTiaActivity,
            url: String
        ) {
            val commonRoutingDataModel = CommonRoutingDataModel().also {
                // Link URLs from the page open in the in-app browser with the SSO destination
                // type, not the plain app-page routing used by the CTA.
                it.destinationType = BrowserType.InAppBrowserSSO.type
                it.url = url
            }
            CommonRoutingUtils.routeAppContent(
                context = activity,
                content = commonRoutingDataModel
            )
        }

        private fun onCloseClicked(activity: VelneTiaActivity) {
            TealiumTracker.trackNativeAction(
                "CAMPAIGN_PROMOTION_NATIVE_PAGE::CLOSE::BTN",
                "APP/GENERAL/CAMPAIGN_PROMOTION_NATIVE_PAGE"
            )
            activity.finish()
        }

        /**
         * The page source is built from whatever the intent holds at the moment viewModels first
         * asks for a factory.
         */
        private fun createViewModelFactory(
            activity: VelneTiaActivity
        ): ViewModelProvider.Factory =
            VelneTiaViewModelFactory(
                application = activity.application,
                modelMapper = VelneTiaPageLoader(
                    activity.intent.getStringExtra(CONTENT_FRAGMENT_KEY)
                )
            )
    }

    /**
     * Created lazily on first access, which happens in ScreenContent after setContent. The
     * instance survives configuration changes, so its load in init is not repeated when the
     * activity is recreated.
     */
    val viewModel: VelneTiaViewModel by viewModels {
        createViewModelFactory(
            activity = this
        )
    }

    /**
     * No page info is returned here; the page view is sent explicitly in onCreate.
     */
    override fun getPageInfo(): PageViewTrackingModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the flag is already false while the base class's onCreate
        // runs.
        genericTaggingToggle = false
        super.onCreate(savedInstanceState)
        TealiumTracker.sendTealiumPage(
            "GENERAL",
            "APP/GENERAL/CAMPAIGN_PROMOTION_NATIVE_PAGE"
        )
        setContent { RootContent(activity = this) }
    }

    override fun shouldApplyCustomSystemWindowInsetsPadding(): Boolean {
        return false
    }
}
