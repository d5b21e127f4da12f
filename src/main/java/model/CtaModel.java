package model;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import listeners.CtaClickListener;

/**
 * State of the call-to-action bar (layout cta_general): the button label, whether the bar shows,
 * whether the button and the "more" button are enabled, and the more button's icon (null keeps
 * the layout's default). A button click goes to the listener's primary action, a click on the
 * more button to its secondary action, both with this model's reference id.
 */
public class CtaModel {

    public final ObservableField<String> actionName = new ObservableField<>();
    public final ObservableBoolean isVisible = new ObservableBoolean(true);
    public final ObservableBoolean isEnabled = new ObservableBoolean(true);
    public final ObservableBoolean isMoreBtnEnable = new ObservableBoolean(false);
    public Drawable moreBtnIcon;

    private final CtaClickListener listener;
    private int referenceId;

    public CtaModel(CtaClickListener listener, String actionName) {
        this.listener = listener;
        this.actionName.set(actionName);
    }

    public CtaModel(CtaClickListener listener) {
        this(listener, null);
    }

    public void setButtonLabel(String label) {
        actionName.set(label);
    }

    public void setReferenceId(int referenceId) {
        this.referenceId = referenceId;
    }

    public void buttonOnClick(View view) {
        if (listener != null) {
            listener.onPrimaryClick(view, referenceId);
        }
    }

    public void onMoreButtonClick(View view) {
        if (listener != null) {
            listener.onSecondaryClick(view, referenceId);
        }
    }
}
