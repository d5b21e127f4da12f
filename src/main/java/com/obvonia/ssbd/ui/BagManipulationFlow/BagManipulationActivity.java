/*
 * Moves the bag onto the belt. onCreate sends a BeltAction START request and starts a 30-second
 * timer that sends it again if no reply has arrived. The reply comes through the ViewModel's
 * bag-move LiveData into handleBagMoveResponse, which cancels the timer. On code 0 it records the
 * bag in the session core's confirmed list, resets per-bag state and returns to
 * ShowResultActivity. Error codes show a dialog, while a reply that cannot be parsed restarts the
 * timer so START goes out again.
 */
package com.obvonia.ssbd.ui.BagManipulationFlow;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.obvonia.ssbd.ZendeBexSessionManager;
import com.obvonia.ssbd.R;
import com.obvonia.ssbd.common.model.ActionCounterSession;
import com.obvonia.ssbd.common.model.BagDetail;
import com.obvonia.ssbd.common.model.CancelAlert;
import com.obvonia.ssbd.common.model.TimedCodeStatus;
import com.obvonia.ssbd.ui.PostSelfZendeBexProcessFlow.ShowResultActivity;
import com.obvonia.ssbd.ui.SelfBagJobBaseActivity;

import app.zendebex.LocalizedStrings;
import random.RandomStringGenerator;
import app.baggage3.AppLogger;
import app.baggage3.ViewController;

import java.security.SecureRandom;

public class BagManipulationActivity extends SelfBagJobBaseActivity {

    private BagManipulationViewModel bagManipulationViewModel;
    private BagManipulationActivity self;
    private String reqId = "";
    private TextView lblCounter;
    LottieAnimationView lottieView;
    private int retryCount = 0;
    private int currentCounter = 3;
    private int bagTransferRetryCount = 0;

    /**
     * The single retry timer. handleBagMoveResponse and onDestroy cancel it, and a parse failure
     * restarts it.
     */
    CountDownTimer timer;

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        self = this;
        setCurrentActivity(self);
        applyLanguageLocale();
        setContentView(R.layout.activity_bag_manipulation);
        applyFlightInfoTheme();
        setupHeader();
        applyLayoutBackground();


        TextView lblBagMoveTitle = (TextView) findViewById(R.id.lblBagMoveTitle);
        lblBagMoveTitle.setText(LocalizedStrings.lbl_bm_bag_move);
        applyAltTextStyle(lblBagMoveTitle);

        TextView lblBagMoveDesc = (TextView) findViewById(R.id.lblBagMoveDesc);
        lblBagMoveDesc.setText(LocalizedStrings.lbl_bm_bag_move_desc);
        applyBodyTextStyle(lblBagMoveDesc);


        lottieView = findViewById(R.id.la_bag_dispatching);
        // The close and return icons are hidden and the back key is ignored, so this screen offers
        // no exit until the reply arrives.
        findViewById(R.id.img_close).setVisibility(View.INVISIBLE);
        findViewById(R.id.img_return).setVisibility(View.INVISIBLE);

        bagManipulationViewModel = new ViewModelProvider(this, new BagManipulationViewModelFactory(this)).get(BagManipulationViewModel.class);

        bagManipulationViewModel.getBagMoveFinishRespJson().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String value) {
                handleBagMoveResponse(value);
            }
        });

        bagManipulationViewModel.getFlightInfoFinishResult().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String value) {
            }
        });
        bagManipulationViewModel.getDisplayAlertResult().observe(this, new Observer<CancelAlert>() {
            @Override
            public void onChanged(CancelAlert value) {
                showErrorDialog(value.getAlertMsg(), value.getErrMsg(), value.getCancelCode());
            }
        });


        retryCount = 0;
        reqId = "";

        String currentScale = selfZendeBexCore.configDict.getBagMoveCounter();
        // A value that is not a plain integer, such as "3.0", throws here and propagates out of
        // onCreate.
        currentCounter = Integer.parseInt(currentScale);

        // The first request goes out before the timer starts, so the 30 seconds are counted from
        // just after this send.
        sendBeltActionStart();


        // Resend the belt start request once if no response arrives within 30 seconds
        timer = new CountDownTimer(30000, 30000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // The timer is not restarted here, so with no reply at all START is sent twice.
                // Only a parse failure in handleBagMoveResponse restarts it, which allows a
                // further resend 30 seconds later.
                sendBeltActionStart();
            }
        };

        timer.start();


        selfZendeBexCore.fetchAnimation("bag_moving.json", animationJson -> {
            runOnUiThread(() -> {
                try {
                    lottieView.setAnimationFromJson(animationJson, "bag_moving.json");
                    lottieView.playAnimation();
                } catch (Exception e) {
                }
            });
        });

    }

    /**
     * Cancelling here stops a pending resend from firing after the activity is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        ZendeBexSessionManager.currentViewController = ViewController.BAG_MOVE_VIEW;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        return;
    }

    /**
     * Every call, the resend included, makes a new unique id, so reqId names the latest START.
     */
    public final void sendBeltActionStart() {
        try {
            Gson gson = new Gson();

            String uniqueId = new RandomStringGenerator(23, new SecureRandom(), "0123456789ACEFGHJKLMNPQRUVWXYabcdefhijkprstuvwx").nextString();

            reqId = uniqueId;

            ActionCounterSession action = new ActionCounterSession();
            action.setFunction("BeltAction");
            action.setSessionId(selfZendeBexCore.sessionId);
            action.setCounter(selfZendeBexCore.counter);
            action.setAction("START");
            action.setUniqueId(reqId);
            String reqStr = gson.toJson(action);
            selfZendeBexCore.sendMessage(reqStr, ViewController.MOVE_TO_BELT_TWO, 120);
            selfZendeBexCore.lastSendJsonReqStr = reqStr;
        } catch (Exception e) {
            AppLogger.log("cannot construct belt action for start req json: " + e);
        }
    }

    /**
     * Maps the BeltAction reply to an outcome. Code 0 completes the bag; -5003, -5004 and -3001
     * get their own messages; every other code gets the generic move-failure dialog.
     */
    public final void handleBagMoveResponse(String respGSON) {
        // The retry timer is cancelled first so no duplicate START follows a parsed reply, success
        // or error.
        timer.cancel();
        // Cleared before parsing, so even an error reply leaves no stored request behind.
        selfZendeBexCore.lastSendJsonReqStr = "";

        try {
            Gson gson = new Gson();
            TimedCodeStatus resp = gson.fromJson(respGSON, TimedCodeStatus.class);
            if (resp.getCode() == 0) {
                reqId = "";

                // The print time and weight are copied from flightInfo into the core first,
                // because the BagDetail constructor below reads them from those core fields.
                selfZendeBexCore.bagTagPrintTime = selfZendeBexCore.flightInfo.getBagTagPrintTime();
                selfZendeBexCore.confirmedWeight = selfZendeBexCore.flightInfo.getBaggageWeight();

                reqId = "";


                //Save Bag List
                BagDetail bag = new BagDetail(selfZendeBexCore.lpn, selfZendeBexCore.lpn, selfZendeBexCore.confirmedWeight, selfZendeBexCore.currentBcbpStr, selfZendeBexCore.flightInfo, selfZendeBexCore.pax, selfZendeBexCore.bagTagPrintTime, selfZendeBexCore.bagSequence);
                selfZendeBexCore.confirmBagList.add(bag);

                // Per-bag fields are reset so the next bag starts with zero weight, an empty lpn
                // and no pending tags. bagSequence moves up by one, so a bag saved with sequence 2
                // leaves 3 for the next.
                selfZendeBexCore.confirmedWeight = 0.0;
                selfZendeBexCore.lpn = "";
                selfZendeBexCore.pendingTags.clear();
                selfZendeBexCore.bagSequence++;

                selfZendeBexCore.lastWeight = 0.0;
                selfZendeBexCore.requestSessionStatus();


                Intent intent = new Intent(this, ShowResultActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
                finish();
                return;
            } else if (resp.getCode() == -5003) {
                showErrorDialog(LocalizedStrings.err_bm_over_length, "The baggage length is over the limit", -5003);
                return;
            } else if (resp.getCode() == -5004 || resp.getCode() == -3001) {
                showErrorDialog(LocalizedStrings.err_cm_weight_diff, "The baggage weight is inconsistent after printed bag tag", -5004);
                return;
            } else {
                showErrorDialog(LocalizedStrings.err_bm_bag_move_fail_from_server, "bag move to belt one error", resp.getCode());
                return;
            }
        } catch (Exception e) {
            AppLogger.log("cannot parse pairing response json: " + e);
            // Restarting the timer from its full 30 seconds means START is resent 30 seconds after
            // an unparseable reply.
            timer.start();
        }
    }
}
