/*
 * Holds direct references to the views of a baggage allowance layout, grouped by name into cabin,
 * check-in, infant check-in and purchased extra baggage views, plus a bindable
 * PassengerBaggageViewModel. A caller constructs it once with every view already found, passing
 * them in the same order as the fields. The constructor hands its first three arguments to
 * ViewDataBinding and copies the rest into final fields. Nothing in this class reads the model or
 * changes a view.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.ancillary.viewModel.PassengerBaggageViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

/**
 * Abstract, so a concrete subclass must supply the binding behaviour; the public final fields let
 * callers reach each view without a lookup, and no reference can change after construction.
 */
public abstract class BaggageAllowanceBinding2 extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout cabinBaggageInfo;
    @NonNull
    public final Space checkInBaggageEndSpace;
    @NonNull
    public final ImageView ivCabinBaggageDetail;
    @NonNull
    public final LinearLayout llBaggageAllowanceBaggage;
    @NonNull
    public final LinearLayout llCheckInBaggageDetail;
    /**
     * Typed as ConstraintLayout even though it shares the ll prefix of the LinearLayout fields;
     * code that casts it or its layout params must use the ConstraintLayout types.
     */
    @NonNull
    public final ConstraintLayout llCheckInBaggageInfant;
    /**
     * A plain View rather than a text or layout type, so only generic View operations such as
     * visibility or size apply to it.
     */
    @NonNull
    public final View paddingWhenNoDetail;
    @NonNull
    public final LinearLayout rlCabinBaggageExpand;
    @NonNull
    public final LinearLayout rlCheckInBaggageExpand;
    @NonNull
    public final LinearLayout rlCheckInInfantBaggageExpand;
    /**
     * This and every later view field down to tvPurchasedExtraBaggageDetail is a CustomTextView,
     * so type checking cannot tell them apart in the constructor call; only argument position
     * links each one to its view.
     */
    @NonNull
    public final CustomTextView tvCabinBaggage;
    @NonNull
    public final CustomTextView tvCabinBaggageDes;
    @NonNull
    public final CustomTextView tvCabinBaggageDetail;
    @NonNull
    public final CustomTextView tvCabinBaggageMemberExpandDetail;
    @NonNull
    public final CustomTextView tvCabinBaggageMemberExpandTitle;
    @NonNull
    public final CustomTextView tvCabinBaggageNoDetail;
    @NonNull
    public final CustomTextView tvCabinBaggagePurchasedExpandDetail;
    @NonNull
    public final CustomTextView tvCabinBaggagePurchasedExpandTitle;
    @NonNull
    public final CustomTextView tvCabinBaggageStandardExpandDetail;
    @NonNull
    public final CustomTextView tvCabinBaggageStandardExpandTitle;
    @NonNull
    public final CustomTextView tvCheckInBaggage;
    @NonNull
    public final CustomTextView tvCheckInBaggageDes;
    @NonNull
    public final CustomTextView tvCheckInBaggageDetail;
    @NonNull
    public final CustomTextView tvCheckInBaggageInfant;
    @NonNull
    public final CustomTextView tvCheckInBaggageInfantDes;
    @NonNull
    public final CustomTextView tvCheckInBaggageInfantDetail;
    @NonNull
    public final CustomTextView tvCheckInBaggageMemberExpandDetail;
    @NonNull
    public final CustomTextView tvCheckInBaggageMemberExpandTitle;
    @NonNull
    public final CustomTextView tvCheckInBaggageNoDetail;
    @NonNull
    public final CustomTextView tvCheckInBaggageStandardExpandDetail;
    @NonNull
    public final CustomTextView tvCheckInBaggageStandardExpandTitle;
    @NonNull
    public final CustomTextView tvCheckInBaggageWaiverExpandDetail;
    @NonNull
    public final CustomTextView tvCheckInBaggageWaiverExpandTitle;
    @NonNull
    public final CustomTextView tvCheckInInfantBaggageStandardExpandDetail;
    @NonNull
    public final CustomTextView tvCheckInInfantBaggageStandardExpandTitle;
    @NonNull
    public final CustomTextView tvPurchasedExtraBaggage;
    @NonNull
    public final CustomTextView tvPurchasedExtraBaggageDetail;
    /**
     * Bound model for the layout; Java leaves it null until something assigns it, and this
     * abstract class declares no setter or getter for it.
     */
    @Bindable
    protected PassengerBaggageViewModel mViewModel;

    /**
     * Takes the three ViewDataBinding arguments followed by 37 views whose order matches the field
     * order, which is alphabetical by name; adding a view means inserting it at its sorted place
     * in both the field list and this parameter list, and every caller must follow the same order.
     * Example: swapping tvCabinBaggageDes and tvCabinBaggageDetail in a call still compiles but
     * makes each field point at the other's view.
     */
    public BaggageAllowanceBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                       ConstraintLayout cabinBaggageInfo, Space checkInBaggageEndSpace,
                                       ImageView ivCabinBaggageDetail, LinearLayout llBaggageAllowanceBaggage,
                                       LinearLayout llCheckInBaggageDetail,
                                       ConstraintLayout llCheckInBaggageInfant, View paddingWhenNoDetail,
                                       LinearLayout rlCabinBaggageExpand, LinearLayout rlCheckInBaggageExpand,
                                       LinearLayout rlCheckInInfantBaggageExpand, CustomTextView tvCabinBaggage,
                                       CustomTextView tvCabinBaggageDes, CustomTextView tvCabinBaggageDetail,
                                       CustomTextView tvCabinBaggageMemberExpandDetail,
                                       CustomTextView tvCabinBaggageMemberExpandTitle,
                                       CustomTextView tvCabinBaggageNoDetail,
                                       CustomTextView tvCabinBaggagePurchasedExpandDetail,
                                       CustomTextView tvCabinBaggagePurchasedExpandTitle,
                                       CustomTextView tvCabinBaggageStandardExpandDetail,
                                       CustomTextView tvCabinBaggageStandardExpandTitle, CustomTextView tvCheckInBaggage,
                                       CustomTextView tvCheckInBaggageDes, CustomTextView tvCheckInBaggageDetail,
                                       CustomTextView tvCheckInBaggageInfant,
                                       CustomTextView tvCheckInBaggageInfantDes,
                                       CustomTextView tvCheckInBaggageInfantDetail,
                                       CustomTextView tvCheckInBaggageMemberExpandDetail,
                                       CustomTextView tvCheckInBaggageMemberExpandTitle,
                                       CustomTextView tvCheckInBaggageNoDetail,
                                       CustomTextView tvCheckInBaggageStandardExpandDetail,
                                       CustomTextView tvCheckInBaggageStandardExpandTitle,
                                       CustomTextView tvCheckInBaggageWaiverExpandDetail,
                                       CustomTextView tvCheckInBaggageWaiverExpandTitle,
                                       CustomTextView tvCheckInInfantBaggageStandardExpandDetail,
                                       CustomTextView tvCheckInInfantBaggageStandardExpandTitle,
                                       CustomTextView tvPurchasedExtraBaggage,
                                       CustomTextView tvPurchasedExtraBaggageDetail) {
        // Must run first, as Java requires; _localFieldCount tells ViewDataBinding how many
        // observable fields it will track for this binding.
        super(_bindingComponent, _root, _localFieldCount);
        // Plain reference copies with no checks or side effects, so their order among themselves
        // does not matter and no view is altered.
        this.cabinBaggageInfo = cabinBaggageInfo;
        this.checkInBaggageEndSpace = checkInBaggageEndSpace;
        this.ivCabinBaggageDetail = ivCabinBaggageDetail;
        this.llBaggageAllowanceBaggage = llBaggageAllowanceBaggage;
        this.llCheckInBaggageDetail = llCheckInBaggageDetail;
        this.llCheckInBaggageInfant = llCheckInBaggageInfant;
        this.paddingWhenNoDetail = paddingWhenNoDetail;
        this.rlCabinBaggageExpand = rlCabinBaggageExpand;
        this.rlCheckInBaggageExpand = rlCheckInBaggageExpand;
        this.rlCheckInInfantBaggageExpand = rlCheckInInfantBaggageExpand;
        this.tvCabinBaggage = tvCabinBaggage;
        this.tvCabinBaggageDes = tvCabinBaggageDes;
        this.tvCabinBaggageDetail = tvCabinBaggageDetail;
        this.tvCabinBaggageMemberExpandDetail = tvCabinBaggageMemberExpandDetail;
        this.tvCabinBaggageMemberExpandTitle = tvCabinBaggageMemberExpandTitle;
        this.tvCabinBaggageNoDetail = tvCabinBaggageNoDetail;
        this.tvCabinBaggagePurchasedExpandDetail = tvCabinBaggagePurchasedExpandDetail;
        this.tvCabinBaggagePurchasedExpandTitle = tvCabinBaggagePurchasedExpandTitle;
        this.tvCabinBaggageStandardExpandDetail = tvCabinBaggageStandardExpandDetail;
        this.tvCabinBaggageStandardExpandTitle = tvCabinBaggageStandardExpandTitle;
        this.tvCheckInBaggage = tvCheckInBaggage;
        this.tvCheckInBaggageDes = tvCheckInBaggageDes;
        this.tvCheckInBaggageDetail = tvCheckInBaggageDetail;
        this.tvCheckInBaggageInfant = tvCheckInBaggageInfant;
        this.tvCheckInBaggageInfantDes = tvCheckInBaggageInfantDes;
        this.tvCheckInBaggageInfantDetail = tvCheckInBaggageInfantDetail;
        this.tvCheckInBaggageMemberExpandDetail = tvCheckInBaggageMemberExpandDetail;
        this.tvCheckInBaggageMemberExpandTitle = tvCheckInBaggageMemberExpandTitle;
        this.tvCheckInBaggageNoDetail = tvCheckInBaggageNoDetail;
        this.tvCheckInBaggageStandardExpandDetail = tvCheckInBaggageStandardExpandDetail;
        this.tvCheckInBaggageStandardExpandTitle = tvCheckInBaggageStandardExpandTitle;
        this.tvCheckInBaggageWaiverExpandDetail = tvCheckInBaggageWaiverExpandDetail;
        this.tvCheckInBaggageWaiverExpandTitle = tvCheckInBaggageWaiverExpandTitle;
        this.tvCheckInInfantBaggageStandardExpandDetail = tvCheckInInfantBaggageStandardExpandDetail;
        this.tvCheckInInfantBaggageStandardExpandTitle = tvCheckInInfantBaggageStandardExpandTitle;
        this.tvPurchasedExtraBaggage = tvPurchasedExtraBaggage;
        this.tvPurchasedExtraBaggageDetail = tvPurchasedExtraBaggageDetail;
    }
}
