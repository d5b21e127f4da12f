/*
 * Restores the online check-in seat map from a saved bundle. It shows a single seat-selection
 * fragment for the saved segment, hides the segment bar and turns off the shopping cart for this
 * flow.
 */
package app.mibenia

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import app.seatmap3.SeatSelectionManager
import com.jallenex.mobile.olss.mmb.seatMap.viewModel.BaseSeatMapViewModel
import com.jallenex.mobile.olss.olci.seatMap.fragment.OlciSelectSeatFragment

class OlciSeatMapViewModel(application: Application) : BaseSeatMapViewModel(application), LifecycleObserver {

    override var shoppingCartNeeded = false

    override fun restoreState(bundle: Bundle) {
        tabBarItemViewModels.clear()
        fragmentList.clear()
        val bundleSegmentId: String? = bundle?.getString("selected_booking_segment_id")
        isSegmentBarVisible.value = false
        // If no segment matches the saved id, fragmentList stays empty after the clears above, so
        // no fragment is shown.
        SeatSelectionManager.findSegment(bundleSegmentId)?.run {
            fragmentList.add(OlciSelectSeatFragment.newInstance(segmentId!!, bundle))
        }
    }
}
