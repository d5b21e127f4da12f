package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ixtafen.cxmobile.R;

/**
 * Binds layout activity_passenger_detail to NdcPaxDetailsBinding: each view of the base is found by its id; the variables are kept
 * and a change of one marks the binding dirty and asks for a rebind.
 */
public class ActivityPassengerDetailBinding extends NdcPaxDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[] {"common_error_bar", "common_error_bar_with_links"}, new int[] {3, 5}, new int[] {R.layout.common_error_bar, R.layout.common_error_bar_with_links});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ctaNdcPaxDetails, 1);
        sViewsWithIds.put(R.id.dlNdcPaxDetails, 2);
        sViewsWithIds.put(R.id.headerNdcPaxDetails, 4);
        sViewsWithIds.put(R.id.llTsaLayout, 6);
        sViewsWithIds.put(R.id.rlNdcFlightSummaryLoading, 7);
        sViewsWithIds.put(R.id.rvNdcPaxDetailsContent, 8);
        sViewsWithIds.put(R.id.tvTsaBt, 9);
        sViewsWithIds.put(R.id.vCtaDivider, 10);
        sViewsWithIds.put(R.id.vHeaderDivider, 11);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPassengerDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityPassengerDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[1]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[2]
            , (com.ixtafen.cxmobile.databinding.CommonErrorBarBinding) bindings[3]
            , (com.jallenex.mobile.uicomponent.CXNavigationBar) bindings[4]
            , (com.ixtafen.cxmobile.databinding.ErrorBarBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.errorBar);
        setContainedBinding(this.layoutPaxNameTooLongErrorBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        errorBar.invalidateAll();
        layoutPaxNameTooLongErrorBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorBar.hasPendingBindings()) {
            return true;
        }
        if (layoutPaxNameTooLongErrorBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (24 == variableId) {
            setCtaViewModel((model.CtaModel) variable);
        }
        else if (39 == variableId) {
            setErrorBarModel((model.ErrorBarModel) variable);
        }
        else if (102 == variableId) {
            setPaxNameTooLongErrorBarModel((model.ErrorBarModel) variable);
        }
        else if (152 == variableId) {
            setTsaModel((com.jallenex.mobile.dataModel.passengerDetail.PassengerDetailTsaItemModel) variable);
        }
        else if (156 == variableId) {
            setViewModel((com.jallenex.mobile.module.ndcBooking.viewModel.activity.NdcNavigationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCtaViewModel(@Nullable model.CtaModel ctaViewModel) {
        this.mCtaViewModel = ctaViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public void setErrorBarModel(@Nullable model.ErrorBarModel errorBarModel) {
        this.mErrorBarModel = errorBarModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    public void setPaxNameTooLongErrorBarModel(@Nullable model.ErrorBarModel paxNameTooLongErrorBarModel) {
        this.mPaxNameTooLongErrorBarModel = paxNameTooLongErrorBarModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    public void setTsaModel(@Nullable com.jallenex.mobile.dataModel.passengerDetail.PassengerDetailTsaItemModel tsaModel) {
        this.mTsaModel = tsaModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.jallenex.mobile.module.ndcBooking.viewModel.activity.NdcNavigationViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(156);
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
        executeBindingsOn(errorBar);
        executeBindingsOn(layoutPaxNameTooLongErrorBar);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
