/*
 * Pairs the phone with a bag-drop counter by scanning a QR code, then sends the passenger to the
 * next step. A QR result is sent as a ScanQRCode request tagged with a random reqId. Its reply
 * arrives through PairingViewModel's LiveData, fills the shared session manager and triggers a
 * flight-info request; the flight-info reply in turn triggers belt status and belt weight
 * requests. Once both belt replies are in, proceedIfBeltsChecked either sends VerifyPassport or
 * opens the passport, consent or bag-attached screen. reqId is the one outstanding correlation id:
 * replies carrying another id are ignored, and a matching reply clears it. Camera permission and
 * NFC are checked in onCreate.
 */
package com.obvonia.ssbd.ui.PairingFlow;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.zendebex.LocalizedStrings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.google.zxing.Result;
import com.obvonia.ssbd.ZendeBexSessionManager;
import com.obvonia.ssbd.R;
import com.obvonia.ssbd.common.model.CancelAlert;
import com.obvonia.ssbd.common.model.CodeTimeResult;
import com.obvonia.ssbd.common.model.QrCodeRequest;
import com.obvonia.ssbd.common.model.ScanResult2;
import com.obvonia.ssbd.common.model.SessionCounterRecord;
import com.obvonia.ssbd.common.model.TagScanStatus;
import com.obvonia.ssbd.ui.SelfZendeBexProcessFlow.ScanBagTagActivity;
import com.obvonia.ssbd.ui.SelfZendeBexProcessFlow.SecurityConsentActivity;
import com.obvonia.ssbd.ui.SelfZendeBexProcessFlow.SelfZendeBexProcessActivity;
import com.obvonia.ssbd.ui.SelfZendeBexProcessFlow.TypedValue2;
import com.obvonia.ssbd.ui.SelfBagJobBaseActivity;

import java.net.URL;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import app.baggage3.AppLogger;
import app.baggage3.BarcodeGenerator;
import app.baggage3.ViewController;
import random.RandomStringGenerator;

public class PairingActivity extends SelfBagJobBaseActivity implements ZXingScannerView.ResultHandler {
    private PairingViewModel pairingViewModel;
    ZXingScannerView zXingScannerView;

    /**
     * Correlation id of the request that is waiting for a reply, or empty when none is
     * outstanding. Each ScanQRCode or VerifyPassport send overwrites it, so only the latest
     * request's reply is accepted.
     */
    private String reqId = "";
    /**
     * Together with getBeltBaggageWeightCalled, this gates proceedIfBeltsChecked: both must be
     * true before routing happens, whichever of the two replies arrives first. Neither flag is
     * reset here, so any later belt reply runs the routing again.
     */
    private boolean getBeltStatusCalled = false;
    private boolean getBeltBaggageWeightCalled = false;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCurrentActivity(this);
        applyLanguageLocale();
        setContentView(R.layout.activity_pairing);

        TextView text_title = findViewById(R.id.scan_text);
        text_title.setText(LocalizedStrings.lbl_scan_qr_top_tip);

        setupReturnButton();


        zXingScannerView = findViewById(R.id.ZXingScannerView_QRCode);
        // Without camera permission, a request is made with code 100 and scanning starts only from
        // onRequestPermissionsResult. With permission, scanning starts at once.
        if (ContextCompat.checkSelfPermission(PairingActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            //requesting permission for accessing CameraQRCode
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 100);
        } else {
            startScanning();
        }

        // The factory supplies the session-manager singleton. Creating the model registers the
        // pairing listener on the manager, and the provider keeps one instance for this activity
        // scope.
        pairingViewModel = new ViewModelProvider(this, new PairingViewModelFactory(this)).get(PairingViewModel.class);

        // These observers are tied to the activity lifecycle, so values are delivered only while
        // the activity is started. LiveData also hands its latest value to a newly added observer.
        pairingViewModel.getPairingRespJson().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                handlePairingFinish(s);
            }
        });

        pairingViewModel.getBeltStatusFinish().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean bool) {
                // Only a true value marks belt status as done; the view model only ever posts
                // true.
                if (bool) {
                    getBeltStatusCalled = true;
                }
                proceedIfBeltsChecked();
            }
        });
        pairingViewModel.getBeltBaggageWeightFinish().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean bool) {
                // Any value marks the weight reply as received.
                getBeltBaggageWeightCalled = true;
                proceedIfBeltsChecked();
            }
        });

        pairingViewModel.getDisplayAlertResult().observe(this, new Observer<CancelAlert>() {
            @Override
            public void onChanged(CancelAlert cancelAlert) {
                showErrorDialog(cancelAlert.getAlertMsg(), cancelAlert.getErrMsg(), cancelAlert.getCancelCode());
            }
        });

        pairingViewModel.getFlightInfoRespJson().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                onFlightInfoResponse(s);
            }
        });

        pairingViewModel.getVerifyPassportRespJson().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                handleVerifyPassportResponse(s);
            }
        });

        pairingViewModel.getScanTagsRespJson().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                handleScanTagsResponse(s);
            }
        });



        LottieAnimationView animationView = (LottieAnimationView) findViewById(R.id.la_scan_qr_code);
        // fetchAnimation hands the JSON to a callback, and the view is touched only inside
        // runOnUiThread. Any exception while loading or playing the animation is swallowed, so the
        // screen simply goes without it.
        selfZendeBexCore.fetchAnimation("scan_qr_code.json", json -> {
            runOnUiThread(() -> {
                try {
                    animationView.setAnimationFromJson(json, "scan_qr_code.json");
                    animationView.playAnimation();
                } catch (Exception e) {

                }
            });
        });


        // nfcAvailable is cleared when there is no adapter, when the adapter is disabled or when
        // the lookup throws. Each of these leads to the error dialog with code -5001.
        try {
            NfcAdapter adapter = NfcAdapter.getDefaultAdapter(this);
            if (adapter == null ) {
                nfcAvailable = false;
            }else {
                if (!adapter.isEnabled()) {
                    nfcAvailable = false;
                }
            }
        }catch(Exception ex) {
            nfcAvailable = false;
        }

        if (!nfcAvailable) {
            String msgNoNfcDevice = LocalizedStrings.lbl_cm_use_device_with_nfc;
            showErrorDialog(msgNoNfcDevice, msgNoNfcDevice, -5001);
        }

    }

    /**
     * The field is declared after onCreate but is set when the instance is constructed, so it is
     * already true when onCreate runs.
     */
    private boolean nfcAvailable = true;

    @Override
    public void onBackPressed() {
        // back navigation is disabled on this screen
    }
    @Override
    public void onPause() {
        super.onPause();
        // Releases the camera when the screen leaves the foreground; onResume starts it again.
        zXingScannerView.stopCamera();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only a grant for request 100 starts scanning. A denial, an empty result from a cancelled
        // request, or any other request code falls through to the no-camera dialog.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startScanning();
            return;
        }
        showErrorDialog(LocalizedStrings.lbl_cm_use_device_with_cam, "Please use a mobile device with a camera supported", -5001);
    }


    /**
     * Handles the ScanQRCode reply. Failures are checked before the reqId match: code -3 and code
     * -1103 get their own dialogs, and any other non-zero code or missing result data gets a
     * dialog whose callback restarts scanning. On success with a matching id, the result is copied
     * into the session manager and flight info is requested. The flight-info reply, observed
     * through getFlightInfoRespJson, continues the flow in onFlightInfoResponse.
     */
    private void handlePairingFinish(String pairingRespJson) {
        AppLogger.debug("pairingFinish");
        try {
            Gson gson = new Gson();
            ScanResult2 pairingResult = gson.fromJson(pairingRespJson, ScanResult2.class);
            // Example: code 0 with null result data still takes this branch and, being neither -3
            // nor -1103, ends in the retry dialog.
            if (pairingResult.getCode() != 0 || pairingResult.getResultData() == null) {
                // dismiss spinner and alert
                if (pairingResult.getCode() == -3) {  // for SBD error
                    dismissLoadingSpinner();
                    showErrorDialog(LocalizedStrings.err_pg_sbd_unit_error, "Error from SBD unit", pairingResult.getCode());
                    return;
                }
                if (pairingResult.getCode() == -1103) {  // for Face error
                    dismissLoadingSpinner();
                    showErrorDialog(LocalizedStrings.err_pg_face_error, "Error from face unit", pairingResult.getCode());
                    return;
                }



                dismissLoadingSpinner();
                showCallbackDialog(LocalizedStrings.err_pg_pairing_unsuccess, new Callable<Void>() {
                    @Override
                    public Void call() {
                        startScanning();
                        return null;
                    }
                });
                return;
            }
            // Replies with any other id are dropped and the spinner stays up. A null uniqueId
            // throws here and lands in the catch below, which restarts scanning.
            if (!pairingResult.getUniqueId().equals(reqId)) {
                // not intended for us
                return;
            }

            // Once reqId is cleared, a repeated delivery of the same reply fails the id check
            // above.
            reqId = "";
            selfZendeBexCore.counter = pairingResult.getResultData().getCounter();
            selfZendeBexCore.sessionId = pairingResult.getResultData().getSessionId();
            selfZendeBexCore.expireTime = pairingResult.getResultData().getExpireTime();
            selfZendeBexCore.localMode = pairingResult.getResultData().isLocalMode();
            selfZendeBexCore.confirmedWeight  = pairingResult.getResultData().getBaggageWeight();
            if (pairingResult.getResultData().getMrz() == null || pairingResult.getResultData().getMrz().isEmpty()) {
                selfZendeBexCore.mrz = selfZendeBexCore.mrzDebug;  // fall back to the debug MRZ
            } else {
                selfZendeBexCore.mrz = pairingResult.getResultData().getMrz();  // normal handling
            }
            selfZendeBexCore.bagTagPrinted = pairingResult.getResultData().isBagTagPrinted();
            selfZendeBexCore.needPresentTD = pairingResult.getResultData().isNeedPresentTD();
            // When no terminal is given, the manager keeps the terminal it already had.
            if (pairingResult.getResultData().getCurrentTerminal() != null) {
                selfZendeBexCore.currentTerminal = pairingResult.getResultData().getCurrentTerminal();
            }

            selfZendeBexCore.requestFlightInfo();


        } catch(Exception ex) {
            // Malformed JSON, or a null reply or null field, hides the spinner and arms the
            // scanner again.
            dismissLoadingSpinner();
            AppLogger.error("Failed to unmarshal ScanQRCode response: " + ex);
            startScanning();
            return;
        }
    }

    /**
     * Routes once both belt replies are in, in this order. An out-of-service counter stops
     * everything. Next a BCBP is chosen and logged, as BarcodeGenerator.sha256Hex of it, together
     * with the session id. Then either the fast path or one screen is picked. Example:
     * needPresentTD=false, skipConsentFlag=true and bagTagPrinted=false fails the fast path and
     * passes over the passport and consent branches, so BagAttachedActivity opens.
     */
    private void proceedIfBeltsChecked() {
        if (getBeltStatusCalled && getBeltBaggageWeightCalled) {
            if (selfZendeBexCore.beltStatus.getCollectorStop()) {
                showErrorDialog(LocalizedStrings.err_pg_sbd_unit_error, "This Smartphone Bag Drop counter is currently out of service. Please use another counter.", -5001);
                return;
            }

            // When no BCBP is selected, the first entry of bcbpList is used, so the list must have
            // at least one entry at this point.
            if (selfZendeBexCore.selectedBcbp == null  || selfZendeBexCore.selectedBcbp.equals("")) {
                selfZendeBexCore.selectedBcbp = selfZendeBexCore.bcbpList.get(0);
            }
            selfZendeBexCore.sendLog(selfZendeBexCore.sessionId + ":" + BarcodeGenerator.sha256Hex(selfZendeBexCore.selectedBcbp));

            // Fast path: no travel document is needed, consent is skipped and the bag tag is
            // already printed, so passport verification is sent straight away. The spinner shown
            // at submit stays up until that reply arrives.
            if (selfZendeBexCore.needPresentTD  == false && selfZendeBexCore.skipConsentFlag == true && selfZendeBexCore.bagTagPrinted == true) {
                sendVerifyPassportRequest();
                return;
            }

            Intent nextActivity = null;
            if (selfZendeBexCore.needPresentTD ) {
                nextActivity = new Intent(PairingActivity.this, ScanPassportActivity.class);
            }
            else if (selfZendeBexCore.skipConsentFlag == false){
                nextActivity = new Intent(PairingActivity.this, SecurityConsentActivity.class);
            }
            else {
                nextActivity = new Intent(PairingActivity.this, BagAttachedActivity.class);
            }
            // REORDER_TO_FRONT brings an existing instance of the target activity to the front
            // instead of creating a new one. finish then removes the pairing screen from the back
            // stack.
            nextActivity.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            dismissLoadingSpinner();
            startActivity(nextActivity);
            finish();
        }
    }

    /**
     * Builds and sends the ScanQRCode request. A URL whose query contains pairInfo is reduced to
     * that value; for example, the query x=1&pairInfo=ABC&y=2 gives ABC. The scanned text is kept
     * as it is for a non-URL, for a URL with no query (the matcher throws on null) and for a query
     * without pairInfo. If building the JSON fails, the scanner is armed again and no spinner is
     * shown.
     */
    private void submitScanQrCode(String barcode) {
        try {
            String jsonMsg;
            try {
                URL url = new URL(barcode);
                String query = url.getQuery();
                Pattern pattern = Pattern.compile("pairInfo=([^&]+)");
                Matcher matcher = pattern.matcher(query);
                if (matcher.find()) {
                    barcode = matcher.group(1);
                }
            } catch (Exception ex) {
                // not a URL: the scanned text is used as the pairing code
            }
            try {
                Gson gson = new Gson();
                RandomStringGenerator randomStringGenerator =
                        new RandomStringGenerator(23, new SecureRandom(), "0123456789ACEFGHJKLMNPQRUVWXYabcdefhijkprstuvwx");
                // The new id replaces any outstanding one, so a reply to an earlier scan is
                // ignored from this point on.
                reqId = randomStringGenerator.nextString();
                QrCodeRequest requestMsg = new QrCodeRequest();
                requestMsg.setFunction("ScanQRCode");
                requestMsg.setQrCode(barcode);
                requestMsg.setLang(selfZendeBexCore.lang);
                requestMsg.setUniqueId(reqId);
                // The selected BCBP may still be null or empty here; proceedIfBeltsChecked picks
                // one later in that case.
                requestMsg.setBcbp(selfZendeBexCore.selectedBcbp);
                jsonMsg = gson.toJson(requestMsg);
            } catch (Exception ex) {
                throw new Exception("cannot construct scan QR code json request: " + ex);
            }
            showLoadingSpinner();
            selfZendeBexCore.sendMessage(jsonMsg, -1, 20);
        } catch (Exception ex) {
            startScanning();
        }
    }

    @Override
    public void handleResult(Result result) {
        if (selfZendeBexCore.demoMode) {

            Intent nextActivity = new Intent(PairingActivity.this, ScanPassportActivity.class);
            nextActivity.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(nextActivity);
            finish();
            return;
        }
        if ("QR_CODE".equals(result.getBarcodeFormat().toString())) {
            String barcode = result.getText();
            submitScanQrCode(barcode);
        }
        else {
            startScanning();
        }
    }



    /**
     * Sends VerifyPassport for the current session and counter with a fresh reqId. The reply
     * reaches handleVerifyPassportResponse through the verify-passport LiveData. If building the
     * request throws, the spinner is hidden and the error is only logged, so the user stays on
     * this screen.
     */
    private void sendVerifyPassportRequest() {
        try {
            Gson gson = new Gson();
            RandomStringGenerator randomStringGenerator =
                    new RandomStringGenerator(23, new SecureRandom(), "0123456789ACEFGHJKLMNPQRUVWXYabcdefhijkprstuvwx");
            reqId = randomStringGenerator.nextString();
            SessionCounterRecord requestMsg = new SessionCounterRecord();
            requestMsg.setFunction("VerifyPassport");
            requestMsg.setSessionId(selfZendeBexCore.sessionId);
            requestMsg.setCounter(selfZendeBexCore.counter);
            requestMsg.setUniqueId(reqId);
            String jsonMsg = gson.toJson(requestMsg);
            selfZendeBexCore.sendMessage(jsonMsg, -1, 120);
        }
        catch (Exception ex) {
            dismissLoadingSpinner();
            AppLogger.debug("cannot construct verify passport req json: " + ex);
        }
    }

    /**
     * The spinner is always hidden first. A non-zero code shows the failure dialog whatever its
     * id. A zero code is acted on only when the id matches: belt status is requested again and the
     * process screen opens. Parse failures are only logged.
     */
    public void handleVerifyPassportResponse(String passportRespJson) {
        dismissLoadingSpinner();
        try {
            Gson gson = new Gson();
            CodeTimeResult passportResult = gson.fromJson(passportRespJson, CodeTimeResult.class);
            if (passportResult.getCode() == 0) {
                if (passportResult.getUniqueId().equals(reqId)) {
                    reqId = "";
                    selfZendeBexCore.requestBeltStatus(true);
                    // navigate to next page
                    Intent nextActivity = new Intent(PairingActivity.this, SelfZendeBexProcessActivity.class);
                    nextActivity.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(nextActivity);
                    finish();
                }
            } else {
                showErrorDialog(LocalizedStrings.err_sp_verify_passport_fail, "verify passport fail", -5005);
            }
        } catch (Exception ex) {
            AppLogger.debug("cannot parse verify passport response json: " + ex);
        }
    }

    /**
     * Unlike the passport handler, this one checks the id before the code. Parse failures and id
     * mismatches return quietly, and a non-zero code shows the failure dialog. On success,
     * required tags are queued in a fixed order, Bag before Heavy, and ScanBagTagActivity opens;
     * when no tag is required, the process screen opens. Example: with both flags set, the queue
     * is [Bag, Heavy].
     */
    public void handleScanTagsResponse(String scanTagsRespJson) {
        dismissLoadingSpinner();
        TagScanStatus scanTagsResult;
        try {
            Gson gson = new Gson();
            scanTagsResult = gson.fromJson(scanTagsRespJson, TagScanStatus.class);
        } catch (Exception ex) {
            AppLogger.debug("cannot parse verify passport response json as ScanTag response: " + ex);
            return;
        }
        if (!scanTagsResult.getUniqueId().equals(reqId)) {
            AppLogger.debug(String.format("ScanTags response unique ID does not match, required %s, got %s", reqId, scanTagsResult.getUniqueId()));
            return;
        }
        if (scanTagsResult.getCode() != 0) {
            showErrorDialog(LocalizedStrings.err_sp_verify_passport_fail, "verify passport fail", -5005);
            return;
        }
        reqId = "";
        Intent nextActivity;
        if (scanTagsResult.isBagTagScanRequired() || scanTagsResult.isHeavyTagScanRequired()) {
            nextActivity = new Intent(PairingActivity.this, ScanBagTagActivity.class);
            ArrayList<TypedValue2> pendingTags = new ArrayList<>();
            if (scanTagsResult.isBagTagScanRequired()) {
                pendingTags.add(new TypedValue2("Bag", scanTagsResult.getBagTagNumber()));
            }
            if (scanTagsResult.isHeavyTagScanRequired()) {
                pendingTags.add(new TypedValue2("Heavy", scanTagsResult.getHeavyTagNumber()));
            }
            // The queue travels through the shared session manager; no extras are put on the
            // intent.
            selfZendeBexCore.pendingTags = pendingTags;
        } else {
            nextActivity = new Intent(PairingActivity.this, SelfZendeBexProcessActivity.class);
        }
        nextActivity.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(nextActivity);
        finish();

    }


    /**
     * The arrival of flight info starts the two belt requests. Their replies set the flags that
     * proceedIfBeltsChecked checks.
     */
    public void onFlightInfoResponse(String flightInfoJson) {
        selfZendeBexCore.requestBeltStatus(true);
        selfZendeBexCore.requestBeltWeight();
    }




    @Override
    public void onResume() {
        super.onResume();
        zXingScannerView.startCamera();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each time the screen becomes visible, it records pairing as the current view in the
        // manager's static state.
        ZendeBexSessionManager.currentViewController = ViewController.PAIRING_VIEW;
    }
    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Sets this activity as the result handler again and starts the camera. It is called at
     * start-up, after permission is granted, and after each rejected or failed scan so that
     * another code can be read.
     */
    public final void startScanning() {
        zXingScannerView.setAspectTolerance(0.1f);
        zXingScannerView.setResultHandler(this);
        zXingScannerView.setAutoFocus(true);
        zXingScannerView.startCamera();
    }
}
