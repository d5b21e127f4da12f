/*
 * Pairs a country code with a number; both are nullable and default to null.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci

class PhoneNumberDetail(var countryCode: String? = null, var number: String? = null)
