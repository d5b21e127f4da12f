/*
 * Binds a hub screen layout whose root LinearLayout holds a RelativeLayout with an included remark
 * bar, plus a drawer, a navigation bar and a fragment container found by id. The included footer
 * binding is the only thing observed or rebound here: a change in it sets a dirty bit, and
 * executeBindings, hasPendingBindings, invalidateAll and setLifecycleOwner each forward to it. The
 * view model is stored for the parent class, but no view in this binding reads it.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.mmb.mmbHub.viewModel.MmbHubCartIconBinding;
import com.jallenex.mobile.uicomponent.CXNavigationBar;

public class ActivityMmbHubV2Binding extends MmbHubBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bit 0x1 means the footer changed and 0x4 means a full rebind; starting at -1 marks
     * everything pending until the first bind.
     */
    private long mDirtyFlags = -1L;

    public ActivityMmbHubV2Binding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes,
                sViewsWithIds));
    }

    public ActivityMmbHubV2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the footer, matching
        // onFieldChange.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[5]
                , (RemarkBarErrorBinding) bindings[2]
                , (CXNavigationBar) bindings[4]
                , (DrawerLayout) bindings[3]
                , (RelativeLayout) bindings[1]
        );
        // Links the footer to this binding so its rebind requests go through this one.
        setContainedBinding(this.footer);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.mmbRelativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // Six slots: 0 is the root, 1 the RelativeLayout that holds the remark bar include in slot
        // 2, and 3 to 5 the views looked up by id; these indexes must match the casts in the
        // constructor.
        int _olss_remark_bar = 6;
        sIncludes = new ViewDataBinding.IncludedLayouts(_olss_remark_bar);
        String _olss_remark_bar_0 = "layout_olss_remark_bar";
        int _olss_remark_bar_1 = R.layout.layout_olss_remark_bar;
        sIncludes.setIncludes(1, new String[]{_olss_remark_bar_0}, new int[]{2}, new int[]{_olss_remark_bar_1});
        android.util.SparseIntArray tempArray_0 = new android.util.SparseIntArray();
        tempArray_0.put(R.id.mmbHubDrawerLayout, 3);
        tempArray_0.put(R.id.layoutMmbNavBar, 4);
        tempArray_0.put(R.id.flFragmentContainer, 5);
        sViewsWithIds = tempArray_0;
    }

    @Override
    public void setViewModel(@Nullable MmbHubCartIconBinding viewModel) {
        // Only stores the value; no dirty bit is set and no rebind is requested, since
        // executeBindings reads nothing from it.
        this.mViewModel = viewModel;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Clears its own flags, then runs the footer's pending bindings now rather than waiting
        // for the footer's own pass.
        ViewDataBinding.executeBindingsOn(this.footer);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if the footer has some, even when this binding has none.
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFooterChanged((RemarkBarErrorBinding) object, fieldId);
        }
        return false;
    }

    private boolean onFooterChanged(RemarkBarErrorBinding Footer, int fieldId) {
        switch (fieldId) {
            // Only a whole-object footer change marks bit 0x1; returning true lets the base class
            // schedule a rebind, and any other field id is ignored.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the footer follows the same lifecycle as this binding.
        footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any variable other than viewModel, so the caller knows it was not
        // applied.
        if (BR.viewModel == variableId) {
            setViewModel((MmbHubCartIconBinding) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
