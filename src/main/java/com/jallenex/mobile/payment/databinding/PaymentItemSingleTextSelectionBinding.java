/*
 * Data-binding entry points for the payment_item_single_text_selection layout, exposing one text
 * view and a bindable Spanned value. The static inflate and bind overloads all resolve to that
 * layout id and fall back to DataBindingUtil's default component. The subclass implements setValue
 * by storing the value, marking the binding dirty and requesting a rebind. getValue only returns
 * what was last stored in mValue.
 */
package com.jallenex.mobile.payment.databinding;

import com.jallenex.mobile.payment.R;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class PaymentItemSingleTextSelectionBinding extends ViewDataBinding {

    /**
     * Text view that shows mValue once bindings execute.
     */
    @NonNull
    public final CustomTextView ctvItemCountrCodeSelection;
    /**
     * Last value given to setValue, null until one is set; reading it through getValue does not
     * trigger a rebind.
     */
    @Bindable
    protected Spanned mValue;

    public PaymentItemSingleTextSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CustomTextView ctvItemCountrCodeSelection) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctvItemCountrCodeSelection = ctvItemCountrCodeSelection;
    }

    @NonNull
    public static PaymentItemSingleTextSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PaymentItemSingleTextSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PaymentItemSingleTextSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflation routes reach this layout id, so the returned object is always this binding
        // type.
        return ViewDataBinding.<PaymentItemSingleTextSelectionBinding>inflateInternal(inflater, R.layout.payment_item_single_text_selection, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PaymentItemSingleTextSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PaymentItemSingleTextSelectionBinding>inflateInternal(inflater, R.layout.payment_item_single_text_selection, null, false, component);
    }

    public static PaymentItemSingleTextSelectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PaymentItemSingleTextSelectionBinding bind(@NonNull View view, @Nullable Object component) {
        return (PaymentItemSingleTextSelectionBinding)bind(component, view, R.layout.payment_item_single_text_selection);
    }

    /**
     * The text view changes only on the next binding pass, not inside this call.
     */
    public abstract void setValue(@Nullable Spanned value);

    @Nullable
    public Spanned getValue() {
        return mValue;
    }
}
