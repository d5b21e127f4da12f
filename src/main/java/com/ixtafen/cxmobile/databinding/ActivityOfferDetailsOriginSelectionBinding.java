/*
 * Binds a CtaModel into an included call-to-action layout that sits inside a screen with a
 * status-bar header and a RecyclerView. setCtaModel records the model and sets a dirty bit;
 * executeBindings passes the model to the child binding and then runs the child's own bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner are all forwarded to the child, so the
 * child stays in step with this binding.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.ixtafen.cxmobile.R;

public class ActivityOfferDetailsOriginSelectionBinding extends OriginListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Root slot 0 includes the cta_general layout in bindings slot 2; the whole array has 4
        // slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"cta_general"},
            new int[] {2},
            new int[] {cn.ixtafen.cxmobile.R.layout.cta_general});
        sViewsWithIds = new android.util.SparseIntArray();
        // The header and the list carry no expressions, so they are found by id in slots 1 and 3.
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.rvOriginList, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The child binding for the included call-to-action layout; it receives the CtaModel.
     */
    private final CtaButtonBinding mboundView01;
    private long mDirtyFlags = -1L;

    public ActivityOfferDetailsOriginSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 0 means no observables are registered, which is why the switch in
        // onFieldChange is empty. A missing header view gives a null StatusBarBinding.
        super(bindingComponent, root, 0
            , (bindings[1] != null) ? com.jallenex.mobile.uicomponent.databinding.StatusBarBinding.bind((android.view.View) bindings[1]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (CtaButtonBinding) bindings[2];
        // Registers the child as a contained binding so that it is bound together with this one.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        invalidateAll();
    }

    public ActivityOfferDetailsOriginSelectionBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is full invalidation and 0x1 is a new CtaModel; the child is invalidated
                // too, so its views are also refreshed.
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
        // Pending work in the child also counts as pending here.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (23 == variableId) {
            setCtaModel((model.CtaModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCtaModel(model.CtaModel CtaModel) {
        // No observer is registered on the model, so later changes inside it do not trigger a
        // rebind; only a new setCtaModel call does.
        this.mCtaModel = CtaModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child also gets the lifecycle owner, so its LiveData bindings follow the same
        // lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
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
        model.CtaModel ctaModel = mCtaModel;
        // 0x3 is either bit. For example, after invalidateAll (0x2), the current model is pushed
        // to the child even if it is null.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView01.setViewModel(ctaModel);
        }
        // Runs the child's pending bindings on every pass, whether or not this binding's own bits
        // were set.
        executeBindingsOn(mboundView01);
    }
}
