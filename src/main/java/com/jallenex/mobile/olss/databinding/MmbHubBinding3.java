/*
 * Carries only a GuideToLrpViewModel for its layout, with no view references. A subclass
 * implements setViewModel, and getViewModel returns the stored value.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.mmbHub.viewModel.GuideToLrpViewModel;

public abstract class MmbHubBinding3 extends ViewDataBinding {

    @Bindable
    protected GuideToLrpViewModel mViewModel;

    /**
     * No views are passed, so the constructor only forwards the root and field count to
     * ViewDataBinding.
     */
    public MmbHubBinding3(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable GuideToLrpViewModel viewModel);

    @androidx.annotation.Nullable
    public GuideToLrpViewModel getViewModel() {
        return mViewModel;
    }

}
