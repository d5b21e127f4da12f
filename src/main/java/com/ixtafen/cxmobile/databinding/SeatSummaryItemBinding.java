/*
 * Binds a seat summary row: a LinearLayout root holding an ImageView and a CustomTextView that
 * shows a disclaimer string. setDisclaimer, also reached through setVariable with id 38, stores
 * the text, sets bit 0x1 and requests a rebind; invalidateAll sets 0x2. executeBindings sets the
 * image's content description only on a full invalidation, and writes the disclaimer when either
 * bit is set.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SeatSummaryItemBinding extends DisclaimerBindingBase {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView2;

    public SeatSummaryItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public SeatSummaryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots: the disclaimer is a plain String, so it changes only through
        // setDisclaimer.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2];
        this.mboundView2.setTag(null);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false; a non-String value for id 38 throws ClassCastException at
        // the cast.
        if (38 == variableId) {
            setDisclaimer((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDisclaimer(java.lang.String Disclaimer) {
        this.mDisclaimer = Disclaimer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells listeners on this binding that id 38 changed; requestRebind
        // schedules executeBindings rather than running it now.
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are cleared. A setDisclaimer that lands during this pass may
        // already show here, and its bit 0x1 then causes one more pass.
        java.lang.String disclaimer = mDisclaimer;

        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x2L) != 0) {
                if(getBuildSdkInt() >= 4) {
                    mboundView1.setContentDescription("TODO");
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after only setDisclaimer, dirtyFlags is 0x1, so 0x1 & 0x2 is 0 and only
            // this text is written. A null disclaimer is passed to setText unchanged.
            TextViewBindingAdapter.setText(this.mboundView2, disclaimer);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
