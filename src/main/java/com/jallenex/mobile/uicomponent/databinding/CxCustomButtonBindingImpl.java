/*
 * Connects the inflated custom-button layout to its binding. A static table gives each of five
 * child view IDs a slot index. The constructor pulls the views out of the mapped array and hands
 * them to the superclass, and one dirty-flag word records whether a rebind is pending. The layout
 * has no bindable variables, so executeBindings only clears the flags, and every read or write of
 * the flags holds the instance lock.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CxCustomButtonBindingImpl extends CxCustomButtonBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 0 is reserved for the root view, so the five child IDs take slots 1 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jallenex.mobile.uicomponent.R.id.layoutCtaTitle, 1);
        sViewsWithIds.put(com.jallenex.mobile.uicomponent.R.id.leftIcon, 2);
        sViewsWithIds.put(com.jallenex.mobile.uicomponent.R.id.btnText, 3);
        sViewsWithIds.put(com.jallenex.mobile.uicomponent.R.id.rightIcon, 4);
        sViewsWithIds.put(com.jallenex.mobile.uicomponent.R.id.lottieCtaAnimation, 5);
    }

    public CxCustomButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 6 covers root slot 0 plus the five ID slots, and must grow if an ID is
        // added to the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CxCustomButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            );
        // btnBackground is the root from slot 0. Its layout tag is cleared once mapping is done,
        // and setRootTag then ties the root view to this binding.
        btnBackground.setTag(null);


        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, so hasPendingBindings is true
        // right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used here, and any nonzero value makes hasPendingBindings report
                // true until executeBindings zeroes it.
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so the binding counts as pending from the moment the field is
     * initialised.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
