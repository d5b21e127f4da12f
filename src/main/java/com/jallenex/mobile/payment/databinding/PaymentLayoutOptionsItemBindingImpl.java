/*
 * Binds a PaymentOptionItemViewModel to the options item. The container background switches
 * between the selected and unselected drawables according to the isItemAvailable LiveData, the
 * icon and label visibility depend on whether optionType is CREDIT_CARD, and a click on the
 * container forwards to the view model's onClick. Every change ORs a bit into mDirtyFlags: 0x1
 * means the LiveData value changed, 0x2 means the view model was replaced, and 0x4 means a full
 * invalidation. requestRebind schedules executeBindings, which takes and clears those bits under
 * the lock and updates only the views whose masks match.
 */
package com.jallenex.mobile.payment.databinding;

import com.jallenex.mobile.payment.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.jallenex.mobile.payment.BR;

import androidx.appcompat.content.res.AppCompatResources;

import localization.LocalizedStrings;

public class PaymentLayoutOptionsItemBindingImpl extends PaymentLayoutOptionsItemBinding  {

    /**
     * Both are null because the layout has no included layouts and no views located only by id, so
     * mapBindings finds all three views by their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView1;
    // variables
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    /**
     * mapBindings fills an array of three views; the casts below fix the indices as 0 for the
     * container, 1 for the text view and 2 for the icon.
     */
    public PaymentLayoutOptionsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public PaymentLayoutOptionsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, slot 0, which holds the isItemAvailable
        // LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clears the tags that mapBindings used to locate each view.
        this.ivPaymentOption.setTag(null);
        this.mboundView1 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.rlPaymentOptionContainer.setTag(null);
        // Links the root view to this binding, so a later bind on the same view finds this
        // instance.
        setRootTag(root);
        // Guarantees that the first pass sets every view, including the fixed label text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of ORing is enough, because 0x4 falls inside every mask tested
                // (0x7, 0x6 and 0x4), so a full pass runs all branches.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including the all-ones value the field holds before the constructor
            // calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable id is accepted; any other id returns false so the caller
        // knows it was not set.
        if (BR.viewModel == variableId) {
            setViewModel((com.jallenex.mobile.payment.viewModel.PaymentOptionItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jallenex.mobile.payment.viewModel.PaymentOptionItemViewModel ViewModel) {
        // Assigned before the flag is raised, so the pass triggered by 0x2 reads the new model in
        // both the 0x7 and 0x6 groups.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one ever registered, through updateLiveDataRegistration(0, ...) in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onStateChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onStateChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCheckIsItemAvailable, int fieldId) {
        // Any other field id is ignored and reported as unhandled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 re-runs only the 0x7 group, which refreshes the background;
                    // visibility and the click listener stay as they were.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a change that arrives during this
            // pass sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works from a single view model even if
        // setViewModel runs concurrently.
        com.jallenex.mobile.payment.viewModel.PaymentOptionItemViewModel viewModel = mViewModel;
        int viewModelCheckIsItemAvailableViewVISIBLEViewGONE = 0;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCheckIsItemAvailable = false;
        androidx.lifecycle.MutableLiveData viewModelCheckIsItemAvailable = null;
        com.jallenex.mobile.payment.service.helper.PaymentOptionType viewModelOptionType = null;
        int viewModelOptionTypeCreditCardViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable rlPaymentOptionContainerViewModelCheckIsItemAvailableBgOptionSelectedRlPaymentOptionContainerViewModelCheckIsItemAvailableBgOptionUnselected = null;
        java.lang.Boolean viewModelCheckIsItemAvailableGetValue = null;

        // Example: a LiveData update sets only 0x1, so this block and the background write at the
        // end run, while both 0x6 blocks are skipped.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null model the LiveData stays null, its value stays null and safeUnbox
                // yields false, so the unselected background is chosen.
                if (viewModel != null) {
                    // read viewModel.isItemAvailable
                    viewModelCheckIsItemAvailable = viewModel.isItemAvailable();
                }
                // Switches slot 0 to the current LiveData, so the old one is no longer observed;
                // passing null drops the observation entirely.
                updateLiveDataRegistration(0, viewModelCheckIsItemAvailable);


                if (viewModelCheckIsItemAvailable != null) {
                    // read viewModel.isItemAvailable's current value
                    viewModelCheckIsItemAvailableGetValue = (java.lang.Boolean) viewModelCheckIsItemAvailable.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isItemAvailable's current value)
                androidxDatabindingViewDataBindingSafeUnboxViewModelCheckIsItemAvailable = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckIsItemAvailableGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelCheckIsItemAvailable) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // A fresh drawable is resolved on every matching pass, using the container's
                // context.
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelCheckIsItemAvailable) {
                    rlPaymentOptionContainerViewModelCheckIsItemAvailableBgOptionSelectedRlPaymentOptionContainerViewModelCheckIsItemAvailableBgOptionUnselected = AppCompatResources.getDrawable(this.rlPaymentOptionContainer.getContext(), R.drawable.payment_bg_option_selected);
                } else {
                    rlPaymentOptionContainerViewModelCheckIsItemAvailableBgOptionSelectedRlPaymentOptionContainerViewModelCheckIsItemAvailableBgOptionUnselected = AppCompatResources.getDrawable(this.rlPaymentOptionContainer.getContext(), R.drawable.payment_bg_option_unselected);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {


            if (viewModel != null) {
                // read viewModel::onClick
                viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel.optionType
                viewModelOptionType = viewModel.getOptionType();
            }


                // read viewModel.optionType == PaymentOptionType.CREDIT_CARD
                boolean viewModelOptionTypeCreditCard = (viewModelOptionType) == (((com.jallenex.mobile.payment.service.helper.PaymentOptionType) com.jallenex.mobile.payment.service.helper.PaymentOptionType.CREDIT_CARD));
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelOptionTypeCreditCard) {
                        dirtyFlags |= 0x110L;
                }
                else {
                        dirtyFlags |= 0x88L;
                }
            }
                // Example: for CREDIT_CARD the label is VISIBLE and the icon GONE; for any other
                // type, or none, the label is GONE and the icon VISIBLE.
                if (viewModelOptionTypeCreditCard) {
                    viewModelOptionTypeCreditCardViewVISIBLEViewGONE = android.view.View.VISIBLE;
                } else {
                    viewModelOptionTypeCreditCardViewVISIBLEViewGONE = android.view.View.GONE;
                }
                if (viewModelOptionTypeCreditCard) {
                    viewModelCheckIsItemAvailableViewVISIBLEViewGONE = android.view.View.GONE;
                } else {
                    viewModelCheckIsItemAvailableViewVISIBLEViewGONE = android.view.View.VISIBLE;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Applied only for model replacement or full invalidation, since these values never
            // depend on the LiveData.
            this.ivPaymentOption.setVisibility(viewModelCheckIsItemAvailableViewVISIBLEViewGONE);
            this.mboundView1.setVisibility(viewModelOptionTypeCreditCardViewVISIBLEViewGONE);
            this.rlPaymentOptionContainer.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The label is a fixed localized key, so it is written only on full invalidation (0x4)
            // and not when the model changes.
            TextViewBindingAdapter.setText(this.mboundView1, LocalizedStrings.getString("payment.frmPaymentOption.creditDebitCard"));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any of the three bits, so the background follows both LiveData changes and
            // model swaps.
            ViewBindingAdapter.setBackground(this.rlPaymentOptionContainer, rlPaymentOptionContainerViewModelCheckIsItemAvailableBgOptionSelectedRlPaymentOptionContainerViewModelCheckIsItemAvailableBgOptionUnselected);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.jallenex.mobile.payment.viewModel.PaymentOptionItemViewModel value;
        public OnClickListenerImpl setValue(com.jallenex.mobile.payment.viewModel.PaymentOptionItemViewModel value) {
            this.value = value;
            // Returns null for a null model, so the binding installs no listener in that case.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is set whenever this listener is installed, because executeBindings only
            // assigns it from a non-null model.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
