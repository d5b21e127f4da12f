package analytics

/**
 * The Tealium tracker under the name some callers import: the same object as
 * app.analytics.TealiumTracker.
 */
typealias TealiumTracker = app.analytics.TealiumTracker
