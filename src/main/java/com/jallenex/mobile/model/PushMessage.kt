/*
 * Holds one push notification as a Parcelable, so it can travel through Intents and Bundles. The
 * Parcel constructor reads the fields in the same order that writeToParcel writes them. The
 * companion builds a message from a Marketing Cloud NotificationMessage. It takes the title and
 * alert text from the payload map. It then splits the "_od" entry like a query string to fill the
 * image URL, the link and the button text.
 */
package com.jallenex.mobile.model

import android.os.Parcel
import android.os.Parcelable
import cn.ixtafen.cxmobile.R
import com.jallenex.mobile.core.CoreMultiDexApplication
import com.jallenex.mobile.tl.uicomponent.utils.UrlUtils
import com.salesforce.marketingcloud.notifications.NotificationMessage

data class PushMessage(
    var messageId: String? = null,
    var title: String? = null,
    var message: String? = null,
    var imageUrl: String? = null,
    var callToActionTitle: String? = null,
    var weblink: String? = null,
    var acMessageId: String? = null,
    var acDeliveryId: String? = null,
    var isFromBackground: Boolean = false,
    var isFromMarketingCloud: Boolean = false
) : Parcelable {

    /**
     * Reads eight strings and then two bytes, mirroring writeToParcel. A field added, removed or
     * moved on one side must be changed on the other side too. Otherwise every later field is read
     * from the wrong slot.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(messageId)
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(imageUrl)
        parcel.writeString(callToActionTitle)
        parcel.writeString(weblink)
        parcel.writeString(acMessageId)
        parcel.writeString(acDeliveryId)
        parcel.writeByte(if (isFromBackground) 1 else 0)
        parcel.writeByte(if (isFromMarketingCloud) 1 else 0)
    }

    /**
     * Returns 0 because the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PushMessage> {
        override fun createFromParcel(parcel: Parcel): PushMessage {
            return PushMessage(parcel)
        }

        override fun newArray(size: Int): Array<PushMessage?> {
            return arrayOfNulls(size)
        }

        private fun fromPayload(payload: Map<String, String?>, messageId: String?): PushMessage {
            return PushMessage().apply {
                title = payload[PAYLOAD_TITLE]
                message = payload[PAYLOAD_ALERT]
                this.messageId = messageId

                payload[PAYLOAD_MC_WEBLINK]?.let { payloadWebLink ->

                    val imageUrl: String? = parseQuery(payloadWebLink)[PAYLOAD_IMG_URL]
                    val weblink: String? =
                        UrlUtils.substringBetween(payloadWebLink, "weblink=", "&img_url")

                    // Leaves callToActionTitle null when "btn_txt" is absent, instead of
                    // overwriting it.
                    parseQuery(payloadWebLink)[PAYLOAD_CALL_TO_ACTION_TITLE]?.let {
                        callToActionTitle = it
                    }

                    this.imageUrl = imageUrl?.let {
                        "https://$it"
                    }

                    this.weblink =
                        if (weblink == null || weblink.contains(CoreMultiDexApplication.getInstance().getString(
                                R.string.google_app_id))
                        ) {
                            payloadWebLink
                        } else {
                            "https://$weblink"
                        }
                }
            }
        }

        /**
         * Splits on "&", drops pieces without "=", and maps the text before the first "=" to the
         * text after it. So "a=1=2" gives "a" to "1", and a repeated key keeps its last value.
         * "x&b=2" yields only "b" to "2".
         */
        fun parseQuery(query: String): Map<String, String> {
            return query.split("&")
                .filter { it.contains('=') }
                .map {
                    it.split('=')
                }.associate {
                    it[0] to it[1]
                }
        }

        /**
         * Falls back to an empty PushMessage when the notification has no payload. Either way, it
         * marks the result as coming from Marketing Cloud and passes the notification id as
         * messageId.
         */
        fun fromNotificationMessage(notificationMessage: NotificationMessage): PushMessage {
            return (notificationMessage.payload()?.let { fromPayload(it, notificationMessage.id()) }
                ?: PushMessage()).apply {
                isFromMarketingCloud = true
            }
        }

        private const val PAYLOAD_AC_MESSAGE_ID = "_mId"
        private const val PAYLOAD_AC_DELIVERY_ID = "_dId"
        private const val PAYLOAD_TITLE = "title"
        private const val PAYLOAD_ALERT = "alert"
        private const val PAYLOAD_MASSAGE = "_msg"
        /**
         * Payload key whose value is parsed with parseQuery for the image, link and button text.
         */
        private const val PAYLOAD_MC_WEBLINK = "_od"
        private const val PAYLOAD_WEBLINK = "weblink"
        private const val PAYLOAD_IMG_URL = "img_url"
        private const val PAYLOAD_CALL_TO_ACTION_TITLE = "btn_txt"
    }
}
