package com.microblink.blinkid.core.session

import android.os.Parcel
import android.os.Parcelable
import com.microblink.blinkid.core.settings.ScanningSettings

data class BlinkIdSessionSettings(
    val inputImageSource: InputImageSource = InputImageSource.Video,
    val scanningMode: ScanningMode = ScanningMode.Automatic,
    val scanningSettings: ScanningSettings = ScanningSettings()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Enums are written by name, so renaming an entry breaks reading parcels written before the
     * rename, while reordering entries is harmless.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This order is important! When implementing CREATOR, read values here in the same order!
        dest.writeString(inputImageSource.name) // Save enum by storing its name
        dest.writeString(scanningMode.name) // Save enum by storing its name
        // Settings follow the two strings in the same parcel and are read back with
        // ScanningSettings.CREATOR at the same position.
        scanningSettings.writeToParcel(dest, flags) // Write settings
    }

    class BlinkIdSessionSettingsCreator : Parcelable.Creator<BlinkIdSessionSettings> {
        /**
         * readString is forced non-null because writeToParcel always writes a name; valueOf throws
         * on a name that no entry has.
         */
        override fun createFromParcel(source: Parcel): BlinkIdSessionSettings {
            // Creation order must be the same as in writeToParcel method!
            return BlinkIdSessionSettings(
                InputImageSource.valueOf(source.readString()!!),
                ScanningMode.valueOf(source.readString()!!),
                ScanningSettings.CREATOR.createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<out BlinkIdSessionSettings?> =
            arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by reflection when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BlinkIdSessionSettings> = BlinkIdSessionSettingsCreator()
    }
}
