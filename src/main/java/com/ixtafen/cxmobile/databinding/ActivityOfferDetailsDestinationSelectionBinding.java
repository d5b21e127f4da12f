/*
 * Binds an activity layout whose root LinearLayout contains a status bar header, a RecyclerView
 * and an included call-to-action layout, and passes one CtaModel variable down to the included
 * binding. Setting the model or invalidating sets dirty bits, and requestRebind schedules
 * executeBindings. That pass forwards the model to the child binding and then runs the child's own
 * pending bindings. Invalidation, the pending check and the lifecycle owner are all passed on to
 * the included binding, so parent and child rebind together.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.uicomponent.databinding.StatusBarBinding;

import model.CtaModel;

public class ActivityOfferDetailsDestinationSelectionBinding extends ActivityOfferDestinationSelectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Declares that slot 0, the root, includes the cta_general layout, whose binding goes into
        // slot 2 of a four-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"cta_general"},
            new int[] {2},
            new int[] { R.layout.cta_general});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.rvDestinationList, 3);
    }
    /**
     * Bit 0x1 means the CtaModel changed and 0x2 means a full invalidation; the initial -1 makes
     * the first pass see every bit.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final CtaButtonBinding mboundView01;

    public ActivityOfferDetailsDestinationSelectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityOfferDetailsDestinationSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is wrapped with StatusBarBinding.bind only when that view was found, so the
        // header field is null if the layout lacks it.
        super(bindingComponent, root, 0, bindings[1] != null ? StatusBarBinding.bind((View) bindings[1]) : null
            , (RecyclerView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (CtaButtonBinding) bindings[2];
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the same id that setCtaModel passes to notifyPropertyChanged; any other id returns
        // false.
        if (23 == variableId) {
            setCtaModel((CtaModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCtaModel(@Nullable CtaModel CtaModel) {
        this.mCtaModel = CtaModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CtaModel ctaModel = mCtaModel;
        // 0x3 covers both bits, so the model is pushed on a full invalidation as well as after
        // setCtaModel; for example, flags 0x2 still reach setViewModel with the current model,
        // which may be null.
        if ((dirtyFlags & 0x3L) != 0) {
            mboundView01.setViewModel(ctaModel);
        }
        // This runs outside the flag test, so the child's own dirty state is flushed on every
        // rebind of this binding.
        executeBindingsOn(mboundView01);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }
}
