package sollebex

import app.mmb.passenger.BookingPassenger
import app.session.PassengerBookingManager
import com.jallenex.mobile.olss.bookingService.dataModel.RetrofitErrorModel

/**
 * Carries the passenger being checked in from the required-info page (OlciTravelDocumentActivity)
 * to the travel document page (OlciTravelDocumentStepTwoActivity). [commit] hands it to the booking
 * manager, where the second page reads it back.
 */
class SolleBexTransferModel {
    var passengerHolder: BookingPassengerHolder? = null

    /** Contact-field errors of the last failed submit, written back so the form can show them. */
    var contactInfos: List<RetrofitErrorModel.ErrorModel> = emptyList()

    fun commit() {
        PassengerBookingManager.getInstance().setSolleBexDataTransferModel(this)
    }
}

/** The passenger submitted on the required-info page and the journey the submit is for. */
class BookingPassengerHolder {
    var passenger: BookingPassenger? = null
    var journeyId: String? = null
}

/**
 * A failed contact-info submit split in two: errors of the contact fields (shown on the form) and
 * all other errors (handed to the general error handler).
 */
class ContactSaveResult {
    val contactErrors: MutableList<RetrofitErrorModel.ErrorModel> = ArrayList()
    val otherErrors: MutableList<RetrofitErrorModel.ErrorModel> = ArrayList()
}
