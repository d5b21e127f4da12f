// Stand-in for the auth SDK's PublicKeyCredentialSource (org.braledex.android.auth is not served by
// any registry): only the members this app calls. A stored passkey: its id, relying party, display
// name and creation time; parcelable, as the app puts a list of them into a Bundle.
package org.braledex.android.auth.webauthn

import android.os.Parcel
import android.os.Parcelable

class PublicKeyCredentialSource(
    val id: ByteArray,
    val rpid: String,
    val otherUI: String,
    /** Creation time in epoch milliseconds. */
    val created: Long,
) : Parcelable {

    /** The creation time. */
    fun a(): Long = created

    /** The display name. */
    fun b(): String = otherUI

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeByteArray(id)
        dest.writeString(rpid)
        dest.writeString(otherUI)
        dest.writeLong(created)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PublicKeyCredentialSource> =
            object : Parcelable.Creator<PublicKeyCredentialSource> {
                override fun createFromParcel(source: Parcel): PublicKeyCredentialSource =
                    PublicKeyCredentialSource(
                        source.createByteArray() ?: ByteArray(0),
                        source.readString() ?: "",
                        source.readString() ?: "",
                        source.readLong()
                    )

                override fun newArray(size: Int): Array<PublicKeyCredentialSource?> = arrayOfNulls(size)
            }
    }
}
