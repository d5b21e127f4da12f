/*
 * Holds the observable remark text, remark status and button label used by the seat preference
 * screen, plus a MibeNiaViewModel built from the constructor's transport model and selected
 * segment, in a holder declared Serializable.
 */
package com.jallenex.mobile.olss.mmb.seatMap.viewModel

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment
import com.jallenex.mobile.olss.mmb.seatMap.dataModel.viewBooking.MibeNiaTransportModel
import java.io.Serializable
import localization.LocalizedStrings

/**
 * State holder for seat preference fragment.
 */
class MibeNiaState(
    transportModel: MibeNiaTransportModel,
    selectedSegment: BookingSegment
) : Serializable {

    companion object {
        /**
         * Fixed so that serialized instances stay compatible with this class as long as the value
         * is not changed.
         */
        private const val serialVersionUID: Long = 8004915478121307755L
    }

    val remarkBarText = ObservableField("")

    /**
     * Starts at 0, the ObservableInt default, until a caller sets a status.
     */
    val remarkStatus = ObservableInt()

    /**
     * The localized "common.save" string is looked up once, at construction, and is not refreshed
     * afterwards.
     */
    val ctaBtnText = ObservableField(LocalizedStrings.getLocalizedString("common.save"))

    /**
     * The constructor arguments are used only here; the property is a var, so the view model can
     * be replaced later.
     */
    var mibeNiaFragmentViewModel =
        MibeNiaViewModel(transportModel, selectedSegment)

}
