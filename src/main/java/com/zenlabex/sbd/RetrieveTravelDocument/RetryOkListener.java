/*
 * Pressing OK on the ADC failure dialog closes it and shows the next passenger's dialog, the same
 * as cancelling.
 */
package com.zenlabex.sbd.RetrieveTravelDocument;

import android.view.View;

public class RetryOkListener implements View.OnClickListener {

    final AdcResultListener owner;

    public RetryOkListener(AdcResultListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.outer.activity.uoDialog.dismiss();
        owner.outer.activity.showNextPaxDialog();
    }
}
