/*
 * Maps navigation destinations to the screens they show. Each getter returns a composable lambda
 * that takes the animation scope and the back-stack entry of a destination and renders one screen.
 * Arguments reach the screens by one of two paths. One is a typed read through fromBundle, which
 * yields a nullable object. The other is a Gson parse of the JSON string stored under the "data"
 * key of the entry's arguments. Getters whose screen needs no input ignore the entry. The object
 * holds no fields, so the getters share no state and can be called in any order.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.consent2.ConsentArgument
import app.fare.model.fromBundle
import app.flight.segment.LastSegmentRoute
import app.flight.segment.SearchSegmentRoute
import app.flight.segment.SegmentErrorRoute
import app.ui.error.BackToPanelFullPageErrorScreen
import com.jallenex.cxmobile.tsp_aos.ui.pages.confirmation.ConfirmationScreen
import com.jallenex.cxmobile.tsp_aos.ui.pages.error.drareRia.DrareRiaArgument
import com.jallenex.cxmobile.tsp_aos.ui.pages.error.drareRia.DrareRiaErrorScreen
import com.jallenex.cxmobile.tsp_aos.ui.pages.error.tripSummary.RetrieveCartOrderErrorScreen
import com.jallenex.cxmobile.tsp_aos.ui.pages.error.tripSummary.TripSummaryFullPageErrorArgument
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.view.screens.LTMSBusSearchScreen
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.view.screens.LtmsBusSearchArgument
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.view.screens.BusSearchResultArgument
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.view.screens.LtmsBusResultScreen
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusReview.view.LTMSBusReviewArgument
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusReview.view.LTMSBusReviewScreen
import com.jallenex.cxmobile.tsp_aos.ui.pages.overviewPage.view.screens.overview.OverviewScreen
import com.jallenex.cxmobile.tsp_aos.ui.pages.refundCancel.screen.RefundCancelScreen
import com.jallenex.cxmobile.tsp_aos.ui.pages.refundConfirmCancelPage.screen.ATCRefundConfirmCancelScreen
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.SearchResultScreen
import com.jallenex.cxmobile.tsp_aos.ui.pages.drareRiaPage.view.DrareRiaScreen
import com.jallenex.cxmobile.tsp_aos.ui.pages.melmeLioPage.view.components.screen.MelmeLioScreen
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.consent.ConsentScreen
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.contact.ContactInformationScreen
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.PinsScreen
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.TripSummaryScreen
import com.google.gson.Gson
import sollebex.SolleBexArgument

/**
 * Stateless holder: each getter hands back a lambda that reads only from the back-stack entry it
 * is given, and no getter depends on another.
 */
internal object ComposableSingletons {

    /**
     * Confirmation needs no navigation input, so both lambda parameters are discarded with
     * underscores.
     */
    fun getConfirmationScreenLambda(): @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { _: AnimatedContentScope, _: NavBackStackEntry ->
        ConfirmationScreen()
    }
    /**
     * The argument is declared nullable and passed on without a check, so LTMSBusSearchScreen is
     * called even when fromBundle gives null.
     */
    fun getLtmsBusScreenLambda(): @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { _: AnimatedContentScope, e: NavBackStackEntry ->
        val ltmsBusSearchArgument: LtmsBusSearchArgument? = e.fromBundle(LtmsBusSearchArgument::class.java)
        LTMSBusSearchScreen(argument = ltmsBusSearchArgument)
    }
    /**
     * Unlike the fromBundle readers, the parsed value is declared non-null and handed straight to
     * the error screen. A new Gson instance is built each time the lambda runs.
     */
    fun getDrareRiaErrorLambda(): @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { _: AnimatedContentScope, e: NavBackStackEntry ->
        // Screen arguments arrive as JSON under the "data" key
        val drareRiaArgument: DrareRiaArgument = Gson().fromJson(e.arguments?.getString("data"), DrareRiaArgument::class.java)
        DrareRiaErrorScreen(argument = drareRiaArgument)
    }
    /**
     * Only this getter guards its argument. When fromBundle gives null, the let block is skipped
     * and the lambda emits nothing, so the destination stays empty rather than showing a review
     * screen without data.
     */
    fun getLtmsBusReviewLambda(): @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { _: AnimatedContentScope, e: NavBackStackEntry ->
        val ltmsBusReviewArgument: LTMSBusReviewArgument? = e.fromBundle(LTMSBusReviewArgument::class.java)
        ltmsBusReviewArgument?.let { LTMSBusReviewScreen(argument = it) }
    }

    /**
     * The segment error route is passed through unchecked, so a null route still reaches
     * MelmeLioScreen.
     */
    fun getMelmeLioLambda(): @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { _: AnimatedContentScope, e: NavBackStackEntry ->
        val segmentErrorRoute: SegmentErrorRoute? = e.fromBundle(SegmentErrorRoute::class.java)
        MelmeLioScreen(segmentErrorRoute = segmentErrorRoute)
    }


    /**
     * The entry is named but never read; the overview screen gets no navigation input.
     */
    fun getOverviewLambda(): @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { _: AnimatedContentScope, e: NavBackStackEntry ->
        OverviewScreen()
    }
    /**
     * The pins screen shares the "data" JSON convention with consent and trip summary error. The
     * stored JSON must match the SolleBexArgument field names that Gson maps.
     */
    fun getPinsLambda(): @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { _: AnimatedContentScope, e: NavBackStackEntry ->
        val solleBexArgument: SolleBexArgument = Gson().fromJson(e.arguments?.getString("data"), SolleBexArgument::class.java)
        PinsScreen(args = solleBexArgument)
    }


    /**
     * The refund cancel screen is built with no argument taken from the entry.
     */
    fun getRefundCancelLambda(): @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { _: AnimatedContentScope, e: NavBackStackEntry ->
        RefundCancelScreen()
    }

    /**
     * Like refund cancel, the confirm-cancel screen takes nothing from the entry.
     */
    fun getRefundConfirmLambda(): @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { _: AnimatedContentScope, e: NavBackStackEntry ->
        ATCRefundConfirmCancelScreen()
    }

    /**
     * Gson fills only the ConsentArgument fields whose names match keys in the JSON. Keys with no
     * matching field are ignored, and fields with no key are not assigned by Gson.
     */
    fun getConsentLambda(): @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { _: AnimatedContentScope, e: NavBackStackEntry ->
        val consentArgument: ConsentArgument = Gson().fromJson(e.arguments?.getString("data"), ConsentArgument::class.java)
        ConsentScreen(consentArgument)
    }


    /**
     * No argument is read; the entry parameter is unused.
     */
    fun getDrareRiaLambda(): @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { _: AnimatedContentScope, e: NavBackStackEntry ->
        DrareRiaScreen()
    }


    /**
     * The contact information screen takes no navigation input.
     */
    fun getContactLambda(): @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { _: AnimatedContentScope, e: NavBackStackEntry ->
        ContactInformationScreen()
    }


    /**
     * The parsed error argument goes to RetrieveCartOrderErrorScreen, whose name differs from this
     * getter's, so changes to that error screen's input must be matched in the JSON read here.
     */
    fun getTripSummaryErrorLambda(): @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { _: AnimatedContentScope, e: NavBackStackEntry ->
        val tripSummaryFullPageErrorArgument: TripSummaryFullPageErrorArgument = Gson().fromJson(e.arguments?.getString("data"), TripSummaryFullPageErrorArgument::class.java)
        RetrieveCartOrderErrorScreen(argument = tripSummaryFullPageErrorArgument)
    }
    /**
     * SearchSegmentRoute is read through fromBundle and passed, possibly null, to the search
     * result screen as segmentRoute.
     */
    fun getSearchResultLambda(): @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { _: AnimatedContentScope, e: NavBackStackEntry ->
        val segmentArgument: SearchSegmentRoute? = e.fromBundle(SearchSegmentRoute::class.java)
        SearchResultScreen(segmentRoute = segmentArgument)
    }

    /**
     * The bus result argument is nullable and passed on unchecked, so the result screen is built
     * even when the bundle holds no argument.
     */
    fun getLtmsBusResultLambda(): @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { _: AnimatedContentScope, e: NavBackStackEntry ->
        val busSearchResultArgument: BusSearchResultArgument? = e.fromBundle(BusSearchResultArgument::class.java)
        LtmsBusResultScreen(busSearchArgument = busSearchResultArgument)
    }

    // BackToPanelErrorScreen
    fun getBackToPanelErrorLambda(): @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { _: AnimatedContentScope, _: NavBackStackEntry ->
        BackToPanelFullPageErrorScreen()
    }

    /**
     * The trip summary reads LastSegmentRoute, not the SearchSegmentRoute used by
     * getSearchResultLambda, so the two destinations expect different argument types in their
     * bundles.
     */
    fun getSummaryLambda(): @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { _: AnimatedContentScope, e: NavBackStackEntry ->
        val lastSegmentArgument: LastSegmentRoute? = e.fromBundle(LastSegmentRoute::class.java)
        TripSummaryScreen(segmentArgument = lastSegmentArgument)
    }
}
