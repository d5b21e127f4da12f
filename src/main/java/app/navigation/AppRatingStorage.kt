package app.navigation

import android.content.Context

/**
 * Interface for storage operations related to the app rating prompt.
 */
interface AppRatingStorage {
    /**
     * Saves the selected star number (rating value).
     * @param starNumber The star number selected by the user.
     */
    fun saveStarNumber(context: Context, starNumber: Int)

    /**
     * Retrieves the saved star number (rating value).
     * @return The saved star number.
     */
    fun getStarNumber(context: Context): Int

    /**
     * Resets the stored rating state; unlike the other storage calls it takes no context, so an
     * implementation must already hold whatever storage it clears.
     */
    fun clearRatingState()

    /**
     * Call this method when a user selects a star rating on the initial prompt.
     */
    fun onStarSelected(starNumber: Int)

    /**
     * Retrieves the total count of times the rating prompt has been recorded.
     * @return The current count.
     */
    fun getRatingCount(context: Context): Int

    /**
     * Saves the total count of times the rating prompt has been recorded.
     * @param count The new count to save.
     */
    fun saveRatingCount(context: Context, count: Int)

    /**
     * Retrieves the timestamp of the last time the rating prompt was shown.
     * @return The timestamp in milliseconds since the epoch.
     */
    fun getLastPromptTime(context: Context): Long

    /**
     * Saves the timestamp of the last time the rating prompt was shown.
     * @param time The timestamp in milliseconds since the epoch.
     */
    fun saveLastPromptTime(context: Context, time: Long)
}
