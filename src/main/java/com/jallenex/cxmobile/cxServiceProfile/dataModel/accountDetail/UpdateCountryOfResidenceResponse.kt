/*
 * Reply to a country-of-residence update, carrying a list of errors and an integer MFA status.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.accountDetail

import com.jallenex.cxmobile.cxservicelrp.dataModel.Enrolment.reponse.Errors

data class UpdateCountryOfResidenceResponse(
    val errors: List<Errors>,
    val mfaEnabledStatus: Int
)
