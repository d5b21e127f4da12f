/*
 * Data-binding entry points for the payment_googlepay_button layout. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or the base bind with that layout id, and uses
 * DataBindingUtil's default component when the caller gives none. The type declares no view fields
 * and no variables, so callers work only with the root through the inherited binding API.
 */
package com.jallenex.mobile.payment.databinding;

import com.jallenex.mobile.payment.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class PaymentGooglepayButtonBinding extends ViewDataBinding {

    public PaymentGooglepayButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static PaymentGooglepayButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the component overload with no parent, so the view is inflated detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PaymentGooglepayButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PaymentGooglepayButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters; when it is true, the
        // new view is also added to root.
        return ViewDataBinding.<PaymentGooglepayButtonBinding>inflateInternal(inflater, R.layout.payment_googlepay_button, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PaymentGooglepayButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PaymentGooglepayButtonBinding>inflateInternal(inflater, R.layout.payment_googlepay_button, null, false, component);
    }

    public static PaymentGooglepayButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PaymentGooglepayButtonBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from payment_googlepay_button, because the base
        // bind selects the binding by that layout id.
        return (PaymentGooglepayButtonBinding)bind(component, view, R.layout.payment_googlepay_button);
    }
}
