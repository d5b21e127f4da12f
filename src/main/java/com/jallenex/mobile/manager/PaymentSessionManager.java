/*
 * Holds payment session state in one shared instance and runs a timer that first warns about a
 * long payment and then reports its timeout. startSession starts the first countdown, which lasts
 * the reminder interval, and saves its start in preferences. When a countdown finishes, a local
 * broadcast carries its end time and whether it was the first alert. A later call with
 * isFirstAlert false counts down what remains of the full timeout from that saved start.
 * endSession clears the order state and cancels the timer.
 */
package com.jallenex.mobile.manager;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jallenex.mobile.dataModel.payment.order.Order;
import com.jallenex.mobile.dataModel.payment.paymentRequest.PaymentRequest;
import com.jallenex.mobile.dataModel.payment.response.PaymentResponse;
import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.utils.SharedPreferenceHelper;
import com.jallenex.mobile.utils.RetrofitFactory;
import com.orhanobut.logger.Logger;

import api.service.AirportService;

public class PaymentSessionManager {

    public static final String TAG = "h";
    public static final String IS_FIRST_ALERT = "isFirstAlert";
    public static final String START_TIME = "startTime";

    private static final String PAYMENT_STATUS_REFUSED = "refused";
    private static final String PAYMENT_STATUS_ERROR_RETRY = "error_retry";

    private CountDownTimer countDownTimer;
    private static final int MILLISECONDS_PER_MINUTE = 60 * 1000;
    private static PaymentSessionManager paymentManager;
    /**
     * Created on first call under the class lock, so concurrent first calls share one instance.
     * The card flags are set to false only at creation.
     */
    public static synchronized PaymentSessionManager getInstance() {
        if(paymentManager==null) {
            paymentManager = new PaymentSessionManager();
            paymentManager.setNewCard(false);
            paymentManager.setSaveCreditCard(false);
        }
        return paymentManager;
    }

    public enum PaymentProvider {
        ADYEN,
        ALIPAY,
        UNKNOWN
    }

    private String storedCount;
    private PaymentProvider paymentProvider = PaymentProvider.UNKNOWN;
    private AirportService api = RetrofitFactory.createFlightBookingRetrofit().create(AirportService.class);
    private Order order;
    private PaymentResponse paymentResponse;
    private PaymentRequest paymentRequest;
    private boolean needRegenerateOrder = false;
    private boolean isUpSell = false;
    private boolean isSaveCreditCard = false;
    private boolean isUseStoredCard = false;
    private boolean isNewCard = false;
    /**
     * Reads a minute count from a message key and uses 7 when the message is empty. For example,
     * "5" gives 5 × 60000 = 300000 ms. A non-numeric message makes parseInt throw.
     */
    public static int getReminderIntervalMillis() {
        String duration = MessageHandler.getMessage("ndc.paymentSession5minReminderTime");
        int count = TextUtils.isEmpty(duration) == true ? 7 : Integer.parseInt(duration);
        return count * MILLISECONDS_PER_MINUTE;
    }

    /**
     * Works like the reminder interval with a 12-minute default: 12 × 60000 = 720000 ms.
     */
    public static int getTimeoutMillis() {
        String duration = MessageHandler.getMessage("ndc.paymentSessionTimeoutTime");
        int count = TextUtils.isEmpty(duration) == true ? 12 : Integer.parseInt(duration);
        return count * MILLISECONDS_PER_MINUTE;
    }


    /**
     * Clears the order, the response, the provider and the regenerate flag, and stops the timer.
     * The card flags, the request and the up-sell flag keep their values.
     */
    public void endSession(Context context) {
        Logger.t(TAG).d("endSession");
        order = null;
        paymentResponse = null;
        paymentProvider = PaymentProvider.UNKNOWN;
        needRegenerateOrder = false;
        cancelCountdown(context);
    }

    public void setNewCard(boolean newCard) {
        isNewCard = newCard;
    }
    public void setSaveCreditCard(boolean saveCreditCard) {
        isSaveCreditCard = saveCreditCard;
    }

    public void startCountdown(Context context, boolean isFirstAlert) {
        long startTime;
        long countdownTime;
        if (isFirstAlert) {
            // The start is saved on the elapsed-real-time clock, which keeps counting while the
            // device sleeps, so the second phase can measure from it.
            startTime = SystemClock.elapsedRealtime();
            SharedPreferenceHelper.setPaymentSessionTimeoutStart(context, startTime);
            countdownTime = (long) getReminderIntervalMillis();
        } else {
            // Example with defaults: the first phase lasts 420000 ms. If the second phase starts
            // 420000 ms after the saved start, it counts 720000 − 420000 = 300000 ms.
            startTime = SystemClock.elapsedRealtime();
            // If the timeout has already passed this is negative, and the timer finishes at once.
            countdownTime = (long) getTimeoutMillis()
                    - (startTime - SharedPreferenceHelper.getPaymentSessionTimeoutStart(context));
        }

        // Final copies so the anonymous timer can capture them.
        final long finalCountdownTime = countdownTime;
        final long finalStartTime = startTime;
        final boolean finalIsFirstAlert = isFirstAlert;

        // Any earlier timer is cancelled before a new one replaces the field.
        cancelCountdown(context);
        // Ticks every second, but only onFinish acts.
        countDownTimer = new CountDownTimer(finalCountdownTime, 1000) {

            public void onTick(long millisUntilFinished) {
                // no-op
            }

            @Override
            public void onFinish() {
                Intent intent = new Intent("receive_payment_session_time_out");
                // The end time of this phase on the elapsed-real-time clock, which is its start
                // plus its length.
                intent.putExtra(START_TIME, finalStartTime + finalCountdownTime);
                intent.putExtra(IS_FIRST_ALERT, finalIsFirstAlert)
                        .setPackage(context.getPackageName());
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }

        }.start();
    }

    public void startSession(Context context) {
        Logger.t(TAG).d("startSession");
        startCountdown(context, true);
    }

    /**
     * Does nothing when no timer is running. Clearing the field lets the next start create a fresh
     * timer.
     */
    public void cancelCountdown(Context context) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
