package com.microblink.core.network

import android.os.Parcel
import android.os.Parcelable

/**
 * Timeouts of a network request, in milliseconds: connecting, reading and writing.
 */
data class RequestTimeout(
    val connectTimeout: Long,
    val readTimeout: Long,
    val writeTimeout: Long,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(connectTimeout)
        parcel.writeLong(readTimeout)
        parcel.writeLong(writeTimeout)
    }

    companion object {
        private const val DEFAULT_TIMEOUT_MILLIS = 10_000L

        /** The same default for each of the three timeouts. */
        fun createDefault(): RequestTimeout =
            RequestTimeout(DEFAULT_TIMEOUT_MILLIS, DEFAULT_TIMEOUT_MILLIS, DEFAULT_TIMEOUT_MILLIS)

        @JvmField
        val CREATOR: Parcelable.Creator<RequestTimeout> = object : Parcelable.Creator<RequestTimeout> {
            override fun createFromParcel(parcel: Parcel): RequestTimeout =
                RequestTimeout(parcel.readLong(), parcel.readLong(), parcel.readLong())

            override fun newArray(size: Int): Array<RequestTimeout?> = arrayOfNulls(size)
        }
    }
}
