/*
 * Base class for tracked pages: subclasses supply a page name and may override the tracking data,
 * the auto-tagging flag and the pillar.
 */
package app.analytics

abstract class TrackingPageBase {

    private var autoTaggingToggle = true
    private var pagePillarValue = ""
    abstract fun getPageName() : String
    open fun getTrackingData(): Map<String, Any>? = null
    open val isAutoTaggingToggle: Boolean
        get() = autoTaggingToggle
    open val pagePillar : String
        get() = pagePillarValue
}
