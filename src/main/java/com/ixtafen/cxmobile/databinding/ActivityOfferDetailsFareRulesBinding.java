package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ixtafen.cxmobile.R;

/**
 * Binds layout activity_offer_details_fare_rules to ActivityOfferFareRulesBinding: each view of the base is found by its id; the variables are kept
 * and a change of one marks the binding dirty and asks for a rebind.
 */
public class ActivityOfferDetailsFareRulesBinding extends ActivityOfferFareRulesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fareRulesHeader, 1);
        sViewsWithIds.put(R.id.svFareRules, 2);
        sViewsWithIds.put(R.id.tvDestinationCountry, 3);
        sViewsWithIds.put(R.id.tvFareCurrency, 4);
        sViewsWithIds.put(R.id.tvFarePrice, 5);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOfferDetailsFareRulesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityOfferDetailsFareRulesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (bindings[1] != null) ? com.jallenex.mobile.uicomponent.databinding.StatusBarBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.ScrollView) bindings[2]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[4]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[5]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (46 == variableId) {
            setFareModel((com.jallenex.mobile.dataModel.common.BFFPromotionOfferFareDetailItemModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFareModel(@Nullable com.jallenex.mobile.dataModel.common.BFFPromotionOfferFareDetailItemModel fareModel) {
        this.mFareModel = fareModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
