/*
 * Binds the retrieve-booking layout: a root LinearLayout with an included call-to-action button, a
 * ScrollView holding an included input-fields layout, and a navigation bar found by id. Setting
 * the view model marks it dirty and requests a rebind. executeBindings then hands the same view
 * model to the input fields and its vmCTA field to the button, before running both children's
 * pending bindings. Only the input fields are observed, as local field 0, while invalidation,
 * pending checks and lifecycle owners reach both included bindings.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.mmb.retrieveBooking.viewModels.BookingLoginViewModel;
import com.jallenex.mobile.uicomponent.CXNavigationBar;

import model.CtaModel;

public class ActivityRetrieveBookingBinding extends RetrieveBookingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    private final com.jallenex.mobile.olss.databinding.ButtonBinding mboundView01;
    /**
     * Bits: 0x1 means the input fields changed, 0x2 the view model was replaced, 0x4 a full
     * rebind; -1 marks all dirty until the first bind.
     */
    private long mDirtyFlags = -1L;

    public ActivityRetrieveBookingBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes,
                sViewsWithIds));
    }

    public ActivityRetrieveBookingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the ScrollView svRoot, 2 the input-fields include, 3 the button include under
        // the root and 4 the navigation bar; the 1 is one observed local field.
        super(bindingComponent, root, 1
                , (com.jallenex.mobile.olss.databinding.RetrieveBookingOptionsBinding) bindings[2]
                , (CXNavigationBar) bindings[4]
                , (ScrollView) bindings[1]
        );
        setContainedBinding(this.inputFields);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.jallenex.mobile.olss.databinding.ButtonBinding) bindings[3];
        // Links the button binding so its rebind requests go through this binding.
        setContainedBinding(this.mboundView01);
        this.svRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        int _olss_remark_bar = 5;
        sIncludes = new ViewDataBinding.IncludedLayouts(_olss_remark_bar);
        String _olss_remark_bar_0 = "olss_cta_general";
        int _olss_remark_bar_1 = R.layout.olss_cta_general;
        String _olss_remark_bar_2 = "include_non_member_booking_input_fields";
        int _olss_remark_bar_3 = R.layout.include_non_member_booking_input_fields;
        // Index 0, the root, gets the button layout in slot 3, and index 1, the ScrollView, gets
        // the input fields in slot 2.
        sIncludes.setIncludes(0, new String[]{_olss_remark_bar_0}, new int[]{3}, new int[]{_olss_remark_bar_1});
        sIncludes.setIncludes(1, new String[]{_olss_remark_bar_2}, new int[]{2}, new int[]{_olss_remark_bar_3});
        android.util.SparseIntArray tempArray_0 = new android.util.SparseIntArray();
        tempArray_0.put(R.id.layoutRetrieveBookingNavBar, 4);
        sViewsWithIds = tempArray_0;
    }

    @Override
    public void setViewModel(@Nullable BookingLoginViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 makes the next executeBindings push the new view model to both children.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        // Flags are copied and cleared under the lock, so a change arriving during binding sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CtaModel viewModelGetCtaVmCTA = null;
        com.jallenex.mobile.olss.mmb.retrieveBooking.viewModels.BookingLoginViewModel viewModel = mViewModel;

        // 0x6 covers a new view model (0x2) or a full rebind (0x4). A change from the input fields
        // alone (0x1) skips the push and only reruns the children. vmCTA is read as a plain field
        // with no registration, so replacing it later is not seen until the view model is set
        // again or everything is invalidated.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                // read viewModel.vmCTA
                viewModelGetCtaVmCTA = viewModel.vmCTA;
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // With a null view model both children receive null.
            this.inputFields.setViewModel(viewModel);
            this.mboundView01.setCtaModel(viewModelGetCtaVmCTA);
        }
        // Runs in every pass, so the children's pending work finishes before this binding's pass
        // ends.
        ViewDataBinding.executeBindingsOn(this.inputFields);
        ViewDataBinding.executeBindingsOn(this.mboundView01);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inputFields.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 4, the full-rebind bit, and invalidates both children so the whole tree
            // rebinds.
            mDirtyFlags = 4;
        }
        inputFields.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onInputFieldsChanged((RetrieveBookingOptionsBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onInputFieldsChanged(RetrieveBookingOptionsBinding InputFields, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change of the input fields sets bit 0x1; returning true makes
            // the base class request a rebind.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        inputFields.setLifecycleOwner(lifecycleOwner);
        // Both included bindings get the same owner as this one.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any variable other than viewModel.
        if (BR.viewModel == variableId) {
            setViewModel((BookingLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
