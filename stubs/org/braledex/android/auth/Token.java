// Stand-in for the auth SDK's token base class (org.braledex.android.auth, a renamed open-source
// Android auth SDK that no registry serves): only the members this app calls. It holds the token
// values it is given; nothing here makes or fetches a token.
package org.braledex.android.auth;

public class Token {

    private final String value;
    private final String idToken;

    public Token(String value, String idToken) {
        this.value = value;
        this.idToken = idToken;
    }

    public String getValue() {
        return value;
    }

    public String getIdToken() {
        return idToken;
    }
}
