/*
 * Cancelling the ADC failure dialog closes it and moves on to the next passenger's dialog, the
 * same as pressing OK.
 */
package com.zenlabex.sbd.RetrieveTravelDocument;

import android.content.DialogInterface;

public class RetryCancelListener implements DialogInterface.OnCancelListener{

	final AdcResultListener owner;
	
	public RetryCancelListener(AdcResultListener owner){
		this.owner = owner;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		owner.outer.activity.uoDialog.dismiss();
		owner.outer.activity.showNextPaxDialog();
	}
	
}
