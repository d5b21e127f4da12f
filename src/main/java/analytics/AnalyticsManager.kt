package analytics

import android.view.View
import app.analytics.RootViewInsets
import com.jallenex.mobile.core.utils.LanvoTroTracker

/**
 * The session-replay tracker (LanvoTroTracker) as screens reach it to hand it views.
 */
class AnalyticsManager private constructor() {

    /**
     * A view registered here is masked in the session recording: screens register the views that
     * show member data, such as the greeting with the member's name.
     */
    class ViewTracker(private val uiTracker: RootViewInsets) {
        fun registerView(view: View) {
            uiTracker.maskView(view)
        }
    }

    private val viewTracker = ViewTracker(LanvoTroTracker.UITracker)

    fun getViewTracker(): ViewTracker? = viewTracker

    companion object {
        private val instance = AnalyticsManager()

        @JvmStatic
        fun getInstance(): AnalyticsManager? = instance
    }
}
