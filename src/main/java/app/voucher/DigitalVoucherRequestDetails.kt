package app.voucher

/**
 * Data class representing the details of a digital voucher request.
 *
 * Contains pax name, entitlement info, flight details, and contact info.
 */
data class DigitalVoucherRequestDetails(
    val departureDate: String = "",
    val carrierName: String = "",
    var originCity: String = "",
    var destinationCity: String = "",
    var upgradeWithVoucherCardPaxName: String = "",
    var currentCabinClass: String = "",
    var upgradeCabinClass: String = "",
    var entitlementIdTitle: String = "",
    var entitlementId: String = "",
    var appliedVoucherCardInfo: EntitlementType = EntitlementType.OTHERS,
    var contactPersonName: String = "",
    var contactPersonEmail: String = "",
    var contactPersonPhone: String = ""
)
