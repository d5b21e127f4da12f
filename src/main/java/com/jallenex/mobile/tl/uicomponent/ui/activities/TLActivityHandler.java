/*
 * Holds the loading-dialog and lifecycle behaviour that a BaseActivity delegates to, so several
 * activities share one implementation. onCreate registers this object on the default EventBus,
 * tints the status bar and builds a TLLoadingDialogHelper. After that, each LoadStatus posted on
 * the bus arrives in handleSignInEvent, which shows or hides the loading dialog and dismisses the
 * relogin dialog when one is set. onResume and onPause register and unregister the activity's
 * network-change receiver, and onDestroy unregisters from the bus.
 */
package com.jallenex.mobile.tl.uicomponent.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.jallenex.mobile.basePresentation.ActivityHandlerInterface;
import com.jallenex.mobile.basePresentation.BaseActivity;
import com.jallenex.mobile.core.utils.LoadStatus;
import com.jallenex.mobile.tl.uicomponent.handler.CustomErrorDialog;
import com.jallenex.mobile.tl.uicomponent.utils.StatusBarUtils2;
import com.jallenex.mobile.tl.uicomponent.utils.TLLoadingDialogHelper;
import com.jallenex.mobile.uicomponent.R;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * Use for different activities  but use the same implement
 */
public class TLActivityHandler implements ActivityHandlerInterface {

    private static final String TAG = "BaseActivity";

    protected BaseActivity baseActivity;
    private TLLoadingDialogHelper mLoadingDialogHelper;
    /**
     * Dismissed by the fail, success, cancel and loading handlers whenever it is non-null;
     * auth-required leaves it open.
     */
    private CustomErrorDialog.CustomErrorDialogBuilder reloginDialogBuilder;

    public TLActivityHandler(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    /**
     * The dialog helper is created in onCreate, so this and the other loading methods must only be
     * called after onCreate; before it they dereference null.
     */
    public void hideLoading() {
        mLoadingDialogHelper.hideLoadingDialog();
    }

    public void initLoadingDialog() {
        mLoadingDialogHelper.initLoadingDialog2();
    }

    public void resetLoadingDialog() {
        mLoadingDialogHelper.resetLoadingDialog();
    }

    public boolean isLoadingShowing() {
        return mLoadingDialogHelper.isLoadingDialogShowing();
    }

    public void showLoading() {
        mLoadingDialogHelper.showLoading();
    }

    public void showLoadingDialog(String title, String message) {
        mLoadingDialogHelper.showLoadingDialog(title, message);
    }

    public void handleAuthRequired() {
        hideLoading();
    }

    public void handleCancel() {
        hideLoading();
        if (reloginDialogBuilder != null) {
            reloginDialogBuilder.dismiss();
        }
    }

    /**
     * MAIN thread mode makes EventBus deliver on the Android UI thread even when the status is
     * posted from a background thread, so the dialog calls below run where views may be touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSignInEvent(LoadStatus loadStatus) {
        switch(loadStatus) {
            case FAIL: {
                handleFail();
                break;
            }
            case SUCCESS: {
                handleSuccess();
                break;
            }
            case CANCEL: {
                handleCancel();
                break;
            }
            case LOADING: {
                handleLoading();
                break;
            }
            case AUTH_REQUIRED: {
                handleAuthRequired();
                break;
            }
            // Only reached by a LoadStatus constant not listed above; it is logged and the dialogs
            // are left as they are.
            default: {
                Logger.t(TAG).d("handleSignInEvent default");
                break;
            }
        }
    }

    public void handleFail() {
        hideLoading();
        if (reloginDialogBuilder != null) {
            reloginDialogBuilder.dismiss();
        }
    }

    public void handleLoading() {
        showLoading();
        if (reloginDialogBuilder != null) {
            reloginDialogBuilder.dismiss();
        }
    }

    public void handleSuccess() {
        hideLoading();
        if (reloginDialogBuilder != null) {
            reloginDialogBuilder.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration is what routes LoadStatus events to handleSignInEvent; it stays in force
        // until onDestroy unregisters it.
        EventBus.getDefault().register(this);
        StatusBarUtils2.setStatusBarColor2(baseActivity, baseActivity.getResources().getColor(R.color.maskColor));
        mLoadingDialogHelper = new TLLoadingDialogHelper(baseActivity);
        // Creates the inner dialog right away rather than waiting for the first show.
        resetLoadingDialog();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        // The receiver field is left in place, so the next onResume registers it again.
        if (baseActivity.onNetworkChangedBroadcastReceiver != null) {
            baseActivity.unregisterReceiver(baseActivity.onNetworkChangedBroadcastReceiver);
        }
    }

    @Override
    public void onResume() {
        if (baseActivity.onNetworkChangedBroadcastReceiver != null && baseActivity.onNetworkChangedIntentFilter != null) {
            // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps away from the receiver;
            // registration is skipped when either the receiver or its filter is null.
            ContextCompat.registerReceiver(baseActivity.getBaseContext(), baseActivity.onNetworkChangedBroadcastReceiver,
                    baseActivity.onNetworkChangedIntentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    @Override
    public void onSetupHeader() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
