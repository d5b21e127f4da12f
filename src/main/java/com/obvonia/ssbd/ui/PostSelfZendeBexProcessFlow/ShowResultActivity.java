/*
 * This screen appears after a bag has been accepted. It shows how many bags are checked and the
 * weight of the latest one, and offers to add another bag or to finish. Outside demo mode, adding
 * checks the allowance and then sends a NewBag request through the session manager, tagged with a
 * fresh random unique id. The new-bag response from ResultViewModel must carry that same id before
 * the flow moves on to BagAddSecondActivity. Finishing sends a cancel-session message and brings
 * ShowClaimTagActivity forward.
 */
package com.obvonia.ssbd.ui.PostSelfZendeBexProcessFlow;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import random.RandomStringGenerator;
import app.zendebex.LocalizedStrings;
import app.baggage3.ViewController;

import com.google.gson.Gson;
import com.obvonia.ssbd.R;
import com.obvonia.ssbd.common.model.CancelAlert;
import com.obvonia.ssbd.common.model.CounterSessionInfo;
import com.obvonia.ssbd.common.model.TimedCodeResponse;
import com.obvonia.ssbd.ui.BagManipulationFlow.BagAddSecondActivity;
import com.obvonia.ssbd.ui.SelfBagJobBaseActivity;

import java.security.SecureRandom;

public class ShowResultActivity extends SelfBagJobBaseActivity {
    private ResultViewModel showResultViewModel;
    private ShowResultActivity self;
    private int retryCount = 0;

    /**
     * This is the unique id of the outstanding NewBag request, and it is empty when none is
     * pending. It is cleared on a matching success, so a repeated success response cannot navigate
     * a second time.
     */
    private String reqId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        self = this;

        setCurrentActivity(self);
        applyLanguageLocale();

        setContentView(R.layout.activity_show_result);
        applyLayoutBackground();
        applyFlightInfoTheme();

        setupHeader();

        TextView textCurrentWT = (TextView) findViewById(R.id.textCurrentWeight);
        TextView textCurrentWv = (TextView) findViewById(R.id.textCurrentWeightValue);
        applyBodyTextStyle(textCurrentWT);
        applyBodyTextStyle(textCurrentWv);

        Button btnNoMoreBagAndContinue = (Button) findViewById(R.id.btnNoMoreBagAndContinue);
        btnNoMoreBagAndContinue.setText(LocalizedStrings.btn_done_all);
        applyPrimaryButtonStyle(btnNoMoreBagAndContinue);

        Button btnAddOneMoreBag = (Button) findViewById(R.id.btnAddOneMoreBag);
        btnAddOneMoreBag.setText(LocalizedStrings.btn_sr_add_one_more_bag);
        applySecondaryButtonStyle(btnAddOneMoreBag);

        findViewById(R.id.img_close).setVisibility(View.GONE);
        findViewById(R.id.img_return).setVisibility(View.GONE);


        // When the resolved code for the app id is "CX", both weight labels switch to the scheme's
        // own regular and bold fonts.
        if (schemeManager.resolveAirlineCode(selfZendeBexCore.hashAppId).equals("CX")) {
            textCurrentWT.setTypeface(schemeManager.loadFont(this, "gt_walsheim_pro_regular"));
            textCurrentWv.setTypeface(schemeManager.loadFont(this, "gt_walsheim_bold"));
        }

        // init view model
        showResultViewModel = new ViewModelProvider(
                self, new ResultViewModelFactory(self))
                .get(ResultViewModel.class);

        showResultViewModel.getGeFlightInfoFinishRespJson().observe(self, new Observer<String>() {
            @Override
            public void onChanged(String s) {
            }
        });

        showResultViewModel.getNewBagFinishRespJson().observe(self, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // New-bag responses arrive through the ViewModel's LiveData, so this handler runs
                // on the main thread while the activity is at least started.
                handleBagAddResponse(s);
            }
        });

        showResultViewModel.getDisplayAlertResult().observe(self, new Observer<CancelAlert>() {
            @Override
            public void onChanged(CancelAlert cancelAlert) {
                showErrorDialog(cancelAlert.getAlertMsg(), cancelAlert.getErrMsg(), cancelAlert.getCancelCode());
            }
        });

        btnAddOneMoreBag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Demo mode skips the allowance check and the server request and goes straight to
                // the next bag screen.
                if (selfZendeBexCore.demoMode) {
                    Intent intent = new Intent(currentActivity, BagAddSecondActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    currentActivity.startActivity(intent);
                    finish();
                } else {
                    checkAllowanceAndAddBag();
                }
            }
        });

        btnNoMoreBagAndContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quitToClaimTag();
            }
        });

        if (!selfZendeBexCore.demoMode) {
            String resultString;
            // replaceAll takes a regex, but "%ld" contains no special characters, so it matches
            // literally. For example, with 2 confirmed bags, "%ld bags checked" becomes "2 bags
            // checked".
            resultString = languageManager.lbl_baggage_checked.replaceAll("%ld", String.valueOf(selfZendeBexCore.confirmBagList.size()));
            ((TextView)findViewById(R.id.textCurrentWeight)).setText(resultString);
            // This shows the last confirmed bag's weight to one decimal place plus the kg label.
            // For example, 23.46 becomes "23.5". String.format uses the default locale, so the
            // decimal separator may be a comma.
            resultString = String.format("%.1f", selfZendeBexCore.confirmBagList.get(selfZendeBexCore.confirmBagList.size() - 1).getWeight()) + languageManager.lbl_cm_kg;
            ((TextView)findViewById(R.id.textCurrentWeightValue)).setText(resultString);

            double totalWeight = selfZendeBexCore.confirmedWeight;
            reqId = "";
            retryCount = 0;


            ((LinearLayout) findViewById(R.id.flightBox_2)).setVisibility(View.GONE);

            // A value of exactly 1 for NoOfInactiveBag hides the add-bag button.
            if (selfZendeBexCore.flightInfo.getNoOfInactiveBag() == 1) {
                btnAddOneMoreBag.setVisibility(View.GONE);
            }
            // The button is also hidden once the confirmed weight reaches the flight's maximum.
            // For example, 32.0 against a maximum of 32.0 hides it.
            if (totalWeight >= selfZendeBexCore.flightInfo.getMaxWeightOfBag()) {
                btnAddOneMoreBag.setVisibility(View.GONE);
            }
        }
        // CX theme image
        if (schemeManager.resolveAirlineCode(selfZendeBexCore.hashAppId).equals("CX")) {
            ImageView imgBagManip = findViewById(R.id.img_bag_manipulation);
            imgBagManip.setImageResource(R.drawable.checked_in_bag_cx);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        selfZendeBexCore.currentViewController = ViewController.SHOW_RESULT_VIEW;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // cancel the back button event
    }

    public final void checkAllowanceAndAddBag() {
        // Only a count of exactly 0 blocks adding, and it shows the no-allowance dialog. A value
        // of -1, or any positive value, goes on to send the request.
        if ((selfZendeBexCore.flightInfo.getNoOfInactiveBag() != -1) && (selfZendeBexCore.flightInfo.getNoOfInactiveBag() == 0)) {
            showMessageDialog(languageManager.err_pg_no_allownce_error);
        } else {
            requestAddBag();
        }
    }

    public final void quitToClaimTag() {
        // The session is cancelled with type "NORMAL" and code 0 before navigating, so the
        // claim-tag screen appears only after the quit has been sent.
        selfZendeBexCore.sendCancelSession("NORMAL", "manual quit self bag drop modular app", 0);
        Intent intent = new Intent(self, ShowClaimTagActivity.class);
        // REORDER_TO_FRONT brings an existing ShowClaimTagActivity forward instead of stacking a
        // new one, and finish removes this screen from the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        finish();
    }

    public final void requestAddBag() {
        try {
            Gson gson = new Gson();
            // This creates a 23-character id drawn from SecureRandom over the given alphabet. It
            // is stored in reqId before sending so that handleBagAddResponse can match the reply
            // to this request.
            RandomStringGenerator rG = new RandomStringGenerator(23, new SecureRandom(),"0123456789ACEFGHJKLMNPQRUVWXYabcdefhijkprstuvwx");
            reqId = rG.nextString();
            CounterSessionInfo newBagInfo = new CounterSessionInfo();
            newBagInfo.setFunction("NewBag");
            newBagInfo.setSessionId(selfZendeBexCore.sessionId);
            newBagInfo.setCounter(selfZendeBexCore.counter);
            newBagInfo.setUniqueId(reqId);
            String newBagJsonStr = gson.toJson(newBagInfo);
            // The request is sent as JSON, tagged with ADD_ANOTHER_BAG so that its reply is routed
            // back to this flow.
            selfZendeBexCore.sendMessage(newBagJsonStr, ViewController.ADD_ANOTHER_BAG , 20);
        } catch (Exception ignored) { }
    }

    public void handleBagAddResponse(final String jsonStr) {
        try {
            Gson gson = new Gson();
            TimedCodeResponse newBagResp = gson.fromJson(jsonStr, TimedCodeResponse.class);
            // A success code moves on only when the response's uniqueId equals the pending reqId.
            // A success answering some other request is ignored.
            if (newBagResp.getCode() == 0) {
                if (newBagResp.getUniqueId().equals(reqId)) {
                    reqId = "";
                    Intent intent = new Intent(currentActivity, BagAddSecondActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    currentActivity.startActivity(intent);
                    finish();
                }
            } else if (newBagResp.getCode() == -11) {
                // no action for code -11
            } else if (newBagResp.getCode() == -3) {
                // Code -3 shows the unit-error dialog. Every other nonzero code falls through to
                // the generic new-bag failure dialog, carrying the code.
                showErrorDialog(languageManager.err_pg_sbd_unit_error, "Error from SBD unit", newBagResp.getCode());
            } else {
                showErrorDialog(languageManager.err_sr_new_bag_fail, "get new bag error", newBagResp.getCode());
            }
        } catch (Exception ignored) { }

    }

}
