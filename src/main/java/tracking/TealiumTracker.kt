package tracking

import app.crashreport.CrashReporter

/**
 * Reports what a screen was handed but cannot show.
 */
object TealiumTracker {
    /** Records that an adapter was asked for a view type it has no holder for. */
    @JvmStatic
    fun unsupportedViewType() {
        CrashReporter.logError("unsupported view type")
    }
}
