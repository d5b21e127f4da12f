/*
 * Builds authorization strings from the current session's access token and requests a member's
 * account detail through a data provider, relaying the provider's outcome to a callback supplied
 * by the caller. The two static header methods share the same gate: a logged-in session and a
 * non-null token, otherwise an empty string. It also reports whether Google Play services are
 * usable on the device.
 */
package com.jallenex.mobile.services.promotionService.handlers;

import android.content.Context;

import androidx.annotation.NonNull;

import app.api2.ApiUrls;
import app.login.SessionStore;

import com.jallenex.centricloginauth.handler.SessionHandler;
import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.LrpMemberAccountDetailRequestDataModel;
import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.LrpMemberAccountDetailResponseDataModel;
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider;
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.braledex.android.auth.a_2;

public class MemberAccountDetailHelper {

    public static final String TAG = "a";

    public interface MemberAccountDetailCallback {
        void onSuccess(LrpMemberAccountDetailResponseDataModel response);

        void onError(ApiServiceFailure result);
    }

    /**
     * Callers get an empty string, never null, when signed out or when no token is held, so one
     * empty check covers both cases.
     */
    public static String getAuthorizationHeader(Context context) {
        if (SessionStore.isLoggedIn(context)) {
            a_2 token = SessionHandler.getAccessToken();

            if (token != null) {
                return "Bearer " + token.getValue();
            }
        }
        return "";
    }

    public static String getTokenId(Context context) {
        if (SessionStore.isLoggedIn(context)) {
            a_2 token = SessionHandler.getAccessToken();

            if (token != null) {
                return token.getIdToken();
            }
        }
        return "";
    }

    public void requestMemberAccountDetail(Context context, String signInId, String memberRecogId, boolean isMember,
            MemberAccountDetailCallback callback) {
        // The request carries a fixed client label, the push API base URL for this context and the
        // member recognition id; signInId is passed to the provider separately.
        LrpMemberAccountDetailRequestDataModel reqModel =
                new LrpMemberAccountDetailRequestDataModel(
                        "CXMOBILE", ApiUrls.getPushApiUrl(context), memberRecogId);
        LrpMemberAccountDetailProvider provider = new LrpMemberAccountDetailProvider(context);
        provider.requestData(
                reqModel,
                signInId,
                new LrpMemberAccountDetailProvider.Callback2() {
                    @Override
                    public void onSuccess(LrpMemberAccountDetailResponseDataModel model) {
                        callback.onSuccess(model);
                    }

                    // An empty result is not relayed, so the caller's callback receives neither
                    // onSuccess nor onError in that case.
                    @Override
                    public void onEmpty() {}

                    @Override
                    public void onFailure(@NonNull ApiServiceFailure result) {
                        callback.onError(result);
                    }
                },
                "en_HK",
                false,
                false);
    }

    public boolean isGooglePlayServicesAvailable(Context context) {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        // Any status other than SUCCESS, such as services missing, disabled or needing an update,
        // yields false.
        return googleAPI.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }
}
