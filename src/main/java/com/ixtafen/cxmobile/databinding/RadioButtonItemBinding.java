/*
 * Binds a radio button row to an AlipayPaymentViewModel in both directions. executeBindings reads
 * the model's title and isChecked observables and re-registers them in slots 0 and 1, so later
 * changes set dirty bits 1 and 2; it then writes the text and the checked state. When the user
 * toggles the button, an inverse listener writes the new state back into isChecked, and clicks
 * call applyAlipayPaymentMethod through a ClickCallback. Bit 4 marks a replaced model, and bit 8
 * marks a full refresh, which is the only case that installs the listeners.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.payment.viewmodels.AlipayPaymentViewModel;

import com.jallenex.mobile.ui.CustomRadioButtonA;
import com.ixtafen.cxmobile.generated.callback.ClickCallback;

public class RadioButtonItemBinding extends RadioButtonItemBindingBase implements ClickCallback.ClickCallbackListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // Two-way binding: pushes the radio button's checked state back into the view model
    private InverseBindingListener mboundView0androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The model is read when the event fires, so after setViewModel swaps models the same
            // listener writes to the new one. A null model or a null isChecked drops the change.
            boolean radioButtonIsChecked = RadioButtonItemBinding.getRadioButton(RadioButtonItemBinding.this).isChecked();
            AlipayPaymentViewModel singlePaymentOption = RadioButtonItemBinding.this.mVm;
            if (singlePaymentOption != null) {
                ObservableBoolean isChecked = singlePaymentOption.isChecked;
                if (isChecked != null) {
                    // Setting isChecked notifies slot 1, which sets bit 2, so the next pass writes
                    // the same value back to the button.
                    isChecked.set(radioButtonIsChecked);
                }
            }
        }
    };
    private long mDirtyFlags = -1L;
    @NonNull
    private final CustomRadioButtonA mboundView0;
    private final View.OnClickListener mCallback8;

    public RadioButtonItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public RadioButtonItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed slots: slot 0 for title and slot 1 for isChecked.
        super(bindingComponent, root, 2);
        this.mboundView0 = (CustomRadioButtonA) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Source id 1 identifies this callback. _internalCallbackOnClick ignores the id because
        // this is the only callback.
        this.mCallback8 = new ClickCallback(this, 1);
        // Resets mDirtyFlags from -1 to 8, so the first pass sets the title, the checked state and
        // the listeners.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (157 != variableId) {
            return false;
        }
        setViewModel((AlipayPaymentViewModel) variable);
        return true;
    }

    /**
     * The model itself is not registered for changes. Bit 4 makes the next pass re-read and
     * re-register both observable fields of the new model.
     */
    public void setViewModel(AlipayPaymentViewModel variable) {
        this.mVm = variable;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in masks 13, 14 and 8, so a full refresh rebinds the text, the checked
            // state and the listeners.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds title and slot 1 holds isChecked, matching the registrations in
        // executeBindings; any other slot reports no change.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeIsChecked((ObservableBoolean) object, fieldId);
        }
        return onChangeTitle((ObservableField) object, fieldId);
    }

    public final boolean onChangeTitle(ObservableField<String> oTitle, int fieldId) {
        // fieldId 0 means the observable's value changed. Bit 1 is only in mask 13, so only the
        // title is refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeIsChecked(ObservableBoolean oIsChecked, int fieldId) {
        // Bit 2 is only in mask 14, so a change refreshes just the checked state.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String stringForTitle;
        boolean isChecked;
        ObservableBoolean oIsChecked;
        ObservableField<String> oTitle;

        synchronized (this) {
            // Copying and clearing under the lock lets changes made during this pass schedule a
            // new one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AlipayPaymentViewModel vm = this.mVm;
        if ((dirtyFlags & 15) != 0) {
            String stringForTitle2 = null;
            if ((dirtyFlags & 13) != 0) {
                if (vm != null) {
                    oTitle = vm.title;
                } else {
                    oTitle = null;
                }
                // updateRegistration replaces whatever slot 0 observed before, so a replaced
                // model's old title stops driving this view. A null model or null title leaves the
                // text null.
                updateRegistration(0, oTitle);
                if (oTitle != null) {
                    stringForTitle2 = oTitle.get();
                }
                stringForTitle = stringForTitle2;
            } else {
                stringForTitle = null;
            }

            if ((dirtyFlags & 14) != 0) {
                if (vm != null) {
                    oIsChecked = vm.isChecked;
                } else {
                    oIsChecked = null;
                }
                // A null model or null observable registers nothing and leaves the button
                // unchecked.
                updateRegistration(1, oIsChecked);
                if (oIsChecked != null) {
                    isChecked = oIsChecked.get();
                } else {
                    isChecked = false;
                }

                if ((dirtyFlags & 14) != 0) {
                    CompoundButtonBindingAdapter.setChecked(this.mboundView0, isChecked);
                }
            }
        } else {
            stringForTitle = null;
        }

        if ((dirtyFlags & 8) != 0) {
            // Listeners are installed only on a full refresh. Both read mVm when they fire, so
            // they do not need reinstalling after setViewModel.
            this.mboundView0.setOnClickListener(this.mCallback8);
            // The null means no extra OnCheckedChangeListener is set. The inverse listener runs on
            // every checked change, including the setChecked call above.
            CompoundButtonBindingAdapter.setListeners(this.mboundView0, null, this.mboundView0androidCheckedAttrChanged);
        }

        if ((dirtyFlags & 13) != 0) {
            // set title
            TextViewBindingAdapter.setText(this.mboundView0, stringForTitle);
        }

    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // With a null model the click does nothing.
        AlipayPaymentViewModel vm = this.mVm;
        if (vm != null) {
            vm.applyAlipayPaymentMethod();
        }
    }

    /**
     * Static accessor that lets the inverse listener reach the private bound radio button.
     */
    public static CustomRadioButtonA getRadioButton(RadioButtonItemBinding rootViewBinding) {
        return rootViewBinding.mboundView0;
    }
}
