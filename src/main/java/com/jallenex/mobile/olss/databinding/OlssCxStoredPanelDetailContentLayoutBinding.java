/*
 * Binds a view model to a layout whose root linear layout holds a call-to-action button and an
 * included stored-panel detail layout. Changes arrive through onFieldChange or setDetailvm, which
 * set dirty bits under the object lock and request a rebind. executeBindings later takes and
 * clears those bits, and updates only the button properties whose bits are set. The button's
 * visibility, text and click handler come from the view model's observable fields and its
 * scan-document callback. The view model is also passed to the included binding, which is
 * invalidated, executed and given the lifecycle owner along with this one.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredPanelViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;

public class OlssCxStoredPanelDetailContentLayoutBinding extends StoredPanelDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created once and kept across rebinds; each pass points it at the current view model through
     * setValue instead of building a new listener.
     */
    private ScanDocumentClickListener mDetailvmOnScanDocumentClickAndroidViewViewOnClickListener;
    // Dirty bits: 1 visibility field, 2 content field, 4 view model, 8 included layout, 16 full rebind.
    private long mDirtyFlags = -1L;
    @NonNull
    private final CXCtaButton mboundView1;

    public OlssCxStoredPanelDetailContentLayoutBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The local field count of 4 matches the ids 0 to 3 dispatched in onFieldChange; binding
        // slot 0 is the root container and slot 2 is the included layout.
        super(dataBindingComponent, root, 4, (StoredSolleBexPanelBinding) bindings[2], (LinearLayout) bindings[0]);
        setContainedBinding(this.emptyDetailContent);
        this.llDetailContainer.setTag(null);
        this.mboundView1 = (CXCtaButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings pass applies visibility, text and
        // listener.
        invalidateAll();
    }

    public OlssCxStoredPanelDetailContentLayoutBinding(DataBindingComponent dataBindingComponent, @NonNull View root) {
        // Three slots are mapped: the root, the button and the included layout described by
        // sIncludes.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, even when this binding's own bits are
        // clear.
        if (this.emptyDetailContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR is enough because bit 16 falls inside every mask
            // that executeBindings tests.
            this.mDirtyFlags = 16;
        }
        this.emptyDetailContent.invalidateAll();
        requestRebind();
    }

    public static class ScanDocumentClickListener implements View.OnClickListener {
        private StoredPanelViewModel value;

        public ScanDocumentClickListener setValue(StoredPanelViewModel value) {
            this.value = value;
            // Returning null for a missing view model leaves the button with no click handler, so
            // onClick is only reachable with a non-null value.
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onScanDocClick(arg0);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids follow the registration slots: 0 and 1 are the observable fields, 2 is the view
        // model and 3 is the included binding.
        switch (localFieldId) {
            case 0:
                return onScanDocumentVisibleChanged((ObservableField) object, fieldId);
            case 1:
                return onScanDocumentContentChanged((ObservableField) object, fieldId);
            case 2:
                return onDetailvmChanged((StoredPanelViewModel) object, fieldId);
            case 3:
                return onEmptyDetailContentChanged((StoredSolleBexPanelBinding) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onScanDocumentVisibleChanged(ObservableField<Boolean> observableField, int fieldId) {
        // Only whole-object change notifications mark the field dirty; notifications for any other
        // property id are ignored and reported as unhandled.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onScanDocumentContentChanged(ObservableField<String> observableField, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onDetailvmChanged(StoredPanelViewModel detailvm, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    public final boolean onEmptyDetailContentChanged(StoredSolleBexPanelBinding emptyDetailContent, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    public void setDetailvm(StoredPanelViewModel detailvm) {
        // Moves observation in slot 2 to the new view model before storing it, so changes on a
        // replaced model no longer dirty this binding.
        updateRegistration(2, detailvm);
        this.mDetailvm = detailvm;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.detailvm);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every other variable id is rejected with false.
        if (BR.detailvm != variableId) {
            return false;
        }
        setDetailvm((StoredPanelViewModel) variable);
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking a copy and clearing it under the lock means a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        StoredPanelViewModel detailvm = this.mDetailvm;
        int visibility = 0;
        String content = null;
        ScanDocumentClickListener clickListener = null;
        // 23 is 16|4|2|1; a pass where only bit 8 is set skips the button entirely and just runs
        // the included binding.
        if ((dirtyFlags & 23) != 0) {
            // 21 is 16|4|1, a full rebind, a new view model, or a changed visibility field.
            if ((dirtyFlags & 21) != 0) {
                ObservableField<Boolean> scanDocumentItemVisibleField;
                if (detailvm != null) {
                    scanDocumentItemVisibleField = detailvm.scanDocumentItemVisible;
                } else {
                    scanDocumentItemVisibleField = null;
                }
                // Re-registers slot 0 on the current model's field, so a model swap also moves
                // this observer.
                updateRegistration(0, scanDocumentItemVisibleField);
                // A null model, null field or unset value unboxes to false, so in each of these
                // cases the button is set to GONE.
                boolean scanDocumentItemVisible = ViewDataBinding.safeUnbox(scanDocumentItemVisibleField != null ? scanDocumentItemVisibleField.get() : null);
                if ((dirtyFlags & 21) != 0) {
                    dirtyFlags |= scanDocumentItemVisible ? 64 : 32;
                }
                if (!scanDocumentItemVisible) {
                    visibility = View.GONE;
                }
            }
            // 20 is 16|4: only a full rebind or a new view model changes the listener and the
            // included binding's model.
            if ((dirtyFlags & 20) != 0 && detailvm != null) {
                ScanDocumentClickListener scanDocumentClickListener = this.mDetailvmOnScanDocumentClickAndroidViewViewOnClickListener;
                if (scanDocumentClickListener == null) {
                    scanDocumentClickListener = new ScanDocumentClickListener();
                    this.mDetailvmOnScanDocumentClickAndroidViewViewOnClickListener = scanDocumentClickListener;
                }
                clickListener = scanDocumentClickListener.setValue(detailvm);
            } else {
                clickListener = null;
            }
            // 22 is 16|4|2; for example, a change to the content field alone sets bit 2, so only
            // the button text is updated while visibility and listener stay as they were.
            if ((dirtyFlags & 22) != 0) {
                ObservableField<String> observableField;
                if (detailvm != null) {
                    observableField = detailvm.scanDocumentItemContent;
                } else {
                    observableField = null;
                }
                updateRegistration(1, observableField);
                if (observableField != null) {
                    content = observableField.get();
                }
            }
        } else {
            content = null;
        }
        if ((dirtyFlags & 20) != 0) {
            this.emptyDetailContent.setViewModel(detailvm);
            this.mboundView1.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 21) != 0) {
            this.mboundView1.setVisibility(visibility);
        }
        if ((dirtyFlags & 22) != 0) {
            CXCtaButton.setText(this.mboundView1, content);
        }
        // Runs after this binding's own updates, so the included layout receives the view model
        // set just above in the same pass.
        ViewDataBinding.executeBindingsOn(this.emptyDetailContent);
    }

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        sIncludes = includedLayouts;
        // The root at index 0 includes the detail layout, which is stored in binding slot 2.
        includedLayouts.setIncludes(0, new String[]{"olss_stored_panel_detail_content"}, new int[]{2}, new int[]{R.layout.olss_stored_panel_detail_content});
        sViewsWithIds = null;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding observes with the same lifecycle as this
        // one.
        this.emptyDetailContent.setLifecycleOwner(lifecycleOwner);
    }
}
