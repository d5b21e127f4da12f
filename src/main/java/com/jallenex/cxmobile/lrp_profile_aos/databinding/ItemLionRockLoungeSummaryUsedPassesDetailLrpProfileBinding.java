/*
 * Binds a one-text used-passes detail row to a LoungeUsedPassesDetailViewModel, showing the String
 * held in its data LiveData. setViewModel, invalidateAll and changes to that LiveData each set a
 * bit in mDirtyFlags. executeBindings takes and clears the bits under the lock and rewrites the
 * text whenever any bit was set.
 */
package com.jallenex.cxmobile.lrp_profile_aos.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jallenex.cxmobile.lrp_profile_aos.ProfileBindingIds;
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock.LoungeUsedPassesDetailViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public class ItemLionRockLoungeSummaryUsedPassesDetailLrpProfileBinding extends LionRockSummaryBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 1 is LiveData slot 0 (data), 2 means the view model was replaced and 4 means a full
     * rebind; -1 holds until the constructor's invalidateAll sets 4.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final CustomTextView mboundView1;

    public ItemLionRockLoungeSummaryUsedPassesDetailLrpProfileBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 2 view slots: index 0 is the root layout and index 1 is the text view.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    public ItemLionRockLoungeSummaryUsedPassesDetailLrpProfileBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // One LiveData observation slot, index 0, used by updateLiveDataRegistration and
        // onFieldChange.
        super(dataBindingComponent, view, 1);
        this.mboundView0 = (LinearLayout) objArr[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomTextView) objArr[1];
        this.mboundView1.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        String str;
        // Zeroing under the lock lets a change that lands during the pass trigger another pass.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LoungeUsedPassesDetailViewModel loungeUsedPassesDetailViewModel = this.mViewModel;
        // Mask 7 covers every bit, so any change re-reads and re-registers the data LiveData. For
        // example, j = 2 after setViewModel still rewrites the text, and a null view model sets it
        // to null.
        if ((j & 7) != 0) {
            LiveData data = loungeUsedPassesDetailViewModel != null ? loungeUsedPassesDetailViewModel.getData() : null;
            updateLiveDataRegistration(0, data);
            str = data != null ? (String) data.getValue() : null;
        } else {
            str = null;
        }
        if ((j & 7) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, str);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * Handles changes from slot 0, the data LiveData, by setting bit 1. Ids other than _all return
     * false.
     */
    public final boolean onChangeViewModelTitleLiveData(MutableLiveData<String> mutableLiveData, int i) {
        if (i != ProfileBindingIds._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Slot 0 is the only observed value, so every other slot returns false.
        if (i != 0) {
            return false;
        }
        return onChangeViewModelTitleLiveData((MutableLiveData) obj, i2);
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (ProfileBindingIds.viewModel != i) {
            return false;
        }
        setViewModel((LoungeUsedPassesDetailViewModel) obj);
        return true;
    }

    /**
     * Sets bit 2, which falls inside mask 7, so the next pass reads the new view model's data.
     */
    public void setViewModel(LoungeUsedPassesDetailViewModel loungeUsedPassesDetailViewModel) {
        this.mViewModel = loungeUsedPassesDetailViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(ProfileBindingIds.viewModel);
        super.requestRebind();
    }
}
