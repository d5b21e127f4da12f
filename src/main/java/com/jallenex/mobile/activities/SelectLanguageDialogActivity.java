/*
 * Runs the first-run language and country screen and keeps it in step with metadata preparation
 * through a local broadcast. onCreate builds a LocaleSelectionViewModel with a dialog factory and
 * loading callbacks, binds it, then calls initView. initView gives the view model an
 * ActionListener that registers or removes a MetadataReceiver on its request. When a
 * "metadata_preparation_finish" broadcast arrives, the receiver passes the Intent back to the view
 * model, and activity results are forwarded to it too. A timer started in onCreate is ended in
 * onDestroy, and the back key is consumed so it does nothing here.
 */
package com.jallenex.mobile.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jallenex.mobile.core.utils.LanvoTroTracker;
import com.jallenex.mobile.interfaces.ActionListener;
import com.jallenex.mobile.interfaces.HandlerProvider;
import com.jallenex.mobile.tl.uicomponent.handler.DialogFactory;
import com.jallenex.mobile.ui.UiUtils;
import com.jallenex.mobile.utils.TealiumTracker;
import com.jallenex.mobile.viewModel.ActivityHelperImpl;
import com.jallenex.mobile.viewModel.LocaleSelectionViewModel;
import com.ixtafen.cxmobile.databinding.ActivitySelectLanguageDialogBinding;

import cn.ixtafen.cxmobile.R;
import localization.ResourceStringLookup;
import app.booking3.PageViewTrackingModel;

public class SelectLanguageDialogActivity extends TLPlatformActivity {
    private LocaleSelectionViewModel mViewModel;
    /**
     * Null until the view model calls onConfirm; each onConfirm call replaces it with a new
     * receiver.
     */
    private MetadataReceiver mDataReceiver;

    public class MetadataReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter registers only this action, and this check also keeps any other Intent
            // from reaching the view model.
            if ("metadata_preparation_finish".equals(intent.getAction())) {
                mViewModel.onMetadataPreparationResult(intent);
            }
        }
    }


    @Override
    public PageViewTrackingModel getPageInfo() {
        return new PageViewTrackingModel("First Time User", "frmFirstTimeLocaleSettings", "Language and COR");
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.genericTaggingToggle = false;
        // Both tagging flags are set before super.onCreate so they are in place when the base
        // class's onCreate runs.
        autoTaggingToggle = true;
        super.onCreate(savedInstanceState);

        ActivitySelectLanguageDialogBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_select_language_dialog);
        LanvoTroTracker.startTimer("AppLaunched-LocaleSetting");
        ResourceStringLookup resourceStringLookup = new ResourceStringLookup(this);
        ActivityHelperImpl activityHelper = new ActivityHelperImpl(this);
        DialogFactory activityHandler = createActivityHandler();
        // The loading dialog is set up before the view model is built, because the LoadingListener
        // passed to it calls showLoading and hideLoading.
        getTlActivityHandler().initLoadingDialog();

        mViewModel = new LocaleSelectionViewModel(activityHelper, resourceStringLookup, activityHandler, new LocaleSelectionViewModel.LoadingListener() {
            @Override
            public void onShow() {
                showLoading();
            }

            @Override
            public void onDismiss() {
                hideLoading();
            }
        }, this);
        binding.setViewModel(mViewModel);

        // initView uses mViewModel, so it has to follow the constructor call above.
        initView();

        Window window = getWindow();
        UiUtils.configureWindow(window);

        WindowInsetsControllerCompat windowInsetsControllerCompat = WindowCompat.getInsetsController(window, window.getDecorView());
        windowInsetsControllerCompat.setAppearanceLightStatusBars(true);
        windowInsetsControllerCompat.setAppearanceLightNavigationBars(true);
        // Permission is asked only when system notifications are off, and only on Android 13 or
        // later.
        requestNotificationPermission(activityHelper);
    }

    @Override
    public void onDestroy() {
        // The null check covers the case where onConfirm never ran, so no receiver was ever
        // registered.
        if (mDataReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mDataReceiver);
        }
        super.onDestroy();
        // Ends the timer started in onCreate under the same key.
        LanvoTroTracker.endTimer("AppLaunched-LocaleSetting", null);
    }

    private void initView() {
        // The receiver is registered only when the view model calls onConfirm and removed on
        // onCancel; it is also removed in onDestroy.
        mViewModel.setReceiverControl(new ActionListener() {
            @Override
            public void onConfirm() {
                mDataReceiver = new MetadataReceiver();
                IntentFilter filter = new IntentFilter();
                filter.addAction("metadata_preparation_finish");
                LocalBroadcastManager.getInstance(SelectLanguageDialogActivity.this).registerReceiver(mDataReceiver, filter);
            }

            @Override
            public void onCancel() {
                LocalBroadcastManager.getInstance(SelectLanguageDialogActivity.this).unregisterReceiver(mDataReceiver);
            }
        });
    }

    @Override
    public boolean onKeyUp(final int keyCode, final KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Consuming KEYCODE_BACK on key-up means the back key does nothing on this screen;
            // other keys return false and are left unhandled here.
            return true;
        }
        return false;
    }

    public final DialogFactory createActivityHandler() {
        return new DialogFactory(this);
    }

    @Override
    public boolean revertSystemWindowInsetsPadding() {
        return true;
    }

    public final void requestNotificationPermission(HandlerProvider handler) {
        if (!handler.getHandler().isSystemNotificationEnabled()) {
            // registerForActivityResult is called from onCreate, before the activity is started,
            // which the Activity Result API requires.
            final ActivityResultLauncher<String> requestPermissionLauncher =
                    registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                        // No task when permission is granted / denied by user
                    });
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android13 and up
                requestPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after the base handling, so the view model sees every result this activity
        // receives.
        mViewModel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent on every resume, not only on first creation, so returning to this screen records
        // another page view.
        TealiumTracker.INSTANCE.sendTealiumPage("GENERAL", "Language and COR", null);
    }
}
