/*
 * Holds direct references to the text views, image views and container of the card-number overlay
 * layout, together with the CreditCardTipsViewModel that the layout reads from. A concrete
 * subclass receives the views already found through the constructor. It also implements setData,
 * which supplies the model the views show. Callers reach any view through its public final field,
 * with no lookup.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.payment.viewmodels.CreditCardTipsViewModel;

import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class ActivityPaymentSummaryCardNumberOverlayBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView ctvCardNumberContent;
    @NonNull
    public final CustomTextView ctvCardNumberOverlayClose;
    @NonNull
    public final CustomTextView ctvCardNumberSubContent;
    @NonNull
    public final CustomTextView ctvCardNumberSubTitle;
    @NonNull
    public final CustomTextView ctvCardNumberTitle;
    @NonNull
    public final ImageView ivAXIcon;
    @NonNull
    public final ImageView ivAXSecurity;
    @NonNull
    public final ImageView ivMasterDebitIcon;
    @NonNull
    public final ImageView ivMasterIcon;
    @NonNull
    public final ImageView ivMasterSecurity;
    @NonNull
    public final ImageView ivVisaDebitIcon;
    @NonNull
    public final ImageView ivVisaIcon;
    @NonNull
    public final ImageView ivVisaSecurity;
    @NonNull
    public final LinearLayout llCardNumberOverlay;
    /**
     * Backing field for the bound model. It is null until setData runs, and setData also accepts
     * null, so anything reading it must allow for a missing model.
     */
    @Bindable
    protected CreditCardTipsViewModel mData;

    /**
     * Views arrive already located and cast, and this constructor only stores them.
     * _localFieldCount is forwarded so the base class can size its table of observed fields.
     */
    public ActivityPaymentSummaryCardNumberOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomTextView ctvCardNumberContent, CustomTextView ctvCardNumberOverlayClose, CustomTextView ctvCardNumberSubContent, CustomTextView ctvCardNumberSubTitle, CustomTextView ctvCardNumberTitle, ImageView ivAXIcon, ImageView ivAXSecurity, ImageView ivMasterDebitIcon, ImageView ivMasterIcon, ImageView ivMasterSecurity, ImageView ivVisaDebitIcon, ImageView ivVisaIcon, ImageView ivVisaSecurity, LinearLayout llCardNumberOverlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctvCardNumberContent = ctvCardNumberContent;
        this.ctvCardNumberOverlayClose = ctvCardNumberOverlayClose;
        this.ctvCardNumberSubContent = ctvCardNumberSubContent;
        this.ctvCardNumberSubTitle = ctvCardNumberSubTitle;
        this.ctvCardNumberTitle = ctvCardNumberTitle;
        this.ivAXIcon = ivAXIcon;
        this.ivAXSecurity = ivAXSecurity;
        this.ivMasterDebitIcon = ivMasterDebitIcon;
        this.ivMasterIcon = ivMasterIcon;
        this.ivMasterSecurity = ivMasterSecurity;
        this.ivVisaDebitIcon = ivVisaDebitIcon;
        this.ivVisaIcon = ivVisaIcon;
        this.ivVisaSecurity = ivVisaSecurity;
        this.llCardNumberOverlay = llCardNumberOverlay;
    }

    /**
     * A subclass implements this. The annotation permits null, so callers may clear or omit the
     * model.
     */
    public abstract void setData(@Nullable CreditCardTipsViewModel data);
}
