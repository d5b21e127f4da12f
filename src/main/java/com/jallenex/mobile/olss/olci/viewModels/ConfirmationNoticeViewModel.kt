/*
 * Produces one localized notice text, fixed at construction. It fills the {{adviseTime}}
 * placeholder of the notification template with OlssHelper.formatLastUpdateTime applied to the
 * flight date and the advised departure time, both first re-formatted to the same date-time
 * pattern.
 */
package com.jallenex.mobile.olss.olci.viewModels

import androidx.databinding.ObservableField
import app.error2.DateFormatHandler
import com.jallenex.mobile.core.utils.DateFormatPattern
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.CprSegment
import com.jallenex.mobile.olss.utils.OlssHelper
import localization.LocalizedStrings

class ConfirmationNoticeViewModel(cprSegment: CprSegment, bookingSegment: BookingSegment) {

    val noticeText: ObservableField<String>

    init {
        val adviseNoticeTemp = LocalizedStrings.getLocalizedString("olci.confirmation.nitNotification")
        // A plain text replace substitutes every exact "{{adviseTime}}". Any other placeholder in
        // the template is left as literal text.
        noticeText = ObservableField(adviseNoticeTemp.replace("{{adviseTime}}",
                OlssHelper.formatLastUpdateTime(
                        DateFormatHandler.formatLocalizedWeekday(bookingSegment.transportInfo.flightDate,
                                DateFormatPattern.DEFAULT_DATE_VALUE_FORMAT.format,
                                DateFormatPattern.DATE_FORMAT_MBP_DATE_TIME_FORMAT.format),
                        DateFormatHandler.formatLocalizedWeekday(cprSegment.departureTime.adviseTime,
                                DateFormatPattern.DATE_FORMAT_OLCI_CONFIRMATION_FLIGHT_TIME_FORMAT.format,
                                DateFormatPattern.DATE_FORMAT_MBP_DATE_TIME_FORMAT.format))))
    }
}
