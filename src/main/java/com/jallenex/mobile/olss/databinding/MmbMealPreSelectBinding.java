/*
 * Wraps a meal pre-select layout whose only exposed child is a nested MealPreSelectItemBinding. It
 * also keeps a protected MmbFlightViewModel slot named mMealPreSelectItem.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.mmbHub.viewModel.MmbFlightViewModel;

public abstract class MmbMealPreSelectBinding extends ViewDataBinding {
    @NonNull
    public final MealPreSelectItemBinding llMealContent;

    @Bindable
    protected MmbFlightViewModel mMealPreSelectItem;

    /**
     * llMealContent must be the MealPreSelectItemBinding instance from the inflated layout.
     */
    public MmbMealPreSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MealPreSelectItemBinding llMealContent) {
        // The nested binding is kept in a final field, so it cannot be swapped once the binding
        // has been built.
        super(_bindingComponent, _root, _localFieldCount);
        this.llMealContent = llMealContent;
    }
}
