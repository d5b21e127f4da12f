/*
 * Binds a layout whose root LinearLayout holds a content RecyclerView and an included CTA layout,
 * and forwards the CtaModel variable into that included binding. setCtaModel stores the model,
 * marks bit 0x1 and requests a rebind. executeBindings passes the model on when bit 0x1 or the
 * full-refresh bit 0x2 is set, then runs the included binding's pending work. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each reach the included binding as well.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;

public class FragmentOlciPassengerSelectionBinding extends ContentListBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The olss_cta_general include sits under the root in slot 0, and its binding fills slot 1
        // of three.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"olss_cta_general"},
            new int[] {1},
            new int[] { R.layout.olss_cta_general});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rvContentList, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    /**
     * The included binding from slot 1; the root view itself is kept in mboundView01.
     */
    private final com.jallenex.mobile.olss.databinding.ButtonBinding mboundView0;

    public FragmentOlciPassengerSelectionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentOlciPassengerSelectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (com.jallenex.mobile.olss.databinding.ButtonBinding) bindings[1];
        // Makes slot 1's binding a child of this one, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, since the pending check and the bind pass below cover it.
        mboundView0.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the child the same lifecycle owner as this binding.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.ctaModel == variableId) {
            setCtaModel((model.CtaModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCtaModel(@Nullable model.CtaModel CtaModel) {
        this.mCtaModel = CtaModel;
        synchronized(this) {
            // Bit 0x1 is inside mask 0x3 in executeBindings, so the new model reaches the included
            // binding on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ctaModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        model.CtaModel ctaModel = mCtaModel;

        // Example: after only setCtaModel, flags are 0x1 and 0x1 & 0x3 is non-zero, so the model
        // is pushed; a null model is pushed the same way.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setCtaModel(ctaModel);
        }
        // Runs the child's pending work in the same pass, after its model is set.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
