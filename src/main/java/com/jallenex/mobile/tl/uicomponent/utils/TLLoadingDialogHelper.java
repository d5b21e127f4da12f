/*
 * Wraps a CXLoadingDialogHelper that is created lazily and can be swapped for a fresh one.
 * initLoadingDialog2 and resetLoadingDialog both build a new inner helper. The show methods build
 * one if none exists and do nothing while the activity is finishing. Hiding and querying tolerate
 * a missing helper, while getLoadingDialog, setTitle and setOnCancelListener need it to exist.
 */
package com.jallenex.mobile.tl.uicomponent.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import com.jallenex.mobile.uicomponent.utility.CXLoadingDialogHelper;

public class TLLoadingDialogHelper {

    private final Activity mActivity;
    /**
     * Null until a reset, an init or the first show.
     */
    private CXLoadingDialogHelper mLoadingDialogHelper;

    public TLLoadingDialogHelper(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public Dialog getLoadingDialog() {
        return mLoadingDialogHelper.getLoadingDialog();
    }

    public void hideLoadingDialog() {
        // Also runs while finishing, so a showing dialog is dismissed before the activity's
        // window goes away.
        if (mActivity != null && isLoadingDialogShowing()) {
            mLoadingDialogHelper.hideLoadingDialog();
        }
    }

    public void initLoadingDialog2() {
        mLoadingDialogHelper = new CXLoadingDialogHelper(mActivity).initLoadingDialog(null, false);
    }

    public void resetLoadingDialog() {
        // Replacing the helper drops the old one, so a dialog it was still showing can no longer
        // be hidden through this object.
        mLoadingDialogHelper = new CXLoadingDialogHelper(mActivity).initLoadingDialog(null, false);
    }

    public boolean isLoadingDialogShowing() {
        // A missing helper counts as not showing.
        return mLoadingDialogHelper != null && mLoadingDialogHelper.isLoadingDialogShowing();
    }

    public void setTitle(String title) {
        mLoadingDialogHelper.setTitle(title);
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        mLoadingDialogHelper.setOnCancelListener(listener);
    }

    public void showLoading() {
        if (mActivity != null && !mActivity.isFinishing()) {
            if (mLoadingDialogHelper == null) {
                resetLoadingDialog();
            }
            mLoadingDialogHelper.showLoadingDialog("", "");
        }
    }

    public void showLoadingDialog(String title, String message) {
        if (mActivity != null && !mActivity.isFinishing()) {
            if (mLoadingDialogHelper == null) {
                resetLoadingDialog();
            }
            mLoadingDialogHelper.showLoadingDialog(title, message);
        }
    }
}
