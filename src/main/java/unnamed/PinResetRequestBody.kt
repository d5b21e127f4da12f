/*
 * Holds twelve mutable string properties, four required and eight nullable ones that default to
 * null, and gives them value semantics: equals compares every property, hashCode folds the same
 * properties in the same order, and toString prints them all. Because the properties are vars, an
 * instance changed after being stored in a hash-based collection can no longer be found there.
 * Java serialization uses a fixed version id.
 */
package unnamed

import java.io.Serializable

class PinResetRequestBody(
        var applicationName: String,
        var channel: String,
        var dob: String? = null,
        var emailActionCode: String,
        var emailAddress: String? = null,
        var emailAppCode: String,
        var memberIdOrUsername: String? = null,
        var mobilePhoneCountryCode: String? = null,
        var mobilePhoneNumber: String? = null,
        var voiceCallLanguage: String? = null,
        var last4DigitsOfMobileNumber: String? = null,
        var emailAddressForVerify: String? = null
) : Serializable {

    companion object {
        /**
         * Fixing serialVersionUID keeps serialized instances readable after recompiling; changing
         * the number makes streams written with the old value fail to deserialize with
         * InvalidClassException.
         */
        private const val serialVersionUID = 3422345915135786392L
    }

    /**
     * Compares properties one by one with ==, which treats two nulls as equal; the class is final,
     * so the is-check admits only PinResetRequestBody instances.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PinResetRequestBody) {
            return false
        }
        if (applicationName != other.applicationName) {
            return false
        }
        if (channel != other.channel) {
            return false
        }
        if (dob != other.dob) {
            return false
        }
        if (emailActionCode != other.emailActionCode) {
            return false
        }
        if (emailAddress != other.emailAddress) {
            return false
        }
        if (emailAppCode != other.emailAppCode) {
            return false
        }
        if (memberIdOrUsername != other.memberIdOrUsername) {
            return false
        }
        if (mobilePhoneCountryCode != other.mobilePhoneCountryCode) {
            return false
        }
        if (mobilePhoneNumber != other.mobilePhoneNumber) {
            return false
        }
        if (voiceCallLanguage != other.voiceCallLanguage) {
            return false
        }
        if (last4DigitsOfMobileNumber != other.last4DigitsOfMobileNumber) {
            return false
        }
        if (emailAddressForVerify != other.emailAddressForVerify) {
            return false
        }
        return true
    }

    /**
     * Starts from applicationName, then for each later property multiplies by 31 and adds its
     * hash, a null adding 0; with applicationName, channel and dob hashing to 1, 2 and null, the
     * value after three steps is (1*31+2)*31+0 = 1023, and larger values wrap around Int.
     */
    override fun hashCode(): Int {
        var result = applicationName.hashCode()
        result = 31 * result + channel.hashCode()
        result = 31 * result + (dob?.hashCode() ?: 0)
        result = 31 * result + emailActionCode.hashCode()
        result = 31 * result + (emailAddress?.hashCode() ?: 0)
        result = 31 * result + emailAppCode.hashCode()
        result = 31 * result + (memberIdOrUsername?.hashCode() ?: 0)
        result = 31 * result + (mobilePhoneCountryCode?.hashCode() ?: 0)
        result = 31 * result + (mobilePhoneNumber?.hashCode() ?: 0)
        result = 31 * result + (voiceCallLanguage?.hashCode() ?: 0)
        result = 31 * result + (last4DigitsOfMobileNumber?.hashCode() ?: 0)
        result = 31 * result + (emailAddressForVerify?.hashCode() ?: 0)
        return result
    }

    /**
     * Interpolates every property in declaration order, and a null one appears as the text null.
     */
    override fun toString(): String {
        return "RequestPinResetRequestBody(applicationName=$applicationName, channel=$channel, dob=$dob, emailActionCode=$emailActionCode, emailAddress=$emailAddress, emailAppCode=$emailAppCode, memberIdOrUsername=$memberIdOrUsername, mobilePhoneCountryCode=$mobilePhoneCountryCode, mobilePhoneNumber=$mobilePhoneNumber, voiceCallLanguage=$voiceCallLanguage, last4DigitsOfMobileNumber=$last4DigitsOfMobileNumber, emailAddressForVerify=$emailAddressForVerify)"
    }

}
