/*
 * Holds typed handles for a layout that pairs title and content text views for bag tag, bag
 * weight, destination and passenger name, plus one divider view. It declares no bindable variable,
 * so any text in these views must be set by the code that uses the binding.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MmbBaggageTagInfoItemBinding extends ViewDataBinding {

    /**
     * Fields come in Title and Content pairs; a change to one row usually means changing both
     * views of the pair.
     */
    @NonNull
    public final com.jallenex.mobile.uicomponent.CustomTextView tvBagTagContent;
    @NonNull
    public final com.jallenex.mobile.uicomponent.CustomTextView tvBagTagTitle;
    @NonNull
    public final com.jallenex.mobile.uicomponent.CustomTextView tvBagWeightContent;
    @NonNull
    public final com.jallenex.mobile.uicomponent.CustomTextView tvBagWeightTitle;
    @NonNull
    public final com.jallenex.mobile.uicomponent.CustomTextView tvDestinationContent;
    @NonNull
    public final com.jallenex.mobile.uicomponent.CustomTextView tvDestinationTitle;
    @NonNull
    public final com.jallenex.mobile.uicomponent.CustomTextView tvPassengerNameContent;
    @NonNull
    public final com.jallenex.mobile.uicomponent.CustomTextView tvPassengerNameTitle;
    @NonNull
    public final android.view.View vDivider;

    /**
     * The nine view arguments are stored in the order the fields are declared, content before
     * title in each pair.
     */
    public MmbBaggageTagInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount, com.jallenex.mobile.uicomponent.CustomTextView tvBagTagContent, com.jallenex.mobile.uicomponent.CustomTextView tvBagTagTitle, com.jallenex.mobile.uicomponent.CustomTextView tvBagWeightContent, com.jallenex.mobile.uicomponent.CustomTextView tvBagWeightTitle, com.jallenex.mobile.uicomponent.CustomTextView tvDestinationContent, com.jallenex.mobile.uicomponent.CustomTextView tvDestinationTitle, com.jallenex.mobile.uicomponent.CustomTextView tvPassengerNameContent, com.jallenex.mobile.uicomponent.CustomTextView tvPassengerNameTitle, android.view.View vDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvBagTagContent = tvBagTagContent;
        this.tvBagTagTitle = tvBagTagTitle;
        this.tvBagWeightContent = tvBagWeightContent;
        this.tvBagWeightTitle = tvBagWeightTitle;
        this.tvDestinationContent = tvDestinationContent;
        this.tvDestinationTitle = tvDestinationTitle;
        this.tvPassengerNameContent = tvPassengerNameContent;
        this.tvPassengerNameTitle = tvPassengerNameTitle;
        this.vDivider = vDivider;
    }
}
