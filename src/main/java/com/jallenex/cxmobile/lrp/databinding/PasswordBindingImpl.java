/*
 * Binds a password-entry screen's views to a PasswordViewModel in both directions. Values held in
 * the view model's LiveData fields are pushed into a password text field, a strength label with
 * three coloured bars, a requirement list, a terms checkbox, two groups of consent checkboxes with
 * error states and optional link texts, a header and a continue button, and checkbox and text
 * edits are written back into the same LiveData. Each observed LiveData owns one bit of
 * mDirtyFlags (bits 0 to 33), setViewModel sets bit 34 and invalidateAll sets bit 35. Change
 * handlers only set bits and request a rebind. executeBindings later takes and clears the bits
 * under the instance lock and recomputes only the sections whose own bit or one of the two
 * view-model bits is set. Derived choices, such as each bar's colour from the strength level, are
 * passed between sections through extra high bits set on the local copy of the flags.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.passwordrequirement.PasswordRequirementAdapter;
import com.jallenex.cxmobile.lrp.BR;
import com.jallenex.cxmobile.lrp.R;
import com.jallenex.cxmobile.lrp.viewmodel.PasswordViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CXCtaCheckBox;
import com.jallenex.mobile.uicomponent.binder.TextBinder;
import com.jallenex.mobile.uicomponent.interfaces.TextFieldListener;
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField;
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback;
import localization.LocalizedStrings;

public class PasswordBindingImpl extends PasswordVerifyBinding  {

    /**
     * Null means there are no included layouts to map. It is passed to mapBindings together with
     * sViewsWithIds.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps edtAutofillPhone's id to slot 25 of the bindings array, so mapBindings can find
        // that view by id. The second constructor then casts slot 25 to an EditText for the
        // superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edtAutofillPhone, 25);
    }
    // views
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.view.View mboundView7;
    @NonNull
    private final android.view.View mboundView8;
    // listeners
    private ViewModelClickListener mViewModelOnCtaClickedAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener cnConsentFourCheckboxonCheckedChanged = new androidx.databinding.InverseBindingListener() {
        // Attached to cnConsentFourCheckbox only during a full rebind. On each toggle it reads the
        // box's checked state first, then stores it in the view model's isCnConsentFourChecked
        // LiveData. Storing fires that LiveData's observer, which sets dirty bit 27, and the next
        // executeBindings pushes the same value back through CXCtaCheckBox.setChecked.
        @Override
        public void onChange() {
            // Inverse of viewModel.CnConsentFourChecked
            //         is viewModel.CnConsentFourChecked((boolean) CXCtaCheckBox.getChecked(cnConsentFourCheckbox))
            boolean viewModelCnConsentFourCheckedCnConsentFourCheckboxGetChecked = false;
            // variable for viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // variable for viewModel.CnConsentFourChecked
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCnConsentFourChecked = null;
            // variable for viewModel
            com.jallenex.cxmobile.lrp.viewmodel.PasswordViewModel viewModel = mViewModel;
            // viewModel.CnConsentFourChecked((boolean) CXCtaCheckBox.getChecked(cnConsentFourCheckbox))
            viewModelCnConsentFourCheckedCnConsentFourCheckboxGetChecked = com.jallenex.mobile.uicomponent.CXCtaCheckBox.getChecked(cnConsentFourCheckbox);


            // The view model was copied into a local above, so this null check and the write below
            // use one reference. When there is no view model, the toggle is simply dropped and
            // nothing throws.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                // The LiveData is fetched from the model on every toggle rather than cached, so
                // after setViewModel swaps the model, later toggles reach the new one without the
                // listener being reattached.
                viewModelCnConsentFourChecked = viewModel.isCnConsentFourChecked();

                // A view model that returns no LiveData also drops the toggle. The primitive
                // boolean is boxed on the way in, so a stored value is never null, even where the
                // LiveData started out null.
                if (viewModelCnConsentFourChecked != null) {
                    // read viewModel.CnConsentFourChecked((boolean) CXCtaCheckBox.getChecked(cnConsentFourCheckbox))
                    viewModelCnConsentFourChecked.setValue(((boolean) (viewModelCnConsentFourCheckedCnConsentFourCheckboxGetChecked)));
                }
            }
        }
    };
    /**
     * Same two-way rule for cnConsentOneCheckbox: its checked state goes into
     * isCnConsentOneChecked. The observer then sets dirty bit 18, and setChecked at the apply
     * stage sends the value back to the box.
     */
    private androidx.databinding.InverseBindingListener cnConsentOneCheckboxonCheckedChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.CnConsentOneChecked
            //         is viewModel.CnConsentOneChecked((boolean) CXCtaCheckBox.getChecked(cnConsentOneCheckbox))
            boolean viewModelCnConsentOneCheckedCnConsentOneCheckboxGetChecked = false;
            // variable for viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // variable for viewModel.CnConsentOneChecked
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCnConsentOneChecked = null;
            // variable for viewModel
            com.jallenex.cxmobile.lrp.viewmodel.PasswordViewModel viewModel = mViewModel;
            // viewModel.CnConsentOneChecked((boolean) CXCtaCheckBox.getChecked(cnConsentOneCheckbox))
            viewModelCnConsentOneCheckedCnConsentOneCheckboxGetChecked = com.jallenex.mobile.uicomponent.CXCtaCheckBox.getChecked(cnConsentOneCheckbox);


            // Without a view model the state read above is discarded.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelCnConsentOneChecked = viewModel.isCnConsentOneChecked();

                if (viewModelCnConsentOneChecked != null) {
                    // read viewModel.CnConsentOneChecked((boolean) CXCtaCheckBox.getChecked(cnConsentOneCheckbox))
                    viewModelCnConsentOneChecked.setValue(((boolean) (viewModelCnConsentOneCheckedCnConsentOneCheckboxGetChecked)));
                }
            }
        }
    };
    /**
     * Writes cnConsentThreeCheckbox's state into isCnConsentThreeChecked. The write raises dirty
     * bit 19, whose apply block calls setChecked on the same box.
     */
    private androidx.databinding.InverseBindingListener cnConsentThreeCheckboxonCheckedChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.CnConsentThreeChecked
            //         is viewModel.CnConsentThreeChecked((boolean) CXCtaCheckBox.getChecked(cnConsentThreeCheckbox))
            boolean viewModelCnConsentThreeCheckedCnConsentThreeCheckboxGetChecked = false;
            // variable for viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // variable for viewModel.CnConsentThreeChecked
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCnConsentThreeChecked = null;
            // variable for viewModel
            com.jallenex.cxmobile.lrp.viewmodel.PasswordViewModel viewModel = mViewModel;
            // viewModel.CnConsentThreeChecked((boolean) CXCtaCheckBox.getChecked(cnConsentThreeCheckbox))
            viewModelCnConsentThreeCheckedCnConsentThreeCheckboxGetChecked = com.jallenex.mobile.uicomponent.CXCtaCheckBox.getChecked(cnConsentThreeCheckbox);


            // A null model or a null LiveData leaves the model untouched.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelCnConsentThreeChecked = viewModel.isCnConsentThreeChecked();

                if (viewModelCnConsentThreeChecked != null) {
                    // read viewModel.CnConsentThreeChecked((boolean) CXCtaCheckBox.getChecked(cnConsentThreeCheckbox))
                    viewModelCnConsentThreeChecked.setValue(((boolean) (viewModelCnConsentThreeCheckedCnConsentThreeCheckboxGetChecked)));
                }
            }
        }
    };
    /**
     * Writes cnConsentTwoCheckbox's state into isCnConsentTwoChecked. The write raises dirty bit
     * 10, whose apply block calls setChecked on the same box.
     */
    private androidx.databinding.InverseBindingListener cnConsentTwoCheckboxonCheckedChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.CnConsentTwoChecked
            //         is viewModel.CnConsentTwoChecked((boolean) CXCtaCheckBox.getChecked(cnConsentTwoCheckbox))
            boolean viewModelCnConsentTwoCheckedCnConsentTwoCheckboxGetChecked = false;
            // variable for viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // variable for viewModel.CnConsentTwoChecked
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCnConsentTwoChecked = null;
            // variable for viewModel
            com.jallenex.cxmobile.lrp.viewmodel.PasswordViewModel viewModel = mViewModel;
            // viewModel.CnConsentTwoChecked((boolean) CXCtaCheckBox.getChecked(cnConsentTwoCheckbox))
            viewModelCnConsentTwoCheckedCnConsentTwoCheckboxGetChecked = com.jallenex.mobile.uicomponent.CXCtaCheckBox.getChecked(cnConsentTwoCheckbox);


            // A null model or a null LiveData leaves the model untouched.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelCnConsentTwoChecked = viewModel.isCnConsentTwoChecked();

                if (viewModelCnConsentTwoChecked != null) {
                    // read viewModel.CnConsentTwoChecked((boolean) CXCtaCheckBox.getChecked(cnConsentTwoCheckbox))
                    viewModelCnConsentTwoChecked.setValue(((boolean) (viewModelCnConsentTwoCheckedCnConsentTwoCheckboxGetChecked)));
                }
            }
        }
    };
    /**
     * Carries text edits from cxtfPwd into the view model's getPassword LiveData. The text comes
     * from CXLrpTextField.CXLrpTextFieldBinder.getTextFieldInputText and may be null; it is stored
     * as it is, without trimming or checks. The write raises dirty bit 28, so the next pass hands
     * the same string back through setTextFieldInputText.
     */
    private androidx.databinding.InverseBindingListener cxtfPwdtextFieldTextChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            //         is viewModel.password((String) CXLrpTextField.CXLrpTextFieldBinder.getTextFieldInputText(cxtfPwd))
            java.lang.String passwordCXLrpTextFieldCXLrpTextFieldBinderGetTextFieldInputTextCxtfPwd = null;
            // variable for viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // variable for viewModel
            com.jallenex.cxmobile.lrp.viewmodel.PasswordViewModel viewModel = mViewModel;
            // viewModel.password
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
            // viewModel.password((String) CXLrpTextField.CXLrpTextFieldBinder.getTextFieldInputText(cxtfPwd))
            passwordCXLrpTextFieldCXLrpTextFieldBinderGetTextFieldInputTextCxtfPwd = com.jallenex.mobile.uicomponent.lrp.CXLrpTextField.CXLrpTextFieldBinder.getTextFieldInputText(cxtfPwd);


            // Without a view model the typed text is not stored anywhere by this binding.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPassword = viewModel.getPassword();

                // The cast to String adds no conversion; the value read from the field is stored
                // unchanged.
                if (viewModelPassword != null) {
                    // read viewModel.password((String) CXLrpTextField.CXLrpTextFieldBinder.getTextFieldInputText(cxtfPwd))
                    viewModelPassword.setValue(((java.lang.String) (passwordCXLrpTextFieldCXLrpTextFieldBinderGetTextFieldInputTextCxtfPwd)));
                }
            }
        }
    };
    /**
     * Writes krConsentFourCheckbox's state into isKrConsentFourChecked. The write raises dirty bit
     * 7, whose apply block calls setChecked on the same box.
     */
    private androidx.databinding.InverseBindingListener krConsentFourCheckboxonCheckedChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.KrConsentFourChecked
            //         is viewModel.KrConsentFourChecked((boolean) CXCtaCheckBox.getChecked(krConsentFourCheckbox))
            boolean viewModelKrConsentFourCheckedKrConsentFourCheckboxGetChecked = false;
            // variable for viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // variable for viewModel.KrConsentFourChecked
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelKrConsentFourChecked = null;
            // variable for viewModel
            com.jallenex.cxmobile.lrp.viewmodel.PasswordViewModel viewModel = mViewModel;
            // viewModel.KrConsentFourChecked((boolean) CXCtaCheckBox.getChecked(krConsentFourCheckbox))
            viewModelKrConsentFourCheckedKrConsentFourCheckboxGetChecked = com.jallenex.mobile.uicomponent.CXCtaCheckBox.getChecked(krConsentFourCheckbox);


            // A null model or a null LiveData drops the toggle.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelKrConsentFourChecked = viewModel.isKrConsentFourChecked();

                if (viewModelKrConsentFourChecked != null) {
                    // read viewModel.KrConsentFourChecked((boolean) CXCtaCheckBox.getChecked(krConsentFourCheckbox))
                    viewModelKrConsentFourChecked.setValue(((boolean) (viewModelKrConsentFourCheckedKrConsentFourCheckboxGetChecked)));
                }
            }
        }
    };
    /**
     * Writes krConsentOneCheckbox's state into isKrConsentOneChecked. The write raises dirty bit
     * 21, whose apply block calls setChecked on the same box.
     */
    private androidx.databinding.InverseBindingListener krConsentOneCheckboxonCheckedChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.KrConsentOneChecked
            //         is viewModel.KrConsentOneChecked((boolean) CXCtaCheckBox.getChecked(krConsentOneCheckbox))
            boolean viewModelKrConsentOneCheckedKrConsentOneCheckboxGetChecked = false;
            // variable for viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // variable for viewModel
            com.jallenex.cxmobile.lrp.viewmodel.PasswordViewModel viewModel = mViewModel;
            // viewModel.KrConsentOneChecked((boolean) CXCtaCheckBox.getChecked(krConsentOneCheckbox))
            viewModelKrConsentOneCheckedKrConsentOneCheckboxGetChecked = com.jallenex.mobile.uicomponent.CXCtaCheckBox.getChecked(krConsentOneCheckbox);


            // The LiveData is looked up only once a view model is present; otherwise the toggle is
            // dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelKrConsentOneChecked = viewModel.isKrConsentOneChecked();

                if (viewModelKrConsentOneChecked != null) {
                    // read viewModel.KrConsentOneChecked((boolean) CXCtaCheckBox.getChecked(krConsentOneCheckbox))
                    viewModelKrConsentOneChecked.setValue(((boolean) (viewModelKrConsentOneCheckedKrConsentOneCheckboxGetChecked)));
                }
            }
        }
    };
    /**
     * Writes krConsentThreeCheckbox's state into isKrConsentThreeChecked. The write raises dirty
     * bit 1, whose apply block calls setChecked on the same box.
     */
    private androidx.databinding.InverseBindingListener krConsentThreeCheckboxonCheckedChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.KrConsentThreeChecked
            //         is viewModel.KrConsentThreeChecked((boolean) CXCtaCheckBox.getChecked(krConsentThreeCheckbox))
            boolean viewModelKrConsentThreeCheckedKrConsentThreeCheckboxGetChecked = false;
            // variable for viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // variable for viewModel
            com.jallenex.cxmobile.lrp.viewmodel.PasswordViewModel viewModel = mViewModel;
            // viewModel.KrConsentThreeChecked((boolean) CXCtaCheckBox.getChecked(krConsentThreeCheckbox))
            viewModelKrConsentThreeCheckedKrConsentThreeCheckboxGetChecked = com.jallenex.mobile.uicomponent.CXCtaCheckBox.getChecked(krConsentThreeCheckbox);


            // The LiveData is looked up only once a view model is present; otherwise the toggle is
            // dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelKrConsentThreeChecked = viewModel.isKrConsentThreeChecked();

                if (viewModelKrConsentThreeChecked != null) {
                    // read viewModel.KrConsentThreeChecked((boolean) CXCtaCheckBox.getChecked(krConsentThreeCheckbox))
                    viewModelKrConsentThreeChecked.setValue(((boolean) (viewModelKrConsentThreeCheckedKrConsentThreeCheckboxGetChecked)));
                }
            }
        }
    };
    /**
     * Writes tcCheckbox's state into getTcChecked. The write raises dirty bit 2, whose apply block
     * calls setChecked on tcCheckbox.
     */
    private androidx.databinding.InverseBindingListener tcCheckboxonCheckedChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.TcChecked
            //         is viewModel.TcChecked((boolean) CXCtaCheckBox.getChecked(tcCheckbox))
            boolean viewModelTcCheckedTcCheckboxGetChecked = false;
            // variable for viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // variable for viewModel
            com.jallenex.cxmobile.lrp.viewmodel.PasswordViewModel viewModel = mViewModel;
            // viewModel.TcChecked((boolean) CXCtaCheckBox.getChecked(tcCheckbox))
            viewModelTcCheckedTcCheckboxGetChecked = com.jallenex.mobile.uicomponent.CXCtaCheckBox.getChecked(tcCheckbox);


            // Without a view model, or with a null getTcChecked, the toggle is dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelTcChecked = viewModel.getTcChecked();

                if (viewModelTcChecked != null) {
                    // read viewModel.TcChecked((boolean) CXCtaCheckBox.getChecked(tcCheckbox))
                    viewModelTcChecked.setValue(((boolean) (viewModelTcCheckedTcCheckboxGetChecked)));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated root and fills a 26-slot array, indices 0 to 25. Tagged views
     * go in by their layout index and edtAutofillPhone goes in through sViewsWithIds. The array
     * constructor then distributes the slots.
     */
    public PasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public PasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 34 is the number of observable local fields, matching ids 0 to 33 in onFieldChange
        // and in the updateLiveDataRegistration calls. Each cast fixes which slot becomes which
        // named view. A slot holding a different view type would throw ClassCastException here.
        super(bindingComponent, root, 34
            , (com.jallenex.mobile.uicomponent.CXCtaCheckBox) bindings[16]
            , (com.jallenex.mobile.uicomponent.CXCtaCheckBox) bindings[13]
            , (com.jallenex.mobile.uicomponent.CXCtaCheckBox) bindings[15]
            , (com.jallenex.mobile.uicomponent.CXCtaCheckBox) bindings[14]
            , (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[24]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[9]
            , (com.jallenex.mobile.uicomponent.lrp.CXLrpTextField) bindings[4]
            , (android.widget.EditText) bindings[25]
            , (com.jallenex.mobile.uicomponent.CXCtaCheckBox) bindings[22]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[23]
            , (com.jallenex.mobile.uicomponent.CXCtaCheckBox) bindings[18]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[19]
            , (com.jallenex.mobile.uicomponent.CXCtaCheckBox) bindings[20]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[21]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.jallenex.mobile.uicomponent.CXCtaCheckBox) bindings[11]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
            );
        // Each view found through a binding tag then has that tag replaced. Some get null, and
        // others get one of the transition tag strings read from resources.
        this.cnConsentFourCheckbox.setTag(null);
        this.cnConsentOneCheckbox.setTag(null);
        this.cnConsentThreeCheckbox.setTag(null);
        this.cnConsentTwoCheckbox.setTag(null);
        // Reading the string needs a Resources object, so each view looks it up through its own
        // getResources. cta, ctvPwdStrength, cxtfPwd, llCnConsent, llKrConsent, slot 5,
        // rlPwdRequirement and tcCheckbox all get transition_content_tag.
        this.cta.setTag(this.cta.getResources().getString(R.string.transition_content_tag));
        this.ctvPwdStrength.setTag(this.ctvPwdStrength.getResources().getString(R.string.transition_content_tag));
        this.cxtfPwd.setTag(this.cxtfPwd.getResources().getString(R.string.transition_content_tag));
        this.krConsentFourCheckbox.setTag(null);
        this.krConsentFourLink.setTag(null);
        this.krConsentOneCheckbox.setTag(null);
        this.krConsentOneLink.setTag(null);
        this.krConsentThreeCheckbox.setTag(null);
        this.krConsentThreeLink.setTag(null);
        this.llCnConsent.setTag(this.llCnConsent.getResources().getString(R.string.transition_content_tag));
        this.llKrConsent.setTag(this.llKrConsent.getResources().getString(R.string.transition_content_tag));
        // The unnamed views are taken from their slots here, and each cast must agree with its
        // field type. Every final view field is assigned before invalidateAll below can schedule a
        // pass that touches it.
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3];
        // Slot 3 is the only view tagged with transition_subtitle_tag; its text is later set from
        // a fixed localized key.
        this.mboundView3.setTag(this.mboundView3.getResources().getString(R.string.transition_subtitle_tag));
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(this.mboundView5.getResources().getString(R.string.transition_content_tag));
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        // pwContainer gets the container tag and title, further down, the header tag, unlike the
        // content tag shared by most views.
        this.pwContainer.setTag(this.pwContainer.getResources().getString(R.string.transition_container_tag));
        this.rlPwdRequirement.setTag(this.rlPwdRequirement.getResources().getString(R.string.transition_content_tag));
        this.tcCheckbox.setTag(this.tcCheckbox.getResources().getString(R.string.transition_content_tag));
        this.title.setTag(this.title.getResources().getString(R.string.transition_header_tag));
        // setRootTag stores this binding on the root view so it can later be found from the root.
        setRootTag(root);
        // Comes last so the first full pass, requested through invalidateAll, sees every field
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning rather than OR-ing replaces the all-ones starting value of mDirtyFlags with
        // bit 35 alone. Every LiveData section mask in executeBindings contains bit 35, so the
        // next pass recomputes every value. The two colour masks are the exception, but they
        // follow from bits set by the strength section. Bit 35 also selects the one-time setup
        // block that nothing else triggers.
        synchronized(this) {
                mDirtyFlags = 0x800000000L;
        }
        // Only schedules work; the flags above tell the next executeBindings to redo everything.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the window between construction and the first
        // executeBindings.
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
        // Only the viewModel variable is accepted, and a null value is allowed. Any other id
        // returns false and changes nothing, so callers can tell the variable was not taken.
        if (BR.viewModel == variableId) {
            setViewModel((com.jallenex.cxmobile.lrp.viewmodel.PasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jallenex.cxmobile.lrp.viewmodel.PasswordViewModel ViewModel) {
        // Bit 34 makes the next pass re-fetch every LiveData from the new model and move each
        // observer onto it. It also re-fetches the check-change interfaces, the input listener,
        // the adapter and the click wrapper. With a null model, every value falls back to false, 0
        // or null, and the listeners are cleared from the views.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400000000L;
        }
        // Tells property observers of this binding that viewModel changed. This is separate from
        // the rebind request below.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed LiveData emits. localFieldId is the id that was given to
        // updateLiveDataRegistration, and each case routes to a handler that sets bit 1 << id. For
        // example, a password change arrives as id 28 and sets 0x10000000. An unknown id returns
        // false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onHeaderVisibilityChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onKrConsentThreeCheckedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onTcCheckedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onKrConsentThreeErrorChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onCnConsentThreeErrorChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onKrConsentThreeLinkTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onTextFieldTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onKrConsentFourCheckedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onCnConsentOneErrorChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onPwdStrengthUncheckedColorChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onCnConsentTwoCheckedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onPwdStrengthDescriptionChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onShowPasswordErrorChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onTcErrorChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onKrConsentOneLinkTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onShowCnConsentChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onPwdStrengthTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 17 :
                return onPasswordStrengthChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 18 :
                return onCnConsentOneCheckedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 19 :
                return onCnConsentThreeCheckedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 20 :
                return onCnConsentFourErrorChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 21 :
                return onKrConsentOneCheckedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 22 :
                return onKrConsentFourLinkTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 23 :
                return onTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 24 :
                return onKrConsentOneErrorChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 25 :
                return onCtaTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 26 :
                return onCnConsentTwoErrorChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 27 :
                return onCnConsentFourCheckedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 28 :
                return onPasswordChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 29 :
                return onPwdStrengthCheckedColorChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 30 :
                return onTcCheckboxVisibilityChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 31 :
                return onCtaAnimationChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 32 :
                return onKrConsentFourErrorChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 33 :
                return onKrConsentSectionVisibleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below follows one rule: a change reported as BR._all, which is how LiveData
     * emissions arrive, sets the field's bit, and true asks for a rebind. Any other fieldId
     * returns false. executeBindings re-reads the current value from the view model rather than
     * from the argument. Bit 0 drives the visibility of slot 2 and title together.
     */
    public final boolean onHeaderVisibilityChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ShowFragmentTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 leads to setChecked on krConsentThreeCheckbox.
     */
    public final boolean onKrConsentThreeCheckedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> KrConsentThreeChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 leads to setChecked on tcCheckbox.
     */
    public final boolean onTcCheckedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> TcChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 drives setHasError on krConsentThreeCheckbox.
     */
    public final boolean onKrConsentThreeErrorChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> KrConsentThreeError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCnConsentThreeErrorChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CnConsentThreeError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 recomputes krConsentThreeLink's text, link callback and visibility together.
     */
    public final boolean onKrConsentThreeLinkTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> KrConsentThreeLinkText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 re-reads getPasswordInputFieldTitle into cxtfPwd's title.
     */
    public final boolean onTextFieldTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> TextFieldTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onKrConsentFourCheckedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> KrConsentFourChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCnConsentOneErrorChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CnConsentOneError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 sits inside the strength section's mask 0xc20020200, so an unchecked-colour change
     * alone re-reads the strength and recolours all three bars.
     */
    public final boolean onPwdStrengthUncheckedColorChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> PwdStrengthUncheckedColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCnConsentTwoCheckedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CnConsentTwoChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 updates only ctvPwdStrength's content description, not its text.
     */
    public final boolean onPwdStrengthDescriptionChanged(androidx.lifecycle.MutableLiveData<java.lang.String> PwdStrengthDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 switches cxtfPwd between field state 2, when the error is shown, and state 0.
     */
    public final boolean onShowPasswordErrorChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ShowPasswordError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTcErrorChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> TcError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onKrConsentOneLinkTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> KrConsentOneLinkText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 15 flips llCnConsent's visibility and switches tcCheckbox's text between two localized
     * keys at the same time.
     */
    public final boolean onShowCnConsentChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ShowCnConsent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPwdStrengthTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> PwdStrengthText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 17 drives both the strength views' visibility and the colours of the three bars.
     */
    public final boolean onPasswordStrengthChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> PasswordStrength, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCnConsentOneCheckedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CnConsentOneChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCnConsentThreeCheckedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CnConsentThreeChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCnConsentFourErrorChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CnConsentFourError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onKrConsentOneCheckedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> KrConsentOneChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onKrConsentFourLinkTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> KrConsentFourLinkText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onKrConsentOneErrorChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> KrConsentOneError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCtaTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> CtaText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCnConsentTwoErrorChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CnConsentTwoError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCnConsentFourCheckedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CnConsentFourChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 28 pushes the stored password back into cxtfPwd, including right after the user's own
     * edit.
     */
    public final boolean onPasswordChanged(androidx.lifecycle.MutableLiveData<java.lang.String> Password, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 29 is also in the strength mask, so a checked-colour change recolours the bars the same
     * way bit 9 does.
     */
    public final boolean onPwdStrengthCheckedColorChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> PwdStrengthCheckedColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 30 shows or hides tcCheckbox.
     */
    public final boolean onTcCheckboxVisibilityChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> TcCheckboxVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 31 is tied to getShowLoading and toggles the continue button's animation.
     */
    public final boolean onCtaAnimationChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CtaAnimation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 32 is the first bit above the int range, so its mask needs the long literal with the L
     * suffix to keep the bit.
     */
    public final boolean onKrConsentFourErrorChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> KrConsentFourError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 33 shows or hides the whole llKrConsent section.
     */
    public final boolean onKrConsentSectionVisibleChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> KrConsentSectionVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under the lock means a change that arrives while this pass runs sets
        // a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // mViewModel is read once, so all sections in this pass use the same model, even if
        // setViewModel runs in between.
        PasswordViewModel viewModel = mViewModel;
        Integer firstBarColor = null;
        int strengthAtLeastOne;
        int strengthAtLeastThree;
        String textFieldTitle;
        boolean krConsentThreeChecked;
        int krConsentThreeLinkVisibility;
        boolean tcChecked;
        int krConsentFourLinkVisibility;
        boolean krConsentThreeError;
        PasswordRequirementAdapter pwdRequirementAdapter;
        CXCtaCheckBox.CtaCheckChangeInterface krConsentFourCheckChange;
        CXCtaCheckBox.CtaCheckChangeInterface krConsentOneCheckChange;
        CXCtaCheckBox.CtaCheckChangeInterface cnConsentFourCheckChange;
        CXCtaCheckBox.CtaCheckChangeInterface cnConsentThreeCheckChange;
        CXCtaCheckBox.CtaCheckChangeInterface cnConsentTwoCheckChange;
        CXCtaCheckBox.CtaCheckChangeInterface cnConsentOneCheckChange;
        String pwdStrengthText;
        boolean krConsentFourChecked;
        int krConsentSectionVisibility;
        int krConsentOneLinkVisibility;
        BasicHyperlinkCallback krConsentOneLinkCallback;
        String krConsentOneLinkText;
        int passwordFieldState;
        boolean tcError;
        String pwdStrengthDescription;
        int cnConsentVisibility;
        int tcCheckboxVisibility;
        boolean cnConsentFourError;
        boolean krConsentOneChecked;
        String titleText;
        boolean krConsentOneError;
        String ctaText;
        boolean cnConsentTwoError;
        boolean cnConsentFourChecked;
        String password;
        boolean cnConsentThreeChecked;
        String krConsentThreeLinkText;
        TextFieldListener<CXLrpTextField> pwdInputListener;
        BasicHyperlinkCallback krConsentFourLinkCallback;
        BasicHyperlinkCallback krConsentThreeLinkCallback;
        String tcCheckboxText;
        int strengthAtLeastTwo;
        boolean cnConsentThreeError;
        CXCtaCheckBox.CtaCheckChangeInterface krConsentThreeCheckChange;
        boolean cnConsentTwoChecked;
        String krConsentFourLinkText;
        ViewModelClickListener ctaClickListener;
        CXCtaCheckBox.CtaCheckChangeInterface tcCheckChange;
        boolean ctaAnimation;
        boolean krConsentFourError;
        boolean cnConsentOneChecked;
        boolean cnConsentOneError;
        int pwdStrengthVisibility;
        int headerVisibility;
        // The mask 0xfffffffff covers bits 0 to 35, which are every LiveData bit and both
        // view-model bits. If none is set, the else branch only fills defaults, and since no apply
        // block below can match, the pass leaves the screen unchanged.
        if ((0xfffffffffL & dirtyFlags) != 0L) {
            // Each section runs for its own bit or for bit 34 or 35.
            // updateLiveDataRegistration(id, liveData) points the observer with that id at the
            // given LiveData, or unregisters it when null. That is how a new model's LiveData
            // become watched.
            long headerDirty = dirtyFlags & 0xc00000001L;
            if (headerDirty != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getShowFragmentTitle();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(0, liveData);
                // safeUnbox turns a null Boolean into false, so an unset value or a missing model
                // hides the header. For example, getValue() returning null gives false, which
                // gives visibility 8.
                boolean showFragmentTitle = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (headerDirty != 0L) {
                    dirtyFlags |= showFragmentTitle ? 549755813888L : 274877906944L;
                }
                if (!showFragmentTitle) {
                    // 8 is View.GONE and 0 is View.VISIBLE; GONE also removes the view from
                    // layout.
                    headerVisibility = 8;
                } else {
                    headerVisibility = 0;
                }
            } else {
                // This default is never applied, because the apply block for slot 2 and title uses
                // the same mask as this section.
                headerVisibility = 0;
            }
            if ((dirtyFlags & 0xc00000002L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.isKrConsentThreeChecked();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(1, liveData);
                // A null value unboxes to false, so krConsentThreeCheckbox is unchecked whenever
                // the model has not set this LiveData.
                krConsentThreeChecked = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                krConsentThreeChecked = false;
            }
            if ((dirtyFlags & 0xc00000004L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getTcChecked();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(2, liveData);
                // The same null-to-false rule applies to tcCheckbox.
                tcChecked = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                tcChecked = false;
            }
            // The link's click callback is fetched together with its text, so both reach
            // setHtmlLinkText in one call at the apply stage.
            long krConsentFourLinkDirty = dirtyFlags & 0xc00400000L;
            if (krConsentFourLinkDirty != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    krConsentFourLinkCallback = viewModel.getOnKrConsentLinkFourClicked();
                    liveData = viewModel.getKrConsentFourLink();
                } else {
                    liveData = null;
                    krConsentFourLinkCallback = null;
                }
                updateLiveDataRegistration(22, liveData);
                if (liveData != null) {
                    krConsentFourLinkText = (String) liveData.getValue();
                } else {
                    krConsentFourLinkText = null;
                }
                // TextUtils.isEmpty treats null and "" alike, so the link is hidden in both cases.
                // A string holding only spaces still shows it.
                boolean krConsentFourLinkEmpty = TextUtils.isEmpty(krConsentFourLinkText);
                if (krConsentFourLinkDirty != 0L) {
                    dirtyFlags |= krConsentFourLinkEmpty ? 562949953421312L : 281474976710656L;
                }
                if (krConsentFourLinkEmpty) {
                    krConsentFourLinkVisibility = 8;
                } else {
                    krConsentFourLinkVisibility = 0;
                }
            } else {
                krConsentFourLinkText = null;
                krConsentFourLinkCallback = null;
                krConsentFourLinkVisibility = 0;
            }
            if ((dirtyFlags & 0xc00000008L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.isKrConsentThreeError();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(3, liveData);
                krConsentThreeError = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                krConsentThreeError = false;
            }
            // The check-change interfaces, the input listener, the adapter and the click wrapper
            // depend only on which model is set. They refresh only on bit 34 or 35, not on
            // LiveData emissions. With no model they all become null, and the matching apply block
            // clears them from the views.
            if ((dirtyFlags & 0xc00000000L) != 0L && viewModel != null) {
                pwdRequirementAdapter = viewModel.getPwdRequirementAdapter();
                krConsentFourCheckChange = viewModel.getKrConsentFourCheckChangeInterface();
                krConsentOneCheckChange = viewModel.getKrConsentOneCheckChangeInterface();
                cnConsentFourCheckChange = viewModel.getCnConsentFourCheckChangeInterface();
                cnConsentThreeCheckChange = viewModel.getCnConsentThreeCheckChangeInterface();
                cnConsentTwoCheckChange = viewModel.getCnConsentTwoCheckChangeInterface();
                // The click wrapper is created once per binding and reused; only the model it
                // forwards to changes.
                ViewModelClickListener clickListener = this.mViewModelOnCtaClickedAndroidViewViewOnClickListener;
                if (clickListener == null) {
                    clickListener = new ViewModelClickListener();
                    this.mViewModelOnCtaClickedAndroidViewViewOnClickListener = clickListener;
                }
                // A non-null model is guaranteed in this branch, so setViewModel returns the
                // wrapper itself rather than null.
                ctaClickListener = clickListener.setViewModel(viewModel);
                pwdInputListener = viewModel.getPwdInputListener();
                tcCheckChange = viewModel.getTcCheckChangeInterface();
                cnConsentOneCheckChange = viewModel.getCnConsentOneCheckChangeInterface();
                krConsentThreeCheckChange = viewModel.getKrConsentThreeCheckChangeInterface();
            } else {
                ctaClickListener = null;
                pwdInputListener = null;
                pwdRequirementAdapter = null;
                krConsentFourCheckChange = null;
                krConsentOneCheckChange = null;
                cnConsentFourCheckChange = null;
                cnConsentThreeCheckChange = null;
                cnConsentTwoCheckChange = null;
                tcCheckChange = null;
                cnConsentOneCheckChange = null;
                krConsentThreeCheckChange = null;
            }
            // Bit 4 error flag for cnConsentThreeCheckbox; null reads as no error.
            if ((dirtyFlags & 0xc00000010L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.isCnConsentThreeError();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(4, liveData);
                cnConsentThreeError = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                cnConsentThreeError = false;
            }
            // Same link pattern as the fourth link, with observer id 5: empty text hides
            // krConsentThreeLink and non-empty text shows it.
            long krConsentThreeLinkDirty = dirtyFlags & 0xc00000020L;
            if (krConsentThreeLinkDirty != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getKrConsentThreeLink();
                    krConsentThreeLinkCallback = viewModel.getOnKrConsentLinkThreeClicked();
                } else {
                    liveData = null;
                    krConsentThreeLinkCallback = null;
                }
                updateLiveDataRegistration(5, liveData);
                if (liveData != null) {
                    krConsentThreeLinkText = (String) liveData.getValue();
                } else {
                    krConsentThreeLinkText = null;
                }
                boolean krConsentThreeLinkEmpty = TextUtils.isEmpty(krConsentThreeLinkText);
                if (krConsentThreeLinkDirty != 0L) {
                    dirtyFlags |= krConsentThreeLinkEmpty ? 8796093022208L : 4398046511104L;
                }
                if (krConsentThreeLinkEmpty) {
                    krConsentThreeLinkVisibility = 8;
                } else {
                    krConsentThreeLinkVisibility = 0;
                }
            } else {
                krConsentThreeLinkText = null;
                krConsentThreeLinkCallback = null;
                krConsentThreeLinkVisibility = 0;
            }
            // Missing title text stays null and is passed to setTextFieldTitle as null.
            if ((dirtyFlags & 0xc00000040L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getPasswordInputFieldTitle();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(6, liveData);
                if (liveData != null) {
                    textFieldTitle = (String) liveData.getValue();
                } else {
                    textFieldTitle = null;
                }
            } else {
                textFieldTitle = null;
            }
            // The checked state for krConsentFourCheckbox unboxes null to false.
            if ((dirtyFlags & 0xc00000080L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.isKrConsentFourChecked();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(7, liveData);
                krConsentFourChecked = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                krConsentFourChecked = false;
            }
            // The error flag for cnConsentOneCheckbox is read from isCnConsentOneError with
            // observer id 8.
            if ((dirtyFlags & 0xc00000100L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.isCnConsentOneError();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(8, liveData);
                cnConsentOneError = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                cnConsentOneError = false;
            }
            // The checked state for cnConsentTwoCheckbox comes from observer id 10.
            if ((dirtyFlags & 0xc00000400L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.isCnConsentTwoChecked();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(10, liveData);
                cnConsentTwoChecked = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                cnConsentTwoChecked = false;
            }
            // Same link pattern with observer id 14. Here the visibility is computed before the
            // branch bit is recorded, but the result is the same: 8 when the text is empty, 0
            // otherwise.
            long krConsentOneLinkDirty = dirtyFlags & 0xc00004000L;
            if (krConsentOneLinkDirty != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    krConsentOneLinkCallback = viewModel.getOnKrConsentLinkOneClicked();
                    liveData = viewModel.getKrConsentOneLink();
                } else {
                    liveData = null;
                    krConsentOneLinkCallback = null;
                }
                updateLiveDataRegistration(14, liveData);
                if (liveData != null) {
                    krConsentOneLinkText = (String) liveData.getValue();
                } else {
                    krConsentOneLinkText = null;
                }
                boolean krConsentOneLinkEmpty = TextUtils.isEmpty(krConsentOneLinkText);
                krConsentOneLinkVisibility = krConsentOneLinkEmpty ? 8 : 0;
                if (krConsentOneLinkDirty != 0L) {
                    dirtyFlags |= krConsentOneLinkEmpty ? 2305843009213693952L : 1152921504606846976L;
                }
            } else {
                krConsentOneLinkText = null;
                krConsentOneLinkVisibility = 0;
                krConsentOneLinkCallback = null;
            }
            // The strength description feeds only the content description of ctvPwdStrength.
            if ((dirtyFlags & 0xc00000800L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getPwdStrengthStrDes();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(11, liveData);
                if (liveData != null) {
                    pwdStrengthDescription = (String) liveData.getValue();
                } else {
                    pwdStrengthDescription = null;
                }
            } else {
                pwdStrengthDescription = null;
            }
            // Picks the value for cxtfPwd.setTextFieldState: 2 while getShowPwdError is true, 0
            // when false or null.
            long passwordErrorDirty = dirtyFlags & 0xc00001000L;
            if (passwordErrorDirty != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getShowPwdError();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(12, liveData);
                boolean showPasswordError = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (passwordErrorDirty != 0L) {
                    dirtyFlags |= showPasswordError ? 140737488355328L : 70368744177664L;
                }
                if (showPasswordError) {
                    passwordFieldState = 2;
                } else {
                    passwordFieldState = 0;
                }
            } else {
                passwordFieldState = 0;
            }
            // getTcShowError drives tcCheckbox's error display; null means no error.
            if ((dirtyFlags & 0xc00002000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getTcShowError();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(13, liveData);
                tcError = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                tcError = false;
            }
            // One flag, isShowCnConsent, controls two views: llCnConsent's visibility and
            // tcCheckbox's text.
            long cnConsentDirty = dirtyFlags & 0xc00008000L;
            if (cnConsentDirty != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.isShowCnConsent();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(15, liveData);
                boolean showCnConsent = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (cnConsentDirty != 0L) {
                    dirtyFlags |= showCnConsent ? 36028934457917440L : 18014467228958720L;
                }
                if (showCnConsent) {
                    cnConsentVisibility = 0;
                } else {
                    cnConsentVisibility = 8;
                }
                // With the flag true, tcCheckbox shows the "newSignUp.password.ProgrammeTNC"
                // string; otherwise it shows "newSignUp.password.tickboxMessage". Both are looked
                // up through LocalizedStrings on each pass.
                tcCheckboxText = LocalizedStrings.getLocalizedString(showCnConsent ? "newSignUp.password.ProgrammeTNC" : "newSignUp.password.tickboxMessage");
            } else {
                tcCheckboxText = null;
                cnConsentVisibility = 0;
            }
            // The strength label text is copied into ctvPwdStrength as it is, null included.
            if ((dirtyFlags & 0xc00010000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getPwdStrengthStr();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(16, liveData);
                if (liveData != null) {
                    pwdStrengthText = (String) liveData.getValue();
                } else {
                    pwdStrengthText = null;
                }
            } else {
                pwdStrengthText = null;
            }
            // Also runs when only bit 9 or 29 (a bar colour) changed, because choosing bar colours
            // needs the threshold results computed here.
            if ((dirtyFlags & 0xc20020200L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getPwdStrength();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(17, liveData);
                // A null strength unboxes to 0, which counts as no strength.
                int pwdStrength = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
                // Visibility is recomputed only for bits 17, 34 or 35. For a colour-only change it
                // keeps the placeholder 0, which the visibility apply block never uses because its
                // mask excludes bits 9 and 29.
                long strengthVisibilityDirty = dirtyFlags & 0xc00020000L;
                if (strengthVisibilityDirty != 0L) {
                    int hasStrength;
                    // Any strength of 1 or more shows ctvPwdStrength and slot 5; zero or a
                    // negative value hides both.
                    if (pwdStrength > 0) {
                        hasStrength = 1;
                    } else {
                        hasStrength = 0;
                    }
                    if (strengthVisibilityDirty != 0L) {
                        dirtyFlags |= hasStrength != 0 ? 144115188075855872L : 72057594037927936L;
                    }
                    if (hasStrength == 0) {
                        pwdStrengthVisibility = 8;
                    } else {
                        pwdStrengthVisibility = 0;
                    }
                } else {
                    pwdStrengthVisibility = 0;
                }
                // Each bar has a threshold, and the bar is "on" once the strength reaches it. For
                // example, strength 2 turns on the first and second bars but not the third.
                if (pwdStrength >= 1) {
                    strengthAtLeastOne = 1;
                } else {
                    strengthAtLeastOne = 0;
                }
                if (pwdStrength >= 2) {
                    strengthAtLeastTwo = 1;
                } else {
                    strengthAtLeastTwo = 0;
                }
                if (pwdStrength >= 3) {
                    strengthAtLeastThree = 1;
                } else {
                    strengthAtLeastThree = 0;
                }
                // Threshold results are recorded in the local copy of the flags: bit 59 or 58 for
                // level one, 41 or 40 for level two, and 45 or 44 for level three. The colour
                // sections below read these bits to decide which colours must be fetched.
                if ((dirtyFlags & 0xc20020200L) != 0L) {
                    dirtyFlags |= strengthAtLeastOne != 0 ? 576460752303423488L : 288230376151711744L;
                }
                if ((dirtyFlags & 0xc20020200L) != 0L) {
                    dirtyFlags |= strengthAtLeastTwo != 0 ? 2199023255552L : 1099511627776L;
                }
                // Level three records bit 45 when met and 44 when not. Strength 2 therefore leaves
                // bits 59, 41 and 44 set.
                dirtyFlags = (dirtyFlags & 0xc20020200L) != 0L
                        ? dirtyFlags | (strengthAtLeastThree != 0 ? 35184372088832L : 17592186044416L) : dirtyFlags;
            } else {
                // These zero defaults make every threshold unmet. Because no high bit is recorded
                // on this path, no colour is read and the bars are not touched.
                strengthAtLeastTwo = 0;
                pwdStrengthVisibility = 0;
                strengthAtLeastOne = 0;
                strengthAtLeastThree = 0;
            }
            // The checked state for cnConsentOneCheckbox comes from observer id 18.
            if ((dirtyFlags & 0xc00040000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.isCnConsentOneChecked();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(18, liveData);
                cnConsentOneChecked = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                cnConsentOneChecked = false;
            }
            if ((dirtyFlags & 0xc00080000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.isCnConsentThreeChecked();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(19, liveData);
                cnConsentThreeChecked = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                cnConsentThreeChecked = false;
            }
            // The error flag for cnConsentFourCheckbox comes from observer id 20; null means no
            // error.
            if ((dirtyFlags & 0xc00100000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.isCnConsentFourError();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(20, liveData);
                cnConsentFourError = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                cnConsentFourError = false;
            }
            if ((dirtyFlags & 0xc00200000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.isKrConsentOneChecked();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(21, liveData);
                krConsentOneChecked = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                krConsentOneChecked = false;
            }
            // getFragmentTitle supplies the header text, and getShowFragmentTitle, read earlier,
            // decides whether the header shows.
            if ((dirtyFlags & 0xc00800000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getFragmentTitle();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(23, liveData);
                if (liveData != null) {
                    titleText = (String) liveData.getValue();
                } else {
                    titleText = null;
                }
            } else {
                titleText = null;
            }
            if ((dirtyFlags & 0xc01000000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.isKrConsentOneError();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(24, liveData);
                krConsentOneError = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                krConsentOneError = false;
            }
            // The continue button's label is copied as it is; the click target is set separately.
            if ((dirtyFlags & 0xc02000000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getCtaButtonText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(25, liveData);
                if (liveData != null) {
                    ctaText = (String) liveData.getValue();
                } else {
                    ctaText = null;
                }
            } else {
                ctaText = null;
            }
            if ((dirtyFlags & 0xc04000000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.isCnConsentTwoError();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(26, liveData);
                cnConsentTwoError = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                cnConsentTwoError = false;
            }
            if ((dirtyFlags & 0xc08000000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.isCnConsentFourChecked();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(27, liveData);
                cnConsentFourChecked = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                cnConsentFourChecked = false;
            }
            // The password value is read here so it can be pushed back into cxtfPwd, completing
            // the round trip started by the text listener.
            if ((dirtyFlags & 0xc10000000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getPassword();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(28, liveData);
                if (liveData != null) {
                    password = (String) liveData.getValue();
                } else {
                    password = null;
                }
            } else {
                password = null;
            }
            // A false or null getTcCheckBoxDisplay hides tcCheckbox.
            long tcVisibilityDirty = dirtyFlags & 0xc40000000L;
            if (tcVisibilityDirty != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getTcCheckBoxDisplay();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(30, liveData);
                boolean tcVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (tcVisibilityDirty != 0L) {
                    dirtyFlags |= tcVisible ? 9007199254740992L : 4503599627370496L;
                }
                if (!tcVisible) {
                    tcCheckboxVisibility = 8;
                } else {
                    tcCheckboxVisibility = 0;
                }
            } else {
                tcCheckboxVisibility = 0;
            }
            // getShowLoading sets the button animation flag; null means no animation.
            if ((dirtyFlags & 0xc80000000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getShowLoading();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(31, liveData);
                ctaAnimation = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                ctaAnimation = false;
            }
            // The mask 0xd00000000 is bit 32 plus the two view-model bits, for
            // krConsentFourCheckbox's error state.
            if ((dirtyFlags & 0xd00000000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.isKrConsentFourError();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(32, liveData);
                krConsentFourError = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                krConsentFourError = false;
            }
            // The mask 0xe00000000 is bit 33 plus the two view-model bits. True shows llKrConsent
            // (0) and false or null hides it (8).
            long krConsentSectionDirty = dirtyFlags & 0xe00000000L;
            if (krConsentSectionDirty != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.isShowKrConsent();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(33, liveData);
                boolean showKrConsent = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                krConsentSectionVisibility = showKrConsent ? 0 : 8;
                dirtyFlags = krConsentSectionDirty != 0L ? dirtyFlags | (showKrConsent ? 2251799813685248L : 1125899906842624L)
                        : dirtyFlags;
            } else {
                krConsentSectionVisibility = 0;
            }
        } else {
            // With no relevant bit set, every value gets a default. No apply block matches in this
            // case, so the defaults never reach a view.
            cnConsentThreeCheckChange = null;
            krConsentOneCheckChange = null;
            krConsentFourCheckChange = null;
            pwdInputListener = null;
            cnConsentTwoCheckChange = null;
            cnConsentFourCheckChange = null;
            ctaClickListener = null;
            pwdRequirementAdapter = null;
            krConsentThreeCheckChange = null;
            cnConsentOneCheckChange = null;
            tcCheckChange = null;
            krConsentOneLinkText = null;
            titleText = null;
            tcCheckboxText = null;
            password = null;
            pwdStrengthDescription = null;
            pwdStrengthText = null;
            ctaText = null;
            krConsentThreeLinkCallback = null;
            krConsentOneLinkCallback = null;
            krConsentThreeLinkText = null;
            krConsentFourLinkText = null;
            krConsentFourLinkCallback = null;
            textFieldTitle = null;
            cnConsentOneChecked = false;
            cnConsentFourChecked = false;
            cnConsentFourError = false;
            cnConsentOneError = false;
            strengthAtLeastTwo = 0;
            passwordFieldState = 0;
            pwdStrengthVisibility = 0;
            ctaAnimation = false;
            cnConsentTwoChecked = false;
            cnConsentTwoError = false;
            cnConsentThreeChecked = false;
            cnConsentThreeError = false;
            strengthAtLeastOne = 0;
            strengthAtLeastThree = 0;
            krConsentFourError = false;
            krConsentFourChecked = false;
            krConsentFourLinkVisibility = 0;
            krConsentOneError = false;
            krConsentOneChecked = false;
            krConsentOneLinkVisibility = 0;
            krConsentThreeError = false;
            krConsentThreeChecked = false;
            krConsentThreeLinkVisibility = 0;
            cnConsentVisibility = 0;
            krConsentSectionVisibility = 0;
            headerVisibility = 0;
            tcError = false;
            tcChecked = false;
            tcCheckboxVisibility = 0;
        }
        Integer uncheckedColor;
        // The unchecked colour is read only when some threshold was unmet, that is, when bit 58,
        // 40 or 44 is set. At strength 3 all thresholds are met, so it stays null, is not
        // re-registered, and no bar uses it.
        if ((dirtyFlags & 0x400110000000000L) != 0L) {
            LiveData liveData;
            if (viewModel != null) {
                liveData = viewModel.getPwdStrengthUnCheckedColor();
            } else {
                liveData = null;
            }
            // Observer id 9 is updated only on this path. When the colour is not needed, any
            // earlier registration stays in place, so later emissions still set bit 9.
            updateLiveDataRegistration(9, liveData);
            if (liveData != null) {
                uncheckedColor = (Integer) liveData.getValue();
            } else {
                uncheckedColor = null;
            }
        } else {
            uncheckedColor = null;
        }
        Integer checkedColor;
        // The checked colour is read only when at least one threshold was met (bit 59, 41 or 45).
        // At strength 0 or below it stays null, and all three bars take the unchecked colour.
        if ((dirtyFlags & 0x800220000000000L) != 0L) {
            LiveData liveData;
            if (viewModel != null) {
                liveData = viewModel.getPwdStrengthCheckedColor();
            } else {
                liveData = null;
            }
            // Observer id 29 is updated only when the checked colour is read; otherwise an earlier
            // registration is left as it was.
            updateLiveDataRegistration(29, liveData);
            if (liveData != null) {
                checkedColor = (Integer) liveData.getValue();
            } else {
                checkedColor = null;
            }
        } else {
            checkedColor = null;
        }
        // Each strength bar takes the checked colour once the strength level reaches it.
        long strengthBarsDirty = dirtyFlags & 0xc20020200L;
        // Worked through for strength 1: first bar checked, second and third unchecked. Strength 3
        // colours all three with the checked colour.
        Integer thirdBarColor;
        Integer secondBarColor;
        if (strengthBarsDirty != 0L) {
            thirdBarColor = strengthAtLeastThree != 0 ? checkedColor : uncheckedColor;
            secondBarColor = strengthAtLeastTwo != 0 ? checkedColor : uncheckedColor;
            firstBarColor = strengthAtLeastOne != 0 ? checkedColor : uncheckedColor;
        } else {
            secondBarColor = null;
            thirdBarColor = null;
        }
        // One-time setup, selected only by bit 35 from invalidateAll. It sets fixed localized
        // texts and error messages and attaches the inverse listeners. setViewModel does not
        // re-run it, and none of it depends on the model.
        if ((dirtyFlags & 0x800000000L) != 0L) {
            this.cnConsentFourCheckbox.setCtaCheckboxText(LocalizedStrings.getLocalizedString("newSignUp.password.CNConsentFour"));
            // All four Cn consent checkboxes share the single "newSignUp.password.CNConsentError"
            // message. The Kr boxes each get their own error key.
            this.cnConsentFourCheckbox.setErrorMessage(LocalizedStrings.getLocalizedString("newSignUp.password.CNConsentError"));
            CXCtaCheckBox.setOnCheckedChanged(this.cnConsentFourCheckbox, cnConsentFourCheckboxonCheckedChanged);
            this.cnConsentOneCheckbox.setCtaCheckboxText(LocalizedStrings.getLocalizedString("newSignUp.password.CNConsentOne"));
            this.cnConsentOneCheckbox.setErrorMessage(LocalizedStrings.getLocalizedString("newSignUp.password.CNConsentError"));
            CXCtaCheckBox.setOnCheckedChanged(this.cnConsentOneCheckbox, cnConsentOneCheckboxonCheckedChanged);
            this.cnConsentThreeCheckbox.setCtaCheckboxText(LocalizedStrings.getLocalizedString("newSignUp.password.CNConsentThree"));
            this.cnConsentThreeCheckbox.setErrorMessage(LocalizedStrings.getLocalizedString("newSignUp.password.CNConsentError"));
            CXCtaCheckBox.setOnCheckedChanged(this.cnConsentThreeCheckbox, cnConsentThreeCheckboxonCheckedChanged);
            this.cnConsentTwoCheckbox.setCtaCheckboxText(LocalizedStrings.getLocalizedString("newSignUp.password.CNConsentTwo"));
            this.cnConsentTwoCheckbox.setErrorMessage(LocalizedStrings.getLocalizedString("newSignUp.password.CNConsentError"));
            CXCtaCheckBox.setOnCheckedChanged(this.cnConsentTwoCheckbox, cnConsentTwoCheckboxonCheckedChanged);
            // Attaching the text listener once is enough, because the listener reads mViewModel on
            // every edit and so follows later model changes.
            CXLrpTextField.CXLrpTextFieldBinder.setListener(this.cxtfPwd, cxtfPwdtextFieldTextChanged);
            // The notify message is fixed text. Whether cxtfPwd is in its error state is decided
            // separately by setTextFieldState.
            this.cxtfPwd.setTextFieldNotifyMessage(LocalizedStrings.getLocalizedString("newSignUp.password.error.minimumpasswordRequirement"));
            this.krConsentFourCheckbox.setCtaCheckboxText(LocalizedStrings.getLocalizedString("newSignUp.password.KRConsentFour"));
            this.krConsentFourCheckbox.setErrorMessage(LocalizedStrings.getLocalizedString("newSignUp.password.KRConsentFour.error"));
            CXCtaCheckBox.setOnCheckedChanged(this.krConsentFourCheckbox, krConsentFourCheckboxonCheckedChanged);
            this.krConsentOneCheckbox.setCtaCheckboxText(LocalizedStrings.getLocalizedString("newSignUp.password.KRConsentOne"));
            this.krConsentOneCheckbox.setErrorMessage(LocalizedStrings.getLocalizedString("newSignUp.password.KRConsentOne.error"));
            CXCtaCheckBox.setOnCheckedChanged(this.krConsentOneCheckbox, krConsentOneCheckboxonCheckedChanged);
            this.krConsentThreeCheckbox.setCtaCheckboxText(LocalizedStrings.getLocalizedString("newSignUp.password.KRConsentThree"));
            this.krConsentThreeCheckbox.setErrorMessage(LocalizedStrings.getLocalizedString("newSignUp.password.KRConsentThree.error"));
            CXCtaCheckBox.setOnCheckedChanged(this.krConsentThreeCheckbox, krConsentThreeCheckboxonCheckedChanged);
            // Slot 3's subtitle comes from a fixed key, not from the view model.
            TextViewBindingAdapter.setText(this.mboundView3, LocalizedStrings.getLocalizedString("newSignUp.password.details"));
            // tcCheckbox gets only its error message here; its label is set in the isShowCnConsent
            // block because it depends on that flag.
            this.tcCheckbox.setErrorMessage(LocalizedStrings.getLocalizedString("newSignUp.password.tickboxerror"));
            CXCtaCheckBox.setOnCheckedChanged(this.tcCheckbox, tcCheckboxonCheckedChanged);
        }
        // Each apply block tests the same mask as the section that computed its value, so
        // placeholder defaults from untaken branches never reach a view.
        if ((dirtyFlags & 0xc00100000L) != 0L) {
            this.cnConsentFourCheckbox.setHasError(cnConsentFourError);
        }
        // Runs only on bits 34 and 35. With a null model, every interface, the input listener, the
        // button click listener and the requirement adapter are set to null on their views.
        if ((dirtyFlags & 0xc00000000L) != 0L) {
            this.cnConsentFourCheckbox.setOnCheckChange(cnConsentFourCheckChange);
            this.cnConsentOneCheckbox.setOnCheckChange(cnConsentOneCheckChange);
            this.cnConsentThreeCheckbox.setOnCheckChange(cnConsentThreeCheckChange);
            this.cnConsentTwoCheckbox.setOnCheckChange(cnConsentTwoCheckChange);
            this.cta.setOnClickListener(ctaClickListener);
            CXLrpTextField.CXLrpTextFieldBinder.setTextFieldListener(this.cxtfPwd, pwdInputListener);
            this.krConsentFourCheckbox.setOnCheckChange(krConsentFourCheckChange);
            this.krConsentOneCheckbox.setOnCheckChange(krConsentOneCheckChange);
            this.krConsentThreeCheckbox.setOnCheckChange(krConsentThreeCheckChange);
            // The requirement adapter comes from the model as one object and is handed to
            // rlPwdRequirement; this binding does not update it between model changes.
            this.rlPwdRequirement.setAdapter(pwdRequirementAdapter);
            this.tcCheckbox.setOnCheckChange(tcCheckChange);
        }
        if ((dirtyFlags & 0xc08000000L) != 0L) {
            // setChecked carries the model's value to the box. Together with the inverse listener
            // attached in the setup block, this makes each checkbox two-way.
            CXCtaCheckBox.setChecked(this.cnConsentFourCheckbox, cnConsentFourChecked);
        }
        if ((dirtyFlags & 0xc00000100L) != 0L) {
            this.cnConsentOneCheckbox.setHasError(cnConsentOneError);
        }
        if ((dirtyFlags & 0xc00040000L) != 0L) {
            CXCtaCheckBox.setChecked(this.cnConsentOneCheckbox, cnConsentOneChecked);
        }
        if ((dirtyFlags & 0xc00000010L) != 0L) {
            this.cnConsentThreeCheckbox.setHasError(cnConsentThreeError);
        }
        if ((dirtyFlags & 0xc00080000L) != 0L) {
            CXCtaCheckBox.setChecked(this.cnConsentThreeCheckbox, cnConsentThreeChecked);
        }
        if ((dirtyFlags & 0xc04000000L) != 0L) {
            this.cnConsentTwoCheckbox.setHasError(cnConsentTwoError);
        }
        if ((dirtyFlags & 0xc00000400L) != 0L) {
            CXCtaCheckBox.setChecked(this.cnConsentTwoCheckbox, cnConsentTwoChecked);
        }
        if ((dirtyFlags & 0xc02000000L) != 0L) {
            // The label goes through CXCtaButton's static setter rather than a TextView adapter.
            CXCtaButton.setText(this.cta, ctaText);
        }
        if ((dirtyFlags & 0xc80000000L) != 0L) {
            CXCtaButton.setShowAnimation(this.cta, ctaAnimation);
        }
        if ((dirtyFlags & 0xc00010000L) != 0L) {
            TextViewBindingAdapter.setText(this.ctvPwdStrength, pwdStrengthText);
        }
        // setContentDescription exists on View from API level 4, so the description is applied
        // only when the build level is 4 or higher.
        if ((dirtyFlags & 0xc00000800L) != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.ctvPwdStrength.setContentDescription(pwdStrengthDescription);
        }
        // ctvPwdStrength and slot 5 are shown and hidden together, but only on bits 17, 34 or 35,
        // so a colour-only change leaves their visibility alone.
        if ((dirtyFlags & 0xc00020000L) != 0L) {
            this.ctvPwdStrength.setVisibility(pwdStrengthVisibility);
            this.mboundView5.setVisibility(pwdStrengthVisibility);
        }
        if ((dirtyFlags & 0xc10000000L) != 0L) {
            // After a user edit, the value written back equals what the field already holds.
            CXLrpTextField.CXLrpTextFieldBinder.setTextFieldInputText(this.cxtfPwd, password);
        }
        if ((dirtyFlags & 0xc00001000L) != 0L) {
            // Receives 2 while the password error is shown and 0 otherwise.
            this.cxtfPwd.setTextFieldState(passwordFieldState);
        }
        if ((dirtyFlags & 0xc00000040L) != 0L) {
            this.cxtfPwd.setTextFieldTitle(textFieldTitle);
        }
        // Uses the bit-32 mask 0xd00000000, matching the section that read krConsentFourError.
        if ((dirtyFlags & 0xd00000000L) != 0L) {
            this.krConsentFourCheckbox.setHasError(krConsentFourError);
        }
        if ((dirtyFlags & 0xc00000080L) != 0L) {
            CXCtaCheckBox.setChecked(this.krConsentFourCheckbox, krConsentFourChecked);
        }
        // Visibility and link text are applied together. Empty text hides the view, and the
        // callback is null when there is no model.
        if ((dirtyFlags & 0xc00400000L) != 0L) {
            this.krConsentFourLink.setVisibility(krConsentFourLinkVisibility);
            TextBinder.setHtmlLinkText(this.krConsentFourLink, krConsentFourLinkText, null, Boolean.FALSE, null, krConsentFourLinkCallback);
        }
        if ((dirtyFlags & 0xc01000000L) != 0L) {
            this.krConsentOneCheckbox.setHasError(krConsentOneError);
        }
        if ((dirtyFlags & 0xc00200000L) != 0L) {
            CXCtaCheckBox.setChecked(this.krConsentOneCheckbox, krConsentOneChecked);
        }
        if ((dirtyFlags & 0xc00004000L) != 0L) {
            this.krConsentOneLink.setVisibility(krConsentOneLinkVisibility);
            TextBinder.setHtmlLinkText(this.krConsentOneLink, krConsentOneLinkText, null, Boolean.FALSE, null, krConsentOneLinkCallback);
        }
        if ((dirtyFlags & 0xc00000008L) != 0L) {
            this.krConsentThreeCheckbox.setHasError(krConsentThreeError);
        }
        if ((dirtyFlags & 0xc00000002L) != 0L) {
            CXCtaCheckBox.setChecked(this.krConsentThreeCheckbox, krConsentThreeChecked);
        }
        if ((dirtyFlags & 0xc00000020L) != 0L) {
            this.krConsentThreeLink.setVisibility(krConsentThreeLinkVisibility);
            TextBinder.setHtmlLinkText(this.krConsentThreeLink, krConsentThreeLinkText, null, Boolean.FALSE, null, krConsentThreeLinkCallback);
        }
        // llCnConsent's visibility and tcCheckbox's label change in one step, both driven by the
        // same flag.
        if ((dirtyFlags & 0xc00008000L) != 0L) {
            this.llCnConsent.setVisibility(cnConsentVisibility);
            this.tcCheckbox.setCtaCheckboxText(tcCheckboxText);
        }
        // The whole llKrConsent section follows bit 33. Its children's own states are still
        // applied by their blocks even while it is hidden.
        if ((dirtyFlags & 0xe00000000L) != 0L) {
            this.llKrConsent.setVisibility(krConsentSectionVisibility);
        }
        // Slot 2 and title always get the same visibility value.
        if ((dirtyFlags & 0xc00000001L) != 0L) {
            this.mboundView2.setVisibility(headerVisibility);
            this.title.setVisibility(headerVisibility);
        }
        // Each bar's background becomes a ColorDrawable of its chosen colour. At strength 2, slots
        // 6 and 7 get the checked colour and slot 8 the unchecked one.
        if (strengthBarsDirty != 0L) {
            ViewBindingAdapter.setBackground(this.mboundView6, Converters.convertColorToDrawable(firstBarColor));
            ViewBindingAdapter.setBackground(this.mboundView7, Converters.convertColorToDrawable(secondBarColor));
            ViewBindingAdapter.setBackground(this.mboundView8, Converters.convertColorToDrawable(thirdBarColor));
        }
        if ((dirtyFlags & 0xc00002000L) != 0L) {
            this.tcCheckbox.setHasError(tcError);
        }
        // Pushes getTcChecked into tcCheckbox, the reverse of tcCheckboxonCheckedChanged.
        if ((dirtyFlags & 0xc00000004L) != 0L) {
            CXCtaCheckBox.setChecked(this.tcCheckbox, tcChecked);
        }
        if ((dirtyFlags & 0xc40000000L) != 0L) {
            this.tcCheckbox.setVisibility(tcCheckboxVisibility);
        }
        if ((dirtyFlags & 0xc00800000L) != 0L) {
            // The header text is set even while the header is hidden, so it is already correct
            // when the header appears.
            TextViewBindingAdapter.setText(this.title, titleText);
        }
    }
    // Listener Stub Implementations
    public static class ViewModelClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the model that receives button clicks. The wrapper stays the same object, and only
         * this target changes between passes.
         */
        private com.jallenex.cxmobile.lrp.viewmodel.PasswordViewModel value;
        /**
         * Returning null for a null model means the button gets no click listener, instead of one
         * with no target.
         */
        public ViewModelClickListener setViewModel(com.jallenex.cxmobile.lrp.viewmodel.PasswordViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view straight to onContinueClick on the current model.
            this.value.onContinueClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
