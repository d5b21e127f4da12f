/*
 * Supplies authentication data for outgoing requests and tears down the signed-in state. Static
 * helpers read the shared SessionHandler: getAuthHeaders adds the sign-in mode header, while
 * getBearerToken and getIdToken return token strings only after SessionStore reports a logged-in
 * user, falling back to an empty string. The lazily created singleton offers getTokens, which
 * packs both tokens into an AuthTokens holder without a login check, plus a Play Services
 * availability check. clearSession revokes the session and then wipes the sign-in, profile,
 * ancillary, OLSS and cobrand card caches held by other components.
 */
package app.error2;

import android.content.Context;
import android.text.TextUtils;

import app.login.LoginDataModel;
import app.login.SessionStore;
import com.jallenex.centricloginauth.handler.SessionHandler;
import com.jallenex.cxmobile.cxServiceProfile.dataModel.cobrandCard.CobrandCardData;
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.CobrandCardDataProvider;
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider;
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.TravelProfileDataProvider;
import com.jallenex.cxmobile.lrp.utils.SignInUtils;
import com.jallenex.cxmobile.lrp_profile_aos.utils.ProfileCacheHelper;
import com.jallenex.mobile.olss.mmb.ancillary.dataManager.AncillaryDataManager;
import com.jallenex.mobile.olss.utils.OlssHelper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.braledex.android.auth.AccessToken;

import java.util.HashMap;
import java.util.Map;

public class AuthHelper {

    public static final String AUTHENTICATION_METHOD_HEADER = "user-login-session-type";
    public static final String TAG = "c";

    /**
     * Returns a map with the custom auth headers, such as the user login session type
     *
     * @return the necessary auth headers
     */
    public static Map<String, String> getAuthHeaders() {
        Map<String, String> requestHeaders = new HashMap<>();
        final SessionHandler sessionHandler = SessionHandler.INSTANCE;
        // The header is added only when a sign-in mode is set, so anonymous requests get an empty
        // map, never null.
        if (sessionHandler.getSignInMode() != null) {
            requestHeaders.put(AUTHENTICATION_METHOD_HEADER, sessionHandler.getSignInMode().getBackendValue());
        }
        return requestHeaders;
    }

    public static String getBearerToken(final Context context) {
        // Check if user is logged in
        if (SessionStore.isLoggedIn(context)) {
            // If logged in -> Grab Access Token
            AccessToken accessToken = SessionHandler.getCurrentToken();
            if (accessToken != null) {
                // The scheme prefix is added here, so the result can be used as an Authorization
                // value as is; a logged-out user and a missing token both give "".
                return "Bearer " + accessToken.getValue();
            }
        }
        return "";
    }

    public static String getIdToken(final Context context) {
        // Check if user is logged in
        if (SessionStore.isLoggedIn(context)) {
            // If logged in -> Grab Access Token
            AccessToken accessToken = SessionHandler.getCurrentToken();
            if (accessToken != null) {
                return accessToken.getIdToken();
            }
        }
        return "";
    }

    public static class SingletonHolder {
        /**
         * Created when SingletonHolder is first initialized, which the JVM does once and
         * thread-safely on first access.
         */
        private static final AuthHelper INSTANCE = new AuthHelper();

        public static AuthHelper getInstance() {
            return INSTANCE;
        }
    }

    public static AuthHelper getInstance() {
        return AuthHelper.SingletonHolder.getInstance();
    }

    public boolean isPlayServicesAvailable(Context context) {
        final GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        final int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(context);
        // Any result other than SUCCESS, such as a missing or outdated Play Services install,
        // counts as unavailable.
        return (resultCode == ConnectionResult.SUCCESS);
    }

    public AuthTokens getTokens() {
        // There is no SessionStore check here, so a token still held by SessionHandler is returned
        // even if the stored login flag is off; a null token leaves both fields as "".
        AccessToken accessToken = SessionHandler.getCurrentToken();
        AuthTokens tokens = new AuthTokens();

        if (accessToken == null) {
            return tokens;
        } else {

            tokens.accessToken = "Bearer " + accessToken.getValue();
            tokens.idToken = accessToken.getIdToken();
            return tokens;
        }
    }

    public void clearSession(final Context context) {
        // The session is revoked before any local data is removed, and the profile cache is later
        // overwritten with an empty LoginDataModel rather than deleted.
        SessionHandler.INSTANCE.revokeAndEndSession();
        // Removing common data
        SignInUtils.clearSignInData(context);
        // Removing Sig id
        SessionStore.generateSigninId(context, null);

        // Reset the ancillary data manager
        AncillaryDataManager.INSTANCE.resetAll(context);

        // Clear cache for profile data
        LrpMemberAccountDetailProvider.clearCache(context);
        TravelProfileDataProvider.clearProfileCache(context);
        ProfileCacheHelper.saveCache(context, new LoginDataModel());

        // Remove Olss data
        final OlssHelper olssHelper = OlssHelper.INSTANCE;
        olssHelper.removeEncryptedPreference(context, "CACHE_ETICKET_NO");
        olssHelper.removeEncryptedPreference(context, "CACHE_PNR");

        // Remove cached cobrand card data
        final CobrandCardData cobrandCardData = CobrandCardData.INSTANCE;
        cobrandCardData.clearCoBrandCard();
        CobrandCardDataProvider.clearCache(context);
    }

    /**
     * Authentication helper model, store access and id token necessary for auth
     */
    public static class AuthTokens {

        public String accessToken = "";
        public String idToken = "";

        /**
         * Check if tokens are set
         *
         * @return true if token is incomplete
         */
        public boolean isIncomplete() {
            // TextUtils.isEmpty treats null and "" alike, so a pair with a bearer value but a null
            // id token counts as incomplete.
            return TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(idToken);
        }
    }


}
