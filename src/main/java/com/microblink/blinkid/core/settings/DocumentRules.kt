/*
 * Ties a document filter to the list of field-and-alphabet pairs that apply to matching documents,
 * and parcels them. The filter is written inline first, then the list size, then each
 * DetailedFieldType via its own writeToParcel. createFromParcel reads the filter through
 * DocumentFilter.CREATOR, then the count, then delegates each element to
 * DetailedFieldType.CREATOR, so both sides share each nested type's layout.
 */
package com.microblink.blinkid.core.settings

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class DocumentRules(
    val documentFilter: DocumentFilter,
    val fields: List<DetailedFieldType>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) = with(parcel) {
        // The filter has no presence flag because it is never null, so the reader always parses
        // one first.
        documentFilter.writeToParcel(parcel, flags)

        writeInt(fields.size)
        // Each element writes two enum names. The count written just before tells the reader how
        // many pairs to consume.
        fields.forEach { detailedFieldType -> detailedFieldType.writeToParcel(parcel, flags) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DocumentRules> {
            override fun createFromParcel(parcel: Parcel): DocumentRules = with(parcel) {
                val documentFilter = DocumentFilter.CREATOR.createFromParcel(parcel)

                val fieldsCount = readInt()
                val fields = ArrayList<DetailedFieldType>(fieldsCount)
                // Reading delegates to the element's CREATOR, so any change to DetailedFieldType's
                // layout carries over here.
                repeat(fieldsCount) { fields.add(DetailedFieldType.CREATOR.createFromParcel(parcel)) }

                return DocumentRules(documentFilter, fields)
            }

            override fun newArray(size: Int): Array<DocumentRules?> = arrayOfNulls(size)
        }
    }
}
