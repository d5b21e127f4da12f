package com.microblink.blinkid.core

import android.os.Parcel
import android.os.Parcelable
import com.microblink.core.network.RequestTimeout

/**
 * Settings for initializing the Microblink SDK.
 *
 * @property licenseKey The (sub)license key to use for SDK.
 * @property licensee The override for licensee written in a license key (optional).
 * @property downloadResources Flag indicating whether resources should be
 * automatically downloaded. This is set to true by default.
 * @property resourceDownloadUrl URL from which the resources should be downloaded.
 * This is set to "https://models.cdn.microblink.com/resources" by default.
 * @property resourceLocalFolder The local folder where the downloaded resources will be saved.
 * This is set to "microblink/blinkid" by default.
 * @property resourceRequestTimeout Timeout for resources download requests.
 */
class BlinkIdSdkSettings @JvmOverloads constructor(
    val licenseKey: String,
    val licensee: String? = null,
    val downloadResources: Boolean = true,
    val resourceDownloadUrl: String = "https://models.cdn.microblink.com/resources",
    val resourceLocalFolder: String = "microblink/blinkid",
    val resourceRequestTimeout: RequestTimeout = RequestTimeout.createDefault()
) : Parcelable {

    class SettingsCreator : Parcelable.Creator<BlinkIdSdkSettings> {
        override fun createFromParcel(parcel: Parcel): BlinkIdSdkSettings {
            // Fields are read in exactly the order writeToParcel writes them; reordering either
            // side silently misassigns values.
            return BlinkIdSdkSettings(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                RequestTimeout.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<BlinkIdSdkSettings?> =
            arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(licenseKey)
        parcel.writeString(licensee)
        // Parcel has no portable boolean write across all API levels, so the flag is stored as 1
        // or 0.
        parcel.writeInt(if (downloadResources) 1 else 0)
        parcel.writeString(resourceDownloadUrl)
        parcel.writeString(resourceLocalFolder)
        resourceRequestTimeout.writeToParcel(parcel, flags)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BlinkIdSdkSettings) return false

        if (licenseKey != other.licenseKey) return false
        if (licensee != other.licensee) return false
        if (downloadResources != other.downloadResources) return false
        if (resourceDownloadUrl != other.resourceDownloadUrl) return false
        if (resourceLocalFolder != other.resourceLocalFolder) return false
        return resourceRequestTimeout == other.resourceRequestTimeout
    }

    /**
     * Combines the same six fields equals compares, so equal settings always hash alike; a null
     * licensee contributes 0.
     */
    override fun hashCode(): Int {
        var result = licenseKey.hashCode()
        result = 31 * result + (licensee?.hashCode() ?: 0)
        result = 31 * result + downloadResources.hashCode()
        result = 31 * result + resourceDownloadUrl.hashCode()
        result = 31 * result + resourceLocalFolder.hashCode()
        result = 31 * result + resourceRequestTimeout.hashCode()
        return result
    }

    /**
     * The output includes licenseKey in full, so logging this string exposes the key.
     */
    override fun toString(): String {
        return "BlinkIdSdkSettings(licenseKey=$licenseKey, licensee=$licensee, " +
                "downloadResources=$downloadResources, resourceDownloadUrl=$resourceDownloadUrl, " +
                "resourceLocalFolder=$resourceLocalFolder, resourceRequestTimeout=$resourceRequestTimeout)"
    }

    companion object {
        /**
         * Android looks up the static CREATOR field by reflection; JvmField exposes it as a real
         * static field rather than a companion getter.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BlinkIdSdkSettings> = SettingsCreator()
    }
}
