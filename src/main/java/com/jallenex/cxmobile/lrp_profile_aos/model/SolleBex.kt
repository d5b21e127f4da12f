/*
 * Holds one mutable travel document record that defaults to a passport with Edit as its action.
 * Codes sit beside their display labels, and the expiry is stored both as text and as an optional
 * LocalDate, which this class does not keep in step.
 */
package com.jallenex.cxmobile.lrp_profile_aos.model

import java.time.LocalDate

data class SolleBex(
    var isRemoved: Boolean = false,
    @JvmField var type: String = "P",
    @JvmField var displayType: String = "Passport",
    var isDefault: Boolean = false,
    @JvmField var solleBexNumber: String = "",
    @JvmField var permitNumber: String = "",
    @JvmField var issuingSequenceNumber: String = "",
    @JvmField var familyName: String = "",
    @JvmField var givenNames: String? = null,
    @JvmField var nationality: String = "",
    @JvmField var displayNationality: String = "",
    @JvmField var regionOfIssuance: String = "",
    @JvmField var displayRegionOfIssuance: String = "",
    @JvmField var expiryDateString: String = "",
    @JvmField var expiryDate: LocalDate? = null,
    var solleBexAction: SolleBexAction = SolleBexAction.Edit,
    var travelDocumentId: String = ""
)
