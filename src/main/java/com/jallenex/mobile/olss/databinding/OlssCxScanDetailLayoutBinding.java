/*
 * Binds a StoredPanelViewModel, held as detailvm, to a scan-detail panel with two included layouts
 * and a checkbox. Eight ObservableFields on the view model supply an image, four texts, the
 * visibility of two views and the checkbox's checked state. The same view model is also passed
 * down to both included bindings. Each source sets its own bit in mDirtyFlags, 0x4 stands for the
 * view model itself and 0x200 for a full refresh. executeBindings consumes these bits to rewrite
 * only the matching views, then runs the included bindings. Clicks on two containers reach the
 * view model through _internalCallbackOnClick, and checkbox toggles reach onStoreSolleBexChanged
 * through one reused listener object.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.BindingVariableIds;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.generated.callback.InternalClickListener;

public class OlssCxScanDetailLayoutBinding extends StoreSolleBexBinding implements InternalClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 18 to match the binding array: the root, index 0, holds olss_cx_stored_hkid_layout
        // in slot 16, and mboundView1, index 1, holds olss_cx_stored_item_layout in slot 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"olss_cx_stored_hkid_layout"},
            new int[] {16},
            new int[] { R.layout.olss_cx_stored_hkid_layout});
        sIncludes.setIncludes(1, 
            new String[] {"olss_cx_stored_item_layout"},
            new int[] {15},
            new int[] { R.layout.olss_cx_stored_item_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // headerTextContainer has an id but no bound values; it needs slot 17 only so it can be
        // handed to the superclass constructor.
        sViewsWithIds.put(R.id.headerTextContainer, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView111;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // included bindings
    private final KidNameBinding mboundView01;
    private final StoredPanelDetailBinding2 mboundView11;
    // listeners
    private StoredPanelDetailviewmAndroidWidgetCompoundButtonOnCheckedChangeListener mDetailvmOnStoreSolleBexChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
    /**
     * Both click listeners are built once in the constructor; their ids 1 and 2 match the cases in
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback23;
    private final View.OnClickListener mCallback24;

    public OlssCxScanDetailLayoutBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public OlssCxScanDetailLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable slots, 0 to 8, handled in onFieldChange.
        super(bindingComponent, root, 9
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (com.jallenex.mobile.uicomponent.CXCheckBox) bindings[6]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[8]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[7]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[14]
            );
        this.ivClear.setTag(null);
        this.ivDocuments.setTag(null);
        this.ivIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaching the included bindings as contained bindings routes a rebind they request
        // through this binding.
        this.mboundView01 = (KidNameBinding) bindings[16];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (StoredPanelDetailBinding2) bindings[15];
        setContainedBinding(this.mboundView11);
        this.mboundView111 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[11];
        this.mboundView111.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.storeCheckbox.setTag(null);
        this.tvHeaderName.setTag(null);
        this.tvStoreTravelContent.setTag(null);
        this.tvStoreTravelTitle.setTag(null);
        this.tvUseNew.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new InternalClickListener(this, 1);
        mCallback24 = new InternalClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x200 lies inside every mask tested in executeBindings, from 0x204 through
                // 0x304, so it alone makes every branch run; the included bindings are invalidated
                // too so they redraw as well.
                mDirtyFlags = 0x200L;
        }
        mboundView11.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here, since executeBindings
        // runs both of them.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the detailvm id is accepted; any other id returns false.
        if (BindingVariableIds.detailvm == variableId) {
            setDetailvm((com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredPanelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDetailvm(@Nullable com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredPanelViewModel Detailvm) {
        // Registering in slot 2 makes this binding observe the view model itself and drops the
        // observation of any earlier one; onDetailvmChanged then handles its notifications.
        updateRegistration(2, Detailvm);
        this.mDetailvm = Detailvm;
        synchronized(this) {
            // 0x4 lies inside every per-field mask, so a new view model rereads all eight fields,
            // rebuilds the checkbox listener and passes the model to both included bindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariableIds.detailvm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both included bindings get the same owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot n here matches updateRegistration(n, ...) in executeBindings and sets bit 1 <<
        // n; for example slot 5, isStoreChecked, sets 0x20.
        switch (localFieldId) {
            case 0 :
                return onDetailImageFieldChanged((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onStoreTdTitleFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onDetailvmChanged((com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredPanelViewModel) object, fieldId);
            case 3 :
                return onStoreVisibleFieldChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onTitleContentFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onStoreCheckedFieldChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onStoreTdContentFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onClearDocContentFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onReScanContentFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onDetailImageFieldChanged(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> DetailImage, int fieldId) {
        // Only a whole-field notification counts; one naming a specific property id returns false
        // and schedules no rebind.
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStoreTdTitleFieldChanged(androidx.databinding.ObservableField<java.lang.String> StoreTdTitle, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDetailvmChanged(com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredPanelViewModel Detailvm, int fieldId) {
        // A notification naming a single property of the view model is ignored here; its fields
        // are observed through their own slots.
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStoreVisibleFieldChanged(androidx.databinding.ObservableField<java.lang.Boolean> StoreVisible, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTitleContentFieldChanged(androidx.databinding.ObservableField<java.lang.String> TitleContent, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStoreCheckedFieldChanged(androidx.databinding.ObservableField<java.lang.Boolean> StoreChecked, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStoreTdContentFieldChanged(androidx.databinding.ObservableField<java.lang.String> StoreTdContent, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onClearDocContentFieldChanged(androidx.databinding.ObservableField<java.lang.String> ClearDocContent, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onReScanContentFieldChanged(androidx.databinding.ObservableField<java.lang.String> ReScanContent, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means changes during the pass set fresh
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String detailvmStoreTdTitleGet = null;
        android.graphics.drawable.Drawable detailvmDetailImageGet = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> detailvmDetailImage = null;
        java.lang.String detailvmReScanContentGet = null;
        androidx.databinding.ObservableField<java.lang.String> detailvmReScanContent = null;
        java.lang.String detailvmClearDocContentGet = null;
        androidx.databinding.ObservableField<java.lang.String> detailvmClearDocContent = null;
        java.lang.Boolean detailvmStoreCheckedGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxDetailvmStoreCheckedGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> detailvmStoreChecked = null;
        int AndroidViewVISIBLEDetailvmStoreVisibleViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> detailvmStoreVisible = null;
        java.lang.String detailvmStoreTdContentGet = null;
        StoredPanelDetailviewmAndroidWidgetCompoundButtonOnCheckedChangeListener detailvmOnStoreSolleBexChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredPanelViewModel detailvm = mDetailvm;
        java.lang.String detailvmTitleContentGet = null;
        androidx.databinding.ObservableField<java.lang.String> detailvmTitleContent = null;
        androidx.databinding.ObservableField<java.lang.String> detailvmStoreTdContent = null;
        androidx.databinding.ObservableField<java.lang.String> detailvmStoreTdTitle = null;
        java.lang.Boolean detailvmStoreVisibleGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxDetailvmStoreVisibleGet = false;

        // 0x3ff covers bits 0 to 9, every bit the setters, callbacks and invalidateAll can set.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x205 is the image bit 0x1 plus the view-model bit 0x4 plus the full-refresh bit
            // 0x200; a change only to storeTdTitle (0x2) skips this block and leaves ivIcon as it
            // is.
            if ((dirtyFlags & 0x205L) != 0) {

                if (detailvm != null) {
                    // read detailvm.scanViewDetailImage
                    detailvmDetailImage = detailvm.scanViewDetailImage;
                }
                // Called even with null, so the registration in slot 0 always matches the view
                // model's current field; each block below does the same for its own slot.
                updateRegistration(0, detailvmDetailImage);


                if (detailvmDetailImage != null) {
                    // read detailvm.scanViewDetailImage.get()
                    detailvmDetailImageGet = detailvmDetailImage.get();
                }
            }
            if ((dirtyFlags & 0x206L) != 0) {

                if (detailvm != null) {
                    // read detailvm.storeTdTitle
                    detailvmStoreTdTitle = detailvm.storeTdTitle;
                }
                updateRegistration(1, detailvmStoreTdTitle);


                if (detailvmStoreTdTitle != null) {
                    // read detailvm.storeTdTitle.get()
                    detailvmStoreTdTitleGet = detailvmStoreTdTitle.get();
                }
            }
            if ((dirtyFlags & 0x20cL) != 0) {

                if (detailvm != null) {
                    // read detailvm.isStoreVisible
                    detailvmStoreVisible = detailvm.isStoreVisible;
                }
                updateRegistration(3, detailvmStoreVisible);


                if (detailvmStoreVisible != null) {
                    // read detailvm.isStoreVisible.get()
                    detailvmStoreVisibleGet = detailvmStoreVisible.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(detailvm.isStoreVisible.get())
                androidxDatabindingViewDataBindingSafeUnboxDetailvmStoreVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(detailvmStoreVisibleGet);
            if((dirtyFlags & 0x20cL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxDetailvmStoreVisibleGet) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(detailvm.isStoreVisible.get())? View.VISIBLE : View.GONE
                AndroidViewVISIBLEDetailvmStoreVisibleViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxDetailvmStoreVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x214L) != 0) {

                if (detailvm != null) {
                    // read detailvm.scanViewTitleContent
                    detailvmTitleContent = detailvm.scanViewTitleContent;
                }
                updateRegistration(4, detailvmTitleContent);


                if (detailvmTitleContent != null) {
                    // read detailvm.scanViewTitleContent.get()
                    detailvmTitleContentGet = detailvmTitleContent.get();
                }
            }
            if ((dirtyFlags & 0x224L) != 0) {

                if (detailvm != null) {
                    // read detailvm.isStoreChecked
                    detailvmStoreChecked = detailvm.isStoreChecked;
                }
                updateRegistration(5, detailvmStoreChecked);


                if (detailvmStoreChecked != null) {
                    // read detailvm.isStoreChecked.get()
                    detailvmStoreCheckedGet = detailvmStoreChecked.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(detailvm.isStoreChecked.get())
                androidxDatabindingViewDataBindingSafeUnboxDetailvmStoreCheckedGet = androidx.databinding.ViewDataBinding.safeUnbox(detailvmStoreCheckedGet);
            }
            if ((dirtyFlags & 0x244L) != 0) {

                if (detailvm != null) {
                    // read detailvm.storeTdContent
                    detailvmStoreTdContent = detailvm.storeTdContent;
                }
                updateRegistration(6, detailvmStoreTdContent);


                if (detailvmStoreTdContent != null) {
                    // read detailvm.storeTdContent.get()
                    detailvmStoreTdContentGet = detailvmStoreTdContent.get();
                }
            }
            if ((dirtyFlags & 0x284L) != 0) {

                if (detailvm != null) {
                    // read detailvm.scanViewClearDocContent
                    detailvmClearDocContent = detailvm.scanViewClearDocContent;
                }
                updateRegistration(7, detailvmClearDocContent);


                if (detailvmClearDocContent != null) {
                    // read detailvm.scanViewClearDocContent.get()
                    detailvmClearDocContentGet = detailvmClearDocContent.get();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                if (detailvm != null) {
                    // read detailvm.scanViewReScanContent
                    detailvmReScanContent = detailvm.scanViewReScanContent;
                }
                updateRegistration(8, detailvmReScanContent);


                if (detailvmReScanContent != null) {
                    // read detailvm.scanViewReScanContent.get()
                    detailvmReScanContentGet = detailvmReScanContent.get();
                }
            }
            // The listener depends only on which view model is bound, so it is rebuilt only for a
            // new model or a full refresh, not for field changes.
            if ((dirtyFlags & 0x204L) != 0L) {
                        if (detailvm != null) {
                            // read detailvm::onStoreSolleBexChanged
                            detailvmOnStoreSolleBexChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mDetailvmOnStoreSolleBexChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mDetailvmOnStoreSolleBexChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new StoredPanelDetailviewmAndroidWidgetCompoundButtonOnCheckedChangeListener()) : mDetailvmOnStoreSolleBexChangedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(detailvm));
                        }
            }
        }
        // Click listeners are attached only on a full refresh because the click handler reads
        // mDetailvm when the click happens, so a new view model needs no reattachment.
        if ((dirtyFlags & 0x200L) != 0) {
            // api target 4

            if (getBuildSdkInt() >= 4) {
                this.ivClear.setContentDescription("TODO");
                this.ivDocuments.setContentDescription("TODO");
                this.ivIcon.setContentDescription("TODO");
            }
            this.mboundView12.setOnClickListener(mCallback24);
            this.mboundView9.setOnClickListener(mCallback23);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            // A null drawable, from a missing view model or field, is passed through to ivIcon.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivIcon, detailvmDetailImageGet);
        }
        if ((dirtyFlags & 0x204L) != 0) {

            // Both included bindings get the same view model; their own views are updated when
            // executeBindingsOn runs at the end of this pass.
            this.mboundView01.setDetailcontentvm(detailvm);
            this.mboundView11.setDetailViewModel(detailvm);
            // The inverse listener is null, so checkbox toggles are not written back to
            // isStoreChecked. Only onStoreSolleBexChanged receives them.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.storeCheckbox, (android.widget.CompoundButton.OnCheckedChangeListener)detailvmOnStoreSolleBexChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView111, detailvmReScanContentGet);
        }
        if ((dirtyFlags & 0x20cL) != 0) {

            this.mboundView4.setVisibility(AndroidViewVISIBLEDetailvmStoreVisibleViewGONE);
            this.mboundView5.setVisibility(AndroidViewVISIBLEDetailvmStoreVisibleViewGONE);
        }
        if ((dirtyFlags & 0x224L) != 0) {

            // The checkbox listener is installed earlier in the same pass, so when a change of
            // isStoreChecked flips the box, CompoundButton also reports it to
            // onStoreSolleBexChanged.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.storeCheckbox, androidxDatabindingViewDataBindingSafeUnboxDetailvmStoreCheckedGet);
        }
        if ((dirtyFlags & 0x214L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeaderName, detailvmTitleContentGet);
        }
        if ((dirtyFlags & 0x244L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreTravelContent, detailvmStoreTdContentGet);
        }
        if ((dirtyFlags & 0x206L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreTravelTitle, detailvmStoreTdTitleGet);
        }
        if ((dirtyFlags & 0x284L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUseNew, detailvmClearDocContentGet);
        }
        // The included bindings run last, after they have received the view model passed above.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView01);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Case 1 comes from mboundView9 and calls onScanDocClick; case 2 comes from mboundView12
        // and calls onClearDocClick. A click while no view model is set does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // detailvm
                com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredPanelViewModel detailvm = mDetailvm;
                // detailvm != null
                boolean detailvmJavaLangObjectNull = false;



                detailvmJavaLangObjectNull = (detailvm) != (null);
                if (detailvmJavaLangObjectNull) {


                    detailvm.onScanDocClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // detailvm
                com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredPanelViewModel detailvm = mDetailvm;
                // detailvm != null
                boolean detailvmJavaLangObjectNull = false;



                detailvmJavaLangObjectNull = (detailvm) != (null);
                if (detailvmJavaLangObjectNull) {


                    detailvm.onClearDocClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detailvm.scanViewDetailImage
        flag 1 (0x2L): detailvm.storeTdTitle
        flag 2 (0x4L): detailvm
        flag 3 (0x8L): detailvm.isStoreVisible
        flag 4 (0x10L): detailvm.scanViewTitleContent
        flag 5 (0x20L): detailvm.isStoreChecked
        flag 6 (0x40L): detailvm.storeTdContent
        flag 7 (0x80L): detailvm.scanViewClearDocContent
        flag 8 (0x100L): detailvm.scanViewReScanContent
        flag 9 (0x200L): android.databinding.isRequired()
        flag 10 (0x400L): detailvm.isStoreVisible? View.VISIBLE:View.GONE == false
        flag 11 (0x800L): detailvm.isStoreVisible? View.VISIBLE:View.GONE == true
    flag mapping end*/
    public static class StoredPanelDetailviewmAndroidWidgetCompoundButtonOnCheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener{
        /**
         * The view model that toggles are forwarded to; it is set before the listener is handed to
         * the checkbox.
         */
        private com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredPanelViewModel value;
        public StoredPanelDetailviewmAndroidWidgetCompoundButtonOnCheckedChangeListener setValue(com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredPanelViewModel value) {
            this.value = value;
            // Returning null for a null model means the checkbox gets no listener; it is called
            // only with a non-null model, so a non-null value is in place whenever this listener
            // is installed.
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            this.value.onStoreSolleBexChanged(arg0, arg1);
        }
    }
}
