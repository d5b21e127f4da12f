/*
 * Binds a layout whose root LinearLayout holds a header, wrapped as a StatusBarBinding, and a
 * notice ImageView, and accepts a BaggageNoticeViewModel. The public constructor maps three views
 * into an array by slot, and the second constructor hands slots 2 and 1 to the superclass.
 * invalidateAll then schedules the first executeBindings pass. The only shared state is
 * mDirtyFlags, used while synchronized on this.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.olci.baggageNotice.viewModel.BaggageNoticeViewModel;
import com.jallenex.mobile.uicomponent.databinding.StatusBarBinding;

public class ActivityOlciBaggageNoticeDetailsNewBinding extends BaggageNoticeBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 2 is the header; the constructor wraps it with StatusBarBinding.bind when mapping
        // found it.
        sViewsWithIds.put(R.id.baggageNoticeHeader, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOlciBaggageNoticeDetailsNewBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityOlciBaggageNoticeDetailsNewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange just returns false; an empty slot
        // 2 gives a null status bar binding instead of a failed bind.
        super(bindingComponent, root, 0
            , bindings[2] != null ? StatusBarBinding.bind((View) bindings[2]) : null
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noticeImageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only flag this class tests; it is set here and is also present in
                // the all-ones initial value.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((BaggageNoticeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BaggageNoticeViewModel ViewModel) {
        // Stores the model without marking a flag or requesting a rebind, so this call by itself
        // refreshes no view.
        this.mViewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so a flag raised after this point is
            // kept for the next pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.noticeImageView.setContentDescription("TODO");
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
