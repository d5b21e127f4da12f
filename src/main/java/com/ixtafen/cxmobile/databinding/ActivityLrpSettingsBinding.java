/*
 * Binds an LrpSettingsViewModel to a settings screen. It copies the model's plain strings and four
 * click handlers onto the views, sets the selected-language text from an ObservableField, and
 * shows or hides the account-deletion text, the ICP filing text and the environment row from three
 * ObservableBoolean fields. Changes reach it through setViewModel or the onFieldChange callbacks,
 * each of which ORs one bit into mDirtyFlags. executeBindings later takes and clears those bits
 * and updates only the views whose mask matches. The click listeners are small nested classes that
 * forward to the model; each is created once and then reused.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ixtafen.cxmobile.R;

/**
 * The superclass declares the view fields and mViewModel that this constructor fills and
 * executeBindings writes to.
 */
public class ActivityLrpSettingsBinding extends SettingsBinding  {

    /**
     * A null value means this layout pulls in no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no binding expression to slots 16 to 19 of the bindings array,
     * so mapBindings can find them by id and the superclass can still get them.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ctvSwitchEnvironment, 16);
        sViewsWithIds.put(R.id.rlEnvList, 17);
        sViewsWithIds.put(R.id.llBottom, 18);
        sViewsWithIds.put(R.id.rlLoadingHolder, 19);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The ImageView in slot 6 has no superclass field, so it is kept here only to receive its
     * content description.
     */
    @NonNull
    private final android.widget.ImageView mboundView6;
    // listeners
    private com.ixtafen.cxmobile.databinding.ActivityLrpSettingsBinding.AccountDeletionClickListener mViewModelOnAccountDeletionClickAndroidViewViewOnClickListener;
    /**
     * These four listener fields, with the one above, are created on first use in executeBindings
     * and reused on every later rebind; only the model they point to changes.
     */
    private com.ixtafen.cxmobile.databinding.ActivityLrpSettingsBinding.LanguageSelectClickListener mViewModelOnLanguageSelectClickAndroidViewViewOnClickListener;
    private com.ixtafen.cxmobile.databinding.ActivityLrpSettingsBinding.NotificationClickListener mViewModelOnNotificationClickAndroidViewViewOnClickListener;
    private com.ixtafen.cxmobile.databinding.ActivityLrpSettingsBinding.VersionCodeClickListener mViewModelOnVersionCodeClickedAndroidViewViewOnClickListener;
    /**
     * Bit layout: 0x1 isSignInSettingShow, 0x2 textSelectLanguage, 0x4 isIcpFilingNumberShow, 0x8
     * isUAT, 0x10 the model reference, 0x20 full invalidation. The start value -1 sets every bit,
     * so the binding reports pending work before the constructor narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;

    public ActivityLrpSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 5 is the number of observable slots this binding registers, localFieldId 0 to
        // 4, matching the switch in onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[12]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[15]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[4]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[8]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[5]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[16]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[14]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[7]
            );
        // mapBindings locates the bound views through their tags; the tags are cleared once the
        // views are captured.
        this.clSelectLanguage.setTag(null);
        this.ctvAccountDeletion.setTag(null);
        this.ctvHeader.setTag(null);
        this.ctvICPFiling.setTag(null);
        this.ctvLanguageTitle.setTag(null);
        this.ctvNotificationTitle.setTag(null);
        this.ctvSelectedLanguage.setTag(null);
        this.ctvUpdatedDate.setTag(null);
        this.ctvVersion.setTag(null);
        this.ivBack.setTag(null);
        this.ivNotificationArrow.setTag(null);
        this.ivSwitchEnvironmentArrow.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.rlEnvironment.setTag(null);
        this.rlNotification.setTag(null);
        // Tags the root with this binding, then marks everything dirty so that the first
        // executeBindings fills every view.
        setRootTag(root);
        invalidateAll();
    }

    public ActivityLrpSettingsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The 20 is the size of the bindings array, one slot for each view index 0 to 19 used
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x20 is set, but every mask in executeBindings includes 0x20, so all blocks
                // run. For example, 0x20 & 0x31 = 0x20, which is not zero.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit, including the 0x20 left by invalidateAll, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 156 is recognised; for any other id this returns false and changes
        // nothing.
        if (156 == variableId) {
            setViewModel((com.jallenex.mobile.viewModel.LrpSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.jallenex.mobile.viewModel.LrpSettingsViewModel ViewModel) {
        // Registers slot 4 on the new model so that its change notifications reach
        // onViewModelChange; passing null drops the old registration.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets 0x10. Every observable's mask also includes 0x10, so a new model re-reads all
            // fields and re-registers every nested observable.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 to 3 for the nested observables
        // and 4 for the model. An unknown slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onIsSignInSettingShowChange((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onTextSelectLanguageChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onIsIcpFilingNumberShowChange((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onIsUatChange((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onViewModelChange((com.jallenex.mobile.viewModel.LrpSettingsViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onIsSignInSettingShowChange(androidx.databinding.ObservableBoolean ViewModelIsSignInSettingShow, int fieldId) {
        // Only fieldId 0, the id used for a change to the whole object, marks this value dirty;
        // any other property id is ignored. The same rule holds in the handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTextSelectLanguageChange(androidx.databinding.ObservableField<java.lang.String> ViewModelTextSelectLanguage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onIsIcpFilingNumberShowChange(androidx.databinding.ObservableBoolean ViewModelIsIcpFilingNumberShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onIsUatChange(androidx.databinding.ObservableBoolean ViewModelIsUAT, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onViewModelChange(com.jallenex.mobile.viewModel.LrpSettingsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the bits and clears them under the lock, so a change that lands during binding
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSelectedCountryAndLanguage = null;
        boolean viewModelIsSignInSettingShowGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelTextSelectLanguage = null;
        android.view.View.OnClickListener viewModelOnLanguageSelectClickAndroidViewViewOnClickListener = null;
        java.lang.String viewModelFormHeader = null;
        int viewModelIsIcpFilingNumberShowViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean viewModelIsUAT = null;
        android.view.View.OnClickListener viewModelOnVersionCodeClickedAndroidViewViewOnClickListener = null;
        java.lang.String viewModelDeleteAccountTitle = null;
        java.lang.String viewModelNotifications = null;
        java.lang.String viewModelTextSelectLanguageGet = null;
        java.lang.String viewModelVersionCode = null;
        boolean viewModelIsUATGet = false;
        java.lang.String viewModelDateString = null;
        androidx.databinding.ObservableBoolean viewModelIsSignInSettingShow = null;
        androidx.databinding.ObservableBoolean viewModelIsIcpFilingNumberShow = null;
        android.view.View.OnClickListener viewModelOnAccountDeletionClickAndroidViewViewOnClickListener = null;
        int viewModelIsUATViewVISIBLEViewGONE = 0;
        boolean viewModelIsIcpFilingNumberShowGet = false;
        int viewModelIsSignInSettingShowViewVISIBLEViewGONE = 0;
        com.jallenex.mobile.viewModel.LrpSettingsViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnNotificationClickAndroidViewViewOnClickListener = null;

        // 0x3f covers bits 0x1 to 0x20. Each observable block below tests its own bit together
        // with 0x30, so a new model or invalidateAll recomputes every value, while one observable
        // change recomputes only its own. For example, a textSelectLanguage change gives 0x2: only
        // the 0x32 block runs, and only ctvSelectedLanguage is written.
        if ((dirtyFlags & 0x3fL) != 0) {

                // With a null model these values stay null, so the 0x30 block below blanks the
                // texts and removes all four click listeners.
                if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                    // read viewModel.countryAndLanguage
                    viewModelSelectedCountryAndLanguage = viewModel.countryAndLanguage;
                    // read viewModel.formHeader
                    viewModelFormHeader = viewModel.formHeader;
                    // read viewModel.deleteAccountTitle
                    viewModelDeleteAccountTitle = viewModel.deleteAccountTitle;
                    // read viewModel.notifications
                    viewModelNotifications = viewModel.notifications;
                    // read viewModel.versionCode
                    viewModelVersionCode = viewModel.versionCode;
                    // read viewModel.dateString
                    viewModelDateString = viewModel.dateString;

                    // read viewModel::onLanguageClick
                    viewModelOnLanguageSelectClickAndroidViewViewOnClickListener = ((mViewModelOnLanguageSelectClickAndroidViewViewOnClickListener == null) ? (mViewModelOnLanguageSelectClickAndroidViewViewOnClickListener = new com.ixtafen.cxmobile.databinding.ActivityLrpSettingsBinding.LanguageSelectClickListener()) : mViewModelOnLanguageSelectClickAndroidViewViewOnClickListener).setValue(viewModel);
                    // read viewModel::onNoOpClick
                    viewModelOnVersionCodeClickedAndroidViewViewOnClickListener = ((mViewModelOnVersionCodeClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnVersionCodeClickedAndroidViewViewOnClickListener = new com.ixtafen.cxmobile.databinding.ActivityLrpSettingsBinding.VersionCodeClickListener()) : mViewModelOnVersionCodeClickedAndroidViewViewOnClickListener).setValue(viewModel);
                    // read viewModel::onDeleteAccountClick
                    viewModelOnAccountDeletionClickAndroidViewViewOnClickListener = ((mViewModelOnAccountDeletionClickAndroidViewViewOnClickListener == null) ? (mViewModelOnAccountDeletionClickAndroidViewViewOnClickListener = new com.ixtafen.cxmobile.databinding.ActivityLrpSettingsBinding.AccountDeletionClickListener()) : mViewModelOnAccountDeletionClickAndroidViewViewOnClickListener).setValue(viewModel);
                    // read viewModel::onMarketingNotificationClick
                    viewModelOnNotificationClickAndroidViewViewOnClickListener = ((mViewModelOnNotificationClickAndroidViewViewOnClickListener == null) ? (mViewModelOnNotificationClickAndroidViewViewOnClickListener = new com.ixtafen.cxmobile.databinding.ActivityLrpSettingsBinding.NotificationClickListener()) : mViewModelOnNotificationClickAndroidViewViewOnClickListener).setValue(viewModel);
                }

            // The field reference is read again on each pass because a new model may hold a
            // different ObservableBoolean; updateRegistration moves slot 0 over to it, or drops
            // the slot when it is null.
            if (((dirtyFlags & 0x31L) != 0)) {
                    if(viewModel != null) {
                        // read viewModel.isSignInSettingShow
                        viewModelIsSignInSettingShow = viewModel.isSignInSettingShow;
                    }
                    updateRegistration(0, viewModelIsSignInSettingShow);

                if(viewModelIsSignInSettingShow != null) {
                    // read viewModel.isSignInSettingShow.get()
                    viewModelIsSignInSettingShowGet = viewModelIsSignInSettingShow.get();
                }
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelIsSignInSettingShowGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // If the model or the field is null, the boolean stays false and the view is GONE,
                // so the deletion text is hidden by default.
                if((dirtyFlags & 0x31L) != 0) {
                        // read viewModelIsSignInSettingShowGet ? View.VISIBLE : View.GONE
                        viewModelIsSignInSettingShowViewVISIBLEViewGONE = ((viewModelIsSignInSettingShowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // Same pattern for slot 1; if the model or the field is null, the selected-language
            // text is set to null.
            if (((dirtyFlags & 0x32L) != 0)) {

                    if(viewModel != null) {
                        // read viewModel.textSelectLanguage
                        viewModelTextSelectLanguage = viewModel.textSelectLanguage;
                    }
                    updateRegistration(1, viewModelTextSelectLanguage);


                    if(viewModelTextSelectLanguage != null) {
                        // read viewModel.textSelectLanguage.get()
                        viewModelTextSelectLanguageGet = viewModelTextSelectLanguage.get();
                    }
            }
            // Same pattern for slot 2, which drives the visibility of ctvICPFiling.
            if (((dirtyFlags & 0x34L) != 0)) {

                    if(viewModel != null) {
                        // read viewModel.isIcpFilingNumberShow
                        viewModelIsIcpFilingNumberShow = viewModel.isIcpFilingNumberShow;
                    }
                    updateRegistration(2, viewModelIsIcpFilingNumberShow);


                    if(viewModelIsIcpFilingNumberShow != null) {
                        // read viewModel.isIcpFilingNumberShow.get()
                        viewModelIsIcpFilingNumberShowGet = viewModelIsIcpFilingNumberShow.get();
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelIsIcpFilingNumberShowGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x34L) != 0) {
                        // read viewModelIsIcpFilingNumberShowGet ? View.VISIBLE : View.GONE
                        viewModelIsIcpFilingNumberShowViewGONEViewVISIBLE = ((viewModelIsIcpFilingNumberShowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // Same pattern for slot 3, which drives the visibility of the environment row.
            if (((dirtyFlags & 0x38L) != 0)) {

                    if(viewModel != null) {
                        // read viewModel.isUAT
                        viewModelIsUAT = viewModel.isUAT;
                    }
                    updateRegistration(3, viewModelIsUAT);


                    if(viewModelIsUAT != null) {
                        // read viewModel.isUAT.get()
                        viewModelIsUATGet = viewModelIsUAT.get();
                    }
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelIsUATGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x38L) != 0) {
                        // read viewModelIsUATGet ? View.VISIBLE : View.GONE
                        viewModelIsUATViewVISIBLEViewGONE = ((viewModelIsUATGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
        }
        // Runs only for a model change or a full invalidation, because these strings are plain
        // fields that send no change notifications of their own.
        if ((dirtyFlags & 0x30L) != 0) {

            this.clSelectLanguage.setOnClickListener(viewModelOnLanguageSelectClickAndroidViewViewOnClickListener);
            this.ctvAccountDeletion.setOnClickListener(viewModelOnAccountDeletionClickAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvAccountDeletion, viewModelDeleteAccountTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvHeader, viewModelFormHeader);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvLanguageTitle, viewModelSelectedCountryAndLanguage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvNotificationTitle, viewModelNotifications);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvUpdatedDate, viewModelDateString);
            this.ctvVersion.setOnClickListener(viewModelOnVersionCodeClickedAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvVersion, viewModelVersionCode);
            this.rlNotification.setOnClickListener(viewModelOnNotificationClickAndroidViewViewOnClickListener);
        }
        // The visibility below is applied under the same mask that computed it, so a computed
        // value is never written when it was not recomputed.
        if ((dirtyFlags & 0x31L) != 0) {

            this.ctvAccountDeletion.setVisibility(viewModelIsSignInSettingShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.ctvICPFiling.setVisibility(viewModelIsIcpFilingNumberShowViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvSelectedLanguage, viewModelTextSelectLanguageGet);
        }
        // These fixed content descriptions are set only on full invalidation; setViewModel alone
        // does not set 0x20.
        if ((dirtyFlags & 0x20L) != 0) {

            // Guards on the build SDK level before calling setContentDescription.
            if (getBuildSdkInt() >= 4) {
                this.ivBack.setContentDescription("TODO");
                this.ivNotificationArrow.setContentDescription("TODO");
                this.ivSwitchEnvironmentArrow.setContentDescription("TODO");
                this.mboundView6.setContentDescription("TODO");
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.rlEnvironment.setVisibility(viewModelIsUATViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class AccountDeletionClickListener implements android.view.View.OnClickListener{
        private com.jallenex.mobile.viewModel.LrpSettingsViewModel value;
        /**
         * Stores the model and returns this, or returns null for a null model, so executeBindings
         * then installs a null listener and clicks are not handled. The same rule holds in the
         * classes below.
         */
        public AccountDeletionClickListener setValue(com.jallenex.mobile.viewModel.LrpSettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached, because a null model makes
            // setValue return null and the listener is not installed.
            value.onDeleteAccountClick(arg0);
        }
    }
    public static class LanguageSelectClickListener implements android.view.View.OnClickListener{
        private com.jallenex.mobile.viewModel.LrpSettingsViewModel value;
        public LanguageSelectClickListener setValue(com.jallenex.mobile.viewModel.LrpSettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the model's language-selection handler.
            value.onLanguageClick(arg0);
        }
    }
    public static class NotificationClickListener implements android.view.View.OnClickListener{
        private com.jallenex.mobile.viewModel.LrpSettingsViewModel value;
        public NotificationClickListener setValue(com.jallenex.mobile.viewModel.LrpSettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the model's marketing-notification handler.
            value.onMarketingNotificationClick(arg0);
        }
    }
    public static class VersionCodeClickListener implements android.view.View.OnClickListener{
        private com.jallenex.mobile.viewModel.LrpSettingsViewModel value;
        public VersionCodeClickListener setValue(com.jallenex.mobile.viewModel.LrpSettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the version-text click to the model's onNoOpClick.
            value.onNoOpClick(arg0);
        }
    }
}
