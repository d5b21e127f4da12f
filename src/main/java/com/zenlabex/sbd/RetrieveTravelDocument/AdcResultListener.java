/*
 * Handles the answer to one passenger's ADC check. On success it flags the matching passenger in
 * the activity's shared static list, adds a new entry pairing that passenger with the shared
 * passport detail, shows the success alert and sets isFinish from a size comparison. On failure it
 * logs code 4 and opens a single-button dialog whose OK and cancel both move on to the next
 * passenger.
 */
package com.zenlabex.sbd.RetrieveTravelDocument;

import com.zenlabex.sbd.Domain.PassengerDetailsList;
import com.zenlabex.sbd.Domain.PassengerName;
import com.zenlabex.sbd.R;
import com.zenlabex.sbd.SemiToken.SSBDAPIHandler;

import util.DateFormats;

import java.util.Calendar;

public class AdcResultListener implements SSBDAPIHandler.GetDisplayMesaageListener {
    final RetrieveTravelDocumentActivity.NameCheckCallback outer;
    /**
     * Event document passed unchanged to both UploadEventLog calls.
     */
    final String finalEventDoc;

    public AdcResultListener(RetrieveTravelDocumentActivity.NameCheckCallback owner, String eventDoc) {
        this.outer = owner;
        this.finalEventDoc = eventDoc;
    }

    @Override
    public void onResultFound(int result, String id, String paxId) {
        if (result == 0) {
            // index follows the loop position so get(index) returns the same element as paxName;
            // it stays in step because the loop breaks at the first match.
            int index = 0;
            for (PassengerName paxName : RetrieveTravelDocumentActivity.passengerNameList) {
                // If no paxId matches, nothing is added, but the size check below still runs.
                if (paxName.getPaxId().equals(paxId)) {
                    RetrieveTravelDocumentActivity.passengerNameList.get(index).setADC(true);
                    PassengerDetailsList passengerDetailsList = new PassengerDetailsList(0, "Normal",
                            RetrieveTravelDocumentActivity.passengerNameList.get(index),
                            RetrieveTravelDocumentActivity.passportDetail);
                    RetrieveTravelDocumentActivity.passportDetailArrayList.add(passengerDetailsList);
                    break;
                }
                index = index+1;
            }

            // Finished only once every passenger has a positive ADC result
            if (RetrieveTravelDocumentActivity.passportDetailArrayList.size()
                    != RetrieveTravelDocumentActivity.passengerNameList.size()) {
                // Both branches show the same alert and differ only in isFinish; for example, 2
                // entries for 3 passengers gives false.
                outer.activity.showSuccessAlert();
                outer.activity.isFinish = false;

            }else {
                outer.activity.showSuccessAlert();
                outer.activity.isFinish = true;
            }
            // Logs event code 3 with the time since startTime, so it must run before startTime is
            // reset below.
            new SSBDAPIHandler(RetrieveTravelDocumentActivity.getAppId(outer.activity),
                    RetrieveTravelDocumentActivity.getHashedAPIKey(outer.activity),
                    RetrieveTravelDocumentActivity.getTimestamp(outer.activity), "UploadEventLog", finalEventDoc, 3,
                    DateFormats.elapsedSince(outer.activity.startTime), "",
                    RetrieveTravelDocumentActivity.getNationality(outer.activity), outer.activity);
            outer.activity.startTime = Calendar.getInstance().getTime();
        } else {
            // The failure is logged with code 4, and startTime is not reset on this path.
            new SSBDAPIHandler(RetrieveTravelDocumentActivity.getAppId(outer.activity),
                    RetrieveTravelDocumentActivity.getHashedAPIKey(outer.activity),
                    RetrieveTravelDocumentActivity.getTimestamp(outer.activity), "UploadEventLog", finalEventDoc, 4,
                    DateFormats.elapsedSince(outer.activity.startTime), "",
                    RetrieveTravelDocumentActivity.getNationality(outer.activity), outer.activity);
            outer.activity.alert.dismiss();
            RetryOkListener alertOkListener = new RetryOkListener(this);
            RetryCancelListener alertCancelListener = new RetryCancelListener(this);
            outer.activity.uoDialog = new UoDialog(outer.activity);
            // The result's id is shown as the second text, under the name-check failure message.
            outer.activity.uoDialog.showSingleButton(
                    outer.activity.getResources().getString(R.string.frs_message_nameCheckFail),
                    id,
                    outer.activity.getResources().getString(R.string.frs_label_ok),
                    alertOkListener, alertCancelListener);
            outer.activity.uoDialog.show();
        }

    }
}
