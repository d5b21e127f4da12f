/*
 * Binds one payment-option row: a CustomTextView showing the option group description, a
 * RadioButton showing selection, and a RelativeLayout whose clicks go to the view model's
 * selectOption. setViewModel and observable changes set dirty bits: 0x1 for the view model, 0x2
 * for its isSelected field and 0x4 for a full invalidation. executeBindings later writes only the
 * views those bits affect. One OnSelectClickListener is reused across rebinds and re-pointed at
 * the current view model.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jallenex.mobile.uicomponent.binder.ViewBinder;

public class ItemPaymentHubChoosePayBinding extends PaymentHubChoosePayBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private OnSelectClickListener mOnSelectClickListener;

    public ItemPaymentHubChoosePayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemPaymentHubChoosePayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 holds the text view, slot 1 the radio button and slot 0 the root RelativeLayout.
        // The 2 is the number of observable slots: the view model and its isSelected field.
        super(bindingComponent, root, 2
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.ctvItemPaymentHubChoosePayContent.setTag(null);
        this.rbPaymentHubChoosePay.setTag(null);
        this.rlItemPaymentHubChoosePay.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings writes every view, even before
        // any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops bits 0x1 and 0x2, which is harmless because
                // every mask in executeBindings also includes 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 156 is accepted and cast to PaymentOptionsGroupViewModel; a value of
        // another type throws ClassCastException, and any other id returns false with nothing
        // changed.
        if (156 == variableId) {
            setViewModel((com.jallenex.mobile.viewModel.PaymentOptionsGroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.jallenex.mobile.viewModel.PaymentOptionsGroupViewModel ViewModel) {
        // Watches the view model itself in observable slot 0, replacing whatever that slot watched
        // before, so its notifications come back through onFieldChange with local id 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.jallenex.mobile.viewModel.PaymentOptionsGroupViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelIsSelected((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(com.jallenex.mobile.viewModel.PaymentOptionsGroupViewModel ViewModel, int fieldId) {
        // Only field id 0, a whole-object change, marks the view model dirty; notifications for
        // any specific property id return false and mark nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSelected(ObservableBoolean ViewModelIsSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so changes that arrive while the views
            // are being written set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsMaskingOptionGroupDescription = false;
        ObservableBoolean viewModelIsSelected = null;
        com.jallenex.mobile.viewModel.PaymentOptionsGroupViewModel viewModel = mViewModel;
        java.lang.String viewModelOptionGroupDescription = null;
        boolean viewModelIsSelectedGet = false;
        java.lang.Boolean viewModelIsMaskingOptionGroupDescriptionJavaLangObjectNullViewModelIsMaskingOptionGroupDescription = null;
        com.ixtafen.cxmobile.databinding.ItemPaymentHubChoosePayBinding.OnSelectClickListener viewModelOnClickAndroidViewView = null;

        // Example: if only isSelected fires, dirtyFlags is 0x2, and 0x2 & 0x5 is 0, so text,
        // masking and click listener stay as they were. Meanwhile 0x2 & 0x7 is nonzero, so the
        // radio button is refreshed. A new view model sets 0x1 and passes both tests.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                // With a null view model, the description and listener stay null and safeUnbox
                // turns the null Boolean into false. The text is then cleared, masking is off and
                // the row's click listener is removed.
                if (viewModel != null) {
                    // read viewModel.isMaskingOptionGroupDescription
                    viewModelIsMaskingOptionGroupDescriptionJavaLangObjectNullViewModelIsMaskingOptionGroupDescription = viewModel.isMaskingOptionGroupDescription;
                    // read viewModel::selectOption
                    viewModelOnClickAndroidViewView = (((mOnSelectClickListener == null) ? (mOnSelectClickListener = new OnSelectClickListener()) : mOnSelectClickListener).setValue(viewModel));
                    // read viewModel.optionGroupDescription
                    viewModelOptionGroupDescription = viewModel.optionGroupDescription;
                }
                // read ViewDataBinding.safeUnbox(viewModel.isMaskingOptionGroupDescription)
                viewModelIsMaskingOptionGroupDescription = ViewDataBinding.safeUnbox(viewModelIsMaskingOptionGroupDescriptionJavaLangObjectNullViewModelIsMaskingOptionGroupDescription);
            }
                if (viewModel != null) {
                    // read viewModel.isSelected
                    viewModelIsSelected = viewModel.isSelected;
                }
            // Runs on any dirty bit, so slot 1 always follows the current view model's isSelected
            // object. With no view model, null is registered there and the radio button is set
            // unchecked.
            updateRegistration(1, viewModelIsSelected);


                if (viewModelIsSelected != null) {
                    // read viewModel.isSelected.get()
                    viewModelIsSelectedGet = viewModelIsSelected.get();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.ctvItemPaymentHubChoosePayContent, viewModelOptionGroupDescription);
            ViewBinder.maskControl(this.ctvItemPaymentHubChoosePayContent, viewModelIsMaskingOptionGroupDescription);
            // setValue returns null for a null view model, so a row is never given a listener
            // whose stored view model is null.
            this.rlItemPaymentHubChoosePay.setOnClickListener(viewModelOnClickAndroidViewView);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.rbPaymentHubChoosePay, viewModelIsSelectedGet);
        }
    }
    // Listener Stub Implementations
    public static class OnSelectClickListener implements android.view.View.OnClickListener{
        /**
         * The view model this shared listener forwards clicks to; setValue overwrites it on each
         * rebind.
         */
        private com.jallenex.mobile.viewModel.PaymentOptionsGroupViewModel value;
        public OnSelectClickListener setValue(com.jallenex.mobile.viewModel.PaymentOptionsGroupViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectOption(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
