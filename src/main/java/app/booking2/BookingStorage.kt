package app.booking2

import android.content.Context
import app.login.SessionStore
import app.util.SingletonHolder
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentInfant
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentPassenger
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSummary
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingLevel
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.SegmentPassengerBanner
import java.io.File

/**
 * Disk-backed storage for booking data.
 * 
 * BookingStorage extends [BaseFileStorage] to provide file-based persistence
 * for booking information.
 * 
 * **Responsibilities:**
 * - Persist booking responses to disk
 * - Merge booking summaries with full booking data
 * - Assign and manage compound keys for composite booking identification
 * - Index and retrieve bookings, segments, passengers, and infants
 * - Handle UNOnly disruption tracking
 * 
 * @param context Context used to obtain the application context
 */
class BookingStorage(context: Context) : BaseFileStorage<MmbBookingModel>(
    context = context.applicationContext,
    dataType = MmbBookingModel::class,
    fileDir = File(context.filesDir, BOOKING_FILE_DIR)
) {
    
    /**
     * Companion singleton holder.
     */
    companion object : SingletonHolder<BookingStorage, Context>(::BookingStorage) {
        private const val BOOKING_FILE_DIR = "com.example.MmbBookingData"
        private const val BANNER_TYPE_IMAGE_TITLE = "imageTitle"
        private const val BANNER_TYPE_TEXT_AND_IMAGE_TITLE = "textAndImageTitle"
        private const val BANNER_TYPE_PRESSREADER_DYNAMIC = "pressreaderDynamicBanner"
    }
    
    /** Application context for accessing session information. */
    private val appContext = context.applicationContext
    
    /**
     * Refreshes the disk storage by clearing cached items.
     */
    override fun refresh() {
        clearCache()
    }
    
    /**
     * Assigns compound keys to a booking response and saves it.
     * 
     * @param responseData The booking to save
     * @return The saved booking
     */
    override fun cacheResponse(responseData: MmbBookingModel?): MmbBookingModel? {
        val mmbBookingModel = assignCompoundKeys(responseData)
        return saveBooking(mmbBookingModel)

    }

    /**
     * Saves a single booking with compound keys if not already assigned.
     * 
     * @param mmbBookingModel The booking to save
     * @return The saved booking, or null if there is nothing to save
     */
    fun saveBooking(mmbBookingModel: MmbBookingModel?): MmbBookingModel? {
        mmbBookingModel ?: return null
        var model: MmbBookingModel? = mmbBookingModel
        // Keys are reassigned only when missing, which also refreshes signinID, segment indexes
        // and banner filtering.
        if (mmbBookingModel.compoundKey.isNullOrEmpty()) {
            model = assignCompoundKeys(mmbBookingModel)
        }
        // assignCompoundKeys returns null only for null input, which was already excluded above.
        model ?: return null
        // Must run before saveItem, because it looks up the previously stored copy of this
        // booking.
        saveUNOnlyDisruption(model)
        return saveItem(model)
    }

    /**
     * Merges the bookings of a summary with the stored full bookings,
     * keeps their UN-only disruption flags and saves the result.
     */
    fun mergeSummaries(bookingSummary: BookingSummary): List<MmbBookingModel> {
        val mergeBookings = mutableListOf<MmbBookingModel>()
        bookingSummary.bookings?.forEach {
            it.setSummary(true)
            it.bookingLevel = MmbBookingLevel.SUMMARY

            // The lambda parameter shadows the outer it; only non-null results of key assignment
            // are collected.
            assignCompoundKeys(it)?.let {
                mergeBookings.add(it)
            }
        }
        // Collects UN-only disruption flags from stored full bookings before the disk is cleared,
        // so they can be reapplied to the merged list.
        val unOnlyDisruptionBookings = mutableMapOf<String, Boolean>()
        getAllBookings().forEach {
            val compoundKey = it.compoundKey
            // Summary entries on disk carry no flag worth keeping; only full bookings with a
            // non-empty key contribute.
            if (!it.isSummary) {
                if (!compoundKey.isNullOrEmpty()) {
                    if (it.isUNOnlyDisruption) {
                        unOnlyDisruptionBookings[compoundKey] = true
                    }
                }
            }
            // Replaces any matching summary entry in the working list with this stored full
            // booking, after copying the summary data onto it.
            mergeInto(it, mergeBookings)
            // Clearing runs inside the loop but the list from getAllBookings was read once, so
            // iteration continues over the already loaded bookings. Everything on disk is gone
            // after the first pass and is rewritten below.
            clearCache()
        }
        mergeBookings.forEach { model ->
            model.compoundKey?.let {
                val isUNDisruptionRaw = unOnlyDisruptionBookings[it]
                // A missing or false entry never clears a flag the model already has; it can only
                // set it to true.
                if (it.isNotEmpty() && isUNDisruptionRaw == true) {
                    model.setUNOnlyDisruption(true)
                }
            }
            // saveBooking also fills a null raw flag from an existing booking; here the disk was
            // cleared, so only the flag set above survives.
            saveBooking(model)
        }
        return mergeBookings
    }

    /**
     * Assigns compound keys to a booking and all its child entities
     * (segments, passengers and infants).
     * 
     * @param mmbBookingModel The booking to process
     * @return The booking with keys assigned, or null if input is null
     */
    fun assignCompoundKeys(mmbBookingModel: MmbBookingModel?): MmbBookingModel? {
        if (mmbBookingModel == null) return null

        // For example a PNR of "ABC123" with any e-ticket gives "ABC123"; an empty PNR falls back
        // to the e-ticket number, and both missing give an empty key.
        val bookingKey = buildCompoundKey(mmbBookingModel.bookingReference, mmbBookingModel.geteTicketNumber())
        mmbBookingModel.compoundKey = bookingKey
        mmbBookingModel.signinID = SessionStore.getSigninId(appContext)

        mmbBookingModel.segments?.forEachIndexed { index, segment ->

            val segmentKey = segment.generateIdentifier(bookingKey)
            segment.identifier =segmentKey
            segment.index = index
            // firstSegmentCompoundKey stays unchanged if firstSegmentIndex matches no segment.
            if (index == mmbBookingModel.firstSegmentIndex) {
                mmbBookingModel.firstSegmentCompoundKey = segmentKey
            }
            segment.segmentPassengers?.forEachIndexed { segPassIdx, segmentPassenger ->
                val passengerKey = segmentPassenger.generateIdentifier(segmentKey)
                segmentPassenger.identifier =passengerKey
                // totalPax is the passenger count of this segment, and currentPosition is 1-based,
                // so three passengers get positions 1, 2 and 3.
                segmentPassenger.totalPax = segment.segmentPassengers.size
                segmentPassenger.currentPosition = segPassIdx + 1
                // If several passengers are primary, the last one in the list wins.
                if (segmentPassenger.isPrimaryPassenger) {
                    mmbBookingModel.primaryPaxIdentifier = passengerKey
                    mmbBookingModel.primaryPaxId = segmentPassenger.passengerId
                }
                // Banners are filtered every time keys are assigned, so unsupported types never
                // reach disk through this path.
                filterBanners(segmentPassenger)
                segmentPassenger.infants?.forEach { infant ->
                    infant.identifier = infant.generateIdentifier(passengerKey)
                }

            }
        }
        return mmbBookingModel
    }

    /**
     * Filters banners to include only supported types
     * (imageTitle, textAndImageTitle, pressreaderDynamicBanner).
     * 
     * @param segmentPassenger The passenger whose banners to filter
     */
    fun filterBanners(segmentPassenger: BookingSegmentPassenger) {
        val newBanners = mutableListOf<SegmentPassengerBanner>()
        segmentPassenger.banners?.let { banners ->
            val itemsToKeep =
                banners.filter {
                    // Type matching ignores case, so "IMAGETITLE" is kept as well.
                    it.type.equals(
                        BANNER_TYPE_IMAGE_TITLE, ignoreCase = true
                    ) || it.type.equals(
                        BANNER_TYPE_TEXT_AND_IMAGE_TITLE, ignoreCase = true
                    ) || it.type.equals(
                        BANNER_TYPE_PRESSREADER_DYNAMIC, ignoreCase = true
                    )
                }
            itemsToKeep.map {
                newBanners.add(it)
            }
        }
        // A null banner list becomes an empty list, never null.
        segmentPassenger.banners = newBanners
    }

    /**
     * Removes all booking models from disk storage.
     */
    fun clearCache() {
        clearDisk()
    }

    fun removeBooking(compoundKey: String?) {
        compoundKey ?: return
        removeFromDisk(compoundKey)
    }

    /**
     * Finds an existing booking that matches the incoming booking.
     * First checks by compound key, then by booking token.
     * 
     * @param incomingBooking The booking to find a match for
     * @return The existing booking if found, null otherwise
     */
    fun findExistingBooking(incomingBooking: MmbBookingModel): MmbBookingModel? {
        // An empty compound key is treated as absent, so the lookup falls through to the booking
        // token.
        return findByCompoundKey(
            incomingBooking.compoundKey?.takeIf { it.isNotEmpty() }
        ) ?: findByBookingToken(
            incomingBooking.bookingToken
        )
    }

    /**
     * Builds a compound key from pnr or eTicket number.
     * 
     * @param pnr PNR/booking reference (primary)
     * @param eTicketNumber E-ticket number (fallback)
     * @return The compound key, or empty string if both are null
     */
    fun buildCompoundKey(pnr: String?, eTicketNumber: String?): String {
        return pnr?.takeIf { it.isNotEmpty() } ?: eTicketNumber.orEmpty()
    }

    fun getAllBookings(): List<MmbBookingModel> {
        return getAll()
    }

    fun getFirstBooking(): MmbBookingModel? {
        return getAll().firstOrNull()
    }

    /**
     * Finds a booking by its bookingToken.
     * 
     * @param bookingToken The token to search for
     * @return The matching booking, or null if not found
     */
    fun findByBookingToken(bookingToken: String?): MmbBookingModel? {
        if (bookingToken == null) return null
        // Returns the first stored match in getAll order if several bookings share a token.
        return getAllBookings().firstOrNull { it.bookingToken == bookingToken }

    }

    /**
     * Updates an existing booking with a bookingToken.
     * 
     * @param compoundKey The compound key of the booking to update
     * @param bookingToken The new booking token to assign
     * @return The saved booking, or null if not found
     */
    fun attachBookingToken(compoundKey: String?, bookingToken: String?): MmbBookingModel? {
        if (compoundKey == null || bookingToken == null) return null
        // Nothing is saved when no booking is stored under the key.
        val model = getItem(compoundKey)
        return model?.run{
            this.bookingToken = bookingToken
            saveItem(this)
        }


    }

    /**
     * Merges a stored booking into the working list.
     * Each entry with the same compound key receives the summary data and is
     * replaced by the stored booking.
     * 
     * @param existingBooking The stored booking to merge
     * @param combineBookingModels The list to update with the merged booking
     */
    fun mergeInto(
        existingBooking: MmbBookingModel,
        combineBookingModels: MutableList<MmbBookingModel>
    ) {

        for (index in combineBookingModels.indices) {
            val combineBookingModel = combineBookingModels[index]
                // Only full stored bookings replace entries; stored summaries leave the list
                // untouched.
                if (existingBooking.isSummary ==false && existingBooking.compoundKey == combineBookingModel.compoundKey) {
                    existingBooking.copyBookingSummary2Current(combineBookingModel)
                    combineBookingModels[index] = existingBooking
                }
        }

    }

    fun findInfantByIdentifier(identifier: String?): BookingSegmentInfant? {
        if (identifier == null) return null
        getAll().forEach { mmbBookingModel ->
            mmbBookingModel.segments?.forEach { segment ->
                segment.segmentPassengers?.forEach { segmentPassenger ->
                    segmentPassenger.infants?.find { infant ->
                        infant.identifier == identifier
                    }?.let {
                        // Non-local return ends the whole search at the first match across all
                        // bookings.
                        return it
                    }
                }
            }
        }
        return null
    }

    fun findPassengerByIdentifier(identifier: String?): BookingSegmentPassenger? {
        if (identifier == null) return null
        getAll().forEach { mmbBookingModel ->
            mmbBookingModel.segments?.forEach { segment ->
                segment.segmentPassengers?.find { segmentPassenger ->
                    segmentPassenger.identifier == identifier
                }?.let {
                    return it
                }
            }
        }
        return null
    }
    fun findSegmentByIdentifier(identifier: String?): BookingSegment? {
        if (identifier == null) return null
        getAll().forEach { mmbBookingModel ->
            mmbBookingModel.segments?.find { segment ->
                segment.identifier == identifier
            }?.let {
                return it
            }
        }
        return null
    }

    fun saveUNOnlyDisruption(booking: MmbBookingModel) {
        // An explicit flag on the incoming booking always takes precedence over the stored value.
        if (booking.isUNOnlyDisruptionRaw != null)
            return
        findExistingBooking(booking)?.let {
            it.isUNOnlyDisruptionRaw?.let{ value ->
                booking.setUNOnlyDisruption(value)
            }
        }
    }

    fun initialize() { retrieveDisk() }

    fun findByCompoundKey(key: String?): MmbBookingModel? {
        if (key == null) return null
        return getItem(key)

    }
}
