/*
 * Extends Resource with an optional summary or detail service type, plus the booking token and
 * request model behind the call, and a private flag marking the cached data as stale.
 */
package app.booking.data

import com.jallenex.mobile.core.helper.dataHelper.Resource
import com.jallenex.mobile.olss.bookingService.dataModel.BookingRequestDataModel

class BookingResource<K>(
    val serviceType: ServiceType?,
    status: Resource.ResourceStatus,
    data: K,
    private val requestBookingToken: String?,
    private val requestBookingModel: BookingRequestDataModel?
) : Resource<K>(status, data) {
    /**
     * The property holding this is nullable, so a resource may carry no service type at all.
     */
    enum class ServiceType {
        SUMMARY, DETAIL
    }

    private var cacheNotUpToDate = false

    fun setCacheNotUpToDate(cacheNotUpToDate: Boolean) {
        this.cacheNotUpToDate = cacheNotUpToDate
    }

    private var isForceRefresh = false
}
