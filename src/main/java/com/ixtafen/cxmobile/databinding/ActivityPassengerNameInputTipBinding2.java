/*
 * Binds a layout made of a status bar header and a recycler view, with no variables and no
 * observed fields. The constructor only maps the views into the base class fields. executeBindings
 * therefore has nothing to update and just clears the dirty bits.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityPassengerNameInputTipBinding2 extends ActivityPassengerNameInputTipBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The header goes to slot 1 and is wrapped with StatusBarBinding.bind in the constructor;
        // the recycler view goes to slot 2.
        sViewsWithIds.put(cn.ixtafen.cxmobile.R.id.passengerNameInputTipHeader, 1);
        sViewsWithIds.put(cn.ixtafen.cxmobile.R.id.rvPassengerNameInputTip, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPassengerNameInputTipBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {

        // Zero observable slots, which is why onFieldChange always returns false. The header
        // binding is created only when slot 1 holds a view; otherwise null is passed.
        super(bindingComponent, root, 0
            , (com.jallenex.mobile.uicomponent.databinding.StatusBarBinding) (bindings[1] != null ? com.jallenex.mobile.uicomponent.databinding.StatusBarBinding.bind((View) bindings[1]) : null)
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public ActivityPassengerNameInputTipBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 3 slots: root, header and recycler view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value of this single bit does not matter, since executeBindings checks no
                // mask; it only makes hasPendingBindings report true until the next pass.
                mDirtyFlags = 0x1L;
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
            // Reports true for every variable id without storing anything.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the bits is the whole pass, so hasPendingBindings turns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
