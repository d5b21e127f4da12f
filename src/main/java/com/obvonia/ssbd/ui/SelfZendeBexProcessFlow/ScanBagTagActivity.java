/*
 * Runs a camera barcode scanner and passes each decoded result from handleResult to
 * processScannedTag, which checks it against the tag list and weight kept in the shared
 * selfZendeBexCore object. When a tag that is not the last one matches, the index moves forward
 * only after the user dismisses the confirmation dialog, and the scanner is then started again.
 * When the last tag matches, a session-status request goes out, and its reply arrives through a
 * ViewModel observer that calls navigateToProcess. The camera starts after permission is granted
 * and in onResume, and stops in onPause. onCreate resets the retry counter and tag index before
 * any scan can be handled.
 */
package com.obvonia.ssbd.ui.SelfZendeBexProcessFlow;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.google.zxing.Result;
import com.obvonia.ssbd.ZendeBexSessionManager;
import com.obvonia.ssbd.R;
import com.obvonia.ssbd.common.model.CancelAlert;
import com.obvonia.ssbd.common.model.SessionInfo;
import com.obvonia.ssbd.ui.SelfBagJobBaseActivity;
import app.zendebex.LocalizedStrings;
import random.RandomStringGenerator;
import app.baggage3.AppLogger;
import app.baggage3.ViewController;

import java.security.SecureRandom;
import java.util.concurrent.Callable;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Screen that checks scanned bag tags against selfZendeBexCore.pendingTags one at a time, in list
 * order, and asks for the session status once the last tag matches.
 */
public class ScanBagTagActivity extends SelfBagJobBaseActivity implements ZXingScannerView.ResultHandler {
    private ScanBagTagViewModel scanBagTagViewModel;
    private ScanBagTagActivity self;
    private String reqId = "";
    ZXingScannerView zXingScannerView;
    /**
     * Counts mismatched or failed scans. onCreate starts it at 1, and that starting value decides
     * how many retries the configured limit allows.
     */
    private int retryCount = 0;
    /**
     * Position in selfZendeBexCore.pendingTags of the tag expected next. It stays -1 until
     * onCreate sets it to 0.
     */
    private int currentTagIndex = -1;

    private void processScannedTag(final String tag) {
        try {
            // Outside terminal T2, a belt weight of zero or less stops the check with error -5004
            // before the tag is compared, and no retry is counted.
            if (!selfZendeBexCore.currentTerminal.equals("T2") && selfZendeBexCore.currentWeight <= 0)
            {
                showErrorDialog(LocalizedStrings.err_cm_weight_diff, "Weight different in get bag tag", -5004);
                return;
            }
            // in local mode any 10-character tag is accepted
            if (selfZendeBexCore.pendingTags.get(currentTagIndex).getValue().equals(tag) || (selfZendeBexCore.localMode && tag.length() == 10)) {
                // When the index plus one equals the list size, the tag just matched is the last
                // one; with two pending tags this happens at index 1.
                if (selfZendeBexCore.pendingTags.size() == currentTagIndex + 1) {
                    showLoadingSpinner();
                    requestSessionStatus();
                } else {
                    showCallbackDialog(selfZendeBexCore.pendingTags.get(currentTagIndex).getType() + " is scanned", new Callable<Void>() {
                        @Override
                        public Void call() throws Exception {
                            // The index moves forward only when this callback runs, so any scan
                            // handled before then is still compared with the current tag.
                            currentTagIndex++;
                            startScanner();
                            return null;
                        }
                    });
                }
                return;
            }
            // This is an equality test against the configured limit. With retryCount starting at 1
            // and a limit of 3, the first two mismatches offer a retry (the count becomes 2, then
            // 3), and the third ends in error -5006.
            if (retryCount == Integer.parseInt(selfZendeBexCore.configDict.getScanBagTagRetryCount())) {
                showErrorDialog(LocalizedStrings.err_sb_scan_bag_tag_not_match, "Baggage tag reconciliation failure. Please approach airline staff for assistance.", -5006);
            } else {
                showCallbackDialog(LocalizedStrings.err_sb_scan_bag_tag_not_match_retry, new Callable() {
                    @Override
                    public Object call() {
                        startScanner();
                        return null;
                    }
                });
                retryCount += 1;
            }
        } catch (Exception ex) {
            // Any exception, such as an index outside pendingTags or a retry limit that is not a
            // number, is treated like a mismatch: a retry dialog is shown and one more attempt is
            // counted.
            AppLogger.log("Error in processing scanned bag tag: " + ex);
            showCallbackDialog(LocalizedStrings.err_sb_scan_bag_tag_not_match_retry, new Callable() {
                @Override
                public Object call() {
                    startScanner();
                    return null;
                }
            });
            retryCount += 1;
        }
    }

    private void startScanner() {
        // The handler is attached before the camera starts so that decoded results reach
        // handleResult. Every dialog callback calls this again to take the next scan.
        zXingScannerView.setResultHandler(this);
        zXingScannerView.startCamera();
    }

    @Override
    public void handleResult(Result result) {
        // In demo mode the scanned text is ignored and the screen goes straight to the process
        // activity.
        if (selfZendeBexCore.demoMode) {
            Intent intent = new Intent(ScanBagTagActivity.this, SelfZendeBexProcessActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
            finish();
        }
        else {
            AppLogger.log(result.getText());
            processScannedTag(result.getText());
        }
    }

    /**
     * Left empty so the back key cannot leave the screen while tags are being checked.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        self = this;
        this.setCurrentActivity(this);

        applyLanguageLocale();
        setContentView(R.layout.activity_scan_bag_tag);

        // call super method to setup the return button
        super.setupReturnButton();

        TextView topTip = findViewById(R.id.lblScanTag);
        topTip.setTypeface(schemeManager.getMainFont());
        topTip.setText(LocalizedStrings.lbl_sb_scan_bag_top_tip);

        zXingScannerView = findViewById(R.id.ZXingScannerView_QRCode);

        if (ContextCompat.checkSelfPermission(self, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // Request code 100 must match the check in onRequestPermissionsResult, which starts
            // the scanner once access is granted.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 100);
        }
        else
        {
            startScanner();
        }

        // set up the viewmodel
        ScanBagTagViewModelFactory factory = new ScanBagTagViewModelFactory(this);
        scanBagTagViewModel = new ViewModelProvider(this, factory).get(ScanBagTagViewModel.class);

        scanBagTagViewModel.getDisplayAlertResult().observe(this, new Observer<CancelAlert>() {
            @Override
            public void onChanged(CancelAlert cancelAlert) {
                showErrorDialog(cancelAlert.getAlertMsg(), cancelAlert.getErrMsg(), cancelAlert.getCancelCode());
            }
        });

        // The reply content is not inspected; any value emitted here moves on to the process
        // screen.
        scanBagTagViewModel.getSessionStatusResultJson().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String sessionStatusResultJson) {
                navigateToProcess(sessionStatusResultJson);
            }

        });

        // These resets run each time the activity is created, so every visit starts at the first
        // pending tag with the counter at 1.
        reqId = "";
        retryCount = 1;
        currentTagIndex = 0;

        LottieAnimationView animationView = findViewById(R.id.la_scan_bag_tag);
        // The animation is delivered through a callback, so it is applied on the UI thread. A load
        // or parse failure is ignored and the animation view stays empty.
        selfZendeBexCore.fetchAnimation("scan_bag_tag.json", res -> {
                    runOnUiThread(() -> {
                        try {
                            animationView.setAnimationFromJson(res, "scan_bag_tag.json");
                            animationView.playAnimation();
                        }
                        catch (Exception ignore) {

                        }
                    });
                }
        );

    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the camera while the screen is hidden; onResume starts it again.
        zXingScannerView.stopCamera();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            // grantResults can be empty if the request is interrupted, so its length is checked first.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startScanner();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        zXingScannerView.startCamera();
    }

    @Override
    public void onStart() {
        super.onStart();
        ZendeBexSessionManager.currentViewController = ViewController.SCAN_BAG_TAG_VIEW;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public final void requestSessionStatus() {
        try {
            Gson gson = new Gson();
            // Builds a 23-character random id from the given alphabet. The id is not stored in
            // reqId, so no reply is matched against it in this class.
            RandomStringGenerator generator = new RandomStringGenerator(23, new SecureRandom(), "0123456789ACEFGHJKLMNPQRUVWXYabcdefhijkprstuvwx");
            String uniqueId = generator.nextString();
            SessionInfo req = new SessionInfo();

            req.setFunction("GetSessionStatus");
            req.setSessionId(selfZendeBexCore.sessionId);
            req.setCounter(selfZendeBexCore.counter);
            req.setUniqueId(uniqueId);

            String json = gson.toJson(req);
            selfZendeBexCore.sendMessage(json, -1, 5);
        }
        catch (Exception ex) {
            // A failure to build or send the request is only logged.
            AppLogger.log("Error in constructing get session status req: " + ex);
        }
    }

    public final void navigateToProcess(String responseJson) {
        // Hides the spinner shown before the status request. REORDER_TO_FRONT brings a running
        // process activity forward instead of stacking a new one, and finish removes this screen.
        dismissLoadingSpinner();
        Intent intent = new Intent(ScanBagTagActivity.this, SelfZendeBexProcessActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        finish();
    }
}
