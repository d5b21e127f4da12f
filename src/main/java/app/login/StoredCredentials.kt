/*
 * Groups a member's login type, tokens, tier, name and stay-signed-in choice. Every field is
 * private and starts as null, with no setter, and toString prints each of them.
 */
package app.login

class StoredCredentials {
    private var loginType: String? = null
    private var refreshToken: String? = null
    private var accessToken: String? = null
    private var memberTier: String? = null
    private var title: String? = null
    private var familyName: String? = null
    private var givenName: String? = null
    /**
     * Nullable Boolean, so toString prints null until a value is set, under the label
     * isStaySignedIn.
     */
    private var staySignedIn: Boolean? = null
    override fun toString(): String {
        return "StoredCredentials{" +
                "loginType='" + loginType + '\'' +
                ", refreshToken='" + refreshToken + '\'' +
                ", accessToken='" + accessToken + '\'' +
                ", memberTier='" + memberTier + '\'' +
                ", title='" + title + '\'' +
                ", familyName='" + familyName + '\'' +
                ", givenName='" + givenName + '\'' +
                ", isStaySignedIn=" + staySignedIn +
                '}'
    }
}
