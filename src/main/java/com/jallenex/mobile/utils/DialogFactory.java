/*
 * Builds the loading dialog from a fresh helper, resets it and attaches the cancel listener before
 * returning it. The context must be an Activity, or the cast throws.
 */
package com.jallenex.mobile.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.jallenex.mobile.tl.uicomponent.utils.TLLoadingDialogHelper;

public class DialogFactory
{
	public static Dialog createCancelableDialog(Context context, DialogInterface.OnCancelListener cancelListener)
	{
		TLLoadingDialogHelper  loadingDialogHelper = new TLLoadingDialogHelper( (Activity) context);
		loadingDialogHelper.resetLoadingDialog();
		loadingDialogHelper.setOnCancelListener(cancelListener);
		return loadingDialogHelper.getLoadingDialog();
	}


}
