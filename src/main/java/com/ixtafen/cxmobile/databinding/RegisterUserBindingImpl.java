/*
 * Keeps a registration screen layout in step with a UserRegistrationViewModel and a CtaModel,
 * updating view text, visibility, check state and masking from the model's observable fields. The
 * view model's observables get local ids 0 to 37 and the view model itself gets id 38, and these
 * ids double as bit positions in the shared mDirtyFlags word; bit 39 stands for the CtaModel and
 * bit 40 for a full refresh. Change callbacks and setters only OR bits into that word.
 * executeBindings later takes and clears the word under the lock, re-reads the dirty fields,
 * re-registers their observers and writes only the views whose masks match. Eight inverse
 * listeners built in the constructor copy user edits from three edit boxes, three check boxes and
 * two radio buttons back into the view model. The included CTA button and three error bars are
 * driven through their own bindings, which run after this one in the same pass.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.ui.CustomEditText;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.binder.ViewBinder;
import com.jallenex.mobile.uicomponent.databinding.StatusBarBinding;
import com.jallenex.mobile.viewModel.UserRegistrationViewModel;

import model.CtaModel;
import model.ErrorBarModel;

/**
 * Holds the views that have no id of their own, plus the included bindings. The views with ids,
 * such as cbRUAgree2, cetEmailEditText and rgRegistOrNot, and the mCtaModel and mViewModel
 * variables are inherited from ActivityRuRegistrationBinding and are filled through its
 * constructor.
 */
public class RegisterUserBindingImpl extends ActivityRuRegistrationBinding {

    /**
     * Include table for mapBindings. Under the root at slot 0 the CTA layout fills slot 51, and
     * the error bar layouts inside slots 7, 11 and 15 fill slots 48, 49 and 50. The 61 passed here
     * and to mapBindings is the length of the slot array, so slots 0 to 60 exist.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 47 and 52 to 60. These are views with an id but no binding
     * expression, so mapBindings can still place them in the array for the superclass fields.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(61);
        sIncludes.setIncludes(0, 
            new String[] {"cta_general"},
            new int[] {51},
            new int[] {R.layout.cta_general});
        sIncludes.setIncludes(7, 
            new String[] {"common_error_bar"},
            new int[] {48},
            new int[] {R.layout.common_error_bar});
        sIncludes.setIncludes(11, 
            new String[] {"common_error_bar"},
            new int[] {49},
            new int[] {R.layout.common_error_bar});
        sIncludes.setIncludes(15, 
            new String[] {"common_error_bar"},
            new int[] {50},
            new int[] {R.layout.common_error_bar});
        sViewsWithIds = new SparseIntArray();
        // The view in slot 47 is wrapped as a StatusBarBinding in the constructor, and only when
        // the slot is non-null.
        sViewsWithIds.put(R.id.header, 47);
        sViewsWithIds.put(R.id.llBenefitsItems, 52);
        sViewsWithIds.put(R.id.llTitleSelector, 53);
        sViewsWithIds.put(R.id.llFamilyName, 54);
        sViewsWithIds.put(R.id.llGivenName, 55);
        sViewsWithIds.put(R.id.llEmail, 56);
        sViewsWithIds.put(R.id.llPreferedCountrySelector, 57);
        sViewsWithIds.put(R.id.llPostPreferedCountrySelector, 58);
        sViewsWithIds.put(R.id.tvCommPrefConsent, 59);
        sViewsWithIds.put(R.id.tvRUAgree2, 60);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Binding of the included CTA layout from slot 51. It receives mCtaModel, and it is
     * invalidated, executed and given the lifecycle owner together with this binding.
     */
    private final CtaButtonBinding mboundView01;
    @NonNull
    private final CustomTextView mboundView1;
    @NonNull
    private final View mboundView10;
    /**
     * Error bar binding from slot 49, included inside the layout at slot 11. executeBindings gives
     * it the given name error bar model.
     */
    private final CommonErrorBarBinding mboundView11;
    @NonNull
    private final View mboundView14;
    @NonNull
    private final LinearLayout mboundView15;
    /**
     * Error bar binding from slot 50, included inside mboundView15 at slot 15. It receives the
     * email error bar model.
     */
    private final CommonErrorBarBinding mboundView151;
    @NonNull
    private final View mboundView18;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final ImageView mboundView21;
    @NonNull
    private final LinearLayout mboundView25;
    @NonNull
    private final TextView mboundView26;
    @NonNull
    private final TextView mboundView28;
    @NonNull
    private final TextView mboundView30;
    @NonNull
    private final TextView mboundView32;
    @NonNull
    private final CustomTextView mboundView34;
    @NonNull
    private final ImageView mboundView36;
    @NonNull
    private final LinearLayout mboundView37;
    @NonNull
    private final CustomTextView mboundView38;
    @NonNull
    private final ImageView mboundView39;
    @NonNull
    private final CustomTextView mboundView4;
    @NonNull
    private final TextView mboundView40;
    @NonNull
    private final CheckBox mboundView41;
    @NonNull
    private final ImageView mboundView42;
    @NonNull
    private final TextView mboundView43;
    @NonNull
    private final CheckBox mboundView44;
    @NonNull
    private final ImageView mboundView6;
    /**
     * Error bar binding from slot 48, included inside the layout at slot 7. It receives the family
     * name error bar model, so the numeric suffixes of these three fields do not follow the order
     * of the sections they serve.
     */
    private final CommonErrorBarBinding mboundView7;
    // listeners
    private InverseBindingListener mboundView41androidCheckedAttrChanged;
    private InverseBindingListener mboundView44androidCheckedAttrChanged;
    private InverseBindingListener cbRUAgree2androidCheckedAttrChanged;
    private InverseBindingListener cetEmailEditTextandroidTextAttrChanged;
    private InverseBindingListener cetFamilyNameEditTextandroidTextAttrChanged;
    private InverseBindingListener cetGivenNameEditTextandroidTextAttrChanged;
    private InverseBindingListener rbAskLaterandroidCheckedAttrChanged;
    private InverseBindingListener rbRegisterNowandroidCheckedAttrChanged;

    /**
     * Dirty bit word, read and written under synchronized(this). It starts with every bit set, and
     * the constructor's invalidateAll narrows it to bit 40 alone.
     */
    private long mDirtyFlags = -1L;

    /**
     * Entry point for a root view. mapBindings walks the tree and fills a 61-slot array using the
     * layout tags, sIncludes and sViewsWithIds; the three-argument constructor then picks the
     * views and includes out of that array.
     */
    public RegisterUserBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds));
    }
    public RegisterUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 39 is the number of local observable ids the base class tracks, matching ids 0 to 38 in
        // onFieldChange. The header in slot 47 becomes a StatusBarBinding only when present;
        // otherwise null is passed for it.
        super(bindingComponent, root, 39
            , (CheckBox) bindings[46]
            , (CustomEditText) bindings[17]
            , (CustomEditText) bindings[9]
            , (CustomEditText) bindings[13]
            , (CustomTextView) bindings[16]
            , (CustomTextView) bindings[8]
            , (CustomTextView) bindings[12]
            , (CustomTextView) bindings[19]
            , (CustomTextView) bindings[20]
            , (CustomTextView) bindings[5]
            , (CustomTextView) bindings[33]
            , (CustomTextView) bindings[29]
            , (CustomTextView) bindings[31]
            , (CustomTextView) bindings[27]
            , (CustomTextView) bindings[35]
            , bindings[47] != null ? StatusBarBinding.bind((View) bindings[47]) : null
            , (LinearLayout) bindings[52]
            , (LinearLayout) bindings[56]
            , (LinearLayout) bindings[54]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[55]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[58]
            , (LinearLayout) bindings[57]
            , (LinearLayout) bindings[45]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[53]
            , (RadioButton) bindings[23]
            , (RadioButton) bindings[24]
            , (RadioGroup) bindings[22]
            , (CustomTextView) bindings[59]
            , (CustomTextView) bindings[60]
            );
        // Clears the binding tags the layout put on each bound view, which mapBindings used to
        // find them, so the view tag is free afterwards.
        this.cbRUAgree2.setTag(null);
        this.cetEmailEditText.setTag(null);
        this.cetFamilyNameEditText.setTag(null);
        this.cetGivenNameEditText.setTag(null);
        this.ctvEmailTitle.setTag(null);
        this.ctvFamNameTitle.setTag(null);
        this.ctvGivenNameTitle.setTag(null);
        this.ctvPreferedCountryTitle.setTag(null);
        this.ctvPreferedCountryValue.setTag(null);
        this.ctvTitleValue.setTag(null);
        this.ctxPaxEmail.setTag(null);
        this.ctxPaxFamilyName.setTag(null);
        this.ctxPaxGivenName.setTag(null);
        this.ctxPaxTitleName.setTag(null);
        this.ctxPreferedCountryValue.setTag(null);
        this.llFamilyNameOuter.setTag(null);
        this.llGivenNameOuter.setTag(null);
        this.llRUAgree2.setTag(null);
        this.llRuPreReg.setTag(null);
        // Slot 0 is the root LinearLayout itself.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 48 to 51 hold binding objects that mapBindings created for the include tags, not
        // plain views. setContainedBinding links each one to this binding so a rebind it requests
        // is forwarded here.
        this.mboundView01 = (CtaButtonBinding) bindings[51];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (CommonErrorBarBinding) bindings[49];
        setContainedBinding(this.mboundView11);
        this.mboundView14 = (View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView151 = (CommonErrorBarBinding) bindings[50];
        setContainedBinding(this.mboundView151);
        this.mboundView18 = (View) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (ImageView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView25 = (LinearLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView28 = (TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView30 = (TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView32 = (TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView34 = (CustomTextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView36 = (ImageView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (LinearLayout) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (CustomTextView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (ImageView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView4 = (CustomTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView40 = (TextView) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (CheckBox) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (ImageView) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView43 = (TextView) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView44 = (CheckBox) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (CommonErrorBarBinding) bindings[48];
        setContainedBinding(this.mboundView7);
        this.rbAskLater.setTag(null);
        this.rbRegisterNow.setTag(null);
        this.rgRegistOrNot.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        cbRUAgree2androidCheckedAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.isAgree2Check.get()
                //         is viewModel.isAgree2Check.set((boolean) isChecked)
                boolean isChecked = cbRUAgree2.isChecked();
                // localize variables for thread safety
                // viewModel
                UserRegistrationViewModel viewModel = mViewModel;
                // viewModel.isAgree2Check
                androidx.databinding.ObservableBoolean viewModelIsAgree2Check = null;

                // With no view model, or a view model whose isAgree2Check is null, the tick is not
                // stored anywhere. The box keeps its state but the model does not see it.
                if (viewModel != null) {
                    viewModelIsAgree2Check = viewModel.isAgree2Check;
                    if (viewModelIsAgree2Check != null) {
                        viewModelIsAgree2Check.set(isChecked);
                    }
                }
            }
        };
        // Text watcher callback for the email edit box, storing its text in viewModel.email. That
        // raises id 5 (bit 0x20) and the box is re-rendered through setText, which returns early
        // on equal text so typing does not reset the cursor.
        cetEmailEditTextandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.email.get()
                //         is viewModel.email.set((java.lang.String) text)
                java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cetEmailEditText);
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.email != null
                boolean viewModelEmailJavaLangObjectNull = false;
                // viewModel
                UserRegistrationViewModel viewModel = mViewModel;
                // viewModel.email
                androidx.databinding.ObservableField<java.lang.String> viewModelEmail = null;

                // Same two-level null guard as the check box listeners, spelled out through
                // boolean locals. A missing view model or email field drops the edited value.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelEmail = viewModel.email;

                    viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                    if (viewModelEmailJavaLangObjectNull) {

                        viewModelEmail.set(((java.lang.String) (text)));
                    }
                }
            }
        };
        // Family name counterpart. It writes the edit box text into viewModel.familyName, whose
        // change marks bit 22 (0x400000) and re-renders cetFamilyNameEditText with the same text.
        cetFamilyNameEditTextandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.familyName.get()
                //         is viewModel.familyName.set((java.lang.String) text)
                java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cetFamilyNameEditText);
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.familyName != null
                boolean viewModelFamilyNameJavaLangObjectNull = false;
                // viewModel
                UserRegistrationViewModel viewModel = mViewModel;
                // viewModel.familyName
                androidx.databinding.ObservableField<java.lang.String> viewModelFamilyName = null;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelFamilyName = viewModel.familyName;

                    viewModelFamilyNameJavaLangObjectNull = (viewModelFamilyName) != (null);
                    if (viewModelFamilyNameJavaLangObjectNull) {

                        viewModelFamilyName.set(((java.lang.String) (text)));
                    }
                }
            }
        };
        // Given name counterpart. It writes into viewModel.givenName, whose change marks bit 26
        // (0x4000000) and feeds the text back to cetGivenNameEditText.
        cetGivenNameEditTextandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.givenName.get()
                //         is viewModel.givenName.set((java.lang.String) text)
                java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cetGivenNameEditText);
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.givenName != null
                boolean viewModelGivenNameJavaLangObjectNull = false;
                // viewModel
                UserRegistrationViewModel viewModel = mViewModel;
                // viewModel.givenName
                androidx.databinding.ObservableField<java.lang.String> viewModelGivenName = null;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelGivenName = viewModel.givenName;

                    viewModelGivenNameJavaLangObjectNull = (viewModelGivenName) != (null);
                    if (viewModelGivenNameJavaLangObjectNull) {

                        viewModelGivenName.set(((java.lang.String) (text)));
                    }
                }
            }
        };
        // Check box mboundView41 feeds isMobilePushCheck. The resulting id 14 change marks bit
        // 0x4000, and the next pass writes the value back to the same box.
        mboundView41androidCheckedAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.isMobilePushCheck.get()
                //         is viewModel.isMobilePushCheck.set((boolean) isChecked)
                boolean isChecked = mboundView41.isChecked();
                // localize variables for thread safety
                // viewModel
                UserRegistrationViewModel viewModel = mViewModel;
                // viewModel.isMobilePushCheck
                androidx.databinding.ObservableBoolean viewModelIsMobilePushCheck = null;

                if (viewModel != null) {
                    viewModelIsMobilePushCheck = viewModel.isMobilePushCheck;
                    if (viewModelIsMobilePushCheck != null) {
                        viewModelIsMobilePushCheck.set(isChecked);
                    }
                }
            }
        };
        // Check box mboundView44 feeds isEmailCheck. The id 35 change marks bit 0x800000000, which
        // drives setChecked on mboundView44.
        mboundView44androidCheckedAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.isEmailCheck.get()
                //         is viewModel.isEmailCheck.set((boolean) isChecked)
                boolean isChecked = mboundView44.isChecked();
                // localize variables for thread safety
                // viewModel
                UserRegistrationViewModel viewModel = mViewModel;
                // viewModel.isEmailCheck
                androidx.databinding.ObservableBoolean viewModelIsEmailCheck = null;

                if (viewModel != null) {
                    viewModelIsEmailCheck = viewModel.isEmailCheck;
                    if (viewModelIsEmailCheck != null) {
                        viewModelIsEmailCheck.set(isChecked);
                    }
                }
            }
        };
        // rbAskLater feeds isAskMeLater (id 12, bit 0x1000). This is a separate observable from
        // isRegisterNow, and each radio button has its own listener.
        rbAskLaterandroidCheckedAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.isAskMeLater.get()
                //         is viewModel.isAskMeLater.set((boolean) isChecked)
                boolean isChecked = rbAskLater.isChecked();
                // localize variables for thread safety
                // viewModel
                UserRegistrationViewModel viewModel = mViewModel;
                // viewModel.isAskMeLater
                androidx.databinding.ObservableBoolean viewModelIsAskMeLater = null;

                if (viewModel != null) {
                    viewModelIsAskMeLater = viewModel.isAskMeLater;
                    if (viewModelIsAskMeLater != null) {
                        viewModelIsAskMeLater.set(isChecked);
                    }
                }
            }
        };
        // rbRegisterNow feeds isRegisterNow (id 29, bit 0x20000000). On the next pass that value
        // also sets the visibility of llRUAgree2, mboundView25 and mboundView37.
        rbRegisterNowandroidCheckedAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.isRegisterNow.get()
                //         is viewModel.isRegisterNow.set((boolean) isChecked)
                boolean isChecked = rbRegisterNow.isChecked();
                // localize variables for thread safety
                // viewModel
                UserRegistrationViewModel viewModel = mViewModel;
                // viewModel.isRegisterNow
                androidx.databinding.ObservableBoolean viewModelIsRegisterNow = null;

                if (viewModel != null) {
                    viewModelIsRegisterNow = viewModel.isRegisterNow;
                    if (viewModelIsRegisterNow != null) {
                        viewModelIsRegisterNow.set(isChecked);
                    }
                }
            }
        };
        // Sets bit 40 so the first executeBindings reads every field, registers every observer,
        // attaches the listeners and writes the fixed message texts.
        invalidateAll();
    }

    /**
     * Forces a full refresh. Bit 40 replaces any pending bits (assignment, not OR), which is
     * enough because bit 40 appears in every mask executeBindings tests. The four includes are
     * invalidated too before requestRebind schedules the pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000000000L;
        }
        mboundView7.invalidateAll();
        mboundView11.invalidateAll();
        mboundView151.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding or any of the four includes has pending bits. The own word is
     * checked under the lock; the includes are asked outside it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView151.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by variable id: 23 goes to setCtaModel and 156 to setViewModel. Any other id
     * returns false so callers can tell the variable is not part of this layout. A wrong object
     * type for a known id throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (23 == variableId) {
            setCtaModel((CtaModel) variable);
        }
        else if (156 == variableId) {
            setViewModel((UserRegistrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and sets bit 39 (0x8000000000). Only the mask 0x18000000000 tests that bit,
     * so just the CTA include's setViewModel reruns. No observer is registered on the model, so
     * changes inside it show only after another setCtaModel or invalidateAll.
     */
    @Override
    public void setCtaModel(CtaModel CtaModel) {
        this.mCtaModel = CtaModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000000000L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    /**
     * Registers the view model itself under local id 38 before storing it, so its notifyChange
     * marks bit 38; updateRegistration also drops the listener on any earlier view model. Bit 38
     * is in every read mask, so the next pass re-reads all 38 observables and the three error bar
     * models.
     */
    @Override
    public void setViewModel(UserRegistrationViewModel ViewModel) {
        updateRegistration(38, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000000000L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    /**
     * Hands the same lifecycle owner to the four included bindings, so they share it with this
     * one.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView7.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView151.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes an observable's change callback by the local id it was registered under, in
     * executeBindings for ids 0 to 37 or in setViewModel for id 38. Returning true means a dirty
     * bit was set and a rebind is needed; an unknown id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onIsEmailDividerShowChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onTitleTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onPaxFamilyNameLaberChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onIsMaskingPaxEmailChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onIsMaskingPaxFamilyNameChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onEmailChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onEmailTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onPreferedCountryValueChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onFamilyNameHintChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onEmailAdLaberChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onPaxFamilyNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onEmailHintChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onIsAskMeLaterChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onIsMaskingPaxGivenNameChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onIsMobilePushCheckChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 15 :
                return onIsGivenNameDividerShowChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 16 :
                return onPaxGivenNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onEmailAdChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 18 :
                return onIsFamilyNameTitleShowChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 19 :
                return onGivenNameTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 20 :
                return onIsFromSigninOverlayChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 21 :
                return onPaxGivenNameLaberChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 22 :
                return onFamilyNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 23 :
                return onIsGivenNameTitleShowChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 24 :
                return onFamilyNameTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 25 :
                return onGivenNameHintChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 26 :
                return onGivenNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 27 :
                return onIsMaskingTitleValueChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 28 :
                return onPaxTitleNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 29 :
                return onIsRegisterNowChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 30 :
                return onIsAgree2CheckChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 31 :
                return onIsFamilyNameDividerShowChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 32 :
                return onIsMaskingPreferedCountryValueChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 33 :
                return onIsTitleTitleShowChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 34 :
                return onIsEmailTitleShowChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 35 :
                return onIsEmailCheckChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 36 :
                return onTitleValueChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 37 :
                return onIsPreferedCountryTitleShowChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 38 :
                return onViewModelChanged((UserRegistrationViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below reacts only to fieldId 0, the id that ObservableField and
     * ObservableBoolean pass when set is called; other property ids from the same object are
     * ignored. This one sets bit 0 (0x1), so the next pass re-reads isEmailDividerShow and shows
     * or hides the divider mboundView18.
     */
    public final boolean onIsEmailDividerShowChanged(androidx.databinding.ObservableBoolean ViewModelIsEmailDividerShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 (0x2): re-reads titleTitle and writes it as the text of mboundView4.
     */
    public final boolean onTitleTitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 (0x4): re-reads paxFamilyNameLaber into the text of mboundView28.
     */
    public final boolean onPaxFamilyNameLaberChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelPaxFamilyNameLaber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 (0x8): re-reads isMaskingPaxEmail. It is unboxed with null read as false and passed to
     * ViewBinder.maskControl for ctxPaxEmail.
     */
    public final boolean onIsMaskingPaxEmailChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsMaskingPaxEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10): re-reads isMaskingPaxFamilyName and applies it through maskControl to
     * ctxPaxFamilyName.
     */
    public final boolean onIsMaskingPaxFamilyNameChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsMaskingPaxFamilyName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 (0x20): re-reads email into cetEmailEditText. This is the bit that the email text
     * watcher's own write also triggers.
     */
    public final boolean onEmailChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 (0x40): re-reads emailTitle into the text of ctvEmailTitle. Its visibility comes from
     * bit 34 instead.
     */
    public final boolean onEmailTitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelEmailTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 (0x80): re-reads preferedCountryValue, which becomes both hint and text of
     * ctvPreferedCountryValue and ctxPreferedCountryValue.
     */
    public final boolean onPreferedCountryValueChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelPreferedCountryValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 (0x100): re-reads familyNameHint into the hint of cetFamilyNameEditText.
     */
    public final boolean onFamilyNameHintChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelFamilyNameHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 (0x200): re-reads emailAdLaber into the text of mboundView32.
     */
    public final boolean onEmailAdLaberChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelEmailAdLaber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 (0x400): re-reads paxFamilyName into ctxPaxFamilyName. This is one-way; the editable
     * family name uses bit 22.
     */
    public final boolean onPaxFamilyNameChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelPaxFamilyName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 (0x800): re-reads emailHint into the hint of cetEmailEditText.
     */
    public final boolean onEmailHintChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelEmailHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 (0x1000): re-reads isAskMeLater and sets the checked state of rbAskLater.
     */
    public final boolean onIsAskMeLaterChanged(androidx.databinding.ObservableBoolean ViewModelIsAskMeLater, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 (0x2000): re-reads isMaskingPaxGivenName and applies it through maskControl to
     * ctxPaxGivenName.
     */
    public final boolean onIsMaskingPaxGivenNameChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsMaskingPaxGivenName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 (0x4000): re-reads isMobilePushCheck and sets the checked state of mboundView41.
     */
    public final boolean onIsMobilePushCheckChanged(androidx.databinding.ObservableBoolean ViewModelIsMobilePushCheck, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 15 (0x8000): re-reads isGivenNameDividerShow; true shows divider mboundView14 and false
     * or null hides it with GONE.
     */
    public final boolean onIsGivenNameDividerShowChanged(androidx.databinding.ObservableBoolean ViewModelIsGivenNameDividerShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 (0x10000): re-reads paxGivenName into ctxPaxGivenName.
     */
    public final boolean onPaxGivenNameChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelPaxGivenName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 17 (0x20000): re-reads emailAd into ctxPaxEmail, whose masking is driven by bit 3.
     */
    public final boolean onEmailAdChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelEmailAd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 18 (0x40000): re-reads isFamilyNameTitleShow into the visibility of ctvFamNameTitle.
     */
    public final boolean onIsFamilyNameTitleShowChanged(androidx.databinding.ObservableBoolean ViewModelIsFamilyNameTitleShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 19 (0x80000): re-reads givenNameTitle into the text of ctvGivenNameTitle.
     */
    public final boolean onGivenNameTitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelGivenNameTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 20 (0x100000): re-reads isFromSigninOverlay. That one value sets llRuPreReg and
     * rgRegistOrNot to opposite visibilities.
     */
    public final boolean onIsFromSigninOverlayChanged(androidx.databinding.ObservableBoolean ViewModelIsFromSigninOverlay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 21 (0x200000): re-reads paxGivenNameLaber into the text of mboundView30.
     */
    public final boolean onPaxGivenNameLaberChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelPaxGivenNameLaber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 22 (0x400000): re-reads familyName into cetFamilyNameEditText. The family name text
     * watcher's write comes back through here.
     */
    public final boolean onFamilyNameChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelFamilyName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 23 (0x800000): re-reads isGivenNameTitleShow into the visibility of ctvGivenNameTitle.
     */
    public final boolean onIsGivenNameTitleShowChanged(androidx.databinding.ObservableBoolean ViewModelIsGivenNameTitleShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 24 (0x1000000): re-reads familyNameTitle into the text of ctvFamNameTitle.
     */
    public final boolean onFamilyNameTitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelFamilyNameTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 25 (0x2000000): re-reads givenNameHint into the hint of cetGivenNameEditText.
     */
    public final boolean onGivenNameHintChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelGivenNameHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 26 (0x4000000): re-reads givenName into cetGivenNameEditText.
     */
    public final boolean onGivenNameChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelGivenName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 27 (0x8000000): re-reads isMaskingTitleValue. The same unboxed flag goes to maskControl
     * for both ctvTitleValue and ctxPaxTitleName.
     */
    public final boolean onIsMaskingTitleValueChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsMaskingTitleValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 28 (0x10000000): re-reads paxTitleName and sends it through
     * MessageHandler.getMessageForValue before it reaches ctxPaxTitleName.
     */
    public final boolean onPaxTitleNameChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelPaxTitleName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 29 (0x20000000): re-reads isRegisterNow. That value sets three layouts' visibility and
     * the checked state of rbRegisterNow.
     */
    public final boolean onIsRegisterNowChanged(androidx.databinding.ObservableBoolean ViewModelIsRegisterNow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 30 (0x40000000): re-reads isAgree2Check and sets the checked state of cbRUAgree2.
     */
    public final boolean onIsAgree2CheckChanged(androidx.databinding.ObservableBoolean ViewModelIsAgree2Check, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 31 (0x80000000): re-reads isFamilyNameDividerShow into the visibility of divider
     * mboundView10.
     */
    public final boolean onIsFamilyNameDividerShowChanged(androidx.databinding.ObservableBoolean ViewModelIsFamilyNameDividerShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 32 (0x100000000): re-reads isMaskingPreferedCountryValue and applies it through
     * maskControl to both preferred country views.
     */
    public final boolean onIsMaskingPreferedCountryValueChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsMaskingPreferedCountryValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 33 (0x200000000): re-reads isTitleTitleShow into the visibility of mboundView4.
     */
    public final boolean onIsTitleTitleShowChanged(androidx.databinding.ObservableBoolean ViewModelIsTitleTitleShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 34 (0x400000000): re-reads isEmailTitleShow into the visibility of ctvEmailTitle.
     */
    public final boolean onIsEmailTitleShowChanged(androidx.databinding.ObservableBoolean ViewModelIsEmailTitleShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 35 (0x800000000): re-reads isEmailCheck and sets the checked state of mboundView44.
     */
    public final boolean onIsEmailCheckChanged(androidx.databinding.ObservableBoolean ViewModelIsEmailCheck, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 36 (0x1000000000): re-reads titleValue. The raw value becomes the hint of ctvTitleValue
     * and its looked-up message becomes the text.
     */
    public final boolean onTitleValueChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 37 (0x2000000000): re-reads isPreferedCountryTitleShow, which sets the visibility of
     * both ctvPreferedCountryTitle and mboundView34.
     */
    public final boolean onIsPreferedCountryTitleShowChanged(androidx.databinding.ObservableBoolean ViewModelIsPreferedCountryTitleShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 38 (0x4000000000) is fired by the view model's own notifyChange. Every read mask
     * contains it, so one call refreshes every field block and the error bar models, but not the
     * CTA include.
     */
    public final boolean onViewModelChanged(UserRegistrationViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in three phases: snapshot and clear the dirty word, read and re-register each dirty
     * observable into locals, then write only the views whose masks match. The includes run last
     * so they see the models set on them in this pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the word in one locked step. A change arriving during the pass sets
        // fresh bits that schedule their own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both variables once so a setter on another thread cannot swap them mid-pass.
        // Either may be null.
        CtaModel ctaModel = mCtaModel;
        UserRegistrationViewModel viewModel = mViewModel;

        // These defaults apply whenever the view model or a field is null: text becomes null and
        // every boolean false. Each VISIBLE/GONE choice then falls to GONE, and
        // isFromSigninOverlay's inverted choice falls to VISIBLE.
        androidx.databinding.ObservableBoolean viewModelIsEmailDividerShow = null;
        boolean viewModelIsEmailDividerShowGet = false;
        int viewModelIsEmailDividerShowViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleTitle = null;
        java.lang.String viewModelTitleTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPaxFamilyNameLaber = null;
        java.lang.String viewModelPaxFamilyNameLaberGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsMaskingPaxEmail = null;
        java.lang.Boolean viewModelIsMaskingPaxEmailGet = null;
        boolean safeUnboxViewModelIsMaskingPaxEmailGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsMaskingPaxFamilyName = null;
        java.lang.Boolean viewModelIsMaskingPaxFamilyNameGet = null;
        boolean safeUnboxViewModelIsMaskingPaxFamilyNameGet = false;
        ErrorBarModel viewModelGivenNameErrorBarModel = null;
        ErrorBarModel viewModelEmailErrorBarModel = null;
        ErrorBarModel viewModelFamilyNameErrorBarModel = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEmail = null;
        java.lang.String viewModelEmailGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEmailTitle = null;
        java.lang.String viewModelEmailTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPreferedCountryValue = null;
        java.lang.String viewModelPreferedCountryValueGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFamilyNameHint = null;
        java.lang.String viewModelFamilyNameHintGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEmailAdLaber = null;
        java.lang.String viewModelEmailAdLaberGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPaxFamilyName = null;
        java.lang.String viewModelPaxFamilyNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEmailHint = null;
        java.lang.String viewModelEmailHintGet = null;
        androidx.databinding.ObservableBoolean viewModelIsAskMeLater = null;
        boolean viewModelIsAskMeLaterGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsMaskingPaxGivenName = null;
        java.lang.Boolean viewModelIsMaskingPaxGivenNameGet = null;
        boolean safeUnboxViewModelIsMaskingPaxGivenNameGet = false;
        androidx.databinding.ObservableBoolean viewModelIsMobilePushCheck = null;
        boolean viewModelIsMobilePushCheckGet = false;
        androidx.databinding.ObservableBoolean viewModelIsGivenNameDividerShow = null;
        boolean viewModelIsGivenNameDividerShowGet = false;
        int viewModelIsGivenNameDividerShowViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelPaxGivenName = null;
        java.lang.String viewModelPaxGivenNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEmailAd = null;
        java.lang.String viewModelEmailAdGet = null;
        androidx.databinding.ObservableBoolean viewModelIsFamilyNameTitleShow = null;
        boolean viewModelIsFamilyNameTitleShowGet = false;
        int viewModelIsFamilyNameTitleShowViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelGivenNameTitle = null;
        java.lang.String viewModelGivenNameTitleGet = null;
        androidx.databinding.ObservableBoolean viewModelIsFromSigninOverlay = null;
        boolean viewModelIsFromSigninOverlayGet = false;
        int viewModelIsFromSigninOverlayViewGONEViewVISIBLE = 0;
        int viewModelIsFromSigninOverlayViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelPaxGivenNameLaber = null;
        java.lang.String viewModelPaxGivenNameLaberGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFamilyName = null;
        java.lang.String viewModelFamilyNameGet = null;
        androidx.databinding.ObservableBoolean viewModelIsGivenNameTitleShow = null;
        boolean viewModelIsGivenNameTitleShowGet = false;
        int viewModelIsGivenNameTitleShowViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelFamilyNameTitle = null;
        java.lang.String viewModelFamilyNameTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGivenNameHint = null;
        java.lang.String viewModelGivenNameHintGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGivenName = null;
        java.lang.String viewModelGivenNameGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsMaskingTitleValue = null;
        java.lang.Boolean viewModelIsMaskingTitleValueGet = null;
        boolean safeUnboxViewModelIsMaskingTitleValueGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelPaxTitleName = null;
        java.lang.String viewModelPaxTitleNameGet = null;
        java.lang.String titleAdultViewModelPaxTitleNameGet = null;
        androidx.databinding.ObservableBoolean viewModelIsRegisterNow = null;
        boolean viewModelIsRegisterNowGet = false;
        int viewModelIsRegisterNowViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelIsAgree2Check = null;
        boolean viewModelIsAgree2CheckGet = false;
        androidx.databinding.ObservableBoolean viewModelIsFamilyNameDividerShow = null;
        boolean viewModelIsFamilyNameDividerShowGet = false;
        int viewModelIsFamilyNameDividerShowViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsMaskingPreferedCountryValue = null;
        java.lang.Boolean viewModelIsMaskingPreferedCountryValueGet = null;
        boolean safeUnboxViewModelIsMaskingPreferedCountryValueGet = false;
        androidx.databinding.ObservableBoolean viewModelIsTitleTitleShow = null;
        boolean viewModelIsTitleTitleShowGet = false;
        int viewModelIsTitleTitleShowViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelIsEmailTitleShow = null;
        boolean viewModelIsEmailTitleShowGet = false;
        int viewModelIsEmailTitleShowViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelIsEmailCheck = null;
        boolean viewModelIsEmailCheckGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleValue = null;
        java.lang.String viewModelTitleValueGet = null;
        java.lang.String titleAdultViewModelTitleValueGet = null;
        androidx.databinding.ObservableBoolean viewModelIsPreferedCountryTitleShow = null;
        boolean viewModelIsPreferedCountryTitleShowGet = false;
        int viewModelIsPreferedCountryTitleShowViewVISIBLEViewGONE = 0;

        // 0x17fffffffff covers bits 0 to 38 plus bit 40, that is everything except the CTA bit 39.
        // When only setCtaModel ran, the whole read phase is skipped.
        if ((dirtyFlags & 0x17fffffffffL) != 0) {


            // Each block's mask is its field bit OR bit 38 (view model replaced or notified) OR
            // bit 40 (full refresh). Here 0x14000000001 is bit 0 | bit 38 | bit 40.
            if ((dirtyFlags & 0x14000000001L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isEmailDividerShow
                            viewModelIsEmailDividerShow = viewModel.isEmailDividerShow;
                        }
                        // Re-registers id 0 on whatever field object was just read. A null removes
                        // the old listener, and a new view model moves the listener onto its own
                        // field object.
                        updateRegistration(0, viewModelIsEmailDividerShow);


                        if (viewModelIsEmailDividerShow != null) {
                            // read viewModel.isEmailDividerShow.get()
                            viewModelIsEmailDividerShowGet = viewModelIsEmailDividerShow.get();
                        }
                    // Records which branch was taken in upper bits of the local copy. These bits
                    // are never written back to mDirtyFlags.
                    if ((dirtyFlags & 0x14000000001L) != 0) {
                        dirtyFlags |= viewModelIsEmailDividerShowGet ? 0x100000000000000L : 0x80000000000000L;
                    }


                        // read viewModel.isEmailDividerShow.get() ? View.VISIBLE : View.GONE
                        viewModelIsEmailDividerShowViewVISIBLEViewGONE = viewModelIsEmailDividerShowGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x14000000002L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.titleTitle
                            viewModelTitleTitle = viewModel.titleTitle;
                        }
                        updateRegistration(1, viewModelTitleTitle);


                        if (viewModelTitleTitle != null) {
                            // read viewModel.titleTitle.get()
                            viewModelTitleTitleGet = viewModelTitleTitle.get();
                        }
            }
            if ((dirtyFlags & 0x14000000004L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.paxFamilyNameLaber
                            viewModelPaxFamilyNameLaber = viewModel.paxFamilyNameLaber;
                        }
                        updateRegistration(2, viewModelPaxFamilyNameLaber);


                        if (viewModelPaxFamilyNameLaber != null) {
                            // read viewModel.paxFamilyNameLaber.get()
                            viewModelPaxFamilyNameLaberGet = viewModelPaxFamilyNameLaber.get();
                        }
            }
            // Masking fields are ObservableField<Boolean>, so safeUnbox is needed: a null field or
            // a null value both reach maskControl as false.
            if ((dirtyFlags & 0x14000000008L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isMaskingPaxEmail
                            viewModelIsMaskingPaxEmail = viewModel.isMaskingPaxEmail;
                        }
                        updateRegistration(3, viewModelIsMaskingPaxEmail);


                        if (viewModelIsMaskingPaxEmail != null) {
                            // read viewModel.isMaskingPaxEmail.get()
                            viewModelIsMaskingPaxEmailGet = viewModelIsMaskingPaxEmail.get();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isMaskingPaxEmail.get())
                        safeUnboxViewModelIsMaskingPaxEmailGet = ViewDataBinding.safeUnbox(viewModelIsMaskingPaxEmailGet);
            }
            if ((dirtyFlags & 0x14000000010L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isMaskingPaxFamilyName
                            viewModelIsMaskingPaxFamilyName = viewModel.isMaskingPaxFamilyName;
                        }
                        updateRegistration(4, viewModelIsMaskingPaxFamilyName);


                        if (viewModelIsMaskingPaxFamilyName != null) {
                            // read viewModel.isMaskingPaxFamilyName.get()
                            viewModelIsMaskingPaxFamilyNameGet = viewModelIsMaskingPaxFamilyName.get();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isMaskingPaxFamilyName.get())
                        safeUnboxViewModelIsMaskingPaxFamilyNameGet = ViewDataBinding.safeUnbox(viewModelIsMaskingPaxFamilyNameGet);
            }
            // The three error bar models come from getters and are not observed. They refresh only
            // when bit 38 or 40 is set: after setViewModel, a view model notifyChange or
            // invalidateAll.
            if ((dirtyFlags & 0x14000000000L) != 0) {

                        if (viewModel != null) {
                            // read the error bar models of the given name, email and family name sections
                            viewModelGivenNameErrorBarModel = viewModel.getGivenNameErrorBarModel();
                            viewModelEmailErrorBarModel = viewModel.getEmailErrorBarModel();
                            viewModelFamilyNameErrorBarModel = viewModel.getFamilyNameErrorBarModel();
                        }
            }
            if ((dirtyFlags & 0x14000000020L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.email
                            viewModelEmail = viewModel.email;
                        }
                        updateRegistration(5, viewModelEmail);


                        if (viewModelEmail != null) {
                            // read viewModel.email.get()
                            viewModelEmailGet = viewModelEmail.get();
                        }
            }
            if ((dirtyFlags & 0x14000000040L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.emailTitle
                            viewModelEmailTitle = viewModel.emailTitle;
                        }
                        updateRegistration(6, viewModelEmailTitle);


                        if (viewModelEmailTitle != null) {
                            // read viewModel.emailTitle.get()
                            viewModelEmailTitleGet = viewModelEmailTitle.get();
                        }
            }
            if ((dirtyFlags & 0x14000000080L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.preferedCountryValue
                            viewModelPreferedCountryValue = viewModel.preferedCountryValue;
                        }
                        updateRegistration(7, viewModelPreferedCountryValue);


                        if (viewModelPreferedCountryValue != null) {
                            // read viewModel.preferedCountryValue.get()
                            viewModelPreferedCountryValueGet = viewModelPreferedCountryValue.get();
                        }
            }
            if ((dirtyFlags & 0x14000000100L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.familyNameHint
                            viewModelFamilyNameHint = viewModel.familyNameHint;
                        }
                        updateRegistration(8, viewModelFamilyNameHint);


                        if (viewModelFamilyNameHint != null) {
                            // read viewModel.familyNameHint.get()
                            viewModelFamilyNameHintGet = viewModelFamilyNameHint.get();
                        }
            }
            if ((dirtyFlags & 0x14000000200L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.emailAdLaber
                            viewModelEmailAdLaber = viewModel.emailAdLaber;
                        }
                        updateRegistration(9, viewModelEmailAdLaber);


                        if (viewModelEmailAdLaber != null) {
                            // read viewModel.emailAdLaber.get()
                            viewModelEmailAdLaberGet = viewModelEmailAdLaber.get();
                        }
            }
            if ((dirtyFlags & 0x14000000400L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.paxFamilyName
                            viewModelPaxFamilyName = viewModel.paxFamilyName;
                        }
                        updateRegistration(10, viewModelPaxFamilyName);


                        if (viewModelPaxFamilyName != null) {
                            // read viewModel.paxFamilyName.get()
                            viewModelPaxFamilyNameGet = viewModelPaxFamilyName.get();
                        }
            }
            if ((dirtyFlags & 0x14000000800L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.emailHint
                            viewModelEmailHint = viewModel.emailHint;
                        }
                        updateRegistration(11, viewModelEmailHint);


                        if (viewModelEmailHint != null) {
                            // read viewModel.emailHint.get()
                            viewModelEmailHintGet = viewModelEmailHint.get();
                        }
            }
            // Example: the user taps rbAskLater, its listener sets isAskMeLater to true, bit
            // 0x1000 is set, and this block reads true so setChecked leaves the already checked
            // button unchanged.
            if ((dirtyFlags & 0x14000001000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isAskMeLater
                            viewModelIsAskMeLater = viewModel.isAskMeLater;
                        }
                        updateRegistration(12, viewModelIsAskMeLater);


                        if (viewModelIsAskMeLater != null) {
                            // read viewModel.isAskMeLater.get()
                            viewModelIsAskMeLaterGet = viewModelIsAskMeLater.get();
                        }
            }
            if ((dirtyFlags & 0x14000002000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isMaskingPaxGivenName
                            viewModelIsMaskingPaxGivenName = viewModel.isMaskingPaxGivenName;
                        }
                        updateRegistration(13, viewModelIsMaskingPaxGivenName);


                        if (viewModelIsMaskingPaxGivenName != null) {
                            // read viewModel.isMaskingPaxGivenName.get()
                            viewModelIsMaskingPaxGivenNameGet = viewModelIsMaskingPaxGivenName.get();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isMaskingPaxGivenName.get())
                        safeUnboxViewModelIsMaskingPaxGivenNameGet = ViewDataBinding.safeUnbox(viewModelIsMaskingPaxGivenNameGet);
            }
            if ((dirtyFlags & 0x14000004000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isMobilePushCheck
                            viewModelIsMobilePushCheck = viewModel.isMobilePushCheck;
                        }
                        updateRegistration(14, viewModelIsMobilePushCheck);


                        if (viewModelIsMobilePushCheck != null) {
                            // read viewModel.isMobilePushCheck.get()
                            viewModelIsMobilePushCheckGet = viewModelIsMobilePushCheck.get();
                        }
            }
            if ((dirtyFlags & 0x14000008000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isGivenNameDividerShow
                            viewModelIsGivenNameDividerShow = viewModel.isGivenNameDividerShow;
                        }
                        updateRegistration(15, viewModelIsGivenNameDividerShow);


                        if (viewModelIsGivenNameDividerShow != null) {
                            // read viewModel.isGivenNameDividerShow.get()
                            viewModelIsGivenNameDividerShowGet = viewModelIsGivenNameDividerShow.get();
                        }
                    if ((dirtyFlags & 0x14000008000L) != 0) {
                        dirtyFlags |= viewModelIsGivenNameDividerShowGet ? 0x400000000000L : 0x200000000000L;
                    }


                        // read viewModel.isGivenNameDividerShow.get() ? View.VISIBLE : View.GONE
                        viewModelIsGivenNameDividerShowViewVISIBLEViewGONE = viewModelIsGivenNameDividerShowGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x14000010000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.paxGivenName
                            viewModelPaxGivenName = viewModel.paxGivenName;
                        }
                        updateRegistration(16, viewModelPaxGivenName);


                        if (viewModelPaxGivenName != null) {
                            // read viewModel.paxGivenName.get()
                            viewModelPaxGivenNameGet = viewModelPaxGivenName.get();
                        }
            }
            if ((dirtyFlags & 0x14000020000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.emailAd
                            viewModelEmailAd = viewModel.emailAd;
                        }
                        updateRegistration(17, viewModelEmailAd);


                        if (viewModelEmailAd != null) {
                            // read viewModel.emailAd.get()
                            viewModelEmailAdGet = viewModelEmailAd.get();
                        }
            }
            if ((dirtyFlags & 0x14000040000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isFamilyNameTitleShow
                            viewModelIsFamilyNameTitleShow = viewModel.isFamilyNameTitleShow;
                        }
                        updateRegistration(18, viewModelIsFamilyNameTitleShow);


                        if (viewModelIsFamilyNameTitleShow != null) {
                            // read viewModel.isFamilyNameTitleShow.get()
                            viewModelIsFamilyNameTitleShowGet = viewModelIsFamilyNameTitleShow.get();
                        }


                        // read viewModel.isFamilyNameTitleShow.get() ? View.VISIBLE : View.GONE
                        viewModelIsFamilyNameTitleShowViewVISIBLEViewGONE = viewModelIsFamilyNameTitleShowGet ? View.VISIBLE : View.GONE;
                    if ((dirtyFlags & 0x14000040000L) != 0) {
                        dirtyFlags |= viewModelIsFamilyNameTitleShowGet ? 0x400000000000000L : 0x200000000000000L;
                    }
            }
            if ((dirtyFlags & 0x14000080000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.givenNameTitle
                            viewModelGivenNameTitle = viewModel.givenNameTitle;
                        }
                        updateRegistration(19, viewModelGivenNameTitle);


                        if (viewModelGivenNameTitle != null) {
                            // read viewModel.givenNameTitle.get()
                            viewModelGivenNameTitleGet = viewModelGivenNameTitle.get();
                        }
            }
            // One read gives two opposite visibilities. With true, llRuPreReg is VISIBLE and
            // rgRegistOrNot GONE; with false or no view model, llRuPreReg is GONE and
            // rgRegistOrNot VISIBLE.
            if ((dirtyFlags & 0x14000100000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isFromSigninOverlay
                            viewModelIsFromSigninOverlay = viewModel.isFromSigninOverlay;
                        }
                        updateRegistration(20, viewModelIsFromSigninOverlay);


                        if (viewModelIsFromSigninOverlay != null) {
                            // read viewModel.isFromSigninOverlay.get()
                            viewModelIsFromSigninOverlayGet = viewModelIsFromSigninOverlay.get();
                        }


                        // read viewModel.isFromSigninOverlay.get() ? View.GONE : View.VISIBLE
                        viewModelIsFromSigninOverlayViewGONEViewVISIBLE = viewModelIsFromSigninOverlayGet ? View.GONE : View.VISIBLE;
                        // read viewModel.isFromSigninOverlay.get() ? View.VISIBLE : View.GONE
                        viewModelIsFromSigninOverlayViewVISIBLEViewGONE = viewModelIsFromSigninOverlayGet ? View.VISIBLE : View.GONE;
                    if ((dirtyFlags & 0x14000100000L) != 0) {
                        // Sets two branch-record bits at once because two visibility choices come
                        // from this one read.
                        dirtyFlags |= viewModelIsFromSigninOverlayGet ? 0x4040000000000L : 0x2020000000000L;
                    }
            }
            if ((dirtyFlags & 0x14000200000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.paxGivenNameLaber
                            viewModelPaxGivenNameLaber = viewModel.paxGivenNameLaber;
                        }
                        updateRegistration(21, viewModelPaxGivenNameLaber);


                        if (viewModelPaxGivenNameLaber != null) {
                            // read viewModel.paxGivenNameLaber.get()
                            viewModelPaxGivenNameLaberGet = viewModelPaxGivenNameLaber.get();
                        }
            }
            if ((dirtyFlags & 0x14000400000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.familyName
                            viewModelFamilyName = viewModel.familyName;
                        }
                        updateRegistration(22, viewModelFamilyName);


                        if (viewModelFamilyName != null) {
                            // read viewModel.familyName.get()
                            viewModelFamilyNameGet = viewModelFamilyName.get();
                        }
            }
            if ((dirtyFlags & 0x14000800000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isGivenNameTitleShow
                            viewModelIsGivenNameTitleShow = viewModel.isGivenNameTitleShow;
                        }
                        updateRegistration(23, viewModelIsGivenNameTitleShow);


                        if (viewModelIsGivenNameTitleShow != null) {
                            // read viewModel.isGivenNameTitleShow.get()
                            viewModelIsGivenNameTitleShowGet = viewModelIsGivenNameTitleShow.get();
                        }


                        // read viewModel.isGivenNameTitleShow.get() ? View.VISIBLE : View.GONE
                        viewModelIsGivenNameTitleShowViewVISIBLEViewGONE = viewModelIsGivenNameTitleShowGet ? View.VISIBLE : View.GONE;
                    if ((dirtyFlags & 0x14000800000L) != 0) {
                        dirtyFlags |= viewModelIsGivenNameTitleShowGet ? 0x40000000000000L : 0x20000000000000L;
                    }
            }
            if ((dirtyFlags & 0x14001000000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.familyNameTitle
                            viewModelFamilyNameTitle = viewModel.familyNameTitle;
                        }
                        updateRegistration(24, viewModelFamilyNameTitle);


                        if (viewModelFamilyNameTitle != null) {
                            // read viewModel.familyNameTitle.get()
                            viewModelFamilyNameTitleGet = viewModelFamilyNameTitle.get();
                        }
            }
            if ((dirtyFlags & 0x14002000000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.givenNameHint
                            viewModelGivenNameHint = viewModel.givenNameHint;
                        }
                        updateRegistration(25, viewModelGivenNameHint);


                        if (viewModelGivenNameHint != null) {
                            // read viewModel.givenNameHint.get()
                            viewModelGivenNameHintGet = viewModelGivenNameHint.get();
                        }
            }
            if ((dirtyFlags & 0x14004000000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.givenName
                            viewModelGivenName = viewModel.givenName;
                        }
                        updateRegistration(26, viewModelGivenName);


                        if (viewModelGivenName != null) {
                            // read viewModel.givenName.get()
                            viewModelGivenNameGet = viewModelGivenName.get();
                        }
            }
            if ((dirtyFlags & 0x14008000000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isMaskingTitleValue
                            viewModelIsMaskingTitleValue = viewModel.isMaskingTitleValue;
                        }
                        updateRegistration(27, viewModelIsMaskingTitleValue);


                        if (viewModelIsMaskingTitleValue != null) {
                            // read viewModel.isMaskingTitleValue.get()
                            viewModelIsMaskingTitleValueGet = viewModelIsMaskingTitleValue.get();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isMaskingTitleValue.get())
                        safeUnboxViewModelIsMaskingTitleValueGet = ViewDataBinding.safeUnbox(viewModelIsMaskingTitleValueGet);
            }
            // The raw paxTitleName value and a fixed message key are passed to
            // MessageHandler.getMessageForValue, and only its result is shown. The call runs even
            // when the value is null.
            if ((dirtyFlags & 0x14010000000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.paxTitleName
                            viewModelPaxTitleName = viewModel.paxTitleName;
                        }
                        updateRegistration(28, viewModelPaxTitleName);


                        if (viewModelPaxTitleName != null) {
                            // read viewModel.paxTitleName.get()
                            viewModelPaxTitleNameGet = viewModelPaxTitleName.get();
                        }


                        // read the title label for viewModel.paxTitleName.get()
                        titleAdultViewModelPaxTitleNameGet = MessageHandler.getMessageForValue("ibe.frmIbePassengerDetails.titleAdult", viewModelPaxTitleNameGet);
            }
            // A single read drives four writes later: three layouts' visibility and
            // rbRegisterNow's checked state.
            if ((dirtyFlags & 0x14020000000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isRegisterNow
                            viewModelIsRegisterNow = viewModel.isRegisterNow;
                        }
                        updateRegistration(29, viewModelIsRegisterNow);


                        if (viewModelIsRegisterNow != null) {
                            // read viewModel.isRegisterNow.get()
                            viewModelIsRegisterNowGet = viewModelIsRegisterNow.get();
                        }


                        // read viewModel.isRegisterNow.get() ? View.VISIBLE : View.GONE
                        viewModelIsRegisterNowViewVISIBLEViewGONE = viewModelIsRegisterNowGet ? View.VISIBLE : View.GONE;
                    if ((dirtyFlags & 0x14020000000L) != 0) {
                        dirtyFlags |= viewModelIsRegisterNowGet ? 0x1000000000000L : 0x800000000000L;
                    }
            }
            // Agreement box state. The write at the end of this pass is skipped by the adapter
            // when the box already has this value, so a tick from the listener causes no second
            // change event.
            if ((dirtyFlags & 0x14040000000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isAgree2Check
                            viewModelIsAgree2Check = viewModel.isAgree2Check;
                        }
                        updateRegistration(30, viewModelIsAgree2Check);


                        if (viewModelIsAgree2Check != null) {
                            // read viewModel.isAgree2Check.get()
                            viewModelIsAgree2CheckGet = viewModelIsAgree2Check.get();
                        }
            }
            if ((dirtyFlags & 0x14080000000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isFamilyNameDividerShow
                            viewModelIsFamilyNameDividerShow = viewModel.isFamilyNameDividerShow;
                        }
                        updateRegistration(31, viewModelIsFamilyNameDividerShow);


                        if (viewModelIsFamilyNameDividerShow != null) {
                            // read viewModel.isFamilyNameDividerShow.get()
                            viewModelIsFamilyNameDividerShowGet = viewModelIsFamilyNameDividerShow.get();
                        }


                        // read viewModel.isFamilyNameDividerShow.get() ? View.VISIBLE : View.GONE
                        viewModelIsFamilyNameDividerShowViewVISIBLEViewGONE = viewModelIsFamilyNameDividerShowGet ? View.VISIBLE : View.GONE;
                    if ((dirtyFlags & 0x14080000000L) != 0) {
                        dirtyFlags |= viewModelIsFamilyNameDividerShowGet ? 0x100000000000L : 0x80000000000L;
                    }
            }
            if ((dirtyFlags & 0x14100000000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isMaskingPreferedCountryValue
                            viewModelIsMaskingPreferedCountryValue = viewModel.isMaskingPreferedCountryValue;
                        }
                        updateRegistration(32, viewModelIsMaskingPreferedCountryValue);


                        if (viewModelIsMaskingPreferedCountryValue != null) {
                            // read viewModel.isMaskingPreferedCountryValue.get()
                            viewModelIsMaskingPreferedCountryValueGet = viewModelIsMaskingPreferedCountryValue.get();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isMaskingPreferedCountryValue.get())
                        safeUnboxViewModelIsMaskingPreferedCountryValueGet = ViewDataBinding.safeUnbox(viewModelIsMaskingPreferedCountryValueGet);
            }
            if ((dirtyFlags & 0x14200000000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isTitleTitleShow
                            viewModelIsTitleTitleShow = viewModel.isTitleTitleShow;
                        }
                        updateRegistration(33, viewModelIsTitleTitleShow);


                        if (viewModelIsTitleTitleShow != null) {
                            // read viewModel.isTitleTitleShow.get()
                            viewModelIsTitleTitleShowGet = viewModelIsTitleTitleShow.get();
                        }


                        // read viewModel.isTitleTitleShow.get() ? View.VISIBLE : View.GONE
                        viewModelIsTitleTitleShowViewVISIBLEViewGONE = viewModelIsTitleTitleShowGet ? View.VISIBLE : View.GONE;
                    if ((dirtyFlags & 0x14200000000L) != 0) {
                        dirtyFlags |= viewModelIsTitleTitleShowGet ? 0x1000000000000000L : 0x800000000000000L;
                    }
            }
            if ((dirtyFlags & 0x14400000000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isEmailTitleShow
                            viewModelIsEmailTitleShow = viewModel.isEmailTitleShow;
                        }
                        updateRegistration(34, viewModelIsEmailTitleShow);


                        if (viewModelIsEmailTitleShow != null) {
                            // read viewModel.isEmailTitleShow.get()
                            viewModelIsEmailTitleShowGet = viewModelIsEmailTitleShow.get();
                        }


                        // read viewModel.isEmailTitleShow.get() ? View.VISIBLE : View.GONE
                        viewModelIsEmailTitleShowViewVISIBLEViewGONE = viewModelIsEmailTitleShowGet ? View.VISIBLE : View.GONE;
                    if ((dirtyFlags & 0x14400000000L) != 0) {
                        dirtyFlags |= viewModelIsEmailTitleShowGet ? 0x10000000000000L : 0x8000000000000L;
                    }
            }
            if ((dirtyFlags & 0x14800000000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isEmailCheck
                            viewModelIsEmailCheck = viewModel.isEmailCheck;
                        }
                        updateRegistration(35, viewModelIsEmailCheck);


                        if (viewModelIsEmailCheck != null) {
                            // read viewModel.isEmailCheck.get()
                            viewModelIsEmailCheckGet = viewModelIsEmailCheck.get();
                        }
            }
            // Mask 0x15000000000 is bit 36 | bit 38 | bit 40. Both the raw titleValue and its
            // looked-up message are kept, because the hint and the text of ctvTitleValue use
            // different ones.
            if ((dirtyFlags & 0x15000000000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.titleValue
                            viewModelTitleValue = viewModel.titleValue;
                        }
                        updateRegistration(36, viewModelTitleValue);


                        if (viewModelTitleValue != null) {
                            // read viewModel.titleValue.get()
                            viewModelTitleValueGet = viewModelTitleValue.get();
                        }


                        // read the title label for viewModel.titleValue.get()
                        titleAdultViewModelTitleValueGet = MessageHandler.getMessageForValue("ibe.frmIbePassengerDetails.titleAdult", viewModelTitleValueGet);
            }
            // Mask 0x16000000000 is bit 37 | bit 38 | bit 40. The visibility worked out here is
            // shared by two title views.
            if ((dirtyFlags & 0x16000000000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isPreferedCountryTitleShow
                            viewModelIsPreferedCountryTitleShow = viewModel.isPreferedCountryTitleShow;
                        }
                        updateRegistration(37, viewModelIsPreferedCountryTitleShow);


                        if (viewModelIsPreferedCountryTitleShow != null) {
                            // read viewModel.isPreferedCountryTitleShow.get()
                            viewModelIsPreferedCountryTitleShowGet = viewModelIsPreferedCountryTitleShow.get();
                        }
                    if ((dirtyFlags & 0x16000000000L) != 0) {
                        dirtyFlags |= viewModelIsPreferedCountryTitleShowGet ? 0x4000000000000000L : 0x2000000000000000L;
                    }


                        // read viewModel.isPreferedCountryTitleShow.get() ? View.VISIBLE : View.GONE
                        viewModelIsPreferedCountryTitleShowViewVISIBLEViewGONE = viewModelIsPreferedCountryTitleShowGet ? View.VISIBLE : View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x14040000000L) != 0) {
            // setChecked only touches the box when its state differs, which stops the inverse
            // listener from firing in a loop.
            CompoundButtonBindingAdapter.setChecked(this.cbRUAgree2, viewModelIsAgree2CheckGet);
        }
        // Runs only on bit 40, at construction and after invalidateAll. Listeners and fixed
        // message texts are therefore not re-applied on ordinary field changes, so new message
        // texts appear only after invalidateAll.
        if ((dirtyFlags & 0x10000000000L) != 0) {
            // The null first argument means no extra OnCheckedChangeListener; only the inverse
            // listener is attached.
            CompoundButtonBindingAdapter.setListeners(this.cbRUAgree2, null, cbRUAgree2androidCheckedAttrChanged);
            // With null before, on and after callbacks, the inverse listener is the only text
            // change hook on each of the three edit boxes.
            TextViewBindingAdapter.setTextWatcher(this.cetEmailEditText, null, null, null, cetEmailEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.cetFamilyNameEditText, null, null, null, cetFamilyNameEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.cetGivenNameEditText, null, null, null, cetGivenNameEditTextandroidTextAttrChanged);
            // Fixed texts are looked up by key through MessageHandler.getMessage. The same key
            // feeds ctvPreferedCountryTitle and mboundView34, which also share one visibility.
            TextViewBindingAdapter.setText(this.ctvPreferedCountryTitle, MessageHandler.getMessage("registerUser.frmUserRegistration.preferredCountryOfDeparture"));
            TextViewBindingAdapter.setText(this.mboundView1, MessageHandler.getMessage("registerUser.frmUserRegistration.benefitsMessage"));
            TextViewBindingAdapter.setText(this.mboundView2, MessageHandler.getMessage("registerUser.frmUserRegistration.oneStepAwayTitle"));
            TextViewBindingAdapter.setText(this.mboundView26, MessageHandler.getMessage("registerUser.frmUserRegistration.registeredUserTitleHeader"));
            TextViewBindingAdapter.setText(this.mboundView34, MessageHandler.getMessage("registerUser.frmUserRegistration.preferredCountryOfDeparture"));
            TextViewBindingAdapter.setText(this.mboundView38, MessageHandler.getMessage("registerUser.frmUserRegistration.commPrefTitle"));
            TextViewBindingAdapter.setText(this.mboundView40, MessageHandler.getMessage("registerUser.frmUserRegistration.commPrefCheckboxMobile"));
            CompoundButtonBindingAdapter.setListeners(this.mboundView41, null, mboundView41androidCheckedAttrChanged);
            TextViewBindingAdapter.setText(this.mboundView43, MessageHandler.getMessage("registerUser.frmUserRegistration.commPrefCheckboxEmail"));
            CompoundButtonBindingAdapter.setListeners(this.mboundView44, null, mboundView44androidCheckedAttrChanged);
            TextViewBindingAdapter.setText(this.rbAskLater, MessageHandler.getMessage("registerUser.frmUserRegistration.askMeLaterTitle"));
            CompoundButtonBindingAdapter.setListeners(this.rbAskLater, null, rbAskLaterandroidCheckedAttrChanged);
            TextViewBindingAdapter.setText(this.rbRegisterNow, MessageHandler.getMessage("registerUser.frmUserRegistration.registerNowTitle"));
            CompoundButtonBindingAdapter.setListeners(this.rbRegisterNow, null, rbRegisterNowandroidCheckedAttrChanged);
            // api target 4
            if (ViewDataBinding.getBuildSdkInt() >= 4) {

                // Content descriptions for the five images are written only in a full-refresh pass
                // and only when the build SDK int is at least 4.
                this.mboundView21.setContentDescription("TODO");
                this.mboundView36.setContentDescription("TODO");
                this.mboundView39.setContentDescription("TODO");
                this.mboundView42.setContentDescription("TODO");
                this.mboundView6.setContentDescription("TODO");
            }
        }
        // Each write below tests the same mask as its field's read block, so a view is written
        // only when its value was re-read in this pass.
        if ((dirtyFlags & 0x14000000800L) != 0) {
            this.cetEmailEditText.setHint(viewModelEmailHintGet);
        }
        if ((dirtyFlags & 0x14000000020L) != 0) {
            // setText compares against the current text and returns on a match. This stops a loop
            // with the text watcher that stored this value, and keeps the cursor where it is.
            TextViewBindingAdapter.setText(this.cetEmailEditText, viewModelEmailGet);
        }
        if ((dirtyFlags & 0x14000000100L) != 0) {
            this.cetFamilyNameEditText.setHint(viewModelFamilyNameHintGet);
        }
        if ((dirtyFlags & 0x14000400000L) != 0) {
            TextViewBindingAdapter.setText(this.cetFamilyNameEditText, viewModelFamilyNameGet);
        }
        if ((dirtyFlags & 0x14002000000L) != 0) {
            this.cetGivenNameEditText.setHint(viewModelGivenNameHintGet);
        }
        if ((dirtyFlags & 0x14004000000L) != 0) {
            TextViewBindingAdapter.setText(this.cetGivenNameEditText, viewModelGivenNameGet);
        }
        if ((dirtyFlags & 0x14000000040L) != 0) {
            TextViewBindingAdapter.setText(this.ctvEmailTitle, viewModelEmailTitleGet);
        }
        if ((dirtyFlags & 0x14400000000L) != 0) {
            this.ctvEmailTitle.setVisibility(viewModelIsEmailTitleShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x14001000000L) != 0) {
            TextViewBindingAdapter.setText(this.ctvFamNameTitle, viewModelFamilyNameTitleGet);
        }
        if ((dirtyFlags & 0x14000040000L) != 0) {
            this.ctvFamNameTitle.setVisibility(viewModelIsFamilyNameTitleShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x14000080000L) != 0) {
            TextViewBindingAdapter.setText(this.ctvGivenNameTitle, viewModelGivenNameTitleGet);
        }
        if ((dirtyFlags & 0x14000800000L) != 0) {
            this.ctvGivenNameTitle.setVisibility(viewModelIsGivenNameTitleShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x16000000000L) != 0) {
            // Both preferred country titles share the visibility derived from
            // isPreferedCountryTitleShow.
            this.ctvPreferedCountryTitle.setVisibility(viewModelIsPreferedCountryTitleShowViewVISIBLEViewGONE);
            this.mboundView34.setVisibility(viewModelIsPreferedCountryTitleShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x14000000080L) != 0) {
            // The same value is used as both hint and text on the two preferred country views.
            // When the value is null, both hint and text are cleared.
            this.ctvPreferedCountryValue.setHint(viewModelPreferedCountryValueGet);
            TextViewBindingAdapter.setText(this.ctvPreferedCountryValue, viewModelPreferedCountryValueGet);
            this.ctxPreferedCountryValue.setHint(viewModelPreferedCountryValueGet);
            TextViewBindingAdapter.setText(this.ctxPreferedCountryValue, viewModelPreferedCountryValueGet);
        }
        if ((dirtyFlags & 0x14100000000L) != 0) {
            // The same unboxed flag masks both preferred country views, so they always agree.
            ViewBinder.maskControl(this.ctvPreferedCountryValue, safeUnboxViewModelIsMaskingPreferedCountryValueGet);
            ViewBinder.maskControl(this.ctxPreferedCountryValue, safeUnboxViewModelIsMaskingPreferedCountryValueGet);
        }
        if ((dirtyFlags & 0x15000000000L) != 0) {
            // The hint gets the raw titleValue while the text gets the message looked up for it,
            // so the two can differ on the same view.
            this.ctvTitleValue.setHint(viewModelTitleValueGet);
            TextViewBindingAdapter.setText(this.ctvTitleValue, titleAdultViewModelTitleValueGet);
        }
        if ((dirtyFlags & 0x14008000000L) != 0) {
            // One masking flag covers both the title value view and the passenger title view.
            ViewBinder.maskControl(this.ctvTitleValue, safeUnboxViewModelIsMaskingTitleValueGet);
            ViewBinder.maskControl(this.ctxPaxTitleName, safeUnboxViewModelIsMaskingTitleValueGet);
        }
        if ((dirtyFlags & 0x14000020000L) != 0) {
            TextViewBindingAdapter.setText(this.ctxPaxEmail, viewModelEmailAdGet);
        }
        if ((dirtyFlags & 0x14000000008L) != 0) {
            ViewBinder.maskControl(this.ctxPaxEmail, safeUnboxViewModelIsMaskingPaxEmailGet);
        }
        if ((dirtyFlags & 0x14000000400L) != 0) {
            TextViewBindingAdapter.setText(this.ctxPaxFamilyName, viewModelPaxFamilyNameGet);
        }
        if ((dirtyFlags & 0x14000000010L) != 0) {
            ViewBinder.maskControl(this.ctxPaxFamilyName, safeUnboxViewModelIsMaskingPaxFamilyNameGet);
        }
        if ((dirtyFlags & 0x14000010000L) != 0) {
            TextViewBindingAdapter.setText(this.ctxPaxGivenName, viewModelPaxGivenNameGet);
        }
        if ((dirtyFlags & 0x14000002000L) != 0) {
            ViewBinder.maskControl(this.ctxPaxGivenName, safeUnboxViewModelIsMaskingPaxGivenNameGet);
        }
        if ((dirtyFlags & 0x14010000000L) != 0) {
            TextViewBindingAdapter.setText(this.ctxPaxTitleName, titleAdultViewModelPaxTitleNameGet);
        }
        if ((dirtyFlags & 0x14020000000L) != 0) {
            // Example: isRegisterNow true makes llRUAgree2, mboundView25 and mboundView37 VISIBLE
            // and checks rbRegisterNow. False or missing makes them GONE and unchecks the button.
            this.llRUAgree2.setVisibility(viewModelIsRegisterNowViewVISIBLEViewGONE);
            this.mboundView25.setVisibility(viewModelIsRegisterNowViewVISIBLEViewGONE);
            this.mboundView37.setVisibility(viewModelIsRegisterNowViewVISIBLEViewGONE);
            CompoundButtonBindingAdapter.setChecked(this.rbRegisterNow, viewModelIsRegisterNowGet);
        }
        if ((dirtyFlags & 0x14000100000L) != 0) {
            // Opposite visibilities taken from the same isFromSigninOverlay read.
            this.llRuPreReg.setVisibility(viewModelIsFromSigninOverlayViewVISIBLEViewGONE);
            this.rgRegistOrNot.setVisibility(viewModelIsFromSigninOverlayViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x18000000000L) != 0) {
            // Mask 0x18000000000 is bit 39 | bit 40, so this runs after setCtaModel or
            // invalidateAll, and even when ctaModel is null.
            this.mboundView01.setViewModel(ctaModel);
        }
        if ((dirtyFlags & 0x14080000000L) != 0) {
            this.mboundView10.setVisibility(viewModelIsFamilyNameDividerShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x14000000000L) != 0) {
            // Section mapping: given name goes to mboundView11 (slot 49), email to mboundView151
            // (slot 50), and family name to mboundView7 (slot 48).
            this.mboundView11.setErrorModel(viewModelGivenNameErrorBarModel);
            this.mboundView151.setErrorModel(viewModelEmailErrorBarModel);
            this.mboundView7.setErrorModel(viewModelFamilyNameErrorBarModel);
        }
        if ((dirtyFlags & 0x14000008000L) != 0) {
            this.mboundView14.setVisibility(viewModelIsGivenNameDividerShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x14000000001L) != 0) {
            this.mboundView18.setVisibility(viewModelIsEmailDividerShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x14000000004L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView28, viewModelPaxFamilyNameLaberGet);
        }
        if ((dirtyFlags & 0x14000200000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView30, viewModelPaxGivenNameLaberGet);
        }
        if ((dirtyFlags & 0x14000000200L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView32, viewModelEmailAdLaberGet);
        }
        if ((dirtyFlags & 0x14000000002L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelTitleTitleGet);
        }
        if ((dirtyFlags & 0x14200000000L) != 0) {
            this.mboundView4.setVisibility(viewModelIsTitleTitleShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x14000004000L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView41, viewModelIsMobilePushCheckGet);
        }
        if ((dirtyFlags & 0x14800000000L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView44, viewModelIsEmailCheckGet);
        }
        if ((dirtyFlags & 0x14000001000L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.rbAskLater, viewModelIsAskMeLaterGet);
        }
        // Runs each include's pending bindings now, after all the setters above, so the CTA and
        // error bars render the models passed to them in this same pass.
        executeBindingsOn(mboundView7);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView151);
        executeBindingsOn(mboundView01);
    }
}
