/*
 * Carries five nullable strings for a PIN reset enquiry and implements java.io.Serializable so
 * that it can pass through Java object serialization under a fixed serialVersionUID.
 */
package unnamed

import java.io.Serializable

data class EnquirePinResetInfoRequestBody(
    private var applicationName : String?,
    private var memberIdOrUsername : String?,
    private var emailAddress: String?,
    private var mobilePhoneNumber: String?,
    private var mobilePhoneCountryCode: String?
):Serializable {
    companion object {
        private const val serialVersionUID = -8019971257352275879L
    }
}
