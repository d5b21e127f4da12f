/*
 * Maps the views of the cx_remark_bar layout into the fields declared by CxRemarkBarBinding and
 * tracks whether a rebind is pending. mapBindings fills an 8-slot array. Slot 0 is the root
 * LinearLayout, which is also passed on as llRemarkBarView, and slots 1 to 7 are the views keyed
 * in sViewsWithIds. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under
 * the object's lock: invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.BR;
import com.jallenex.mobile.uicomponent.R;

public class CxRemarkBarBindingImpl extends CxRemarkBarBinding {

    /**
     * No included layouts, so no include slots are reserved.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each slot number here must match the cast in the private constructor, e.g. R.id.barrier goes
     * to slot 7, which is cast to Barrier.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.shadowView, 1);
        sViewsWithIds.put(R.id.llRemarkBar, 2);
        sViewsWithIds.put(R.id.ivRemarkIcon, 3);
        sViewsWithIds.put(R.id.ctvRemarkMessage, 4);
        sViewsWithIds.put(R.id.tvRemarkButton, 5);
        sViewsWithIds.put(R.id.lottieRemarkLoading, 6);
        sViewsWithIds.put(R.id.barrier, 7);
    }

    public CxRemarkBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array length: the root in slot 0 plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CxRemarkBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched. The casts follow the superclass parameter
        // order, and slot 0 is passed as llRemarkBarView, so the root needs no separate field.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (android.view.View) bindings[1]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[5]
            );
        // Slot 0 has no id in the map and is found from the root itself; clearing its tag removes
        // that marker once mapping is done.
        this.llRemarkBarView.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // Starts with pending work so the first binding pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value keeps hasPendingBindings true until executeBindings resets
                // it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the callback id is accepted; setVariable(BR.remarkBarCallback, cb) stores cb and
        // returns true, and any other id returns false.
        if (BR.remarkBarCallback == variableId) {
            setRemarkBarCallback((com.jallenex.mobile.uicomponent.CxRemarkBar.CxRemarkBarCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRemarkBarCallback(@Nullable com.jallenex.mobile.uicomponent.CxRemarkBar.CxRemarkBarCallback RemarkBarCallback) {
        // Stores the callback without setting a dirty flag, so no rebind is requested.
        this.mRemarkBarCallback = RemarkBarCallback;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view reads the callback, so a binding pass just clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
