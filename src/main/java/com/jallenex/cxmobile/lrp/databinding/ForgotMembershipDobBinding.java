/*
 * Binds a date-of-birth screen (title, subtitle, birthday dropdown, continue button and container)
 * to a DateOfBirthViewModel through Android data binding. Each of the view model's seven LiveData
 * fields owns one bit of mDirtyFlags, the view model itself owns 0x80 and a full invalidation owns
 * 0x100. setViewModel, invalidateAll and the onFieldChange handlers only set bits and request a
 * rebind. executeBindings then takes and clears the bits under the lock, re-reads only what the
 * set bits need, re-registers the LiveData observers and pushes the values into the views. The
 * dropdown's inverse listener carries user edits back into the birthday LiveData, which in turn
 * marks that field's bit again.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jallenex.cxmobile.lrp.BR;
import com.jallenex.cxmobile.lrp.R;
import com.jallenex.cxmobile.lrp.viewmodel.DateOfBirthViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.interfaces.DropdownListener;
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown;
import localization.LocalizedStrings;

/**
 * Subclass of DateOfBirthBinding, from which the five view fields and mViewModel used here come.
 */
public class ForgotMembershipDobBinding extends DateOfBirthBinding {

    /**
     * Both null, so mapBindings is told there are no included layouts and no views found only by
     * id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @Override
    public void setViewModel(@Nullable DateOfBirthViewModel viewModel) {
        // Stores the model before flagging 0x80, so the rebind that follows reads from the new
        // model. Bit 0x80 is in every mask except the constant-setup one, so all seven LiveData
        // reads, the date listener and their observer slots are redone.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public ForgotMembershipDobBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of views mapBindings collects into the array that the other
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ForgotMembershipDobBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of local observer slots, one per LiveData field, numbered 0 to 6 in
        // onFieldChange and updateLiveDataRegistration. bindings[0] is the root container, and
        // indices 1 to 4 are the title, subtitle, dropdown and button.
        super(bindingComponent, root, 7
                , (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[4]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
                , (com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown) bindings[3]
                , (android.widget.LinearLayout) bindings[0]
        );
        // Tags each view with a transition role string from resources; the button and the dropdown
        // share the content tag.
        this.cxbtnContinue.setTag(cxbtnContinue.getResources().getString(R.string.transition_content_tag));
        this.cxtvDobSubTitle.setTag(cxtvDobSubTitle.getResources().getString(R.string.transition_subtitle_tag));
        this.cxtvDobTitle.setTag(cxtvDobTitle.getResources().getString(R.string.transition_header_tag));
        this.dropdownBirthday.setTag(dropdownBirthday.getResources().getString(R.string.transition_content_tag));
        this.llContainer.setTag(llContainer.getResources().getString(R.string.transition_container_tag));
        setRootTag(root);
        // Runs after the tags are set and replaces the field's initial -1 with 0x100, so the first
        // executeBindings performs the full setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x100 alone is enough because every mask in executeBindings
            // includes it, so all reads and all view updates happen, including the one-time
            // listener and localized-string setup that only this bit triggers.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including 0x100 from construction, counts as pending; only
            // executeBindings clearing the flags to zero makes this false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((DateOfBirthViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration: 0 title, 1 birthday
        // state, 2 birthday text, 3 button text, 4 loading flag, 5 title visibility, 6 subtitle.
        // Unknown ids report no change.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1:
                return onTextFieldStateChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2:
                return onDobTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3:
                return onButtonTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4:
                return onShowAnimationChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5:
                return onVisibilityChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6:
                return onSubtitleChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onDobTextChanged(androidx.lifecycle.MutableLiveData<String> substituteLiveData, int fieldId) {
        // Only a whole-value change (BR._all) marks the bit. Returning true tells the base class a
        // rebind is needed, while false means the notification is ignored; the other six handlers
        // follow the same pattern with their own bit.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onTextFieldStateChanged(androidx.lifecycle.MutableLiveData<Integer> substituteLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onButtonTextChanged(androidx.lifecycle.MutableLiveData<String> substituteLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onShowAnimationChanged(androidx.lifecycle.MutableLiveData<Boolean> substituteLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onVisibilityChanged(androidx.lifecycle.MutableLiveData<Boolean> substituteLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onSubtitleChanged(androidx.lifecycle.MutableLiveData<String> substituteLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleChanged(androidx.lifecycle.MutableLiveData<String> substituteLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot then clear inside the lock, so a LiveData change that arrives while views
            // are being updated sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCtaButtonTextGetValue = null;
        androidx.lifecycle.LiveData viewModelTitle = null;
        androidx.lifecycle.LiveData viewModelBirthdayState = null;
        int viewModelBirthdayStateInt0 = 0;
        java.lang.String viewModelBirthdayGetValue = null;
        DropdownListener<com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown> viewModelDateListener = null;
        androidx.lifecycle.LiveData viewModelBirthday = null;
        androidx.lifecycle.LiveData viewModelCtaButtonText = null;
        com.jallenex.cxmobile.lrp.viewmodel.DateOfBirthViewModel viewModel = mViewModel;
        int viewModelShowFragmentTitleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelSubTitleGetValue = null;
        androidx.lifecycle.LiveData viewModelSubTitle = null;
        androidx.lifecycle.LiveData viewModelShowFragmentTitle = null;
        boolean viewModelShowCtaLoadingSafeUnboxViewModelShowCtaLoading = false;
        java.lang.String viewModelTitleGetValue1 = null;
        androidx.lifecycle.LiveData viewModelShowCtaLoading = null;
        boolean viewModelShowFragmentTitleSafeUnboxViewModelShowFragmentTitle = false;

        // 0x1ff covers bits 0x1 through 0x100; if none is set, the read phase is skipped.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each mask is the field's own bit plus 0x80 and 0x100. For example, a subtitle change
            // alone gives flags 0x40, which matches only 0x1c0, so only the subtitle LiveData is
            // re-read and only cxtvDobSubTitle is updated.
            if ((dirtyFlags & 0x181L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getMTitle();
                }
                // Runs even when viewModel is null, so slot 0 is re-pointed to the current model's
                // title, or to null when there is no model.
                updateLiveDataRegistration(0, viewModelTitle);
            }
            // The date listener is a plain value, not LiveData, so it has no observer slot and is
            // re-read only when the model or everything changes.
            if ((dirtyFlags & 0x180L) != 0) {
                if (viewModel != null) {
                    // read viewModel.dateListener
                    viewModelDateListener = viewModel.getMDateListener();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                if (viewModel != null) {
                    // read viewModel.birthdayState
                    viewModelBirthdayState = viewModel.getMBirthdayState();
                }
                updateLiveDataRegistration(1, viewModelBirthdayState);
            }
            if ((dirtyFlags & 0x184L) != 0) {
                if (viewModel != null) {
                    // read viewModel.birthday
                    viewModelBirthday = viewModel.getMBirthday();
                }
                updateLiveDataRegistration(2, viewModelBirthday);
            }
            if ((dirtyFlags & 0x188L) != 0) {
                if (viewModel != null) {
                    // read viewModel.ctaButtonText
                    viewModelCtaButtonText = viewModel.getMCtaButtonText();
                }
                updateLiveDataRegistration(3, viewModelCtaButtonText);
            }
            if ((dirtyFlags & 0x190L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showCtaLoading
                    viewModelShowCtaLoading = viewModel.getMShowCtaLoading();
                }
                updateLiveDataRegistration(4, viewModelShowCtaLoading);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showFragmentTitle
                    viewModelShowFragmentTitle = viewModel.getMShowFragmentTitle();
                }
                updateLiveDataRegistration(5, viewModelShowFragmentTitle);
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.subTitle
                    viewModelSubTitle = viewModel.getMSubTitle();
                }
                updateLiveDataRegistration(6, viewModelSubTitle);
            }


            // Values are read in a second pass, after all observer registrations. Each read is
            // guarded for a null LiveData, in which case the view receives null.
            if ((dirtyFlags & 0x181L) != 0) {
                if (viewModelTitle != null) {
                    // read viewModel.title value
                    viewModelTitleGetValue1 = (java.lang.String) viewModelTitle.getValue();
                }
            }
            // safeUnbox turns a missing model, a missing LiveData or a null value into state 0.
            if ((dirtyFlags & 0x182L) != 0) {
                    // read safeUnbox(viewModel.birthdayState value)
                    viewModelBirthdayStateInt0 = ViewDataBinding.safeUnbox(viewModelBirthdayState != null ? (java.lang.Integer) viewModelBirthdayState.getValue() : null);
            }
            if ((dirtyFlags & 0x184L) != 0) {
                if (viewModelBirthday != null) {
                    // read viewModel.birthday value
                    viewModelBirthdayGetValue = (java.lang.String) viewModelBirthday.getValue();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                if (viewModelCtaButtonText != null) {
                    // read viewModel.ctaButtonText value
                    viewModelCtaButtonTextGetValue = (java.lang.String) viewModelCtaButtonText.getValue();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    // read safeUnbox(viewModel.showCtaLoading value)
                    viewModelShowCtaLoadingSafeUnboxViewModelShowCtaLoading = ViewDataBinding.safeUnbox(viewModelShowCtaLoading != null ? (java.lang.Boolean) viewModelShowCtaLoading.getValue() : null);
            }
            // Same unboxing for the title flag: a null value becomes false, which maps to
            // View.GONE, so the title stays hidden until the flag is true.
            if ((dirtyFlags & 0x1a0L) != 0) {
                    // read safeUnbox(viewModel.showFragmentTitle value)
                    viewModelShowFragmentTitleSafeUnboxViewModelShowFragmentTitle = ViewDataBinding.safeUnbox(viewModelShowFragmentTitle != null ? (java.lang.Boolean) viewModelShowFragmentTitle.getValue() : null);
            if((dirtyFlags & 0x1a0L) != 0) {
                if(viewModelShowFragmentTitleSafeUnboxViewModelShowFragmentTitle) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                    // read safeUnbox(viewModel.showFragmentTitle value) ? View.VISIBLE : View.GONE
                    viewModelShowFragmentTitleViewVISIBLEViewGONE = ((viewModelShowFragmentTitleSafeUnboxViewModelShowFragmentTitle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                if (viewModelSubTitle != null) {
                    // read viewModel.subTitle value
                    viewModelSubTitleGetValue = (java.lang.String) viewModelSubTitle.getValue();
                }
            }
        }
            // View updates use the same masks as the reads, so each view is touched only when its
            // source was re-read. When the model is null, the defaults (null, 0, false) are
            // pushed.
            if ((dirtyFlags & 0x188L) != 0) {
                CXCtaButton.setText(this.cxbtnContinue, viewModelCtaButtonTextGetValue);
            }
            if ((dirtyFlags & 0x190L) != 0) {
                CXCtaButton.setShowAnimation(this.cxbtnContinue, viewModelShowCtaLoadingSafeUnboxViewModelShowCtaLoading);
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                TextViewBindingAdapter.setText(this.cxtvDobSubTitle, viewModelSubTitleGetValue);
            }
            if ((dirtyFlags & 0x181L) != 0) {
                TextViewBindingAdapter.setText(this.cxtvDobTitle, viewModelTitleGetValue1);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                this.cxtvDobTitle.setVisibility(viewModelShowFragmentTitleViewVISIBLEViewGONE);
            }
            if ((dirtyFlags & 0x184L) != 0) {
                CxLrpDropDown.CxLrpDropDownBinder.setTextFieldInputText(this.dropdownBirthday, viewModelBirthdayGetValue);
            }
            // Only a full invalidation reaches this block, so the inverse text listener and the
            // localized error and title strings are set at construction or after invalidateAll,
            // never on a plain model change.
            if ((dirtyFlags & 0x100L) != 0) {
                CxLrpDropDown.CxLrpDropDownBinder.setListener(this.dropdownBirthday, dropdownBirthdaytextFieldTextChanged);
                this.dropdownBirthday.setTextFieldNotifyMessage(LocalizedStrings.getLocalizedString("newSignIn.forgotmembershipNumber.enterDOBFieldError"));
                this.dropdownBirthday.setTextFieldTitle(LocalizedStrings.getLocalizedString("newSignIn.forgotmembershipNumber.enterDOBField"));
            }
            if ((dirtyFlags & 0x182L) != 0) {
                this.dropdownBirthday.setTextFieldState(viewModelBirthdayStateInt0);
            }
            if ((dirtyFlags & 0x180L) != 0) {
                // The listener passed here is null when no model is set.
                CxLrpDropDown.CxLrpDropDownBinder.setDropdownListener(this.dropdownBirthday, viewModelDateListener);
            }
    }
    // Writes the dropdown's text back to viewModel.birthday
    private InverseBindingListener dropdownBirthdaytextFieldTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the dropdown's text changes. The current text is read first and is dropped
            // if there is no model or no birthday LiveData.
            java.lang.String callbackArg1Boolean = com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown.CxLrpDropDownBinder.getTextFieldInputText(dropdownBirthday);
            // viewModel
            com.jallenex.cxmobile.lrp.viewmodel.DateOfBirthViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.birthday
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBirthday = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelBirthday = viewModel.getMBirthday();

                if (viewModelBirthday != null) {
                    // Setting the value notifies slot 2 and marks bit 0x4, so the next
                    // executeBindings writes the same text back into the dropdown.
                    viewModelBirthday.setValue(((java.lang.String) callbackArg1Boolean));
                }
            }
        }
    };

    /**
     * Starts at -1 (all bits set), but the constructor's invalidateAll overwrites it with 0x100.
     */
    private long mDirtyFlags = -1L;
}
