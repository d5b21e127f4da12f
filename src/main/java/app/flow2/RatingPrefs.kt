/*
 * Implements AppRatingStorage by forwarding each stored value to AppPreferences and each event to
 * InFlowRatingHandler, holding no state itself.
 */
package app.flow2

import android.content.Context
import app.booking3.AppPreferences
import app.navigation.AppRatingStorage
import com.jallenex.mobile.olss.rating.InFlowRatingHandler

class RatingPrefs : AppRatingStorage {

    /**
     * The rating count is kept in the close-count preference.
     */
    override fun saveRatingCount(context: Context, value: Int) = AppPreferences.setRatingCloseCount(context, value)

    override fun getRatingCount(context: Context): Int = AppPreferences.getRatingCloseCount(context)

    /**
     * The star number is kept in the flow-finish-count preference.
     */
    override fun saveStarNumber(context: Context, value: Int) = AppPreferences.setRatingFlowFinishCount(context, value)

    override fun getStarNumber(context: Context): Int = AppPreferences.getRatingFlowFinishCount(context)

    override fun getLastPromptTime(context: Context): Long = AppPreferences.getRatingLastDisplayDate(context)

    override fun saveLastPromptTime(context: Context, value: Long) = AppPreferences.setRatingLastDisplayDate(context, value)

    override fun onStarSelected(starNumber: Int) = InFlowRatingHandler.trackStarRating(starNumber)

    /**
     * Forwards to trackRatingPrompt and touches no AppPreferences value.
     */
    override fun clearRatingState() = InFlowRatingHandler.trackRatingPrompt()
}
