/*
 * Stores member summary state in two places: expiry time and last update stamp as longs in default
 * shared preferences, and booking token and on-hold flag through PersistentStorage with encryption
 * enabled. Times are whole seconds of server time from TimeSynchronizer, and clear resets all four
 * values, so the zeroed expiry makes isExpired true.
 */
package app.booking2

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.core.content.edit
import app.storage.PersistentStorage
import app.storage.StorageType
import app.storage.config.DefaultEncryptionConfig
import com.jallenex.mobile.core.utils.timeSynchronizer.TimeSynchronizer

object MmbMemberSummaryPrefs {
    private const val MMB_MEMBER_SUMMARY_EXPIRY_TIME = "MMB_MEMBER_SUMMARY_EXPIRY_TIME"
    private const val MMB_MEMBER_SUMMARY_LAST_UPDATE_TIME_STAMP = "MMB_MEMBER_SUMMARY_LAST_UPDATE_TIME_STAMP"
    private const val MMB_MEMBER_SUMMARY_BOOKING_TOKEN = "MMB_MEMBER_SUMMARY_BOOKING_TOKEN"
    private const val MMB_MEMBER_SUMMARY_HAS_ON_HOLD_BOOKING = "MMB_MEMBER_SUMMARY_HAS_ON_HOLD_BOOKING"

    /**
     * A stored 0 means never set or cleared, so the current server time is returned instead; for
     * example, 0 stored at server time 90_500 ms gives "90", while a stored 42 gives "42".
     */
    fun getLastUpdateStamp(context: Context): String {
        val cTime = TimeSynchronizer.getInstance().getServerTime().toInstant().toEpochMilli() / 1000
        val fTime = getLastUpdateTimeStamp(context)
        return if (fTime == 0L) cTime.toString() else fTime.toString()
    }

    fun getBookingToken(context: Context): String? =
        PersistentStorage(context, StorageType.SHARE_PREFERENCE, DefaultEncryptionConfig(true))
            .load(MMB_MEMBER_SUMMARY_BOOKING_TOKEN, String::class.java) as? String

    fun getExpiryTime(context: Context): Long =
        PreferenceManager.getDefaultSharedPreferences(context)
            .getLong(MMB_MEMBER_SUMMARY_EXPIRY_TIME, 0)


    /**
     * A missing or non-Boolean stored value reads as false.
     */
    fun hasOnHoldBooking(context: Context): Boolean =
        PersistentStorage(context, StorageType.SHARE_PREFERENCE, DefaultEncryptionConfig(true))
            .load(MMB_MEMBER_SUMMARY_HAS_ON_HOLD_BOOKING, Boolean::class.java) as? Boolean
                ?: false

    fun getLastUpdateTimeStamp(context: Context): Long =
        PreferenceManager.getDefaultSharedPreferences(context)
            .getLong(MMB_MEMBER_SUMMARY_LAST_UPDATE_TIME_STAMP, 0)

    /**
     * The comparison is strictly greater: expiry 100 is still valid at 100_999 ms and expired from
     * 101_000 ms. An unset expiry of 0 is expired once server time passes one second.
     */
    fun isExpired(context: Context): Boolean =
        TimeSynchronizer.getInstance().getServerTime().toInstant().toEpochMilli() / 1000 > getExpiryTime(context)

    /**
     * A null token is never stored; it goes to validate on the same key instead.
     */
    fun setBookingToken(context: Context, bookingToken: String?) {
        if (bookingToken == null){
            PersistentStorage(context, StorageType.SHARE_PREFERENCE, DefaultEncryptionConfig(true))
                .validate(MMB_MEMBER_SUMMARY_BOOKING_TOKEN, String::class.java)
        } else {
            PersistentStorage(context, StorageType.SHARE_PREFERENCE, DefaultEncryptionConfig(true))
                .store(MMB_MEMBER_SUMMARY_BOOKING_TOKEN, bookingToken)
        }
    }

    fun setExpiryTime(context: Context, expiryTime: Long) {
        // The KTX edit block applies asynchronously by default, so a read right after sees the new
        // value in memory while the disk write may lag.
        PreferenceManager.getDefaultSharedPreferences(context).edit {
            putLong(MMB_MEMBER_SUMMARY_EXPIRY_TIME, expiryTime)
        }
    }

    fun setHasOnHoldBooking(context: Context, hasOnHoldBooking: Boolean) {
        PersistentStorage(context, StorageType.SHARE_PREFERENCE, DefaultEncryptionConfig(true))
            .store(MMB_MEMBER_SUMMARY_HAS_ON_HOLD_BOOKING, hasOnHoldBooking)
    }

    fun setLastUpdateTimeStamp(context: Context, lastUpdateTimeStamp: Long) {
        PreferenceManager.getDefaultSharedPreferences(context).edit {
            putLong(MMB_MEMBER_SUMMARY_LAST_UPDATE_TIME_STAMP, lastUpdateTimeStamp)
        }
    }

    fun clear(context: Context) {
        setLastUpdateTimeStamp(context, 0)
        setExpiryTime(context, 0)
        setBookingToken(context, null)
        setHasOnHoldBooking(context, false)
    }
}
