/*
 * Keeps a form with a family-name field, an email field, a title, a subtitle and a continue button
 * in step with a FamilyNameEmailViewModel, in both directions. Each of eleven model LiveData
 * values is observed under its own local field id, 0 through 10. A change reaches onFieldChange,
 * which routes it to a handler that sets one bit in mDirtyFlags and returns true so that a rebind
 * is scheduled. executeBindings then takes and clears those bits, re-reads only the flagged values
 * and pushes them to the views. Two InverseBindingListener fields copy typed text back into the
 * model, and setViewModel (bit 0x800) or invalidateAll (bit 0x1000) make every block run.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.jallenex.cxmobile.lrp.BR;
import com.jallenex.cxmobile.lrp.R;
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField;
import localization.LocalizedStrings;

public class FragmentForgotMembershipInfoBinding2 extends FragmentForgotMembershipInfoBinding {

    /**
     * There are no included layouts, and because sViewsWithIds is null, mapBindings resolves no
     * views by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * This is the inverse half of two-way binding for the email field: it reads the field's
     * current input text and stores it with setValue into viewModel.getEmailAddress(). If
     * mViewModel or that LiveData is null, the typed text is dropped. Because setValue is used,
     * this must run on the main thread. The stored value is then observed back through field id 5
     * and bit 0x20, which re-runs the 0x1820 blocks.
     */
    private InverseBindingListener cxtfEmailAddresstextFieldTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getEmailAddress()
            java.lang.String inputText = CXLrpTextField.CXLrpTextFieldBinder.getTextFieldInputText(cxtfEmailAddress);
            // localize variables for thread safety
            // viewModel
            com.jallenex.cxmobile.lrp.viewmodel.FamilyNameEmailViewModel viewModel = mViewModel;
            // viewModel.getEmailAddress()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmailAddress = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelEmailAddress = viewModel.getEmailAddress();

                if (viewModelEmailAddress != null) {
                    viewModelEmailAddress.setValue(((java.lang.String) (inputText)));
                }
            }
        }
    };
    /**
     * Works the same way as the email listener, but for the family-name field and
     * viewModel.getFamilyName(). Its change returns through field id 0 and bit 0x1, which re-runs
     * the 0x1801 blocks.
     */
    private InverseBindingListener cxtfFamilyNametextFieldTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getFamilyName()
            java.lang.String inputText = CXLrpTextField.CXLrpTextFieldBinder.getTextFieldInputText(cxtfFamilyName);
            // localize variables for thread safety
            // viewModel
            com.jallenex.cxmobile.lrp.viewmodel.FamilyNameEmailViewModel viewModel = mViewModel;
            // viewModel.getFamilyName()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFamilyName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelFamilyName = viewModel.getFamilyName();

                if (viewModelFamilyName != null) {
                    viewModelFamilyName.setValue(((java.lang.String) (inputText)));
                }
            }
        }
    };

    /**
     * There is one bit per source of change: 0x1 family name, 0x2 email error message, 0x4
     * subtitle, 0x8 title, 0x10 family-name error flag, 0x20 email, 0x40 button text, 0x80 button
     * loading, 0x100 family-name error message, 0x200 title visibility, 0x400 email error flag,
     * 0x800 the viewModel variable, and 0x1000 invalidateAll. The field starts at -1 (all bits
     * set), so hasPendingBindings is true before the first pass; the constructor's invalidateAll
     * then replaces it with 0x1000.
     */
    private long mDirtyFlags = -1L;

    /**
     * Finds the layout's views with mapBindings into a six-element array and hands that array to
     * the main constructor.
     */
    public FragmentForgotMembershipInfoBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes,
                sViewsWithIds));
    }

    public FragmentForgotMembershipInfoBinding2(@NonNull final DataBindingComponent bindingComponent,
                                                @NonNull View root, @NonNull Object[] bindings) {
        // The value 11 is the count of observed local fields and matches ids 0 through 10 used by
        // updateLiveDataRegistration and onFieldChange, so adding an id 11 would need this count
        // raised. The six array slots are cast in this order: slot 5 is the button, slots 4 and 3
        // the text fields, slots 2 and 1 the text views, and slot 0 the root LinearLayout.
        super(bindingComponent, root, 11
                , (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[5]
                , (com.jallenex.mobile.uicomponent.lrp.CXLrpTextField) bindings[4]
                , (com.jallenex.mobile.uicomponent.lrp.CXLrpTextField) bindings[3]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
        );
        // After mapBindings has read the binding tags, each view's tag is overwritten with a
        // string resource. The button and both text fields share the content tag, while the
        // subtitle, title and container each get their own.
        this.cxbtnContinue.setTag(cxbtnContinue.getResources().getString(R.string.transition_content_tag));
        this.cxtfEmailAddress.setTag(cxtfEmailAddress.getResources().getString(R.string.transition_content_tag));
        this.cxtfFamilyName.setTag(cxtfFamilyName.getResources().getString(R.string.transition_content_tag));
        this.cxtvDobSubTitle.setTag(cxtvDobSubTitle.getResources().getString(R.string.transition_subtitle_tag));
        this.cxtvDobTitle.setTag(cxtvDobTitle.getResources().getString(R.string.transition_header_tag));
        this.llContainer.setTag(llContainer.getResources().getString(R.string.transition_container_tag));
        // Ties this binding to the root view so the binding can later be looked up from that view.
        setRootTag(root);
        // Sets the flags to 0x1000 and requests the first pass. That pass attaches the listeners
        // and field titles and, while the model is still null, writes null or false values to the
        // views.
        invalidateAll();
    }

    /**
     * Stores the model, then marks bit 0x800, which every LiveData block's mask contains. The next
     * pass therefore re-reads every value and re-registers every LiveData against the new model.
     * The lock covers only the flag update; notifyPropertyChanged informs outer observers of
     * BR.viewModel, and requestRebind schedules executeBindings instead of running it immediately.
     */
    @Override
    public void setViewModel(@Nullable com.jallenex.cxmobile.lrp.viewmodel.FamilyNameEmailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Runs in two phases: it first reads from the model whatever the dirty bits call for, then
     * writes to the views, with each write guarded by the same mask as its read. Each LiveData
     * mask is 0x1800 plus that value's own bit, so one LiveData change refreshes only its own
     * views, while a new model or invalidateAll refreshes all of them. For example, typing an
     * email sets 0x20, so only the 0x1820 blocks pass: getEmailAddress() is read, re-registered on
     * id 5 and written to cxtfEmailAddress, and every other view is left alone.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock. A change that lands while this pass
        // runs sets fresh bits and causes another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.getFamilyName()
        androidx.lifecycle.LiveData<java.lang.String> viewModelFamilyName = null;
        // viewModel.Title
        java.lang.String viewModelTitle = null;
        // viewModel.FamilyName
        java.lang.String viewModelFamilyName1 = null;
        // viewModel
        com.jallenex.cxmobile.lrp.viewmodel.FamilyNameEmailViewModel viewModel = mViewModel;
        // viewModel.getEmailAddress()
        androidx.lifecycle.LiveData<java.lang.String> viewModelEmailAddress = null;
        // viewModel.FamilyNameErrorMessage
        java.lang.String viewModelFamilyNameErrorMessage = null;
        // viewModel.IsEmailAddressError
        java.lang.Boolean viewModelIsEmailAddressError = null;
        // viewModel.IsEmailAddressError
        boolean viewModelIsEmailAddressErrorBoolean = false;
        // viewModel.getShowCtaLoading()
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowCtaLoading = null;
        // viewModel.IsFamilyNameError
        java.lang.Boolean viewModelIsFamilyNameError = null;
        // viewModel.IsFamilyNameError
        boolean viewModelIsFamilyNameErrorBoolean = false;
        // viewModel.EmailAddressErrorMessage
        java.lang.String viewModelEmailAddressErrorMessage = null;
        // viewModel.SubTitle
        java.lang.String viewModelSubTitle = null;
        // viewModel.getCtaButtonText().getValue()
        java.lang.String viewModelCtaButtonTextGet = null;
        // viewModel.getCtaButtonText()
        androidx.lifecycle.LiveData<java.lang.String> viewModelCtaButtonText = null;
        // viewModel.getIsFamilyNameError()
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsFamilyNameError1 = null;
        // viewModel.getEmailAddress().getValue()
        java.lang.String viewModelEmailAddressGet = null;
        // viewModel.getSubTitle()
        androidx.lifecycle.LiveData<java.lang.String> viewModelSubTitle1 = null;
        // viewModel.getShowCtaLoading().getValue()
        java.lang.Boolean viewModelShowCtaLoadingGet = null;
        // viewModel.getShowCtaLoading().getValue()
        boolean viewModelShowCtaLoadingGetBoolean = false;
        // viewModel.FamilyNameInputListener
        com.jallenex.mobile.uicomponent.interfaces.TextFieldListener<com.jallenex.mobile.uicomponent.lrp.CXLrpTextField> viewModelFamilyNameInputListener = null;
        // viewModel.getTitle()
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle1 = null;
        // viewModel.getFamilyNameErrorMessage()
        androidx.lifecycle.LiveData<java.lang.String> viewModelFamilyNameErrorMessage1 = null;
        // viewModel.getEmailAddressErrorMessage()
        androidx.lifecycle.LiveData<java.lang.String> viewModelEmailAddressErrorMessage1 = null;
        // viewModel.getIsEmailAddressError()
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsEmailAddressError1 = null;
        // viewModel.EmailAddressInputListener
        com.jallenex.mobile.uicomponent.interfaces.TextFieldListener<com.jallenex.mobile.uicomponent.lrp.CXLrpTextField> viewModelEmailAddressInputListener = null;
        // viewModel.getShowFragmentTitle().getValue()
        boolean viewModelShowFragmentTitleGetBoolean = false;
        // viewModel.getShowFragmentTitle().getValue()
        java.lang.Boolean viewModelShowFragmentTitleGet = null;
        // viewModel.getShowFragmentTitle()
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowFragmentTitle = null;
        // viewModel.getShowFragmentTitle().getValue() ? View.VISIBLE : View.GONE
        int viewModelShowFragmentTitleCxtvDobTitleAndroidViewViewVISIBLEViewGONE = 0;


        // 0x1fff covers every bit from 0x1 through 0x1000; when none of them is set, nothing is
        // read.
        if ((dirtyFlags & 0x1fffL) != 0) {


            if ((dirtyFlags & 0x1801L) != 0) {

                    // With a null model the LiveData stays null, so registering it on id 0 drops
                    // any earlier observer, and the field later receives null text.
                    if (viewModel != null) {
                        // read viewModel.getFamilyName()
                        viewModelFamilyName = viewModel.getFamilyName();
                    }
                    // Registering a different LiveData instance under id 0 replaces the old
                    // observer, so change callbacks for id 0 come from the current model's
                    // LiveData.
                    updateLiveDataRegistration(0, viewModelFamilyName);


                if (viewModelFamilyName != null) {
                    // read viewModel.getFamilyName().getValue()
                    viewModelFamilyName1 = viewModelFamilyName.getValue();
                }
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getEmailAddressErrorMessage()
                        viewModelEmailAddressErrorMessage1 = viewModel.getEmailAddressErrorMessage();
                    }
                    updateLiveDataRegistration(1, viewModelEmailAddressErrorMessage1);


                if (viewModelEmailAddressErrorMessage1 != null) {
                    // read viewModel.getEmailAddressErrorMessage().getValue()
                    viewModelEmailAddressErrorMessage = viewModelEmailAddressErrorMessage1.getValue();
                }
            }
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSubTitle()
                        viewModelSubTitle1 = viewModel.getSubTitle();
                    }
                    updateLiveDataRegistration(2, viewModelSubTitle1);


                if (viewModelSubTitle1 != null) {
                    // read viewModel.getSubTitle().getValue()
                    viewModelSubTitle = viewModelSubTitle1.getValue();
                }
            }
            // The two input listeners come from plain getters, not LiveData. They are re-read only
            // when the model is replaced or everything is invalidated, and nothing is registered
            // for them.
            if ((dirtyFlags & 0x1800L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.getEmailAddressInputListener()
                        viewModelEmailAddressInputListener = viewModel.getEmailAddressInputListener();
                        // read viewModel.getFamilyNameInputListener()
                        viewModelFamilyNameInputListener = viewModel.getFamilyNameInputListener();
                    }
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTitle()
                        viewModelTitle1 = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(3, viewModelTitle1);


                if (viewModelTitle1 != null) {
                    // read viewModel.getTitle().getValue()
                    viewModelTitle = viewModelTitle1.getValue();
                }
            }
            // safeUnbox turns a null Boolean into false, so an unset error flag or a missing model
            // shows the family-name field without an error.
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getIsFamilyNameError()
                        viewModelIsFamilyNameError1 = viewModel.getIsFamilyNameError();
                    }
                    updateLiveDataRegistration(4, viewModelIsFamilyNameError1);


                if (viewModelIsFamilyNameError1 != null) {
                    // read viewModel.getIsFamilyNameError().getValue()
                    viewModelIsFamilyNameError = viewModelIsFamilyNameError1.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getIsFamilyNameError().getValue())
                viewModelIsFamilyNameErrorBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFamilyNameError);
            }
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getEmailAddress()
                        viewModelEmailAddress = viewModel.getEmailAddress();
                    }
                    updateLiveDataRegistration(5, viewModelEmailAddress);


                if (viewModelEmailAddress != null) {
                    // read viewModel.getEmailAddress().getValue()
                    viewModelEmailAddressGet = viewModelEmailAddress.getValue();
                }
            }
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCtaButtonText()
                        viewModelCtaButtonText = viewModel.getCtaButtonText();
                    }
                    updateLiveDataRegistration(6, viewModelCtaButtonText);


                if (viewModelCtaButtonText != null) {
                    // read viewModel.getCtaButtonText().getValue()
                    viewModelCtaButtonTextGet = viewModelCtaButtonText.getValue();
                }
            }
            // A null loading value unboxes to false, so the button's loading animation is switched
            // off.
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getShowCtaLoading()
                        viewModelShowCtaLoading = viewModel.getShowCtaLoading();
                    }
                    updateLiveDataRegistration(7, viewModelShowCtaLoading);


                if (viewModelShowCtaLoading != null) {
                    // read viewModel.getShowCtaLoading().getValue()
                    viewModelShowCtaLoadingGet = viewModelShowCtaLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getShowCtaLoading().getValue())
                viewModelShowCtaLoadingGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowCtaLoadingGet);
            }
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getFamilyNameErrorMessage()
                        viewModelFamilyNameErrorMessage1 = viewModel.getFamilyNameErrorMessage();
                    }
                    updateLiveDataRegistration(8, viewModelFamilyNameErrorMessage1);


                if (viewModelFamilyNameErrorMessage1 != null) {
                    // read viewModel.getFamilyNameErrorMessage().getValue()
                    viewModelFamilyNameErrorMessage = viewModelFamilyNameErrorMessage1.getValue();
                }
            }
            // For title visibility, true shows cxtvDobTitle, while false, null or a missing model
            // gives View.GONE, so the title takes no space.
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getShowFragmentTitle()
                        viewModelShowFragmentTitle = viewModel.getShowFragmentTitle();
                    }
                    updateLiveDataRegistration(9, viewModelShowFragmentTitle);


                if (viewModelShowFragmentTitle != null) {
                    // read viewModel.getShowFragmentTitle().getValue()
                    viewModelShowFragmentTitleGet = viewModelShowFragmentTitle.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getShowFragmentTitle().getValue())
                viewModelShowFragmentTitleGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowFragmentTitleGet);
                if((dirtyFlags & 0x1a00L) != 0) {
                    if(viewModelShowFragmentTitleGetBoolean) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                // read viewModel.getShowFragmentTitle().getValue() ? View.VISIBLE : View.GONE
                viewModelShowFragmentTitleCxtvDobTitleAndroidViewViewVISIBLEViewGONE = ((viewModelShowFragmentTitleGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The email error flag is on id 10 with bit 0x400; as with the family-name flag, null
            // becomes false.
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getIsEmailAddressError()
                        viewModelIsEmailAddressError1 = viewModel.getIsEmailAddressError();
                    }
                    updateLiveDataRegistration(10, viewModelIsEmailAddressError1);


                if (viewModelIsEmailAddressError1 != null) {
                    // read viewModel.getIsEmailAddressError().getValue()
                    viewModelIsEmailAddressError = viewModelIsEmailAddressError1.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getIsEmailAddressError().getValue())
                viewModelIsEmailAddressErrorBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEmailAddressError);
            }
        }
        // View writes start here. Each one repeats its read block's mask, so a view is touched
        // only when its value was re-read in this same pass.
        if ((dirtyFlags & 0x1840L) != 0) {

            com.jallenex.mobile.uicomponent.CXCtaButton.setText(this.cxbtnContinue, viewModelCtaButtonTextGet);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            com.jallenex.mobile.uicomponent.CXCtaButton.setShowAnimation(this.cxbtnContinue, viewModelShowCtaLoadingGetBoolean);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            CXLrpTextField.CXLrpTextFieldBinder.setTextFieldInputText(this.cxtfEmailAddress, viewModelEmailAddressGet);
        }
        // Only invalidateAll sets 0x1000, so the inverse listeners and field titles are applied on
        // the first pass and after each invalidateAll. They are not reapplied on a model change or
        // a LiveData change.
        if ((dirtyFlags & 0x1000L) != 0) {

            CXLrpTextField.CXLrpTextFieldBinder.setListener(this.cxtfEmailAddress, cxtfEmailAddresstextFieldTextChanged);
            // Field titles come from LocalizedStrings keys, not from the model, so replacing the
            // model does not change them.
            this.cxtfEmailAddress.setTextFieldTitle(LocalizedStrings.getLocalizedString("newSignUp.email.inputFieldEmail"));
            CXLrpTextField.CXLrpTextFieldBinder.setListener(this.cxtfFamilyName, cxtfFamilyNametextFieldTextChanged);
            this.cxtfFamilyName.setTextFieldTitle(LocalizedStrings.getLocalizedString("newSignUp.personalInfo.inputFieldFamilyName"));
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            this.cxtfEmailAddress.setTextFieldIsError(viewModelIsEmailAddressErrorBoolean);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            this.cxtfEmailAddress.setTextFieldNotifyMessage(viewModelEmailAddressErrorMessage);
        }
        // A null model passes null listeners to the binder for both fields.
        if ((dirtyFlags & 0x1800L) != 0) {

            CXLrpTextField.CXLrpTextFieldBinder.setTextFieldListener(this.cxtfEmailAddress, viewModelEmailAddressInputListener);
            CXLrpTextField.CXLrpTextFieldBinder.setTextFieldListener(this.cxtfFamilyName, viewModelFamilyNameInputListener);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            CXLrpTextField.CXLrpTextFieldBinder.setTextFieldInputText(this.cxtfFamilyName, viewModelFamilyName1);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            this.cxtfFamilyName.setTextFieldIsError(viewModelIsFamilyNameErrorBoolean);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            this.cxtfFamilyName.setTextFieldNotifyMessage(viewModelFamilyNameErrorMessage);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cxtvDobSubTitle, viewModelSubTitle);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cxtvDobTitle, viewModelTitle);
        }
        // The visibility value is computed in the 0x1a00 read block; when the title flag is
        // missing, the title is hidden.
        if ((dirtyFlags & 0x1a00L) != 0) {

            this.cxtvDobTitle.setVisibility(viewModelShowFragmentTitleCxtvDobTitleAndroidViewViewVISIBLEViewGONE);
        }
    }
    /**
     * Handlers accept only BR._all, the id for a whole-value change. They mark
     * their block's bit and return true, which makes ViewDataBinding request a rebind. Any other
     * id returns false and leaves the flags unchanged.
     */
    public final boolean onFamilyNameTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> FragmentContinueViewModelFamilyName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles field 8, the family-name error message; its bit 0x100 re-runs the 0x1900 blocks.
     */
    public final boolean onFamilyNameNotifyChanged(androidx.lifecycle.MutableLiveData<java.lang.String> FragmentContinueViewModelFamilyNameErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Returns true while any bit is set, including the -1 present at construction before the first
     * pass.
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
     * Assigns rather than ORs, so earlier bits are dropped; this loses nothing, because 0x1000
     * alone already reaches every block.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * Handles field 4, the family-name error flag; its bit 0x10 re-runs the 0x1810 blocks.
     */
    public final boolean onFamilyNameErrorChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> FragmentContinueViewModelIsFamilyNameError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Routes each LiveData callback by the id it was registered under in executeBindings, from 0
     * (family name) through 10 (email error flag), to the handler that sets that id's bit. Any
     * other id returns false and schedules nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFamilyNameTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onEmailNotifyChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onDobSubtitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onDobTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onFamilyNameErrorChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onEmailTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onProductCodeChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onContinueAnimationChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onFamilyNameNotifyChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onDobVisibilityChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onEmailErrorChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Handles field 1, the email error message; its bit 0x2 re-runs the 0x1802 blocks.
     */
    private boolean onEmailNotifyChanged(androidx.lifecycle.MutableLiveData<java.lang.String> FragmentContinueViewModelEmailAddressErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Accepts only BR.viewModel and routes it through setViewModel, so the flags and notifications
     * follow. Any other id returns false and leaves the binding unchanged, and a non-null value of
     * another type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.jallenex.cxmobile.lrp.viewmodel.FamilyNameEmailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }private boolean onDobSubtitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> FragmentContinueViewModelSubTitle, int fieldId) {
        // Handles field 2, the subtitle; its bit 0x4 re-runs the 0x1804 blocks.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles field 3, the title text; its bit 0x8 re-runs the 0x1808 blocks.
     */
    private boolean onDobTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> FragmentContinueViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles field 6, the button text from getCtaButtonText(); its bit 0x40 re-runs the 0x1840
     * blocks that call CXCtaButton.setText.
     */
    private boolean onProductCodeChanged(androidx.lifecycle.MutableLiveData<java.lang.String> FragmentContinueViewModelCtaButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles field 5, the email address; its bit 0x20 re-runs the 0x1820 blocks.
     */
    private boolean onEmailTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> FragmentContinueViewModelEmailAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles field 7, the button loading flag; its bit 0x80 drives setShowAnimation.
     */
    private boolean onContinueAnimationChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> FragmentContinueViewModelShowCtaLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles field 9, the title visibility; its bit 0x200 re-runs the 0x1a00 blocks.
     */
    private boolean onDobVisibilityChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> FragmentContinueViewModelShowFragmentTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles field 10, the email error flag; its bit 0x400 re-runs the 0x1c00 blocks.
     */
    private boolean onEmailErrorChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> FragmentContinueViewModelIsEmailAddressError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

}
