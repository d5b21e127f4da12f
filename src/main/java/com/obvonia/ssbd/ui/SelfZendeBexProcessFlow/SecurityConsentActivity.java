/*
 * Collects the passenger's agreement to two checkboxes and then moves the bag-drop flow on: it
 * requests passport verification and handles the replies for passport, scan-tag, bag-tag and
 * flight-info requests. Each outgoing request stores a fresh random id in reqId. The passport,
 * bag-tag and scan-tag handlers act only when a reply's uniqueId equals that id, so a newer
 * request makes replies to earlier ones stale. Replies reach the handlers through LiveData
 * observers on the ViewModel. Results are written into the shared selfZendeBexCore object, most
 * importantly pendingTags, which ScanBagTagActivity then walks in order. Every navigation brings
 * the target activity to the front and finishes this one.
 */
package com.obvonia.ssbd.ui.SelfZendeBexProcessFlow;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.obvonia.ssbd.ZendeBexSessionManager;
import com.obvonia.ssbd.R;
import com.obvonia.ssbd.common.model.BagTagPrintResponse;
import com.obvonia.ssbd.common.model.CancelAlert;
import com.obvonia.ssbd.common.model.CodeTimeResult;
import com.obvonia.ssbd.common.model.LpnBagResult;
import com.obvonia.ssbd.common.model.BcbpSessionRequest;
import com.obvonia.ssbd.common.model.FlightInfo;
import com.obvonia.ssbd.common.model.PassengerName2;
import com.obvonia.ssbd.common.model.SessionCounterRecord;
import com.obvonia.ssbd.common.model.TagScanStatus;
import com.obvonia.ssbd.ui.PairingFlow.BagAttachedActivity;
import com.obvonia.ssbd.ui.SelfBagJobBaseActivity;
import random.RandomStringGenerator;
import app.baggage3.AppLogger;
import app.baggage3.ViewController;
import app.zendebex.LocalizedStrings;

import java.security.SecureRandom;
import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SecurityConsentActivity extends SelfBagJobBaseActivity {
    /**
     * Number of flight-info retries already made after empty replies, compared with the configured
     * limit in handleFlightInfoResponse.
     */
    private int retryCount = 0;
    /**
     * Id of the most recent outgoing request. Each new request overwrites it, and each accepted
     * reply clears it.
     */
    private String reqId = "";
    private Button btnConfirm;
    private CheckBox btnAgreementCheckBox1;
    private CheckBox btnAgreementCheckBox2;
    private String lpn = "";
    /**
     * Mirrors the two checkbox states; updateAgreement reads both to decide whether the continue
     * button is enabled.
     */
    private boolean agreementCheckBox1 = false;
    private boolean agreementCheckBox2 = false;
    /**
     * Set when passport verification succeeds. In handleFlightInfoResponse it decides whether the
     * flow goes on to the bag-attached screen.
     */
    private boolean needPushToScanBagTag = false;
    private SecurityConsentActivity self;
    private SecurityConsentViewModel securityConsentViewModel;
    private ImageView imgSecurityConsent;

    private static final Logger log = LoggerFactory.getLogger(SecurityConsentActivity.class);

    private void handleGetBagTagResponse(String responseJson) {
        try {
            Gson gson = new Gson();

            LpnBagResult getBagTagResponse = gson.fromJson(responseJson, LpnBagResult.class);
            // A non-zero code shows error -5001. A zero code whose uniqueId differs from reqId is
            // dropped without any message.
            if (getBagTagResponse.getCode() == 0) {
                if (getBagTagResponse.getUniqueId().equals(reqId)) {
                    reqId = "";
                    lpn = getBagTagResponse.getLPN();
                    // Stores the LPN and bag sequence on the shared core so later screens can read
                    // them.
                    selfZendeBexCore.bagSequence = getBagTagResponse.getBagSequence();
                    selfZendeBexCore.lpn = lpn;

                    // Replaces any earlier list with a single "Bag" entry holding the LPN, so a
                    // later tag scan is compared against this number alone.
                    selfZendeBexCore.pendingTags = new ArrayList<>();
                    selfZendeBexCore.pendingTags.add(new TypedValue2("Bag", lpn));
                    Intent intent = new Intent(SecurityConsentActivity.this, SelfZendeBexProcessActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(intent);
                    finish();

                }
            } else {
                showErrorDialog(LocalizedStrings.err_sc_get_bag_tag_fail, "Server connection failure. Please approach airline staff for assistance.", -5001);
            }
        } catch (Exception ex) {
            // A null reply or a missing uniqueId throws above and ends in the same -5001 error as
            // a failed code.
            AppLogger.log("cannot parse security consent response json: " + ex);
            showErrorDialog(LocalizedStrings.err_sc_get_bag_tag_fail, "Server connection failure. Please approach airline staff for assistance.", -5001);
        }
    }

    private void requestVerifyPassport() {
        try {
            Gson gson = new Gson();
            RandomStringGenerator generator = new RandomStringGenerator(23, new SecureRandom(), "0123456789ACEFGHJKLMNPQRUVWXYabcdefhijkprstuvwx");
            // The new id replaces reqId, and replies are accepted only if they carry it.
            reqId = generator.nextString();
            SessionCounterRecord req = new SessionCounterRecord();

            req.setFunction("VerifyPassport");
            req.setSessionId(selfZendeBexCore.sessionId);
            req.setCounter(selfZendeBexCore.counter);
            req.setUniqueId(reqId);

            String json = gson.toJson(req);
            selfZendeBexCore.sendMessage(json, -1, 120);

        } catch (Exception ex) {
            // A failure to build or send the request is only logged, and the screen stays as it
            // is.
            AppLogger.log("cannot construct verify passport req json: " + ex);
        }
    }

    /**
     * Left empty so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        self = this;
        this.setCurrentActivity(self);

        applyLanguageLocale();
        setContentView(R.layout.activity_security_consent);

        super.setupCloseButton();
        super.setupHeader();
        super.applyLayoutBackground();

        TextView securityConsentTitle = findViewById(R.id.lblSafetyAdviceHeading);
        applyAltTextStyle(securityConsentTitle);
        securityConsentTitle.setText(LocalizedStrings.lbl_sc_title);

        TextView securityConsentDesc = findViewById(R.id.lblSafetyAdviceDetails);
        applyBodyTextStyle(securityConsentDesc);
        securityConsentDesc.setText(LocalizedStrings.lbl_sc_desc);

        ImageView matWireImage = findViewById(R.id.dg_img);
        Resources resources = getResources();
        try {
            String prefix = "dg_";
            // The drawable name is "dg_" plus the language, "_" and the resolved airline code,
            // lowercased; for language "en" and code "AB" the lookup is dg_en_ab.
            String img_name = prefix + selfZendeBexCore.lang + "_" + schemeManager.resolveAirlineCode(selfZendeBexCore.hashAppId);
            AppLogger.log("DG image: " + img_name.toLowerCase());
            // getIdentifier returns 0 when no drawable has that name, and getDrawable(0) then
            // throws. The catch below logs it, and the layout's own image stays in place.
            matWireImage.setImageDrawable(resources.getDrawable(resources.getIdentifier(
                    img_name.toLowerCase(), "drawable", this.getPackageName())));
        }
        catch (Exception e) {
            AppLogger.logError("Cannot load the DG image " + e);
        }

        // set up the security consent viewmodels
        SecurityConsentViewModelFactory factory = new SecurityConsentViewModelFactory(this);
        // Each ViewModel stream below feeds its own handler; the ViewModel decides which reply
        // arrives on which stream.
        securityConsentViewModel = new ViewModelProvider(this, factory).get(SecurityConsentViewModel.class);

        // set up bag tag viewmodel
        securityConsentViewModel.getBagTagResultJson().observe(self, new Observer<String>() {
            @Override
            public void onChanged(String responseJson) {
                handleGetBagTagResponse(responseJson);
            }
        });

        securityConsentViewModel.getDisplayAlertResult().observe(self, new Observer<CancelAlert>() {
            @Override
            public void onChanged(CancelAlert cancelAlert) {
                showErrorDialog(cancelAlert.getAlertMsg(), cancelAlert.getErrMsg(), cancelAlert.getCancelCode());
            }
        });

        securityConsentViewModel.getVerifyPassportRespJson().observe(self, new Observer<String>() {
            @Override
            public void onChanged(String verifyPassportRespJson) {
                handleVerifyPassportResponse(verifyPassportRespJson);
            }
        });

        securityConsentViewModel.getScanTagsRespJson().observe(self,new Observer<String>() {
            @Override
            public void onChanged(String bagTagJson) {
                handleScanTagResponse(bagTagJson);
            }
        });

        securityConsentViewModel.getFlightInfoRespJson().observe(self,new Observer<String>() {
            @Override
            public void onChanged(String bagTagJson) {
                handleFlightInfoResponse(bagTagJson);
            }
        });

        // The button starts disabled, and only updateAgreement enables it, once both boxes are
        // checked.
        btnConfirm = findViewById(R.id.btnConfirm);
        applyDisabledButtonStyle(btnConfirm);
        btnConfirm.setText(LocalizedStrings.btn_cm_continue);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                proceedAfterConsent();
            }
        });
        btnConfirm.setEnabled(false);

        int[] myColorsInt = {
                schemeManager.getMainColor(),
                schemeManager.getFontColor()
        };
        // The first matching state wins, so a checked box gets the main color and an unchecked one
        // gets the font color; between them the two entries cover every state.
        int[][] states = {
                {android.R.attr.state_checked},
                {-android.R.attr.state_checked}
        };
        ColorStateList myColorList = new ColorStateList(states, myColorsInt);


        btnAgreementCheckBox1 = findViewById(R.id.btnAgreementCheckBox1);
        btnAgreementCheckBox1.setButtonTintList(myColorList);
        btnAgreementCheckBox1.setTextColor(schemeManager.getFontColor());
        btnAgreementCheckBox1.setText(LocalizedStrings.cb_sc_agree_security_consent);
        btnAgreementCheckBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button,
                                         boolean isChecked) {
                updateAgreement(1, isChecked);

            }
        });

        btnAgreementCheckBox2 = findViewById(R.id.btnAgreementCheckBox2);
        btnAgreementCheckBox2.setButtonTintList(myColorList);
        btnAgreementCheckBox2.setTextColor(schemeManager.getFontColor());
        btnAgreementCheckBox2.setText(LocalizedStrings.cb_sc_agree_dangerous_goods);
        btnAgreementCheckBox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button,
                                         boolean isChecked) {
                updateAgreement(2, isChecked);

            }
        });

        // Asks the core for the belt weight when the screen opens; proceedAfterConsent later
        // checks currentWeight.
        selfZendeBexCore.requestBeltWeight();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Records this screen as the current view in the shared session manager.
        ZendeBexSessionManager.currentViewController = ViewController.SECRITY_CONSENT_VIEW;
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    public final void updateAgreement(int agreementNum, boolean checked) {
        // Any number other than 1 updates the second box.
        if (agreementNum == 1) {
            agreementCheckBox1 = checked;
        } else {
            agreementCheckBox2 = checked;
        }
        // The enabled state and the style change together, and unchecking either box disables the
        // button again.
        if (agreementCheckBox1 && agreementCheckBox2) {
            btnConfirm.setEnabled(true);
            applyPrimaryButtonStyle(btnConfirm);
        } else {
            btnConfirm.setEnabled(false);
            applyDisabledButtonStyle(btnConfirm);
        }
    }

    public final void proceedAfterConsent() {
        // Returns without any message unless the configured consent count equals
        // currentSecurityConsent. A setting that is not a number throws NumberFormatException,
        // which is not caught here.
        if (Integer.parseInt(selfZendeBexCore.configDict.getSecurityConsentCount()) != selfZendeBexCore.currentSecurityConsent) return;
        // Outside terminal T2, a weight of zero or less shows error -5004 and stops the flow.
        if (!selfZendeBexCore.currentTerminal.equals("T2") && selfZendeBexCore.currentWeight <= 0)
        {
            showErrorDialog(LocalizedStrings.err_cm_weight_diff, "Weight different in get bag tag", -5004);
            return;
        }

        // If no tag has been printed, the flow goes to the bag-attached screen; otherwise the
        // passport is verified first.
        if (selfZendeBexCore.bagTagPrinted == false) {
            Intent intent = new Intent(currentActivity, BagAttachedActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
            finish();
        } else {
            requestVerifyPassport();
        }
    }

    public final void requestFlightInfo() {
        try {
            Gson gson = new Gson();
            RandomStringGenerator generator = new RandomStringGenerator(23, new SecureRandom(), "0123456789ACEFGHJKLMNPQRUVWXYabcdefhijkprstuvwx");
            // Overwrites reqId like the other requests, although handleFlightInfoResponse does not
            // compare ids.
            reqId = generator.nextString();
            BcbpSessionRequest req = new BcbpSessionRequest();

            req.setFunction("GetPassengerInfo");
            req.setSessionId(selfZendeBexCore.sessionId);
            req.setCounter(selfZendeBexCore.counter);
            // Sends currentBcbp together with the session id and counter.
            req.setBcbp(selfZendeBexCore.currentBcbp);

            req.setUniqueId(reqId);

            String json = gson.toJson(req);
            selfZendeBexCore.sendMessage(json, -1, 120);
        } catch (Exception ex) {
            AppLogger.log("cannot construct flight information req json: " + ex);
        }
    }

    public void handleFlightInfoResponse(String responseJson) {
        try {
            Gson gson = new Gson();
            BagTagPrintResponse.BagTagData response = gson.fromJson(responseJson, BagTagPrintResponse.BagTagData.class);
            // Gson returns null for an empty reply, so an empty reply takes the retry path.
            if (response == null) {
                // retryCount starts at 0, so a limit of 3 allows three retries, and the fourth
                // empty reply shows error -12.
                if (retryCount < Integer.parseInt(selfZendeBexCore.configDict.getFlightInfoRetryCount())) {
                    retryCount++;
                    // Requests the belt status again before each retried flight-info request.
                    selfZendeBexCore.requestBeltStatus(true);
                    requestFlightInfo();
                } else {
                    showErrorDialog(LocalizedStrings.err_sp_get_flight_info_fail, "Error in getting flight info", -12);
                }
            } else {
                reqId = "";
                // The passenger name is built from the reply's given, middle and surname fields.
                selfZendeBexCore.pax = new PassengerName2(response.getGivenName(), response.getMiddleName(), response.getSurname());
                int flightCount = response.getFlightInfo().size();
                // With exactly one flight, FlightInfo is built from that first leg plus values for
                // the whole reply; zero flights or several flights go through createPrintData
                // instead.
                if (flightCount != 1) {
                    selfZendeBexCore.flightInfo = response.createPrintData(response);
                } else {
                    selfZendeBexCore.flightInfo = new FlightInfo(
                            response.getFlightInfo().get(0).getDepartureAirportCode(),
                            response.getFlightInfo().get(0).getArrivalAirportCode(),
                            response.getFlightInfo().get(0).getDepartureDate(),
                            response.getFlightInfo().get(0).getDepartureTime(),
                            response.getFlightInfo().get(0).getFlightNumber(),
                            response.getMaxWeightOfBag(),
                            response.getNoOfInactiveBag(),  //noOfInactiveBag
                            response.getFlightInfo().get(0).getTimeBeforeDeparture(),
                            response.getFlightInfo().get(0).getArrivalAirportName(),
                            response.getFlightInfo().get(0).getArrivalTime(),
                            response.getBaggageWeight(),
                            response.getBagTagPrintTime(),
                            false,
                            "");
                }
                // Clears the core's last-sent request string once a flight-info reply has been
                // accepted.
                selfZendeBexCore.lastSendJsonReqStr = "";
                applyLanguageLocale();

                // If the tag is already printed, only the weight check runs here and no navigation
                // follows. If it is not printed and the weight passes, the bag-attached screen
                // opens.
                if (needPushToScanBagTag && selfZendeBexCore.bagTagPrinted) {
                    if (!selfZendeBexCore.currentTerminal.equals("T2") && selfZendeBexCore.currentWeight <= 0)
                    {
                        showErrorDialog(LocalizedStrings.err_cm_weight_diff, "Weight different in get bag tag", -5004);
                    }
                } else if (needPushToScanBagTag && !selfZendeBexCore.bagTagPrinted) {
                    if (!selfZendeBexCore.currentTerminal.equals("T2") && selfZendeBexCore.currentWeight <= 0)
                    {
                        showErrorDialog(LocalizedStrings.err_cm_weight_diff, "Weight different in get bag tag", -5004);
                    }
                    else {
                        Intent intent = new Intent(currentActivity, BagAttachedActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        currentActivity.startActivity(intent);
                        finish();
                    }
                }
            }
        } catch (Exception ex) {
            // Any exception here, including a reply without a flight list, is only logged, with no
            // dialog and no retry.
            AppLogger.log("cannot parse get flight information response json: " + ex);
        }

    }

    /**
     * A parse failure, an empty reply, a missing uniqueId or a mismatched uniqueId returns without
     * an error dialog.
     */
    public void handleScanTagResponse(String responseJson) {
        TagScanStatus response;
        try {
            Gson gson = new Gson();
            response = gson.fromJson(responseJson, TagScanStatus.class);
        } catch (Exception ex) {
            AppLogger.log("cannot parse verify passport response json as ScanTag response: " + ex);
            return;
        }

        if (response == null) {
            AppLogger.log("empty ScanTag response");
            return;
        }

        if (!reqId.equals(response.getUniqueId())) {
            AppLogger.log(String.format("ScanTags response unique ID does not match, required %s, got %s", reqId, response.getUniqueId()));
            return;
        }

        // A non-zero code shows error -5005, but only after the id has matched.
        if (response.getCode() != 0) {
            showErrorDialog(LocalizedStrings.err_sp_verify_passport_fail, "verify passport fail", -5005);
            return;
        }

        reqId = "";
        Intent intent;

        // The bag tag goes first and the heavy tag second, and ScanBagTagActivity checks them in
        // that order. If neither is required, the flow returns to the process screen.
        if (response.isBagTagScanRequired() || response.isHeavyTagScanRequired()) {
            intent = new Intent(SecurityConsentActivity.this, ScanBagTagActivity.class);

            ArrayList<TypedValue2> pendingTags = new ArrayList<>();

            if (response.isBagTagScanRequired()) {
                pendingTags.add(new TypedValue2("Bag", response.getBagTagNumber()));
            }

            if (response.isHeavyTagScanRequired()) {
                pendingTags.add(new TypedValue2("Heavy", response.getHeavyTagNumber()));
            }

            // The shared list is replaced before ScanBagTagActivity starts, because that screen
            // reads it by index.
            selfZendeBexCore.pendingTags = pendingTags;
        }
        else {
            intent = new Intent(SecurityConsentActivity.this, SelfZendeBexProcessActivity.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        finish();
    }

    public void handleVerifyPassportResponse(String responseJson) {
        try {
            Gson gson = new Gson();
            CodeTimeResult response = gson.fromJson(responseJson, CodeTimeResult.class);

            // A non-zero code shows error -5001. A zero code whose uniqueId differs from reqId is
            // ignored without a message.
            if (response.getCode() == 0) {
                if (response.getUniqueId().equals(reqId)) {
                    reqId = "";
                    // Asks the core for the belt status and sets the flag that
                    // handleFlightInfoResponse reads, then moves to the process screen.
                    selfZendeBexCore.requestBeltStatus(true);
                    needPushToScanBagTag = true;
                    Intent intent = new Intent(currentActivity, SelfZendeBexProcessActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    currentActivity.startActivity(intent);
                    finish();
                }
            } else {
                showErrorDialog(LocalizedStrings.err_sp_verify_passport_fail, "There is an error occur in connecting server. Please approach airline for assistance", -5001);
            }
        } catch (Exception ex) {
            // A null reply or a missing uniqueId throws above and ends in the same -5001 error.
            AppLogger.log("cannot parse verify passport response json: " + ex);
            showErrorDialog(LocalizedStrings.err_sp_verify_passport_fail, "There is an error occur in connecting server. Please approach airline for assistance", -5001);
        }
    }

}
