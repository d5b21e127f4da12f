/*
 * Holds the root RelativeLayout of a terms-of-use screen, a RecyclerView for the content and the
 * included status bar's own binding, with a bindable TermsOfUseViewModel kept in mViewMode.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.uicomponent.databinding.StatusBarBinding;
import com.jallenex.mobile.viewModel.TermsOfUseViewModel;

public abstract class TermsOfUseBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rlTermsOfUse;
    @NonNull
    public final StatusBarBinding statusBar;
    @NonNull
    public final RecyclerView termsOfUseRecyclerView;

    @Bindable
    protected TermsOfUseViewModel mViewMode;

    /**
     * This method is abstract, so a subclass decides how the model in mViewMode reaches the views.
     */
    public abstract void setViewMode(@Nullable final TermsOfUseViewModel viewModel);

    public TermsOfUseBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rlTermsOfUse,
            StatusBarBinding statusBar, RecyclerView termsOfUseRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlTermsOfUse = rlTermsOfUse;
        // statusBar is a nested binding, so its variables are set through it and not through this
        // class.
        this.statusBar = statusBar;
        this.termsOfUseRecyclerView = termsOfUseRecyclerView;
    }
}
