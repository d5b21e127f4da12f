/*
 * Binds a generic error stop page: a root LinearLayout holding a status-bar header, a content text
 * view and two layouts included inside the root, one for an error bar and one for a
 * call-to-action. Setting either model stores it in the inherited field, marks a dirty bit and
 * requests a rebind. executeBindings then passes each changed model down to its included binding
 * and runs that binding's own pending work. The included bindings also follow this binding's
 * lifecycle owner and full invalidations.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.databinding.StatusBarBinding;

import model.CtaModel;
import model.ErrorBarModel;

public class ActivityGenericErrorStopPageBinding extends CtaErrorBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits are 1 for the CTA model, 2 for the error-bar model and 4 for a full invalidation.
     * The constructor's invalidateAll replaces the all-ones start value with 4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final ErrorBarBinding mboundView01;
    @Nullable
    private final ButtonBinding mboundView02;

    static {
        // There are five binding slots in all. Slot 0 is the root, 1 the header and 4 the content
        // text. Slots 2 and 3 are the two layouts included inside the root, in the same order as
        // their layout resources.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"common_error_bar", "olss_cta_general"}, new int[]{2, 3}, new int[]{R.layout.common_error_bar, R.layout.olss_cta_general});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.tvContent, 4);
    }

    public ActivityGenericErrorStopPageBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ActivityGenericErrorStopPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The header slot holds a plain view, so it is wrapped here with StatusBarBinding.bind,
        // and a missing header gives a null binding.
        super(bindingComponent, root, 0, bindings[1] != null ? StatusBarBinding.bind((View) bindings[1]) : null, (CustomTextView) bindings[4]);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag((Object) null);
        ErrorBarBinding errorBarBinding = (ErrorBarBinding) bindings[2];
        this.mboundView01 = errorBarBinding;
        // Registering each included binding as contained lets this binding drive its updates.
        setContainedBinding(errorBarBinding);
        ButtonBinding buttonBinding = (ButtonBinding) bindings[3];
        this.mboundView02 = buttonBinding;
        setContainedBinding(buttonBinding);
        setRootTag(root);
        invalidateAll();
    }

    public void setCtaModel(@Nullable CtaModel ctaModel) {
        this.mCtaModel = ctaModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.ctaModel);
        super.requestRebind();
    }

    public void setErrorBarModel(@Nullable ErrorBarModel errorBarModel) {
        this.mErrorBarModel = errorBarModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.errorBarModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CtaModel ctaModel = this.mCtaModel;
        ErrorBarModel errorBarModel = this.mErrorBarModel;
        // Mask 5 means the CTA changed or everything was invalidated, and mask 6 does the same for
        // the error bar. After invalidateAll the flags are 4, so both models are pushed down.
        long ctaModelFlags = dirtyFlags & 5;
        long pendingFlags = dirtyFlags;
        if ((pendingFlags & 6) != 0) {
            this.mboundView01.setErrorModel(errorBarModel);
        }
        if (ctaModelFlags != 0) {
            this.mboundView02.setCtaModel(ctaModel);
        }
        // The included bindings are executed even when neither model changed, so their own pending
        // updates still run in this pass.
        executeBindingsOn(this.mboundView01);
        executeBindingsOn(this.mboundView02);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here too.
        if (this.mboundView01.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are set rather than ORed: bit 4 alone is enough, because both masks in
            // executeBindings include it.
            this.mDirtyFlags = 4;
        }
        this.mboundView01.invalidateAll();
        this.mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.mboundView01.setLifecycleOwner(owner);
        this.mboundView02.setLifecycleOwner(owner);
    }

    /**
     * Returns true only for the two variable ids this layout declares; any other id is reported as
     * not handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        if (BR.ctaModel == variableId) {
            setCtaModel((CtaModel) value);
            return true;
        } else if (BR.errorBarModel != variableId) {
            return false;
        } else {
            setErrorBarModel((ErrorBarModel) value);
            return true;
        }
    }
}
