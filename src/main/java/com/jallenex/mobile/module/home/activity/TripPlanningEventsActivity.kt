/*
 * Shows the trip planning events page from intent extras and turns a tapped event card into a
 * prefilled flight search. The companion's start packs the header, tabs, cards per tab, default
 * tab and port into the intent. onCreate fires a view tag, then loadIntentData reads those extras
 * back with fallbacks and sets the Compose content, which setupContent wires to a
 * TripPlanningViewModel.
 */
package com.jallenex.mobile.module.home.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import app.booking3.PageViewTrackingModel
import com.jallenex.mobile.activities.TLPlatformActivity
import com.jallenex.mobile.dataModel.database.PrefillFlightSearchModel
import com.jallenex.mobile.module.home.compose.ExploreCardModel
import com.jallenex.mobile.module.home.compose.TripPlanningEventsPage
import com.jallenex.mobile.module.home.util.HomeScreenTagging
import com.jallenex.mobile.module.home.viewModel.TripPlanningViewModel
import com.jallenex.mobile.utils.SearchTagging
import navigation.FlightSearchNavigator
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TripPlanningEventsActivity : TLPlatformActivity() {
    override fun getPageInfo(): PageViewTrackingModel? = null

    /** Reads the header, tabs, cards, default tab and port from the intent and shows the page. */
    fun loadIntentData() {
        @Suppress("UNCHECKED_CAST")
        val headerTitle = intent.getStringExtra(INTENT_TAG_HEADER_TITLE) ?: ""
        // A missing extra or a value of another type falls back to an empty list; start stores
        // tabs as an ArrayList, so this cast matches.
        val tabs = (intent.getSerializableExtra(INTENT_TAG_TABS) as? ArrayList<Pair<String, Int>>)?.toList() ?: emptyList()
        // Cards come back the same way, as the HashMap put by start, or as an empty map.
        val cards = (intent.getSerializableExtra(INTENT_TAG_CARDS) as? HashMap<Int, List<ExploreCardModel>>)?.toMap() ?: emptyMap()
        val defaultTab = intent.getIntExtra(INTENT_TAG_DEFAULT_TAB, 0)
        // This may be null when the extra is absent; the page then falls back to HKG, but the
        // flight prefill gets the null as is.
        val defaultPortCode = intent.getStringExtra(INTENT_TAG_DEFAULT_PORT)
        setContent {
            setupContent(headerTitle, tabs, cards, defaultTab, defaultPortCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        genericTaggingToggle = false
        // Fires on every onCreate, including when the activity is recreated.
        HomeScreenTagging.trackEventExplorationView()
        super.onCreate(savedInstanceState)
        trackPageOnResume = false
        loadIntentData()
    }

    override fun shouldApplyCustomSystemWindowInsetsPadding(): Boolean {
        return false
    }

    @Composable
    private fun setupContent(
        headerTitle: String,
        tabs: List<Pair<String, Int>>,
        cards: Map<Int, List<ExploreCardModel>>,
        defaultTab: Int,
        defaultPortCode: String?
    ) {
        // viewModels() resolves through the activity's ViewModelStore, so each recomposition gets
        // the same instance.
        val viewModel: TripPlanningViewModel by viewModels()
        // On an explore tap, the click is tagged with a one-based position and cards.size, which
        // is the count of tab keys. Flight search then opens with the start date at the later of
        // the event's epoch-millis start (0 if unparsable) and now, ending five days later. Both
        // dates are formatted yyyy-MM-dd in the device time zone, so a past event searches from
        // today to today plus five days.
        TripPlanningEventsPage(
            title = headerTitle,
            tabs = tabs,
            eventCardsByTab = cards,
            onBackClick = { this@TripPlanningEventsActivity.finish() },
            onExploreButtonTapped = { exploreCardModel, eventIndex ->
                SearchTagging.setActionType(SearchTagging.TaggingActionType.EVENT_EXPLORATION)
                HomeScreenTagging.trackBannerClick(
                    "EVENT_EXPLORATION_EVENT_CARD",
                    eventIndex + 1,
                    cards.size,
                    exploreCardModel.spCode,
                    pageName = "APP/GENERAL/EVENT_EXPLORATION"
                )
                val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                val eventStartLong = exploreCardModel.eventDateFrom.toLongOrNull() ?: 0L
                val today = System.currentTimeMillis()
                val searchStartLong = maxOf(eventStartLong, today)
                val searchEndLong = searchStartLong + FIVE_DAYS_IN_LONG

                FlightSearchNavigator.openFlightSearch(
                    context = this@TripPlanningEventsActivity,
                    isResetPassengersEnabled = true,
                    isToResidence = true,
                    prefillModel = PrefillFlightSearchModel(
                        defaultPortCode,
                        exploreCardModel.destPortCode,
                        dateFormatter.format(Date(searchStartLong)),
                        dateFormatter.format(Date(searchEndLong)),
                        true,
                        "M",
                        1,
                        0,
                        0,
                        0,
                        ""
                    )
                )
            },
            initialTabIndex = defaultTab,
            tripPlanningEventFlightPriceViewModel = viewModel,
            defaultPortCode = defaultPortCode ?: "HKG"
        )
    }

    companion object {
        private const val INTENT_TAG_HEADER_TITLE = "header_title"
        private const val INTENT_TAG_TABS = "tabs"
        // The extra key for the default port is the port code "HKG" itself.
        private const val INTENT_TAG_DEFAULT_PORT = "HKG"
        private const val INTENT_TAG_CARDS = "cards"
        private const val INTENT_TAG_DEFAULT_TAB = "default_tab"
        /**
         * Five days in milliseconds: 5 × 24 × 3600 × 1000 = 432,000,000.
         */
        private const val FIVE_DAYS_IN_LONG = 432_000_000L
        const val TRIP_PLANNING_CARD_PRICE_LOADING_ANIMATION = "lottieAnimation/trip_planning_card_price_loading.json"
        /**
         * Tabs and cards are copied into an ArrayList and a HashMap so they go in as Serializable
         * extras. No new-task flag is added, so callers should pass an Activity context.
         */
        fun start(
            context: Context,
            headerTitle: String,
            tabs: List<Pair<String, Int>>,
            cardsByTab: Map<Int, List<ExploreCardModel>>,
            defaultSelectedTabIndex: Int,
            defaultPortCode: String
        ) {
            Intent(context, TripPlanningEventsActivity::class.java).apply {
                putExtra(INTENT_TAG_HEADER_TITLE, headerTitle)
                putExtra(INTENT_TAG_TABS, ArrayList(tabs))
                putExtra(INTENT_TAG_CARDS, HashMap(cardsByTab))
                putExtra(INTENT_TAG_DEFAULT_TAB, defaultSelectedTabIndex)
                putExtra(INTENT_TAG_DEFAULT_PORT, defaultPortCode)
            }.also { context.startActivity(it) }
        }
    }
}
