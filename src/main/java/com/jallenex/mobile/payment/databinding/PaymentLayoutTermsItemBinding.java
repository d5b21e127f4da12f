/*
 * Declares the typed binding for the terms item layout. It holds one reference per named view and
 * the bound TermsItemViewModel, while the concrete subclass supplies setViewModel and the binding
 * logic. Every static inflate and bind helper ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.payment_layout_terms_item, so the caller gets whichever subclass the data binding
 * runtime maps to that layout. Callers inflate or bind first and then hand over a view model;
 * getViewModel returns only what the last setViewModel stored.
 */
package com.jallenex.mobile.payment.databinding;

import com.jallenex.mobile.payment.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.payment.viewModel.TermsItemViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class PaymentLayoutTermsItemBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView ctvTermsContent;
    @NonNull
    public final CustomTextView ctvTermsHeader;
    @NonNull
    public final CustomTextView ctvTermsTitle;
    @NonNull
    public final ImageView ivTermsArrow;
    @NonNull
    public final LinearLayout llTermsTitle;
    @NonNull
    public final View vDivider;
    @Bindable
    protected TermsItemViewModel mViewModel;

    /**
     * Takes views the subclass has already located in the inflated tree; _localFieldCount tells
     * the base class how many observable slots to track for this layout.
     */
    public PaymentLayoutTermsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomTextView ctvTermsContent, CustomTextView ctvTermsHeader, CustomTextView ctvTermsTitle
        , ImageView ivTermsArrow, LinearLayout llTermsTitle, View vDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctvTermsContent = ctvTermsContent;
        this.ctvTermsHeader = ctvTermsHeader;
        this.ctvTermsTitle = ctvTermsTitle;
        this.ivTermsArrow = ivTermsArrow;
        this.llTermsTitle = llTermsTitle;
        this.vDivider = vDivider;
    }

    public abstract void setViewModel(@Nullable TermsItemViewModel viewModel);

    @Nullable
    public TermsItemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default DataBindingComponent; with attachToRoot true the inflated tree is added to
     * root.
     */
    @NonNull
    public static PaymentLayoutTermsItemBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the view is not attached and gets no parent layout params.
     */
    @NonNull
    public static PaymentLayoutTermsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PaymentLayoutTermsItemBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PaymentLayoutTermsItemBinding>inflateInternal(inflater, R.layout.payment_layout_terms_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static PaymentLayoutTermsItemBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
        return ViewDataBinding.<PaymentLayoutTermsItemBinding>inflateInternal(inflater, R.layout.payment_layout_terms_item, null, false, component);
    }

    /**
     * Wraps a view that is already inflated instead of inflating a new one; the cast assumes the
     * view came from R.layout.payment_layout_terms_item.
     */
    public static PaymentLayoutTermsItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PaymentLayoutTermsItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (PaymentLayoutTermsItemBinding)bind(component, view, R.layout.payment_layout_terms_item);
    }
}
