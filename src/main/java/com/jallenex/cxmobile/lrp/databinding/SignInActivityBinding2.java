/*
 * Binding for a sign-in screen whose root FrameLayout holds a ComposeView and a RelativeLayout,
 * with a SignInViewModel slot but no observed values or binding expressions. The two child views
 * are found by id through sViewsWithIds, and the root fills slot 0. executeBindings only clears
 * the dirty flags, and setViewModel just stores the model without scheduling a rebind.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.cxmobile.lrp.BR;
import com.jallenex.cxmobile.lrp.R;

public class SignInActivityBinding2 extends SignInActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views without binding tags are located by id: composeView goes into slot 1 and
        // rlLoadingHolder into slot 2 of the three-slot array that mapBindings returns.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.composeView, 1);
        sViewsWithIds.put(R.id.rlLoadingHolder, 2);
    }

    private long mDirtyFlags = -1L;

    public SignInActivityBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes,
                sViewsWithIds));
    }

    public SignInActivityBinding2(@NonNull final DataBindingComponent bindingComponent,
                                  @NonNull View root, @NonNull Object[] bindings) {
        // The binding has no observed local fields, which is why onFieldChange can only return
        // false.
        super(bindingComponent, root, 0
                , (androidx.compose.ui.platform.ComposeView) bindings[1]
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[2]
        );
        // Clears the root container's binding tag once mapBindings has read it.
        this.container.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable com.jallenex.cxmobile.lrp.viewmodel.SignInViewModel ViewModel) {
        // Sets no flag and sends no notification: executeBindings never reads mViewModel, so a new
        // model needs no view refresh.
        this.mViewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
            // Any nonzero value keeps hasPendingBindings true until the next executeBindings
            // clears it.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.jallenex.cxmobile.lrp.viewmodel.SignInViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
