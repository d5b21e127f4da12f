package com.jallenex.mobile.viewModel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.jallenex.mobile.interfaces.DialogListener;

/**
 * A confirmation dialog with a title, a message and two buttons: the confirming button (go to the
 * settings) and close.
 */
public class ConfirmViewModel {

    public final ObservableField<String> enableMobileNotificationsTitle = new ObservableField<>();
    public final ObservableField<String> enableMobileNotificationAndroidMsg = new ObservableField<>();
    public final ObservableField<String> close = new ObservableField<>();
    public final ObservableField<String> goToSettings = new ObservableField<>();

    private final DialogListener listener;

    public ConfirmViewModel(DialogListener listener) {
        this.listener = listener;
    }

    /** The confirming button: the dialog goes away and its action runs. */
    public void onGoToSettingsClick(View view) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public void onCloseClick(View view) {
        if (listener != null) {
            listener.onClose();
        }
    }
}
