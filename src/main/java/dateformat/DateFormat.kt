package dateformat

import app.booking.state.formatDate as bookingDate
import java.time.LocalDate

/** A date as the booking search state carries it (see app.booking.state.formatDate). */
fun LocalDate.formatDate(): String = bookingDate(this)
