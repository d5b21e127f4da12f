/*
 * Carries the application name, correlation id and member id or username for a Google Pay loyalty
 * pass request.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.googlePayMembershipCard

class GooglePayLoyaltyPassRequestDataModel(private val applicationName: String, private val correlationId: String, private val memberIdOrUsername: String)
