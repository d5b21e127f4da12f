/*
 * Binds the cabin preference screen to a CabinPreferenceViewModel and drives the two included
 * layouts, the status bar header and the cabin preference header. The constructor resolves every
 * view from the root into a slot array and then calls invalidateAll to schedule the first full
 * bind. After that, setViewModel, invalidateAll and changes to observed fields only set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock, updates only the views whose inputs changed, and finally runs the pending bindings of both
 * included layouts.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.olss.BindingVariableIds;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.olci.cabinPreference.CabinPreferenceViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CXRemarkPanel;
import com.jallenex.mobile.uicomponent.CXRemarkPanel.RemarkPanelEventListener;
import com.jallenex.mobile.uicomponent.CustomTextView;

import localization.LocalizedStrings;

public class ActivityOlciCabinPreferenceBinding extends CabinPreferenceBinding {

    /**
     * Slot layout for the 11 bound views: slot 0's layout includes the status bar as slot 6, and
     * slot 1's layout includes the cabin preference header as slot 7.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"olss_binding_status_bar"}, new int[]{6}, new int[]{R.layout.olss_binding_status_bar});
        sIncludes.setIncludes(1, new String[]{"olci_cabin_preference_header"}, new int[]{7}, new int[]{R.layout.olci_cabin_preference_header});
        // Views that are looked up only by id and have no binding expressions go to slots 8, 9 and
        // 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.jallenex.mobile.olss.R.id.svBasicInputForm, 8);
        sViewsWithIds.put(com.jallenex.mobile.olss.R.id.rvCabinPreferenceSelection, 9);
        sViewsWithIds.put(R.id.vGrayLine, 10);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final CoordinatorLayout mboundView1;
    @NonNull
    private final CustomTextView mboundView4;
    // listeners
    private CtaClickListener mCtaClickListener;
    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll replaces it with
     * 0x10.
     */
    private long mDirtyFlags = -1;

    /**
     * Only a whole-object change (_all) marks bit 0x1; other field ids return false and request no
     * rebind. No mask tested in executeBindings includes 0x1, so the pass it triggers only reaches
     * the header through executeBindingsOn.
     */
    private boolean onChangeHeader(HeaderBinding Header, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 belongs to the 0x1a mask, so a new value in the remark listener LiveData makes the
     * next pass re-read it and pass it on to the remark panel.
     */
    public final boolean onChangeRemarkListener(androidx.lifecycle.MutableLiveData<RemarkPanelEventListener> remarkListener, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 is also missing from every mask in executeBindings, so this only schedules a pass in
     * which cabinPreferenceHeader runs its own bindings.
     */
    public final boolean onChangeCabinPreferenceHeader(CabinPreferenceHeaderBinding cabinPreferenceHeader, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps the root's views into 11 slots using the include and id tables above.
     */
    public ActivityOlciCabinPreferenceBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    /**
     * The 3 passed up is the number of observed local fields, matching cases 0 to 2 in
     * onFieldChange. Clearing each tag removes the marker used during mapping, and
     * setContainedBinding links the included bindings to this one.
     */
    public ActivityOlciCabinPreferenceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (CabinPreferenceHeaderBinding) bindings[7]
                , (CXCtaButton) bindings[5]
                , (HeaderBinding) bindings[6]
                , (CXRemarkPanel) bindings[2]
                , (RecyclerView) bindings[9]
                , (CustomTextView) bindings[3]
                , (NestedScrollView) bindings[8]
                , (View) bindings[10]
        );
        setContainedBinding(this.cabinPreferenceHeader);
        this.ctaBasicInputFormNext.setTag(null);
        setContainedBinding(this.header);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (CustomTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.remarkPanelMaskedInfoReminder.setTag(null);
        this.subTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. 0x10 falls inside the 0x1a, 0x18 and 0x10 masks, so the next
        // pass runs every branch of executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        header.invalidateAll();
        cabinPreferenceHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The screen counts as pending if its own flags are set or if either included layout still
        // has work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (cabinPreferenceHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id leaves the state alone and returns
        // false.
        if (BindingVariableIds.viewModel == variableId) {
            setViewModel((CabinPreferenceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CabinPreferenceViewModel viewModel) {
        // Bit 0x8 makes the next pass rebuild the click listener, the header models and the remark
        // listener registration.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariableIds.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These indexes match the registration slots: 0 is header, 1 is the remark LiveData
        // registered in executeBindings, and 2 is cabinPreferenceHeader.
        switch (localFieldId) {
            case 0:
                return onChangeHeader((HeaderBinding) object, fieldId);
            case 1:
                return onChangeRemarkListener((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2:
                return onChangeCabinPreferenceHeader((CabinPreferenceHeaderBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
        this.cabinPreferenceHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        RemarkPanelEventListener vmRemarkListenerGetValue = null;
        androidx.lifecycle.LiveData vmRemarkListener = null;
        // Takes the flags and clears them in one locked step. A change that arrives during the
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CtaClickListener androidxDatabindingViewDataBindingSafeUnboxVmOnSaveClickedAndroidxDatabindingViewDataBindingSafeUnbox = null;
        com.jallenex.mobile.olss.mmb.mmbHub.viewModel.MmbHubViewModel vmStatusBarViewModel = null;
        CabinPreferenceViewModel vm = mViewModel;

        if ((dirtyFlags & 0x1aL) != 0) {

            // Example: setViewModel(vm) sets 0x8, and 0x8 & 0x18 is not zero, so one
            // CtaClickListener, reused across passes, is pointed at vm. When vm is null, both
            // locals stay null and the button loses its click listener.
            if ((dirtyFlags & 0x18L) != 0 && vm != null) {
                // read vm.onSaveClicked
                androidxDatabindingViewDataBindingSafeUnboxVmOnSaveClickedAndroidxDatabindingViewDataBindingSafeUnbox = (((mCtaClickListener == null) ? (mCtaClickListener = new CtaClickListener()) : mCtaClickListener).setValue(vm));
                // read vm.getStatusBarViewModel
                vmStatusBarViewModel = vm.getStatusBarViewModel();
            }
            // With a null vm the LiveData stays null, and the registration below then drops any
            // earlier observation.
            if (vm != null) {
                // read vm.remarkPanelListener
                vmRemarkListener = vm.getRemarkPanelListener();
            }

            // Observing the LiveData in slot 1 routes its changes to onChangeRemarkListener, which
            // sets bit 0x2.
            updateLiveDataRegistration(1, vmRemarkListener);


            if (vmRemarkListener != null) {
                // read vm.remarkPanelListener's current value
                vmRemarkListenerGetValue = (RemarkPanelEventListener) vmRemarkListener.getValue();
            }
        }
        // Runs only when the view model was replaced or everything was invalidated; a remark
        // listener change alone (0x2) skips this block.
        if ((dirtyFlags & 0x18L) != 0) {

            this.cabinPreferenceHeader.setHeaderViewModel(vm);
            this.ctaBasicInputFormNext.setOnClickListener(androidxDatabindingViewDataBindingSafeUnboxVmOnSaveClickedAndroidxDatabindingViewDataBindingSafeUnbox);
            this.header.setStatusBarViewModel(vmStatusBarViewModel);
        }
        // The localized texts do not depend on vm, so they are set only on a full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

            com.jallenex.mobile.uicomponent.CXCtaButton.setText(this.ctaBasicInputFormNext, LocalizedStrings.getLocalizedString("olci.hubPage.cabinPreference.detail.ctaText"));
            com.jallenex.mobile.olss.bindingAdapters.TextViewBindings.bindHyperlinkHtml(this.mboundView4, LocalizedStrings.getLocalizedString("olci.hubPage.cabinPreference.detail.description"));
            this.remarkPanelMaskedInfoReminder.setRemarkPanelContent(LocalizedStrings.getLocalizedString("olci.hubPage.cabinPreference.detail.reminderMessage"));
            com.jallenex.mobile.olss.bindingAdapters.TextViewBindings.bindHyperlinkHtml(this.subTitle, LocalizedStrings.getLocalizedString("olci.hubPage.cabinPreference.detail.descriptionTitle"));
        }
        // Example: the LiveData emits a new listener, flags become 0x2, and 0x2 & 0x1a is 2, so
        // only the panel's listener is replaced here.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.remarkPanelMaskedInfoReminder.setRemarkPanelEventListener(vmRemarkListenerGetValue);
        }
        // The included layouts run after the parent, so they see the models just handed to them in
        // this pass.
        ViewDataBinding.executeBindingsOn(this.header);
        ViewDataBinding.executeBindingsOn(this.cabinPreferenceHeader);
    }

    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): vm.remarkPanelListener
        flag 2 (0x4L): cabinPreferenceHeader
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
    public static class CtaClickListener implements android.view.View.OnClickListener{
        /**
         * The view model whose onSaveClicked handles taps on the call-to-action button.
         */
        private CabinPreferenceViewModel value;
        /**
         * Returns null for a null model, so the button gets no listener rather than one that would
         * dereference null in onClick.
         */
        public CtaClickListener setValue(CabinPreferenceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSaveClicked(arg0);
        }
    }
}
