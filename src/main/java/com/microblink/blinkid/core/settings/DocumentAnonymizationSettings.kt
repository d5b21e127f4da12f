/*
 * Says which document fields to anonymize for documents that match a filter, with optional rules
 * for how much of the document number stays visible. The parcel layout is the filter written
 * inline, then a field count followed by that many enum names, then a 0/1 presence flag and, when
 * the flag is 1, the number settings. createFromParcel reads back in exactly this order, handing
 * the filter and number settings to their own CREATOR objects. This is a plain class, not a data
 * class, so equals compares references.
 */
package com.microblink.blinkid.core.settings

import android.os.Parcel
import android.os.Parcelable
import imageanalysis.result.DocumentField
import java.util.ArrayList

class DocumentAnonymizationSettings(
    val documentFilter: DocumentFilter,
    val fields: List<DocumentField>,
    val documentNumberAnonymizationSettings: DocumentNumberAnonymizationSettings?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) = with(parcel) {
        // The filter is written with no presence flag because the property is non-null. The reader
        // likewise always expects one.
        documentFilter.writeToParcel(parcel, flags)

        // The count prefix tells the reader how many names follow. An empty list writes only 0.
        writeInt(fields.size)
        fields.forEach { documentField -> writeString(documentField.name) }

        // A presence flag of 0 means null and 1 means settings follow, so the reader knows whether
        // to consume two more bytes.
        if (documentNumberAnonymizationSettings == null) {
            writeInt(0)
        } else {
            writeInt(1)
            documentNumberAnonymizationSettings.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DocumentAnonymizationSettings> {
            override fun createFromParcel(parcel: Parcel): DocumentAnonymizationSettings =
                with(parcel) {
                    val documentFilter = DocumentFilter.CREATOR.createFromParcel(parcel)

                    val fieldsCount = readInt()
                    // The list is pre-sized with the read count before filling.
                    val fields = ArrayList<DocumentField>(fieldsCount)
                    // Each name must match a DocumentField constant. Otherwise valueOf throws and
                    // the whole read fails.
                    repeat(fieldsCount) { fields.add(DocumentField.valueOf(readString()!!)) }

                    val documentNumberSettings =
                        if (readInt() == 0) {
                            null
                        } else {
                            DocumentNumberAnonymizationSettings.CREATOR.createFromParcel(parcel)
                        }

                    return DocumentAnonymizationSettings(
                        documentFilter,
                        fields,
                        documentNumberSettings
                    )
                }

            override fun newArray(size: Int): Array<DocumentAnonymizationSettings?> =
                arrayOfNulls(size)
        }
    }
}
