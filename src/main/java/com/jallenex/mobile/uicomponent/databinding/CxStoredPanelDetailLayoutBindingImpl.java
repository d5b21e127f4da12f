/*
 * Concrete binding for cx_stored_panel_detail_layout that turns a StoredTDDetailViewModel into
 * state on a CXCtaButton and on the included detail content binding. setDetailvm and the
 * observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock, and updates just the views whose bits are set. The
 * view model and two of its ObservableFields are registered as observed slots, so a change to any
 * of them marks its bit. The nested detailContent is invalidated and given the lifecycle owner
 * together with this binding, and executed at the end of each pass.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.BR;
import com.jallenex.mobile.uicomponent.R;
import com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel.StoredTDDetailViewModel;

public class CxStoredPanelDetailLayoutBindingImpl extends CxStoredPanelDetailLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // A single include group for the view at index 0, the root: the
        // cx_stored_panel_detail_content layout goes into bindings slot 2, which the constructor
        // reads as detailContent.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"cx_stored_panel_detail_content"},
            new int[] {2},
            new int[] {R.layout.cx_stored_panel_detail_content});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.jallenex.mobile.uicomponent.CXCtaButton mboundView1;
    /**
     * A cached listener reused across rebinds. setValue only swaps the view model it forwards to,
     * so one instance serves each new detailvm.
     */
    @Nullable
    private OnClickListenerImpl mDetailvmOnDocumentsClickAndroidViewViewOnClickListener;

    public CxStoredPanelDetailLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root container at 0, the CXCtaButton at 1, and the included content
        // binding at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CxStoredPanelDetailLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local field ids, matching the switch in onFieldChange: 0 is detailContent, 1 is
        // selectDocFromProfile, 2 is storedDetailTitleVisible, and 3 is the view model itself.
        super(bindingComponent, root, 4
            , (com.jallenex.mobile.uicomponent.databinding.CxStoredPanelDetailContentBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Links detailContent to this binding as its container, so a rebind the child requests is
        // handled through this binding.
        setContainedBinding(this.detailContent);
        this.llContainer.setTag(null);
        this.mboundView1 = (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 marks a full invalidation. It is part of every mask tested in
                // executeBindings, so the next pass refreshes every bound value.
                mDirtyFlags = 0x10L;
        }
        // The child is invalidated too, so its views are refreshed in the same pass through
        // executeBindingsOn.
        detailContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in detailContent counts as pending here, because that binding runs from
        // this one's executeBindings.
        if (detailContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.detailvm is accepted; any other id leaves the state unchanged and returns false.
        if (BR.detailvm == variableId) {
            setDetailvm((com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel.StoredTDDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDetailvm(@Nullable StoredTDDetailViewModel Detailvm) {
        // Registering under slot 3 swaps the observed view model: the old one stops notifying, and
        // changes on the new one reach onChangeDetailvm.
        updateRegistration(3, Detailvm);
        this.mDetailvm = Detailvm;
        synchronized(this) {
            // Bit 0x8 falls in masks 0x1e, 0x1a, 0x1c and 0x18. A new view model therefore
            // refreshes the button text, the visibility, the click listener and the child's view
            // model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.detailvm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        detailContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes each registration slot to its handler; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDetailContent((com.jallenex.mobile.uicomponent.databinding.CxStoredPanelDetailContentBinding) object, fieldId);
            case 1 :
                return onChangeDetailvmSelectDocFromProfile((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDetailvmStoredDetailTitleVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeDetailvm((com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel.StoredTDDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetailContent(com.jallenex.mobile.uicomponent.databinding.CxStoredPanelDetailContentBinding DetailContent, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1, and the other handlers below apply
        // the same rule. A notification for a single property id is ignored and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailvmSelectDocFromProfile(androidx.databinding.ObservableField<java.lang.String> DetailvmSelectDocFromProfile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailvmStoredDetailTitleVisible(androidx.databinding.ObservableField<java.lang.Boolean> DetailvmStoredDetailTitleVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailvm(com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel.StoredTDDetailViewModel Detailvm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared inside the lock. A change that arrives during the pass
            // sets fresh bits and causes another pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String detailvmSelectDocFromProfileGet = null;
        int mboundView1VfVisibilityAndroidRVisibleVfGone = 0;
        com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel.StoredTDDetailViewModel detailvm = mDetailvm;
        java.lang.Boolean detailvmStoredDetailTitleVisibleGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> detailvmStoredDetailTitleVisible = null;
        androidx.databinding.ObservableField<java.lang.String> detailvmSelectDocFromProfile = null;
        boolean androidDatabindingViewDataBindingSafeUnboxDetailvmStoredDetailTitleVisibleGet = false;
        OnClickListenerImpl detailvmOnDocumentsClickAndroidViewViewOnClickListener = null;

        // 0x1e is 0x2, 0x4, 0x8 and 0x10 combined. A change of detailContent alone (0x1) reads
        // nothing from the view model and only reaches executeBindingsOn.
        if ((dirtyFlags & 0x1eL) != 0) {


            // Mask 0x1a covers selectDocFromProfile, the view model and a full invalidation. When
            // only selectDocFromProfile fires (0x2), the text is recomputed and set while
            // visibility and the listener are skipped.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (detailvm != null) {
                        // read detailvm.selectDocFromProfile
                        detailvmSelectDocFromProfile = detailvm.selectDocFromProfile;
                    }
                    // Re-registered on every such pass, so slot 1 follows whichever
                    // ObservableField the current view model holds; with a null view model the
                    // slot is cleared.
                    updateRegistration(1, detailvmSelectDocFromProfile);


                    if (detailvmSelectDocFromProfile != null) {
                        // read detailvm.selectDocFromProfile.get()
                        detailvmSelectDocFromProfileGet = detailvmSelectDocFromProfile.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (detailvm != null) {
                        // read detailvm.storedDetailTitleVisible
                        detailvmStoredDetailTitleVisible = detailvm.storedDetailTitleVisible;
                    }
                    // A null field or a null value unboxes to false, which gives View.GONE for the
                    // button.
                    updateRegistration(2, detailvmStoredDetailTitleVisible);


                    if (detailvmStoredDetailTitleVisible != null) {
                        // read detailvm.storedDetailTitleVisible.get()
                        detailvmStoredDetailTitleVisibleGet = detailvmStoredDetailTitleVisible.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(detailvm.storedDetailTitleVisible.get())
                    androidDatabindingViewDataBindingSafeUnboxDetailvmStoredDetailTitleVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(detailvmStoredDetailTitleVisibleGet);
                // Bits 0x40 and 0x20 record which branch of the visibility condition was taken;
                // they exist only in the local dirtyFlags copy.
                if((dirtyFlags & 0x1cL) != 0) {
                    if(androidDatabindingViewDataBindingSafeUnboxDetailvmStoredDetailTitleVisibleGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(detailvm.storedDetailTitleVisible.get()) ? View.VISIBLE : View.GONE
                    mboundView1VfVisibilityAndroidRVisibleVfGone = ((androidDatabindingViewDataBindingSafeUnboxDetailvmStoredDetailTitleVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x18L) != 0) {



                    // When detailvm is null no listener is taken, so the button's click listener
                    // is cleared below.
                    if (detailvm != null) {
                        // read detailvm::onDocumentsClick
                        detailvmOnDocumentsClickAndroidViewViewOnClickListener = (((mDetailvmOnDocumentsClickAndroidViewViewOnClickListener == null) ? (mDetailvmOnDocumentsClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDetailvmOnDocumentsClickAndroidViewViewOnClickListener).setValue(detailvm));
                    }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The child binding receives the same view model as its detailcontentvm.
            this.detailContent.setDetailcontentvm(detailvm);
            this.mboundView1.setOnClickListener(detailvmOnDocumentsClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView1.setVisibility(mboundView1VfVisibilityAndroidRVisibleVfGone);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Goes through the static CXCtaButton.setText; the string is null when either the view
            // model or its field is null.
            com.jallenex.mobile.uicomponent.CXCtaButton.setText(this.mboundView1, detailvmSelectDocFromProfileGet);
        }
        // Runs after this binding's own updates, so the child sees the view model set above within
        // the same pass.
        executeBindingsOn(detailContent);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private StoredTDDetailViewModel value;
        public OnClickListenerImpl setValue(StoredTDDetailViewModel value) {
            this.value = value;
            // Returning null for a null view model makes the caller install no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click to the view model stored by the last setValue.
            this.value.onDocumentsClick(view);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
