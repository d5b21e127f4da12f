/*
 * Links an email address to a passenger id and a unique customer id, all nullable.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci

class EmailAddress(
    var emailAddress: String? = null,
    var passengerId: String? = null,
    var uniqueCustomerId: String? = null
)
