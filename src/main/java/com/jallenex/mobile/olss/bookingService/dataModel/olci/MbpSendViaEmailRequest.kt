/*
 * Holds email send parameters; every constructor argument is optional and defaults to null.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci

class MbpSendViaEmailRequest(
        var emailAddresses: ArrayList<EmailAddress>? = null,
        var journeyId: String? = null,
        var rloc: String? = null
)
