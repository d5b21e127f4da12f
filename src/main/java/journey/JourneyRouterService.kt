package journey

import android.content.Context

/**
 * Router service that opens a journey's page for the given journey id.
 */
interface JourneyRouterService {
    fun open(context: Context, url: String, journeyId: String)
}
