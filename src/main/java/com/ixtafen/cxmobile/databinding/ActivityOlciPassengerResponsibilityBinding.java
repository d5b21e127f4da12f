/*
 * Binds a screen whose root holds a status-bar include, a notice text view and an included
 * call-to-action layout. It passes a CtaModel to the included binding and puts a message looked up
 * by key into the text view. setCtaModel sets dirty bit 1 and invalidateAll sets bit 2, each then
 * requesting a rebind; executeBindings reads and clears the flags under the object lock and
 * applies only what each bit covers. The included binding shares this binding's lifecycle owner
 * and is checked for pending work.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.databinding.StatusBarBinding;

import model.CtaModel;

public class ActivityOlciPassengerResponsibilityBinding extends PaxResponsibilityBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means the CtaModel changed and bit 2 means a full refresh; the initial all-bits value
     * is replaced with 2 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    private final CtaButtonBinding mboundView01;

    public ActivityOlciPassengerResponsibilityBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivityOlciPassengerResponsibilityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the status-bar view found by id; when the layout lacks it, the base class
        // receives null instead of a binding.
        super(bindingComponent, root, 0, bindings[2] != null ? StatusBarBinding.bind((View) bindings[2]) : null, (CustomTextView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView01 = (CtaButtonBinding) bindings[3];
        this.setContainedBinding(this.mboundView01);
        this.tvPaxResponsibility.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void setCtaModel(@Nullable CtaModel CtaModel) {
        this.mCtaModel = CtaModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // Uses the same variable id that setVariable matches.
        this.notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (23 == variableId) {
            this.setCtaModel((CtaModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        long dirtyFlags2 = dirtyFlags;
        CtaModel ctaModel = this.mCtaModel;
        // Mask 3 covers both a model change and a full refresh; for example flags 1 forwards the
        // model here but skips the text below, since 1 & 2 is 0.
        if ((dirtyFlags & 3L) != 0L) {
            this.mboundView01.setViewModel(ctaModel);
        }

        // The notice text depends on no variable, so only a full refresh reapplies it.
        if ((dirtyFlags2 & 2L) != 0L) {
            TextViewBindingAdapter.setText(this.tvPaxResponsibility, MessageHandler.getMessage("olci.frmOlciNoticeContent.detailedNoticeMessage"));
        }

        // Runs the included binding after its model was set above, so it renders the new model in
        // the same pass.
        executeBindingsOn(this.mboundView01);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.mboundView01.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.mboundView01.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The root's (slot 0) binding slot 3 is filled from the included general call-to-action
        // layout.
        sIncludes.setIncludes(0, new String[]{"cta_general"}, new int[]{3}, new int[]{R.layout.cta_general});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.paxResponsibilityHeader, 2);
    }
}
