/*
 * Holds the views of a service availability notice under an included status-bar header. A root
 * container holds a general title and message, a meal selection title and message, and a seat
 * selection title above a seat content container. No bindable variable is declared, so nothing
 * here ties these texts to a view model.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.databinding.StatusBarBinding;

public abstract class ServiceAvailabilityBinding extends ViewDataBinding {

    /**
     * A nested binding for the included status bar, reached through its own fields.
     */
    @NonNull
    public final StatusBarBinding header;

    @NonNull
    public final LinearLayout llSeatSelectionContent;

    @NonNull
    public final LinearLayout llViewRoot;

    @NonNull
    public final CustomTextView tvServiceAvailabilityMealSelectionMsg;

    @NonNull
    public final CustomTextView tvServiceAvailabilityMealSelectionTitle;

    @NonNull
    public final CustomTextView tvServiceAvailabilityMsg;

    @NonNull
    public final CustomTextView tvServiceAvailabilitySeatSelectionTitle;

    @NonNull
    public final CustomTextView tvServiceAvailabilityTitle;

    /**
     * _localFieldCount goes to ViewDataBinding to size its observed-field slots; the eight view
     * arguments are stored as given.
     */
    public ServiceAvailabilityBinding(Object _bindingComponent, View _root, int _localFieldCount, StatusBarBinding header, LinearLayout llSeatSelectionContent, LinearLayout llViewRoot, CustomTextView tvServiceAvailabilityMealSelectionMsg, CustomTextView tvServiceAvailabilityMealSelectionTitle, CustomTextView tvServiceAvailabilityMsg, CustomTextView tvServiceAvailabilitySeatSelectionTitle, CustomTextView tvServiceAvailabilityTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.llSeatSelectionContent = llSeatSelectionContent;
        this.llViewRoot = llViewRoot;
        this.tvServiceAvailabilityMealSelectionMsg = tvServiceAvailabilityMealSelectionMsg;
        this.tvServiceAvailabilityMealSelectionTitle = tvServiceAvailabilityMealSelectionTitle;
        this.tvServiceAvailabilityMsg = tvServiceAvailabilityMsg;
        this.tvServiceAvailabilitySeatSelectionTitle = tvServiceAvailabilitySeatSelectionTitle;
        this.tvServiceAvailabilityTitle = tvServiceAvailabilityTitle;
    }

}
