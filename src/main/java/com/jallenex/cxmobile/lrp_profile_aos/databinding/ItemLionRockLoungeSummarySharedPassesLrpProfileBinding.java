/*
 * Binds a shared-passes summary row to a LoungeSharedPassesViewModel. Three LiveData values from
 * the view model feed the clickable layout's listener and two text views, and two fixed localized
 * strings fill the first and last text views. All pending work is kept in the bit mask
 * mDirtyFlags: LiveData changes, setViewModel and invalidateAll each OR in their own bit.
 * executeBindings then takes and clears that mask under the lock and updates only the views whose
 * bits are set. The constructor ends with invalidateAll so that the first pass writes every view.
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

import localization.LocalizedStrings;
import com.jallenex.cxmobile.lrp_profile_aos.ProfileBindingIds;
import com.jallenex.cxmobile.lrp_profile_aos.R;
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock.LoungeSharedPassesViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public class ItemLionRockLoungeSummarySharedPassesLrpProfileBinding extends LionRockPassProfileBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps layout_content to view slot 6 so mapBindings captures it even though no expression
     * binds it; the view is then handed to the base class.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 is LiveData slot 0 (button text), 2 is slot 1 (lounge name), 4 is slot 2 (click
     * listener), 8 means the view model was replaced and 16 means a full rebind. It starts at -1
     * (every bit set) until the constructor's invalidateAll resets it to 16.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final CustomTextView mboundView1;
    @NonNull
    private final CustomTextView mboundView3;
    @NonNull
    private final CustomTextView mboundView4;
    @NonNull
    private final CustomTextView mboundView5;

    static {
        sViewsWithIds.put(R.id.layout_content, 6);
    }

    public ItemLionRockLoungeSummarySharedPassesLrpProfileBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 7 is the number of view slots, indices 0 to 6, that mapBindings fills from the tagged
        // views plus sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    public ItemLionRockLoungeSummarySharedPassesLrpProfileBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 3 is the number of LiveData observation slots, matching the indices given to
        // updateLiveDataRegistration and onFieldChange. Array slot 2 is the clickable layout and
        // slot 6 is the content layout.
        super(dataBindingComponent, view, 3, (LinearLayout) objArr[2], (LinearLayout) objArr[6]);
        this.btnSharedPassed.setTag(null);
        this.mboundView0 = (LinearLayout) objArr[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomTextView) objArr[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (CustomTextView) objArr[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (CustomTextView) objArr[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (CustomTextView) objArr[5];
        this.mboundView5.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        View.OnClickListener onClickListener;
        String str;
        String str2;
        // Taking and zeroing the mask in one locked step means a change that lands during this
        // pass sets a fresh bit and gets its own pass instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LoungeSharedPassesViewModel loungeSharedPassesViewModel = this.mViewModel;
        // 31 covers all five bits. Each inner mask joins one LiveData bit with 8 and 16, so a new
        // view model or a full rebind re-reads all three. For example, after setViewModel alone (j
        // = 8), all three values are read and registered, but the localized strings are skipped
        // because bit 16 is clear.
        if ((31 & j) != 0) {
            if ((j & 25) != 0) {
                LiveData sharedPassButton = loungeSharedPassesViewModel != null ? loungeSharedPassesViewModel.getSharedPassButton() : null;
                // Registration ties slot 0 to this LiveData, so its later changes reach
                // onFieldChange with i = 0 and set bit 1; a null view model yields null text.
                updateLiveDataRegistration(0, sharedPassButton);
                str = sharedPassButton != null ? (String) sharedPassButton.getValue() : null;
            } else {
                str = null;
            }
            if ((j & 26) != 0) {
                LiveData tvLoungeName = loungeSharedPassesViewModel != null ? loungeSharedPassesViewModel.getTvLoungeName() : null;
                updateLiveDataRegistration(1, tvLoungeName);
                str2 = tvLoungeName != null ? (String) tvLoungeName.getValue() : null;
            } else {
                str2 = null;
            }
            if ((j & 28) != 0) {
                LiveData passInfoClickListener = loungeSharedPassesViewModel != null ? loungeSharedPassesViewModel.getPassInfoClickListener() : null;
                updateLiveDataRegistration(2, passInfoClickListener);
                onClickListener = passInfoClickListener != null ? (View.OnClickListener) passInfoClickListener.getValue() : null;
            } else {
                onClickListener = null;
            }
        } else {
            str2 = null;
            onClickListener = null;
            str = null;
        }
        // Mask 28 is bit 4 plus 8 and 16; a null listener value removes the click handler.
        if ((28 & j) != 0) {
            this.btnSharedPassed.setOnClickListener(onClickListener);
        }
        // Only a full rebind writes these two strings, because they depend on no view model value.
        if ((16 & j) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, LocalizedStrings.getLocalizedString("newLoungePass.passSummary.sharedPass.sectionHeader"));
            TextViewBindingAdapter.setText(this.mboundView5, LocalizedStrings.getLocalizedString("newLoungePass.passSummary.sharedPass.description"));
        }
        // If only the slot 0 LiveData changes, j = 1, so 1 & 25 is nonzero and only this text is
        // rewritten.
        if ((j & 25) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, str);
        }
        if ((j & 26) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, str2);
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
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    /**
     * Handles slot 2 (the click listener LiveData) by setting bit 4. A property id other than _all
     * returns false and schedules nothing.
     */
    public final boolean onChangeViewModelListenerLiveData(MutableLiveData<View.OnClickListener> mutableLiveData, int i) {
        if (i != ProfileBindingIds._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Handles slot 1 (the lounge name LiveData) by setting bit 2, which drives the text at view
     * slot 4.
     */
    private boolean onChangeViewModelSubtitleLiveData(MutableLiveData<String> mutableLiveData, int i) {
        if (i != ProfileBindingIds._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Handles slot 0 (the button text LiveData) by setting bit 1, which drives the text at view
     * slot 3.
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
        // i is the observation slot used in updateLiveDataRegistration; slots other than 0 to 2
        // return false.
        if (i == 0) {
            return onChangeViewModelTitleLiveData((MutableLiveData) obj, i2);
        }
        if (i == 1) {
            return onChangeViewModelSubtitleLiveData((MutableLiveData) obj, i2);
        }
        if (i != 2) {
            return false;
        }
        return onChangeViewModelListenerLiveData((MutableLiveData) obj, i2);
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only the viewModel id is accepted. An object of another type throws ClassCastException
        // at the cast.
        if (ProfileBindingIds.viewModel != i) {
            return false;
        }
        setViewModel((LoungeSharedPassesViewModel) obj);
        return true;
    }

    /**
     * A null view model is allowed. Because bit 8 falls inside masks 25, 26 and 28, the next pass
     * sets both texts to null and removes the click listener.
     */
    public void setViewModel(LoungeSharedPassesViewModel loungeSharedPassesViewModel) {
        this.mViewModel = loungeSharedPassesViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(ProfileBindingIds.viewModel);
        super.requestRebind();
    }
}
