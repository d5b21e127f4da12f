/*
 * Tracking event kinds, each carrying the name string sent to Tealium.
 */
package app.analytics

enum class TaggingEvent(val value: String) {
    VIEW(value = "view"),
    BANNER_CLICK(value = "BANNERS_CLICK"),
    OTHER_CLICK(value= "link")
}
