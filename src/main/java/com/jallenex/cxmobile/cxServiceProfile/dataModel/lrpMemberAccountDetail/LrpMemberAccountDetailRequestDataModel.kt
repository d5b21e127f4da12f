/*
 * Bundles the application name, correlation id and member id or username for a request; all three
 * are non-null and private.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail

class LrpMemberAccountDetailRequestDataModel(private val applicationName:String,
                                             private val correlationId: String,
                                             private val memberIdOrUsername: String)
