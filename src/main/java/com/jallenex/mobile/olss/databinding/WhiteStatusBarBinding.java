/*
 * Binds a status bar made of a close icon and a title text view to a ToolbarViewModel, whose title
 * is read with getTitle on each pass. The view model is not observed: setStatusBarViewModel stores
 * it, sets bit 0x1 and requests a rebind, so a later title change shows only after another set or
 * an invalidateAll. Bit 0x2 marks full invalidation; executeBindings takes out and clears the
 * flags under the lock, then updates only what the set bits cover.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.BR;

public class WhiteStatusBarBinding extends FlightRearrangementStatusBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views, so the bindings array holds only the three
        // tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public WhiteStatusBarBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public WhiteStatusBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange has no cases; bindings[1] is the close
        // icon, bindings[2] the title and bindings[0] the RelativeLayout root.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
            );
        this.ivClose.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Replaces the -1 left by the field initializer with 0x2 and requests the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.statusBarViewModel is accepted; any other id returns false and changes nothing.
        if (BR.statusBarViewModel == variableId) {
            setStatusBarViewModel((com.jallenex.mobile.olss.mmb.flightRearrangement.viewModel.ui.ToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatusBarViewModel(@Nullable com.jallenex.mobile.olss.mmb.flightRearrangement.viewModel.ui.ToolbarViewModel StatusBarViewModel) {
        this.mStatusBarViewModel = StatusBarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.statusBarViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String statusBarViewModelTitle = null;
        com.jallenex.mobile.olss.mmb.flightRearrangement.viewModel.ui.ToolbarViewModel statusBarViewModel = mStatusBarViewModel;

        // A null view model leaves the title null, and that null is still passed on to the title
        // view below.
        if ((dirtyFlags & 0x3L) != 0) {



                if (statusBarViewModel != null) {
                    // read statusBarViewModel.title
                    statusBarViewModelTitle = statusBarViewModel.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

                // Only full invalidation (0x2) reaches this block, so the close icon's content
                // description is set on invalidateAll, never on a view model change.
                if (getBuildSdkInt() >= 4) {
                    // api target 4

                    this.ivClose.setContentDescription("TODO");
                }
        }
        // Example: after setStatusBarViewModel alone, dirtyFlags is 0x1; 0x1 & 0x3 is nonzero, so
        // the title is set here, while 0x1 & 0x2 is zero and the block above is skipped.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, statusBarViewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
