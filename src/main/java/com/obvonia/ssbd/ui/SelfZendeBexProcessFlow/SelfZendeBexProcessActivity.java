/*
 * Runs the screen where a bag is weighed and confirmed. onCreate styles the layout and obtains a
 * SelfZendeBexProcessViewModel. Its LiveData events re-run the passenger, weight and height
 * checks, and in non-demo mode those checks also run once at start. The checks read shared session
 * manager state (currentWeight, confirmedWeight, beltStatus, configDict, flightInfo, pax) and
 * normally finish in updateConfirmButton, which enables, disables or hides the confirm button.
 * Pressing confirm sends a GetSessionStatus request, and a later session status event moves the
 * flow on to BagManipulationActivity. In demo mode the checks are skipped and confirm navigates
 * straight there.
 */
package com.obvonia.ssbd.ui.SelfZendeBexProcessFlow;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.zendebex.LocalizedStrings;
import random.RandomStringGenerator;
import app.baggage3.AppLogger;
import app.baggage3.ViewController;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.obvonia.ssbd.ZendeBexSessionManager;
import com.obvonia.ssbd.R;
import com.obvonia.ssbd.common.model.CancelAlert;
import com.obvonia.ssbd.common.model.SessionInfo;
import com.obvonia.ssbd.ui.BagManipulationFlow.BagManipulationActivity;
import com.obvonia.ssbd.ui.SelfBagJobBaseActivity;

import java.security.SecureRandom;

public class SelfZendeBexProcessActivity extends SelfBagJobBaseActivity {

    private String reqId = "";
    private SelfZendeBexProcessViewModel selfZendeBexProcessViewModel;
    /**
     * Alias for this, used inside the anonymous observers to call the activity's methods.
     */
    private SelfZendeBexProcessActivity self;

    /**
     * Holds -999 until onCreate copies the manager's currentWeight into it.
     */
    private double orgWeight = -999;
    private boolean inWeightDiff = false;

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before the observers below are registered, since their callbacks dereference
        // it.
        self = this;
        setCurrentActivity(this);
        applyLanguageLocale();
        setContentView(R.layout.activity_self_bag_drop_process);

        setupHeader();

        applyFlightInfoTheme();

        applyLayoutBackground();

        TextView text1 = ((TextView) findViewById(R.id.lblPleasePlaceBag));
        text1.setText(LocalizedStrings.lbl_waitvc_top_tip_tit);

        TextView textView1 = ((TextView) findViewById(R.id.lblCurrentBagWeight));
        textView1.setText(LocalizedStrings.lbl_cbd_bag_weight);

        TextView txtAvailableWeight = ((TextView) findViewById(R.id.txtAvailableWeight));
        TextView txtCurrentWeight = ((TextView) findViewById(R.id.txtCurrentWeight));

        applyBodyTextStyle(text1);
        applyBodyTextStyle(textView1);
        applyBodyTextStyle(txtAvailableWeight);
        applyBodyTextStyle(txtCurrentWeight);

// применяем шрифты
        if (schemeManager.resolveAirlineCode(selfZendeBexCore.hashAppId).equals("CX")) {
            // Font: GT Walsheim Bold -> Current Weight value
            txtCurrentWeight.setTypeface(schemeManager.loadFont(this, "gt_walsheim_bold"));
            // Font: GT Walsheim Pro Regular -> Other fields
            txtAvailableWeight.setTypeface(schemeManager.loadFont(this, "gt_walsheim_pro_regular"));
            // Same regular font as the available-weight field; only the current weight value gets
            // the bold face.
            textView1.setTypeface(schemeManager.loadFont(this, "gt_walsheim_pro_regular"));
            text1.setTypeface(schemeManager.loadFont(this, "gt_walsheim_pro_regular"));
        }

        // Rounded background for row 3 (Scale row)
        applyRoundedBackground(findViewById(R.id.flightBox_3));

        // Leaving by the header back button returns to ScanBagTagActivity. REORDER_TO_FRONT brings
        // an existing instance in the task forward instead of stacking a new one, and finish
        // removes this screen.
        showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent nextPage = new Intent(currentActivity, ScanBagTagActivity.class);
                nextPage.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                currentActivity.startActivity(nextPage);
                finish();
            }
        });

        // Creating the ViewModel registers its listener on the session manager, so manager events
        // are routed to the LiveData observed below. ViewModelProvider keeps the same instance
        // across configuration changes.
        selfZendeBexProcessViewModel = new ViewModelProvider(this, new SelfZendeBexProcessViewModelFactory(this)).get(SelfZendeBexProcessViewModel.class);

        // An observer attached to LiveData that already holds a value receives that latest value
        // once it becomes active, so a recreated activity re-runs this check. The unboxing in the
        // if requires a non-null Boolean.
        selfZendeBexProcessViewModel.getFlightAndPaxUpdated().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean updated) {
                if (updated) {
                    self.updatePassengerAndWeight();
                }
            }
        });

        // Each true weight event re-runs checkWeight, which can show a dialog and then refresh the
        // button.
        selfZendeBexProcessViewModel.getWeightChanged().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                if (value) {
                    self.checkWeight();
                }
            }
        });

        selfZendeBexProcessViewModel.getBeltStatusChanged().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                if (value) {
                    self.checkOverHeight();
                }
            }
        });

        // Expects a non-null CancelAlert and passes its alert text, error text and cancel code
        // straight to the error dialog.
        selfZendeBexProcessViewModel.getDisplayAlertResult().observe(this, new Observer<CancelAlert>() {
            @Override
            public void onChanged(CancelAlert alert) {
                self.showErrorDialog(alert.getAlertMsg(), alert.getErrMsg(), alert.getCancelCode());
            }
        });

        // A session status event always navigates on, whatever the JSON contains.
        selfZendeBexProcessViewModel.getSessionStatusResultJson().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String value) {
                self.goToBagManipulation(value);
            }
        });


        // In demo mode the passenger name is not filled and the button is left in its layout state
        // until LiveData events arrive.
        if (!selfZendeBexCore.demoMode) {

            updatePassengerName();
            checkWeight();
            updateConfirmButton();
            checkOverHeight();
        }
        Button btn = (Button) findViewById(R.id.btnConfirm);

        btn.setText(LocalizedStrings.btn_cbd_cm_tit);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Demo mode skips the server round trip and moves directly to bag manipulation.
                if (selfZendeBexCore.demoMode) {
                    Intent nextPage = new Intent(currentActivity, BagManipulationActivity.class);
                    nextPage.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    currentActivity.startActivity(nextPage);
                    finish();
                } else {
                    //check again
                    refreshSession();
                }
            }
        });


        // Snapshot of the weight at the moment the screen is created.
        orgWeight = selfZendeBexCore.currentWeight;

        ((TextView) findViewById(R.id.lblPleasePlaceBag)).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.txtCurrentWeight)).setText(String.format("%.1f", selfZendeBexCore.currentWeight) + LocalizedStrings.lbl_cm_kg);
        ((TextView) findViewById(R.id.txtAvailableWeight)).setText(String.format(" / %.1f", (double) selfZendeBexCore.flightInfo.getMaxWeightOfBag()) + LocalizedStrings.lbl_cm_kg);


        // Load the confirm bag tag animation: confirm_bag_tag.json
        final LottieAnimationView lottieScan = (LottieAnimationView) findViewById(R.id.la_confirm_bag_attached);
        // runOnUiThread keeps the view calls on the UI thread whichever thread delivers the
        // callback; an animation error only leaves the view without its animation.
        selfZendeBexCore.fetchAnimation("confirm_bag_tag.json", json -> {
            runOnUiThread(() -> {
                try {
                    lottieScan.setAnimationFromJson(json, "confirm_bag_tag.json");
                    lottieScan.playAnimation();
                } catch (Exception e) {
                    // ignore animation errors
                }
            });
        });


    }

    /**
     * The locale is reapplied before navigating. The next screen is reused if it is already in the
     * task, and this one is finished.
     */
    private void goToBagManipulation(String value) {
        applyLanguageLocale();
        Intent nextPage = new Intent(SelfZendeBexProcessActivity.this, BagManipulationActivity.class);
        nextPage.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(nextPage);
        finish();
    }

    /**
     * Invoked from the confirm button when not in demo mode; moving on depends on the session
     * status event that the ViewModel later relays.
     */
    public final void refreshSession() {
        applyLanguageLocale();
        sendGetSessionStatus();
    }

    public final void sendGetSessionStatus() {
        try {
            Gson gson = new Gson();

            // build request
            SessionInfo sio = new SessionInfo();

            // A fresh 23-character identifier drawn with SecureRandom from the given alphabet,
            // generated for every request.
            String uniqueID = new RandomStringGenerator(23, new SecureRandom(), "0123456789ACEFGHJKLMNPQRUVWXYabcdefhijkprstuvwx").nextString();
            sio.setFunction("GetSessionStatus");
            sio.setSessionId(selfZendeBexCore.sessionId);
            // Session id and counter are read from the manager at send time, so they reflect its
            // state when confirm is pressed.
            sio.setCounter(selfZendeBexCore.counter);
            sio.setUniqueId(uniqueID);

            String data = gson.toJson(sio);

            // send request
            selfZendeBexCore.sendMessage(data, -1, 5);
        } catch (Exception ex) {

            // Failures while building or sending are only logged; no dialog is shown and the
            // screen stays where it is.
            AppLogger.error("Error in constructing get session status req: " + ex);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Re-marks this screen as the current view controller in the shared static field each time
        // it becomes visible again.
        ZendeBexSessionManager.currentViewController = ViewController.SELF_BAG_DROP_VIEW;
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * Reached from the flight-and-passenger event: refreshes the name, then re-runs the weight
     * check, which also updates the button.
     */
    public final void updatePassengerAndWeight() {
        updatePassengerName();
        checkWeight();
    }

    /**
     * Branches are tested in order and the first match wins. Example with allowed weight "32" and
     * flight max 23: weight 0 or 32 takes the first branch, 25 takes the second, 20 takes the
     * third. A non-numeric allowed-weight string makes parseDouble throw NumberFormatException.
     */
    public final void updateConfirmButton() {
        // Overheight, overweight or empty scale: button shown but disabled
        if (selfZendeBexCore.beltStatus.getHeightSensor() || selfZendeBexCore.currentWeight >= Double.parseDouble(selfZendeBexCore.configDict.getAllowedWeight()) || selfZendeBexCore.currentWeight <= 0) {
            // Over height, at or above the allowed weight, or an empty scale: the button stays
            // visible but disabled and styled as disabled.
            findViewById(R.id.btnConfirm).setEnabled(false);
            findViewById(R.id.btnConfirm).setVisibility(View.VISIBLE);

            Button btn = findViewById(R.id.btnConfirm);
            applyDisabledButtonStyle(btn);
        } else if (selfZendeBexCore.currentWeight > selfZendeBexCore.flightInfo.getMaxWeightOfBag()) {
            // Above the flight's per-bag maximum but under the allowed weight: the button is
            // removed from the layout entirely.
            findViewById(R.id.btnConfirm).setEnabled(false);
            findViewById(R.id.btnConfirm).setVisibility(View.GONE);

            // Scrolling to the bottom keeps the lower part of the layout in view after the button
            // state changes.
            ScrollView sv = ((ScrollView) findViewById(R.id.selfZendeBexScrollView));
            sv.fullScroll(View.FOCUS_DOWN);
        } else {
            // Only here can confirm be pressed, which triggers the session status request.
            findViewById(R.id.btnConfirm).setEnabled(true);
            findViewById(R.id.btnConfirm).setVisibility(View.VISIBLE);
            applyPrimaryButtonStyle(findViewById(R.id.btnConfirm));

            ScrollView sv = ((ScrollView) findViewById(R.id.selfZendeBexScrollView));
            sv.fullScroll(View.FOCUS_DOWN);
        }
    }


    /**
     * Joins the given name, the middle name when non-null and non-empty, and the surname with
     * single spaces, then uppercases the result. For example "Ana", "", "Lee" gives "ANA LEE".
     */
    public final void updatePassengerName() {
        String strName = "";
        strName += selfZendeBexCore.pax.getGivenName() + " ";
        if (!(selfZendeBexCore.pax.getMiddleName() == null) && !selfZendeBexCore.pax.getMiddleName().equals(""))
            strName += selfZendeBexCore.pax.getMiddleName() + " ";
        strName += selfZendeBexCore.pax.getSurName();

        ((TextView) findViewById(R.id.txtPassengerName)).setText(strName.toUpperCase());
    }


    /**
     * Shows the over-height dialog with code -1 while the belt's height sensor is set, then lets
     * updateConfirmButton disable confirm for the same reason.
     */
    private void checkOverHeight() {
        applyLanguageLocale();

        if (selfZendeBexCore.beltStatus.getHeightSensor()) {
            showErrorDialog(LocalizedStrings.err_sbd_over_height, "Baggage is overheight", -1);
        }

        updateConfirmButton();
    }

    /**
     * For terminal "T2" both checks are skipped and only the button is refreshed. Elsewhere, a
     * weight outside confirmedWeight ± tolerance shows a -5004 dialog and returns before the
     * overweight check and the button refresh.
     */
    public final void checkWeight() {
        applyLanguageLocale();

        // weight difference
        if (!selfZendeBexCore.currentTerminal.equals("T2")) {
            // Example with tolerance "0.5" and confirmedWeight 20.0: a current weight of 20.8
            // gives 20.0 < 20.3, which is out of tolerance; 20.4 passes both bounds.
            if (selfZendeBexCore.confirmedWeight < selfZendeBexCore.currentWeight - Double.parseDouble(selfZendeBexCore.configDict.getWeightDiffTolerance())
                    ||
                    selfZendeBexCore.confirmedWeight > selfZendeBexCore.currentWeight + Double.parseDouble(selfZendeBexCore.configDict.getWeightDiffTolerance())) {
                String errMsg = LocalizedStrings.err_cm_weight_diff;
                // An empty scale counts as the bag having been removed, so the drop message
                // replaces the difference message.
                if (selfZendeBexCore.currentWeight <= 0) {
                    errMsg = LocalizedStrings.err_cm_weight_drop;
                }
                showErrorDialog(errMsg, "Weight different in get bag tag", -5004);
                return;
            }


            // over weight
            if (selfZendeBexCore.currentWeight >= Double.parseDouble(selfZendeBexCore.configDict.getAllowedWeight())) {
                // Reached when the current weight is at or above the allowed weight, so a weight
                // exactly equal to the limit is already over. updateConfirmButton then disables
                // confirm.
                if (selfZendeBexCore.confirmBagList.size() == 0)
                    showErrorDialog(LocalizedStrings.err_sbd_over_allow_weight, "Baggage is over maximum acceptable weight", -5001);
                else
                    showErrorDialog(LocalizedStrings.err_sbd_over_allow_weight, "Baggage is over maximum acceptable weight", -5001);

            }
        }
        updateConfirmButton();
    }

}
