/*
 * Binds a CheckboxItemViewModel to the terms row in both directions. setViewModel sets dirty bit
 * 0x8 and invalidateAll sets 0x10. Through onFieldChange, the model's three LiveData values set
 * bits 0x1 for the error/reminder flag, 0x2 for the checked state and 0x4 for item visibility.
 * executeBindings snapshots the flags, reads and re-registers only the LiveData whose own bit or
 * the model bit is set, then writes each group of views whose mask matches. User toggles flow back
 * into the model's isChecked value through an inverse listener that the full-refresh pass installs
 * on the checkbox.
 */
package com.jallenex.mobile.payment.databinding;

import com.jallenex.mobile.payment.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jallenex.mobile.payment.BR;
import com.jallenex.mobile.payment.viewModel.CheckboxItemViewModel;
import com.jallenex.mobile.uicomponent.CXCheckBox;
import com.jallenex.mobile.uicomponent.CustomTextView;

import localization.LocalizedStrings;

public class PaymentLayoutCheckboxItemBindingImpl extends PaymentLayoutCheckboxItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // vBottomGap has no binding expression, so it is found by id and placed at slot 5 of the
        // bindings array.
        sViewsWithIds.put(R.id.vBottomGap, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mViewModelOnCheckboxAreaClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener cbAcceptTCandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when the box's checked state changes; if the model or its LiveData is null, the
        // change is dropped.
        @Override
        public void onChange() {
            // Writes the checkbox state back into viewModel's accept-checked value
            boolean checked = cbAcceptTC.isChecked();
            CheckboxItemViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> viewModelAcceptChecked = viewModel.isChecked();
                if (viewModelAcceptChecked != null) {
                    // This LiveData change sets bit 0x2 through onFieldChange, so the next pass
                    // writes the same value back to the box, where setChecked leaves it alone
                    // because it is unchanged.
                    viewModelAcceptChecked.setValue(checked);
                }
            }
        }
    };

    private long mDirtyFlags = -1L;

    public PaymentLayoutCheckboxItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views: 0 root, 1 container, 2 checkbox, 3 title, 4 reminder and 5 the id-mapped
        // spacer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public PaymentLayoutCheckboxItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed LiveData slots, matching ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (CXCheckBox) bindings[2]
            , (CustomTextView) bindings[4]
            , (CustomTextView) bindings[3]
            , (LinearLayout) bindings[1]
            , (View) bindings[5]
            );
        this.cbAcceptTC.setTag(null);
        this.ctvAcceptTCReminder.setTag(null);
        this.ctvAcceptTCTitle.setTag(null);
        this.llAcceptTC.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings, so this bit alone makes the next
                // pass write every view and install the listeners.
                mDirtyFlags = 16L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((CheckboxItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CheckboxItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new model invalidates every model-derived value, because 0x8 is in masks 0x18,
            // 0x19, 0x1a and 0x1c; the 0x10-only block of inverse listener and fixed texts is not
            // rerun.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; returning true tells the
        // base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onReminderVisibleChange((LiveData) object, fieldId);
            case 1 :
                return onAcceptTCChange((MutableLiveData) object, fieldId);
            case 2 :
                return onRootVisibleChange((MutableLiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onReminderVisibleChange(LiveData<Boolean> ViewModelReminderVisible, int fieldId) {
        // Only BR._all marks the binding dirty; any other field id returns false and schedules
        // nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onAcceptTCChange(MutableLiveData<Boolean> ViewModelAcceptChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onRootVisibleChange(MutableLiveData<Boolean> ViewModelRootVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means LiveData changes that arrive mid-pass set bits for a
            // later pass.
            mDirtyFlags = 0;
        }
        boolean viewModelReminderVisibleGetValue = false;
        LiveData<Boolean> viewModelReminderVisible = null;
        CheckboxItemViewModel viewModel = mViewModel;
        boolean viewModelRootVisibleGetValue = false;
        LiveData<Boolean> viewModelAcceptChecked = null;
        int viewModelReminderVisibleCheckboxState = 0;
        OnClickListenerImpl viewModelOnCheckboxAreaClickAndroidViewViewOnClickListener = null;
        boolean viewModelAcceptCheckedGetValue = false;
        int viewModelReminderVisibleViewVISIBLEViewGONE = 0;
        int viewModelRootVisibleViewVISIBLEViewGONE = 0;
        LiveData<Boolean> viewModelRootVisible = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // The click listener depends only on the model, so it is refreshed for bits 0x8 or
            // 0x10; the cached instance is repointed at the model instead of being allocated
            // again.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                    // read viewModel::onCheckboxAreaClick
                    if (mViewModelOnCheckboxAreaClickAndroidViewViewOnClickListener == null) {
                        mViewModelOnCheckboxAreaClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    viewModelOnCheckboxAreaClickAndroidViewViewOnClickListener = mViewModelOnCheckboxAreaClickAndroidViewViewOnClickListener.setValue(viewModel);
            }
            if ((dirtyFlags & 0x19L) != 0) {


                if (viewModel != null) {
                    // read viewModel.reminderVisible
                    viewModelReminderVisible = viewModel.isShowErrorState();
                }
                // Re-registering slot 0 moves observation to the current model's LiveData, or
                // stops it when that is null.
                updateLiveDataRegistration(0, viewModelReminderVisible);


                // read viewModel.reminderVisible.getValue()
                viewModelReminderVisibleGetValue = ViewDataBinding.safeUnbox(viewModelReminderVisible != null ? viewModelReminderVisible.getValue() : null);
                if ((dirtyFlags & 0x19L) != 0) {
                    if(viewModelReminderVisibleGetValue) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }


                // read viewModel.reminderVisible.getValue() ? 1 : 0
                viewModelReminderVisibleCheckboxState = viewModelReminderVisibleGetValue ? 1 : 0;
                // read viewModel.reminderVisible.getValue() ? View.VISIBLE : View.GONE
                viewModelReminderVisibleViewVISIBLEViewGONE = viewModelReminderVisibleGetValue ? View.VISIBLE : View.GONE;
            }
            // The checked value is re-read when bit 0x2 (its LiveData), 0x8 or 0x10 is set.
            if ((dirtyFlags & 0x1aL) != 0) {


                if (viewModel != null) {
                    // read viewModel.acceptChecked
                    viewModelAcceptChecked = viewModel.isChecked();
                }
                // Slot 1 observes isChecked, the same LiveData the inverse listener writes to.
                updateLiveDataRegistration(1, viewModelAcceptChecked);


                // read viewModel.acceptChecked.getValue()
                viewModelAcceptCheckedGetValue = ViewDataBinding.safeUnbox(viewModelAcceptChecked != null ? viewModelAcceptChecked.getValue() : null);
            }
            // Item visibility is re-read when bit 0x4 (its LiveData), 0x8 or 0x10 is set.
            if ((dirtyFlags & 0x1cL) != 0) {


                if (viewModel != null) {
                    // read viewModel.rootVisible
                    viewModelRootVisible = viewModel.isItemVisible();
                }
                updateLiveDataRegistration(2, viewModelRootVisible);


                // read viewModel.rootVisible.getValue()
                viewModelRootVisibleGetValue = ViewDataBinding.safeUnbox(viewModelRootVisible != null ? viewModelRootVisible.getValue() : null);
                if ((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelRootVisibleGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read viewModel.rootVisible.getValue() ? View.VISIBLE : View.GONE
                viewModelRootVisibleViewVISIBLEViewGONE = viewModelRootVisibleGetValue ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // With a null model the listener here is null, so any earlier click handler is removed
            // from the row.
            this.llAcceptTC.setOnClickListener(viewModelOnCheckboxAreaClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The adapter only writes when the value differs from the box's current state, which
            // stops the inverse listener from feeding back endlessly.
            CompoundButtonBindingAdapter.setChecked(this.cbAcceptTC, viewModelAcceptCheckedGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // A true error flag gives checkbox state 1 and a visible reminder; false or missing
            // gives state 0 and GONE.
            this.cbAcceptTC.setCheckboxState(viewModelReminderVisibleCheckboxState);
            this.ctvAcceptTCReminder.setVisibility(viewModelReminderVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only on a full refresh. The inverse listener is attached as the checked-change
            // hook, and both texts come from fixed localization keys that do not depend on the
            // model.
            CompoundButtonBindingAdapter.setListeners(this.cbAcceptTC, (CompoundButton.OnCheckedChangeListener)null, cbAcceptTCandroidCheckedAttrChanged);
            TextViewBindingAdapter.setText(this.ctvAcceptTCReminder, LocalizedStrings.getLocalizedString("payment.frmPaymentTermsOfUse.formDescription"));
            TextViewBindingAdapter.setText(this.ctvAcceptTCTitle, LocalizedStrings.getLocalizedString("payment.frmPaymentTermsOfUse.iAgreeCheckbox"));
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Hides the whole row, root included, when isItemVisible is false or missing.
            this.mboundView0.setVisibility(viewModelRootVisibleViewVISIBLEViewGONE);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * Model the click is forwarded to; it is replaced on each rebind, so one listener instance
         * serves successive models.
         */
        private CheckboxItemViewModel value;

        public OnClickListenerImpl setValue(CheckboxItemViewModel value) {
            this.value = value;
            // Returns null for a null model, so the row gets no listener rather than one holding a
            // null model.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Calls onCheckboxClick rather than setting the checked state; whether the box toggles
            // is up to the model.
            this.value.onCheckboxClick(arg0);
        }
    }
}
