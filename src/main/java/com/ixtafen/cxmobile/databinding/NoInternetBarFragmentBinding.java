/*
 * Binds a no-connection footer view model to a bar layout with a text view and an icon. The bar's
 * visibility follows an observable int, the text follows the model's description field, and the
 * icon gets a content description on full rebinds only. setViewModel, invalidateAll and changes to
 * the observable, which is local field 0, each set a bit in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock and writes only what they cover.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class NoInternetBarFragmentBinding extends NoInternetBarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout noInternetBarLayout;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView noInternetBarText;
    /**
     * The bits are 0x1 barVisibility changed, 0x2 new view model and 0x4 full rebind. The
     * constructor's invalidateAll replaces the initial all-ones value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public NoInternetBarFragmentBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // One observable local field is watched. bindings index 1 is the icon kept by the base,
        // index 0 is the root layout and index 2 the text.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[1]);
        this.noInternetBarLayout = (android.widget.LinearLayout) bindings[0];
        this.noInternetBarLayout.setTag(null);
        this.noInternetBarText = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2];
        this.noInternetBarText.setTag(null);
        this.noInternetBarIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 156 is taken as the view model; any other id returns false and changes nothing.
        if (156 == variableId) {
            setViewModel((com.jallenex.mobile.viewModel.NoConnectionFooterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jallenex.mobile.viewModel.NoConnectionFooterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next bind re-read the visibility observable and the description
            // from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBarVisibilityChanged((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    public final boolean onBarVisibilityChanged(androidx.databinding.ObservableInt ViewModelBarVisibility, int fieldId) {
        // Only fieldId 0 counts as a change of the int, and it marks bit 0x1 so just the
        // visibility is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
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
        int viewModelBarVisibility = 0;
        java.lang.String viewModelDescription = null;
        androidx.databinding.ObservableInt viewModelBarVisibilityJavaLangObjectNull = null;
        com.jallenex.mobile.viewModel.NoConnectionFooterViewModel viewModel = mViewModel;

        // Any bit re-reads barVisibility and re-registers slot 0, so a new model's observable
        // replaces the old one. With no model the bar gets 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.barVisibility
                    viewModelBarVisibilityJavaLangObjectNull = viewModel.barVisibility;
                }
                updateRegistration(0, viewModelBarVisibilityJavaLangObjectNull);

                if (viewModelBarVisibilityJavaLangObjectNull != null) {
                    // read viewModel.barVisibility.get()
                    viewModelBarVisibility = viewModelBarVisibilityJavaLangObjectNull.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.noInternetBarLayout.setVisibility(viewModelBarVisibility);
        }
        // description is read as a plain field, so a change to it shows only after setViewModel or
        // invalidateAll (mask 0x6), not after a barVisibility change.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                // read viewModel.description
                viewModelDescription = viewModel.description;
            }

            TextViewBindingAdapter.setText(this.noInternetBarText, viewModelDescription);
        }
        // Only invalidateAll sets 0x4, so this runs on full rebinds alone; the SDK check passes on
        // API level 4 or later.
        if ((dirtyFlags & 0x4L) != 0) {

            if(ViewDataBinding.getBuildSdkInt() >= 4)
            {
                this.noInternetBarIcon.setContentDescription("TODO");
            }
        }
    }

    public NoInternetBarFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the layout's three views into the bindings array before the main constructor picks
        // them out by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
}
