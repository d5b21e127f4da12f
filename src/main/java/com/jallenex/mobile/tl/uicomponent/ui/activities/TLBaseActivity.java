/*
 * Abstract base activity whose activity handler is expected to be a TLActivityHandler; the loading
 * methods cast to it and forward. Subclasses supply page-tracking and booking-source data. The
 * lifecycle overrides register with EventBus and turn on network checking before the base creation
 * runs.
 */
package com.jallenex.mobile.tl.uicomponent.ui.activities;

import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import com.jallenex.mobile.basePresentation.BaseActivity;
import com.jallenex.mobile.core.utils.LoadStatus;

import app.boh.BookingSource;
import app.booking3.PageViewTrackingModel;
import localization.LocalizedStrings;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class TLBaseActivity extends BaseActivity {

    public abstract PageViewTrackingModel getPageInfo();

    public abstract BookingSource getPageConfig();

    public TLActivityHandler getTlActivityHandler() {
        // Throws ClassCastException if the base class was given a handler of another type.
        return (TLActivityHandler) getActivityHandler();
    }

    /**
     * hide keyboard
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The flag value 2 is InputMethodManager.HIDE_NOT_ALWAYS.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 2);
    }

    public void hideLoading() {
        ((TLActivityHandler) getActivityHandler()).hideLoading();
    }

    public void resetLoadingDialog() {
        ((TLActivityHandler) getActivityHandler()).resetLoadingDialog();
    }

    public void showLoading() {
        showLoadingIf(false);
    }

    public void showLoadingDialog(String title, String message) {
        ((TLActivityHandler) getActivityHandler()).showLoadingDialog(title, message);
    }

    public void showLoadingIf(boolean cancelable) {
        // The flag only picks the title: true gives the localized "common.loading" text and false
        // an empty title, so showLoading shows none; the message is always empty.
        showLoadingDialog(cancelable ? LocalizedStrings.getLocalizedString("common.loading") : "", "");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // Set before super.onCreate so the base class sees it during its own creation.
        super.setEnableLrpNetworkChecking(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // release ActivityHandler
        ((TLActivityHandler) getActivityHandler()).onDestroy();
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(LoadStatus loadStatus) {
    }
}
