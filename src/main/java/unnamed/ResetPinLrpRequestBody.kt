/*
 * Carries seven mutable string properties, with applicationName, identifier and pin required and
 * the other four nullable, and defines equality, hashing and text output over all seven in
 * declaration order. Java serialization uses the fixed version id in the companion object.
 */
package unnamed

import java.io.Serializable

class ResetPinLrpRequestBody(
    var applicationName: String,
    var emailAddress: String? = null,
    var identifier: String,
    var memberIdOrUsername: String? = null,
    var mobilePhoneCountryCode: String? = null,
    var mobilePhoneNumber: String? = null,
    var pin: String
) : Serializable {
    companion object {
        private const val serialVersionUID = 2773108816841434614L
    }

    /**
     * Checks every property with ==, so two instances built from equal strings are equal even when
     * the strings are distinct objects; null matches only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ResetPinLrpRequestBody) {
            return false
        }
        if (applicationName != other.applicationName) {
            return false
        }
        if (emailAddress != other.emailAddress) {
            return false
        }
        if (identifier != other.identifier) {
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
        if (pin != other.pin) {
            return false
        }
        return true
    }

    /**
     * Required properties are hashed directly, and nullable ones contribute 0 when null; an
     * applicationName hashing to 5 with a null emailAddress gives 5*31+0 = 155 before identifier
     * is folded in.
     */
    override fun hashCode(): Int {
        var result = applicationName.hashCode()
        result = 31 * result + (emailAddress?.hashCode() ?: 0)
        result = 31 * result + identifier.hashCode()
        result = 31 * result + (memberIdOrUsername?.hashCode() ?: 0)
        result = 31 * result + (mobilePhoneCountryCode?.hashCode() ?: 0)
        result = 31 * result + (mobilePhoneNumber?.hashCode() ?: 0)
        result = 31 * result + pin.hashCode()
        return result
    }

    override fun toString(): String {
        return "ResetPinLrpRequestBody(applicationName=$applicationName, emailAddress=$emailAddress, identifier=$identifier, memberIdOrUsername=$memberIdOrUsername, mobilePhoneCountryCode=$mobilePhoneCountryCode, mobilePhoneNumber=$mobilePhoneNumber, pin=$pin)"
    }

}
