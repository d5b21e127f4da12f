/*
 * Runs the screen where the passenger places a further bag and then attaches its printed tag, with
 * server responses arriving through a ViewModel's LiveData streams into the handler methods. The
 * button starts disabled. It is enabled only after a flight-info-finished response runs
 * showAttachBagTagScreen and that method's ten-second countdown ends. A click then either sends a
 * ConfirmAttachTag request (terminals "T1" and "T2") or goes straight to
 * SelfZendeBexProcessActivity. The confirm response chooses between ScanBagTagActivity, with the
 * tags to scan left in the shared session core's pendingTags, and SelfZendeBexProcessActivity.
 */
package com.obvonia.ssbd.ui.BagManipulationFlow;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.obvonia.ssbd.ZendeBexSessionManager;
import com.obvonia.ssbd.R;
import com.obvonia.ssbd.common.model.CancelAlert;
import com.obvonia.ssbd.common.model.CodeResult;
import com.obvonia.ssbd.common.model.CounterSessionUpdate;
import com.obvonia.ssbd.common.model.LpnBagResult;
import com.obvonia.ssbd.common.model.TagScanStatus;
import com.obvonia.ssbd.ui.PostSelfZendeBexProcessFlow.ShowResultActivity;
import com.obvonia.ssbd.ui.SelfZendeBexProcessFlow.ScanBagTagActivity;
import com.obvonia.ssbd.ui.SelfZendeBexProcessFlow.SelfZendeBexProcessActivity;
import com.obvonia.ssbd.ui.SelfZendeBexProcessFlow.TypedValue2;
import com.obvonia.ssbd.ui.SelfBagJobBaseActivity;

import app.zendebex.LocalizedStrings;
import random.RandomStringGenerator;
import app.baggage3.AppLogger;
import app.baggage3.ViewController;

import java.security.SecureRandom;
import java.util.ArrayList;

public class BagAddSecondActivity extends SelfBagJobBaseActivity {

    /**
     * ViewModel whose LiveData streams feed the five observers registered in onCreate.
     */
    private BagManipulationViewModel2 mBagSecondViewModel;
    private BagAddSecondActivity self;
    /**
     * Unique id of the last ConfirmAttachTag request; reset to empty in onCreate and in
     * showAttachBagTagScreen.
     */
    private String reqId = "";
    private Button btnStart;
    private TextView lblCounter;
    LottieAnimationView lottieView;
    private int retryCount = 0;
    /**
     * Default of 3, replaced in onCreate by the configured bag-move counter.
     */
    private int currentCounter = 3;
    private int bagTransferRetryCount = 0;

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        self = this;
        setCurrentActivity(self);
        applyLanguageLocale();
        setContentView(R.layout.activity_bag_add_second);
        applyLayoutBackground();
        applyFlightInfoTheme();
        setupHeader();

        TextView lblPlaceTitle = findViewById(R.id.lbl_place_title);
        applyAltTextStyle(lblPlaceTitle);
        lblPlaceTitle.setText(LocalizedStrings.lbl_sb_top_tip_tit);

        TextView lblPlaceDesc = findViewById(R.id.lbl_place_desc);
        applyBodyTextStyle(lblPlaceDesc);
        lblPlaceDesc.setText(LocalizedStrings.lbl_sb_top_tip_desc);

        // The back button returns to ShowResultActivity. REORDER_TO_FRONT brings an existing
        // instance forward instead of stacking a new one, and finish removes this screen.
        showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(currentActivity, ShowResultActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                currentActivity.startActivity(intent);
                finish();
            }
        });
        btnStart = findViewById(R.id.btnStart);
        lottieView = findViewById(R.id.la_place_other_bag);

        applyPrimaryButtonStyle(btnStart);
        btnStart.setText(LocalizedStrings.btn_waitvc_dis_title);


        ConstraintLayout cLayout = findViewById(R.id.layout);


        //init value
        btnStart.setEnabled(false);




        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only T1 and T2 confirm the tag with the server; any other terminal skips the
                // confirmation and resumes the main process screen directly.
                if(selfZendeBexCore.currentTerminal.equals("T1") || selfZendeBexCore.currentTerminal.equals("T2")) {
                    sendConfirmAttachTagRequest();
                }else{
                    Intent intent = new Intent(currentActivity, SelfZendeBexProcessActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    currentActivity.startActivity(intent);
                    finish();
                }
            }
        });

        // ViewModelProvider keeps the same ViewModel across configuration changes, so the
        // observers below re-attach to the same LiveData.
        mBagSecondViewModel = new ViewModelProvider(this, new BagManipulationViewModelFactory2(this)).get(BagManipulationViewModel2.class);

        // Each observer is tied to this activity's lifecycle. A response that arrives while the
        // activity is stopped is delivered when it starts again, and only the latest value per
        // stream is delivered.
        mBagSecondViewModel.getBagTagResultJson().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String value) {
                handleBagTagPrintResponse(value);
            }
        });

        // The flight-info finished response is what switches the screen to the attach-tag step and
        // starts the countdown that enables the button.
        mBagSecondViewModel.getFlightInfoFinishRespJson().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String value) {
                showAttachBagTagScreen(value);

            }
        });

        mBagSecondViewModel.getDisplayTubMessageResultJson().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String value) {
                handleDisplayMessageResponse(value);
            }
        });

        mBagSecondViewModel.getConfirmAttachTagResultJson().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String value) {
                handleConfirmAttachTagResponse(value);
            }
        });

        mBagSecondViewModel.getDisplayAlertResult().observe(this, new Observer<CancelAlert>() {
            @Override
            public void onChanged(CancelAlert value) {
                showErrorDialog(value.getAlertMsg(), value.getErrMsg(), value.getCancelCode());
            }
        });

        retryCount = 0;
        reqId = "";

        String currentScale = selfZendeBexCore.configDict.getBagMoveCounter();
        // parseInt accepts only a plain integer: "3" gives 3, while "3.0" throws, and that
        // exception propagates out of onCreate.
        currentCounter = Integer.parseInt(currentScale);


        // The animation JSON arrives through a callback, so the view update is posted with
        // runOnUiThread because views must be touched on the UI thread. Any failure to set or play
        // the animation is swallowed.
        selfZendeBexCore.fetchAnimation("place_bag.json", animationJson -> {
            runOnUiThread(() -> {
                try {
                    lottieView.setAnimationFromJson(animationJson, "place_bag.json");
                    lottieView.playAnimation();
                } catch (Exception e) {
                }

            });
        });
    }

    /**
     * The spinner shown by sendConfirmAttachTagRequest is dismissed first, so it also goes away
     * for nonzero codes and parse failures. A nonzero code returns without navigating, leaving
     * this screen and its enabled button in place.
     */
    public final void handleConfirmAttachTagResponse(String respGson) {
        dismissLoadingSpinner();

        try {
            Gson gson = new Gson();
            TagScanStatus resp = gson.fromJson(respGson, TagScanStatus.class);


            if (resp.getCode() != 0) {
                return;
            }

            Intent intent;
            // Example: a required bag tag with number X and no required heavy tag gives [("Bag",
            // X)]. When both are required the list holds Bag first, then Heavy.
            if (resp.isBagTagScanRequired() || resp.isHeavyTagScanRequired()) {
                intent = new Intent(self, ScanBagTagActivity.class);

                ArrayList<TypedValue2> tags = new ArrayList<>();

                if (resp.isBagTagScanRequired()) {
                    TypedValue2 tagTv = new TypedValue2("Bag", resp.getBagTagNumber());
                    tags.add(tagTv);
                }

                if (resp.isHeavyTagScanRequired()) {
                    TypedValue2 heavyTagTv = new TypedValue2("Heavy", resp.getHeavyTagNumber());
                    tags.add(heavyTagTv);
                }

                // The tags travel through the shared session core rather than as Intent extras, so
                // they are set before startActivity.
                selfZendeBexCore.pendingTags = tags;
            } else {
                intent = new Intent(this, SelfZendeBexProcessActivity.class);
            }

            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
            finish();

        } catch (Exception e) {
            // A null or malformed response makes fromJson return null or throw; both end here with
            // only a log entry, and the activity stays open.
            AppLogger.log("cannot parse confirmAttachTag response json as ScanTag response: " + e);
        }
    }

    /**
     * When the display-message response has code 0, shows a non-cancelable notice asking for a
     * tub. Other codes and parse errors leave the screen unchanged.
     */
    public final void handleDisplayMessageResponse(String respGson) {
        try {
            Gson gson = new Gson();
            CodeResult resp = gson.fromJson(respGson, CodeResult.class);

            if (resp.getCode() != 0) {
                return;
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTransparentTheme)
                    .setCancelable(false)
                    .setMessage("Please put a tub under the bag");

            AlertDialog dlg = builder.create();
            dlg.show();

            // The interval equals the total length, so onTick has nothing to do and onFinish
            // closes the notice after about one second.
            CountDownTimer countDownTimer = new CountDownTimer(1000, 1000) {

                @Override
                public void onTick(long miliSecondLeft) {

                }

                @Override
                public void onFinish() {
                    dlg.dismiss();
                }
            };

            countDownTimer.start();

        } catch (Exception e) {
            AppLogger.log("cannot parse display message response json: " + e);
        }
    }

    /**
     * If building or sending throws, the spinner is dismissed here. Otherwise
     * handleConfirmAttachTagResponse dismisses it.
     */
    public final void sendConfirmAttachTagRequest() {
        try {
            showLoadingSpinner();

            Gson gson = new Gson();

            // Each request gets a fresh 23-character id, drawn with SecureRandom from the given
            // alphabet.
            String uniqueId = new RandomStringGenerator(23, new SecureRandom(), "0123456789ACEFGHJKLMNPQRUVWXYabcdefhijkprstuvwx").nextString();


            reqId = uniqueId;

            CounterSessionUpdate req = new CounterSessionUpdate();
            req.setFunction("ConfirmAttachTag");
            req.setSessionId(selfZendeBexCore.sessionId);
            req.setCounter(selfZendeBexCore.counter);
            req.setUniqueId(reqId);
            String reqStr = gson.toJson(req);
            selfZendeBexCore.sendMessage(reqStr, -1, 120);
            // The serialized request is kept in the session core. showAttachBagTagScreen clears
            // it, and so does BagManipulationActivity.handleBagMoveResponse.
            selfZendeBexCore.lastSendJsonReqStr = reqStr;
        } catch (Exception e) {
            dismissLoadingSpinner();
            AppLogger.log("failed to send request: " + e);
        }
    }

    /**
     * A nonzero tag-print code raises an error dialog carrying the raw code; code 0 does nothing.
     */
    public final void handleBagTagPrintResponse(String respGSON) {
        try {
            Gson gson = new Gson();
            LpnBagResult resp = gson.fromJson(respGSON, LpnBagResult.class);
            if (resp.getCode() != 0) {
                showErrorDialog(LocalizedStrings.err_sc_get_bag_tag_fail, "bag tag print error", resp.getCode());
            }
        } catch (Exception e) {
            AppLogger.log("cannot parse security consent response json: " + e);
        }

    }

    /**
     * Clears the stored request and swaps the animation unless the resolved airline code is "CX".
     * It then asks the session core for session status and belt weight, and runs a ten-second
     * countdown on the button.
     */
    public void showAttachBagTagScreen (String respGson) {
        selfZendeBexCore.lastSendJsonReqStr = "";

        String scheme = schemeManager.resolveAirlineCode(selfZendeBexCore.hashAppId);
        if(!scheme.equals("CX")) {
            selfZendeBexCore.fetchAnimation("attach_bag_tag.json", animationJson -> {
                runOnUiThread(() -> {
                    try {
                        lottieView.setAnimationFromJson(animationJson, "attach_bag_tag.json");
                        lottieView.playAnimation();
                    } catch (Exception e) {
                    }

                });
            });
        }

        // Any exception from the session requests or from the timer setup is swallowed. In that
        // case the countdown never starts and the button stays disabled.
        try {
            reqId = "";
            selfZendeBexCore.requestSessionStatus();
            selfZendeBexCore.requestBeltWeight();
            CountDownTimer countDownTimer = new CountDownTimer(10000, 1000) {

                @Override
                public void onTick(long miliSecondLeft) {
                    // The cast binds before the division, so this is integer division: 9,400 ms
                    // left shows "(9)". Under 1,000 ms the result is 0, and the label keeps its
                    // last number until onFinish.
                    int countdowntime = (int) miliSecondLeft / 1000;
                    if (countdowntime > 0) {
                        String buttonTitle = LocalizedStrings.btn_sb_dis_title + " (" + countdowntime + ")";
                        btnStart.setText(buttonTitle);
                    }
                }

                @Override
                public void onFinish() {
                    // This is the only place in the class that enables the button, so a click is
                    // possible only after the full ten seconds.
                    btnStart.setText(LocalizedStrings.btn_cm_continue);
                    btnStart.setEnabled(true);
                    applyPrimaryButtonStyle(btnStart);

                }
            };
            countDownTimer.start();


        } catch (Exception e) {
        }
    }

    /**
     * The hardware back key does nothing here; leaving goes through the header back button or the
     * start button.
     */
    @Override
    public void onBackPressed() {
        return;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Records BAG_NEXT_BAG in the session manager's static currentViewController each time
        // this screen becomes visible.
        ZendeBexSessionManager.currentViewController = ViewController.BAG_NEXT_BAG;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
