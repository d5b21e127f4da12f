// Stand-in for Salesforce Marketing Cloud's NotificationMessage (com.salesforce.marketingcloud:
// marketingcloudsdk is not served by any registry): only the members this app calls. It holds a
// push message's id, alert, url and payload, and travels in Intents.
package com.salesforce.marketingcloud.notifications

import android.os.Parcel
import android.os.Parcelable

class NotificationMessage internal constructor(
    private val messageId: String,
    private val alertText: String,
    private val urlText: String?,
    private val payloadMap: Map<String, String>?,
) : Parcelable {

    fun id(): String = messageId

    fun alert(): String = alertText

    fun url(): String? = urlText

    fun payload(): Map<String, String>? = payloadMap

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(messageId)
        dest.writeString(alertText)
        dest.writeString(urlText)
        if (payloadMap == null) {
            dest.writeInt(-1)
        } else {
            dest.writeInt(payloadMap.size)
            payloadMap.forEach { (key, value) ->
                dest.writeString(key)
                dest.writeString(value)
            }
        }
    }

    companion object {
        /** Builds the message from a Marketing Cloud push's data. */
        internal fun fromPushData(data: Map<String, String>): NotificationMessage = NotificationMessage(
            data["_m"].orEmpty(),
            data["alert"].orEmpty(),
            data["_od"],
            LinkedHashMap(data),
        )

        @JvmField
        val CREATOR: Parcelable.Creator<NotificationMessage> = object : Parcelable.Creator<NotificationMessage> {
            override fun createFromParcel(source: Parcel): NotificationMessage {
                val id = source.readString().orEmpty()
                val alert = source.readString().orEmpty()
                val url = source.readString()
                val size = source.readInt()
                val payload = if (size < 0) null else LinkedHashMap<String, String>().apply {
                    repeat(size) { put(source.readString().orEmpty(), source.readString().orEmpty()) }
                }
                return NotificationMessage(id, alert, url, payload)
            }

            override fun newArray(size: Int): Array<NotificationMessage?> = arrayOfNulls(size)
        }
    }
}
