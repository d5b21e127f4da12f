/*
 * Confirmation screen for signing out, with Cancel and Sign Out buttons. Sign Out starts an
 * asynchronous subscription update for "survey" and "member", overwrites the stored member id,
 * calls AppUtils.logout and then finishes. The activity is registered on the default EventBus from
 * onCreate to onDestroy. While registered, a successful RetrieveBookingAction whose action type is
 * ACTION_DELETE_ALL_DATA sends the user to MainActivity. The loading and failure subscribers do
 * nothing.
 */
package com.jallenex.mobile.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import cn.ixtafen.cxmobile.R;

import booking.action.RetrieveBookingAction;
import app.booking.BookingState;
import app.crashreport.ClientSideException;
import app.login.SessionStore;
import navigation.FlightSearchNavigator;
import app.push.PushRegistry;
import responsemodel.ErrorResponse;
import responsemodel.ExtraResponse;
import responsemodel.ResultResponse;
import app.crashreport.CrashReporter;

import com.jallenex.mobile.module.home.activity.MainActivity;
import com.jallenex.mobile.olss.interfaces.AuthAwareCallback;
import com.jallenex.mobile.tl.uicomponent.utils.StatusBarUtils2;
import com.orhanobut.logger.Logger;
import com.ixtafen.cxmobile.databinding.CancelSignOutBinding;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class SignOutActivity extends AppCompatActivity implements View.OnClickListener {

    private CancelSignOutBinding mSignOutBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; without it, none of the @Subscribe methods
        // below would receive events.
        EventBus.getDefault().register(this);
        mSignOutBinding = DataBindingUtil.setContentView(this, R.layout.activity_sign_out);

        StatusBarUtils2.setStatusBarColor2(this, getResources().getColor(R.color.sign_out_background));
        mSignOutBinding.btCancel.setOnClickListener(this);
        mSignOutBinding.btSignOut.setOnClickListener(this);
    }

    public final void unsubscribeFromSurvey() {
        AuthAwareCallback<ResponseBody> callback = new AuthAwareCallback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }

            @Override
            public void handleResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Only a successful response logs its body and resets the booking sources;
                    // network failures reach the empty onFailure and are dropped.
                    if (response.isSuccessful()) {
                        Logger.t("unsubscribeMemberFromSurvey").e(response.body().string());
                        BookingState.INSTANCE.resetBookingSources();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Errors raised while handling the response, such as reading the body, are
                    // reported together with the request URL.
                    CrashReporter.logException(new ClientSideException(call.request().url().toString(), e));
                }
            }
        };
        // The request only starts here; the member id is overwritten and logout runs right away,
        // without waiting for the response.
        PushRegistry.updateSubscription(callback, "survey", "member");
        SessionStore.setMemberId(this, "");
        com.jallenex.mobile.utils.AppUtils.logout(SignOutActivity.this, false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Two independent checks; a view id can match at most one of them.
        if (id == R.id.btCancel) {
            finish();
        }
        if (id == R.id.btSignOut) {
            unsubscribeFromSurvey();
            // Called after unsubscribeFromSurvey returns, which is after logout has been
            // triggered.
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataLoading(ResultResponse resultResponse) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataFail(ErrorResponse errorResponse) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSuccess(ExtraResponse response) {
        // Events from any other request type are ignored.
        if (response.getRequestDataModel() instanceof RetrieveBookingAction) {
            // Once all data has been deleted, go back to the main screen
            if (response.getRequestDataModel().getActionType().equals("ACTION_DELETE_ALL_DATA")) {
                // Passes this activity's own launching intent on to the navigator.
                FlightSearchNavigator.INSTANCE.navigate(this, MainActivity.class, getIntent());
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered before the base teardown, so no further events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
