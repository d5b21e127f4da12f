/*
 * Handles the result of the upload step. Success logs event code 3 with the time elapsed since
 * startTime, restarts that timer, shows the success alert and sets isFinish to true. Failure logs
 * code 4, closes the current alert if it is showing, and opens a single-button dialog whose OK and
 * cancel listeners both exit with code -5.
 */
package com.zenlabex.sbd.RetrieveTravelDocument;

import com.zenlabex.sbd.R;
import com.zenlabex.sbd.SemiToken.SSBDAPIHandler;

import util.DateFormats;

import java.util.Calendar;

public class UploadResultListener implements SSBDAPIHandler.GetDisplayMesaageListener {
    final RetrieveTravelDocumentActivity.NameCheckCallback outer;
    final String finalEventDoc;

    public UploadResultListener(RetrieveTravelDocumentActivity.NameCheckCallback owner, String eventDoc) {
        this.outer = owner;
        this.finalEventDoc = eventDoc;
    }

    @Override
    public void onResultFound(int result, String id, String paxId) {
        if( result == 0 ) {
            // This log call reads startTime before the next line resets it, so the elapsed time
            // covers this attempt.
            new SSBDAPIHandler(RetrieveTravelDocumentActivity.getAppId(outer.activity),
                    RetrieveTravelDocumentActivity.getHashedAPIKey(outer.activity),
                    RetrieveTravelDocumentActivity.getTimestamp(outer.activity), "UploadEventLog", finalEventDoc, 3,
                    DateFormats.elapsedSince(outer.activity.startTime), "",
                    RetrieveTravelDocumentActivity.getNationality(outer.activity), outer.activity);
            outer.activity.startTime = Calendar.getInstance().getTime();
            outer.activity.showSuccessAlert();
            // Unlike the ADC path, success here sets isFinish to true without comparing list
            // sizes.
            outer.activity.isFinish = true;
        }
        else {
            new SSBDAPIHandler(RetrieveTravelDocumentActivity.getAppId(outer.activity),
                    RetrieveTravelDocumentActivity.getHashedAPIKey(outer.activity),
                    RetrieveTravelDocumentActivity.getTimestamp(outer.activity), "UploadEventLog", finalEventDoc, 4,
                    DateFormats.elapsedSince(outer.activity.startTime), "",
                    RetrieveTravelDocumentActivity.getNationality(outer.activity), outer.activity);
            DialogOkListener alertOkListener = new DialogOkListener(this);
            DialogCancelListener alertCancelListener = new DialogCancelListener(this);
            // The isShowing check lets this path run whether or not the alert is still on screen.
            if(outer.activity.alert.isShowing()) outer.activity.alert.dismiss();
            outer.activity.uoDialog = new UoDialog(outer.activity);
            // The failure text is shown with the result's id as the second text argument.
            outer.activity.uoDialog.showSingleButton(
                    outer.activity.getResources().getString(R.string.frs_message_nameCheckFail),
                    id,
                    outer.activity.getResources().getString(R.string.frs_label_ok),
                    alertOkListener, alertCancelListener);
            outer.activity.uoDialog.show();
        }
    }
}
