package analytics

/**
 * The user-interaction tracker under the name some callers import: the same class as
 * app.pages.TealiumUtils (getInstance().trackEvent(action, args)).
 */
typealias EventTracker = app.pages.TealiumUtils
