/*
 * Pressing OK on the upload-failure dialog ends the activity with exit code -5, the same as
 * cancelling it.
 */
package com.zenlabex.sbd.RetrieveTravelDocument;

import android.view.View;

public class DialogOkListener implements View.OnClickListener {

    final UploadResultListener owner;

    public DialogOkListener(UploadResultListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.outer.activity.exitWithCode(-5);
    }
}
