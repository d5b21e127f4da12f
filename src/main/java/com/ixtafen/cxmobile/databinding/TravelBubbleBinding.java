/*
 * Gives typed access to a small bubble layout, with a bindable FlightSearchResultViewModel slot.
 * The layout has a LinearLayout container, a CustomTextView for its content and an ImageView, all
 * stored once by the constructor.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.viewModel.FlightSearchResultViewModel;

public abstract class TravelBubbleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivExternalBrowser;
    @NonNull
    public final LinearLayout llTravelBubble;
    @NonNull
    public final CustomTextView tvTravelBubbleContent;
    /**
     * No setter or getter is declared here; the field is protected, so only subclasses and this
     * package can reach it.
     */
    @Bindable
    protected FlightSearchResultViewModel mViewModel;

    public TravelBubbleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivExternalBrowser, LinearLayout llTravelBubble,
        CustomTextView tvTravelBubbleContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivExternalBrowser = ivExternalBrowser;
        this.llTravelBubble = llTravelBubble;
        this.tvTravelBubbleContent = tvTravelBubbleContent;
    }
}
