/*
 * Narrows documents by optional country, region and type and parcels each criterion as a presence
 * flag plus an enum name. All three nullable properties use the same pattern: write 0 for null, or
 * 1 followed by the constant's name. createFromParcel mirrors this in the same order, country then
 * region then type, so the layout is three flag-and-optional-string groups. A filter with all
 * three null writes only three zeros and matches its default constructor.
 */
package com.microblink.blinkid.core.settings

import android.os.Parcel
import android.os.Parcelable
import com.microblink.blinkid.core.result.classinfo.Country
import com.microblink.blinkid.core.result.classinfo.Region
import com.microblink.blinkid.core.result.classinfo.Type

data class DocumentFilter(
    val country: Country? = null,
    val region: Region? = null,
    val type: Type? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) = with(parcel) {
        // Example: a country with no region or type writes 1, the country name, 0, 0.
        if (country == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(country.name)
        }

        if (region == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(region.name)
        }

        if (type == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(type.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DocumentFilter> {
            override fun createFromParcel(parcel: Parcel): DocumentFilter = with(parcel) {
                // A nonzero flag means a name string follows. valueOf throws if that name is not a
                // Country constant.
                val country = if (readInt() == 0) {
                    null
                } else {
                    Country.valueOf(readString()!!)
                }

                val region = if (readInt() == 0) {
                    null
                } else {
                    Region.valueOf(readString()!!)
                }

                // The type is read last, matching its position in writeToParcel.
                val type = if (readInt() == 0) {
                    null
                } else {
                    Type.valueOf(readString()!!)
                }

                return DocumentFilter(country, region, type)
            }

            override fun newArray(size: Int): Array<DocumentFilter?> = arrayOfNulls(size)
        }
    }
}
