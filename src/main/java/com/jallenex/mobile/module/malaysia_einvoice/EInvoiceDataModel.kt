/*
 * Holds buyer details as mutable strings that default to empty, and implements
 * java.io.Serializable so a whole instance can be serialized.
 */
package com.jallenex.mobile.module.malaysia_einvoice

import java.io.Serializable

data class EInvoiceDataModel(
    var buyerName: String = "",
    var buyerDocType: String = "",
    var buyerDocNum: String = "",
    var buyerAddressLine1: String = "",
    var buyerAddressLine2: String = "",
    var buyerAddressLine3: String = "",
    var buyerCountryCode: String = "",
    var buyerPhoneNumber: String = ""
) : Serializable
