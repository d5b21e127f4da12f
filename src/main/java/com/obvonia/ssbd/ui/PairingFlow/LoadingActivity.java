/*
 * Runs the wait screen that pairs with a counter and then routes the passenger onward. Two seconds
 * after creation it sends a ScanQRCode request built from the session manager's pairInfo,
 * language, selected BCBP and a fresh unique ID. The reply, once its ID matches, is copied into
 * the manager's session fields and followed by a belt status request; when the view model's
 * belt-status stream reports true, navigateNext opens passport scanning or security consent, or
 * reports the counter out of service. Pairing failures show a coded error or offer a return to
 * PairingActivity.
 */
package com.obvonia.ssbd.ui.PairingFlow;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.obvonia.ssbd.ZendeBexSessionManager;
import com.obvonia.ssbd.R;
import com.obvonia.ssbd.common.model.CancelAlert;
import com.obvonia.ssbd.common.model.QrCodeRequest;
import com.obvonia.ssbd.common.model.ScanResult2;
import com.obvonia.ssbd.ui.SelfZendeBexProcessFlow.SecurityConsentActivity;
import com.obvonia.ssbd.ui.SelfBagJobBaseActivity;

import java.net.URL;
import java.security.SecureRandom;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.zendebex.LocalizedStrings;
import random.RandomStringGenerator;
import app.baggage3.AppLogger;
import app.baggage3.BarcodeGenerator;
import app.baggage3.ViewController;

public class LoadingActivity extends SelfBagJobBaseActivity {
    private PairingViewModel pairingViewModel;
    /**
     * ID of the outstanding ScanQRCode request; replies with another ID are ignored, and it is
     * emptied once a reply is accepted.
     */
    private String reqId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCurrentActivity(this);
        applyLanguageLocale();
        setContentView(R.layout.activity_in_progress);
        setupCloseButton();

        pairingViewModel = new ViewModelProvider(this, new PairingViewModelFactory(this)).get(PairingViewModel.class);

        pairingViewModel.getPairingRespJson().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String json) {
                handlePairingResult(json);
            }
        });

        pairingViewModel.getBeltStatusFinish().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean json) {
                // Only true navigates; false leaves the screen waiting.
                if(json){
                    navigateNext();
                }
            }
        });

        pairingViewModel.getDisplayAlertResult().observe(this, new Observer<CancelAlert>() {
            @Override
            public void onChanged(CancelAlert alert) {
                showPairingError(LoadingActivity.this,alert.getAlertMsg(), alert.getErrMsg(), alert.getCancelCode());
            }
        });

        // The no-argument Handler posts to this thread's looper, the main thread in onCreate, so
        // the request is sent from the main thread after 2000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                sendScanQRCodeRequest(getSelfZendeBexCore(LoadingActivity.this).pairInfo);
            }
        }, 2000L);
    }

    public final void navigateNext()
    {
        // A stopped collector ends here with the out-of-service error, code -5001.
        if (!selfZendeBexCore.beltStatus.getCollectorStop()) {
            // A null or empty selection falls back to the first BCBP; bcbpList must then hold at
            // least one entry, or get(0) throws.
            if ((selfZendeBexCore.selectedBcbp == null) || (selfZendeBexCore.selectedBcbp.equals("")))
            {
                selfZendeBexCore.selectedBcbp = selfZendeBexCore.bcbpList.get(0);
            }
            // Only a SHA-256 hex digest of the BCBP is logged, joined to the session ID with a
            // colon.
            selfZendeBexCore.sendLog(selfZendeBexCore.sessionId + ":" + BarcodeGenerator.sha256Hex(selfZendeBexCore.selectedBcbp));
            Intent intent;
            // needPresentTD, set from the pairing reply, decides between passport scanning and
            // security consent.
            if (selfZendeBexCore.needPresentTD) {
                intent = new Intent(this, ScanPassportActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
                finish();
            } else {
                intent = new Intent(this, SecurityConsentActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
                finish();
            }
        }
        else
        {
            showErrorDialog(LocalizedStrings.err_pg_sbd_unit_error, "This Smartphone Bag Drop counter is currently out of service. Please use another counter.", -5001);
        }
    }

    public final void sendScanQRCodeRequest(String pairInfo)
    {
        try {
            // The pairInfo query parameter is taken raw, without URL decoding: query
            // a=1&pairInfo=XYZ&b=2 yields XYZ. A string that is not a URL, has no query or lacks
            // the parameter is sent unchanged, since each failure lands in the empty catch.
            URL url = new URL(pairInfo);
            String query = url.getQuery();
            Pattern pattern = Pattern.compile("pairInfo=([^&]+)");
            Matcher matcher = pattern.matcher(query);

            if (matcher.find()) {
                String pairInfoValue = matcher.group(1);
                pairInfo = pairInfoValue;
            }
        } catch (Exception e)
        {

        }

        try {
            Gson gson = new Gson();
            // A fresh 23-character SecureRandom ID; the reply must echo it to be accepted.
            RandomStringGenerator gen = new RandomStringGenerator(23, new SecureRandom(), "0123456789ACEFGHJKLMNPQRUVWXYabcdefhijkprstuvwx");
            reqId = gen.nextString();
            QrCodeRequest qrCodeRequest =  new QrCodeRequest();
            qrCodeRequest.setFunction("ScanQRCode");
            qrCodeRequest.setQrCode(pairInfo);
            qrCodeRequest.setLang(selfZendeBexCore.lang);
            qrCodeRequest.setUniqueId(reqId);
            // selectedBcbp may still be null here, as navigateNext fills it only later; Gson
            // leaves null fields out of the JSON by default.
            qrCodeRequest.setBcbp(selfZendeBexCore.selectedBcbp);
            String json = gson.toJson(qrCodeRequest);

            // Failures here are swallowed without a log line.
            selfZendeBexCore.sendMessage(json,-1, 20);
        }
        catch (Exception e)
        {

        }
    }

    public final void handlePairingResult(String json)
    {
        AppLogger.log("pairingFinish: " + json);

        try {
            Gson gson = new Gson();
            ScanResult2 scanResult = gson.fromJson(json, ScanResult2.class);

            // A missing result counts as failure even with code 0. Code -3 shows the unit error
            // and -1103 the face error, each with the reply's code; every other failure offers the
            // way back to pairing.
            if(scanResult.getCode() != 0 || scanResult.getResultData() == null)
            {
                if(scanResult.getCode() == -3)
                    showErrorDialog(LocalizedStrings.err_pg_sbd_unit_error, "Error from SBD unit", scanResult.getCode());

                else if(scanResult.getCode() == -1103)
                    showErrorDialog(LocalizedStrings.err_pg_face_error, "Error from face unit", scanResult.getCode());

                else
                    showPairingUnsuccessDialog();

                return;
            }

            // The ID is checked only after the error branches, so an error reply is shown whatever
            // request it answers.
            if(!scanResult.getUniqueId().equals(reqId))
                return;

            reqId = "";

            // All fields are stored before requestBeltStatus, so they are in place when
            // navigateNext later reads needPresentTD.
            selfZendeBexCore.counter = scanResult.getResultData().getCounter();
            selfZendeBexCore.sessionId = scanResult.getResultData().getSessionId();
            selfZendeBexCore.expireTime = scanResult.getResultData().getExpireTime();
            selfZendeBexCore.localMode = scanResult.getResultData().isLocalMode();
            selfZendeBexCore.confirmedWeight = scanResult.getResultData().getBaggageWeight();
            // An empty MRZ from the server falls back to mrzDebug; a null MRZ throws and the
            // catch below offers a return to pairing.
            if(scanResult.getResultData().getMrz().isEmpty())
                selfZendeBexCore.mrz = selfZendeBexCore.mrzDebug;
            else
                selfZendeBexCore.mrz = scanResult.getResultData().getMrz();
            selfZendeBexCore.bagTagPrinted = scanResult.getResultData().isBagTagPrinted();
            selfZendeBexCore.needPresentTD = scanResult.getResultData().isNeedPresentTD();
            // Navigation waits for the belt-status stream observed in onCreate to report true.
            selfZendeBexCore.requestBeltStatus(true);

        }
        catch (Exception e)
        {
            AppLogger.log("pairingFinish failed: " + e);
            showPairingUnsuccessDialog();
        }
    }

    // Tells the user pairing failed and offers the way back to the pairing screen.
    private void showPairingUnsuccessDialog() {
        showCallbackDialog(LocalizedStrings.err_pg_pairing_unsuccess, new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // navigate to pairing activity
                Intent intent = new Intent(currentActivity, PairingActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
                finish();
                // return empty value to satisfy Callable requirement
                return null;
            }
        });
    }

    /**
     * These static helpers only forward to this instance's members.
     */
    private static void forwardPairingResult(LoadingActivity loadingActivity, String str) {
        loadingActivity.handlePairingResult(str);
    }

    private static void forwardToNextStep(LoadingActivity loadingActivity) {
        loadingActivity.navigateNext();
    }

    private static void showPairingError(LoadingActivity loadingActivity, String str, String str2, int i) {
        loadingActivity.showErrorDialog(str, str2, i);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Marks the pairing view as the current screen on the shared manager each time this
        // activity starts.
        ZendeBexSessionManager.currentViewController = ViewController.PAIRING_VIEW;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Disable back button
    }

    private static com.obvonia.ssbd.ZendeBexSessionManager getSelfZendeBexCore(LoadingActivity loadingActivity) {
        return loadingActivity.selfZendeBexCore;
    }

    private static void handlePairInfo(LoadingActivity loadingActivity, String str) {
        loadingActivity.sendScanQRCodeRequest(str);
    }

    private static AppCompatActivity getCurrentActivity(LoadingActivity loadingActivity) {
        return loadingActivity.currentActivity;
    }
}
