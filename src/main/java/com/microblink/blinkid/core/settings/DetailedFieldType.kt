/*
 * Pairs a document field with an alphabet and parcels the pair as the two enum constant names. The
 * writer emits the field name and then the alphabet name, and CREATOR reads them in that order and
 * resolves each one with valueOf.
 */
package com.microblink.blinkid.core.settings

import android.os.Parcel
import android.os.Parcelable
import imageanalysis.result.Alphabet
import imageanalysis.result.DocumentField

data class DetailedFieldType(
    val fieldType: DocumentField,
    val alphabetType: Alphabet
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) = with(parcel) {
        // Storing names rather than ordinals means enum order does not matter, but a renamed
        // constant breaks reading.
        writeString(fieldType.name)
        writeString(alphabetType.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DetailedFieldType> {
            override fun createFromParcel(parcel: Parcel): DetailedFieldType = with(parcel) {
                // A null string fails here with a NullPointerException. A name that matches no
                // constant makes valueOf throw IllegalArgumentException.
                val documentFieldName = readString()!!
                val alphabetName = readString()!!

                return DetailedFieldType(
                    fieldType = DocumentField.valueOf(documentFieldName),
                    alphabetType = Alphabet.valueOf(alphabetName)
                )
            }

            override fun newArray(size: Int): Array<DetailedFieldType?> = arrayOfNulls(size)
        }
    }
}
