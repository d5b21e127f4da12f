/*
 * Drives the cabin-preference header. A CabinPreferenceViewModel supplies two LiveData strings,
 * the passenger name and a subtitle, which are observed and copied into two text views. Dirty bits
 * split the work: 0x1 means the name LiveData changed, 0x2 the subtitle changed, 0x4 the view
 * model was replaced, and 0x8 a full refresh. setHeaderViewModel marks 0x4, and LiveData updates
 * arrive through onFieldChange, which routes local field 0 or 1 to its handler. executeBindings
 * re-registers each LiveData under its local id on every relevant pass, so observation follows
 * whichever view model is currently set.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jallenex.mobile.olss.BindingVariableIds;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.olci.cabinPreference.CabinPreferenceViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class OlciCabinPreferenceHeaderBinding extends CabinPreferenceHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by ID and not touched by any binding expression; the numbers are their slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * -1 sets all four bits, so the first pass reads both LiveData values and writes every view.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbarLayout, 4);
        sViewsWithIds.put(R.id.toolbarConstraintLayout, 5);
        sViewsWithIds.put(R.id.constraintLayout, 6);
        sViewsWithIds.put(R.id.clUpperSegment, 7);

    }

    public OlciCabinPreferenceHeaderBinding(@Nullable DataBindingComponent bindableComponent, @NonNull View root, Object[] bindings) {

        // The 2 is the number of observed local fields: ids 0 and 1, as used with
        // updateLiveDataRegistration below.
        super(bindableComponent, root, 2

                , (AppBarLayout) bindings[0]

                , (ConstraintLayout) bindings[7]

                , (ConstraintLayout) bindings[6]

                , (CustomTextView) bindings[1]

                , (CustomTextView) bindings[3]

                , (ImageView) bindings[2]

                , (ConstraintLayout) bindings[5]

                , (CollapsingToolbarLayout) bindings[4]

        );

        this.appBar.setTag(null);
        this.ctvPaxInfo.setTag(null);
        this.ctvPaxName.setTag(null);
        this.ivPaxIcon.setTag(null);
        setRootTag(root);

        invalidateAll();

    }

    @Override
    public void setHeaderViewModel(@Nullable CabinPreferenceViewModel headerViewModel) {

        this.mHeaderViewModel = headerViewModel;
        synchronized (this) {

            // Marks only the view-model bit; both the 0xd and 0xe masks include 0x4, so both
            // LiveData are re-read.
            mDirtyFlags |= 0x4L;

        }
        notifyPropertyChanged(BindingVariableIds.headerViewModel);
        super.requestRebind();
    }

    /**
     * Handles local field 0. Only a whole-value notification (_all) sets bit 0x1, and returning
     * true asks the framework to rebind.
     */
    public final boolean onChangeHeaderViewModelName(MutableLiveData<String> headerViewModelName, int fieldId) {

        boolean changed = false;

        if (fieldId == BindingVariableIds._all) {


            synchronized (this) {

                mDirtyFlags |= 0x1L;
                changed = true;

            }

        }

        return changed;
    }

    /**
     * The counterpart for local field 1, setting bit 0x2 for the subtitle.
     */
    public final boolean onChangeHeaderViewModelInfo(MutableLiveData<String> headerViewModelInfo, int fieldId) {

        boolean changed = false;

        if (fieldId == BindingVariableIds._all) {

            synchronized (this) {

                mDirtyFlags |= 0x2L;
                changed = true;

            }

        }

        return changed;
    }

    @Override
    public void executeBindings() {

        long dirtyFlags;

        synchronized (this) {

            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0L;
        }

        CabinPreferenceViewModel headerViewModel = this.mHeaderViewModel;

        String headerViewModelName = null;
        String headerViewModelInfo = null;

        // 0xf is any of the four bits.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1|0x4|0x8: the name is re-read when its LiveData fires, the model changes,
            // or a full refresh runs, but not on a subtitle-only change.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData headerViewModelNameLiveData = null;

                if (headerViewModel != null) {

                    headerViewModelNameLiveData = headerViewModel.getPassengerName();

                }

                // Registering null when no view model is set drops the previous observer for slot
                // 0, so an old model's LiveData stops triggering this binding.
                updateLiveDataRegistration(0, headerViewModelNameLiveData);

                if (headerViewModelNameLiveData != null) {

                    // Takes the value the LiveData holds right now; a null value is passed on to
                    // setText as is.
                    headerViewModelName = (String) headerViewModelNameLiveData.getValue();

                }

            }
            // 0xe is 0x2|0x4|0x8. Example: the subtitle LiveData posts and the flags become 0x2;
            // 0x2 & 0xd is 0, so the name is skipped, while 0x2 & 0xe is nonzero, so only the
            // subtitle is re-read.
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData headerViewModelInfoLiveData = null;

                if (headerViewModel != null) {

                    headerViewModelInfoLiveData = headerViewModel.getSubTitle();

                }

                updateLiveDataRegistration(1, headerViewModelInfoLiveData);

                if (headerViewModelInfoLiveData != null) {

                    headerViewModelInfo = (String) headerViewModelInfoLiveData.getValue();

                }

            }
        }


        if ((dirtyFlags & 0x8L) != 0) {

            if (ViewDataBinding.getBuildSdkInt() >= 4) {

                this.ivPaxIcon.setContentDescription("TODO");
            }

        }
        // Each text view is written under the same mask used to read its value, so it changes only
        // when its source could have changed.
        if ((dirtyFlags & 0xeL) != 0) {


            TextViewBindingAdapter.setText(this.ctvPaxInfo, headerViewModelInfo);

        }
        if ((dirtyFlags & 0xdL) != 0) {


            TextViewBindingAdapter.setText(this.ctvPaxName, headerViewModelName);

        }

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
    public void invalidateAll() {

        synchronized (this) {

            // 0x8 alone passes both 0xd and 0xe, so a full refresh re-reads both LiveData values.
            mDirtyFlags = 0x8L;

        }

        requestRebind();

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // The ids match those given to updateLiveDataRegistration; any other id reports no change.
        switch (localFieldId) {

            case 0:
                return onChangeHeaderViewModelName((MutableLiveData<String>) object, fieldId);

            case 1:
                return onChangeHeaderViewModelInfo((MutableLiveData<String>) object, fieldId);

        }

        return false;

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        boolean variableSet = true;

        // Any other id returns false, so the caller knows this variable is not held here.
        if (BindingVariableIds.headerViewModel == variableId) {

            setHeaderViewModel((CabinPreferenceViewModel) variable);

        } else {

            variableSet = false;
        }

        return variableSet;

    }

    public OlciCabinPreferenceHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps eight slots: indexes 4 to 7 by ID, the rest by tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
}
