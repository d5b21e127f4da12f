/*
 * Binds a CtaModel into the layout's CTA button. The tab layout and pager are only located by id
 * and passed to the base class without any binding. setCtaViewModel sets bit 0x1 and requests a
 * rebind, invalidateAll sets 0x4, and executeBindings hands the model to cta.setViewModel when
 * either bit is set. No observables are registered, so onFieldChange never has work.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.ui.uiModel.CTAButton;
import com.jallenex.mobile.viewModel.FlightStatusSearchViewModel;
import com.google.android.material.tabs.TabLayout;

import model.CtaModel;

public class FlightStatusSearchFragmentBinding extends FlightStatusSearchBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expression are found by id, and each number is that view's slot in the
     * bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.flightStatusSearchTabLayout, 2);
        sViewsWithIds.put(R.id.pager, 3);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public FlightStatusSearchFragmentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FlightStatusSearchFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is ever registered.
        super(bindingComponent, root, 0
            , (CTAButton) bindings[1]
            , (TabLayout) bindings[2]
            , (ViewPager) bindings[3]
            );
        this.cta.setTag(null);
        // The root LinearLayout sits at slot 0 and is kept here, because the super call does not
        // receive it.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone forces the CTA write, because the mask 0x5 in executeBindings includes it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 24 selects the CTA model and 5 the activity model. Any other id returns false.
        if (24 == variableId) {
            setCtaViewModel((CtaModel) variable);
        }
        else if (5 == variableId) {
            setActivityViewModel((FlightStatusSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCtaViewModel(CtaModel CtaViewModel) {
        this.mCtaViewModel = CtaViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setActivityViewModel(FlightStatusSearchViewModel ActivityViewModel) {
        // The model is only stored. No dirty bit is set, no rebind is requested, and
        // executeBindings never reads it.
        this.mActivityViewModel = ActivityViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CtaModel ctaViewModel = mCtaViewModel;

        // Example: setCtaViewModel sets 0x1, and 0x1 & 0x5 is non-zero, so the new model,
        // including null, reaches the button.
        if ((dirtyFlags & 0x5L) != 0) {
            this.cta.setViewModel(ctaViewModel);
        }
    }
}
