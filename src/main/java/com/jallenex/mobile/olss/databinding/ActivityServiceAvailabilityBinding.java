/*
 * Binds the service availability screen, which has no variables and no observed fields. The
 * constructor maps eight slots: the root LinearLayout in slot 0 and views found by id in slots 1
 * to 7, with the header slot wrapped as a StatusBarBinding. Binding passes do no view work and
 * only clear the dirty flag.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.databinding.StatusBarBinding;

public class ActivityServiceAvailabilityBinding extends ServiceAvailabilityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No layouts are included; every non-root view is found by its id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.jallenex.mobile.olss.R.id.header, 1);
        sViewsWithIds.put(com.jallenex.mobile.olss.R.id.tvServiceAvailabilityTitle, 2);
        sViewsWithIds.put(com.jallenex.mobile.olss.R.id.tvServiceAvailabilityMsg, 3);
        sViewsWithIds.put(com.jallenex.mobile.olss.R.id.tvServiceAvailabilitySeatSelectionTitle, 4);
        sViewsWithIds.put(com.jallenex.mobile.olss.R.id.llSeatSelectionContent, 5);
        sViewsWithIds.put(com.jallenex.mobile.olss.R.id.tvServiceAvailabilityMealSelectionTitle, 6);
        sViewsWithIds.put(com.jallenex.mobile.olss.R.id.tvServiceAvailabilityMealSelectionMsg, 7);
    }

    /**
     * Starts with all bits set until the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for any id without storing anything, since the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    public ActivityServiceAvailabilityBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ActivityServiceAvailabilityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields. The header is wrapped with StatusBarBinding.bind when its view
        // was found and is null otherwise.
        super(bindingComponent, root, 0
                , bindings[1] != null ? StatusBarBinding.bind((View) bindings[1]) : null
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[0]
                , (CustomTextView) bindings[7]
                , (CustomTextView) bindings[6]
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[4]
                , (CustomTextView) bindings[2]
        );
        this.llViewRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole pass, which makes hasPendingBindings return false
        // afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
