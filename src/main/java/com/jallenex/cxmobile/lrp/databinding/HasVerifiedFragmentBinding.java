/*
 * Holds the views of a verification-confirmation screen and an OtpDeliveryViewModel for a concrete
 * subclass to bind. The subclass passes in the already-inflated views and implements setViewModel
 * to supply the model.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.cxmobile.lrp.viewmodel.OtpDeliveryViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.lrp.CXLrpLink;

public abstract class HasVerifiedFragmentBinding extends ViewDataBinding {

    @Bindable
    protected OtpDeliveryViewModel mViewModel;

    @NonNull
    public final CXCtaButton btnVerifiedContinue;

    @NonNull
    public final CXLrpLink changeMobileLink;

    @NonNull
    public final CustomTextView contactDetails;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView iconVerified;

    @NonNull
    public final CustomTextView verifiedPageTitle;

    /**
     * Each view reference is fixed here for the binding's lifetime; localFieldCount tells the base
     * class how many observable slots the subclass tracks.
     */
    public HasVerifiedFragmentBinding(Object bindingComponent, View root, int localFieldCount,
            CXCtaButton btnVerifiedContinue, CXLrpLink changeMobileLink, CustomTextView contactDetails,
            FrameLayout container, ImageView iconVerified, CustomTextView verifiedPageTitle) {
        super(bindingComponent, root, localFieldCount);
        this.btnVerifiedContinue = btnVerifiedContinue;
        this.changeMobileLink = changeMobileLink;
        this.contactDetails = contactDetails;
        this.container = container;
        this.iconVerified = iconVerified;
        this.verifiedPageTitle = verifiedPageTitle;
    }

    /**
     * Implementations store the model and schedule a rebind so the views show its data.
     */
    public abstract void setViewModel(OtpDeliveryViewModel viewModel);
}
