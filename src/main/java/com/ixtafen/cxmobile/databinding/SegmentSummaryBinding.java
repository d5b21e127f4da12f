/*
 * Holds the views of a flight segment summary, together with a bindable SegmentModel slot. The
 * views are five CustomTextViews, among them btClose, tvMonth, tvDifferenceDate and
 * tvTotalDuration, plus two ImageViews, ivFlightIcon and tvKaLogo. The constructor stores each
 * view after handing the binding component, root and observable slot count to ViewDataBinding.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.bookingService.dataModel.olci.SegmentModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class SegmentSummaryBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView btClose;
    @NonNull
    public final CustomTextView customTextView;
    @NonNull
    public final ImageView ivFlightIcon;
    @NonNull
    public final CustomTextView tvDifferenceDate;
    @NonNull
    public final ImageView tvKaLogo;
    @NonNull
    public final CustomTextView tvMonth;
    @NonNull
    public final CustomTextView tvTotalDuration;
    /**
     * No setter or getter is declared in this class, so only subclasses or this package can fill
     * or read it.
     */
    @Bindable
    protected SegmentModel mSegment;

    public SegmentSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CustomTextView btClose, CustomTextView customTextView, ImageView ivFlightIcon,
        CustomTextView tvDifferenceDate, ImageView tvKaLogo, CustomTextView tvMonth,
        CustomTextView tvTotalDuration) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btClose = btClose;
        this.customTextView = customTextView;
        this.ivFlightIcon = ivFlightIcon;
        this.tvDifferenceDate = tvDifferenceDate;
        this.tvKaLogo = tvKaLogo;
        this.tvMonth = tvMonth;
        this.tvTotalDuration = tvTotalDuration;
    }
}
