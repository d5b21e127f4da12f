/*
 * Binds a fixed error screen. It fills two text views with messages looked up by key through
 * MessageHandler, and it passes the view in binding slot 3 to the superclass as a CXNavigationBar.
 * Construction maps the view tree into an array, keeps the views, then calls invalidateAll, which
 * sets the single dirty bit and schedules executeBindings. That pass copies and clears the flags
 * under a lock and writes both messages when bit 0x1 is set. The binding has no variables, so the
 * text is rewritten only after invalidateAll.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.handlers.MessageHandler;

public class ActivityFareRulesErrorBinding extends BenefitStatusType {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The status bar has no binding expression, so it is found by its id and placed in slot 3
        // of the four-slot array that mapBindings builds.
        sViewsWithIds.put(R.id.statusBar, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView1;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView2;

    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites it with 0x1, so the
     * first pass binds everything.
     */
    private long mDirtyFlags = -1L;

    public ActivityFareRulesErrorBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityFareRulesErrorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.jallenex.mobile.uicomponent.CXNavigationBar) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        // Tags on the three bound views were cleared above, so only the root keeps a tag, which
        // marks it as owned by this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Every id is reported as set and nothing is stored.
            return variableSet;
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
        if ((dirtyFlags & 0x1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, MessageHandler.getMessage("payment.frmPaymentFareRules.fareRulesMessageErrorTitle"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, MessageHandler.getMessage("payment.frmPaymentFareRules.fareRulesMessageErrorMessage"));
        }
    }
}
