/*
 * Binds one passenger row: an adult name, an optional infant row with its own name, and a divider
 * line, all driven by four LiveData values taken from a PaxItemViewModel. Each LiveData is an
 * observed local field (0 to 3) with its own dirty bit, while the view model has bit 0x10 and a
 * full invalidate has bit 0x20. executeBindings masks the flag snapshot per value, so one LiveData
 * change re-reads and redraws only its own view, while a new view model or a full invalidate
 * refreshes all four. A null model or null value falls back to null text, a hidden infant row and
 * a shown divider.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.ixtafen.cxmobile.R;

import olci.paxlist.PaxItemViewModel;

public class LayoutNdcPaxItemBinding extends NdcPaxItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only these two layouts are found by id, in slots 7 and 8; slots 1 to 6 are tagged bound
        // views and slot 0 is the root.
        sViewsWithIds.put(R.id.llPaxItem, 7);
        sViewsWithIds.put(R.id.llNdcPaxName, 8);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public LayoutNdcPaxItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover the root, the six bound views and the two id lookups.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public LayoutNdcPaxItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed local fields, one for each LiveData read in executeBindings.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[5]
            , (android.view.View) bindings[6]
            );
        this.ivNdcPaxAdult.setTag(null);
        this.ivNdcPaxInfant.setTag(null);
        this.llNdcPaxInfant.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNdcPaxAdultName.setTag(null);
        this.tvNdcPaxInfantName.setTag(null);
        this.vDotLine.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x20 is set, but every per-value mask includes 0x20, so the first pass
                // still reads all four LiveData values and registers observers for them.
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 156 is the only accepted variable; any other id returns false.
        if (156 == variableId) {
            setViewModel((PaxItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PaxItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of all four masks (0x31, 0x32, 0x34, 0x38), so a new model makes the
            // next pass fetch every LiveData again and move the observers onto the new ones.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the slots given to updateLiveDataRegistration: 0 hasInfant, 1
        // displayPaxName, 2 displayInfantName, 3 dotLineVisible.
        switch (localFieldId) {
            case 0 :
                return onInfantVisibleChange((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onAdultNameChange((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onInfantNameChange((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onDotLineVisibleChange((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onInfantVisibleChange(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MViewModelHasInfant, int fieldId) {
        // Each of these handlers sets just its own bit for fieldId 0 and returns true so a rebind
        // is scheduled; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onAdultNameChange(androidx.lifecycle.LiveData<java.lang.String> MViewModelDisplayPaxName, int fieldId) {
        // Bit 0x2 feeds only the 0x32 branch, so a new adult name rewrites only tvNdcPaxAdultName.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onInfantNameChange(androidx.lifecycle.LiveData<java.lang.String> MViewModelDisplayInfantName, int fieldId) {
        // Bit 0x4 feeds only the 0x34 branch and tvNdcPaxInfantName.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onDotLineVisibleChange(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MViewModelDotLineVisible, int fieldId) {
        // Bit 0x8 feeds only the 0x38 branch and the vDotLine visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Locals start as null, false or 0, so a skipped branch or a missing model leaves defined
        // values; each one is written to a view only when its own mask matches.
        int mViewModelHasInfantGetValueVisibilityLlNdcPaxInfantAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        boolean mViewModelHasInfantGetValueBooleanValue = false;
        java.lang.String mViewModelDisplayPaxNameGetValue = null;
        int vDotLineAndroidViewViewVISIBLEVDotLineAndroidViewViewGONE = 0;
        java.lang.Boolean mViewModelDotLineVisibleGetValue = null;
        java.lang.String mViewModelDisplayInfantNameGetValue = null;
        boolean mViewModelDotLineVisibleGetValueBooleanValue = false;
        androidx.lifecycle.LiveData mViewModelHasInfant = null;
        java.lang.Boolean mViewModelHasInfantGetValue = null;
        androidx.lifecycle.LiveData mViewModelDisplayPaxName = null;
        androidx.lifecycle.LiveData mViewModelDisplayInfantName = null;
        androidx.lifecycle.LiveData mViewModelDotLineVisible = null;

        synchronized(this) {
            // The snapshot is taken and cleared under the lock, so LiveData changes that arrive
            // during the pass set bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaxItemViewModel mViewModel = this.mViewModel;
        // 0x3f covers bits 0x1 to 0x20; when none of them is set, no LiveData is read, and every
        // view write below then fails its own test as well.
        if ((dirtyFlags & 0x3fL) != 0) {
            // read viewModel
                // viewModel.hasInfant
                    if ((dirtyFlags & 0x31L) != 0) {
                            // read viewModel.hasInfant.getValue()
                                if (mViewModel != null) {
                                        // read viewModel.hasInfant
                                        mViewModelHasInfant = mViewModel.getHasInfant();
                                    }

                            // Points local field 0 at the LiveData just read; with a null model
                            // this passes null, so a replaced or removed LiveData no longer
                            // triggers this binding.
                            updateLiveDataRegistration(0, mViewModelHasInfant);


                                // A null LiveData or null value ends as false through safeUnbox
                                // and hides the infant row; for example, hasInfant holding true
                                // gives VISIBLE, and holding null gives GONE.
                                if (mViewModelHasInfant != null) {
                                        // read viewModel.hasInfant.getValue()
                                        mViewModelHasInfantGetValue = (java.lang.Boolean) mViewModelHasInfant.getValue();
                                    }


                            // read viewModel.hasInfant.getValue().booleanValue()
                            mViewModelHasInfantGetValueBooleanValue = ViewDataBinding.safeUnbox(mViewModelHasInfantGetValue);
                        if((dirtyFlags & 0x31L) != 0) {
                            if(mViewModelHasInfantGetValueBooleanValue) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                        }
                            // read viewModel.hasInfant.getValue().booleanValue() ? View.VISIBLE : View.GONE
                            mViewModelHasInfantGetValueVisibilityLlNdcPaxInfantAndroidViewViewVISIBLEAndroidViewViewGONE = ((mViewModelHasInfantGetValueBooleanValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
                    // read viewModel.displayPaxName
                        if ((dirtyFlags & 0x32L) != 0) {
                        // read viewModel.displayPaxName.getValue()
                        if (mViewModel != null) {
                        // read viewModel.displayPaxName
                        mViewModelDisplayPaxName = mViewModel.getDisplayPaxName();
                    }

                        // Same registration for field 1; when the model or LiveData is missing,
                        // the name stays null and TextViewBindingAdapter.setText receives null.
                        updateLiveDataRegistration(1, mViewModelDisplayPaxName);



                            if (mViewModelDisplayPaxName != null) {
                        // read viewModel.displayPaxName.getValue()
                        mViewModelDisplayPaxNameGetValue = (java.lang.String) mViewModelDisplayPaxName.getValue();
                    }
                        }
                    // read viewModel.displayInfantName
                        if ((dirtyFlags & 0x34L) != 0) {
                        // read viewModel.displayInfantName.getValue()
                        if (mViewModel != null) {
                        // read viewModel.displayInfantName
                        mViewModelDisplayInfantName = mViewModel.getDisplayInfantName();
                    }

                        // Same pattern for field 2 and the infant name.
                        updateLiveDataRegistration(2, mViewModelDisplayInfantName);



                            if (mViewModelDisplayInfantName != null) {
                        // read viewModel.displayInfantName.getValue()
                        mViewModelDisplayInfantNameGetValue = (java.lang.String) mViewModelDisplayInfantName.getValue();
                    }
                        }
                    // read viewModel.dotLineVisible
                        if ((dirtyFlags & 0x38L) != 0) {
                            // read viewModel.dotLineVisible.getValue()
                                if (mViewModel != null) {
                                        // read viewModel.dotLineVisible
                                        mViewModelDotLineVisible = mViewModel.getDotLineVisible();
                                    }

                            // Same registration for field 3, the divider flag.
                            updateLiveDataRegistration(3, mViewModelDotLineVisible);


                                // The mapping is the reverse of hasInfant: true gives GONE, and
                                // false or null gives VISIBLE, so a missing dotLineVisible shows
                                // the divider.
                                if (mViewModelDotLineVisible != null) {
                                        // read viewModel.dotLineVisible.getValue()
                                        mViewModelDotLineVisibleGetValue = (java.lang.Boolean) mViewModelDotLineVisible.getValue();
                                    }


                            // read viewModel.dotLineVisible.getValue().booleanValue()
                            mViewModelDotLineVisibleGetValueBooleanValue = ViewDataBinding.safeUnbox(mViewModelDotLineVisibleGetValue);
                        if((dirtyFlags & 0x38L) != 0) {
                            if(mViewModelDotLineVisibleGetValueBooleanValue) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                        }
                            // read viewModel.dotLineVisible.getValue().booleanValue() ? View.GONE : View.VISIBLE
                            vDotLineAndroidViewViewVISIBLEVDotLineAndroidViewViewGONE = ((mViewModelDotLineVisibleGetValueBooleanValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    }
            }
        // Content descriptions and the maskControl calls read no variable, so they run only on a
        // full invalidate, never on a model or LiveData change.
        if ((dirtyFlags & 0x20L) != 0) {
            // api target 4

            if (getBuildSdkInt() >= 4) {
                this.ivNdcPaxAdult.setContentDescription("TODO");
                this.ivNdcPaxInfant.setContentDescription("TODO");
            }
            com.jallenex.mobile.uicomponent.binder.ViewBinder.maskControl(this.tvNdcPaxAdultName, true);
            com.jallenex.mobile.uicomponent.binder.ViewBinder.maskControl(this.tvNdcPaxInfantName, true);
        }
        // Example: hasInfant emits false and the flags become 0x1; 0x1 & 0x31 is non-zero, so the
        // infant row is set to GONE, while 0x1 & 0x32, 0x34 and 0x38 are all zero and the other
        // views are left alone.
        if ((dirtyFlags & 0x31L) != 0) {
            // api target 1

            this.llNdcPaxInfant.setVisibility(mViewModelHasInfantGetValueVisibilityLlNdcPaxInfantAndroidViewViewVISIBLEAndroidViewViewGONE);
        }
        // Runs on a new adult name, a new model or a full invalidate.
        if ((dirtyFlags & 0x32L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.tvNdcPaxAdultName, mViewModelDisplayPaxNameGetValue);
        }
        // Runs on a new infant name, a new model or a full invalidate.
        if ((dirtyFlags & 0x34L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.tvNdcPaxInfantName, mViewModelDisplayInfantNameGetValue);
        }
        // Runs on a divider flag change, a new model or a full invalidate.
        if ((dirtyFlags & 0x38L) != 0) {
            // api target 1

            this.vDotLine.setVisibility(vDotLineAndroidViewViewVISIBLEVDotLineAndroidViewViewGONE);
        }
    }
    // dirty count
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hasInfant
        flag 1 (0x2L): viewModel.displayPaxName
        flag 2 (0x4L): viewModel.displayInfantName
        flag 3 (0x8L): viewModel.dotLineVisible
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): android.view.View.GONE
        flag 7 (0x80L): android.view.View.VISIBLE
        flag 8 (0x100L): android.view.View.VISIBLE
        flag 9 (0x200L): android.view.View.GONE
    flag mapping end*/
}
