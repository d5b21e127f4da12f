/*
 * Base for a payment hub binding. It holds a CTA button, the nested binding of an included status
 * bar layout, a RelativeLayout container, and a RecyclerView. These are set once by the
 * constructor from a concrete subclass. It declares a bindable PaymentOptionsViewModel field but
 * no abstract setter for it.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.ui.uiModel.CTAButton;
import com.jallenex.mobile.uicomponent.databinding.StatusBarBinding;

public abstract class PaymentHubBinding extends ViewDataBinding {

    @NonNull
    public final CTAButton ctaButton;

    @NonNull
    public final StatusBarBinding header;

    @NonNull
    public final RelativeLayout llPaymentHub;

    @NonNull
    public final RecyclerView rvPaymentHub;

    /**
     * localFieldCount goes to ViewDataBinding. The nested header binding is stored like any other
     * view reference.
     */
    public PaymentHubBinding(Object bindingComponent, View root, int localFieldCount
        , CTAButton ctaButton, StatusBarBinding header, RelativeLayout llPaymentHub
        , RecyclerView rvPaymentHub) {
        super(bindingComponent, root, localFieldCount);
        this.ctaButton = ctaButton;
        this.header = header;
        this.llPaymentHub = llPaymentHub;
        this.rvPaymentHub = rvPaymentHub;
    }

    /**
     * The protected field is reachable from subclasses and classes in this package.
     */
    @Bindable
    protected com.jallenex.mobile.viewModel.PaymentOptionsViewModel mViewModel;
}
