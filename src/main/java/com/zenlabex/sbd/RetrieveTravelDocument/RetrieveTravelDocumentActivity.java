package com.zenlabex.sbd.RetrieveTravelDocument;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.zenlabex.sbd.Domain.PassengerDetailsList;
import com.zenlabex.sbd.Domain.PassengerName;
import com.zenlabex.sbd.Domain.PassportDetail;
import com.zenlabex.sbd.Domain.TDType;
import com.zenlabex.sbd.NFC.NfcHandler;
import com.zenlabex.sbd.R;
import com.zenlabex.sbd.SemiToken.SSBDAPIHandler;

import util.DateFormats;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The reading screen that RetrieveTravelDocument.init starts: the MRZ is scanned with the camera,
 * the chip is read over NFC with the MRZ's keys, the names are checked by the gateway, and the
 * activity ends with one of RetrieveTravelDocument's result codes. The read values are written
 * into the PassportDetail the caller handed over.
 */
public class RetrieveTravelDocumentActivity extends AppCompatActivity {

    /** The caller's detail object; filled in place while reading. */
    public static PassportDetail passportDetail;
    /** Passengers of a group reading; each gets its ADC flag once its document passed. */
    public static List<PassengerName> passengerNameList = new ArrayList<>();
    /** One entry per passenger whose document passed the check. */
    public static ArrayList<PassengerDetailsList> passportDetailArrayList = new ArrayList<>();

    private static final int CAMERA_PERMISSION_REQUEST = 2835;
    /** How long the success status stays on screen before the next step. */
    private static final long SUCCESS_DELAY_MS = 2000;

    ViewDialog alert;
    UoDialog uoDialog;
    int retry = 0;
    int scaningRetry = 0;
    List<String> scannedList = new ArrayList<>();
    boolean isGroup = false;
    Date startTime;
    boolean isFinish = false;

    private String appId;
    private String hashedAPIKey;
    private String timestamp;
    private String language;
    private String surname;
    private String givenName;
    private String documentNumber = "";
    private String dateOfBirth = "";
    private String expiryDate = "";
    private String nationality = "";
    private TDType documentType;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final NfcHandler nfcHandler = new NfcHandler();
    private NfcAdapter nfcAdapter;
    private boolean readingChip = false;

    /**
     * What the name-check listeners report back to: the activity that runs the reading.
     */
    public abstract static class NameCheckCallback {
        public final RetrieveTravelDocumentActivity activity;

        protected NameCheckCallback(RetrieveTravelDocumentActivity activity) {
            this.activity = activity;
        }
    }

    public static String getAppId(RetrieveTravelDocumentActivity activity) {
        return activity.appId;
    }

    public static String getHashedAPIKey(RetrieveTravelDocumentActivity activity) {
        return activity.hashedAPIKey;
    }

    public static String getTimestamp(RetrieveTravelDocumentActivity activity) {
        return activity.timestamp;
    }

    public static String getLanguage(RetrieveTravelDocumentActivity activity) {
        return activity.language;
    }

    public static String getNationality(RetrieveTravelDocumentActivity activity) {
        return activity.nationality;
    }

    public static String getDocumentNumber(RetrieveTravelDocumentActivity activity) {
        return activity.documentNumber;
    }

    /** The surname the caller expects on the document. */
    public static String getSurname2(RetrieveTravelDocumentActivity activity) {
        return activity.surname;
    }

    /** The given name the caller expects on the document. */
    public static String getGivenName2(RetrieveTravelDocumentActivity activity) {
        return activity.givenName;
    }

    public TDType getDocumentType() {
        return documentType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retrieve_travel_document);

        Intent intent = getIntent();
        appId = intent.getStringExtra("appId");
        hashedAPIKey = intent.getStringExtra("hashedAPIKey");
        timestamp = intent.getStringExtra("timestamp");
        language = intent.getStringExtra("language");
        surname = intent.getStringExtra("surname");
        givenName = intent.getStringExtra("givenName");
        isGroup = intent.getBooleanExtra("isGroup", false);
        startTime = Calendar.getInstance().getTime();
        passportDetailArrayList = new ArrayList<>();
        if (!isGroup) {
            passengerNameList = new ArrayList<>();
        }

        alert = new ViewDialog(this);
        uoDialog = new UoDialog(this);
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        nfcHandler.setListener(new NfcReadListener(this, new Boolean[]{false}, new Date[]{startTime}));

        // An app id that matched none of the known digests ends the reading at once with its flag.
        int appIdValidate = intent.getIntExtra("APPIDValidate", RetrieveTravelDocument.GENERAL_ERROR);
        if (appIdValidate != RetrieveTravelDocument.NORMAL) {
            exitWithCode(appIdValidate);
            return;
        }
        if (passportDetail == null) {
            exitWithCode(RetrieveTravelDocument.INVALID_INPUT);
            return;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST);
        } else if (savedInstanceState == null) {
            showScanFragment();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != CAMERA_PERMISSION_REQUEST) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showScanFragment();
        } else {
            exitWithCode(RetrieveTravelDocument.CAMERA_OR_STORAGE_PERMISSION_DENIED);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (readingChip) {
            enableChipReading();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (nfcAdapter != null) {
            nfcAdapter.disableForegroundDispatch(this);
        }
    }

    /** A chip presented while the ready status is shown is read with the scanned MRZ's keys. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        if (tag != null && readingChip) {
            nfcHandler.readTag(tag, documentNumber, dateOfBirth, expiryDate);
        }
    }

    @Override
    public void onBackPressed() {
        endSession();
    }

    /** Shows the camera page that scans the document's MRZ. */
    public void showScanFragment() {
        readingChip = false;
        Bundle bundle = new Bundle();
        bundle.putString("appId", appId);
        bundle.putString("hashedAPIKey", hashedAPIKey);
        bundle.putString("timestamp", timestamp);
        bundle.putString("lang", language);
        Fragment fragment = new ScanTDMRZFragment();
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentRetrieveTravelDocument, fragment)
                .commitAllowingStateLoss();
    }

    /**
     * Keeps the scanned MRZ's values (the chip's access keys) and moves on to the page that asks
     * for the chip.
     */
    public void processMrzResult(String documentNumber, String dateOfBirth, String expiryDate, String mrz,
                                 Boolean isOldHKSARPassport, TDType documentType, String nationality) {
        this.documentNumber = documentNumber;
        this.dateOfBirth = dateOfBirth;
        this.expiryDate = expiryDate;
        this.documentType = documentType;
        this.nationality = nationality;
        passportDetail.setMRZ(mrz);
        passportDetail.setDocumentNumber(documentNumber);
        passportDetail.setDateOfBirth(dateOfBirth);
        passportDetail.setExpiryDate(expiryDate);
        passportDetail.setNationality(nationality);
        passportDetail.setDocumentType(TDType.toString(documentType));
        passportDetail.setIsOldHksarPassport(isOldHKSARPassport != null && isOldHKSARPassport);

        Bundle bundle = new Bundle();
        bundle.putString("appId", appId);
        bundle.putString("hashedAPIKey", hashedAPIKey);
        bundle.putString("timestamp", timestamp);
        bundle.putString("lang", language);
        bundle.putString("docNo", documentNumber);
        bundle.putString("nationality", nationality);
        Fragment fragment = new MiddlePageFragment();
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentRetrieveTravelDocument, fragment)
                .commitAllowingStateLoss();
    }

    /** Shows the ready status and listens for the chip; without NFC the reading ends. */
    public void showReadyAlert() {
        if (nfcAdapter == null) {
            exitWithCode(RetrieveTravelDocument.NFC_NOT_FOUND);
            return;
        }
        readingChip = true;
        enableChipReading();
        alert.updateStatus(getString(R.string.frs_label_ready), "", getString(R.string.frs_message_scanning), 1);
        if (!alert.isShowing()) {
            alert.show();
        }
    }

    public void showSuccessAlert() {
        readingChip = false;
        alert.updateStatus(getString(R.string.frs_message_scanSuccess), getString(R.string.frs_message_scanSuccess), "", 0);
        if (!alert.isShowing()) {
            alert.show();
        }
        // The listeners set isFinish right after this call, so it is read once the status has
        // been shown.
        handler.postDelayed(() -> {
            if (alert.isShowing()) {
                alert.dismiss();
            }
            if (isFinish) {
                exitWithCode(RetrieveTravelDocument.NORMAL);
            } else {
                showNextPaxDialog();
            }
        }, SUCCESS_DELAY_MS);
    }

    public void showErrorAlert() {
        alert.updateStatus(getString(R.string.frs_label_ready), "", getString(R.string.frs_message_scanErrorNoTryAgain), -1);
        if (!alert.isShowing()) {
            alert.show();
        }
    }

    /** Asks for the next passenger's document; backing out ends the reading as cancelled. */
    public void showNextPaxDialog() {
        uoDialog = new UoDialog(this);
        uoDialog.showSingleButton(getString(R.string.frs_label_ready), getString(R.string.frs_message_skipReading),
                getString(R.string.frs_label_ok),
                v -> {
                    uoDialog.dismiss();
                    showScanFragment();
                },
                dialog -> exitWithCode(RetrieveTravelDocument.CANCEL));
        uoDialog.show();
    }

    /**
     * Offers to try again (back to the MRZ scan) or to stop; stopping ends the reading with the
     * given result code.
     */
    public void showRetryDialog(String title, String message, int resultCode, boolean cancelable) {
        if (uoDialog.isShowing()) {
            uoDialog.dismiss();
        }
        uoDialog = new UoDialog(this);
        uoDialog.setCancelable(cancelable);
        uoDialog.showTwoButtons(title, message, getString(R.string.frs_label_ok), getString(R.string.frs_label_cancel),
                v -> {
                    uoDialog.dismiss();
                    showScanFragment();
                },
                v -> exitWithCode(resultCode),
                dialog -> exitWithCode(resultCode));
        uoDialog.show();
    }

    /** Logs the time spent so far when a page times out (the failed-reading event). */
    public void sendEventLog() {
        new SSBDAPIHandler(appId, hashedAPIKey, timestamp, "UploadEventLog", documentNumber, 7,
                DateFormats.elapsedSince(startTime), "", nationality, this);
    }

    /** The back button on the scan page: the user leaves the reading. */
    public void endSession() {
        exitWithCode(RetrieveTravelDocument.CANCEL);
    }

    /** Ends the reading and hands the code to the caller's onActivityResult. */
    public void exitWithCode(int code) {
        readingChip = false;
        handler.removeCallbacksAndMessages(null);
        if (alert != null && alert.isShowing()) {
            alert.dismiss();
        }
        if (uoDialog != null && uoDialog.isShowing()) {
            uoDialog.dismiss();
        }
        setResult(code);
        finish();
    }

    private void enableChipReading() {
        if (nfcAdapter == null) {
            return;
        }
        Intent intent = new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_MUTABLE);
        nfcAdapter.enableForegroundDispatch(this, pendingIntent, null, new String[][]{{"android.nfc.tech.IsoDep"}});
    }
}
