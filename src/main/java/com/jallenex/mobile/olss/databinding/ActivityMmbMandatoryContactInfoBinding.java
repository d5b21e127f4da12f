package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.jallenex.mobile.olss.mmb.contactInfo.viewModels.ContactInfoViewModel3;
import com.jallenex.mobile.olss.mmb.contactInfo.viewModels.MandatoryContactViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

/**
 * The binding that DataBinderMapperImpl makes for layout/activity_mmb_mandatory_contact_info: the views of ContactInfoBinding6, found by id
 * in the layout; the variables are held for the screen that sets them.
 */
public class ActivityMmbMandatoryContactInfoBinding extends ContactInfoBinding6 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
            new String[] {"olss_cta_general", "layout_mmb_mandatory_contact_info_input_group", "layout_mmb_mandatory_contact_info_input_group", "layout_mmb_mandatory_contact_info_input_group"},
            new int[] {2, 4, 5, 6},
            new int[] {R.layout.olss_cta_general, R.layout.layout_mmb_mandatory_contact_info_input_group, R.layout.layout_mmb_mandatory_contact_info_input_group, R.layout.layout_mmb_mandatory_contact_info_input_group});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ctvBookingReference, 1);
        sViewsWithIds.put(R.id.ivDashedLineRemark, 3);
        sViewsWithIds.put(R.id.paxName, 7);
        sViewsWithIds.put(R.id.rlMandatoryContactRootLayout, 8);
    }

    private long mDirtyFlags = -1L;

    public ActivityMmbMandatoryContactInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityMmbMandatoryContactInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
            , (com.jallenex.mobile.olss.databinding.ButtonBinding) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.jallenex.mobile.olss.databinding.ContactInfoBinding2) bindings[4]
            , (com.jallenex.mobile.olss.databinding.ContactInfoBinding2) bindings[5]
            , (com.jallenex.mobile.olss.databinding.ContactInfoBinding2) bindings[6]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            );
        setContainedBinding(this.cxButton);
        setContainedBinding(this.layoutCurrentBookingContact);
        setContainedBinding(this.layoutNonContact);
        setContainedBinding(this.layoutOtherBookingContact);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        cxButton.invalidateAll();
        layoutCurrentBookingContact.invalidateAll();
        layoutNonContact.invalidateAll();
        layoutOtherBookingContact.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cxButton.hasPendingBindings()) {
            return true;
        }
        if (layoutCurrentBookingContact.hasPendingBindings()) {
            return true;
        }
        if (layoutNonContact.hasPendingBindings()) {
            return true;
        }
        if (layoutOtherBookingContact.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.contactInfoViewModel == variableId) {
            setContactInfoViewModel((MandatoryContactViewModel) variable);
            return true;
        }
        if (BR.currentBookingContactInfoViewModel == variableId) {
            setCurrentBookingContactInfoViewModel((MandatoryContactViewModel) variable);
            return true;
        }
        if (BR.otherBookingContactInfoViewModel == variableId) {
            setOtherBookingContactInfoViewModel((MandatoryContactViewModel) variable);
            return true;
        }
        if (BR.viewModel == variableId) {
            setViewModel((ContactInfoViewModel3) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setContactInfoViewModel(@Nullable MandatoryContactViewModel contactInfoViewModel) {
        this.mContactInfoViewModel = contactInfoViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.contactInfoViewModel);
        super.requestRebind();
    }

    @Override
    public void setCurrentBookingContactInfoViewModel(@Nullable MandatoryContactViewModel currentBookingContactInfoViewModel) {
        this.mCurrentBookingContactInfoViewModel = currentBookingContactInfoViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.currentBookingContactInfoViewModel);
        super.requestRebind();
    }

    @Override
    public void setOtherBookingContactInfoViewModel(@Nullable MandatoryContactViewModel otherBookingContactInfoViewModel) {
        this.mOtherBookingContactInfoViewModel = otherBookingContactInfoViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.otherBookingContactInfoViewModel);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ContactInfoViewModel3 viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Each contact group's included layout gets the view model the screen set for it.
        layoutNonContact.setContactInfoViewModel(mContactInfoViewModel);
        layoutCurrentBookingContact.setContactInfoViewModel(mCurrentBookingContactInfoViewModel);
        layoutOtherBookingContact.setContactInfoViewModel(mOtherBookingContactInfoViewModel);
        executeBindingsOn(cxButton);
        executeBindingsOn(layoutCurrentBookingContact);
        executeBindingsOn(layoutNonContact);
        executeBindingsOn(layoutOtherBookingContact);
    }
}
