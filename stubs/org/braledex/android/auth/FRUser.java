// Stand-in for the auth SDK's current-user class FRUser (org.braledex.android.auth is not served by
// any registry): only the members this app calls. There is a current user only while the token
// store holds an access token; a refresh renews it (JourneyRun issues a new token with the same
// claims and a new expiry).
package org.braledex.android.auth;

public class FRUser {

    private FRUser() {
    }

    /** The signed-in user, or null when no access token is stored. */
    public static FRUser getCurrentUser() {
        return Config.getInstance().getTokenManager().getAccessToken() != null ? new FRUser() : null;
    }

    /** Hands over the stored token, or an exception when there is none. */
    public void getAccessToken(FRListener<AccessToken> listener) {
        AccessToken token = Config.getInstance().getTokenManager().getAccessToken();
        if (token != null) {
            listener.onSuccess(token);
        } else {
            listener.onException(new IllegalStateException("No access token is stored"));
        }
    }

    /** Renews the stored token, or an exception when there is none. */
    public void refresh(FRListener<AccessToken> listener) {
        AccessToken token = Config.getInstance().getTokenManager().getAccessToken();
        if (token != null) {
            listener.onSuccess(JourneyRun.renew(token));
        } else {
            listener.onException(new IllegalStateException("No access token is stored"));
        }
    }

    /** Forgets the stored tokens. */
    public void logout() {
        Config.getInstance().getTokenManager().revoke(null);
    }
}
