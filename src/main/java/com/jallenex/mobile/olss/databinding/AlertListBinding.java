/*
 * Binds a CtaModel to an alert layout whose root LinearLayout holds an icon, a status-bar header,
 * an alert text, a list and an included CTA layout. Setting the model raises a dirty bit and
 * requests a rebind. executeBindings later clears the bits under the lock, hands the model to the
 * included layout's binding, and then runs that child's bindings. Invalidation, pending-work
 * checks and the lifecycle owner are all passed on to the child.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.uicomponent.databinding.StatusBarBinding;

import model.CtaModel;

public class AlertListBinding extends AlertCtaBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots; slot 0 is the root, and the included CTA layout is mapped into slot 3
        // as its own binding object.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"olss_cta_general"},
            new int[] {3},
            new int[] {com.jallenex.mobile.olss.R.layout.olss_cta_general});
        sViewsWithIds = new android.util.SparseIntArray();
        // These views are found by id rather than by binding tag: the status-bar header goes to
        // slot 2, the alert text to slot 4 and the list to slot 5.
        sViewsWithIds.put(com.jallenex.mobile.olss.R.id.header, 2);
        sViewsWithIds.put(com.jallenex.mobile.olss.R.id.tvAlertContent, 4);
        sViewsWithIds.put(com.jallenex.mobile.olss.R.id.rvContentList, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Binding of the included CTA layout; it receives this binding's model in executeBindings.
     */
    private final com.jallenex.mobile.olss.databinding.ButtonBinding mboundView01;

    public AlertListBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a six-element array using the slot numbers set
        // up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public AlertListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are declared, so onFieldChange has nothing to handle. Slot
        // 2 holds the header's root view, which is turned into a StatusBarBinding here, or null
        // when it is absent.
        super(bindingComponent, root, 0
            , bindings[2] != null ? StatusBarBinding.bind((View) bindings[2]) : null
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[4]
            );
        // Drops the binding tag now that the view is mapped.
        this.ivIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.jallenex.mobile.olss.databinding.ButtonBinding) bindings[3];
        // Registers the included binding as a child, so its rebind requests go through this
        // parent.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // Schedules the first bind and replaces the all-ones initial flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, yet the 0x3 test in executeBindings still matches it (0x2 &
                // 0x3 = 0x2), so a full invalidate also sends the model to the child again.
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
        // The parent counts as pending while the included layout still has work to do.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the ctaModel variable is known; any other id returns false and changes nothing. A
        // value of another type throws ClassCastException.
        if (BR.ctaModel == variableId) {
            setCtaModel((CtaModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCtaModel(CtaModel CtaModel) {
        this.mCtaModel = CtaModel;
        synchronized(this) {
            // Bit 0x1 marks the model. It is OR-ed in, so a pending full invalidate (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ctaModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable fields are registered, so a field change is never handled.
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included layout observes its LiveData under the same lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a model set during this pass raises
            // a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CtaModel ctaModel = mCtaModel;

        // Bit 0x2 is set only by invalidateAll, so constant attributes are applied once per full
        // invalidate and not on each model change.
        if ((dirtyFlags & 0x2L) != 0) {
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.ivIcon.setContentDescription("TODO");
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model is passed on unchanged.
            mboundView01.setCtaModel(ctaModel);
        }
        // Runs the child's pending bindings now, so parent and child update in the same pass.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ctaModel
        flag 1 (0x2L): null
    flag mapping end*/
}
