/*
 * Works out the date-picker label and the optional minimum and maximum epoch-millisecond bounds
 * for a pins form field, and returns them as a Triple of label, min and max.
 */
package passenger.pins

import app.booking.state.parseCompactDate
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.pins.PinsState
import localization.LocalizedStrings
import java.util.Calendar

class PinDateBounds {
    fun getDateBounds(field: Int, state: PinsState?): Triple<String, Long?, Long?> {
        var minDate: Long? = null
        var maxDate: Long? = null
        val dateBoundsLabel = when (field) {
            // The first two args of the date-of-birth field give the bounds, and a missing second
            // arg caps the range at the current time. A null state leaves both bounds null.
            7 -> {
                if (state != null) {
                    minDate = state.dateOfBirthField.args.getOrNull(0)?.let { parseCompactDate(it) }
                    maxDate = state.dateOfBirthField.args.getOrNull(1)?.let { parseCompactDate(it) } ?: Calendar.getInstance().timeInMillis
                }
                "tsp.mobile.pinsPage.field.dateOfBirth"
            }

            // This field gets only an upper bound, the last millisecond of 2099 in the default
            // time zone, and the minimum stays null.
            11 -> {
                maxDate = Calendar.getInstance().apply {
                    set(Calendar.YEAR, 2099)
                    set(Calendar.MONTH, Calendar.DECEMBER)
                    set(Calendar.DAY_OF_MONTH, 31)
                    set(Calendar.HOUR_OF_DAY, 23)
                    set(Calendar.MINUTE, 59)
                    set(Calendar.SECOND, 59)
                    set(Calendar.MILLISECOND, 999)
                }.timeInMillis
                "tsp.mobile.pinsPage.field.solleBexExpiryDate"
            }

            else -> ""
        }
        // Any other field looks up an empty label key and leaves both bounds null.
        return Triple(LocalizedStrings.getLocalizedString(dateBoundsLabel), minDate, maxDate)
    }
}
