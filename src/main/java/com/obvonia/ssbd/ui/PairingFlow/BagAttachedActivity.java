/*
 * Runs the bag-tag attach step through a BagAttachedViewModel, whose streams each feed one
 * handler. On creation it disables the start button and sends VerifyPassport; the reply with the
 * matching ID triggers a belt status request and, off terminal T2, a weight check. A separate
 * scan-tags stream shows the attach prompt, requests session status and belt weight, and enables
 * the start button after a ten-second countdown. On T1 and T2 the button sends ConfirmAttachTag,
 * whose matching reply picks tag scanning or the process screen; other terminals go straight to
 * the process screen. Failures end in the base class's error dialog or a log line.
 */
package com.obvonia.ssbd.ui.PairingFlow;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.obvonia.ssbd.ZendeBexSessionManager;
import com.obvonia.ssbd.R;
import com.obvonia.ssbd.common.model.CancelAlert;
import com.obvonia.ssbd.common.model.CounterSessionUpdate;
import com.obvonia.ssbd.common.model.LpnBagResult;
import com.obvonia.ssbd.common.model.TagScanStatus;
import com.obvonia.ssbd.common.model.SessionCounterRecord;
import com.obvonia.ssbd.common.model.CodeTimeResult;
import com.obvonia.ssbd.ui.PostSelfZendeBexProcessFlow.ShowResultActivity;
import com.obvonia.ssbd.ui.SelfZendeBexProcessFlow.ScanBagTagActivity;
import com.obvonia.ssbd.ui.SelfZendeBexProcessFlow.SelfZendeBexProcessActivity;
import com.obvonia.ssbd.ui.SelfZendeBexProcessFlow.TypedValue2;
import com.obvonia.ssbd.ui.SelfBagJobBaseActivity;

import java.security.SecureRandom;
import java.util.ArrayList;

import app.zendebex.LocalizedStrings;
import random.RandomStringGenerator;
import app.baggage3.AppLogger;
import app.baggage3.ViewController;

public class BagAttachedActivity extends SelfBagJobBaseActivity{
    private BagAttachedActivity self;

    private Button btnStart;
    private TextView lblCounter;

    /**
     * Unique ID of the request whose reply is still awaited; the VerifyPassport and
     * ConfirmAttachTag senders overwrite it and the handlers reset it to empty once a reply is
     * accepted.
     */
    private String reqId = "";
    private int retryCount = 0;
    private int currentCounter = 3;
    private BagAttachedViewModel bagAttachedViewModel;
    /**
     * Copy of the ConfirmAttachTag ID, kept apart from reqId because other handlers clear reqId;
     * it stays null until the first confirm request, and String.equals(null) is false, so earlier
     * scan-tag replies are all ignored.
     */
    private String confirmAttachTagUniqueID;
    private int bagTransferRetryCount = 0;
    /**
     * Set only by the start button on T1 or T2; handleScanTagResponse navigates only when it is
     * true.
     */
    private boolean clickedConfirmBtn = false;
    LottieAnimationView lottieView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        self = this;
        setCurrentActivity(this);
        applyLanguageLocale();
        setContentView(R.layout.activity_bag_attached);
        setupHeader();
        applyFlightInfoTheme();
        applyLayoutBackground();

        TextView lblAttachTagTitle = findViewById(R.id.lbl_attach_tag_title);
        lblAttachTagTitle.setText(LocalizedStrings.lbl_waitvc_top_tip_tit);
        applyAltTextStyle(lblAttachTagTitle);

        TextView lblAttachTagDesc = findViewById(R.id.lbl_attach_tag_desc);
        lblAttachTagDesc.setText(LocalizedStrings.lbl_waitvc_top_tip_desc);
        applyBodyTextStyle(lblAttachTagDesc);

        // Back goes to ShowResultActivity, reordered to the front if already in the task, and
        // closes this screen.
        showBackButton(v -> {
            Intent intent = new Intent(getActivityForResult(self), ShowResultActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            getActivityForFinish(self).startActivity(intent);
            finish();
        });
        btnStart = findViewById(R.id.btnStart);

        lottieView = findViewById(R.id.la_print_attach_scan_bag_tag);

        btnStart.setText(LocalizedStrings.btn_waitvc_dis_title);
        // The button starts disabled and is enabled only when the attach-prompt countdown
        // finishes.
        applyDisabledButtonStyle(btnStart);
        btnStart.setEnabled(false);

        btnStart.setOnClickListener(v -> {
            // Both helpers return the same session manager. T1 and T2 send ConfirmAttachTag and
            // leave navigation to the reply in handleScanTagResponse; any other terminal goes
            // straight to SelfZendeBexProcessActivity.
            if (this.getCoreForClick(self).currentTerminal.equals("T1") || this.getCoreForCheck(self).currentTerminal.equals("T2")) {
                clickedConfirmBtn = true;
                sendConfirmAttachTagRequest();
            }
            else {
                Intent intent = new Intent(getActivityForIntent(self), SelfZendeBexProcessActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                getActivityForStart(self).startActivity(intent);
                finish();
            }
        });

        // Observers are tied to this activity's lifecycle, so they only run while it is at least
        // started.
        bagAttachedViewModel = new ViewModelProvider(this, new BagAttachedViewModelFactory(this)).get(BagAttachedViewModel.class);

        bagAttachedViewModel.getBagTagResultJson().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String json) {
                parsePrintBagTagJson(json);
            }
        });

        bagAttachedViewModel.getScanTagsRespJson().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String json) {
                showAttachTagPrompt(json);
            }
        });

        bagAttachedViewModel.getVerifyPassportRespJson().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String json) {
                handleVerifyPassportResponse(json);
            }
        });

        // Replies on the flight-info-finish stream are parsed as TagScanStatus and accepted only
        // when they echo the ConfirmAttachTag ID.
        bagAttachedViewModel.getGeFlightInfoFinishRespJson().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String json) {
                handleScanTagResponse(json);
            }
        });

        bagAttachedViewModel.getDisplayAlertResult().observe(this, new Observer<CancelAlert>() {
            @Override
            public void onChanged(CancelAlert alert) {
                showAlertDialog(self,alert.getAlertMsg(), alert.getErrMsg(), alert.getCancelCode());
            }
        });

        // State is reset before the first request; a non-numeric scan-passport retry setting makes
        // parseInt throw NumberFormatException here, outside any try.
        retryCount = 0;
        reqId = "";
        currentCounter = Integer.parseInt(selfZendeBexCore.configDict.getScanPassportRetryCount());
        sendVerifyPassportRequest();

        // runOnUiThread puts the Lottie update on the main thread whatever thread delivers the
        // animation; an exception there is swallowed and leaves the view as it was.
        selfZendeBexCore.fetchAnimation("print_bag_tag.json", anim -> {
            runOnUiThread(() -> {
                try {
                    lottieView.setAnimationFromJson(anim, "print_bag_tag.json");
                    lottieView.playAnimation();
                } catch (Exception ignored) {}
            });
        });
    }

    private void parsePrintBagTagJson(String json)
    {
        try {
            Gson gson = new Gson();
            LpnBagResult lpnBagResult = gson.fromJson(json, LpnBagResult.class);

            // A zero code needs no action; any other code is shown with that code, and a parse
            // failure is only logged.
            if(lpnBagResult.getCode() != 0)
            {
                showErrorDialog(LocalizedStrings.err_sc_get_bag_tag_fail, "bag tag print error", lpnBagResult.getCode());
            }
        }
        catch (Exception e){
            AppLogger.log("cannot parse security consent response json: " + e);
        }
    }

    private void sendConfirmAttachTagRequest()
    {
        try {
            // The spinner stays up until handleScanTagResponse dismisses it, or the catch below
            // does if building or sending fails.
            showLoadingSpinner();

            Gson gson = new Gson();
            // Each request gets a fresh 23-character ID from SecureRandom over a fixed alphabet; a
            // reply is acted on only if it echoes this ID.
            RandomStringGenerator gen = new RandomStringGenerator(23, new SecureRandom(), "0123456789ACEFGHJKLMNPQRUVWXYabcdefhijkprstuvwx");
            reqId = gen.nextString();
            confirmAttachTagUniqueID = reqId;
            CounterSessionUpdate sessionUpdate =  new CounterSessionUpdate();
            sessionUpdate.setFunction("ConfirmAttachTag");
            sessionUpdate.setSessionId(selfZendeBexCore.sessionId);
            sessionUpdate.setCounter(selfZendeBexCore.counter);
            sessionUpdate.setUniqueId(reqId);
            String json = gson.toJson(sessionUpdate);

            selfZendeBexCore.sendMessage(json,-1, 120);
            // The sent JSON is kept on the manager; showAttachTagPrompt clears it to empty.
            selfZendeBexCore.lastSendJsonReqStr = json;
        }
        catch (Exception e)
        {
            dismissLoadingSpinner();
            AppLogger.log("failed to send request: " + e);
        }
    }

    public void showAttachTagPrompt(String json)
    {
        selfZendeBexCore.lastSendJsonReqStr = "";

        String country = schemeManager.resolveAirlineCode(selfZendeBexCore.hashAppId);
        // Every airline code except CX switches the view to the attach animation; for CX it keeps
        // its current animation.
        if(!country.equals("CX")) {
            selfZendeBexCore.fetchAnimation("attach_bag_tag.json", anim -> {
                runOnUiThread(() -> {
                    try {
                        lottieView.setAnimationFromJson(anim, "attach_bag_tag.json");
                        lottieView.playAnimation();
                    } catch (Exception ignored) {}
                });
            });
        }
        try {
            reqId = "";
            // Session status and belt weight are requested before the countdown, and reqId is
            // cleared just before, so no earlier VerifyPassport reply is accepted after the
            // prompt.
            selfZendeBexCore.requestSessionStatus();
            selfZendeBexCore.requestBeltWeight();
            // Ten seconds in one-second ticks: the label shows the remaining seconds, and onFinish
            // restores the normal title, applies the primary style and enables the button.
            new CountDownTimer(10000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The cast binds before the division, which truncates: 9985 ms gives 9, and
                    // 999 ms gives 0, which tick > 0 keeps off the label.
                    int tick = (int) millisUntilFinished / 1000;
                    if (tick > 0) {
                        String btnLabel = LocalizedStrings.btn_sb_dis_title + " (" + tick + ")";
                        getStartButton(self).setText(btnLabel);
                    }
                }

                @Override
                public void onFinish() {
                    getStartButton(self).setText(getLanguageManagerForTick(self).btn_waitvc_nor_title);
                    applyButtonStyle(self, getStartButton(self));
                    getStartButton(self).setEnabled(true);
                }
            }.start();
        }
        catch (Exception e)
        {

        }
    }

    public void handleScanTagResponse(String json)
    {
        // The spinner from sendConfirmAttachTagRequest is dismissed for every reply, even one that
        // is then ignored.
        dismissLoadingSpinner();

        TagScanStatus scannTagStatus;

        try
        {
            Gson gson = new Gson();
            scannTagStatus = gson.fromJson(json, TagScanStatus.class);
        }
        catch (Exception e)
        {
            AppLogger.log("cannot parse verify passport response json as ScanTag response: " + e);
            return;
        }

        // A reply carrying another ID is logged and dropped without changing any state.
        if(!scannTagStatus.getUniqueId().equals(confirmAttachTagUniqueID)){
            AppLogger.log(String.format("ScanTags response unique ID does not match, required %s, got %s", confirmAttachTagUniqueID, scannTagStatus.getUniqueId()));
            return;
        }

        // A non-zero code shows the verify-passport error with the fixed code -5005, not the
        // reply's own code.
        if(scannTagStatus.getCode() != 0)
        {
            showErrorDialog(LocalizedStrings.err_sp_verify_passport_fail, "verify passport fail", -5005);
            return;
        }

        reqId = "";

        boolean needScanTag = scannTagStatus.isBagTagScanRequired() || scannTagStatus.isHeavyTagScanRequired();

        // Without a confirm click the reply is still accepted and reqId cleared, but the screen
        // stays.
        if(clickedConfirmBtn)
        {
            Intent intent;

            if(!needScanTag)
            {
                intent = new Intent(this, SelfZendeBexProcessActivity.class);
            }
            else
            {
                intent = new Intent(this, ScanBagTagActivity.class);
                // Entries are added Bag first, then Heavy, so a reply needing both yields two
                // entries in that order.
                ArrayList<TypedValue2> list = new ArrayList<TypedValue2>();

                if(scannTagStatus.isBagTagScanRequired()){
                    list.add(new TypedValue2("Bag" ,scannTagStatus.getBagTagNumber()));
                }

                if(scannTagStatus.isHeavyTagScanRequired()){
                    list.add(new TypedValue2("Heavy" ,scannTagStatus.getHeavyTagNumber()));
                }

                // The tag list is handed over on the shared session manager; the intent carries no
                // extras.
                selfZendeBexCore.pendingTags = list;
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

            startActivity(intent);
            finish();
        }
    }

    /**
     * Unlike the confirm request, this one shows no spinner and does not record the JSON on the
     * manager; a failure to build or send is only logged.
     */
    public final void sendVerifyPassportRequest()
    {
        try {
            Gson gson = new Gson();
            RandomStringGenerator gen = new RandomStringGenerator(23, new SecureRandom(), "0123456789ACEFGHJKLMNPQRUVWXYabcdefhijkprstuvwx");
            reqId = gen.nextString();

            SessionCounterRecord record =  new SessionCounterRecord();
            record.setFunction("VerifyPassport");
            record.setSessionId(selfZendeBexCore.sessionId);
            record.setCounter(selfZendeBexCore.counter);
            record.setUniqueId(reqId);
            String json = gson.toJson(record);

            selfZendeBexCore.sendMessage(json,-1, 120);
        }
        catch (Exception e)
        {
            AppLogger.log("cannot construct verify passport req json: " + e);
        }
    }

    public void handleVerifyPassportResponse(String json)
    {
        try {
            Gson gson = new Gson();
            CodeTimeResult codeTimeResult = gson.fromJson(json, CodeTimeResult.class);
            // The code is checked before the ID, so a failed reply shows error -5001 even when it
            // answers another request.
            if(codeTimeResult.getCode() != 0)
            {
                showErrorDialog(LocalizedStrings.err_sp_verify_passport_fail, "There is an error occur in connecting server. Please approach airline for assistance",-5001);
                return;
            }

            if(!codeTimeResult.getUniqueId().equals(reqId)){
                return;
            }

            reqId = "";

            // Asks the manager for belt status, then checks currentWeight as it stands at this
            // moment.
            selfZendeBexCore.requestBeltStatus(true);

            // Terminal T2 skips the weight check; elsewhere a weight of zero or less shows error
            // -5004.
            if(!selfZendeBexCore.currentTerminal.equals("T2") && selfZendeBexCore.currentWeight <= 0)
                showErrorDialog(LocalizedStrings.err_cm_weight_diff, "Weight different in get bag tag",-5004);

        }
        catch (Exception e)
        {
            AppLogger.log("cannot parse verify passport response json: " + e);
        }

    }

    /**
     * These static helpers only forward to this instance's fields and methods, taking the activity
     * as their argument.
     */
    private static boolean setClickedConfirmBtn(BagAttachedActivity bagAttachedActivity, boolean b) {
        return bagAttachedActivity.clickedConfirmBtn = b;
    }

    private static void triggerConfirmAttachTag(BagAttachedActivity bagAttachedActivity) {
        bagAttachedActivity.sendConfirmAttachTagRequest();
    }

    private static AppCompatActivity getActivityForIntent(BagAttachedActivity bagAttachedActivity) {
        return bagAttachedActivity.currentActivity;
    }

    private static AppCompatActivity getActivityForStart(BagAttachedActivity bagAttachedActivity) {
        return bagAttachedActivity.currentActivity;
    }

    private static com.obvonia.ssbd.ZendeBexSessionManager getCoreForClick(BagAttachedActivity bagAttachedActivity) {
        return bagAttachedActivity.selfZendeBexCore;
    }

    private static com.obvonia.ssbd.ZendeBexSessionManager getCoreForCheck(BagAttachedActivity bagAttachedActivity) {
        return bagAttachedActivity.selfZendeBexCore;
    }

    private static AppCompatActivity getActivityForResult(BagAttachedActivity bagAttachedActivity) {
        return bagAttachedActivity.currentActivity;
    }

    private static AppCompatActivity getActivityForFinish(BagAttachedActivity bagAttachedActivity) {
        return bagAttachedActivity.currentActivity;
    }

    private static LocalizedStrings getLanguageManagerForTimer(BagAttachedActivity bagAttachedActivity) {
        return bagAttachedActivity.languageManager;
    }

    private static Button getStartButton(BagAttachedActivity bagAttachedActivity) {
        return bagAttachedActivity.btnStart;
    }

    private static LocalizedStrings getLanguageManagerForTick(BagAttachedActivity bagAttachedActivity) {
        return bagAttachedActivity.languageManager;
    }

    private static void applyButtonStyle(BagAttachedActivity bagAttachedActivity, Button btn) {
        bagAttachedActivity.applyPrimaryButtonStyle(btn);
    }

    private static void handlePrintBagTagEvent(BagAttachedActivity bagAttachedActivity, String str) {
        bagAttachedActivity.parsePrintBagTagJson(str);
    }

    private static void showAlertDialog(BagAttachedActivity bagAttachedActivity, String str, String str2, int i) {
        bagAttachedActivity.showErrorDialog(str, str2, i);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Records on the shared manager that the bag-attached screen is in front; it is set again
        // each time the activity starts.
        ZendeBexSessionManager.currentViewController = ViewController.BAG_ATTACHED;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Disable back button
    }
}
