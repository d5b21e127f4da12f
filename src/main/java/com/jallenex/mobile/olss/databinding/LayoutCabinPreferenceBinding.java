/*
 * Gives a cabin preference row final references to its nine views and a bindable
 * CabinPreferenceItemModel. The constructor copies the views by position, setViewModel is
 * abstract, and getViewModel returns the field, null until assigned.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.olci.cabinPreference.CabinPreferenceItemModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class LayoutCabinPreferenceBinding extends ViewDataBinding {
    /**
     * constraintLayout and constraintLayout2 share a type, as do the three CustomTextView fields
     * and the two ImageView fields, so a swapped argument in the constructor call compiles and
     * silently wires the wrong view.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final ConstraintLayout constraintLayout2;
    @NonNull
    public final CustomTextView ctvPaxTDText;
    @NonNull
    public final CustomTextView ctvSTSeatInfo;
    @NonNull
    public final CustomTextView ctxContactNumber;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView ivPaxTDTab;
    @NonNull
    public final ImageView ivSTShowMoreRight;
    @NonNull
    public final LinearLayout llContainer;
    @Bindable
    protected CabinPreferenceItemModel mViewModel;

    /**
     * Parameter order equals field order, alphabetical by name; a new view must go at the same
     * place in both lists and in every call.
     */
    public LayoutCabinPreferenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2,
                                           CustomTextView ctvPaxTDText, CustomTextView ctvSTSeatInfo,
                                           CustomTextView ctxContactNumber, View divider, ImageView ivPaxTDTab,
                                           ImageView ivSTShowMoreRight, LinearLayout llContainer) {
        // _localFieldCount sets how many observable fields ViewDataBinding tracks; the assignments
        // after it have no side effects.
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.constraintLayout2 = constraintLayout2;
        this.ctvPaxTDText = ctvPaxTDText;
        this.ctvSTSeatInfo = ctvSTSeatInfo;
        this.ctxContactNumber = ctxContactNumber;
        this.divider = divider;
        this.ivPaxTDTab = ivPaxTDTab;
        this.ivSTShowMoreRight = ivSTShowMoreRight;
        this.llContainer = llContainer;
    }

    public abstract void setViewModel(CabinPreferenceItemModel viewModel);

    @androidx.annotation.Nullable
    public CabinPreferenceItemModel getViewModel() {
        return mViewModel;
    }
}
