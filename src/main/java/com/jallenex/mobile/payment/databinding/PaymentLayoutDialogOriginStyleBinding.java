/*
 * Declares the view references and the view-model slot for the origin-style payment dialog layout,
 * plus static entry points that inflate that layout or bind to an already inflated view. Every
 * inflate and bind overload ends in a ViewDataBinding helper called with this layout id, using the
 * default binding component when none is given. A subclass implements setViewModel and performs
 * the view updates.
 */
package com.jallenex.mobile.payment.databinding;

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

import com.jallenex.mobile.payment.R;
import com.jallenex.mobile.payment.viewModel.PaymentDialogViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class PaymentLayoutDialogOriginStyleBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView btPositive;

    /**
     * Holds the current view model; setViewModel in a subclass writes it, and the subclass reads
     * it when it updates the views.
     */
    @Bindable
    protected PaymentDialogViewModel mViewModel;

    @NonNull
    public final CustomTextView ctvCardHolderName;

    @NonNull
    public final CustomTextView ctvCardNum;

    @NonNull
    public final CustomTextView ctvDialogContent;

    @NonNull
    public final CustomTextView ctvDialogTitle;

    @NonNull
    public final CustomTextView ctvPositiveBtn;

    @NonNull
    public final ImageView ivCardType;

    @NonNull
    public final LinearLayout llDialogBtnGroup;

    @NonNull
    public final View vDivision;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks. The views arrive
     * already found, so each field is assigned once here and never changes.
     */
    public PaymentLayoutDialogOriginStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CustomTextView btPositive, CustomTextView ctvCardHolderName, CustomTextView ctvCardNum,
        CustomTextView ctvDialogContent, CustomTextView ctvDialogTitle, CustomTextView ctvPositiveBtn,
        ImageView ivCardType, LinearLayout llDialogBtnGroup, View vDivision) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btPositive = btPositive;
        this.ctvCardHolderName = ctvCardHolderName;
        this.ctvCardNum = ctvCardNum;
        this.ctvDialogContent = ctvDialogContent;
        this.ctvDialogTitle = ctvDialogTitle;
        this.ctvPositiveBtn = ctvPositiveBtn;
        this.ivCardType = ivCardType;
        this.llDialogBtnGroup = llDialogBtnGroup;
        this.vDivision = vDivision;
    }

    public abstract void setViewModel(@Nullable PaymentDialogViewModel viewModel);

    /**
     * Returns whatever view model was last set, or null before any has been set.
     */
    public PaymentDialogViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static PaymentLayoutDialogOriginStyleBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, inflates with no parent and does not attach the result.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PaymentLayoutDialogOriginStyleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PaymentLayoutDialogOriginStyleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and creates its binding; when attachToRoot is true,
        // the inflated view is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.payment_layout_dialog_origin_style, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static PaymentLayoutDialogOriginStyleBinding inflate(@NonNull LayoutInflater inflater,
        Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.payment_layout_dialog_origin_style, null, false, bindingComponent);
    }

    public static PaymentLayoutDialogOriginStyleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PaymentLayoutDialogOriginStyleBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Binds a view that was inflated from this layout without a binding, finding the binding
        // through the layout id.
        return (PaymentLayoutDialogOriginStyleBinding)bind(bindingComponent, view, R.layout.payment_layout_dialog_origin_style);
    }
}
