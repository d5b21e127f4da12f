/*
 * Cancelling the upload-failure dialog ends the activity with exit code -5, the same as pressing
 * its OK button.
 */
package com.zenlabex.sbd.RetrieveTravelDocument;

import android.content.DialogInterface;

public class DialogCancelListener implements DialogInterface.OnCancelListener{

	final UploadResultListener owner;
	
	public DialogCancelListener(UploadResultListener owner){
		this.owner = owner;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		owner.outer.activity.exitWithCode(-5);
	}
	
}
