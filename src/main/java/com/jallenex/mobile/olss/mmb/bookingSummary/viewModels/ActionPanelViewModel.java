/*
 * Holds the bindable title, remark and button text for an action panel. Button clicks go to a
 * supplied listener, and any click within one second of the last accepted click is dropped.
 */
package com.jallenex.mobile.olss.mmb.bookingSummary.viewModels;

import android.os.SystemClock;
import android.view.View;

import androidx.databinding.ObservableField;

import com.orhanobut.logger.Logger;

public class ActionPanelViewModel {

    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> remarkContent = new ObservableField<>("");
    public ObservableField<String> buttonContent = new ObservableField<>("");
    public View.OnClickListener buttonCallback;
    private long mLastClickTime;

    public ActionPanelViewModel(String title, String remarkContent, String buttonContent, View.OnClickListener callback) {
        this.title.set(title);
        this.remarkContent.set(remarkContent);
        this.buttonContent.set(buttonContent);
        this.buttonCallback = callback;
    }

    public void onButtonClick(View view) {
        Logger.d("CTA clicked!");
        // The gap is measured on the elapsed-realtime clock against the last accepted click.
        // Rejected clicks do not move mLastClickTime, so after a click at 5000 ms, one at 5600 ms
        // is dropped and one at 6000 ms goes through.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            Logger.d("clicked within threshold of 1 second");
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        // buttonCallback is whatever the constructor received, so it must be non-null by the time
        // a click gets past the time check.
        buttonCallback.onClick(view);
    }

}
