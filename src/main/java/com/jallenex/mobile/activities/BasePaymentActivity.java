/*
 * Base class for payment screens that react to payment-session timeout broadcasts. onCreate sets
 * up a loading dialog, registers a local broadcast receiver (removed in onDestroy) and reads
 * itinerary tracking data from the intent. On each broadcast the receiver does one of two things:
 * it shows the first reminder and restarts the countdown, or it shows the final timeout dialog. If
 * the screen is paused or a loading dialog is showing, the request is stored in
 * showSessionTimeoutDialogMark instead. checkPendingTimeout replays it in onResume. Leaving the
 * session from either dialog ends it and returns to the home screen.
 */
package com.jallenex.mobile.activities;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.annotation.Keep;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jallenex.mobile.core.utils.DateFormatPattern;
import com.jallenex.mobile.core.utils.DateFormatUtils;
import com.jallenex.mobile.dataModel.tealiumTrack.CustomTrackingData;
import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.manager.PaymentSessionManager;
import com.jallenex.mobile.module.home.activity.MainActivity;
import com.jallenex.mobile.module.ndcBooking.activity.NdcPaymentSummaryActivity;
import com.jallenex.mobile.tl.uicomponent.handler.DialogFactory;
import com.jallenex.mobile.uicomponent.utility.CXLoadingDialogHelper;
import com.jallenex.mobile.utils.TrackingDataHelper;
import com.orhanobut.logger.Logger;
import navigation.FlightSearchNavigator;
import listeners.CustomErrorDialogCallback;
import app.ancillary.model.ItineraryTrackingData2;

import java.util.Date;

public abstract class BasePaymentActivity extends TLPlatformActivity {

    public static final String RECEIVE_PAYMENT_SESSION_TIME_OUT = "receive_payment_session_time_out";
    protected ItineraryTrackingData2 itineraryTrackingData;
    /**
     * True between onPause and onResume. While it is set, timeout dialogs are deferred rather than
     * shown.
     */
    private boolean showDialogForLatestActivity = false;
    private static final int DEFALUT = -1;
    private static final int SHOW_SESSION_REMINDER_DIALOG = 1;
    private static final int SHOW_SESSION_TIMEOUT_DIALOG = 2;
    private CXLoadingDialogHelper mLoadingDialogHelper = null;
    /**
     * Holds at most one pending dialog. DEFALUT means none is pending; the other two values say
     * which dialog to show later. A newer deferral overwrites an older one: a pending reminder is
     * replaced if a final timeout arrives before resume.
     */
    private int showSessionTimeoutDialogMark = DEFALUT;
    private PaymentTimeoutReceiver paymentSessionTimeoutBroadcastReceiver;
    public static final String TAG = "PaymentSessionTimeoutBroadcast";
    /**
     * Keeps the last timeout dialog so it can be dismissed before a new one is shown, leaving at
     * most one on screen.
     */
    private DialogFactory.DialogBuilder sessionTimeoutDialog;

    @Keep
    public CustomTrackingData createCustomTrackingData() {
        return TrackingDataHelper.createTrackingData(true);
    }

    @Keep
    public ItineraryTrackingData2 createItineraryTrackingData() {
        return itineraryTrackingData;
    }



    /**
     * The receiver is registered with LocalBroadcastManager, so only broadcasts sent through that
     * manager in this process with this action reach it.
     */
    private void registerTimeoutReceiver() {
        IntentFilter timeoutFilter = new IntentFilter();
        timeoutFilter.addAction(RECEIVE_PAYMENT_SESSION_TIME_OUT);
        LocalBroadcastManager.getInstance(this).registerReceiver(paymentSessionTimeoutBroadcastReceiver, timeoutFilter);
    }

    public class PaymentTimeoutReceiver extends BroadcastReceiver {


        @Override
        public void onReceive(Context context, Intent intent) {
            // The current time is read from elapsedRealtime. The deadline check below is only
            // meaningful if the sender's startTime was taken from the same clock.
            Logger.t(TAG).d(TAG + DateFormatUtils.INSTANCE.createDateFormat(DateFormatPattern.DATE_FORMAT_FULL_DATE_FULL_TIME, null).format(new Date(System.currentTimeMillis())));
            long currentTime = SystemClock.elapsedRealtime();
            if (intent != null) {
                if (RECEIVE_PAYMENT_SESSION_TIME_OUT.equals(intent.getAction())) {
                    // If the extras are missing, the broadcast counts as a first alert and
                    // startTime is -1.
                    boolean isFirstAlter = intent.getBooleanExtra("isFirstAlert", true);
                    long startTime = intent.getLongExtra("startTime", -1);
                    if (isFirstAlter) {
                        // Worked example: startTime 10000 ms and a timeout of 300000 ms give a
                        // deadline of 310000. At currentTime 200000 the session is still open, so
                        // the reminder is shown and the countdown restarts with false. At 320000
                        // the deadline has passed, so the final dialog is shown directly.
                        if ((startTime + PaymentSessionManager.getTimeoutMillis()) > currentTime) {
                            handleFirstTimeout(BasePaymentActivity.this);
                            PaymentSessionManager.getInstance().startCountdown(context, false);
                        } else {
                            showLastTimeoutDialog();
                        }
                    } else {
                        showLastTimeoutDialog();
                    }
                }
            }
        }
    }

    public static void handleFirstTimeout(BasePaymentActivity activity) {
        activity.showFirstTimeoutDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        genericTaggingToggle = false;
        super.onCreate(savedInstanceState);
        this.mLoadingDialogHelper = new CXLoadingDialogHelper(this);
        this.mLoadingDialogHelper.initLoadingDialog(null, false);
        paymentSessionTimeoutBroadcastReceiver = new PaymentTimeoutReceiver();
        registerTimeoutReceiver();
        // The value is null when the extra is absent. createItineraryTrackingData returns this
        // field as it is.
        this.itineraryTrackingData = (ItineraryTrackingData2) getIntent().getSerializableExtra("searchedItinerary");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is removed only in onDestroy. A stopped activity that is still alive keeps
        // receiving timeouts and records them as pending.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(paymentSessionTimeoutBroadcastReceiver);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        // The flag is cleared before the replay, so the show methods display the pending dialog
        // instead of deferring it again. A still-visible loading dialog would defer it once more.
        showDialogForLatestActivity = false;
        checkPendingTimeout(null);
        super.onResume();

    }

    @Override
    public void onPause() {
        // From here until the next onResume, timeout dialogs are stored as pending instead of
        // shown.
        showDialogForLatestActivity = true;
        super.onPause();
    }

    public void showLoading(String title, String message) {
        // A finishing activity does not open a new loading dialog.
        if (isFinishing()) {
            return;
        }
        mLoadingDialogHelper.showLoadingDialog(title, message);
    }

    public interface TimeoutCallback {
        void onTimeout();
    }

    /**
     * Clears the mark before replaying, so each pending dialog is shown at most once. The callback
     * runs when nothing is pending or after a reminder, but not after a final timeout. This lets a
     * caller continue only while the session is still valid.
     */
    public void checkPendingTimeout(TimeoutCallback callback) {
        if ((this.showSessionTimeoutDialogMark == DEFALUT)) {
            if (callback != null) {
                callback.onTimeout();
            }
        } else if (this.showSessionTimeoutDialogMark == SHOW_SESSION_REMINDER_DIALOG) {
            this.showSessionTimeoutDialogMark = DEFALUT;
            showFirstTimeoutDialog();
            if (callback != null) {
                callback.onTimeout();
            }
        } else if (this.showSessionTimeoutDialogMark == SHOW_SESSION_TIMEOUT_DIALOG) {
            this.showSessionTimeoutDialogMark = DEFALUT;
            showLastTimeoutDialog();
        }
    }

    public void hideLoading2() {
        mLoadingDialogHelper.hideLoadingDialog();
    }

    public final void showFirstTimeoutDialog() {
        // The dialog is deferred when a loading dialog covers the screen or the activity is
        // paused.
        if ((mLoadingDialogHelper.isLoadingDialogShowing()) || (showDialogForLatestActivity)) {
            this.showSessionTimeoutDialogMark = SHOW_SESSION_REMINDER_DIALOG;
        } else {
            showSessionTimeoutDialog(true);
        }
    }

    public void showLastTimeoutDialog() {
        if ((mLoadingDialogHelper.isLoadingDialogShowing()) || (showDialogForLatestActivity)) {
            this.showSessionTimeoutDialogMark = SHOW_SESSION_TIMEOUT_DIALOG;
        } else {
            showSessionTimeoutDialog(false);
        }
    }

    /**
     * Any previous timeout dialog is dismissed first. The first-timeout variant offers "continue"
     * (positive) and "leave payment" (negative). The final variant has only OK, with an empty
     * negative label.
     */
    public final void showSessionTimeoutDialog(boolean isFirstTimeout) {
        if (this.sessionTimeoutDialog != null) {
            this.sessionTimeoutDialog.dismissCurrent();
        }
        String title;
        String message;
        String positive;
        String negative;
        title = isFirstTimeout ? MessageHandler.getString("payment.popPaymentFirstTimeout.firstTimeoutTitle") : MessageHandler.getString("payment.popPaymentLastTimeout.lastTimeoutTitle");
        message = isFirstTimeout ? MessageHandler.getString("payment.popPaymentFirstTimeout.firstTimeoutMsg") : MessageHandler.getString("payment.popPaymentLastTimeout.lastTimeoutMsg");
        positive = isFirstTimeout ? MessageHandler.getString("payment.popPaymentFirstTimeout.firstTimeoutContinue") : MessageHandler.getString("payment.popPaymentLastTimeout.ok");
        negative = isFirstTimeout ? MessageHandler.getString("payment.popPaymentFirstTimeout.firstTimeoutLeavePayment") : "";

        this.sessionTimeoutDialog =
                new DialogFactory(this).newBuilder()
                        .setTitle(title)
                        .setMessage(message)
                        .setPositiveStr(positive)
                        .setNegativeStr(negative)
                        .setHasCloseButton(true)
                        .setCallback(new CustomErrorDialogCallback() {

                            @Override
                            public void onNegativeClick(View v) {
                                // Only in the first-timeout dialog does the negative button end
                                // the session. NDC payment summary screens return home through the
                                // navigator; all other screens start MainActivity. Both paths
                                // finish this activity.
                                if (isFirstTimeout) {
                                    PaymentSessionManager.getInstance().endSession(BasePaymentActivity.this);
                                    if (BasePaymentActivity.this instanceof NdcPaymentSummaryActivity) {
                                        FlightSearchNavigator.INSTANCE.returnToHome(BasePaymentActivity.this, true, true);
                                        finish();
                                    } else {
                                        Intent intent = new Intent(BasePaymentActivity.this, MainActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                }
                            }

                            @Override
                            public void onPositiveClick(View v) {
                                // In the final dialog, OK ends the session and leaves the screen.
                                // In the first dialog the positive button only closes the dialog,
                                // so payment continues.
                                if (!isFirstTimeout) {
                                    PaymentSessionManager.getInstance().endSession(BasePaymentActivity.this);
                                    if (BasePaymentActivity.this instanceof NdcPaymentSummaryActivity) {
                                        FlightSearchNavigator.INSTANCE.returnToHome(BasePaymentActivity.this, true, true);
                                        finish();
                                    } else {
                                        Intent intent = new Intent(BasePaymentActivity.this, MainActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                }

                            }
                        });
        this.sessionTimeoutDialog.show();
    }

    /**
     * ActivityNotFoundException is caught here. A startActivity call from these screens with no
     * matching handler returns without starting anything, instead of crashing.
     */
    @Override
    public void startActivity(Intent intent) {
        try {
            super.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            ex.toString();
        }

    }

}
