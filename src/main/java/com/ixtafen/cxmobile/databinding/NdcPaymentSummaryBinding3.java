/*
 * Builds a payment summary screen from nine included layouts: seven under the root LinearLayout
 * and two charges-and-fee rows under the nested LinearLayout at slot 1. The class has no views of
 * its own to bind. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all
 * pass on to every include, so a refresh of this binding refreshes each child. onFieldChange turns
 * a change in any of the seven superclass includes into its own dirty bit. setViewModel only
 * stores the price model.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.module.ndcBooking.viewModel.pageItem.NdcPriceViewModel;

public class NdcPaymentSummaryBinding3 extends NdcPaymentSummaryBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static  {
        // The capacity of 11 matches the number of binding slots that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The three arrays are parallel. Under parent index 0, each layout name is placed at the
        // slot in the same position and inflated from the matching resource. The divider layout
        // appears twice, at slots 5 and 9.
        sIncludes.setIncludes(0, 
            new String[] {"layout_ndc_header_title_item", "layout_ndc_payment_breakdown_promotion_tag_item", "layout_ndc_payment_breakdown_booking_total_item", "layout_ndc_divider_item", "layout_payment_breakdown_surcharge_item", "layout_ndc_divider_item", "layout_ndc_payment_breakdown_expand_button_item"},
            new int[] {2, 3, 4, 5, 8, 9, 10},
            new int[] {R.layout.layout_ndc_header_title_item, R.layout.layout_ndc_payment_breakdown_promotion_tag_item, R.layout.layout_ndc_payment_breakdown_booking_total_item, R.layout.layout_ndc_divider_item, R.layout.layout_payment_breakdown_surcharge_item, R.layout.layout_ndc_divider_item, R.layout.layout_ndc_payment_breakdown_expand_button_item});
        // Parent index 1 is the nested LinearLayout. It holds two copies of the charges-and-fee
        // layout, at slots 6 and 7.
        sIncludes.setIncludes(1, 
            new String[] {"layout_payment_breakdown_charges_and_fee_item", "layout_payment_breakdown_charges_and_fee_item"},
            new int[] {6, 7},
            new int[] {R.layout.layout_payment_breakdown_charges_and_fee_item, R.layout.layout_payment_breakdown_charges_and_fee_item});
        // Nothing is looked up by id; every child that is used is either a numbered view or an
        // include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The two divider bindings are not in the superclass, so they are kept here so they can be
     * invalidated, checked and executed along with the rest.
     */
    private final com.ixtafen.cxmobile.databinding.LayoutNdcDividerItemBinding mboundView01;
    private final com.ixtafen.cxmobile.databinding.LayoutNdcDividerItemBinding mboundView02;
    @NonNull
    private final LinearLayout mboundView1;

    public NdcPaymentSummaryBinding3(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public NdcPaymentSummaryBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 7 gives one observed slot for each include passed up. The slots
        // are passed in this order: 6, 3, 2, 4, 7, 8, 10.
        super(bindingComponent, root, 7
            , (com.ixtafen.cxmobile.databinding.ChargeItemBinding) bindings[6]
            , (com.ixtafen.cxmobile.databinding.ComposeContainerBinding) bindings[3]
            , (com.ixtafen.cxmobile.databinding.NdcPaymentSummaryHeaderBinding) bindings[2]
            , (com.ixtafen.cxmobile.databinding.NdcPaymentTotalItemBinding) bindings[4]
            , (com.ixtafen.cxmobile.databinding.ChargeItemBinding) bindings[7]
            , (com.ixtafen.cxmobile.databinding.SurchargeBinding) bindings[8]
            , (com.ixtafen.cxmobile.databinding.TaxBreakdownExpandButtonBinding) bindings[10]
            );
        // setContainedBinding makes this binding the container of the include, so rebind requests
        // from the include go through this parent.
        setContainedBinding(this.airTransportationCharges);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 5 and 9 both hold divider layouts, so both fields have the same binding type.
        this.mboundView01 = (com.ixtafen.cxmobile.databinding.LayoutNdcDividerItemBinding) bindings[5];
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (com.ixtafen.cxmobile.databinding.LayoutNdcDividerItemBinding) bindings[9];
        setContainedBinding(this.mboundView02);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.ndcPaymentPromotionTag);
        setContainedBinding(this.ndcPaymentSummaryHeader);
        setContainedBinding(this.ndcPaymentTotalItem);
        setContainedBinding(this.otherChargesAndFee);
        setContainedBinding(this.surcharge);
        setContainedBinding(this.taxBreakdownExpandButtonTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings never tests individual bits, so 0x100 just makes
                // hasPendingBindings report true.
                mDirtyFlags = 0x100L;
        }
        // executeBindingsOn skips an include that has nothing pending. Invalidating each include
        // here is what makes a full refresh reach all of them.
        ndcPaymentSummaryHeader.invalidateAll();
        ndcPaymentPromotionTag.invalidateAll();
        ndcPaymentTotalItem.invalidateAll();
        mboundView01.invalidateAll();
        airTransportationCharges.invalidateAll();
        otherChargesAndFee.invalidateAll();
        surcharge.invalidateAll();
        mboundView02.invalidateAll();
        taxBreakdownExpandButtonTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked first. The includes are then checked in layout
        // order, and the first one with pending work ends the check.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (ndcPaymentSummaryHeader.hasPendingBindings()) {
            return true;
        }
        if (ndcPaymentPromotionTag.hasPendingBindings()) {
            return true;
        }
        if (ndcPaymentTotalItem.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (airTransportationCharges.hasPendingBindings()) {
            return true;
        }
        if (otherChargesAndFee.hasPendingBindings()) {
            return true;
        }
        if (surcharge.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        if (taxBreakdownExpandButtonTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 156 is the same variable id that the header title binding uses for its own model.
        if (156 == variableId) {
            setViewModel((NdcPriceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(NdcPriceViewModel ViewModel) {
        // This only assigns the field. No bit is set, nothing is notified, no rebind is requested,
        // and no include receives the item.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner has to reach each include as well. For example,
        // LayoutNdcHeaderTitleItemBinding, a subclass of the header include type, observes its
        // title LiveData through its own owner.
        super.setLifecycleOwner(lifecycleOwner);
        ndcPaymentSummaryHeader.setLifecycleOwner(lifecycleOwner);
        ndcPaymentPromotionTag.setLifecycleOwner(lifecycleOwner);
        ndcPaymentTotalItem.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        airTransportationCharges.setLifecycleOwner(lifecycleOwner);
        otherChargesAndFee.setLifecycleOwner(lifecycleOwner);
        surcharge.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
        taxBreakdownExpandButtonTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 6 match the seven observed slots from the constructor. Each handler
        // below reacts only to fieldId 0 and ignores any other field id.
        switch (localFieldId) {
            case 0 :
                return onPaymentSummaryHeaderChange((com.ixtafen.cxmobile.databinding.ComposeContainerBinding) object, fieldId);
            case 1 :
                return onTotalItemChange((com.ixtafen.cxmobile.databinding.NdcPaymentTotalItemBinding) object, fieldId);
            case 2 :
                return onAirTransportationChargesChange((com.ixtafen.cxmobile.databinding.ChargeItemBinding) object, fieldId);
            case 3 :
                return onHeaderTitleChange((com.ixtafen.cxmobile.databinding.NdcPaymentSummaryHeaderBinding) object, fieldId);
            case 4 :
                return onSurchargeChange((com.ixtafen.cxmobile.databinding.SurchargeBinding) object, fieldId);
            case 5 :
                return onExpandButtonChange((com.ixtafen.cxmobile.databinding.TaxBreakdownExpandButtonBinding) object, fieldId);
            case 6 :
                return onOtherChargesChange((com.ixtafen.cxmobile.databinding.ChargeItemBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true asks the framework for a rebind. Setting the bit also makes
     * hasPendingBindings report true until the next pass.
     */
    public final boolean onPaymentSummaryHeaderChange(com.ixtafen.cxmobile.databinding.ComposeContainerBinding PaymentSummaryHeader, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
        return false;
    }
    public final boolean onTotalItemChange(com.ixtafen.cxmobile.databinding.NdcPaymentTotalItemBinding TotalItem, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
                }
            }
        }
        return false;
    }
    public final boolean onAirTransportationChargesChange(com.ixtafen.cxmobile.databinding.ChargeItemBinding AirTransportationCharges, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * For example, when the header include reports a whole-object change, 0x8 is ORed in and
     * executeBindings runs on the next frame.
     */
    public final boolean onHeaderTitleChange(com.ixtafen.cxmobile.databinding.NdcPaymentSummaryHeaderBinding HeaderTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
                }
            }
        }
        return false;
    }
    public final boolean onSurchargeChange(com.ixtafen.cxmobile.databinding.SurchargeBinding Surcharge, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
                }
            }
        }
        return false;
    }
    public final boolean onExpandButtonChange(com.ixtafen.cxmobile.databinding.TaxBreakdownExpandButtonBinding ExpandButton, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * 0x40 is the highest bit that any handler sets; 0x100 comes only from invalidateAll.
     */
    public final boolean onOtherChargesChange(com.ixtafen.cxmobile.databinding.ChargeItemBinding OtherCharges, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, so every pass visits all nine includes in
            // layout order. Only includes with their own pending work actually rebind.
            mDirtyFlags = 0;
        }
        // execute the include
        ViewDataBinding.executeBindingsOn(ndcPaymentSummaryHeader);
        // execute the include
        ViewDataBinding.executeBindingsOn(ndcPaymentPromotionTag);
        // execute the include
        ViewDataBinding.executeBindingsOn(ndcPaymentTotalItem);
        // execute the include
        ViewDataBinding.executeBindingsOn(mboundView01);
        // execute the include
        ViewDataBinding.executeBindingsOn(airTransportationCharges);
        // execute the include
        ViewDataBinding.executeBindingsOn(otherChargesAndFee);
        // execute the include
        ViewDataBinding.executeBindingsOn(surcharge);
        // execute the include
        ViewDataBinding.executeBindingsOn(mboundView02);
        // execute the include
        ViewDataBinding.executeBindingsOn(taxBreakdownExpandButtonTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ndcPaymentPromotionTag
        flag 1 (0x2L): ndcPaymentTotalItem
        flag 2 (0x4L): airTransportationCharges
        flag 3 (0x8L): ndcPaymentSummaryHeader
        flag 4 (0x10L): surcharge
        flag 5 (0x20L): taxBreakdownExpandButtonTitle
        flag 6 (0x40L): otherChargesAndFee
        flag 8 (0x100L): null
    flag mapping end*/
}
