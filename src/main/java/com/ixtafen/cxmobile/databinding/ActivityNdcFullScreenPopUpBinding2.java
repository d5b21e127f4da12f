/*
 * Binds an NdcErrorViewModel to a full-screen error layout: the title view shows the model's title
 * LiveData rendered as HTML, and the CTA button gets a fixed localized label and a click listener
 * that calls navigateToMain. Setters and observer callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings then snapshots and clears those bits under the lock and
 * updates only the views whose bits are set.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityNdcFullScreenPopUpBinding2 extends ActivityNdcFullScreenPopUpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The view with id ctvFullPageMsg goes into slot 3 of the bindings array, which the
        // constructor passes as the first view field.
        sViewsWithIds.put(cn.ixtafen.cxmobile.R.id.ctvFullPageMsg, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private ReturnToMainClickListener mViewModelReturnToMainActivityAndroidViewViewOnClickListener;

    public ActivityNdcFullScreenPopUpBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {

        // The 1 is the number of observable slots, matching the single local id 0 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
            , (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[1]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.ctvFullPageTitle.setTag(null);
        this.cxFullPageErrorCTA.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Setting the invalidateAll bit makes the first executeBindings set every view, including
        // the CTA label, which is only set on that bit.
        invalidateAll();
    }

    public ActivityNdcFullScreenPopUpBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots: root in 0, CTA button in 1, title in 2, message view in 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 alone is enough, because every mask tested in executeBindings
                // (0x7, 0x6, 0x4) includes it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; the field starts as all ones, so this is true before
            // the first bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 156 is the same id that setViewModel passes to notifyPropertyChanged; any other id is
        // reported as not handled.
        if (156 == variableId) {
            setViewModel((com.jallenex.mobile.module.ndcBooking.viewModel.activity.NdcErrorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jallenex.mobile.module.ndcBooking.viewModel.activity.NdcErrorViewModel ViewModel) {
        // Bit 0x2 is in both the 0x7 and 0x6 masks, so a new model re-reads the title and rebuilds
        // the click listener.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the slot that executeBindings registers the title LiveData in; any other
        // id is ignored.
        switch (localFieldId) {
            case 0 :
                return onErrorMessageChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onErrorMessageChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelErrorMessage, int fieldId) {
        // Bit 0x1 is only in mask 0x7, so a title change refreshes the title text but leaves the
        // click listener alone; returning true tells the caller a rebind is needed.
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
            // The bits are snapshot and cleared under the lock, so a change that arrives while
            // views are being set marks new bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData viewModelErrorMessage = null;
        com.jallenex.mobile.module.ndcBooking.viewModel.activity.NdcErrorViewModel viewModel = mViewModel;
        ReturnToMainClickListener viewModelReturnToMainActivityAndroidViewViewOnClickListener = null;
        java.lang.String viewModelErrorMessageGetValue = null;
        android.text.Spanned viewModelErrorMessageGetValueAndroidTextHtmlFromHtmlViewModelErrorMessageGetValue = null;

        // Example: if only the title LiveData changed, flags are 0x1; this branch and the title
        // write run, while the 0x6 listener branch and the 0x4 label branch are skipped.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    viewModelErrorMessage = viewModel.getTitle();
                }
                // Registering on every pass moves the observer to the current model's LiveData, or
                // passes null when there is no model.
                updateLiveDataRegistration(0, viewModelErrorMessage);

                if (viewModelErrorMessage != null) {
                    viewModelErrorMessageGetValue = (java.lang.String) viewModelErrorMessage.getValue();
                }
            // the title is shown as HTML
            viewModelErrorMessageGetValueAndroidTextHtmlFromHtmlViewModelErrorMessageGetValue = (viewModelErrorMessageGetValue == null) ? null : android.text.Html.fromHtml(viewModelErrorMessageGetValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // The listener object is created once and reused, and setValue points it at the
                // current model. With no model this stays null, so null is set as the button's
                // click listener.
                if (viewModel != null) {
                    // read viewModel::navigateToMain
                    viewModelReturnToMainActivityAndroidViewViewOnClickListener = (((mViewModelReturnToMainActivityAndroidViewViewOnClickListener == null) ? (mViewModelReturnToMainActivityAndroidViewViewOnClickListener = new ReturnToMainClickListener()) : mViewModelReturnToMainActivityAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvFullPageTitle, viewModelErrorMessageGetValueAndroidTextHtmlFromHtmlViewModelErrorMessageGetValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.cxFullPageErrorCTA.setOnClickListener(viewModelReturnToMainActivityAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The label is looked up by message key and depends on no variable, so only the
            // invalidateAll bit refreshes it.
            com.jallenex.mobile.uicomponent.CXCtaButton.setText(this.cxFullPageErrorCTA, com.jallenex.mobile.handlers.MessageHandler.getMessage("cpp.fullPageErrorCta"));
        }
    }
    /**
     * Holds the current view model and forwards the button click to its navigateToMain. setValue
     * returns null for a null model so that no listener is installed.
     */
    public static class ReturnToMainClickListener implements android.view.View.OnClickListener{
        private com.jallenex.mobile.module.ndcBooking.viewModel.activity.NdcErrorViewModel value;
        public ReturnToMainClickListener setValue(com.jallenex.mobile.module.ndcBooking.viewModel.activity.NdcErrorViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because executeBindings only installs this listener after
            // setValue was given a non-null model.
            this.value.navigateToMain(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getTitle()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
