/*
 * Bundles application name, correlation id and member number for a card request.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.cobrandCard

class CobrandCardRequestDataModel(
        private val applicationName: String,
        private val correlationId: String,
        private val memberNumber: String
)
