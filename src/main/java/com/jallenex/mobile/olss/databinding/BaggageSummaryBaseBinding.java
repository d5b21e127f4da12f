/*
 * Declares the view references and CTA model slot shared by bindings of a baggage summary layout:
 * a status-bar header, a notice container, three icon-title-detail includes and four text views.
 * Subclasses supply setCtaModel and the rebinding logic, while this class only stores what their
 * constructors pass in.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.databinding.StatusBarBinding;

import model.CtaModel;

public abstract class BaggageSummaryBaseBinding extends ViewDataBinding {

    @NonNull
    public final StatusBarBinding baggageNoticeHeader;
    @NonNull
    public final LinearLayout llCcBaggageNotice;
    @NonNull
    public final IconTitleDetailBinding llDangerousGoods;
    @NonNull
    public final IconTitleDetailBinding llLithium;
    @NonNull
    public final IconTitleDetailBinding llSecurity;
    @NonNull
    public final CustomTextView tvCcBaggageSecNotice;
    @NonNull
    public final CustomTextView tvCcBaggageTitle;
    @NonNull
    public final CustomTextView tvContactUs;
    @NonNull
    public final CustomTextView tvPowerBank;
    /**
     * Holds the model last given to setCtaModel. Subclasses write it and getCtaModel reads it
     * back, and it stays null until set.
     */
    @Bindable
    protected CtaModel mCtaModel;

    /**
     * Every view reference is final and assigned only here, so a concrete binding must resolve all
     * of them before calling this constructor.
     */
    public BaggageSummaryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, StatusBarBinding baggageNoticeHeader, LinearLayout llCcBaggageNotice, IconTitleDetailBinding llDangerousGoods, IconTitleDetailBinding llLithium, IconTitleDetailBinding llSecurity, CustomTextView tvCcBaggageSecNotice, CustomTextView tvCcBaggageTitle, CustomTextView tvContactUs, CustomTextView tvPowerBank) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baggageNoticeHeader = baggageNoticeHeader;
        this.llCcBaggageNotice = llCcBaggageNotice;
        this.llDangerousGoods = llDangerousGoods;
        this.llLithium = llLithium;
        this.llSecurity = llSecurity;
        this.tvCcBaggageSecNotice = tvCcBaggageSecNotice;
        this.tvCcBaggageTitle = tvCcBaggageTitle;
        this.tvContactUs = tvContactUs;
        this.tvPowerBank = tvPowerBank;
    }

    /**
     * Implementations are expected to store the model in mCtaModel and schedule a rebind so the
     * view picks it up.
     */
    public abstract void setCtaModel(@Nullable CtaModel ctaModel);

    @androidx.annotation.Nullable
    public CtaModel getCtaModel() {
        return mCtaModel;
    }
}
