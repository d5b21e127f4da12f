/*
 * Holds one signed-in member's profile and session details as a Serializable object, which
 * SessionStore caches and stores under LOGIN_MODEL. Most fields are private with no accessors, so
 * only the public ones can be set from outside. toString prints every field except userDisplayName
 * and isStaffBooking.
 */
package app.login

import java.io.Serializable

class LoginDataModel : Serializable {
    companion object {
        /**
         * Fixed version id for Java serialization of this class, so it does not depend on the
         * class's current shape.
         */
        private const val serialVersionUID = -4054849955043549739L
    }

    private var isStaySignedIn = false
    private var memberID: String? = null
    private var maskedMemberID: String? = null
    private var title: String? = null
    var familyName: String? = null
    var givenName: String? = null
    private var memberTier: String? = null
    var userDisplayName: String? = null
    private var loginTime: String? = null
    var rloc: String? = null
    var eticketNumber: String? = null
    var loginType: String? = null
    /**
     * With this annotation, Java callers use setIsStaffBooking instead of the default
     * setStaffBooking.
     */
    @set:JvmName("setIsStaffBooking")
    var isStaffBooking = false
    private var storedCredentials: StoredCredentials? = null
    override fun toString(): String {
        return "LoginDataModel{" +
                "isStaySignedIn=" + isStaySignedIn +
                ", memberID='" + memberID + '\'' +
                ", maskedMemberID='" + maskedMemberID + '\'' +
                ", title='" + title + '\'' +
                ", familyName='" + familyName + '\'' +
                ", givenName='" + givenName + '\'' +
                ", memberTier='" + memberTier + '\'' +
                ", loginTime='" + loginTime + '\'' +
                ", rloc='" + rloc + '\'' +
                ", eticketNumber='" + eticketNumber + '\'' +
                ", loginType='" + loginType + '\'' +
                ", storedCredentials=" + storedCredentials +
                '}'
    }
}
