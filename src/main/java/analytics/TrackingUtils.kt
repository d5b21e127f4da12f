package analytics

/**
 * The member-tracking helper under the name some callers import: the same class as
 * app.pages.TealiumUtils.
 */
typealias TrackingUtils = app.pages.TealiumUtils
