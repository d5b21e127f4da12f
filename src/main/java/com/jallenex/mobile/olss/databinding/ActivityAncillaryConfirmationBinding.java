/*
 * Binds an AncillaryConfirmationViewModel to a screen layout. This class keeps the root
 * LinearLayout and one CXCtaButton, and passes the drawer, navigation bar and RecyclerView to the
 * superclass. Changes are recorded as bits in mDirtyFlags: setViewModel raises 0x1, invalidateAll
 * sets 0x2, and both then request a rebind. executeBindings takes and clears the flags under the
 * lock. From the bits that were set, it attaches a click listener that forwards to the view model
 * and sets the button's localized label.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;
import localization.LocalizedStrings;

public class ActivityAncillaryConfirmationBinding extends AncillaryConfirmationBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indexes 2 to 4 are the slots of the bindings array that the second constructor casts and
        // hands to the superclass. Slots 0 and 1 are the root and the button, which this class
        // keeps.
        sViewsWithIds.put(R.id.dlAncillaryConfirmation, 2);
        sViewsWithIds.put(R.id.headerAncillaryConfirmation, 3);
        sViewsWithIds.put(R.id.rvAncillaryConfirmationContent, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CXCtaButton mboundView1;
    // variables
    private GoToMmbClickListener mViewModelGoToMmbAndroidViewViewOnClickListener;
    /**
     * Starting at -1 sets every bit, so the binding counts as dirty before its first pass. The
     * constructor's invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityAncillaryConfirmationBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the root's views into an array of 5 slots, which covers indexes 0
        // through 4 used by the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityAncillaryConfirmationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[2]
            , (com.jallenex.mobile.uicomponent.CXNavigationBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is assigned rather than ORed in, but it still passes the 0x3 test in
                // executeBindings. A full invalidation therefore rebinds both the click listener
                // and the label.
                mDirtyFlags = 0x2L;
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
        // Any id other than BR.viewModel returns false, which tells the caller this binding has no
        // such variable.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.jallenex.mobile.olss.mmb.ancillary.viewModel.AncillaryConfirmationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jallenex.mobile.olss.mmb.ancillary.viewModel.AncillaryConfirmationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // The bit is ORed in, so a pending full invalidation (0x2) survives next to the new
            // 0x1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a local field count of 0, so nothing is observed here and this
        // always reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed under the same lock the setters use. A change that
            // arrives during the pass is therefore kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jallenex.mobile.olss.mmb.ancillary.viewModel.AncillaryConfirmationViewModel viewModel = mViewModel;
        GoToMmbClickListener viewModelGoToMmbAndroidViewViewOnClickListener = null;
        java.lang.String mmbFrmAncillaryConfirmationCta = null;

        // 0x3 covers both a new view model and a full invalidation. For example, flags of 0x2 from
        // invalidateAll still enter this block.
        if ((dirtyFlags & 0x3L) != 0) {


                if (viewModel != null) {
                    // read viewModel::goToMmb
                    viewModelGoToMmbAndroidViewViewOnClickListener = mViewModelGoToMmbAndroidViewViewOnClickListener;
                    // One listener instance is kept across passes; only the view model it targets
                    // changes.
                    if (viewModelGoToMmbAndroidViewViewOnClickListener == null) {
                        viewModelGoToMmbAndroidViewViewOnClickListener = new GoToMmbClickListener();
                        mViewModelGoToMmbAndroidViewViewOnClickListener = viewModelGoToMmbAndroidViewViewOnClickListener;
                    }
                    // With a non-null viewModel, setValue returns the listener itself. When
                    // viewModel is null this branch is skipped, the local stays null, and the
                    // button's listener is cleared below.
                    viewModelGoToMmbAndroidViewViewOnClickListener = viewModelGoToMmbAndroidViewViewOnClickListener.setValue(viewModel);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

                // read LocalizedStrings.getLocalizedString("mmb.frmAncillaryConfirmation.cta")
                mmbFrmAncillaryConfirmationCta = LocalizedStrings.getLocalizedString("mmb.frmAncillaryConfirmation.cta");
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setOnClickListener(viewModelGoToMmbAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The label depends on no bound variable, so it is reread only when 0x2 is set, that
            // is after invalidateAll.
            com.jallenex.mobile.uicomponent.CXCtaButton.setText(this.mboundView1, mmbFrmAncillaryConfirmationCta);
        }
    }
    /**
     * Forwards button clicks to the view model's onManageBookingClicked. The cached instance is
     * retargeted through setValue instead of being rebuilt on each pass.
     */
    public static class GoToMmbClickListener implements android.view.View.OnClickListener{
        private com.jallenex.mobile.olss.mmb.ancillary.viewModel.AncillaryConfirmationViewModel value;
        public GoToMmbClickListener setValue(com.jallenex.mobile.olss.mmb.ancillary.viewModel.AncillaryConfirmationViewModel value) {
            this.value = value;
            // Returns this for a non-null value and null otherwise, so the result can go straight
            // to setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onManageBookingClicked(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
