/*
 * Reads a passport chip over NFC and then moves the self bag drop flow on to the next screen. An
 * MRZ stored on the shared session core supplies the document number, birth date and expiry date,
 * which form a BAC key. When a tag arrives through foreground dispatch, PassportReadTask tries
 * PACE and falls back to BAC. Some paths then send a VerifyPassport request and ask for the belt
 * weight, and navigation waits until both replies have arrived. Failed reads show a retry sheet
 * and are counted against a limit from the configuration.
 */
package com.obvonia.ssbd.ui.PairingFlow;

import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.zendebex.LocalizedStrings;
import app.passport.mrz.MrzData;
import app.passport.mrz.MrzParser;
import app.passport.mrz.MrzResult2;

import random.RandomStringGenerator;

import app.baggage3.AppLogger;
import app.baggage3.BarcodeGenerator;
import app.baggage3.ViewController;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.obvonia.ssbd.ZendeBexSessionManager;
import com.obvonia.ssbd.R;
import com.obvonia.ssbd.common.model.CancelAlert;
import com.obvonia.ssbd.common.model.CodeTimeResult;
import com.obvonia.ssbd.common.model.SessionCounterRecord;
import com.obvonia.ssbd.common.model.TagScanStatus;
import com.obvonia.ssbd.common.model.TravelDocument2;
import com.obvonia.ssbd.ui.SelfZendeBexProcessFlow.ScanBagTagActivity;
import com.obvonia.ssbd.ui.SelfZendeBexProcessFlow.SecurityConsentActivity;
import com.obvonia.ssbd.ui.SelfZendeBexProcessFlow.SelfZendeBexProcessActivity;
import com.obvonia.ssbd.ui.SelfZendeBexProcessFlow.TypedValue2;
import com.obvonia.ssbd.ui.SelfBagJobBaseActivity;

import java.io.InputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import net.sf.scuba.smartcards.CardService;
import net.sf.scuba.smartcards.CardServiceException;

import org.jmrtd.BACKey;
import org.jmrtd.BACKeySpec;
import org.jmrtd.PassportService;
import org.jmrtd.lds.CardAccessFile;
import org.jmrtd.lds.PACEInfo;
import org.jmrtd.lds.SecurityInfo;

public class ScanPassportActivity extends SelfBagJobBaseActivity {

    private NfcAdapter adapter;
    LottieAnimationView lottieView;
    private PendingIntent pendingIntent;
    private ConstraintLayout layoutView;
    private BottomSheetDialog scanPassportDialog;
    private BottomSheetDialog scanPassportFailDialog;
    /**
     * Gates whether showScanPassportDialog builds the prompt sheet and whether onResume re-enables
     * foreground dispatch.
     */
    private boolean showDialogFlag = true;
    /**
     * Tech list holding only IsoDep, so foreground dispatch delivers only tags that expose
     * ISO-DEP.
     */
    private String[][] filter;
    private PairingViewModel scanPassportViewModel;
    /**
     * Set by an accepted verify or scan-tag reply. startNextActivity runs only once this flag and
     * the weight flag below are both true, and the reply that arrives second triggers it.
     */
    private boolean verifyPassportCalled = false;
    private boolean getBagBaggageWeightCalled = false;
    /**
     * Id of the VerifyPassport request now pending. Replies with any other id are ignored, and an
     * accepted reply clears it.
     */
    private String reqId = "";
    private int retryCount = 0;
    /**
     * Counts failed chip reads. It is compared with the configured limit, which is parsed from a
     * string each time it is checked.
     */
    private int scanPassportRetryCount = 0;
    /**
     * Set from the scan-tag reply, and makes startNextActivity route to ScanBagTagActivity.
     */
    private boolean needScanTags = false;
    /**
     * Lets the anonymous dismiss listener pass the activity to enableForegroundDispatch, because
     * `this` inside the listener is the listener itself.
     */
    private ScanPassportActivity self;

    /**
     * Empty and never calls super, so the back key neither finishes nor leaves this screen.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Picks the Lottie asset for the scan hint from the parsed MRZ, checking in order: a parse
     * error gives scan_td.json, a mainland travel permit gives scan_card.json, a valid
     * optional-data checksum gives scan_hkg_td.json, and anything else gives scan_td.json. The
     * permit check runs before the checksum check, so a permit never gets the checksum-based file.
     */
    public final String getScanFileName() {
        MrzResult2 mrzResult = MrzData.parse(selfZendeBexCore.mrz);
        if (mrzResult.error != null) {
            return "scan_td.json";
        }
        if (mrzResult.mrz.isMainlandTravelPermit()) {
            return "scan_card.json";
        }
        if (mrzResult.mrz.isOptionalDataChecksumValid()) {
            return "scan_hkg_td.json";
        }
        // for other passport
        return "scan_td.json";
    }

    /**
     * Runs when the belt weight step reports success. If the belt collector is stopped it shows
     * the unit error and stops. Otherwise it makes sure a boarding pass is selected and logs it.
     */
    private void sendSelectedBcbpRequest() {
        if (selfZendeBexCore.beltStatus.getCollectorStop()) {
            showErrorDialog(LocalizedStrings.err_pg_sbd_unit_error, "Error from SBD unit", -1);
            return;
        }

        // fall back to the first boarding pass when none is selected yet
        String selectedBcbp = selfZendeBexCore.selectedBcbp;
        // A null or empty selection falls back to the first entry of bcbpList, which must then
        // hold at least one element.
        if (selectedBcbp == null || selectedBcbp.equals("")) {
            selfZendeBexCore.selectedBcbp = selfZendeBexCore.bcbpList.get(0);
        }
        // Logs the session id with the SHA-256 hex digest of the selected pass rather than its raw
        // content.
        selfZendeBexCore.sendLog(selfZendeBexCore.sessionId + ":" + BarcodeGenerator.sha256Hex(selfZendeBexCore.selectedBcbp));
    }

    /**
     * Builds a VerifyPassport SessionCounterRecord carrying the session id, counter and a fresh
     * unique id, and sends it as JSON. The spinner shown here is dismissed either by the reply
     * handlers or by the catch block if building or sending fails.
     */
    private void sendVerifyPassportRequest() {
        try {
            showLoadingSpinner();
            Gson gson = new Gson();
            // A new 23-character id drawn with SecureRandom from the given alphabet. Because it is
            // regenerated on each call, a late reply to an earlier request no longer matches.
            reqId = new RandomStringGenerator(23, new SecureRandom(), "0123456789ACEFGHJKLMNPQRUVWXYabcdefhijkprstuvwx").nextString();

            SessionCounterRecord request = new SessionCounterRecord();
            request.setFunction("VerifyPassport");
            request.setSessionId(selfZendeBexCore.sessionId);
            request.setCounter(selfZendeBexCore.counter);
            request.setUniqueId(reqId);

            String requestJson = gson.toJson(request);
            selfZendeBexCore.sendMessage(requestJson, -1, 120);
        } catch (Exception e) {
            dismissLoadingSpinner();
            AppLogger.error("cannot construct verify passport req json: " + e);
        }
    }

    /**
     * Handles the scan-tag reply. Unparseable JSON or a mismatched id is only logged. A non-zero
     * code shows the verify failure error. A success records which tags still need scanning and
     * navigates only if the belt weight is already done; otherwise the weight observer does it
     * later.
     */
    public void handleScanTagResponse(String scanTagRespJson) {
        dismissLoadingSpinner();

        TagScanStatus d;
        try {
            d = new Gson().fromJson(scanTagRespJson, TagScanStatus.class);
        } catch (Exception ex) {
            AppLogger.error("cannot parse verify passport response json as ScanTag response: " + ex);
            return;
        }

        // A mismatch leaves reqId untouched, so the reply that does match can still be accepted
        // afterwards.
        if (!d.getUniqueId().equals(reqId)) {
            AppLogger.error(String.format("ScanTags response unique ID does not match, required %s, got %s", reqId, d.getUniqueId()));
            return;
        }

        if (d.getCode() != 0) {
            showErrorDialog(LocalizedStrings.err_sp_verify_passport_fail, "verify passport fail", -5005);
            return;
        }

        // Clearing the id means a repeated delivery of the same reply no longer matches.
        reqId = "";
        verifyPassportCalled = true;

        // For example, bag tag required with number N and heavy tag not required gives
        // needScanTags true and pendingTags holding one entry, ("Bag", N).
        needScanTags = d.isBagTagScanRequired() || d.isHeavyTagScanRequired();

        ArrayList<TypedValue2> pendingTags = new ArrayList<TypedValue2>();
        if (d.isBagTagScanRequired()) {
            pendingTags.add(new TypedValue2("Bag", d.getBagTagNumber()));
        }
        if (d.isHeavyTagScanRequired()) {
            pendingTags.add(new TypedValue2("Heavy", d.getHeavyTagNumber()));
        }
        selfZendeBexCore.pendingTags = pendingTags;

        if (!getBagBaggageWeightCalled) {
            return;
        }

        startNextActivity();
    }

    /**
     * Authenticates to the chip off the UI thread and returns the failure as a value, null meaning
     * success. onPostExecute then reacts on the UI thread. Only access control runs here; no data
     * groups are read.
     */
    public class PassportReadTask extends AsyncTask<Void, Void, Exception> {
        private IsoDep isoDep;
        private BACKeySpec bacKey;

        public PassportReadTask(IsoDep isoDep, BACKeySpec bacKey) {
            this.isoDep = isoDep;
            this.bacKey = bacKey;
        }

        @Override
        public Exception doInBackground(Void... params) {
            try {
                // Opens the SCUBA card service on the IsoDep link, then wraps it in a JMRTD
                // PassportService. Both must be open before any command is sent.
                CardService cardService = CardService.getInstance(isoDep);
                cardService.open();

                PassportService service = new PassportService(cardService, PassportService.NORMAL_MAX_TRANCEIVE_LENGTH, PassportService.DEFAULT_MAX_BLOCKSIZE, false, false);
                service.open();

                boolean paceSucceeded = false;
                try {
                    // Reads EF.CardAccess. The first PACEInfo found drives PACE with the MRZ key.
                    // Any exception while reading the file or running PACE leaves paceSucceeded
                    // false, so BAC is used instead.
                    InputStream is = service.getInputStream((short)286); // 0x011E
                    CardAccessFile cardAccessFile = new CardAccessFile(is);
                    for (SecurityInfo securityInfo : cardAccessFile.getSecurityInfos()) {
                        if (securityInfo instanceof PACEInfo) {
                            PACEInfo paceInfo = (PACEInfo) securityInfo;
                            service.doPACE(bacKey, paceInfo.getObjectIdentifier(), PACEInfo.toParameterSpec(paceInfo.getParameterId()), null);
                            paceSucceeded = true;
                            break;
                        }
                    }
                } catch (Exception ex) {
                    paceSucceeded = false;
                }

                // Selects the passport applet, telling the service whether a PACE session is
                // already set up. This selection must come before BAC.
                service.sendSelectApplet(paceSucceeded);

                if (!paceSucceeded) {
                    // BAC uses the same MRZ-derived key, so it runs only when PACE was absent or
                    // failed.
                    service.doBAC(bacKey);
                }

                return null;
            } catch (CardServiceException e) {
                return e;
            } catch (Exception e) {
                return e;
            }
        }

        @Override
        public void onPostExecute(Exception e) {
            // When the activity was started for a result, success only sets RESULT_OK and returns,
            // without navigating or finishing.
            if (e == null) {
                if (getCallingActivity() != null) {
                    Intent result = new Intent();
                    ScanPassportActivity.this.setResult(RESULT_OK, result);
                    return;
                }

                selfZendeBexCore.lastSendJsonReqStr = "";
                applyLanguageLocale();
                // With consent skipped and the bag tag printed, navigation waits for both the
                // verify reply and the belt weight. Otherwise startNextActivity runs at once and
                // goes to the consent or bag-attached screen.
                if (selfZendeBexCore.skipConsentFlag && selfZendeBexCore.bagTagPrinted) {
                    sendVerifyPassportRequest();
                    selfZendeBexCore.requestBeltWeight();
                    return;
                }
                startNextActivity();
            } else {
                // The sheet is shown before the counter changes. With a limit of "3", failures one
                // to three raise the count to 3, and the fourth failure finds 3 >= 3 and shows the
                // fatal error.
                showScanPassportFailDialog();
                if (scanPassportRetryCount >= Integer.parseInt(selfZendeBexCore.configDict.getScanPassportRetryCount())) {
                    showErrorDialog(LocalizedStrings.err_sp_scan_passport_fail, "Error in reading passport information", -5005);
                } else {
                    scanPassportRetryCount++;
                }
            }
        }
    }

    /**
     * Replaces any open prompt or failure sheet with a new failure sheet naming the traveller. For
     * example, LastName "DOE" and FirstName "JOHN" give "DOE/JOHN", which fills %%NAME%% in the
     * localized text. A parse error leaves the name empty, and a missing last name gives the first
     * name alone.
     */
    public final void showScanPassportFailDialog() {
        if (scanPassportDialog != null)
            scanPassportDialog.dismiss();

        if (scanPassportFailDialog != null)
            scanPassportFailDialog.dismiss();

        scanPassportFailDialog = new BottomSheetDialog(this);

        scanPassportFailDialog.setContentView(R.layout.dialog_fail_scan_passport);
        String name = "";
        MrzResult2 parseMrz = MrzParser.parseMrz(selfZendeBexCore.mrz);
        if (parseMrz.error != null) {
            AppLogger.warning("Failed to parse mrz: " + parseMrz.error);
        } else if (parseMrz.mrz.LastName != null) {
            name = parseMrz.mrz.LastName + "/" + parseMrz.mrz.FirstName;
        } else if (parseMrz.mrz.FirstName != null) {
            name = parseMrz.mrz.FirstName;
        }

        TextView lblDescription = scanPassportFailDialog.findViewById(R.id.lblDescription);
        lblDescription.setText(LocalizedStrings.err_sp_td_not_match.replaceAll("%%NAME%%", name));

        scanPassportFailDialog.show();

        // On dismissal the counter is read again. Past the limit the fatal error is shown.
        // Otherwise foreground dispatch is re-enabled so the next tap reaches onNewIntent.
        scanPassportFailDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (scanPassportRetryCount >= Integer.parseInt(selfZendeBexCore.configDict.getScanPassportRetryCount())) {
                    showErrorDialog(LocalizedStrings.err_sp_scan_passport_fail, "Fail to verify the travel document", -5005);
                } else {
                    if (adapter != null) {
                        adapter.enableForegroundDispatch(self, pendingIntent, null, filter);
                    }
                }

            }
        });


    }

    /**
     * Closes both sheets first so that at most one sheet is visible, then shows the tap prompt
     * while showDialogFlag is true.
     */
    public final void showScanPassportDialog() {
        if (scanPassportDialog != null)
            scanPassportDialog.dismiss();

        if (scanPassportFailDialog != null)
            scanPassportFailDialog.dismiss();

        if (showDialogFlag) {
            scanPassportDialog = new BottomSheetDialog(this);

            scanPassportDialog.setContentView(R.layout.dialog_scan_passport);
            // Cancel only dismisses the prompt and does not disable foreground dispatch, so a tag
            // can still be read afterwards.
            View interest = scanPassportDialog.findViewById(R.id.lblCancel);
            interest.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (scanPassportDialog != null) {
                        scanPassportDialog.dismiss();
                        showDialogFlag = true;
                    }
                }
            });

            scanPassportDialog.show();
        }

    }

    /**
     * Handles the VerifyPassport reply. The code is checked before the id, so a failing reply
     * shows the error whatever its id. A matching success clears reqId, marks the step done, asks
     * for belt status and navigates once the weight has also finished. A JSON error is only
     * logged.
     */
    public void handleVerifyPassportResult(String verifyPassportResponseJson) {
        dismissLoadingSpinner();

        try {
            CodeTimeResult result = new Gson().fromJson(verifyPassportResponseJson, CodeTimeResult.class);

            if (result.getCode() != 0) {
                showErrorDialog(LocalizedStrings.err_sp_verify_passport_fail, "verify passport fail", -5005);
                return;
            }

            if (result.getUniqueId().equals(reqId)) {
                reqId = "";
                verifyPassportCalled = true;
                selfZendeBexCore.requestBeltStatus(true);
                if (getBagBaggageWeightCalled) {
                    startNextActivity();
                }
            }
        } catch (Exception e) {
            AppLogger.error("cannot parse verify passport response json: " + e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        self = this;
        setCurrentActivity(this);

        // The locale is applied before the layout is inflated and the labels are filled from
        // LocalizedStrings.
        applyLanguageLocale();

        setContentView(R.layout.activity_scan_passport);

        // Apply styles
        setupHeader();
        applyLayoutBackground();
        applyFlightInfoTheme();
        Button btnStart = findViewById(R.id.btnStart);
        applyPrimaryButtonStyle(btnStart);
        btnStart.setText(LocalizedStrings.btn_sp_scan_passport_start_read);
        setupCloseButton();
        TextView lblScanPP_title = findViewById(R.id.lblScanPP_title);
        applyAltTextStyle(lblScanPP_title);
        lblScanPP_title.setText(LocalizedStrings.lbl_sp_scan_passport_tip);
        TextView txtNfcInfo = findViewById(R.id.txtNfcInfo);
        applyBodyTextStyle(txtNfcInfo);
        txtNfcInfo.setText(LocalizedStrings.lbl_sp_scan_passport_desc);
        lottieView = findViewById(R.id.lv_scan_passport);
        final String scanFileName = getScanFileName();
        // The fetch callback's thread is not known, so the view is touched inside runOnUiThread.
        // Animation errors are swallowed and leave the view empty.
        selfZendeBexCore.fetchAnimation(scanFileName, (data) -> runOnUiThread(() -> {
            try {
                lottieView.setAnimationFromJson(data, scanFileName);
                lottieView.playAnimation();
            } catch (Exception ex) {

            }
        }));

        layoutView = findViewById(R.id.layout);

        // Re-shows the prompt and enables foreground dispatch, but only when NFC is on.
        findViewById(R.id.btnStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialogFlag = true;
                showScanPassportDialog();
                if (adapter != null && adapter.isEnabled()) {
                    adapter.enableForegroundDispatch(currentActivity, pendingIntent, null, filter);
                }
            }
        });

        // In local mode, after five seconds this runs the same continuation as a successful chip
        // read, with no NFC involved. The two-second ticks do nothing.
        if (selfZendeBexCore.localMode) {
            new CountDownTimer(5000, 2000) {
                public void onTick(long millisUntilFinished) {
                }
                public void onFinish() {
                    selfZendeBexCore.lastSendJsonReqStr = "";

                    applyLanguageLocale();
                    if (selfZendeBexCore.skipConsentFlag && selfZendeBexCore.bagTagPrinted) {
                        sendVerifyPassportRequest();
                        selfZendeBexCore.requestBeltWeight();
                        return;
                    }
                    startNextActivity();
                }
            }.start();
        }


        scanPassportViewModel = new ViewModelProvider(this, new PairingViewModelFactory(this)).get(PairingViewModel.class);
        scanPassportViewModel.getFlightInfoRespJson().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String str) {
                // Only a matching, successful verification reply counts as the passport step
                // done, for the gate in the weight observer.
                ScanPassportActivity.this.handleVerifyPassportResult(str);
            }
        });

        scanPassportViewModel.getScanTagsRespJson().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String str) {
                ScanPassportActivity.this.handleScanTagResponse(str);
            }
        });

        scanPassportViewModel.getDisplayAlertResult().observe(this, new Observer<CancelAlert>() {
            @Override
            public void onChanged(CancelAlert cancelAlert) {
                showErrorDialog(cancelAlert.getAlertMsg(), cancelAlert.getErrMsg(), cancelAlert.getCancelCode());
            }
        });

        // Values other than TRUE are ignored. TRUE marks the weight step done and navigates if
        // verification already finished.
        scanPassportViewModel.getBeltBaggageWeightFinish().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                if (!Boolean.TRUE.equals(value)) {
                    return;
                }
                getBagBaggageWeightCalled = true;
                if (verifyPassportCalled) {
                    startNextActivity();
                }
            }
        });

        // A second observer on the same LiveData, so each change also reaches this one and
        // triggers the boarding pass log request on success.
        scanPassportViewModel.getBeltBaggageWeightFinish().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                if (success) {
                    sendSelectedBcbpRequest();
                }
            }
        });

        // Counters start from zero for each new instance of the screen.
        retryCount = 0;
        scanPassportRetryCount = 0;
        adapter = NfcAdapter.getDefaultAdapter(this);

        if (adapter != null) {
            // With NFC off, the user is offered the NFC settings screen. Returning here skips the
            // PendingIntent setup, which onResume then performs.
            if (!adapter.isEnabled()) {
                showConfirmDialog(getResources().getString(R.string.lbl_sp_scan_passport_nfc_title), LocalizedStrings.btn_cm_confirm_ok, LocalizedStrings.btn_cm_confirm_cancel, new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        Intent intent = new Intent(Settings.ACTION_NFC_SETTINGS);
                        currentActivity.startActivity(intent);
                        return null;
                    }
                });
                return;
            }

            // SINGLE_TOP makes tag intents reach this instance through onNewIntent. FLAG_MUTABLE
            // lets the system add the tag extras to the intent.
            Intent intent = new Intent(this, getClass()).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_MUTABLE);

            // Setup techList filters
            filter = new String[][] { new String[] { IsoDep.class.getName() } };
        } else {
            // A null adapter means the device has no NFC, so the flow ends with error -5001.
            showErrorDialog(getResources().getString(R.string.err_sp_not_support_nfc_fail), "The device does not support nfc function", -5001);
        }
    }

    /**
     * Dismisses open sheets when the activity is destroyed. The failure sheet's listener is
     * removed first, so this dismissal neither shows the fatal error nor re-enables dispatch.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (scanPassportDialog != null && scanPassportDialog.isShowing())
            scanPassportDialog.dismiss();

        if (scanPassportFailDialog != null && scanPassportFailDialog.isShowing()) {
            scanPassportFailDialog.setOnDismissListener(null);
            scanPassportFailDialog.dismiss();
        }
    }

    /**
     * Acts only on ACTION_TECH_DISCOVERED intents whose tag lists IsoDep. The stored MRZ supplies
     * the three BAC fields, and an MRZ that cannot be parsed ends with the invalid document error.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        String action = intent.getAction();
        if (NfcAdapter.ACTION_TECH_DISCOVERED.equals(action)) {
            Tag tag = (Tag)intent.getExtras().getParcelable(NfcAdapter.EXTRA_TAG);
            List<String> tagTechList = Arrays.asList(tag.getTechList());
            if (tagTechList.contains("android.nfc.tech.IsoDep")) {
                TravelDocument2 scanResult;

                try {
                   scanResult = BarcodeGenerator.parsePassportData(selfZendeBexCore.mrz);
                } catch (Exception ex) {
                    showErrorDialog(LocalizedStrings.err_sp_invalid_td, "mrz not valid", -5005);
                    return;
                }

                String docID = scanResult.getDocumentNumber();
                String dob = scanResult.getDateOfBirth();
                String expiry = scanResult.getExpiryDate();
                // If any field is null or empty, it is only logged, with no dialog and no read
                // attempt.
                if (docID != null && !docID.isEmpty() && expiry != null && !expiry.isEmpty()
                        && dob != null && !dob.isEmpty()) {
                    try {
                        BACKey mBACKey = new BACKey(docID, dob, expiry);
                        PassportReadTask task = new PassportReadTask(IsoDep.get(tag), mBACKey);
                        task.execute();
                    } catch (Exception e) {
                        AppLogger.error(e.toString());

                        showScanPassportFailDialog();
                    }
                } else {
                    AppLogger.error("Please input info");
                }
            }
        }
    }

    /**
     * Foreground dispatch is stopped while the activity is paused and is enabled again in
     * onResume.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (adapter != null)
            adapter.disableForegroundDispatch(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Fills in the PendingIntent and filter when onCreate returned early with NFC off, so
        // dispatch can start once the user comes back from settings with NFC enabled.
        if (pendingIntent == null) {
            Intent intent = new Intent(this, getClass()).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_MUTABLE);

            // Setup techList filters
            filter = new String[][] { new String[] { IsoDep.class.getName() } };
        }

        if (showDialogFlag) {
            if (adapter != null && adapter.isEnabled()) {
                adapter.enableForegroundDispatch(this, pendingIntent, null, filter);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Records on the session manager that the passport scan view is the current one while this
        // activity is started.
        ZendeBexSessionManager.currentViewController = ViewController.SCAN_PASSPORT_VIEW;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Navigate to the next screen in the SSBD flow.
     * Decision tree:
     * - Security consent not skipped → SecurityConsentActivity
     * - Bag tag not printed → BagAttachedActivity
     * - Bag tag scan needed → ScanBagTagActivity
     * - Otherwise → SelfZendeBexProcessActivity
     */
    public void startNextActivity() {
        Intent intent;
        // Consent is checked first and the printed tag second, so needScanTags only matters once
        // both of those hold.
        if (!selfZendeBexCore.skipConsentFlag) {
            intent = new Intent(this, SecurityConsentActivity.class);
        } else if (!selfZendeBexCore.bagTagPrinted) {
            intent = new Intent(this, BagAttachedActivity.class);
        } else if (needScanTags) {
            intent = new Intent(this, ScanBagTagActivity.class);
        } else {
            intent = new Intent(this, SelfZendeBexProcessActivity.class);
        }
        // REORDER_TO_FRONT brings an existing instance of the target forward instead of creating
        // another. finish removes this screen from the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        finish();
    }
}
