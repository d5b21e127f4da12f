/*
 * Holds a guardian's name, email, mobile number and one-time-password details for Gson in eight
 * private mutable fields, with no setters shown, so values arrive only through Gson or reflection.
 * Equality, hashing and the text form are hand-written, and each covers all eight fields in the
 * same order.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class GuardianDetail {
    @SerializedName("guardianEmailaddress")
    private var guardianEmailaddress: String? = null

    @SerializedName("guardianFirstName")
    private var guardianFirstName: String? = null

    @SerializedName("guardianLastName")
    private var guardianLastName: String? = null

    /**
     * Country code, number and OTP token are Int fields that default to 0, so an unset one is
     * written as 0 rather than left out, and any leading zero in a number is lost.
     */
    @SerializedName("guardianMobileCountryCode")
    private var guardianMobileCountryCode = 0

    @SerializedName("guardianMobileNumber")
    private var guardianMobileNumber: Int = 0

    @SerializedName("guardianMobileOTPReference")
    private var guardianMobileOTPReference: String? = null

    @SerializedName("guardianMobileOTPToken")
    private var guardianMobileOTPToken = 0

    @SerializedName("guardianMobileVerifiedIndicator")
    private var guardianMobileVerifiedIndicator: String? = null


    /**
     * Two instances are equal only when all eight fields match. The String fields are compared by
     * value with ==, which also treats two nulls as equal.
     */
    override fun equals(other: Any?): Boolean {
        // self check
        if (this === other) return true
        // type check and cast
        if (other !is GuardianDetail) return false
        if (guardianLastName != other.guardianLastName) return false
        if (guardianFirstName != other.guardianFirstName) return false
        if (guardianMobileCountryCode != other.guardianMobileCountryCode) return false
        if (guardianMobileNumber != other.guardianMobileNumber) return false
        if (guardianMobileVerifiedIndicator != other.guardianMobileVerifiedIndicator) return false
        if (guardianMobileOTPReference != other.guardianMobileOTPReference) return false
        if (guardianMobileOTPToken != other.guardianMobileOTPToken) return false
        if (guardianEmailaddress != other.guardianEmailaddress) return false
        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable value returns 0 for null, so unset strings hash without
        // throwing.
        var result = guardianLastName.hashCode()
        result = 31 * result + guardianFirstName.hashCode()
        // Int fields enter the hash as themselves. For example, with both names null and country
        // code 7, result is 0, then 31*0+0=0, then 31*0+7=7.
        result = 31 * result + guardianMobileCountryCode
        result = 31 * result + guardianMobileNumber.hashCode()
        result = 31 * result + guardianMobileVerifiedIndicator.hashCode()
        result = 31 * result + guardianMobileOTPReference.hashCode()
        result = 31 * result + guardianMobileOTPToken
        result = 31 * result + guardianEmailaddress.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints the fields in the order that equals checks them, not the order they are declared.
        return "GuardianDetail(guardianLastName=$guardianLastName, guardianFirstName=$guardianFirstName, guardianMobileCountryCode=$guardianMobileCountryCode, guardianMobileNumber=$guardianMobileNumber, guardianMobileVerifiedIndicator=$guardianMobileVerifiedIndicator, guardianMobileOTPReference=$guardianMobileOTPReference, guardianMobileOTPToken=$guardianMobileOTPToken, guardianEmailaddress=$guardianEmailaddress)"
    }
}
