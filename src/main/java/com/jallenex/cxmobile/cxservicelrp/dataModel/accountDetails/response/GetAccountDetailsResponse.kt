/*
 * Carries the complete account details result: errors, address, phone, fax, lifestyle and
 * local-language blocks, plus residence country, two consent flags and a status code; every nested
 * type must also be Serializable, or serializing the whole object fails.
 */
package com.jallenex.cxmobile.cxservicelrp.dataModel.accountDetails.response

import com.jallenex.cxmobile.cxservicelrp.dataModel.Enrolment.reponse.Errors
import java.io.Serializable

data class GetAccountDetailsResponse(
    val errors: List<Errors>,
    val addressDetails: AddressDetails,
    val customerMobilePhoneInfo: CustomerMobilePhoneInfo,
    val customerFaxInfo: CustomerFaxInfo,
    val memberLifestyleInfo: MemberLifestyleInfo,
    val localLanguageCustomerInfo: LocalLanguageCustomerInfo,
    val countryOfResidence: String,
    val cnCountryConsent: Boolean,
    val krCountryConsent: Boolean,
    val statusCode: String
): Serializable {
    companion object {
        /**
         * Changing this value makes previously serialized responses fail to deserialize.
         */
        private const val serialVersionUID = 2190997707946292902L
    }
}
