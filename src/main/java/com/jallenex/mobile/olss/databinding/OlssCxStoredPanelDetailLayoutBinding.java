/*
 * Keeps two buttons and an included panel in step with a StoredPanelViewModel, whose observable
 * fields supply each button's text, visibility and click handler. Setters and field-change
 * callbacks only set bits in mDirtyFlags and request a rebind; executeBindings later takes the
 * bits out under the lock and refreshes only the views those bits cover, then flushes the included
 * binding. The constructor ends with invalidateAll so the first pass binds everything. Every read
 * or write of mDirtyFlags synchronizes on the binding itself.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.BR;

/**
 * Binds a root LinearLayout, two CXCtaButton views and an included StoredSolleBexPanelBinding to
 * a StoredPanelViewModel. Dirty bits: 0x1 included panel, 0x2 selectDocFromProfile, 0x4
 * storedDetailTitleVisible, 0x8 scanDocumentItemVisible, 0x10 scanDocumentItemContent, 0x20 the
 * view model, 0x40 full invalidation.
 */
public class OlssCxStoredPanelDetailLayoutBinding extends SolleBexDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 4 to match the count given to mapBindings; the root and both buttons take slots 0
        // to 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include sits inside view 0 and its binding lands in slot 3, which the constructor
        // casts to StoredSolleBexPanelBinding.
        sIncludes.setIncludes(0, 
            new String[] {"olss_stored_panel_detail_content"},
            new int[] {3},
            new int[] {com.jallenex.mobile.olss.R.layout.olss_stored_panel_detail_content});
        // No id-only views are collected, so the bindings array holds just the four tagged slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.jallenex.mobile.uicomponent.CXCtaButton mboundView1;
    /**
     * mboundView1 is the documents button and mboundView2 the scan-document button; each takes its
     * text, visibility and click listener from the view model.
     */
    @NonNull
    private final com.jallenex.mobile.uicomponent.CXCtaButton mboundView2;
    // variables
    private com.jallenex.mobile.olss.databinding.OlssCxStoredPanelDetailLayoutBinding.DocumentsClickListener mDetailvmOnDocumentsClickAndroidViewViewOnClickListener;
    /**
     * Listener objects are created on the first bind that has a view model and reused afterwards;
     * each rebind only swaps the view model they forward to.
     */
    private com.jallenex.mobile.olss.databinding.OlssCxStoredPanelDetailLayoutBinding.ScanDocumentClickListener mDetailvmOnScanDocumentClickAndroidViewViewOnClickListener;

    /**
     * Finds the four tagged views and the include under root, then hands the array to the
     * constructor below.
     */
    public OlssCxStoredPanelDetailLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * The slot count 6 matches the six cases in onFieldChange; bindings[3] is the included panel
     * and bindings[0] the root layout.
     */
    public OlssCxStoredPanelDetailLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (com.jallenex.mobile.olss.databinding.StoredSolleBexPanelBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Makes the included panel's rebind requests go through this binding, so the two are bound
        // in one pass.
        setContainedBinding(this.detailContent);
        // Each view's tag is cleared once it has been mapped; the same is done for both buttons
        // below.
        this.llContainer.setTag(null);
        this.mboundView1 = (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The field initializer left mDirtyFlags at -1; this replaces it with 0x40 and asks for
        // the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 lies inside every mask in executeBindings, so all
                // views refresh. The included panel keeps its own flags, hence its separate
                // invalidateAll.
                mDirtyFlags = 0x40L;
        }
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
        // Pending work in the included panel counts too, since executeBindings ends by running it.
        if (detailContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.detailvm == variableId) {
            setDetailvm((com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredPanelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDetailvm(@Nullable com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredPanelViewModel Detailvm) {
        // Registers the view model in slot 5 so its whole-object notifications arrive through
        // onChangeDetailvm; a null drops the earlier registration.
        updateRegistration(5, Detailvm);
        this.mDetailvm = Detailvm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.detailvm);
        // Schedules a pass rather than binding at once, so several setters in a row share one
        // executeBindings.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 the included panel, 1 to 4 the view
        // model's fields, 5 the view model. A true result makes the base class schedule a rebind;
        // an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDetailContent((com.jallenex.mobile.olss.databinding.StoredSolleBexPanelBinding) object, fieldId);
            case 1 :
                return onChangeDetailvmSelectDocFromProfile((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDetailvmStoredDetailTitleVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeScanDocumentVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeScanDocumentContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDetailvm((com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredPanelViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDetailContent(com.jallenex.mobile.olss.databinding.StoredSolleBexPanelBinding DetailContent, int fieldId) {
        // Only whole-object changes (BR._all) set a bit; any other property id returns false, and
        // every handler below keeps the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDetailvmSelectDocFromProfile(androidx.databinding.ObservableField<java.lang.String> Detailvm_selectDocFromProfile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDetailvmStoredDetailTitleVisible(androidx.databinding.ObservableField<java.lang.Boolean> Detailvm_storedDetailTitleVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScanDocumentVisible(androidx.databinding.ObservableField<java.lang.Boolean> ScanDocumentVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScanDocumentContent(androidx.databinding.ObservableField<java.lang.String> ScanDocumentContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailvm(com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredPanelViewModel Detailvm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them under the lock, so a change arriving while views are
        // updated stays set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String detailvmSelectDocFromProfileGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> detailvmStoredDetailTitleVisible = null;
        java.lang.String scanDocumentContentGet = null;
        java.lang.Boolean detailvmStoredDetailTitleVisibleGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> detailvmScanDocumentVisible = null;
        java.lang.Boolean scanDocumentVisibleGet = null;
        androidx.databinding.ObservableField<java.lang.String> detailvmSelectDocFromProfile = null;
        com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredPanelViewModel detailvm = mDetailvm;
        androidx.databinding.ObservableField<java.lang.String> detailvmScanDocumentContent = null;
        boolean scanDocumentVisibleGetBoolean = false;
        boolean detailvmStoredDetailTitleVisibleGetBoolean = false;
        int ScanDocumentItemVisible = 0;
        int detailvmStoredDetailTitleVisibleViewVISIBLEViewGONE = 0;
        com.jallenex.mobile.olss.databinding.OlssCxStoredPanelDetailLayoutBinding.DocumentsClickListener detailvmOnDocumentsClickAndroidViewViewOnClickListener = null;
        com.jallenex.mobile.olss.databinding.OlssCxStoredPanelDetailLayoutBinding.ScanDocumentClickListener detailvmOnScanDocumentClickAndroidViewViewOnClickListener = null;

        // 0x7e is every bit except 0x1, so a change in the included panel alone skips all reads
        // and only the final executeBindingsOn runs.
        if ((dirtyFlags & 0x7eL) != 0) {


            // 0x62 means full invalidation, a new view model or a selectDocFromProfile change;
            // each block below reads one field behind its own bit plus 0x20 and 0x40.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (detailvm != null) {
                        // read detailvm.selectDocFromProfile
                        detailvmSelectDocFromProfile = detailvm.selectDocFromProfile;
                    }
                    // Registering again on every pass watches a replaced ObservableField instead
                    // of the old one; a null field or view model drops the registration.
                    updateRegistration(1, detailvmSelectDocFromProfile);


                    if (detailvmSelectDocFromProfile != null) {
                        // read detailvm.selectDocFromProfile.get()
                        detailvmSelectDocFromProfileGet = detailvmSelectDocFromProfile.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (detailvm != null) {
                        // read detailvm.storedDetailTitleVisible
                        detailvmStoredDetailTitleVisible = detailvm.storedDetailTitleVisible;
                    }
                    updateRegistration(2, detailvmStoredDetailTitleVisible);


                    // A null view model, field or value all unbox to false through safeUnbox,
                    // which hides the documents button with GONE.
                    if (detailvmStoredDetailTitleVisible != null) {
                        // read detailvm.storedDetailTitleVisible.get()
                        detailvmStoredDetailTitleVisibleGet = detailvmStoredDetailTitleVisible.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(detailvm.storedDetailTitleVisible.get())
                    detailvmStoredDetailTitleVisibleGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(detailvmStoredDetailTitleVisibleGet);
                if((dirtyFlags & 0x64L) != 0) {
                    if(detailvmStoredDetailTitleVisibleGetBoolean) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(detailvm.storedDetailTitleVisible.get()) ? View.VISIBLE : View.GONE
                    detailvmStoredDetailTitleVisibleViewVISIBLEViewGONE = ((detailvmStoredDetailTitleVisibleGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Drives the scan-document button's visibility; false or null gives GONE.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (detailvm != null) {
                        // read detailvm.scanDocumentItemVisible
                        detailvmScanDocumentVisible = detailvm.scanDocumentItemVisible;
                    }
                    updateRegistration(3, detailvmScanDocumentVisible);


                    if (detailvmScanDocumentVisible != null) {
                        // read detailvm.scanDocumentItemVisible.get()
                        scanDocumentVisibleGet = detailvmScanDocumentVisible.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(detailvm.scanDocumentItemVisible.get())
                    scanDocumentVisibleGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(scanDocumentVisibleGet);
                if((dirtyFlags & 0x68L) != 0) {
                    if(scanDocumentVisibleGetBoolean) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(detailvm.scanDocumentItemVisible.get()) ? View.VISIBLE : View.GONE
                    ScanDocumentItemVisible = ((scanDocumentVisibleGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Listeners are built only when the view model itself changes or on full invalidation;
            // with a null view model both stay null, and the buttons lose their click listeners.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (detailvm != null) {
                        // read detailvm::onScanDocumentClick
                        detailvmOnScanDocumentClickAndroidViewViewOnClickListener = (((mDetailvmOnScanDocumentClickAndroidViewViewOnClickListener == null) ? (mDetailvmOnScanDocumentClickAndroidViewViewOnClickListener = new com.jallenex.mobile.olss.databinding.OlssCxStoredPanelDetailLayoutBinding.ScanDocumentClickListener()) : mDetailvmOnScanDocumentClickAndroidViewViewOnClickListener).setValue(detailvm));
                        // read detailvm::onDocumentsClick
                        detailvmOnDocumentsClickAndroidViewViewOnClickListener = (((mDetailvmOnDocumentsClickAndroidViewViewOnClickListener == null) ? (mDetailvmOnDocumentsClickAndroidViewViewOnClickListener = new com.jallenex.mobile.olss.databinding.OlssCxStoredPanelDetailLayoutBinding.DocumentsClickListener()) : mDetailvmOnDocumentsClickAndroidViewViewOnClickListener).setValue(detailvm));
                    }
            }
            // Reads the scan-document button's text; a null view model or field leaves it null.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (detailvm != null) {
                        // read detailvm.scanDocumentItemContent
                        detailvmScanDocumentContent = detailvm.scanDocumentItemContent;
                    }
                    updateRegistration(4, detailvmScanDocumentContent);
                    if (detailvmScanDocumentContent != null) {
                        // read detailvm.scanDocumentItemContent.get()
                        scanDocumentContentGet = detailvmScanDocumentContent.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x60L) != 0) {

            // The included panel receives the same view model, null included.
            this.detailContent.setViewModel(detailvm);
            this.mboundView1.setOnClickListener(detailvmOnDocumentsClickAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(detailvmOnScanDocumentClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The documents button's visibility follows storedDetailTitleVisible.
            this.mboundView1.setVisibility(detailvmStoredDetailTitleVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The documents button's text comes from selectDocFromProfile and may be null.
            com.jallenex.mobile.uicomponent.CXCtaButton.setText(this.mboundView1, detailvmSelectDocFromProfileGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.mboundView2.setVisibility(ScanDocumentItemVisible);
        }
        // Example: with only scanDocumentItemContent changed, dirtyFlags is 0x10; of the masks
        // 0x60, 0x64, 0x62, 0x68 and 0x70 only 0x70 overlaps, so just this setText runs.
        if ((dirtyFlags & 0x70L) != 0) {

            com.jallenex.mobile.uicomponent.CXCtaButton.setText(this.mboundView2, scanDocumentContentGet);
        }
        // Always runs, so the included panel's pending bindings are flushed even when none of this
        // binding's own bits were set.
        executeBindingsOn(detailContent);
    }
    // Listener Stub Implementations
    public static class DocumentsClickListener implements android.view.View.OnClickListener{
        private com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredPanelViewModel value;
        /**
         * Returns null for a null view model so the caller installs no listener; otherwise returns
         * this, now aimed at the new view model.
         */
        public DocumentsClickListener setValue(com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredPanelViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to onDocumentsClick; value is non-null whenever this listener is
            // installed, since setValue returns null otherwise.
            this.value.onDocumentsClick(arg0); 
        }
    }
    public static class ScanDocumentClickListener implements android.view.View.OnClickListener{
        private com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredPanelViewModel value;
        /**
         * Same scheme as DocumentsClickListener, but the click is forwarded to onScanDocClick.
         */
        public ScanDocumentClickListener setValue(com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredPanelViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onScanDocClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner( lifecycleOwner);
        detailContent.setLifecycleOwner( lifecycleOwner);
    }
}
