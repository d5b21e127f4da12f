/*
 * Runs a booking session countdown as a started service and announces its milestones on the
 * default EventBus. Each start reads whether the booking is an offer booking, cancels any running
 * timer and starts a new one that ticks once a minute. When the tick count reaches the configured
 * reminder minute, a first-timeout event is posted. When the countdown ends, a last-timeout event
 * is posted; both events use the offer variant when the flag is set.
 */
package com.jallenex.mobile.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.text.TextUtils;

import com.jallenex.mobile.dataModel.broadcastEvent.BookingTimerEvent;
import com.jallenex.mobile.handlers.MessageHandler;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

public class BookingTimerService extends Service {

    private static final String TAG = BookingTimerService.class.getName();
    public static final String SERVICE_TAG = "com.jallenex.mobile.services.BookingTimerService";

    public static final int TYPE_FIRST_TIMEOUT = 0;
    public static final int TYPE_LAST_TIMEOUT = 1;
    public static final int TYPE_OFFER_FIRST_TIMEOUT = 2;
    public static final int TYPE_OFFER_LAST_TIMEOUT = 3;
    public static final int TYPE_NDC_FORCE_TIMEOUT = 4;

    /**
     * Default session length when no timeout is configured: 14 * 60 * 1000 = 840000 ms.
     */
    private static final int LAST_TIMEOUT_MILLISECONDS = 14 * 60 * 1000; // 14 minutes
    private static final int MILLISECONDS_PER_MINUTE = 60 * 1000; // a minute
    public Context mContext;
    /**
     * Reset to -1 on each start so the first tick raises it to 0; it counts ticks rather than
     * measuring elapsed time.
     */
    private int minuteCount;
    private CountDownTimer mTimer = null;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mContext = this;
        boolean isOfferBooking = false;
        minuteCount = -1;
        // The system passes a null intent when it restarts the service after the process died, and
        // a regular, non-offer booking is then assumed.
        if (intent != null){
            isOfferBooking = intent.getBooleanExtra("isOfferBooking", false);
        }
        // Copied into a final local so the anonymous timer can read it.
        final boolean finalIsOfferBooking = isOfferBooking;
        // Each start command cancels any earlier timer before building a new one, so only one
        // timer runs and onDestroy cancels it.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new CountDownTimer(readTimeoutMillisConfig(), MILLISECONDS_PER_MINUTE) {
            @Override
            public void onTick(long millisUntilFinished) {
                minuteCount++;
                Logger.t(TAG).d("minuteCount: " + minuteCount);
                // The reminder minute is read from config on every tick. With no value it is 14 -
                // 5 = 9, so the first-timeout event goes out on the tick where minuteCount becomes
                // 9.
                if (minuteCount == readReminderMinuteConfig()) {
                    if (finalIsOfferBooking) {
                        EventBus.getDefault().post(new BookingTimerEvent(TYPE_OFFER_FIRST_TIMEOUT));
                    } else {
                        EventBus.getDefault().post(new BookingTimerEvent(TYPE_FIRST_TIMEOUT));
                    }
                }
            }

            @Override
            public void onFinish() {
                Logger.t(TAG).d("Timer finished");
                if (finalIsOfferBooking) {
                    EventBus.getDefault().post(new BookingTimerEvent(TYPE_OFFER_LAST_TIMEOUT));
                } else {
                    EventBus.getDefault().post(new BookingTimerEvent(TYPE_LAST_TIMEOUT));
                }
            }
        }.start();

        return super.onStartCommand(intent, flags, startId);
    }

    public final int readReminderMinuteConfig() {
        // A null or empty message falls back to 9, and a non-numeric value makes Integer.parseInt
        // throw NumberFormatException.
        if (TextUtils.isEmpty(MessageHandler.getMessage("ndc.ndcSession5minReminderTime"))) {
            return 14 - 5;
        }
        return Integer.parseInt(MessageHandler.getMessage("ndc.ndcSession5minReminderTime"));
    }

    public final int readTimeoutMillisConfig() {
        if (TextUtils.isEmpty(MessageHandler.getMessage("ndc.ndcSessionTimeoutTime"))) {
            return LAST_TIMEOUT_MILLISECONDS;
        }
        // Config gives whole minutes; for example, 20 becomes 20 * 60000 = 1200000 ms, and the int
        // product overflows for values above 35791.
        int totalMinutes = Integer.parseInt(MessageHandler.getMessage("ndc.ndcSessionTimeoutTime"));
        return totalMinutes * MILLISECONDS_PER_MINUTE;
    }
}
