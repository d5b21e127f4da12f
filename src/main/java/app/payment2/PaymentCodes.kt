/*
 * Exposes payment code strings: four are read from LocalizedStrings once, when the object is first
 * initialized, and the getters return those cached values; Ancillary and AL are compile-time
 * constants.
 */
package app.payment2

import localization.LocalizedStrings

object PaymentCodes {
    private val TSP = LocalizedStrings.getLocalizedString("travelapp.applicationPaymentCode.primeflow")
    private val BOH = LocalizedStrings.getLocalizedString("travelapp.applicationPaymentCode.BOH")
    private val BOHTOCONFIRM = LocalizedStrings.getLocalizedString("travelapp.applicationPaymentCode.primeflow")
    private val GENERAL = LocalizedStrings.getLocalizedString("travelapp.applicationPaymentCode.primeflow")

    const val Ancillary: String = "EC"

    const val AL: String = "AL"

    val tsp: String
        get() = TSP

    val boh: String
        get() = BOH

    val bohToConfirm: String
        get() = BOHTOCONFIRM

    val general: String
        get() = GENERAL
}
