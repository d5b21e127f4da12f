/*
 * Keeps an error panel (an image, two text views and a retry button) in step with an
 * ActionPanelViewModel. setViewModel and the three onChange handlers only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits and refreshes only the
 * views whose bits are set. Bit 0x1 is the button text, 0x2 the title, 0x4 the remark text, 0x8
 * the view model itself and 0x10 a full refresh from invalidateAll, so each view's mask is its own
 * bit plus 0x8 and 0x10. Clicks on cbRetry go through one reused RetryClickListener that forwards
 * them to the bound view model.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.BR;

public class ErrorRetryBinding extends BookingSummaryErrorBinding  {

    /**
     * With no included layouts and no id-only views, all five slots passed to mapBindings are
     * filled without an id lookup.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView2;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView3;
    // listeners
    private RetryClickListener mViewModelRetryOnClickAndroidViewViewOnClickListener;

    public ErrorRetryBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 5 covers the indices 0 to 4 that the three-argument constructor reads: 0
        // is the root layout, 1 the image, 2 and 3 the text views, and 4 the retry button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ErrorRetryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the local field ids 0 to 2 that onFieldChange handles, and bindings[4]
        // becomes the inherited cbRetry button.
        super(bindingComponent, root, 3
            , (com.jallenex.mobile.tl.uicomponent.ui.CustomButton) bindings[4]
            );
        this.cbRetry.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones start value of mDirtyFlags with 0x10. Every mask in
        // executeBindings includes 0x10, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so it drops any finer bits already pending.
                // 0x10 alone is enough because each branch of executeBindings tests a mask that
                // contains it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x10 left by invalidateAll, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and leaves the binding
        // untouched.
        if (BR.viewModel == variableId) {
            setViewModel((com.jallenex.mobile.olss.mmb.bookingSummary.viewModels.ActionPanelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jallenex.mobile.olss.mmb.bookingSummary.viewModels.ActionPanelViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in the title, remark, button and listener masks (0x1a, 0x1c, 0x19, 0x18).
            // A new view model therefore re-reads all three fields and rebinds the click handler,
            // but it does not reset the content description, which needs 0x10.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 is
        // buttonContent, 1 is title and 2 is remarkContent. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelButtonContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelRemarkContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelButtonContent(androidx.databinding.ObservableField<java.lang.String> ViewModelButtonContent, int fieldId) {
        // Only a BR._all notification marks the button text dirty; any other fieldId returns false
        // and sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // This sets 0x2, which only the title mask 0x1a picks up, so a title change leaves the
        // button and remark views alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelRemarkContent(androidx.databinding.ObservableField<java.lang.String> ViewModelRemarkContent, int fieldId) {
        // This sets 0x4, which only the remark mask 0x1c reads.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelButtonContent = null;
        java.lang.String viewModelRemarkContentGet = null;
        // viewModel, viewModel1 and viewModel2 all hold the same mViewModel value, read once
        // before any branch runs.
        com.jallenex.mobile.olss.mmb.bookingSummary.viewModels.ActionPanelViewModel viewModel2 = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRemarkContent = null;
        com.jallenex.mobile.olss.mmb.bookingSummary.viewModels.ActionPanelViewModel viewModel1 = mViewModel;
        com.jallenex.mobile.olss.mmb.bookingSummary.viewModels.ActionPanelViewModel viewModel = mViewModel;
        java.lang.String viewModelButtonContentGet = null;
        RetryClickListener viewModelRetryOnClickAndroidViewViewOnClickListener = null;

        // Example: a title change leaves the flags at 0x2. 0x2 & 0x1a is nonzero, but 0x2 & 0x19,
        // 0x1c and 0x18 are all zero, so only mboundView2's text is read and set.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel2 != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel2.title;
                }
                // This call runs even when the view model is null, so whatever was registered
                // under slot 1 is replaced by the current field (or by null). Changes from a
                // replaced field then stop reaching onFieldChange.
                updateRegistration(1, viewModelTitle);


                // A null field leaves the text null, and setText then receives null.
                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel1 != null) {
                    // read viewModel.remarkContent
                    viewModelRemarkContent = viewModel1.remarkContent;
                }
                updateRegistration(2, viewModelRemarkContent);


                if (viewModelRemarkContent != null) {
                    // read viewModel.remarkContent.get()
                    viewModelRemarkContentGet = viewModelRemarkContent.get();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.buttonContent
                    viewModelButtonContent = viewModel.buttonContent;
                }
                updateRegistration(0, viewModelButtonContent);


                if (viewModelButtonContent != null) {
                    // read viewModel.buttonContent.get()
                    viewModelButtonContentGet = viewModelButtonContent.get();
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    if (mViewModelRetryOnClickAndroidViewViewOnClickListener == null) {
                        mViewModelRetryOnClickAndroidViewViewOnClickListener = new RetryClickListener();
                    }
                    // setValue returns this for a non-null view model. With a null view model this
                    // branch is skipped and the local stays null, so cbRetry's click listener is
                    // cleared below.
                    viewModelRetryOnClickAndroidViewViewOnClickListener = mViewModelRetryOnClickAndroidViewViewOnClickListener.setValue(viewModel);
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cbRetry, viewModelButtonContentGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.cbRetry.setOnClickListener(viewModelRetryOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The content description does not depend on the view model, so it is set only on the
            // 0x10 full refresh.
            if(getBuildSdkInt() >= 4) {
                this.mboundView1.setContentDescription("TODO");
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelRemarkContentGet);
        }
    }
    // Listener Stub Implementations
    public static class RetryClickListener implements android.view.View.OnClickListener{
        /**
         * setValue updates this on each bind before the listener is attached, and onClick forwards
         * to this view model's onButtonClick.
         */
        private com.jallenex.mobile.olss.mmb.bookingSummary.viewModels.ActionPanelViewModel value;
        public RetryClickListener setValue(com.jallenex.mobile.olss.mmb.bookingSummary.viewModels.ActionPanelViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller attach no listener at all
            // instead of one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onButtonClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
