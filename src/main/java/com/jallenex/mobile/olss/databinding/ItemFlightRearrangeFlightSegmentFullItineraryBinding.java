/*
 * Pairs one AppCompatImageView, iv, with a bindable ItineraryBarViewModel; a subclass implements
 * setViewModel and getViewModel returns the stored field.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.flightRearrangement.viewModel.ItineraryBarViewModel;

public abstract class ItemFlightRearrangeFlightSegmentFullItineraryBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView iv;
    @Bindable
    protected ItineraryBarViewModel mViewModel;

    public ItemFlightRearrangeFlightSegmentFullItineraryBinding(Object _bindingComponent, View _root,
                                                                   int _localFieldCount, AppCompatImageView iv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iv = iv;
    }

    public abstract void setViewModel(ItineraryBarViewModel viewModel);

    @androidx.annotation.Nullable
    public ItineraryBarViewModel getViewModel() {
        // Returns null while no model has been assigned, as the field starts at Java's default;
        // the @Nullable annotation warns callers to check.
        return mViewModel;
    }
}
