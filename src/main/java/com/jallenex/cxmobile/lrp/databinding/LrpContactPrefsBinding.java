/*
 * Binds a communication-preferences screen to a CommunicationPreferenceViewModel: a header, email
 * and SMS toggles that each reveal a group of option checkboxes, masked email and phone fields,
 * reminder rows and a continue button. Data flows from the view model to the views in
 * executeBindings, and only the blocks whose bits are set in mDirtyFlags run; those bits are set
 * by invalidateAll, setViewModel and the per-LiveData handlers that onFieldChange dispatches to.
 * Data flows back through InverseBindingListeners that copy a view's checked state or text into
 * the matching MutableLiveData, and through click and hyperlink listener classes that forward to
 * view-model methods. mDirtyFlags is the shared state and is only read or written under
 * synchronized(this). The constructor must end with invalidateAll, because the one-time setup of
 * localized text and listeners runs only under the full-invalidation bit.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.jallenex.cxmobile.lrp.BR;
import com.jallenex.cxmobile.lrp.R;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CXCtaCheckBox;
import com.jallenex.mobile.uicomponent.binder.TextBinder;
import com.jallenex.mobile.uicomponent.binder.ViewBinder;
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback;
import localization.LocalizedStrings;

/**
 * Subclass of ContactPrefsBindingBase, which receives the named views (cxbtnContinue, emailField,
 * emailToggle, smsField, smsToggle and the containers) through its constructor and holds
 * mViewModel. Every other bound view is kept here as a private field.
 */
public class LrpContactPrefsBinding extends ContactPrefsBindingBase  {

    /**
     * Passing null to mapBindings means this layout pulls in no included sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps five layout view ids to slots 24 to 28 of the bindings array. These views take no
     * binding expressions, but mapBindings must place them at fixed slots so the constructor can
     * pass them to the base class: slot 24 is llContainer, 25 is emailInfo, 26 is
     * emailHeightPlaceholder, 27 is smsInfo and 28 is smsHeightPlaceholder.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Filled once in the static initializer, so every instance shares the same id-to-slot
        // table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llContainer, 24);
        sViewsWithIds.put(R.id.emailInfo, 25);
        sViewsWithIds.put(R.id.emailHeightPlaceholder, 26);
        sViewsWithIds.put(R.id.smsInfo, 27);
        sViewsWithIds.put(R.id.smsHeightPlaceholder, 28);
    }

    /**
     * The root ScrollView, slot 0. Each mboundViewN field holds bindings[N] and is assigned
     * exactly once in the constructor, so the suffix is the slot number.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * The header text view. Its text is two-way bound to getFragmentTitle, and it is shown or
     * hidden together with mboundView2 from getShowFragmentTitle.
     */
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView3;
    /**
     * Label for the email toggle; it gets its localized text only in the full-invalidation block.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Shown only while the email toggle LiveData is true, together with mboundView8, 9, 10 and 13.
     */
    @NonNull
    private final android.view.View mboundView7;
    /**
     * Email option checkboxes: 8 is bound to getEmailOffersChecked, 9 to getEmailSurveyChecked and
     * 10 to getEmailEventsChecked. All three share the view model's email check-change interface.
     */
    @NonNull
    private final com.jallenex.mobile.uicomponent.CXCtaCheckBox mboundView8;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CXCtaCheckBox mboundView9;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CXCtaCheckBox mboundView10;
    /**
     * Reminder row whose visibility comes from getShowEmailUncheckReminder.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.view.View mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.view.View mboundView17;
    /**
     * SMS option checkboxes: 18 is bound to getSmsOffersChecked and 19 to getSmsSurveyChecked.
     * Both share the SMS check-change interface and are shown only while the SMS toggle LiveData
     * is true.
     */
    @NonNull
    private final com.jallenex.mobile.uicomponent.CXCtaCheckBox mboundView18;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CXCtaCheckBox mboundView19;
    /**
     * Reminder row whose visibility comes from getShowSmsUncheckReminder.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.view.View mboundView22;
    /**
     * Runs when emailToggle's checked state changes. It copies isChecked() into getEmailToggleOn
     * so the view model sees user taps. If mViewModel or that LiveData is null, the tap is dropped
     * and only the view changes. The write notifies field 6, which triggers a rebind that sets the
     * same state back. CompoundButtonBindingAdapter.setChecked skips a value the button already
     * has, so this round trip does not loop.
     */
    private InverseBindingListener emailToggleCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.emailToggleIsChecked
            boolean emailToggleIsCheckedViewModelEmailToggleIsCheckedGetValue = emailToggle.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.emailToggleIsChecked
            MutableLiveData<java.lang.Boolean> emailToggleIsCheckedViewModel = null;
            // viewModel
            com.jallenex.cxmobile.lrp.viewmodel.CommunicationPreferenceViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                emailToggleIsCheckedViewModel = viewModel.getEmailToggleOn();

                // A view model whose getter returns null simply receives no write.
                if (emailToggleIsCheckedViewModel != null) {
                    emailToggleIsCheckedViewModel.setValue(((boolean) (emailToggleIsCheckedViewModelEmailToggleIsCheckedGetValue)));
                }
            }
        }
    };
    /**
     * After-text-changed hook on mboundView1 that pushes the header text into getFragmentTitle.
     * That same LiveData, field 7, drives mboundView1's text, so each edit comes straight back.
     * TextViewBindingAdapter.setText ignores text equal to what the view already shows, which
     * keeps the cursor in place and ends the cycle.
     */
    private InverseBindingListener mboundView1TextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.headerText
            java.lang.String mboundView1TextVmHttmHeader = TextViewBindingAdapter.getTextString(mboundView1);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.headerText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHttmHeader1 = null;
            // viewModel
            com.jallenex.cxmobile.lrp.viewmodel.CommunicationPreferenceViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // The same getter the forward binding reads at field 7. Both directions must stay
                // on one LiveData, or edits and updates would diverge.
                viewModelHttmHeader1 = viewModel.getFragmentTitle();

                if (viewModelHttmHeader1 != null) {
                    viewModelHttmHeader1.setValue(((java.lang.String) (mboundView1TextVmHttmHeader)));
                }
            }
        }
    };
    /**
     * Copies mboundView10's checked state, read through CXCtaCheckBox.getChecked, into
     * getEmailEventsChecked. It is registered through CXCtaCheckBox.setOnCheckedChanged in the
     * full-invalidation block.
     */
    private InverseBindingListener mboundView10CheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.emailEventsIsChecked
            boolean emailEventsIsCheckedViewModelIsEmailEventsIsCheckedGetBaseline = CXCtaCheckBox.getChecked(mboundView10);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.emailEventsIsChecked
            MutableLiveData<java.lang.Boolean> emailEventsIsCheckedViewModel = null;
            // viewModel.emailEventsIsChecked != null
            boolean emailEventsIsCheckedViewModelJavaLangObjectNull = false;
            // viewModel
            com.jallenex.cxmobile.lrp.viewmodel.CommunicationPreferenceViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                emailEventsIsCheckedViewModel = viewModel.getEmailEventsChecked();

                // The null result is kept as a flag and tested before setValue, so a view model
                // without this LiveData is skipped rather than failing.
                emailEventsIsCheckedViewModelJavaLangObjectNull = (emailEventsIsCheckedViewModel) != (null);
                if (emailEventsIsCheckedViewModelJavaLangObjectNull) {





                    emailEventsIsCheckedViewModel.setValue(((boolean) (emailEventsIsCheckedViewModelIsEmailEventsIsCheckedGetBaseline)));
                }
            }
        }
    };
    /**
     * Copies mboundView18's checked state into getSmsOffersChecked. The forward direction for this
     * LiveData is local field 12.
     */
    private InverseBindingListener mboundView18CheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.smsOffersIsChecked
            boolean smsOffersIsCheckedViewModelIsSmsOffersIsCheckedGetBaseline = CXCtaCheckBox.getChecked(mboundView18);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.smsOffersIsChecked
            MutableLiveData<java.lang.Boolean> smsOffersIsCheckedViewModel = null;
            // viewModel.smsOffersIsChecked != null
            boolean smsOffersIsCheckedViewModelJavaLangObjectNull = false;
            // viewModel
            com.jallenex.cxmobile.lrp.viewmodel.CommunicationPreferenceViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // Must be the same LiveData that executeBindings registers at field 12. Otherwise
                // a tap would not be reflected back into the checkbox on the next rebind.
                smsOffersIsCheckedViewModel = viewModel.getSmsOffersChecked();

                smsOffersIsCheckedViewModelJavaLangObjectNull = (smsOffersIsCheckedViewModel) != (null);
                if (smsOffersIsCheckedViewModelJavaLangObjectNull) {





                    smsOffersIsCheckedViewModel.setValue(((boolean) (smsOffersIsCheckedViewModelIsSmsOffersIsCheckedGetBaseline)));
                }
            }
        }
    };
    /**
     * Copies mboundView19's checked state into getSmsSurveyChecked. The forward direction for this
     * LiveData is local field 14.
     */
    private InverseBindingListener mboundView19CheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.smsSurveyIsChecked
            boolean smsSurveyIsCheckedViewModelIsSmsSurveyIsCheckedGetBaseline = CXCtaCheckBox.getChecked(mboundView19);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.smsSurveyIsChecked
            MutableLiveData<java.lang.Boolean> smsSurveyIsCheckedViewModel = null;
            // viewModel.smsSurveyIsChecked != null
            boolean smsSurveyIsCheckedViewModelJavaLangObjectNull = false;
            // viewModel
            com.jallenex.cxmobile.lrp.viewmodel.CommunicationPreferenceViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                smsSurveyIsCheckedViewModel = viewModel.getSmsSurveyChecked();

                smsSurveyIsCheckedViewModelJavaLangObjectNull = (smsSurveyIsCheckedViewModel) != (null);
                if (smsSurveyIsCheckedViewModelJavaLangObjectNull) {





                    smsSurveyIsCheckedViewModel.setValue(((boolean) (smsSurveyIsCheckedViewModelIsSmsSurveyIsCheckedGetBaseline)));
                }
            }
        }
    };
    /**
     * Copies mboundView8's checked state into getEmailOffersChecked, which is field 0 in the
     * forward direction.
     */
    private InverseBindingListener mboundView8CheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.emailOffersIsChecked
            boolean emailOffersIsCheckedViewModelIsEmailOffersIsCheckedGetBaseline = CXCtaCheckBox.getChecked(mboundView8);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.emailOffersIsChecked
            MutableLiveData<java.lang.Boolean> emailOffersIsCheckedViewModel = null;
            // viewModel.emailOffersIsChecked != null
            boolean emailOffersIsCheckedViewModelJavaLangObjectNull = false;
            // viewModel
            com.jallenex.cxmobile.lrp.viewmodel.CommunicationPreferenceViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                emailOffersIsCheckedViewModel = viewModel.getEmailOffersChecked();

                emailOffersIsCheckedViewModelJavaLangObjectNull = (emailOffersIsCheckedViewModel) != (null);
                if (emailOffersIsCheckedViewModelJavaLangObjectNull) {





                    emailOffersIsCheckedViewModel.setValue(((boolean) (emailOffersIsCheckedViewModelIsEmailOffersIsCheckedGetBaseline)));
                }
            }
        }
    };
    /**
     * Copies mboundView9's checked state into getEmailSurveyChecked, which is field 3 in the
     * forward direction.
     */
    private InverseBindingListener mboundView9CheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.emailSurveyIsChecked
            boolean emailSurveyIsCheckedViewModelIsEmailSurveyIsCheckedGetBaseline = CXCtaCheckBox.getChecked(mboundView9);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.emailSurveyIsChecked
            MutableLiveData<java.lang.Boolean> emailSurveyIsCheckedViewModel = null;
            // viewModel.emailSurveyIsChecked != null
            boolean emailSurveyIsCheckedViewModelJavaLangObjectNull = false;
            // viewModel
            com.jallenex.cxmobile.lrp.viewmodel.CommunicationPreferenceViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                emailSurveyIsCheckedViewModel = viewModel.getEmailSurveyChecked();

                emailSurveyIsCheckedViewModelJavaLangObjectNull = (emailSurveyIsCheckedViewModel) != (null);
                if (emailSurveyIsCheckedViewModelJavaLangObjectNull) {





                    emailSurveyIsCheckedViewModel.setValue(((boolean) (emailSurveyIsCheckedViewModelIsEmailSurveyIsCheckedGetBaseline)));
                }
            }
        }
    };
    /**
     * Copies smsToggle's checked state into getSmsToggleOn, which is field 13. Field 13 also
     * controls the visibility of the SMS option group, so a tap shows or hides those checkboxes on
     * the next pass.
     */
    private InverseBindingListener smsToggleCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.smsToggleIsChecked
            boolean smsToggleIsCheckedViewModelSmsToggleIsCheckedGetValue = smsToggle.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.smsToggleIsChecked
            MutableLiveData<java.lang.Boolean> smsToggleIsCheckedViewModel = null;
            // viewModel
            com.jallenex.cxmobile.lrp.viewmodel.CommunicationPreferenceViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                smsToggleIsCheckedViewModel = viewModel.getSmsToggleOn();

                if (smsToggleIsCheckedViewModel != null) {
                    smsToggleIsCheckedViewModel.setValue(((boolean) (smsToggleIsCheckedViewModelSmsToggleIsCheckedGetValue)));
                }
            }
        }
    };

    /**
     * Cached listener objects, created the first time executeBindings sees a non-null view model.
     * On each later view-model rebind they are only re-pointed through setValue, so the views keep
     * receiving the same instances.
     */
    private com.jallenex.cxmobile.lrp.databinding.LrpContactPrefsBinding.EmailToggleClickListener emailToggleClickListener;
    private com.jallenex.cxmobile.lrp.databinding.LrpContactPrefsBinding.SignUpHyperlinkCallback hyperlinkCallback;
    private com.jallenex.cxmobile.lrp.databinding.LrpContactPrefsBinding.SmsToggleClickListener smsToggleClickListener;
    /**
     * Bit layout: bits 0 to 14 (0x1 to 0x4000) stand one each for the observed LiveData fields 0
     * to 14, 0x8000 marks a new view model and 0x10000 marks a full invalidation. The initial -1
     * is replaced when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public LrpContactPrefsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and collects 29 views into an array, slots 0 to 28;
        // the five id-only views land at the slots listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    public LrpContactPrefsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 is the number of local field ids this binding observes, 0 to 14. It must match the
        // cases handled in onFieldChange and the ids passed to updateLiveDataRegistration.
        super(bindingComponent, root, 15
            , (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[26]
            , (android.widget.LinearLayout) bindings[25]
            , (com.jallenex.mobile.uicomponent.CXToggleButton) bindings[6]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[28]
            , (android.widget.LinearLayout) bindings[27]
            , (com.jallenex.mobile.uicomponent.CXToggleButton) bindings[16]
            );
        // Views that carry an expression get either a transition tag string from resources or null
        // in place of the tag mapBindings used to find them. The tag strings keep these views
        // identifiable by tag after binding.
        this.cxbtnContinue.setTag(cxbtnContinue.getResources().getString(R.string.transition_content_tag));
        this.emailField.setTag(emailField.getResources().getString(R.string.transition_subtitle_tag));
        this.emailToggle.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1];
        this.mboundView1.setTag(mboundView1.getResources().getString(R.string.transition_header_tag));
        this.mboundView10 = (com.jallenex.mobile.uicomponent.CXCtaCheckBox) bindings[10];
        this.mboundView10.setTag(mboundView10.getResources().getString(R.string.transition_content_tag));
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(mboundView12.getResources().getString(R.string.transition_subtitle_tag));
        this.mboundView13 = (android.view.View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(mboundView14.getResources().getString(R.string.transition_subtitle_tag));
        this.mboundView17 = (android.view.View) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (com.jallenex.mobile.uicomponent.CXCtaCheckBox) bindings[18];
        this.mboundView18.setTag(mboundView18.getResources().getString(R.string.transition_content_tag));
        this.mboundView19 = (com.jallenex.mobile.uicomponent.CXCtaCheckBox) bindings[19];
        this.mboundView19.setTag(mboundView19.getResources().getString(R.string.transition_content_tag));
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(mboundView21.getResources().getString(R.string.transition_subtitle_tag));
        this.mboundView22 = (android.view.View) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView3 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3];
        this.mboundView3.setTag(mboundView3.getResources().getString(R.string.transition_subtitle_tag));
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(mboundView4.getResources().getString(R.string.transition_subtitle_tag));
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.jallenex.mobile.uicomponent.CXCtaCheckBox) bindings[8];
        this.mboundView8.setTag(mboundView8.getResources().getString(R.string.transition_content_tag));
        this.mboundView9 = (com.jallenex.mobile.uicomponent.CXCtaCheckBox) bindings[9];
        this.mboundView9.setTag(mboundView9.getResources().getString(R.string.transition_content_tag));
        this.smsField.setTag(smsField.getResources().getString(R.string.transition_subtitle_tag));
        this.smsToggle.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Called last because the first executeBindings pass touches every view field, and all of
        // them must already be assigned.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x10000. Every mask tested in executeBindings includes that bit, so
     * the next pass recomputes all values and also runs the static setup that runs only under it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next frame collapse into one pass.
        requestRebind();
    }

    /**
     * Any set bit, whether a field, the view model or a full invalidation, counts as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the same lock that executeBindings uses when it clears the flags, so
            // the answer is never a half-updated value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false and leaves the binding unchanged.
     * A variable of the wrong type fails at the cast rather than being ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.jallenex.cxmobile.lrp.viewmodel.CommunicationPreferenceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model even when it is null. Bit 0x8000 appears in every mask except the
     * static-only block, so every view-model-driven value is re-read. With null, the getters are
     * skipped, each LiveData registration is replaced by null, the values fall back to defaults
     * and the click listeners become null.
     */
    @Override
    public void setViewModel(@Nullable com.jallenex.cxmobile.lrp.viewmodel.CommunicationPreferenceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        // Notifies observers of this binding's own viewModel property before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes. localFieldId is the first argument that
     * executeBindings passed to updateLiveDataRegistration, so case N must handle the LiveData
     * registered under id N. Returning true asks the base class to schedule a rebind. Unknown ids
     * return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onEmailOffersCheckedChanged((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onHeaderVisibilityChanged((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onEventsCheckedChanged((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onEmailSurveyCheckedChanged((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onSmsFieldTextChanged((MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onSmsFieldMaskChanged((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onEmailToggleCheckedChanged((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onHeaderTextChanged((MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onEmailFieldTextChanged((MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onSmsInfoVisibilityChanged((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onEmailFieldMaskChanged((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onContainerVisibilityChanged((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                // Field 12 is the getSmsOffersChecked LiveData; its bit 0x1000 gates the block
                // tested with mask 0x19000.
                return onOffersCheckedChanged((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onSmsToggleCheckedChanged((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                // Field 14 is the getSmsSurveyChecked LiveData; its bit 0x4000 gates the block
                // tested with mask 0x1c000.
                return onSurveyCheckedChanged((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive as BR._all, which is the only fieldId that marks bit 0x1 dirty. The
     * same shape repeats for each handler below, each with its own bit.
     */
    public final boolean onEmailOffersCheckedChanged(MutableLiveData<java.lang.Boolean> ViewModelEmailOffersIsChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 selects the header-visibility block, which drives both mboundView1 and mboundView2.
     */
    private boolean onHeaderVisibilityChanged(MutableLiveData<java.lang.Boolean> ViewModelHeaderVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onEventsCheckedChanged(MutableLiveData<java.lang.Boolean> ViewModelEventsIsChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onEmailSurveyCheckedChanged(MutableLiveData<java.lang.Boolean> ViewModelEmailSurveyIsChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSmsFieldTextChanged(MutableLiveData<java.lang.String> ViewModelSmsField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSmsFieldMaskChanged(MutableLiveData<java.lang.Boolean> ViewModelSmsFieldMask, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onEmailToggleCheckedChanged(MutableLiveData<java.lang.Boolean> ViewModelEmailToggleIsChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 re-reads the header text. This is also the path that echoes text written by
     * mboundView1TextListener back into the view.
     */
    private boolean onHeaderTextChanged(MutableLiveData<java.lang.String> ViewModelHttmHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onEmailFieldTextChanged(MutableLiveData<java.lang.String> ViewModelEmailField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 refreshes the SMS reminder row, mboundView20.
     */
    public final boolean onSmsInfoVisibilityChanged(MutableLiveData<java.lang.Boolean> ViewModelSmsInfoVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onEmailFieldMaskChanged(MutableLiveData<java.lang.Boolean> ViewModelEmailFieldMask, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 refreshes the email reminder row, mboundView11, from getShowEmailUncheckReminder.
     */
    public final boolean onContainerVisibilityChanged(MutableLiveData<java.lang.Boolean> ViewModelContainerVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onOffersCheckedChanged(MutableLiveData<java.lang.Boolean> ViewModelOffersIsChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 toggles the SMS option group and smsToggle itself; it is tested with mask
     * 0x1a000.
     */
    public final boolean onSmsToggleCheckedChanged(MutableLiveData<java.lang.Boolean> ViewModelSmsToggleIsChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSurveyCheckedChanged(MutableLiveData<java.lang.Boolean> ViewModelSurveyIsChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. The first reads every dirty value from the view model into locals and
     * re-registers its LiveData observer. The second writes those locals into the views, again
     * gated by the same masks. A block's local stays at its default whenever its mask does not
     * match, so each write is guarded by exactly the mask of the block that computed it.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the flags inside the lock. Changes that arrive during this
        // pass set fresh bits that the next pass will handle instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jallenex.cxmobile.lrp.viewmodel.CommunicationPreferenceViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEmailOffersIsChecked = null;
        java.lang.Boolean viewModelEmailOffersIsCheckedGetValue = null;
        boolean emailOffersChecked = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHeaderVisibility = null;
        java.lang.Boolean viewModelHeaderVisibilityGetValue = null;
        boolean headerVisible = false;
        int viewModelHeaderVisibilityViewVISIBLEViewGONE = 0;
        com.jallenex.cxmobile.lrp.databinding.LrpContactPrefsBinding.SmsToggleClickListener viewModelSmsToggleClick = null;
        CXCtaCheckBox.CtaCheckChangeInterface viewModelEmailCheckChangeInterface = null;
        java.lang.String viewModelPreferenceDetails = null;
        com.jallenex.cxmobile.lrp.databinding.LrpContactPrefsBinding.SignUpHyperlinkCallback viewModelOpenUrl = null;
        CXCtaCheckBox.CtaCheckChangeInterface viewModelSmsCheckChangeInterface = null;
        com.jallenex.cxmobile.lrp.databinding.LrpContactPrefsBinding.EmailToggleClickListener viewModelEmailToggleClick = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEventsIsChecked = null;
        java.lang.Boolean viewModelEventsIsCheckedGetValue = null;
        boolean eventsChecked = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEmailSurveyIsChecked = null;
        java.lang.Boolean viewModelEmailSurveyIsCheckedGetValue = null;
        boolean emailSurveyChecked = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSmsField = null;
        java.lang.String viewModelSmsFieldGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSmsFieldMask = null;
        java.lang.Boolean viewModelSmsFieldMaskGetValue = null;
        boolean smsFieldMasked = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEmailToggleIsChecked = null;
        java.lang.Boolean viewModelEmailToggleIsCheckedGetValue = null;
        boolean emailToggleChecked = false;
        int viewModelEmailToggleIsCheckedViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHttmHeader = null;
        java.lang.String viewModelHttmHeaderGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelEmailField = null;
        java.lang.String viewModelEmailFieldGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSmsInfoVisibility = null;
        java.lang.Boolean viewModelSmsInfoVisibilityGetValue = null;
        boolean smsInfoVisible = false;
        int viewModelSmsInfoVisibilityViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEmailFieldMask = null;
        java.lang.Boolean viewModelEmailFieldMaskGetValue = null;
        boolean emailFieldMasked = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelContainerVisibility = null;
        java.lang.Boolean viewModelContainerVisibilityGetValue = null;
        boolean containerVisible = false;
        int viewModelContainerVisibilityViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSmsOffersIsChecked = null;
        java.lang.Boolean viewModelSmsOffersIsCheckedGetValue = null;
        boolean smsOffersChecked = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSmsToggleIsChecked = null;
        java.lang.Boolean viewModelSmsToggleIsCheckedGetValue = null;
        boolean smsToggleChecked = false;
        int viewModelSmsToggleIsCheckedViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSmsSurveyIsChecked = null;
        java.lang.Boolean viewModelSmsSurveyIsCheckedGetValue = null;
        boolean smsSurveyChecked = false;
        // 0x1ffff covers bits 0 to 16, so the read phase runs whenever any field, the view model
        // or a full invalidation is pending.
        if ((dirtyFlags & 0x1ffffL) != 0) {


            // Each mask combines 0x10000 (full invalidation), 0x8000 (new view model) and the
            // field's own bit. For example, 0x18001 matches invalidateAll, setViewModel or a
            // change to field 0.
            if ((dirtyFlags & 0x18001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailOffersIsChecked
                        viewModelEmailOffersIsChecked = viewModel.getEmailOffersChecked();
                    }
                    // Kept outside the null check so that a null view model passes null and drops
                    // the observer on the previous LiveData. The id 0 here pairs with case 0 in
                    // onFieldChange.
                    updateLiveDataRegistration(0, viewModelEmailOffersIsChecked);


                if (viewModelEmailOffersIsChecked != null) {
                    // read viewModel.emailOffersIsChecked.getValue()
                    viewModelEmailOffersIsCheckedGetValue = viewModelEmailOffersIsChecked.getValue();
                }
                // a missing value reads as false
                emailOffersChecked = ViewDataBinding.safeUnbox(viewModelEmailOffersIsCheckedGetValue);
            }
            if ((dirtyFlags & 0x18002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.headerVisibility
                        viewModelHeaderVisibility = viewModel.getShowFragmentTitle();
                    }
                    // The header-visibility LiveData is observed under id 1. It is typed as
                    // LiveData because this binding only reads it and never writes it.
                    updateLiveDataRegistration(1, viewModelHeaderVisibility);


                if (viewModelHeaderVisibility != null) {
                    // read viewModel.headerVisibility.getValue()
                    viewModelHeaderVisibilityGetValue = viewModelHeaderVisibility.getValue();
                }
                headerVisible = ViewDataBinding.safeUnbox(viewModelHeaderVisibilityGetValue);


                if ((dirtyFlags & 0x18002L) != 0) {
                    if (headerVisible) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }


                    // read viewModelHeaderVisibility ? VISIBLE : GONE
                    viewModelHeaderVisibilityViewVISIBLEViewGONE = ((headerVisible) ? (View.VISIBLE) : (View.GONE));
            }
            // Runs only on a full invalidation or a view-model change, because these values are
            // plain getters and method references rather than LiveData. A later change to what
            // getOnChangeEmailOptionsInterface or getCommunicationPreferenceDetails returns is not
            // seen until setViewModel or invalidateAll runs again.
            if ((dirtyFlags & 0x18000L) != 0) {

                if (viewModel != null) {
                    // The listener is reused across passes; setValue re-points it at the current
                    // view model.
                    if (smsToggleClickListener == null) { smsToggleClickListener = new SmsToggleClickListener(); }
                    // read viewModel::onSmsToggleChanged
                    viewModelSmsToggleClick = smsToggleClickListener.setValue(viewModel);
                    // read viewModel.emailCheckChangeInterface
                    viewModelEmailCheckChangeInterface = viewModel.getOnChangeEmailOptionsInterface();
                    // read viewModel.preferenceDetails
                    viewModelPreferenceDetails = viewModel.getCommunicationPreferenceDetails();
                    if (hyperlinkCallback == null) { hyperlinkCallback = new SignUpHyperlinkCallback(); }
                    // read viewModel::openUrl
                    viewModelOpenUrl = hyperlinkCallback.setValue(viewModel);
                    // read viewModel.smsCheckChangeInterface
                    viewModelSmsCheckChangeInterface = viewModel.getOnChangeSmsOptionsInterface();
                    if (emailToggleClickListener == null) { emailToggleClickListener = new EmailToggleClickListener(); }
                    // read viewModel::onEmailToggleChanged
                    viewModelEmailToggleClick = emailToggleClickListener.setValue(viewModel);
                }
            }
            if ((dirtyFlags & 0x18004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailEventsIsChecked
                        viewModelEventsIsChecked = viewModel.getEmailEventsChecked();
                    }
                    updateLiveDataRegistration(2, viewModelEventsIsChecked);


                if (viewModelEventsIsChecked != null) {
                    // read viewModel.emailEventsIsChecked.getValue()
                    viewModelEventsIsCheckedGetValue = viewModelEventsIsChecked.getValue();
                }
                eventsChecked = ViewDataBinding.safeUnbox(viewModelEventsIsCheckedGetValue);
            }
            if ((dirtyFlags & 0x18008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailSurveyIsChecked
                        viewModelEmailSurveyIsChecked = viewModel.getEmailSurveyChecked();
                    }
                    updateLiveDataRegistration(3, viewModelEmailSurveyIsChecked);


                if (viewModelEmailSurveyIsChecked != null) {
                    // read viewModel.emailSurveyIsChecked.getValue()
                    viewModelEmailSurveyIsCheckedGetValue = viewModelEmailSurveyIsChecked.getValue();
                }
                emailSurveyChecked = ViewDataBinding.safeUnbox(viewModelEmailSurveyIsCheckedGetValue);
            }
            // The phone text is passed through as a String with no unboxing, so a null value
            // reaches setText as-is.
            if ((dirtyFlags & 0x18010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.smsField
                        viewModelSmsField = viewModel.getSmsPhoneNumberWithCountryCode();
                    }
                    updateLiveDataRegistration(4, viewModelSmsField);


                if (viewModelSmsField != null) {
                    // read viewModel.smsField.getValue()
                    viewModelSmsFieldGetValue = viewModelSmsField.getValue();
                }
            }
            // A Boolean mask flag, field 5, that controls whether smsField is masked through
            // ViewBinder.maskControl.
            if ((dirtyFlags & 0x18020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.smsFieldMask
                        viewModelSmsFieldMask = viewModel.isMaskingSMS();
                    }
                    updateLiveDataRegistration(5, viewModelSmsFieldMask);


                if (viewModelSmsFieldMask != null) {
                    // read viewModel.smsFieldMask.getValue()
                    viewModelSmsFieldMaskGetValue = viewModelSmsFieldMask.getValue();
                }
                smsFieldMasked = ViewDataBinding.safeUnbox(viewModelSmsFieldMaskGetValue);
            }
            // Example: if getEmailToggleOn becomes false, field 6 sets bit 0x40. Then 0x40 &
            // 0x18040 is not zero, so this block reads false and yields GONE. The apply phase
            // unchecks emailToggle and hides mboundView7, 8, 9, 10 and 13.
            if ((dirtyFlags & 0x18040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailToggleIsChecked
                        viewModelEmailToggleIsChecked = viewModel.getEmailToggleOn();
                    }
                    updateLiveDataRegistration(6, viewModelEmailToggleIsChecked);


                if (viewModelEmailToggleIsChecked != null) {
                    // read viewModel.emailToggleIsChecked.getValue()
                    viewModelEmailToggleIsCheckedGetValue = viewModelEmailToggleIsChecked.getValue();
                }
                emailToggleChecked = ViewDataBinding.safeUnbox(viewModelEmailToggleIsCheckedGetValue);


                if ((dirtyFlags & 0x18040L) != 0) {
                    if (emailToggleChecked) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read viewModelEmailToggleIsChecked ? VISIBLE : GONE
                    viewModelEmailToggleIsCheckedViewVISIBLEViewGONE = ((emailToggleChecked) ? (View.VISIBLE) : (View.GONE));
            }
            // The header text is read as a plain String. It is applied only when this mask
            // matches, so a header-visibility change alone does not reset the text.
            if ((dirtyFlags & 0x18080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.headerText
                        viewModelHttmHeader = viewModel.getFragmentTitle();
                    }
                    updateLiveDataRegistration(7, viewModelHttmHeader);


                if (viewModelHttmHeader != null) {
                    // read viewModel.headerText.getValue()
                    viewModelHttmHeaderGetValue = viewModelHttmHeader.getValue();
                }
            }
            // The email address is read as a plain String and applied to emailField in the block
            // with the same mask.
            if ((dirtyFlags & 0x18100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailField
                        viewModelEmailField = viewModel.getEmailAddress();
                    }
                    updateLiveDataRegistration(8, viewModelEmailField);


                if (viewModelEmailField != null) {
                    // read viewModel.emailField.getValue()
                    viewModelEmailFieldGetValue = viewModelEmailField.getValue();
                }
            }
            if ((dirtyFlags & 0x18200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.smsInfoVisibility
                        viewModelSmsInfoVisibility = viewModel.getShowSmsUncheckReminder();
                    }
                    updateLiveDataRegistration(9, viewModelSmsInfoVisibility);


                if (viewModelSmsInfoVisibility != null) {
                    // read viewModel.smsInfoVisibility.getValue()
                    viewModelSmsInfoVisibilityGetValue = viewModelSmsInfoVisibility.getValue();
                }
                smsInfoVisible = ViewDataBinding.safeUnbox(viewModelSmsInfoVisibilityGetValue);


                if ((dirtyFlags & 0x18200L) != 0) {
                    if (smsInfoVisible) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read viewModelSmsInfoVisibility ? VISIBLE : GONE
                    viewModelSmsInfoVisibilityViewVISIBLEViewGONE = ((smsInfoVisible) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x18400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailFieldMask
                        viewModelEmailFieldMask = viewModel.isMaskingEmailAddress();
                    }
                    updateLiveDataRegistration(10, viewModelEmailFieldMask);


                if (viewModelEmailFieldMask != null) {
                    // read viewModel.emailFieldMask.getValue()
                    viewModelEmailFieldMaskGetValue = viewModelEmailFieldMask.getValue();
                }
                emailFieldMasked = ViewDataBinding.safeUnbox(viewModelEmailFieldMaskGetValue);
            }
            // Despite the local names, this reads getShowEmailUncheckReminder and controls the
            // email reminder row, mboundView11.
            if ((dirtyFlags & 0x18800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.containerVisibility
                        viewModelContainerVisibility = viewModel.getShowEmailUncheckReminder();
                    }
                    updateLiveDataRegistration(11, viewModelContainerVisibility);


                if (viewModelContainerVisibility != null) {
                    // read viewModel.containerVisibility.getValue()
                    viewModelContainerVisibilityGetValue = viewModelContainerVisibility.getValue();
                }
                containerVisible = ViewDataBinding.safeUnbox(viewModelContainerVisibilityGetValue);


                if ((dirtyFlags & 0x18800L) != 0) {
                    if (containerVisible) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read viewModelContainerVisibility ? VISIBLE : GONE
                    viewModelContainerVisibilityViewVISIBLEViewGONE = ((containerVisible) ? (View.VISIBLE) : (View.GONE));
            }
            // Uses field 12's bit 0x1000 together with the view-model and invalidation bits.
            if ((dirtyFlags & 0x19000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.smsOffersIsChecked
                        viewModelSmsOffersIsChecked = viewModel.getSmsOffersChecked();
                    }
                    updateLiveDataRegistration(12, viewModelSmsOffersIsChecked);


                if (viewModelSmsOffersIsChecked != null) {
                    // read viewModel.smsOffersIsChecked.getValue()
                    viewModelSmsOffersIsCheckedGetValue = viewModelSmsOffersIsChecked.getValue();
                }
                smsOffersChecked = ViewDataBinding.safeUnbox(viewModelSmsOffersIsCheckedGetValue);
            }
            // SMS toggle: the same boolean sets smsToggle's checked state and the visibility of
            // mboundView17, 18, 19 and 22.
            if ((dirtyFlags & 0x1a000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.smsToggleIsChecked
                        viewModelSmsToggleIsChecked = viewModel.getSmsToggleOn();
                    }
                    updateLiveDataRegistration(13, viewModelSmsToggleIsChecked);


                if (viewModelSmsToggleIsChecked != null) {
                    // read viewModel.smsToggleIsChecked.getValue()
                    viewModelSmsToggleIsCheckedGetValue = viewModelSmsToggleIsChecked.getValue();
                }
                smsToggleChecked = ViewDataBinding.safeUnbox(viewModelSmsToggleIsCheckedGetValue);


                if ((dirtyFlags & 0x1a000L) != 0) {
                    if (smsToggleChecked) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read viewModelSmsToggleIsChecked ? VISIBLE : GONE
                    viewModelSmsToggleIsCheckedViewVISIBLEViewGONE = ((smsToggleChecked) ? (View.VISIBLE) : (View.GONE));
            }
            // Uses field 14's bit 0x4000 for the SMS survey checkbox.
            if ((dirtyFlags & 0x1c000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.smsSurveyIsChecked
                        viewModelSmsSurveyIsChecked = viewModel.getSmsSurveyChecked();
                    }
                    updateLiveDataRegistration(14, viewModelSmsSurveyIsChecked);


                if (viewModelSmsSurveyIsChecked != null) {
                    // read viewModel.smsSurveyIsChecked.getValue()
                    viewModelSmsSurveyIsCheckedGetValue = viewModelSmsSurveyIsChecked.getValue();
                }
                smsSurveyChecked = ViewDataBinding.safeUnbox(viewModelSmsSurveyIsCheckedGetValue);
            }
        }

        // Static setup that runs only under the full-invalidation bit, never on setViewModel
        // alone. It sets localized labels and attaches the inverse listeners. Those listeners read
        // mViewModel when they fire, so a later view-model swap does not require attaching them
        // again.
        if ((dirtyFlags & 0x10000L) != 0) {

            // The button text is looked up by key once per full invalidation. A locale change is
            // not picked up until invalidateAll runs again.
            CXCtaButton.setText(this.cxbtnContinue, LocalizedStrings.getLocalizedString("newSignUp.personalInfo.buttonContinue"));
            // Turns off the button's animation for this screen.
            CXCtaButton.setShowAnimation(this.cxbtnContinue, false);
            // Passes null as the user listener and emailToggleCheckedListener as the inverse
            // listener, so a checked change reaches only the view model.
            CompoundButtonBindingAdapter.setListeners(this.emailToggle, (android.widget.CompoundButton.OnCheckedChangeListener)null, emailToggleCheckedListener);
            // Only the after-change hook carries a listener, so the header text is written back
            // once per edit, after the text has been updated.
            TextViewBindingAdapter.setTextWatcher(
            this.mboundView1
            ,(TextViewBindingAdapter.BeforeTextChanged)null
            ,(TextViewBindingAdapter.OnTextChanged)null
            ,(TextViewBindingAdapter.AfterTextChanged)null
            , mboundView1TextListener);
            // Connects checkbox 10 to its inverse listener; each checkbox below gets its own
            // listener in the same way.
            CXCtaCheckBox.setOnCheckedChanged(this.mboundView10, mboundView10CheckedListener);
            this.mboundView10.setCtaCheckboxText(LocalizedStrings.getLocalizedString("newSignUp.cpc.eventsCheckbox"));
            // mboundView12 and mboundView21 show the same reminder text; only their visibility
            // differs.
            TextViewBindingAdapter.setText(this.mboundView12, LocalizedStrings.getLocalizedString("newSignUp.cpc.uncheckReminder"));
            TextViewBindingAdapter.setText(this.mboundView14, LocalizedStrings.getLocalizedString("newSignUp.cpc.smsToggle"));
            CXCtaCheckBox.setOnCheckedChanged(this.mboundView18, mboundView18CheckedListener);
            this.mboundView18.setCtaCheckboxText(LocalizedStrings.getLocalizedString("newSignUp.cpc.offersCheckbox"));
            CXCtaCheckBox.setOnCheckedChanged(this.mboundView19, mboundView19CheckedListener);
            this.mboundView19.setCtaCheckboxText(LocalizedStrings.getLocalizedString("newSignUp.cpc.surveyCheckbox"));
            TextViewBindingAdapter.setText(this.mboundView21, LocalizedStrings.getLocalizedString("newSignUp.cpc.uncheckReminder"));
            TextViewBindingAdapter.setText(this.mboundView4, LocalizedStrings.getLocalizedString("newSignUp.cpc.emailToggle"));
            CXCtaCheckBox.setOnCheckedChanged(this.mboundView8, mboundView8CheckedListener);
            this.mboundView8.setCtaCheckboxText(LocalizedStrings.getLocalizedString("newSignUp.cpc.offersCheckbox"));
            CXCtaCheckBox.setOnCheckedChanged(this.mboundView9, mboundView9CheckedListener);
            this.mboundView9.setCtaCheckboxText(LocalizedStrings.getLocalizedString("newSignUp.cpc.surveyCheckbox"));
            CompoundButtonBindingAdapter.setListeners(this.smsToggle, (android.widget.CompoundButton.OnCheckedChangeListener)null, smsToggleCheckedListener);
        }
        // Apply phase: each block below uses the mask of the read block that filled its locals.
        if ((dirtyFlags & 0x18100L) != 0) {

            TextViewBindingAdapter.setText(this.emailField, viewModelEmailFieldGetValue);
        }
        if ((dirtyFlags & 0x18400L) != 0) {

            // Masks or unmasks the email field from the Boolean read at field 10.
            ViewBinder.maskControl(this.emailField, emailFieldMasked);
        }
        if ((dirtyFlags & 0x18040L) != 0) {

            // setChecked leaves the button alone when it already has this state, so a value that
            // came from the user's own tap is not re-applied.
            CompoundButtonBindingAdapter.setChecked(this.emailToggle, emailToggleChecked);
            this.mboundView10.setVisibility(viewModelEmailToggleIsCheckedViewVISIBLEViewGONE);
            this.mboundView13.setVisibility(viewModelEmailToggleIsCheckedViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(viewModelEmailToggleIsCheckedViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(viewModelEmailToggleIsCheckedViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(viewModelEmailToggleIsCheckedViewVISIBLEViewGONE);
        }
        // The click listeners and check-change interfaces become null when the view model is null,
        // because their locals stay at their defaults.
        if ((dirtyFlags & 0x18000L) != 0) {

            this.emailToggle.setOnClickListener(viewModelEmailToggleClick);
            // Checkboxes 8, 9 and 10 share the email interface, and 18 and 19 share the SMS
            // interface. Replacing one interface in the view model therefore changes the whole
            // group after the next view-model rebind.
            this.mboundView10.setOnCheckChange(viewModelEmailCheckChangeInterface);
            this.mboundView18.setOnCheckChange(viewModelSmsCheckChangeInterface);
            this.mboundView19.setOnCheckChange(viewModelSmsCheckChangeInterface);
            // Renders the preference details as HTML with links, and link taps are routed to the
            // view model's openUrl through the hyperlink callback. When the view model is null,
            // both the text and the callback are null.
            TextBinder.setHtmlLinkText(this.mboundView3, viewModelPreferenceDetails, null, java.lang.Boolean.FALSE, null, viewModelOpenUrl);
            this.mboundView8.setOnCheckChange(viewModelEmailCheckChangeInterface);
            this.mboundView9.setOnCheckChange(viewModelEmailCheckChangeInterface);
            this.smsToggle.setOnClickListener(viewModelSmsToggleClick);
        }
        if ((dirtyFlags & 0x18080L) != 0) {

            // Receives text that may have just come from mboundView1TextListener; the adapter
            // skips unchanged text, so the cursor does not jump.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelHttmHeaderGetValue);
        }
        if ((dirtyFlags & 0x18002L) != 0) {

            // mboundView1 and mboundView2 always share one visibility: both VISIBLE when the flag
            // is true and both GONE otherwise, including when the value is missing.
            this.mboundView1.setVisibility(viewModelHeaderVisibilityViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(viewModelHeaderVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18004L) != 0) {

            // Checkbox 10 is driven by field 2, getEmailEventsChecked.
            CXCtaCheckBox.setChecked(this.mboundView10, eventsChecked);
        }
        if ((dirtyFlags & 0x18800L) != 0) {

            this.mboundView11.setVisibility(viewModelContainerVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {

            // Shows or hides the SMS option group. The same value also sets smsToggle's checked
            // state below, so the toggle and its group cannot diverge after a pass.
            this.mboundView17.setVisibility(viewModelSmsToggleIsCheckedViewVISIBLEViewGONE);
            this.mboundView18.setVisibility(viewModelSmsToggleIsCheckedViewVISIBLEViewGONE);
            this.mboundView19.setVisibility(viewModelSmsToggleIsCheckedViewVISIBLEViewGONE);
            this.mboundView22.setVisibility(viewModelSmsToggleIsCheckedViewVISIBLEViewGONE);
            CompoundButtonBindingAdapter.setChecked(this.smsToggle, smsToggleChecked);
        }
        if ((dirtyFlags & 0x19000L) != 0) {

            CXCtaCheckBox.setChecked(this.mboundView18, smsOffersChecked);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {

            CXCtaCheckBox.setChecked(this.mboundView19, smsSurveyChecked);
        }
        if ((dirtyFlags & 0x18200L) != 0) {

            // The SMS reminder row follows getShowSmsUncheckReminder on its own, independent of
            // the SMS toggle.
            this.mboundView20.setVisibility(viewModelSmsInfoVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18001L) != 0) {

            CXCtaCheckBox.setChecked(this.mboundView8, emailOffersChecked);
        }
        if ((dirtyFlags & 0x18008L) != 0) {

            CXCtaCheckBox.setChecked(this.mboundView9, emailSurveyChecked);
        }
        if ((dirtyFlags & 0x18010L) != 0) {

            // A null phone value is passed to setText, which clears the field.
            TextViewBindingAdapter.setText(this.smsField, viewModelSmsFieldGetValue);
        }
        if ((dirtyFlags & 0x18020L) != 0) {

            // Masks or unmasks the phone field from the Boolean read at field 5.
            ViewBinder.maskControl(this.smsField, smsFieldMasked);
        }
    }
    // Listener Stub Implementations
    public static class EmailToggleClickListener implements android.view.View.OnClickListener{
        /**
         * The view model that onClick forwards to; setValue replaces it on every view-model
         * rebind.
         */
        private com.jallenex.cxmobile.lrp.viewmodel.CommunicationPreferenceViewModel value;
        /**
         * Returns null for a null view model, so the view receives no click listener at all,
         * rather than one that would call a method on null.
         */
        public com.jallenex.cxmobile.lrp.databinding.LrpContactPrefsBinding.EmailToggleClickListener setValue(com.jallenex.cxmobile.lrp.viewmodel.CommunicationPreferenceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onEmailToggleChanged. It runs alongside the
            // checked-change inverse listener, which separately writes the new state into
            // getEmailToggleOn.
            this.value.onEmailToggleChanged(arg0); 
        }
    }

    public static class SignUpHyperlinkCallback implements BasicHyperlinkCallback{
        /**
         * The view model whose openUrl receives link taps from mboundView3.
         */
        private com.jallenex.cxmobile.lrp.viewmodel.CommunicationPreferenceViewModel value;
        /**
         * Returns null for a null view model, as the other listener classes do, so TextBinder
         * receives no callback.
         */
        public com.jallenex.cxmobile.lrp.databinding.LrpContactPrefsBinding.SignUpHyperlinkCallback setValue(com.jallenex.cxmobile.lrp.viewmodel.CommunicationPreferenceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void handleHtmlMsg(java.lang.String arg0, java.lang.String arg1, java.lang.String arg2) {
            // Passes all three strings from the HTML link handler straight to openUrl, in the same
            // order.
            this.value.openUrl(arg0, arg1, arg2); 
        }
    }

    public static class SmsToggleClickListener implements android.view.View.OnClickListener{
        /**
         * The view model that receives smsToggle clicks.
         */
        private com.jallenex.cxmobile.lrp.viewmodel.CommunicationPreferenceViewModel value;
        /**
         * Returns null for a null view model, so smsToggle's click listener is cleared instead of
         * pointing at nothing.
         */
        public com.jallenex.cxmobile.lrp.databinding.LrpContactPrefsBinding.SmsToggleClickListener setValue(com.jallenex.cxmobile.lrp.viewmodel.CommunicationPreferenceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to onSmsToggleChanged, separately from the inverse listener that
            // copies the checked state into getSmsToggleOn.
            this.value.onSmsToggleChanged(arg0); 
        }
    }
}
