/*
 * Holds the views of the fare rules page layout and a FareRulesViewModel, but makes no data-driven
 * view updates of its own. The constructor resolves three views from the inflated tree into array
 * slots. It hands the list, the root layout and the navigation bar to the parent, then marks the
 * binding dirty. executeBindings only clears the dirty bits, so setting the view model changes no
 * view in this class.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.payment.viewmodels.FareRulesViewModel;

import cn.ixtafen.cxmobile.R;

public class ActivityFareRulesPageBinding2 extends ActivityFareRulesPageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {

        // Each id gets its own slot in the bindings array: the status bar goes to slot 1 and the
        // list to slot 2, while slot 0 is the root layout, which has no id entry here.
        sViewsWithIds.put(R.id.statusBar, 1);

        sViewsWithIds.put(R.id.fareRulesRecyclerView, 2);
    }

    public ActivityFareRulesPageBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are requested because the highest slot used is 2; an id mapped to slot 3
        // would have no room in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityFareRulesPageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.jallenex.mobile.uicomponent.CXNavigationBar) bindings[1]
            );
        // Clears the binding tag on the root layout, which mapBindings read to place it in slot 0.
        this.llFareRules.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is left after construction, so hasPendingBindings reports true
                // until the first executeBindings call.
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
        // Only variable id 156 is accepted; any other id returns false so the caller knows this
        // binding did not take it.
        if (156 == variableId) {
            setViewModel((FareRulesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FareRulesViewModel ViewModel) {
        // Stores the reference only: no dirty bit is set and no rebind is requested here.
        this.mViewModel = ViewModel;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
