/*
 * Holds the observable state the validation alert bar binds to: icon, icon background, message,
 * text and background colours, visibility and validity flags, and a click callback slot. Because
 * each field is observable, setting it after binding updates the bar with no further calls.
 */
package com.jallenex.mobile.olss.rating;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.jallenex.mobile.olss.generated.callback.InternalClickListener.ClickCallback;

import com.jallenex.mobile.olss.R;

public class ValidationAlertBarViewModel {
    public ObservableField<Drawable> errorIcon = new ObservableField<>();
    public ObservableInt iconBgColor = new ObservableInt();
    public ObservableField<String> message = new ObservableField<>();
    public ObservableBoolean isVisible = new ObservableBoolean();
    public ObservableBoolean isValid = new ObservableBoolean();
    public ObservableInt textColor = new ObservableInt();
    public ObservableInt bgColor = new ObservableInt();
    public ClickCallback clickCallback;

    /**
     * Resolves the drawable and colours from resources through ContextCompat; the bar starts
     * hidden, not valid and with an empty message, and clickCallback stays null until a caller
     * assigns it.
     */
    public ValidationAlertBarViewModel(Context context) {
        errorIcon.set(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.error_icon));
        iconBgColor.set(androidx.core.content.ContextCompat.getColor(context, R.color.error_icon_bg));
        message.set("");
        textColor.set(androidx.core.content.ContextCompat.getColor(context, R.color.cx_grey_dark));
        bgColor.set(androidx.core.content.ContextCompat.getColor(context, R.color.booking_panel_validation_bar_bg));
        isVisible.set(false);
        isValid.set(false);
    }
    public void onClick(View view) {
    }

}
