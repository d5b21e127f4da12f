// Stand-in for the auth SDK's current-user class FRUser (org.braledex.android.auth is not served by
// any registry): only the members this app calls. There is a current user only while the token
// store holds an access token; a refresh renews it (JourneyRun issues a new token with the same
// claims and a new expiry).
package org.braledex.android.auth;

public class FRUser {

    private FRUser() {
    }

    /** The signed-in user, or null when no access token is stored. */
    public static FRUser c() {
        return Config.c().j().d() != null ? new FRUser() : null;
    }

    /** getAccessToken: hands over the stored token, or an exception when there is none. */
    public void b(FRListener<AccessToken> listener) {
        AccessToken token = Config.c().j().d();
        if (token != null) {
            listener.onSuccess(token);
        } else {
            listener.onException(new IllegalStateException("No access token is stored"));
        }
    }

    /** refresh: renews the stored token, or an exception when there is none. */
    public void e(FRListener<AccessToken> listener) {
        AccessToken token = Config.c().j().d();
        if (token != null) {
            listener.onSuccess(JourneyRun.renew(token));
        } else {
            listener.onException(new IllegalStateException("No access token is stored"));
        }
    }

    /** logout: forgets the stored tokens. */
    public void d() {
        Config.c().j().a(null);
    }
}
