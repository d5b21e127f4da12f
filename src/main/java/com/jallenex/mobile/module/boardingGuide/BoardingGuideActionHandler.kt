/*
 * Turns a boarding-guide summary event into its action: starting one of two entry-page activities,
 * requesting a token through a PressReaderLauncher built from the event's passenger and flight
 * fields, or passing a URL and title to the caller's in-app browser callback.
 */
package com.jallenex.mobile.module.boardingGuide

import android.content.Context
import com.jallenex.mobile.olss.mmb.pressReader.helper.PressReaderLauncher
import com.jallenex.mobile.olss.olci.exbd.ZendeBexEntryPageActivity
import com.jallenex.mobile.olss.olci.exbd.FlightTokenEntryPageActivity

internal fun BoardingGuideActionHandler(
    context: Context,
    onOpenInAppBrowserClick: (url: String, title: String) -> Unit,
    event: BoardingGuideSummaryEvent,
) {
    // Each branch handles one event subtype and returns nothing; only the browser branch goes
    // through the caller's callback rather than the Context.
    when (event) {

        is BoardingGuideSummaryEvent.FlightTokenLaunchEvent -> {
            // The `true` flag goes to start's `ineligible` parameter (stored as
            // "single_token_eligible").
            FlightTokenEntryPageActivity.start(context, ineligible = true, ineligibleReason = event.ineligibleReason)
        }

        is BoardingGuideSummaryEvent.ZendeBexLaunchEvent -> {
            ZendeBexEntryPageActivity.startIneligible(
                context,
                event.eligible,
                event.ineligibleReason
            )
        }

        is BoardingGuideSummaryEvent.PressReaderLaunchEvent -> {
            // A new launcher is built for every event, and only its requestToken call is made
            // here.
            val launcher = PressReaderLauncher(
                context = context,
                flightDateTime = event.departureDate,
                familyName = event.familyName,
                givenName = event.givenName,
                title = event.title,
                rloc = event.rloc,
                segmentId = event.segmentId
            )
            launcher.requestToken()
        }

        is BoardingGuideSummaryEvent.InAppBrowserLaunchEvent -> {
            onOpenInAppBrowserClick(
                event.url,
                event.title
            )
        }
    }

}
