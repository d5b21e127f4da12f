package com.jallenex.cxmobile.cxServiceProfile.dataModel.accountDetail

/*
* request of para send to BE
* */
data class UpdateCountryOfResidenceRequest(
    val applicationName: String,
    val correlationId: String,
    val memberIdOrUsername: String,
    val countryOfResidence: String
)
