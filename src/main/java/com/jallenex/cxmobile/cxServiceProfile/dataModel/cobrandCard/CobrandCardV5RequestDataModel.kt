/*
 * Carries only the application name for the V5 card request.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.cobrandCard

class CobrandCardV5RequestDataModel(
        private val applicationName: String
)
