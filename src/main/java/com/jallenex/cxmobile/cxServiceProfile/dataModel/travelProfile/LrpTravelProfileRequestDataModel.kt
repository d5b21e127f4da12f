/*
 * Carries one member identifier, which is private and so readable only inside this class.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.travelProfile

class LrpTravelProfileRequestDataModel(private val memberIdOrUsername: String)
