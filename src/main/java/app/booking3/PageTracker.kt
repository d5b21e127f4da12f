/*
 * Sends a page view through TaggingManager and writes the pillar into the caller's map in place,
 * or into a new map when it is null.
 */
package app.booking3

import app.analytics.TaggingManager

object PageTracker {

    fun trackPage(
        pagePillar: String,
        pageName: String,
        dataMap: HashMap<String, Any>?,
    ) {
        val data: HashMap<String, Any> = dataMap ?: HashMap()

        data["page.pillar"] = pagePillar
        TaggingManager.trackPage6(pageName, data)
    }
}
