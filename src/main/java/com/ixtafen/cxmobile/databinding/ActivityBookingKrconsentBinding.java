/*
 * Concrete data binding for a layout whose root is a LinearLayout and which holds a header, an
 * included call-to-action button layout and a RecyclerView. A CtaModel given through setCtaModel
 * or setVariable is stored, marked dirty and pushed into the included button binding's view model
 * on the next executeBindings. Dirty bits: 0x1 means the included binding reported a change, 0x2
 * means a new model, and 0x4 means a full invalidation. Invalidation, the pending-binding check
 * and the lifecycle owner are all passed on to the included binding, so both rebind together.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.uicomponent.databinding.StatusBarBinding;

import model.CtaModel;

public class ActivityBookingKrconsentBinding extends KrConsentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized for four bound views; the included cta_general layout is placed under root slot 0
        // and lands at bindings slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"cta_general"}, new int[]{2}, new int[]{R.layout.cta_general});
        sViewsWithIds = new SparseIntArray();
        // The header and the RecyclerView are found by id only and fill slots 1 and 3; slot 0 is
        // the root.
        sViewsWithIds.put(R.id.krconsentHeader, 1);
        sViewsWithIds.put(R.id.rvConsent, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, so the object counts as dirty until the constructor's
     * invalidateAll narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityBookingKrconsentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivityBookingKrconsentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared: the included button binding, observed as local id 0. Slot 1
        // is wrapped in a StatusBarBinding only when the view was found, otherwise null is passed.
        super(bindingComponent, root, 1
            , (CtaButtonBinding) bindings[2]
            , bindings[1] != null ? StatusBarBinding.bind((View) bindings[1]) : null
            , (RecyclerView) bindings[3]
        );
        // Registers the included binding so its property changes arrive in onFieldChange with
        // localFieldId 0.
        setContainedBinding(this.ctaKRConsent);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces all flags with 0x4 rather than OR-ing. 0x4 lies inside the 0x6 mask, so the
            // next pass pushes the current model, even a null one.
            mDirtyFlags = 0x4L;
        }
        ctaKRConsent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding's pending work also counts, so callers waiting for pending bindings
        // also wait for the button.
        if (ctaKRConsent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the generated id of the ctaModel variable; any other id is rejected with false and
        // nothing changes.
        if (23 == variableId) {
            setCtaModel((CtaModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        ctaKRConsent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setCtaModel(@Nullable CtaModel CtaModel) {
        this.mCtaModel = CtaModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property 23 before the rebind request, so listeners see the new
        // model at once.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCtaKrConsentChanged((CtaButtonBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 from the included binding is handled, by setting 0x1 and returning true so
     * the library schedules a rebind. 0x1 is outside the 0x6 mask, so it never re-sends the model;
     * it only leads to another executeBindingsOn pass.
     */
    public final boolean onCtaKrConsentChanged(CtaButtonBinding CtaKrConsent, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setter that runs after this point
            // sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        CtaModel ctaModel = mCtaModel;
        // 0x6 covers a new model (0x2) or a full invalidation (0x4). Example: right after
        // construction the flags are 0x4, 0x4 & 0x6 = 4, so the model is forwarded.
        if ((dirtyFlags & 0x6L) != 0) {
            this.ctaKRConsent.setViewModel(ctaModel);
        }
        // Runs on every pass, whatever the flags, so the included button always applies its own
        // pending bindings.
        executeBindingsOn(ctaKRConsent);
    }
}
