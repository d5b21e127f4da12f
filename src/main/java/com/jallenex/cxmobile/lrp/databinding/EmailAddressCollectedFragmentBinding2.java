/*
 * Binds an email-collection screen to an EmailAddressCollectedViewModel. It maps seven views from
 * the root, tags them for transitions, and pushes view-model LiveData values into them: the email
 * text, the title and its visibility, a GDPR-dependent consent message, the consent checkbox state
 * and the button loading animation. setViewModel and onFieldChange only set bits in mDirtyFlags
 * and request a rebind; executeBindings later snapshots and clears those bits and updates just the
 * views whose bits are set. Two inverse listeners send checkbox and text-field edits back into the
 * view model's MutableLiveData, and AllCheckClickListener forwards checkbox clicks to
 * toggleEmailChecked. mDirtyFlags is the shared state, and every write to the field happens under
 * the binding's own lock.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jallenex.cxmobile.lrp.BR;
import com.jallenex.cxmobile.lrp.R;
import com.jallenex.cxmobile.lrp.viewmodel.EmailAddressCollectedViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CXCtaCheckBox;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField;
import localization.LocalizedStrings;

public class EmailAddressCollectedFragmentBinding2 extends EmailAddressCollectedFragmentBinding {

    /**
     * Pushes the checkbox's checked state into viewModel.getEmailChecked(). It is attached to the
     * checkbox only in the initial-binding pass of executeBindings.
     */
    private InverseBindingListener consentOptionalCheckedChangedListener;

    /**
     * Pushes the email field's input text into viewModel.getEmailAddressContext(). It is attached
     * only in the initial-binding pass of executeBindings.
     */
    private InverseBindingListener cxtfEmailAddresstextFieldTextChanged;

    /**
     * Both tables passed to mapBindings are null, because no included layouts or extra id-mapped
     * views are declared.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final View mboundView2;
    /**
     * Created lazily on the first bind that has a non-null view model, then reused and pointed at
     * each new model through withViewModel.
     */
    private AllCheckClickListener allCheckClickListener;

    // Inverse binding handlers: write the view state back to the view model
    {
        // The view model is read when the listener fires, so it follows later setViewModel calls.
        // The user's change is dropped while the view model or its consent LiveData is null.
        consentOptionalCheckedChangedListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean consentOptionalIsChecked = CXCtaCheckBox.getChecked(cxcbConsentOptional);
                // viewModel.Consent.LiveData != null
                boolean viewModelConsentLiveDataJavaLangObjectNull = false;
                // viewModel
                EmailAddressCollectedViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.Consent.LiveData
                MutableLiveData<Boolean> viewModelConsentLiveData = null;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelConsentLiveData = viewModel.getEmailChecked();

                    viewModelConsentLiveDataJavaLangObjectNull = (viewModelConsentLiveData) != (null);
                    if (viewModelConsentLiveDataJavaLangObjectNull) {

                        viewModelConsentLiveData.setValue(((boolean) (consentOptionalIsChecked)));
                    }
                }
            }
        };
        // Same pattern for the email field: the current input text is written to the view model's
        // email LiveData, and nothing happens while no view model or LiveData is set.
        cxtfEmailAddresstextFieldTextChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String emailAddressStringCXtextFieldV = CXLrpTextField.CXLrpTextFieldBinder.getTextFieldInputText(cxtfEmailAddress);
                // viewModel.EmailAddress.LiveData != null
                boolean viewModelEmailAddressLiveDataJavaLangObjectNull = false;
                // viewModel.EmailAddress.LiveData
                MutableLiveData<String> viewModelEmailAddressLiveData = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                EmailAddressCollectedViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelEmailAddressLiveData = viewModel.getEmailAddressContext();

                    viewModelEmailAddressLiveDataJavaLangObjectNull = (viewModelEmailAddressLiveData) != (null);
                    if (viewModelEmailAddressLiveDataJavaLangObjectNull) {

                        viewModelEmailAddressLiveData.setValue(((java.lang.String) (emailAddressStringCXtextFieldV)));
                    }
                }
            }
        };
    }

    /**
     * mapBindings walks the root's view tree into an array of 7 views, indices 0 to 6, which the
     * second constructor consumes.
     */
    public EmailAddressCollectedFragmentBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public EmailAddressCollectedFragmentBinding2(DataBindingComponent bindingComponent, View root,
                                                 Object[] bindings) {
        // 6 is the number of LiveData fields this binding can observe, local ids 0 to 5 as
        // dispatched in onFieldChange. Array slots 0, 1, 3, 4, 5 and 6 become the base class's
        // typed views, and slot 2 is kept in this class.
        super(bindingComponent, root, 6
                , (LinearLayout) bindings[0]
                , (CXCtaCheckBox) bindings[5]
                , (CXCtaButton) bindings[6]
                , (CXLrpTextField) bindings[4]
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[1]
        );
        // Each view is tagged with a resource string naming its transition role. The container,
        // the content views (checkbox, button, field), the description and the title each get
        // their own role.
        this.ctlContainer.setTag(ctlContainer.getResources().getString(R.string.transition_container_tag));
        this.cxcbConsentOptional.setTag(cxcbConsentOptional.getResources().getString(R.string.transition_content_tag));
        this.cxctabutContinue.setTag(cxctabutContinue.getResources().getString(R.string.transition_content_tag));
        this.cxtfEmailAddress.setTag(cxtfEmailAddress.getResources().getString(R.string.transition_content_tag));
        this.mboundView2 = (View) bindings[2];
        // The extra view's tag is cleared, so it carries no transition role.
        this.mboundView2.setTag(null);
        this.tvDescription.setTag(tvDescription.getResources().getString(R.string.transition_subtitle_tag));
        this.tvTitle.setTag(tvTitle.getResources().getString(R.string.transition_header_tag));
        // These two calls come last. setRootTag links the root to this binding, and invalidateAll
        // schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces every pending bit with 0x80 alone. Every mask in executeBindings includes 0x80, so
     * the next pass rebinds all views and reattaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, meaning executeBindings still has work to do.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the viewModel variable is accepted. Any other id returns false and changes nothing, and
     * a non-null value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((EmailAddressCollectedViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x40 is in every view-model mask, so the next pass re-reads all six LiveData sources
     * from the new model and moves the observers to them. A null model resets the views: the text
     * goes to null, the title is hidden, the plain tickbox message is shown, and the checkbox,
     * animation and click listener are cleared.
     */
    @Override
    public void setViewModel(EmailAddressCollectedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * The local id is the one given to updateLiveDataRegistration: 0 email, 1 title visibility, 2
     * GDPR, 3 loading animation, 4 consent, 5 title. An unknown id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onEmailAddressChanged((MutableLiveData<String>) observable, fieldId);
            case 1:
                return onVisibilityChanged((MutableLiveData<Boolean>) observable, fieldId);
            case 2:
                return onGdprChanged((MutableLiveData<Boolean>) observable, fieldId);
            case 3:
                return onShowAnimationChanged((MutableLiveData<Boolean>) observable, fieldId);
            case 4:
                return onConsentChanged((MutableLiveData<Boolean>) observable, fieldId);
            case 5:
                return onTitleChanged((MutableLiveData<String>) observable, fieldId);
        }
        return false;
    }

    /**
     * Marks bit 0x1 only for a whole-object change (BR._all), which is how a LiveData update is
     * reported. Returning true lets the base binding schedule a rebind.
     */
    public final boolean onEmailAddressChanged(MutableLiveData<String> mViewModelEmailAddressLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same rule, marking bit 0x2, for title visibility.
     */
    private boolean onVisibilityChanged(MutableLiveData<Boolean> mViewModelVisibilityLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same rule, marking bit 0x4, for the GDPR flag that selects the tickbox message.
     */
    public final boolean onGdprChanged(MutableLiveData<Boolean> mViewModelGdprLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same rule, marking bit 0x8, for the continue button's loading animation.
     */
    private boolean onShowAnimationChanged(MutableLiveData<Boolean> mViewModelShowAnimationLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same rule, marking bit 0x10, for the consent checkbox state.
     */
    public final boolean onConsentChanged(MutableLiveData<Boolean> mViewModelConsentLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same rule, marking bit 0x20, for the title text.
     */
    private boolean onTitleChanged(MutableLiveData<String> mViewModelTitleLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * First reads each LiveData whose mask hits the snapshot and re-registers its observer. A
     * second stage then writes the results to the views; views whose masks miss are left
     * untouched.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A change arriving during this pass then sets a fresh
        // bit and is handled by the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String emailAddressViewModelEmailAddressLiveDataGetValue = null;
        boolean consentViewModelConsentLiveDataGetValue = false;
        boolean showAnimationViewModelShowAnimationLiveDataGetValue = false;
        boolean visibilityViewModelVisibilityLiveDataGetValue = false;
        String consentOptionalTickboxMessage = null;
        AllCheckClickListener viewModelOnAllCheckClickedListener = null;
        EmailAddressCollectedViewModel viewModel = mViewModel;
        int titleVisibility = 0;
        String viewModelTitleLiveDataGetValue = null;
        boolean viewModelGdprLiveDataGetValue = false;

        // 0xff covers bits 0 to 7; the higher bits are only ever set on the local copy below.
        if ((dirtyFlags & 0xffL) != 0) {

            // Mask 0xc1 covers initial binding, view model or email LiveData. Example: if only the
            // email changed, the snapshot is 0x1, so this block and the text-field write run and
            // every other block is skipped.
            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData<String> viewModelEmailAddressLiveData = null;
                if (viewModel != null) {
                    // read ViewModel.EmailAddress.LiveData
                    viewModelEmailAddressLiveData = viewModel.getEmailAddressContext();
                }
                // Points observer id 0 at the current LiveData, with null unregistering it, so
                // later email changes reach onEmailAddressChanged.
                updateLiveDataRegistration(0, viewModelEmailAddressLiveData);

                if (viewModelEmailAddressLiveData != null) {
                    // read ViewModel.EmailAddress.LiveData.getValue()
                    emailAddressViewModelEmailAddressLiveDataGetValue = viewModelEmailAddressLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData<Boolean> viewModelVisibilityLiveData = null;
                if (viewModel != null) {
                    // read ViewModel.Visibility.LiveData
                    viewModelVisibilityLiveData = viewModel.getShowFragmentTitle();
                }
                // A null LiveData or null value unboxes to false, so the title and the extra view
                // stay GONE unless the model reports true.
                updateLiveDataRegistration(1, viewModelVisibilityLiveData);

                // read ViewModel.Visibility.LiveData.getValue()
                visibilityViewModelVisibilityLiveDataGetValue = ViewDataBinding.safeUnbox(viewModelVisibilityLiveData != null ? viewModelVisibilityLiveData.getValue() : null);

                if ((dirtyFlags & 0xc2L) != 0) {
                    // is true
                    if (visibilityViewModelVisibilityLiveDataGetValue) {
                        dirtyFlags |= 0x800L;
                    } else {
                        // is false
                        dirtyFlags |= 0x400L;
                    }
                }

                // read ViewModel.Visibility.LiveData.getValue() ? View.VISIBLE : View.GONE
                titleVisibility = visibilityViewModelVisibilityLiveDataGetValue ? View.VISIBLE : View.GONE;
            }
            // Mask 0xc4 covers the GDPR flag. A null LiveData or value unboxes to false and
            // selects the plain tickbox key.
            if ((dirtyFlags & 0xc4L) != 0) {
                LiveData<Boolean> viewModelGdprLiveData = null;
                if (viewModel != null) {
                    // read ViewModel.Gdpr.LiveData
                    viewModelGdprLiveData = viewModel.isGDPR();
                }
                updateLiveDataRegistration(2, viewModelGdprLiveData);

                // read ViewModel.Gdpr.LiveData.getValue()
                viewModelGdprLiveDataGetValue = ViewDataBinding.safeUnbox(viewModelGdprLiveData != null ? viewModelGdprLiveData.getValue() : null);

                if ((dirtyFlags & 0xc4L) != 0) {
                    // is true
                    if (viewModelGdprLiveDataGetValue) {
                        dirtyFlags |= 0x200L;
                    } else {
                        // is false
                        dirtyFlags |= 0x100L;
                    }
                }

                // GDPR users get their own tickbox message
                consentOptionalTickboxMessage = LocalizedStrings.getLocalizedString(viewModelGdprLiveDataGetValue ? "newSignUp.email.tickboxMessage.GDPR" : "newSignUp.email.tickboxMessage");
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                LiveData<Boolean> viewModelShowAnimationLiveData = null;
                if (viewModel != null) {
                    // read ViewModel.ShowAnimation.LiveData
                    viewModelShowAnimationLiveData = viewModel.getShowCtaLoading();
                }
                // Null unboxes to false, so the loading animation is off unless the model says
                // otherwise.
                updateLiveDataRegistration(3, viewModelShowAnimationLiveData);

                // read ViewModel.ShowAnimation.LiveData.getValue()
                showAnimationViewModelShowAnimationLiveDataGetValue = ViewDataBinding.safeUnbox(viewModelShowAnimationLiveData != null ? viewModelShowAnimationLiveData.getValue() : null);
            }

            // The click listener is rebound only on first bind or a view-model change. With a null
            // model the local stays null, and the checkbox's click listener is cleared below.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                if (allCheckClickListener == null) {
                    allCheckClickListener = new AllCheckClickListener();
                }
                viewModelOnAllCheckClickedListener = allCheckClickListener.withViewModel(viewModel);
            }
            // Mask 0xd0 covers view model, consent LiveData or initial binding; a missing value
            // unboxes to unchecked.
            if ((dirtyFlags & 0xd0L) != 0) {
                LiveData<Boolean> viewModelConsentLiveData = null;
                if (viewModel != null) {
                    // read ViewModel.Consent.LiveData
                    viewModelConsentLiveData = viewModel.getEmailChecked();
                }
                updateLiveDataRegistration(4, viewModelConsentLiveData);

                // read ViewModel.Consent.LiveData.getValue()
                consentViewModelConsentLiveDataGetValue = ViewDataBinding.safeUnbox(viewModelConsentLiveData != null ? viewModelConsentLiveData.getValue() : null);
            }
            // Mask 0xe0 covers the title text. A null LiveData or value leaves the title text
            // null.
            if ((dirtyFlags & 0xe0L) != 0) {
                LiveData<String> viewModelTitleLiveData = null;
                if (viewModel != null) {
                    // read ViewModel.Title.LiveData
                    viewModelTitleLiveData = viewModel.getFragmentTitle();
                }
                updateLiveDataRegistration(5, viewModelTitleLiveData);

                if (viewModelTitleLiveData != null) {
                    // read ViewModel.Title.LiveData.getValue()
                    viewModelTitleLiveDataGetValue = viewModelTitleLiveData.getValue();
                }
            }
        }
        // Second stage: each view write uses the same mask as the read that produced its value.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.cxcbConsentOptional.setOnClickListener(viewModelOnAllCheckClickedListener);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            CXCtaCheckBox.setChecked(this.cxcbConsentOptional, consentViewModelConsentLiveDataGetValue);
        }
        // Runs only on first bind or after invalidateAll. It attaches the two inverse listeners
        // and sets the fixed localized labels, which do not depend on the view model.
        if ((dirtyFlags & 0x80L) != 0) {
            CXCtaCheckBox.setOnCheckedChanged(this.cxcbConsentOptional, consentOptionalCheckedChangedListener);
            CXCtaButton.setText(this.cxctabutContinue, LocalizedStrings.getLocalizedString("newSignUp.personalInfo.buttonContinue"));
            CXLrpTextField.CXLrpTextFieldBinder.setListener(this.cxtfEmailAddress, cxtfEmailAddresstextFieldTextChanged);
            this.cxtfEmailAddress.setTextFieldTitle(LocalizedStrings.getLocalizedString("newSignUp.email.inputFieldEmail"));
            TextViewBindingAdapter.setText(this.tvDescription, LocalizedStrings.getLocalizedString("newSignUp.email.details"));
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.cxcbConsentOptional.setCtaCheckboxText(consentOptionalTickboxMessage);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            CXCtaButton.setShowAnimation(this.cxctabutContinue, showAnimationViewModelShowAnimationLiveDataGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            CXLrpTextField.CXLrpTextFieldBinder.setTextFieldInputText(this.cxtfEmailAddress, emailAddressViewModelEmailAddressLiveDataGetValue);
        }
        // The extra view and the title share one visibility value, so they show and hide together.
        if ((dirtyFlags & 0xc2L) != 0) {
            this.mboundView2.setVisibility(titleVisibility);
            this.tvTitle.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleLiveDataGetValue);
        }
    }

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x80 before
     * any bind runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.EmailAddress.LiveData
        flag 1 (0x2L): viewModel.Visibility.LiveData
        flag 2 (0x4L): viewModel.Gdpr.LiveData
        flag 3 (0x8L): viewModel.ShowAnimation.LiveData
        flag 4 (0x10L): viewModel.Consent.LiveData
        flag 5 (0x20L): viewModel.Title.LiveData
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): initial binding
        flag 8 (0x100L): viewModel.Gdpr.LiveData.getValue() is false
        flag 9 (0x200L): viewModel.Gdpr.LiveData.getValue() is true
        flag 10 (0x400L): viewModel.Visibility.LiveData.getValue() is false
        flag 11 (0x800L): viewModel.Visibility.LiveData.getValue() is true
    flag mapping end*/
    public static class AllCheckClickListener implements View.OnClickListener {
        /**
         * The model that clicks are forwarded to, stored by withViewModel.
         */
        private EmailAddressCollectedViewModel value;

        /**
         * Returns null for a null model, so the caller's setOnClickListener clears the listener
         * instead of installing one with no model behind it.
         */
        public AllCheckClickListener withViewModel(EmailAddressCollectedViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // executeBindings installs this listener only after withViewModel has stored a
            // non-null model.
            this.value.toggleEmailChecked(arg0);
        }
    }
}
