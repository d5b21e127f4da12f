/*
 * Binds a language selection dialog layout to a LocaleSelectionViewModel. Texts and two click
 * listeners come from the view model, and the selected language text comes from its observable
 * selectLanguage field. Two local fields are observed, slot 1 for the view model and slot 0 for
 * selectLanguage, and onFieldChange turns a change on either into a dirty bit. setViewModel and
 * invalidateAll also set bits and request a rebind. executeBindings then reads the bits once,
 * re-registers the observed field and updates only the views whose bits are set, while the two
 * nested listener classes forward clicks to the view model and are reused across rebinds.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

public class ActivitySelectLanguageDialogBinding2 extends ActivitySelectLanguageDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the anchor is looked up by id; slots 1 to 10 are the views passed to the
        // superclass, whose tags the constructor clears once mapBindings has located them.
        sViewsWithIds.put(cn.ixtafen.cxmobile.R.id.anchor, 11);
    }
    /**
     * Both listeners are created on first use in executeBindings and then kept, so a rebind only
     * changes which view model they point at.
     */
    private ConfirmClickListener mViewModelOnConfirmClickAndroidViewViewOnClickListener;
    private LanguageSelectClickListener mViewModelOnLanguageSelectClickAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks a change in selectLanguage, 0x2 a new or changed view model and 0x4 a full
     * invalidation; the initial -1 makes the first pass see all of them.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivitySelectLanguageDialogBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivitySelectLanguageDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the two registration slots used
        // by setViewModel and executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.Space) bindings[11]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[4]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[10]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[9]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[8]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            );
        this.ctvAdviceTitleEN.setTag(null);
        this.ctvAdviceTitleZH.setTag(null);
        this.ctvConfirm.setTag(null);
        this.ctvLanguage.setTag(null);
        this.ctvLanguageHint.setTag(null);
        this.ctvLegalAdviceContentEN.setTag(null);
        this.ctvLegalAdviceContentZH.setTag(null);
        this.imageView.setTag(null);
        this.ivDropdown.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlSelectLanguage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (156 == variableId) {
            setViewModel((com.jallenex.mobile.viewModel.LocaleSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jallenex.mobile.viewModel.LocaleSelectionViewModel ViewModel) {
        // Moves the slot-1 observation from the previous view model to this one, so only the
        // current model's changes reach onViewModelChanged.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: slot 0 is registered in executeBindings for
        // selectLanguage, and slot 1 in setViewModel for the view model.
        switch (localFieldId) {
            case 0 :
                return onSelectLanguageChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onViewModelChanged((com.jallenex.mobile.viewModel.LocaleSelectionViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onViewModelChanged(com.jallenex.mobile.viewModel.LocaleSelectionViewModel ViewModel, int fieldId) {
        // Only fieldId 0 sets a bit and returns true; any other field id returns false and leaves
        // the flags unchanged.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onSelectLanguageChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelSelectLanguage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets fresh bits for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String localeCode = null;
        java.lang.String legalAdviceTitleEN = null;
        java.lang.String legalAdviceTitleZH = null;
        java.lang.CharSequence legalContentZH = null;
        LanguageSelectClickListener viewModelBindingGetSelectLanguageClick = null;
        java.lang.String continueButtonTitle = null;
        java.lang.String languageSet = null;
        java.lang.CharSequence legalAdviceContentEN = null;
        com.jallenex.mobile.viewModel.LocaleSelectionViewModel viewModel = mViewModel;
        ConfirmClickListener viewModelBindingSetSelectLocalAndContinueAction = null;

        // 0x7 includes every bit, so selectLanguage is read again on any change; it is
        // re-registered here because a new view model brings a different ObservableField.
        if ((dirtyFlags & 0x7L) != 0) {
                ObservableField<java.lang.String> viewModelSelectLanguage = null;
                if (viewModel != null) {
                    viewModelSelectLanguage = viewModel.selectLanguage;
                }
                // registering a null field drops the previous observation
                updateRegistration(0, viewModelSelectLanguage);

                if (viewModelSelectLanguage != null) {
                    languageSet = viewModelSelectLanguage.get();
                }
        }
        // Only the view-model and full-invalidation bits reach this block; for example, when
        // onSelectLanguageChanged alone set 0x1, 0x1 & 0x6 is 0 and the texts and listeners stay
        // as they were.
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null view model every local keeps its null default, so the texts below
                // are cleared and both click listeners are removed.
                if (viewModel != null) {
                    viewModelBindingGetSelectLanguageClick = (((mViewModelOnLanguageSelectClickAndroidViewViewOnClickListener == null) ? (mViewModelOnLanguageSelectClickAndroidViewViewOnClickListener = new LanguageSelectClickListener()) : mViewModelOnLanguageSelectClickAndroidViewViewOnClickListener).setValue(viewModel));
                    localeCode = viewModel.countryAndLanguage;
                    legalAdviceTitleEN = viewModel.legalAdviceTitleEN;
                    legalAdviceTitleZH = viewModel.legalAdviceTitleZH;
                    legalContentZH = viewModel.legalAdviceContentZH;
                    viewModelBindingSetSelectLocalAndContinueAction = (((mViewModelOnConfirmClickAndroidViewViewOnClickListener == null) ? (mViewModelOnConfirmClickAndroidViewViewOnClickListener = new ConfirmClickListener()) : mViewModelOnConfirmClickAndroidViewViewOnClickListener).setValue(viewModel));
                    continueButtonTitle = viewModel.confirmAndContinue;
                    legalAdviceContentEN = viewModel.legalAdviceContentEN;
                }
        }
        // This uses the same 0x6 test as the reads above, so each setText gets either a freshly
        // read value or null.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvAdviceTitleEN, legalAdviceTitleEN);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvAdviceTitleZH, legalAdviceTitleZH);
            this.ctvConfirm.setOnClickListener(viewModelBindingSetSelectLocalAndContinueAction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvConfirm, continueButtonTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvLanguageHint, localeCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvLegalAdviceContentEN, legalAdviceContentEN);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvLegalAdviceContentZH, legalContentZH);
            this.rlSelectLanguage.setOnClickListener(viewModelBindingGetSelectLanguageClick);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // This is bound on any bit, since languageSet depends on both the view model and its
            // selectLanguage field; flags 0x1 after a language change update only this view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvLanguage, languageSet);
        }
        // Only a full invalidation sets 0x4, so these content descriptions are written once per
        // invalidateAll and not on model changes.
        if ((dirtyFlags & 0x4L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.imageView.setContentDescription("TODO");
                this.ivDropdown.setContentDescription("TODO");
            }
        }
    }
    /**
     * Holds the view model for the language dropdown row. onClick relies on value being set, which
     * holds because executeBindings attaches the listener only after setValue returned this for a
     * non-null model.
     */
    public static class LanguageSelectClickListener implements android.view.View.OnClickListener{
        private com.jallenex.mobile.viewModel.LocaleSelectionViewModel value;
        public LanguageSelectClickListener setValue(com.jallenex.mobile.viewModel.LocaleSelectionViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener, which clears any listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onLocaleSelectionClicked(view); 
        }
    }
    /**
     * Works like LanguageSelectClickListener, but forwards the click to onContinueClicked and is
     * attached to the confirm text.
     */
    public static class ConfirmClickListener implements android.view.View.OnClickListener{
        private com.jallenex.mobile.viewModel.LocaleSelectionViewModel value;
        public ConfirmClickListener setValue(com.jallenex.mobile.viewModel.LocaleSelectionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onContinueClicked(view); 
        }
    }
}
