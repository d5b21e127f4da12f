/*
 * Binds an order-review contact section to an OrderReviewViewModel. Email text, error message,
 * title, hint, field state and input background come from six LiveData values, and the field's
 * event listener comes from a plain getter. Text typed into the input field flows back through an
 * InverseBindingListener into the email LiveData, whose observer sets bit 0x1 and triggers a
 * rebind of the field value. mDirtyFlags holds one bit per LiveData slot (0x1 to 0x20), 0x40 for a
 * new view model and 0x80 for a full rebind. executeBindings takes and clears the flags under a
 * lock, re-reads the matching values and writes only the matching views.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.BR;

/**
 * The superclass holds the view fields and mViewModel; this subclass supplies the dirty-bit logic
 * that maps model changes onto them.
 */
public class LayoutMmbAncillaryOrderReviewContactInfoBinding extends ContactInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is reached by id alone, so no id map is needed.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * The root LinearLayout, kept only so its tag can be cleared.
     */
    @NonNull
    private final LinearLayout mboundView0;
    // Writes the text typed into the field back to the view model
    private InverseBindingListener ctfContactInfoInputFieldtextFieldInputTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads mViewModel at call time, so the listener attached once on a full rebind keeps
            // working after setViewModel swaps models. With no view model or no email LiveData,
            // the typed text is dropped.
            java.lang.String callbackArg_0 = com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.TextFieldBindingAdapters.getTextFieldValue(ctfContactInfoInputField);
            com.jallenex.mobile.olss.mmb.ancillary.viewModel.OrderReviewViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelContactInfoEmail = viewModel.getMContactInfoEmail();
                if (viewModelContactInfoEmail != null) {
                    // When slot 0 is being observed, setValue notifies it, which sets 0x1 and
                    // leads executeBindings to push this text back through setTextFieldValue.
                    viewModelContactInfoEmail.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Starts at -1 and is replaced by 0x80 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    public LayoutMmbAncillaryOrderReviewContactInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // 6 is the number of observed LiveData slots, matching the cases of onFieldChange;
        // bindings[1] to bindings[3] are the header, the title and the input field.
        super(bindingComponent, root, 6
                , (com.jallenex.mobile.uicomponent.CXTextField) bindings[3]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
        );
        this.ctfContactInfoInputField.setTag(null);
        this.ctvContactInfoHeader.setTag(null);
        this.ctvContactInfoTitle.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass, run with only 0x80 set, attaches the inverse listener and writes the
        // static texts.
        invalidateAll();
    }

    public LayoutMmbAncillaryOrderReviewContactInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of view slots, indices 0 to 3, that mapBindings fills.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts only BR.viewModel; any other id returns false and leaves the binding unchanged.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.jallenex.mobile.olss.mmb.ancillary.viewModel.OrderReviewViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.jallenex.mobile.olss.mmb.ancillary.viewModel.OrderReviewViewModel ViewModel) {
        // 0x40 is in every view-model-dependent mask (0xc1 through 0xe0), so the next pass
        // re-reads each value, re-observes each LiveData and fetches the listener again from the
        // new model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n from updateLiveDataRegistration maps to bit 1<<n: 0 email, 1 error message, 2
        // title, 3 hint, 4 field state, 5 input background; an unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelContactInfoEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelContactInfoEmailErrMsg((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelContactInfoEmailTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelContactInfoEmailHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4:
                return onChangeViewModelContactInfoEmailFieldState((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5:
                return onChangeViewModelContactInfoInputAreaBg((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelContactInfoEmail(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelContactInfoEmail, int fieldId) {
        // Only BR._all, the id that LiveData changes report, sets the bit; the other slot handlers
        // follow the same rule.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelContactInfoEmailErrMsg(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelContactInfoEmailErrMsg, int fieldId) {
        // Slot 1 sets 0x2, which drives the field's notify message.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelContactInfoEmailFieldState(androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelContactInfoEmailFieldState, int fieldId) {
        // Slot 4 sets 0x10, which the 0xd0 block reads for setTextFieldState.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshot-and-clear keeps a change that arrives mid-pass for the next pass. Values are
        // read first under the masks below, then written under identical masks; if the two ever
        // differ, a view would get the null or 0 defaults declared here.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelContactInfoEmail = null;
        com.jallenex.mobile.uicomponent.CXTextField.TextFieldEventListener viewModelContactInfoEmailListener = null;
        java.lang.String viewModelContactInfoEmailTitle = null;
        java.lang.String viewModelContactInfoEmailHint = null;
        java.lang.String viewModelContactInfoEmailErrMsg = null;
        com.jallenex.mobile.olss.mmb.ancillary.viewModel.OrderReviewViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelContactInfoEmail1 = null;
        int viewModelContactInfoEmailFieldStateInt0 = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelContactInfoEmailTitle1 = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelContactInfoEmailHint1 = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelContactInfoEmailErrMsg1 = null;
        java.lang.Integer viewModelContactInfoEmailFieldStateGet = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelContactInfoEmailFieldState1 = null;
        int viewModelContactInfoInputAreaBgInt = 0;
        java.lang.Integer viewModelContactInfoInputAreaBgGet = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelContactInfoInputAreaBg1 = null;

        // 0xff covers all eight bits; nothing is read if none is set.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0xc1 is full rebind 0x80 plus new model 0x40 plus the email slot 0x1. For example, a
            // typed change sets only 0x1, so only this block and its matching write run.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    viewModelContactInfoEmail1 = viewModel.getMContactInfoEmail();
                }
                updateLiveDataRegistration(0, viewModelContactInfoEmail1);

                if (viewModelContactInfoEmail1 != null) {
                    viewModelContactInfoEmail = viewModelContactInfoEmail1.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    viewModelContactInfoEmailErrMsg1 = viewModel.getMContactInfoEmailErrMsg();
                }
                updateLiveDataRegistration(1, viewModelContactInfoEmailErrMsg1);

                if (viewModelContactInfoEmailErrMsg1 != null) {
                    viewModelContactInfoEmailErrMsg = viewModelContactInfoEmailErrMsg1.getValue();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    viewModelContactInfoEmailTitle1 = viewModel.getMContactInfoEmailTitle();
                }
                updateLiveDataRegistration(2, viewModelContactInfoEmailTitle1);

                if (viewModelContactInfoEmailTitle1 != null) {
                    viewModelContactInfoEmailTitle = viewModelContactInfoEmailTitle1.getValue();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    viewModelContactInfoEmailHint1 = viewModel.getMContactInfoEmailHint();
                }
                updateLiveDataRegistration(3, viewModelContactInfoEmailHint1);

                if (viewModelContactInfoEmailHint1 != null) {
                    viewModelContactInfoEmailHint = viewModelContactInfoEmailHint1.getValue();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    viewModelContactInfoEmailFieldState1 = viewModel.getMContactInfoEmailFieldState();
                }
                updateLiveDataRegistration(4, viewModelContactInfoEmailFieldState1);

                if (viewModelContactInfoEmailFieldState1 != null) {
                    viewModelContactInfoEmailFieldStateGet = viewModelContactInfoEmailFieldState1.getValue();
                }

                // A null field state unboxes to 0, which setTextFieldState then receives.
                viewModelContactInfoEmailFieldStateInt0 = ViewDataBinding.safeUnbox(viewModelContactInfoEmailFieldStateGet);
            }
            // The listener comes from a plain getter with no observer, so it is re-read only on a
            // new view model or a full rebind, not when the model later holds a different one.
            if ((dirtyFlags & 0xc0L) != 0) {
                if (viewModel != null) {
                    viewModelContactInfoEmailListener = viewModel.getMContactInfoEmailListener();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                if (viewModel != null) {
                    viewModelContactInfoInputAreaBg1 = viewModel.getMContactInfoInputAreaBg();
                }
                updateLiveDataRegistration(5, viewModelContactInfoInputAreaBg1);

                if (viewModelContactInfoInputAreaBg1 != null) {
                    viewModelContactInfoInputAreaBgGet = viewModelContactInfoInputAreaBg1.getValue();
                }

                // A null background id unboxes to 0 before it reaches
                // setTextInputFieldBackgroundResource.
                viewModelContactInfoInputAreaBgInt = ViewDataBinding.safeUnbox(viewModelContactInfoInputAreaBgGet);
            }
        }
        // Only the full-rebind bit reaches this block, so maskControl and the inverse listener are
        // applied once per invalidateAll; setViewModel does not repeat them.
        if ((dirtyFlags & 0x80L) != 0) {
            com.jallenex.mobile.uicomponent.binder.ViewBinder.maskControl(this.ctfContactInfoInputField, true);
            com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.TextFieldBindingAdapters.setTextFieldValueChangedListener(this.ctfContactInfoInputField, (androidx.databinding.InverseBindingListener)ctfContactInfoInputFieldtextFieldInputTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvContactInfoHeader, localization.LocalizedStrings.getLocalizedString("mmb.frmShopCart.contactInfoTitle"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvContactInfoTitle, localization.LocalizedStrings.getLocalizedString("mmb.frmShopCart.contactInfoMessage"));
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.ctfContactInfoInputField.setTextFieldEventListener(viewModelContactInfoEmailListener);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.ctfContactInfoInputField.setTextFieldHint(viewModelContactInfoEmailHint);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.TextFieldBindingAdapters.setTextFieldValue(this.ctfContactInfoInputField, viewModelContactInfoEmail);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.ctfContactInfoInputField.setTextFieldNotifyMessage(viewModelContactInfoEmailErrMsg);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.ctfContactInfoInputField.setTextFieldState(viewModelContactInfoEmailFieldStateInt0);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.ctfContactInfoInputField.setTextFieldTitle(viewModelContactInfoEmailTitle);
        }
        // The background follows slot 5 (0x20), besides the 0x40 and 0x80 bits shared by all
        // blocks.
        if ((dirtyFlags & 0xe0L) != 0) {
            com.jallenex.mobile.olss.mmb.ancillary.adapter.ViewBindingAdapters.setTextInputFieldBackgroundResource(this.ctfContactInfoInputField, viewModelContactInfoInputAreaBgInt);
        }
    }

    public final boolean onChangeViewModelContactInfoEmailHint(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelContactInfoEmailHint, int fieldId) {
        // Slot 3 sets 0x8 for the hint write.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelContactInfoEmailTitle(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelContactInfoEmailTitle, int fieldId) {
        // Slot 2 sets 0x4 for the title write.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelContactInfoInputAreaBg(androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelContactInfoInputAreaBg, int fieldId) {
        // Slot 5 sets 0x20 for the input background write.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any bit remains, for example 0x1 after a typed change, until
        // executeBindings runs.
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        // 0x80 marks a full rebind, including the static texts
        synchronized (this) {
            // Assigns rather than ORs; nothing is lost because 0x80 lies in every mask in
            // executeBindings.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }
}
