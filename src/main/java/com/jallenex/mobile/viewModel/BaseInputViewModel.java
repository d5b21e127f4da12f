package com.jallenex.mobile.viewModel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import cn.ixtafen.cxmobile.R;

/**
 * One input row of a form (an e-mail address, a phone number): the text typed, and the alert
 * shown under it when the text fails the row's check. The check runs when the field loses focus
 * and on refresh; while the user types the alert is cleared.
 */
public abstract class BaseInputViewModel {

    protected final Context context;

    public final ObservableField<String> inputText = new ObservableField<>("");
    public final ObservableField<String> message = new ObservableField<>();
    public final ObservableField<Drawable> errorIcon = new ObservableField<>();
    public final ObservableInt textColor = new ObservableInt();
    public final ObservableBoolean isVisible = new ObservableBoolean(false);

    private View.OnClickListener clickListener;

    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            inputText.set(s == null ? "" : s.toString());
            isVisible.set(false);
        }
    };

    public final View.OnFocusChangeListener onFocusChangeListener = (view, hasFocus) -> {
        if (!hasFocus) {
            refresh();
        }
    };

    public BaseInputViewModel(Context context) {
        this.context = context;
        textColor.set(ContextCompat.getColor(context, R.color.cx_red));
    }

    /** The error text for the given input, or null when it is acceptable. */
    public abstract String validate(String input);

    /** Checks the current text and shows or clears the alert. */
    public void refresh() {
        String error = validate(inputText.get());
        message.set(error);
        errorIcon.set(error == null ? null : ContextCompat.getDrawable(context, R.drawable.icon_general_error));
        isVisible.set(error != null);
    }

    /** What a tap on the row's selector part (the country code) does; set by the page. */
    public void setOnClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    public void onClick(View view) {
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }
}
