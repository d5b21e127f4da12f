/*
 * Holds SMS send parameters; all three mutable properties default to null.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci

class MbpSendViaSmsRequest(var phoneNumbers: List<PhoneNumber>? = null, var journeyId: String? = null, var rloc: String? = null)
