package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.jallenex.mobile.olss.mmb.ancillary.dataModel.AncillarySegmentPassengerDetailInfo;
import com.jallenex.mobile.olss.mmb.ancillary.viewModel.PassengerBaggageViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.CxPurchaseSelector;
import localization.LocalizedStrings;

/**
 * The binding that DataBinderMapperImpl makes for layout/item_ancillary_segment_passenger_baggage_detail: the views of BaggageAllowanceBinding2, found by id
 * in the layout, and the passenger's name (binding_38) and extra-baggage selector (binding_39), bound to the view model's
 * live data: the name, the cabin and checked baggage allowance under their labels, and the selector's steps, prices and
 * callback (its index written back to the view model's selection).
 */
public class ItemAncillarySegmentPassengerBaggageDetailBinding extends BaggageAllowanceBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cabinBaggageInfo, 1);
        sViewsWithIds.put(R.id.checkInBaggageEndSpace, 2);
        sViewsWithIds.put(R.id.ivCabinBaggageDetail, 3);
        sViewsWithIds.put(R.id.llBaggageAllowanceBaggage, 4);
        sViewsWithIds.put(R.id.llCheckInBaggageDetail, 5);
        sViewsWithIds.put(R.id.llCheckInBaggageInfant, 6);
        sViewsWithIds.put(R.id.paddingWhenNoDetail, 7);
        sViewsWithIds.put(R.id.rlCabinBaggageExpand, 8);
        sViewsWithIds.put(R.id.rlCheckInBaggageExpand, 9);
        sViewsWithIds.put(R.id.rlCheckInInfantBaggageExpand, 10);
        sViewsWithIds.put(R.id.tvCabinBaggage, 11);
        sViewsWithIds.put(R.id.tvCabinBaggageDes, 12);
        sViewsWithIds.put(R.id.tvCabinBaggageDetail, 13);
        sViewsWithIds.put(R.id.tvCabinBaggageMemberExpandDetail, 14);
        sViewsWithIds.put(R.id.tvCabinBaggageMemberExpandTitle, 15);
        sViewsWithIds.put(R.id.tvCabinBaggageNoDetail, 16);
        sViewsWithIds.put(R.id.tvCabinBaggagePurchasedExpandDetail, 17);
        sViewsWithIds.put(R.id.tvCabinBaggagePurchasedExpandTitle, 18);
        sViewsWithIds.put(R.id.tvCabinBaggageStandardExpandDetail, 19);
        sViewsWithIds.put(R.id.tvCabinBaggageStandardExpandTitle, 20);
        sViewsWithIds.put(R.id.tvCheckInBaggage, 21);
        sViewsWithIds.put(R.id.tvCheckInBaggageDes, 22);
        sViewsWithIds.put(R.id.tvCheckInBaggageDetail, 23);
        sViewsWithIds.put(R.id.tvCheckInBaggageInfant, 24);
        sViewsWithIds.put(R.id.tvCheckInBaggageInfantDes, 25);
        sViewsWithIds.put(R.id.tvCheckInBaggageInfantDetail, 26);
        sViewsWithIds.put(R.id.tvCheckInBaggageMemberExpandDetail, 27);
        sViewsWithIds.put(R.id.tvCheckInBaggageMemberExpandTitle, 28);
        sViewsWithIds.put(R.id.tvCheckInBaggageNoDetail, 29);
        sViewsWithIds.put(R.id.tvCheckInBaggageStandardExpandDetail, 30);
        sViewsWithIds.put(R.id.tvCheckInBaggageStandardExpandTitle, 31);
        sViewsWithIds.put(R.id.tvCheckInBaggageWaiverExpandDetail, 32);
        sViewsWithIds.put(R.id.tvCheckInBaggageWaiverExpandTitle, 33);
        sViewsWithIds.put(R.id.tvCheckInInfantBaggageStandardExpandDetail, 34);
        sViewsWithIds.put(R.id.tvCheckInInfantBaggageStandardExpandTitle, 35);
        sViewsWithIds.put(R.id.tvPurchasedExtraBaggage, 36);
        sViewsWithIds.put(R.id.tvPurchasedExtraBaggageDetail, 37);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final CustomTextView mboundView38;
    @NonNull
    private final CxPurchaseSelector mboundView39;
    private boolean mIndexListened;
    private final InverseBindingListener mboundView39onIndexChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            PassengerBaggageViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.getCurrentSelectedBaggageIndex().setValue(CxPurchaseSelector.getIndex(ItemAncillarySegmentPassengerBaggageDetailBinding.this.mboundView39));
            }
        }
    };

    public ItemAncillarySegmentPassengerBaggageDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }

    private ItemAncillarySegmentPassengerBaggageDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.Space) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[11]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[12]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[13]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[14]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[15]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[16]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[17]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[18]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[19]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[20]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[21]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[22]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[23]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[24]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[25]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[26]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[27]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[28]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[29]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[30]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[31]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[32]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[33]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[34]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[35]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[36]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[37]
            );
        ((View) bindings[0]).setTag(null);
        mboundView38 = (CustomTextView) bindings[38];
        mboundView38.setTag(null);
        mboundView39 = (CxPurchaseSelector) bindings[39];
        mboundView39.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            mViewModel = (PassengerBaggageViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.viewModel);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        PassengerBaggageViewModel viewModel = mViewModel;
        LiveData<?>[] watched = viewModel == null ? new LiveData<?>[8] : new LiveData<?>[] {viewModel.getDisplayPaxName(),
                viewModel.getObservableCabinBaggage(), viewModel.getObservableCheckInBaggage(), viewModel.isAllowPurchase(),
                viewModel.getBaggageCurrency(), viewModel.getBaggageDescription(), viewModel.getCurrentSelectedBaggageIndex(),
                viewModel.getPurchaseCallback()};
        for (int i = 0; i < watched.length; i++) {
            updateLiveDataRegistration(i, watched[i]);
        }
        if (viewModel == null) {
            return;
        }
        AncillarySegmentPassengerDetailInfo cabin = viewModel.getObservableCabinBaggage().getValue();
        AncillarySegmentPassengerDetailInfo checkIn = viewModel.getObservableCheckInBaggage().getValue();
        TextViewBindingAdapter.setText(mboundView38, viewModel.getDisplayPaxName().getValue());
        TextViewBindingAdapter.setText(tvCabinBaggage, LocalizedStrings.getLocalizedString("mmb.frmBaggageAllowance.cabinBaggage"));
        TextViewBindingAdapter.setText(tvCabinBaggageDetail, cabin == null ? null : cabin.getTotalBaggageDetail());
        TextViewBindingAdapter.setText(tvCheckInBaggage, LocalizedStrings.getLocalizedString("mmb.frmBaggageAllowance.checkInBaggage"));
        TextViewBindingAdapter.setText(tvCheckInBaggageDetail, checkIn == null ? null : checkIn.getTotalBaggageDetail());
        mboundView39.setVisibility(ViewDataBinding.safeUnbox(viewModel.isAllowPurchase().getValue()) ? View.VISIBLE : View.GONE);
        mboundView39.setCountStrList(viewModel.getBaggageCountStrList());
        mboundView39.setPriceStrList(viewModel.getBaggagePriceStrList());
        mboundView39.setDefCount(viewModel.getBaggageDefCount());
        mboundView39.setCurrency(viewModel.getBaggageCurrency().getValue());
        mboundView39.setDescription(viewModel.getBaggageDescription().getValue());
        CxPurchaseSelector.setIndex(mboundView39, ViewDataBinding.safeUnbox(viewModel.getCurrentSelectedBaggageIndex().getValue()));
        if (viewModel.getPurchaseCallback().getValue() != null) {
            mboundView39.setPurchaseCallback(viewModel.getPurchaseCallback().getValue());
        }
        if (!mIndexListened) {
            mIndexListened = true;
            CxPurchaseSelector.setOnIndexChanged(mboundView39, mboundView39onIndexChanged);
        }
    }
}
