/*
 * Links NFC chip-read callbacks to the owning RetrieveTravelDocumentActivity. onStatus drives the
 * owner's alert and retry dialogs by status code, counts failures in owner.retry and
 * owner.scaningRetry, and uploads event logs through SSBDAPIHandler. startReading[0] and time[0]
 * are one-element arrays supplied by the caller, so the read-in-progress flag and its start time
 * persist across callbacks. onResult copies chip fields into owner.passportDetail and then
 * overwrites them, first with the parsed MRZ and then with fixed-position substrings for certain
 * MRZ prefixes. It ends by sending a NameChecking request whose answer goes to
 * UploadResultListener or AdcResultListener, depending on owner.isGroup.
 */
package com.zenlabex.sbd.RetrieveTravelDocument;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.ArrayMap;

import com.zenlabex.sbd.Camera.OCR.MrzFormatParser;
import com.zenlabex.sbd.Domain.MRZ;
import com.zenlabex.sbd.Domain.PassengerName;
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
 * Listener for NFC passport reading events.
 */
public class NfcReadListener extends RetrieveTravelDocumentActivity.NameCheckCallback implements NfcHandler.Listener {
    /**
     * Activity whose alert, dialogs, counters, passportDetail and passenger lists are read and
     * changed directly by both callbacks.
     */
    final RetrieveTravelDocumentActivity owner;
    /**
     * Shared flag held in element 0: a code-2 status sets it to true, and a code 0, 1 or 3 status
     * that sends a timed event log sets it back to false.
     */
    final Boolean[] startReading;
    /**
     * Element 0 holds the time of the first code-2 status after the flag was cleared; elapsed
     * times in event logs are measured from it.
     */
    final Date[] time;

    /**
     * Constructor of NfcReadListener
     * @param owner the managing activity
     * @param b Boolean for reading
     * @param d Date for time stamp
     */
    public NfcReadListener(RetrieveTravelDocumentActivity owner, Boolean[] b, Date[] d) {
        super(owner);
        this.owner = owner;
        this.startReading = b;
        this.time = d;
    }

    /**
     * Handles status updates of the NFC reading
     * @param code  0 = read failure, 1 = success, 2 = reading in progress, 3 = scan error
     * @param s status detail, not used here
     * @param pivotalLogMessage the progress message shown while reading
     */
    @Override
    public void onStatus(int code, String s, String pivotalLogMessage) {
        // The status codes are tested with separate ifs, but each call carries one code, so at
        // most one branch runs. A scan error resets owner.retry, so the code-0 failure count
        // starts over, and it increments scaningRetry. Example: three scan errors in a row take
        // scaningRetry through 1, 2 and 3. At 3 the count exceeds 2, so an extra event log timed
        // from owner.startTime is sent, the count returns to 0, and the retry dialog is shown
        // again with the skip message.
        if(code == 3){
            owner.alert.dismiss();
            owner.showRetryDialog("", owner.getResources().getString(R.string.frs_message_scanErrorNoTryAgain), -8, false);
            owner.uoDialog.dismiss();
            owner.showErrorAlert();
            owner.showScanFragment();
            owner.retry = 0;
            owner.scaningRetry++;
            //Send EventLog if failed to scan passport
            if(owner.scaningRetry > 2) {
                new SSBDAPIHandler(RetrieveTravelDocumentActivity.getAppId(owner), RetrieveTravelDocumentActivity.getHashedAPIKey(owner), RetrieveTravelDocumentActivity.getTimestamp(owner), "UploadEventLog", RetrieveTravelDocumentActivity.getDocumentNumber(owner), 7, DateFormats.elapsedSince(owner.startTime), "", RetrieveTravelDocumentActivity.getNationality(owner), owner);
                owner.scaningRetry = 0;
                // show option to skip
                owner.alert.dismiss();
                owner.showRetryDialog(owner.getResources().getString(R.string.frs_message_skipReading), owner.getResources().getString(R.string.frs_message_scanErrorNoTryAgain), -8, false);
            }

            // send event log
            if(startReading[0]){
                startReading[0] = false;
                new SSBDAPIHandler(RetrieveTravelDocumentActivity.getAppId(owner), RetrieveTravelDocumentActivity.getHashedAPIKey(owner), RetrieveTravelDocumentActivity.getTimestamp(owner), "UploadEventLog", RetrieveTravelDocumentActivity.getDocumentNumber(owner), 7, DateFormats.elapsedSince(time[0]), "", RetrieveTravelDocumentActivity.getNationality(owner), owner);
            }else{
                new SSBDAPIHandler(RetrieveTravelDocumentActivity.getAppId(owner), RetrieveTravelDocumentActivity.getHashedAPIKey(owner), RetrieveTravelDocumentActivity.getTimestamp(owner), "UploadEventLog", RetrieveTravelDocumentActivity.getDocumentNumber(owner), 7, 0, "", RetrieveTravelDocumentActivity.getNationality(owner), owner);
            }
        }

        // On success the event log carries type 8 rather than 7. Because it depends on the flag, a
        // repeated code 1 with no new code 2 in between sends no second log.
        if(code == 1){
            owner.alert.setBottomText(owner.getResources().getString(R.string.frs_message_scanSuccess));
            // send event log
            if(startReading[0]){
                startReading[0] = false;
                new SSBDAPIHandler(RetrieveTravelDocumentActivity.getAppId(owner), RetrieveTravelDocumentActivity.getHashedAPIKey(owner), RetrieveTravelDocumentActivity.getTimestamp(owner), "UploadEventLog", RetrieveTravelDocumentActivity.getDocumentNumber(owner), 8, DateFormats.elapsedSince(time[0]), "", RetrieveTravelDocumentActivity.getNationality(owner), owner);
            }
        }
        if(code == 2) {
            owner.alert.setBottomText(pivotalLogMessage+"\n\n"+owner.getResources().getString(R.string.frs_message_scanning));
            owner.alert.showReadingImage();

            // Only the first progress update after the flag was cleared stamps time[0]. Later
            // code-2 updates keep the original start, so elapsed time covers the whole read.
            if(!startReading[0]) {
                startReading[0] = true;
                Calendar startCal = Calendar.getInstance();
                time[0] = startCal.getTime();
            }
        }

        // The alert is dismissed and then updated and shown again with the ready label and the
        // error text. owner.retry counts these failures, and after the third one (count above 2)
        // the same skip-option flow as in the scan-error branch runs.
        if(code == 0){
            try {
                owner.alert.dismiss();
                owner.alert.updateStatus(owner.getResources().getString(R.string.frs_label_ready), "", owner.getResources().getString(R.string.frs_message_scanErrorNoTryAgain), Color.WHITE);
                // The alert is shown only when it is not already visible.
                if(!owner.alert.isShowing()) {
                    owner.alert.show();
                }

                owner.retry++;

                // send event log
                if(owner.retry > 2) {
                    new SSBDAPIHandler(RetrieveTravelDocumentActivity.getAppId(owner), RetrieveTravelDocumentActivity.getHashedAPIKey(owner), RetrieveTravelDocumentActivity.getTimestamp(owner), "UploadEventLog", RetrieveTravelDocumentActivity.getDocumentNumber(owner), 7, DateFormats.elapsedSince(owner.startTime), "", RetrieveTravelDocumentActivity.getNationality(owner), owner);

                    owner.retry = 0;
                    owner.alert.dismiss();
                    // show option to skip
                    owner.showRetryDialog(owner.getResources().getString(R.string.frs_message_skipReading), owner.getResources().getString(R.string.frs_message_scanErrorNoTryAgain), -8, false);
                }

                if(startReading[0]) {
                    startReading[0] = false;
                    new SSBDAPIHandler(RetrieveTravelDocumentActivity.getAppId(owner), RetrieveTravelDocumentActivity.getHashedAPIKey(owner), RetrieveTravelDocumentActivity.getTimestamp(owner), "UploadEventLog", RetrieveTravelDocumentActivity.getDocumentNumber(owner), 7, DateFormats.elapsedSince(time[0]), "", RetrieveTravelDocumentActivity.getNationality(owner), owner);
                }else{
                    new SSBDAPIHandler(RetrieveTravelDocumentActivity.getAppId(owner), RetrieveTravelDocumentActivity.getHashedAPIKey(owner), RetrieveTravelDocumentActivity.getTimestamp(owner), "UploadEventLog", RetrieveTravelDocumentActivity.getDocumentNumber(owner), 7, 0, "", RetrieveTravelDocumentActivity.getNationality(owner), owner);
                }
            }
            catch(Exception e) {

            }
        }
    }

    /**
     * Callback of reading the result and store the result to the passport detail
     * @param map ArrayMap ragarding the passport detail, photo picture and etc.
     * @param bitmap the Photo picture
     */
    @Override
    public void onResult(ArrayMap<String, String> map, Bitmap bitmap) {
        // Starts as the chip's document number. The MRZ and prefix blocks below may replace it,
        // and its final value goes to the name-check result listener.
        String docNumber = map.get("documentNumber");

        owner.passportDetail.setSurname(map.get("surname"));
        owner.passportDetail.setGivenName(map.get("givenName"));
        owner.passportDetail.setDateOfBirth(map.get("dateOfBirth"));
        owner.passportDetail.setExpiryDate(map.get("expiryDate"));
        owner.passportDetail.setDocumentCode(map.get("documentCode"));
        owner.passportDetail.setGender(map.get("gender"));
        owner.passportDetail.setIssuingState(map.get("issuingState"));
        owner.passportDetail.setNationality(map.get("nationality"));
        owner.passportDetail.setPersonalNumber(map.get("personalNumber"));
        owner.passportDetail.setDocumentNumber(map.get("documentNumber"));
        owner.passportDetail.setChipPhoto(map.get("photo"));
        owner.passportDetail.setMRZ(map.get("MRZ"));
        // A fresh map drops data-group values from any earlier read. ArrayMap.get returns null for
        // absent keys, so every listed group is stored, null when the chip map lacks it.
        owner.passportDetail.setDGs(new ArrayMap<>());
        owner.passportDetail.putDgValue("DG1", map.get("DG1"));
        owner.passportDetail.putDgValue("DG2", map.get("DG2"));
        owner.passportDetail.putDgValue("DG3", map.get("DG3"));
        owner.passportDetail.putDgValue("DG4", map.get("DG4"));
        owner.passportDetail.putDgValue("DG5", map.get("DG5"));
        owner.passportDetail.putDgValue("DG6", map.get("DG6"));
        owner.passportDetail.putDgValue("DG7", map.get("DG7"));
        owner.passportDetail.putDgValue("DG8", map.get("DG8"));
        owner.passportDetail.putDgValue("DG9", map.get("DG9"));
        owner.passportDetail.putDgValue("DG10", map.get("DG10"));
        owner.passportDetail.putDgValue("DG11", map.get("DG11"));
        owner.passportDetail.putDgValue("DG12", map.get("DG12"));
        owner.passportDetail.putDgValue("DG13", map.get("DG13"));
        owner.passportDetail.putDgValue("DG14", map.get("DG14"));
        owner.passportDetail.putDgValue("DG15", map.get("DG15"));
        owner.passportDetail.putDgValue("DG16", map.get("DG16"));
        owner.passportDetail.putDgValue("SOD", map.get("SOD"));
        owner.passportDetail.putDgValue("COM", map.get("COM"));
        owner.passportDetail.putDgValue("AA", map.get("AA"));
        owner.passportDetail.putDgValue("CA", map.get("CA"));

        // The place of birth is kept and uploaded as a log message only when the issuing state is
        // CHN and the document number starts with H, K or M; otherwise it is set to an empty
        // string.
        char char1 = owner.passportDetail.getDocumentNumber().charAt(0);
        // CHN issued, document number starting with H, K or M
        if (owner.passportDetail.getIssuingState().equals("CHN") && (char1 == 'H' || char1 == 'K' || char1 == 'M')) {
            owner.passportDetail.setPlaceOfBirth(map.get("placeOfBirth"));
            new SSBDAPIHandler(RetrieveTravelDocumentActivity.getAppId(owner), RetrieveTravelDocumentActivity.getHashedAPIKey(owner), RetrieveTravelDocumentActivity.getTimestamp(owner), "Place Of Birth: " + owner.passportDetail.getPlaceOfBirth(), "UploadLogMessage", owner);
        } else {
            owner.passportDetail.setPlaceOfBirth("");
        }

        // parse the MRZ and override the chip values
        MRZ mrz = null;
        MrzFormatParser mrzFormatParser = new MrzFormatParser();
        try {
            // If parsing throws, mrz stays null, so the block below is skipped and the chip
            // values are kept.
            mrz = mrzFormatParser.parseLine(map.get("MRZ"));
        } catch (Exception e) {
            e.toString();
        }

        // The MRZ values replace the chip's date of birth, expiry date and document number. Only a
        // successful parse sets the document type and adds the number to owner.scannedList.
        if(mrz != null) {
            owner.passportDetail.setDateOfBirth(mrz.getDateOfBirth());
            owner.passportDetail.setExpiryDate(mrz.getExpiryDate());
            owner.passportDetail.setDocumentNumber(mrz.getDocumentNumber());
            owner.passportDetail.setDocumentType(TDType.toString(mrz.getDocumentType()));
            owner.scannedList.add(mrz.getDocumentNumber());
            docNumber = mrz.getDocumentNumber();
        }

        // MRZ starting with CT or C<
        if (map.get("MRZ").startsWith("CT") || map.get("MRZ").startsWith("C<")) {
            owner.passportDetail.setIssuingState("CHN");
            owner.passportDetail.setNationality("CHN");
            owner.passportDetail.setDocumentNumber(map.get("documentNumber"));
            docNumber = map.get("documentNumber");
        }

        // MRZ starting with CR
        if (map.get("MRZ").startsWith("CR")) {
            owner.passportDetail.setIssuingState("CHN");
            owner.passportDetail.setNationality("CHN");
            owner.passportDetail.setDocumentNumber(map.get("MRZ").substring(2, 11));
            owner.passportDetail.setDateOfBirth(map.get("MRZ").substring(23, 29));
            owner.passportDetail.setExpiryDate(map.get("MRZ").substring(15, 21));
            owner.passportDetail.setPersonalNumber(map.get("MRZ").substring(49, 57).trim());
            String temp = map.get("MRZ").substring(22, 23);
            String gender = "UNKNOWN";
            if ("M".equals(temp)) {
                gender = "MALE";
            } else if ("F".equals(temp)) {
                gender = "FEMALE";
            }
            owner.passportDetail.setGender(gender);
            docNumber = map.get("MRZ").substring(2, 11);
        }

        // MRZ starting with CF
        if (map.get("MRZ").startsWith("CF")) {
            owner.passportDetail.setIssuingState("CHN");
            owner.passportDetail.setNationality(map.get("MRZ").substring(45, 48));
            owner.passportDetail.setDocumentNumber(map.get("MRZ").substring(2, 11));
            owner.passportDetail.setDateOfBirth(map.get("MRZ").substring(23, 29));
            owner.passportDetail.setExpiryDate(map.get("MRZ").substring(15, 21));
            owner.passportDetail.setPersonalNumber(map.get("MRZ").substring(49, 57).trim());
            String temp = map.get("MRZ").substring(22, 23);
            String gender = "UNKNOWN";
            if ("M".equals(temp)) {
                gender = "MALE";
            } else if ("F".equals(temp)) {
                gender = "FEMALE";
            }
            owner.passportDetail.setGender(gender);
            docNumber = map.get("MRZ").substring(2, 11);
        }


        // MRZ starting with CS or CD
        if (map.get("MRZ").startsWith("CS") || map.get("MRZ").startsWith("CD")) {
            owner.passportDetail.setIssuingState("CHN");
            owner.passportDetail.setNationality("CHN");
            owner.passportDetail.setDocumentNumber(map.get("MRZ").substring(2, 11));
            owner.passportDetail.setDateOfBirth(map.get("MRZ").substring(21, 27));
            owner.passportDetail.setExpiryDate(map.get("MRZ").substring(13, 19));

            owner.passportDetail.setPersonalNumber("");

            // name field runs from 42 to 60, surname and given name separated by "<<"
            int nFind = map.get("MRZ").substring(42, 60).indexOf("<<");
            String surname = map.get("MRZ").substring(42, nFind < 0 ? 60 : 42 + nFind).replace("<", " ").trim();
            String givenName = nFind < 0 ? "" : map.get("MRZ").substring(42 + nFind + 2, 60).replace("<", " ").trim();

            owner.passportDetail.setSurname(surname);
            owner.passportDetail.setGivenName(givenName);

            docNumber = map.get("MRZ").substring(2, 11);
            String temp = map.get("MRZ").substring(60, 61);
            String gender = "UNKNOWN";
            if ("M".equals(temp)) {
                gender = "MALE";
            } else if ("F".equals(temp)) {
                gender = "FEMALE";
            }
            owner.passportDetail.setGender(gender);
            owner.passportDetail.getGender();
        }

        // upload MRZ for name checking
        if (!owner.isGroup) {
            if (RetrieveTravelDocumentActivity.getSurname2(owner) != null && RetrieveTravelDocumentActivity.getGivenName2(owner) != null) {
                if (map.get("surname") != null && map.get("givenName") != null) {
                    List<PassengerName> names = new ArrayList<>();
                    PassengerName name = new PassengerName(RetrieveTravelDocumentActivity.getSurname2(owner), RetrieveTravelDocumentActivity.getGivenName2(owner), "");
                    names.add(name);
                    new SSBDAPIHandler(RetrieveTravelDocumentActivity.getAppId(owner),
                            RetrieveTravelDocumentActivity.getHashedAPIKey(owner),
                            RetrieveTravelDocumentActivity.getTimestamp(owner),
                            RetrieveTravelDocumentActivity.getLanguage(owner).toUpperCase(),
                            "NameChecking",
                            owner,
                            map.get("MRZ"),
                            names
                    ).setListener(new UploadResultListener(this, docNumber));;
                }
            }
        } else{
            // In the group path every passenger whose getADC() is false is checked. An empty
            // passenger list sends nothing, but if every passenger has the flag set, the request
            // is still sent with an empty list.
            if(owner.passengerNameList.size() != 0) {
                if (map.get("surname") != null && map.get("givenName") != null) {
                    List<PassengerName> names = new ArrayList<>();
                    for(PassengerName passenger : owner.passengerNameList){
                        if(!passenger.getADC()){
                            names.add(passenger);
                        }
                    }
                    new SSBDAPIHandler(RetrieveTravelDocumentActivity.getAppId(owner),
                            RetrieveTravelDocumentActivity.getHashedAPIKey(owner),
                            RetrieveTravelDocumentActivity.getTimestamp(owner),
                            RetrieveTravelDocumentActivity.getLanguage(owner).toUpperCase(),
                            "NameChecking",
                            owner,
                            map.get("MRZ"),
                            names
                    ).setListener(new AdcResultListener(this, docNumber));;
                }
            }
        }
    }

}
