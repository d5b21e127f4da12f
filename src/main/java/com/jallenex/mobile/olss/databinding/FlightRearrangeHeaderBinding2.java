/*
 * Shows a header view model's last-update and PNR LiveData values in the flight-rearrangement
 * header, along with two fixed localized labels. setViewModel or invalidateAll set dirty bits and
 * request a rebind. executeBindings then snapshots those bits, subscribes fields 0 and 1 to the
 * model's mLastUpdate and mPnr, and writes only the views whose bits are set. The bits are 1 for
 * the last update, 2 for the PNR, 4 for a new view model and 8 for a full rebind.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jallenex.mobile.olss.BindingVariableIds;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.mmb.flightRearrangement.viewModel.DisruptionHeaderViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import localization.LocalizedStrings;

public class FlightRearrangeHeaderBinding2 extends FlightRearrangeHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CustomTextView mboundView2;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // toolbarLayout carries no binding expression and lands at index 5 of the mapped array.
        sparseIntArray.put(R.id.toolbarLayout, 5);
    }

    public FlightRearrangeHeaderBinding2(DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    public FlightRearrangeHeaderBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 2 observed fields (ids 0 and 1) and 6 mapped views (indexes 0..5); the all-ones flags
        // below are replaced by invalidateAll.
        super(dataBindingComponent, view, 2, (AppBarLayout) objArr[0], (CustomTextView) objArr[1], (CustomTextView) objArr[4], (CustomTextView) objArr[3], (CollapsingToolbarLayout) objArr[5]);
        this.mDirtyFlags = -1;
        this.appBar.setTag(null);
        this.ctHeaderTitle.setTag(null);
        this.ctvLastUpdate.setTag(null);
        this.ctvPnr.setTag(null);
        this.mboundView2 = (CustomTextView) objArr[2];
        this.mboundView2.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Field 0 (bit 1); returns true only for _all, which lets the framework request a rebind.
     */
    public final boolean onLastUpdateChanged(MutableLiveData<String> j0Var, int i) {
        if (i == BindingVariableIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public final boolean onPnrChanged(MutableLiveData<String> j0Var, int i) {
        if (i == BindingVariableIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 8, which both masks 13 and 14 contain, so a full rebind refreshes both
            // texts and the static labels.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Any id other than 0 or 1 is ignored.
        if (i == 0) {
            return onLastUpdateChanged((MutableLiveData) obj, i2);
        }
        if (i != 1) {
            return false;
        }
        return onPnrChanged((MutableLiveData) obj, i2);
    }

    @Override
    public void setViewModel(@Nullable DisruptionHeaderViewModel disruptionHeaderViewModel) {
        // Bit 4 refreshes both LiveData texts, since 13 and 14 include 4, but not the static
        // labels, which need bit 8.
        this.mHeaderViewModel = disruptionHeaderViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BindingVariableIds.headerViewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        if (BindingVariableIds.headerViewModel == i) {
            setViewModel((DisruptionHeaderViewModel) obj);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        String str;
        String str2 = null;
        long j;
        // Snapshot and clear under the lock, so changes arriving during this pass schedule another
        // pass.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DisruptionHeaderViewModel disruptionHeaderViewModel = this.mHeaderViewModel;
        String str3 = null;
        // 15 covers all four bits, while 13 = 8+4+1 and 14 = 8+4+2 select the last-update and PNR
        // sections; with a null model each registration is dropped and the text becomes null.
        if ((j & 15) != 0) {
            if ((j & 13) != 0) {
                LiveData liveData = disruptionHeaderViewModel != null ? disruptionHeaderViewModel.mLastUpdate : null;
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    str3 = (String) liveData.getValue();
                }
            }
            if ((j & 14) != 0) {
                LiveData liveData2 = disruptionHeaderViewModel != null ? disruptionHeaderViewModel.mPnr : null;
                updateLiveDataRegistration(1, liveData2);
                if (liveData2 != null) {
                    str2 = (String) liveData2.getValue();
                }
            }
            str = str2;
        } else {
            str = null;
        }
        // The static labels come from localized strings and are set only on a full rebind.
        if ((j & 8) != 0) {
            TextViewBindingAdapter.setText(this.ctHeaderTitle, LocalizedStrings.getLocalizedString("mmb.frmMmbDisruption.formHeader"));
            TextViewBindingAdapter.setText(this.mboundView2, LocalizedStrings.getLocalizedString("mmb.frmMmbBookingSummary.bookingReference"));
        }
        if ((13 & j) != 0) {
            TextViewBindingAdapter.setText(this.ctvLastUpdate, str3);
        }
        if ((j & 14) != 0) {
            TextViewBindingAdapter.setText(this.ctvPnr, str);
        }
    }
}
