/*
 * Binds a stored-document panel layout to a StoredPanelViewModel using a dirty-bit scheme.
 * setDetailvm and invalidateAll set bits in mDirtyFlags and request a rebind, and a set() on any
 * of seven ObservableFields reaches onFieldChange and sets that field's bit. executeBindings later
 * takes the bits, re-reads only the values whose bits are set, and pushes them into the views. Two
 * included layouts receive the same view model and run their own pass after the parent. Two click
 * listeners come back through _internalCallbackOnClick and call the view model.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;

public class StoredDocDetailBinding extends
        com.jallenex.mobile.olss.databinding.StoredPanelBinding implements
        com.jallenex.mobile.olss.generated.callback.InternalClickListener.ClickCallback {

    /**
     * Include table for mapBindings with 16 binding slots: the hkid layout included under slot 0
     * lands in slot 14, and the item layout included under slot 2 lands in slot 13.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with an id but no binding expression; headerTextContainer lands in slot 15, which the
     * second constructor passes to the superclass.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0,
                new String[]{"olss_cx_stored_hkid_layout"},
                new int[]{14},
                new int[]{R.layout.olss_cx_stored_hkid_layout});
        sIncludes.setIncludes(2,
                new String[]{"olss_cx_stored_item_layout"},
                new int[]{13},
                new int[]{R.layout.olss_cx_stored_item_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerTextContainer, 15);
    }

    // views
    private final com.jallenex.mobile.olss.databinding.KidNameBinding mboundView01;
    /**
     * Binding for the item include in slot 13; mboundView01 above is the binding for slot 14. Both
     * receive detailvm, the lifecycle owner and invalidation from this binding.
     */
    private final com.jallenex.mobile.olss.databinding.StoredPanelDetailBinding2 mboundView21;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView6;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView9;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = -1L;

    /**
     * Listeners with source ids 1 and 2 (created in the constructor); _internalCallbackOnClick
     * switches on these ids.
     */
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback22;
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the bits under the lock, so a change that arrives while views are
        // updating sets its bit again and is handled by the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once; every value below comes from this snapshot, and a null model
        // leaves every value null, which clears the texts and the icon.
        com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredPanelViewModel detailvm = mDetailvm;
        java.lang.String detailvmProfileDetailFooterGet = null;
        android.graphics.drawable.Drawable detailvmProfileDetailImageGet = null;
        java.lang.String detailvmProfileDocumentsTitleGet = null;
        java.lang.String detailvmProfileDocumentNewGet = null;
        java.lang.String detailvmProfileDetailHeaderGet = null;
        java.lang.String detailvmStoredDetailTitleContentGet = null;
        androidx.databinding.ObservableField<java.lang.String> detailvmProfileDetailFooter = null;
        java.lang.String detailvmProfileDetailTitleGet = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> detailvmProfileDetailImage = null;
        androidx.databinding.ObservableField<java.lang.String> detailvmProfileDocumentsTitle = null;
        androidx.databinding.ObservableField<java.lang.String> detailvmProfileDocumentNew = null;
        androidx.databinding.ObservableField<java.lang.String> detailvmProfileDetailHeader = null;
        androidx.databinding.ObservableField<java.lang.String> detailvmStoredDetailTitleContent = null;
        androidx.databinding.ObservableField<java.lang.String> detailvmProfileDetailTitle = null;

        // Bits: 0x1 footer, 0x2 image, 0x4 detailvm itself, 0x8 documents title, 0x10 use-new
        // text, 0x20 header, 0x40 title content, 0x80 detail title (local ids 0 to 7 in order),
        // and 0x100 full invalidation; 0x1ff matches any of them.
        if ((dirtyFlags & 0x1ff) != 0) {


            // Each mask combines the field's own bit with 0x4 and 0x100, so the value is re-read
            // when that field changes, when a new model is set, or on full invalidation. Example:
            // a footer set() gives flags 0x1, and 0x1 & 0x105 is nonzero; a header change (0x20)
            // gives 0x20 & 0x105 = 0, so this block is skipped.
            if ((dirtyFlags & 0x105) != 0) {

                    if (detailvm != null) {
                        // read detailvm.profileDetailFooter
                        detailvmProfileDetailFooter = detailvm.profileDetailFooter;
                    }
                    // Attaches the listener for local id 0 to the current model's footer field, so
                    // later set() calls arrive in onFieldChange as id 0.
                    updateRegistration(0, detailvmProfileDetailFooter);


                    if (detailvmProfileDetailFooter != null) {
                        // read detailvm.profileDetailFooter.get()
                        detailvmProfileDetailFooterGet = detailvmProfileDetailFooter.get();
                    }
            }
            // Same pattern for the image field: bit 0x2, local id 1.
            if ((dirtyFlags & 0x106) != 0) {

                    if (detailvm != null) {
                        // read detailvm.profileDetailImage
                        detailvmProfileDetailImage = detailvm.profileDetailImage;
                    }
                    updateRegistration(1, detailvmProfileDetailImage);


                    if (detailvmProfileDetailImage != null) {
                        // read detailvm.profileDetailImage.get()
                        detailvmProfileDetailImageGet = detailvmProfileDetailImage.get();
                    }
            }
            // Documents title uses bit 0x8 and local id 3; the blocks below use 0x10/4, 0x20/5,
            // 0x40/6 and 0x80/7.
            if ((dirtyFlags & 0x10c) != 0) {

                    if (detailvm != null) {
                        // read detailvm.profileDocumentsTitle
                        detailvmProfileDocumentsTitle = detailvm.profileDocumentsTitle;
                    }
                    updateRegistration(3, detailvmProfileDocumentsTitle);


                    if (detailvmProfileDocumentsTitle != null) {
                        // read detailvm.profileDocumentsTitle.get()
                        detailvmProfileDocumentsTitleGet = detailvmProfileDocumentsTitle.get();
                    }
            }
            if ((dirtyFlags & 0x114) != 0) {

                    if (detailvm != null) {
                        // read detailvm.profileDocumentNew
                        detailvmProfileDocumentNew = detailvm.profileDocumentNew;
                    }
                    updateRegistration(4, detailvmProfileDocumentNew);


                    if (detailvmProfileDocumentNew != null) {
                        // read detailvm.profileDocumentNew.get()
                        detailvmProfileDocumentNewGet = detailvmProfileDocumentNew.get();
                    }
            }
            if ((dirtyFlags & 0x124) != 0) {

                    if (detailvm != null) {
                        // read detailvm.profileDetailHeader
                        detailvmProfileDetailHeader = detailvm.profileDetailHeader;
                    }
                    updateRegistration(5, detailvmProfileDetailHeader);


                    if (detailvmProfileDetailHeader != null) {
                        // read detailvm.profileDetailHeader.get()
                        detailvmProfileDetailHeaderGet = detailvmProfileDetailHeader.get();
                    }
            }
            if ((dirtyFlags & 0x144) != 0) {

                    if (detailvm != null) {
                        // read detailvm.storedDetailTitleContent
                        detailvmStoredDetailTitleContent = detailvm.storedDetailTitleContent;
                    }
                    updateRegistration(6, detailvmStoredDetailTitleContent);


                    if (detailvmStoredDetailTitleContent != null) {
                        // read detailvm.storedDetailTitleContent.get()
                        detailvmStoredDetailTitleContentGet = detailvmStoredDetailTitleContent.get();
                    }
            }
            if ((dirtyFlags & 0x184) != 0) {

                    if (detailvm != null) {
                        // read detailvm.profileDetailTitle
                        detailvmProfileDetailTitle = detailvm.profileDetailTitle;
                    }
                    updateRegistration(7, detailvmProfileDetailTitle);


                    if (detailvmProfileDetailTitle != null) {
                        // read detailvm.profileDetailTitle.get()
                        detailvmProfileDetailTitleGet = detailvmProfileDetailTitle.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x100) != 0) {

            // The block runs only when bit 0x100 is set, so the listeners and the two header-view
            // adapters are applied on full invalidation and not on each field change; the content
            // descriptions also need getBuildSdkInt() of at least 4.
            if (getBuildSdkInt() >= 4) {
                this.ivDocuments.setContentDescription("TODO");
                this.ivIcon.setContentDescription("TODO");
                this.mboundView12.setContentDescription("TODO");
            }
            // Source id 1 goes on mboundView7 and source id 2 on the footer container.
            this.mboundView7.setOnClickListener(mCallback21);
            this.rlFooterContainer.setOnClickListener(mCallback22);
            com.jallenex.mobile.uicomponent.binder.ViewBinder.maskControl(this.tvHeaderInfo, true);
            com.jallenex.mobile.uicomponent.binder.ViewBinder.encryptControl(this.tvHeaderName, true);
        }
        if ((dirtyFlags & 0x106) != 0) {

            // A null field or model passes null here and clears the icon.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivIcon, detailvmProfileDetailImageGet);
        }
        if ((dirtyFlags & 0x104) != 0) {

            // Both included bindings get the model on a model change or a full invalidation; their
            // own passes run in the executeBindingsOn calls at the end.
            this.mboundView01.setDetailcontentvm(detailvm);
            this.mboundView21.setDetailViewModel(detailvm);
        }
        if ((dirtyFlags & 0x124) != 0) {

            // Each text is written under the same mask used to read it: header to mboundView1,
            // footer to mboundView6, documents title to mboundView9, detail title to tvHeaderInfo,
            // title content to tvHeaderName, and use-new text to tvUseNew.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, detailvmProfileDetailHeaderGet);
        }
        if ((dirtyFlags & 0x105) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, detailvmProfileDetailFooterGet);
        }
        if ((dirtyFlags & 0x10c) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, detailvmProfileDocumentsTitleGet);
        }
        if ((dirtyFlags & 0x184) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeaderInfo, detailvmProfileDetailTitleGet);
        }
        if ((dirtyFlags & 0x144) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeaderName, detailvmStoredDetailTitleContentGet);
        }
        if ((dirtyFlags & 0x114) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUseNew, detailvmProfileDocumentNewGet);
        }
        // The nested passes run after the parent so they see the model pushed to them earlier in
        // this same pass.
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView01);
    }

    /**
     * Returns true if this binding has any dirty bit or either included binding still has pending
     * work; the lock covers only the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because 0x100 already matches every mask, so other bits
                // would add nothing.
                mDirtyFlags = 0x100;
        }
        // The included bindings are invalidated too, then one rebind is scheduled for this
        // binding.
        mboundView21.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    /**
     * Called from onFieldChange for local id 0. Only a whole-object change (BR._all), which
     * ObservableField.set sends, marks bit 0x1; returning true makes the base class schedule a
     * rebind, and returning false ignores the event.
     */
    public final boolean onChangeDetailvmProfileDetailFooter(androidx.databinding.ObservableField<java.lang.String> ProfileDetailFooter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as the footer handler, for the header: bit 0x20, local id 5.
     */
    public final boolean onChangeDetailvmProfileDetailHeader(androidx.databinding.ObservableField<java.lang.String> ProfileDetailHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Image handler: bit 0x2, local id 1.
     */
    public final boolean onChangeDetailvmProfileDetailImage(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ProfileDetailImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Detail title handler: bit 0x80, local id 7.
     */
    public final boolean onChangeDetailvmProfileDetailTitle(androidx.databinding.ObservableField<java.lang.String> ProfileDetailTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Use-new text handler: bit 0x10, local id 4.
     */
    public final boolean onChangeDetailvmProfileDocumentNew(androidx.databinding.ObservableField<java.lang.String> ProfileDocumentNew, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Documents title handler: bit 0x8, local id 3.
     */
    public final boolean onChangeDetailvmProfileDocumentsTitle(androidx.databinding.ObservableField<java.lang.String> ProfileDocumentsTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Title content handler: bit 0x40, local id 6.
     */
    public final boolean onChangeDetailvmStoredDetailTitleContent(androidx.databinding.ObservableField<java.lang.String> StoredDetailTitleContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object notification from the model marks 0x4; a notification for a single
     * property id returns false and causes no rebind, because the shown values are
     * ObservableFields registered separately.
     */
    private boolean onChangeDetailvm(com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredPanelViewModel Detailvm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dispatches on the local id given to updateRegistration: 2 is the model, and 0, 1 and 3 to 7
     * are its fields. Each cast matches what was registered in that slot, and an unknown id
     * returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDetailvmProfileDetailFooter((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDetailvmProfileDetailImage((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeDetailvm((com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredPanelViewModel) object, fieldId);
            case 3 :
                return onChangeDetailvmProfileDocumentsTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDetailvmProfileDocumentNew((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDetailvmProfileDetailHeader((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeDetailvmStoredDetailTitleContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeDetailvmProfileDetailTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Passes the owner on to both included bindings so they use the same lifecycle as this
     * binding.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.detailvm == variableId) {
            setDetailvm((com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredPanelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the model under local id 2, stores it, and sets 0x4, which every read mask
     * includes. Example: flags 0 become 0x4; 0x4 & 0x105 and 0x4 & 0x184 are nonzero, so all seven
     * fields are re-read and re-registered, while 0x4 & 0x100 is 0, so the listeners are not
     * reattached.
     */
    public void setDetailvm(com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredPanelViewModel Detailvm) {
        updateRegistration(2, Detailvm);
        this.mDetailvm = Detailvm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that detailvm changed, then schedules executeBindings.
        notifyPropertyChanged(BR.detailvm);
        super.requestRebind();
    }


    /**
     * Click entry for both listeners. The model is copied into a local before the null check, so
     * the check and the call see the same object; with no model the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 1 comes from mboundView7 and calls onDocumentsClick.
            case 1: {
                // localize variables for thread safety
                // detailvm
                com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredPanelViewModel detailvm = mDetailvm;
                // detailvm != null
                boolean detailvmJavaLangObjectNull = false;



                detailvmJavaLangObjectNull = (detailvm) != (null);
                if (detailvmJavaLangObjectNull) {




                    detailvm.onDocumentsClick(callbackArg_0);
                }
                break;
            }
            // Source 2 comes from rlFooterContainer and calls onNewClick.
            case 2: {
                // localize variables for thread safety
                // detailvm
                com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredPanelViewModel detailvm = mDetailvm;
                // detailvm != null
                boolean detailvmJavaLangObjectNull = false;



                detailvmJavaLangObjectNull = (detailvm) != (null);
                if (detailvmJavaLangObjectNull) {




                    detailvm.onNewClick(callbackArg_0);
                }
                break;
            }
        }
    }

    /**
     * Walks the view tree once with mapBindings, filling a 16-slot array from the include table
     * and the id table, then passes the array to the main constructor.
     */
    public StoredDocDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public StoredDocDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots (local ids 0 to 7). The views in slots 15, 8, 3, 10,
        // 5, 4 and 11 go to the superclass, which holds the named view fields used below.
        super(bindingComponent, root, 8
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[5]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[4]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[11]
            );
        // Each setTag(null) clears the tag that mapBindings used to find that view.
        this.ivDocuments.setTag(null);
        this.ivIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.jallenex.mobile.olss.databinding.KidNameBinding) bindings[14];
        // setContainedBinding links the included binding to this one as its container; the same is
        // done for the slot 13 binding below.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.jallenex.mobile.olss.databinding.StoredPanelDetailBinding2) bindings[13];
        setContainedBinding(this.mboundView21);
        this.mboundView6 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.rlFooterContainer.setTag(null);
        this.tvHeaderInfo.setTag(null);
        this.tvHeaderName.setTag(null);
        this.tvUseNew.setTag(null);
        // Ties this binding to the root view so it can be found from that view.
        setRootTag(root);
        // listeners
        mCallback21 = new com.jallenex.mobile.olss.generated.callback.InternalClickListener(this, 1);
        mCallback22 = new com.jallenex.mobile.olss.generated.callback.InternalClickListener(this, 2);
        // Replaces the initial -1 flags with 0x100 and schedules the first pass, which runs the
        // one-time setup block; it comes last so all views and listeners are assigned before any
        // pass can run.
        invalidateAll();
    }
}
