/*
 * Mutable record of a home or mailing address with its phone and fax numbers. Every property is a
 * var with a default, so it can be built empty and filled field by field.
 */
package com.jallenex.cxmobile.lrp_profile_aos.model

/**
 * The four String fields default to empty and every String? field to null, so an instance from the
 * no-argument constructor has nothing set. Generated equals and copy cover all nineteen
 * properties.
 */
data class HomeMailingAddressData(
    var homeAddress: String = "",
    var homeAddressInvalidInd: String? = null,
    var addressCountryCode: String = "",
    var addressLine1: String = "",
    var addressLine2: String? = null,
    var addressLine3: String? = null,
    var cityTown: String = "",
    var stateProvince: String? = null,
    var postalCode: String? = null,
    var localLanguageAddressLine1: String? = null,
    var localLanguageAddressLine2: String? = null,
    var localLanguageAddressLine3: String? = null,
    var localLanguagePostalCode: String? = null,
    var contactCountryCode: String? = null,
    var contactAreaCode: String? = null,
    var contactPhoneNumber: String? = null,
    var contactFaxCountryCode: String? = null,
    var contactFaxAreaCode: String? = null,
    var contactFax: String? = null,
)
