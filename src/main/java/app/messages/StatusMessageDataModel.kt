/*
 * Describes one status message's display and link data; only bookingStatusMessageType has no
 * default, so every caller must supply it.
 */
package app.messages

import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageViewPreset

data class StatusMessageDataModel(
    val preset: LumiMessageViewPreset = LumiMessageViewPreset.notification,
    val containIcon: Boolean = true,
    val body: String = "",
    val linkText: String = "",
    val url: String = "",
    val appPage: String = "",
    val destinationType: String = "",
    val bookingStatusMessageType: BookingMessageType
)
