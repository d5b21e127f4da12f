/*
 * Gives the travel banners of one booking segment, found by its key through MmbHubHelper, which is
 * built from the application held by a weak reference.
 */
package app.booking.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentTravelBanner
import com.jallenex.mobile.olss.helper.MmbHubHelper
import java.lang.ref.WeakReference

class TravelBannerViewModel(application: Application) : AndroidViewModel(application), LifecycleObserver {
    private var mContext: WeakReference<Application> = WeakReference(application)

    fun getTravelBanners(currentSegmentId: String): List<BookingSegmentTravelBanner> {
        val mmbHubHelper = MmbHubHelper(mContext.get())
        val segment = mmbHubHelper.getSegmentByKey(currentSegmentId)
        // A missing segment or a null or empty banner list yields a new empty ArrayList, so
        // callers never get null.
        return if (segment != null && segment.travelBanners != null && segment.travelBanners.isNotEmpty()) {
            segment.travelBanners
        } else ArrayList()
    }
}
