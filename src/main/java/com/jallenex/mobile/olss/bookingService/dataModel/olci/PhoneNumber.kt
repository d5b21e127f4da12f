/*
 * Links a passenger ID and customer ID to one nullable phone detail.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci

class PhoneNumber(var passengerId: String? = null, var phoneNumber: PhoneNumberDetail? = null, var uniqueCustomerId: String? = null)
