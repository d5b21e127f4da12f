package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.uicomponent.databinding.StatusBarBinding;

import model.CtaModel;

/**
 * Binding of activity_olci_cancel_check_in (the cancel check-in page): the status bar header
 * (index 1), the list of segments and passengers (index 3) and the included olss_cta_general row
 * (index 2) that shows the page's ctaModel.
 */
public class ActivityOlciCancelCheckInBinding extends CtaContentBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"olss_cta_general"},
            new int[] {2},
            new int[] {com.jallenex.mobile.olss.R.layout.olss_cta_general});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jallenex.mobile.olss.R.id.header, 1);
        sViewsWithIds.put(com.jallenex.mobile.olss.R.id.rvContentList, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Binding of the included CTA row; it is rebound and invalidated together with this one.
     */
    private final ButtonBinding mboundView01;

    public ActivityOlciCancelCheckInBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivityOlciCancelCheckInBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , bindings[1] != null ? StatusBarBinding.bind((View) bindings[1]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (ButtonBinding) bindings[2];
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ctaModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CtaModel ctaModel = mCtaModel;

        // The CTA row follows the page's ctaModel; a full invalidation forwards it again.
        if ((dirtyFlags & 0x3L) != 0) {
            mboundView01.setCtaModel(ctaModel);
        }
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ctaModel
        flag 1 (0x2L): null
    flag mapping end*/
}
