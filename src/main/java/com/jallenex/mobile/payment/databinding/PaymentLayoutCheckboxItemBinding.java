/*
 * Data-binding entry points for the payment_layout_checkbox_item layout: a terms row with a
 * checkbox, a title, a reminder line, a clickable container and a bottom spacer. One
 * CheckboxItemViewModel variable drives the row. The static inflate and bind overloads resolve to
 * that layout id, using the default component when none is given. The subclass's setViewModel
 * stores the model, marks it dirty and requests a rebind, and the views are then updated from the
 * model's LiveData values.
 */
package com.jallenex.mobile.payment.databinding;

import com.jallenex.mobile.payment.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.payment.viewModel.CheckboxItemViewModel;
import com.jallenex.mobile.uicomponent.CXCheckBox;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class PaymentLayoutCheckboxItemBinding extends ViewDataBinding {

    /**
     * Checkbox whose checked state is bound in both directions to the model's isChecked LiveData,
     * and whose state code follows the model's error flag.
     */
    @NonNull
    public final CXCheckBox cbAcceptTC;
    /**
     * Reminder text, shown only while the model's isShowErrorState value is true.
     */
    @NonNull
    public final CustomTextView ctvAcceptTCReminder;
    @NonNull
    public final CustomTextView ctvAcceptTCTitle;
    /**
     * Row container; its click listener forwards to the model's onCheckboxClick.
     */
    @NonNull
    public final LinearLayout llAcceptTC;
    /**
     * Last model given to setViewModel. A null model unchecks the box, hides the reminder and
     * hides the whole item, because every LiveData read then falls back to false.
     */
    @Bindable
    protected CheckboxItemViewModel mViewModel;
    /**
     * Spacer that is mapped by id only; no binding expression touches it.
     */
    @NonNull
    public final View vBottomGap;

    public PaymentLayoutCheckboxItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CXCheckBox cbAcceptTC, CustomTextView ctvAcceptTCReminder, CustomTextView ctvAcceptTCTitle,
        LinearLayout llAcceptTC, View vBottomGap) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbAcceptTC = cbAcceptTC;
        this.ctvAcceptTCReminder = ctvAcceptTCReminder;
        this.ctvAcceptTCTitle = ctvAcceptTCTitle;
        this.llAcceptTC = llAcceptTC;
        this.vBottomGap = vBottomGap;
    }

    @NonNull
    public static PaymentLayoutCheckboxItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PaymentLayoutCheckboxItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PaymentLayoutCheckboxItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PaymentLayoutCheckboxItemBinding>inflateInternal(inflater, R.layout.payment_layout_checkbox_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PaymentLayoutCheckboxItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PaymentLayoutCheckboxItemBinding>inflateInternal(inflater, R.layout.payment_layout_checkbox_item, null, false, component);
    }

    public static PaymentLayoutCheckboxItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PaymentLayoutCheckboxItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (PaymentLayoutCheckboxItemBinding)bind(component, view, R.layout.payment_layout_checkbox_item);
    }

    /**
     * The views update on the next binding pass, not inside this call.
     */
    public abstract void setViewModel(@Nullable CheckboxItemViewModel viewModel);

    @Nullable
    public CheckboxItemViewModel getViewModel() {
        return mViewModel;
    }
}
