/*
 * Binds a settings screen's views to a settings view model, keeping one 64-bit dirty mask so each
 * model change redraws only the views that depend on it. The setter and the field-change callbacks
 * set bits under a lock and request a rebind. executeBindings then takes and clears the mask in
 * one step, rereads only the model values whose bit groups are set, and pushes them to the views.
 * The view model is observed as a whole in slot 3, and its observable text and UAT fields in slots
 * 0–2. Clicks reach the model through four small listener classes that are cached and pointed at
 * the current model on each rebind.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.databinding.StatusBarBinding;

/**
 * The superclass supplies the view fields used below, such as ctvLanguage and rlEnvironment, and
 * the mViewModel field. This class adds the views that have no public field, the dirty-mask logic
 * and the click forwarding.
 */
public class ActivitySettingBinding extends LanguageSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views listed here are found by resource id, not by layout tag, and go into binding slots
        // 15–19. The header slot (15) is turned into an included StatusBarBinding in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 15);
        sViewsWithIds.put(R.id.llFooter, 16);
        sViewsWithIds.put(R.id.anchor, 17);
        sViewsWithIds.put(R.id.ctvEnvironment, 18);
        sViewsWithIds.put(R.id.rlEnvList, 19);
    }
    /**
     * Each listener instance is created at most once and then only retargeted with setValue on
     * later rebinds, so rebinding does not allocate a new listener.
     */
    private LanguageInfoClickListener mViewModelOnLanguageInfoClickAndroidViewViewOnClickListener;
    private LanguageSelectClickListener mViewModelOnLanguageSelectClickAndroidViewViewOnClickListener;
    private NotificationClickListener mViewModelOnNotificationClickAndroidViewViewOnClickListener;
    private VersionCodeClickListener mViewModelOnVersionCodeClickedAndroidViewViewOnClickListener;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * The mboundViewN fields hold bound views that get no superclass field. N is the slot in the
     * bindings array, so mboundView11 is bindings[11].
     */
    @NonNull
    private final CustomTextView mboundView1;
    @NonNull
    private final ImageView mboundView11;
    @NonNull
    private final ImageView mboundView14;
    @NonNull
    private final CustomTextView mboundView2;
    @NonNull
    private final ImageView mboundView4;

    public ActivitySettingBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 20-slot array, indexes 0–19, from the inflated root. The second
        // constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    public ActivitySettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 4 reserves observer slots for the local field ids 0–3 used by
        // updateRegistration and onFieldChange. The header slot becomes a StatusBarBinding only
        // when that view exists, and null otherwise.
        super(bindingComponent, root, 4
                , (android.widget.Space) bindings[17]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[18]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[9]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[8]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[5]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[12]
                , (bindings[15] != null) ? StatusBarBinding.bind((android.view.View) bindings[15]) : null
                , (android.widget.ImageView) bindings[7]
                , (android.widget.RelativeLayout) bindings[16]
                , (android.widget.RelativeLayout) bindings[19]
                , (android.widget.RelativeLayout) bindings[13]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.RelativeLayout) bindings[6]
        );
        // Clearing the tags on the captured views means the tags used to locate them are not kept
        // once the views are held in fields.
        this.ctvLanguage.setTag(null);
        this.ctvLanguageHint.setTag(null);
        this.ctvLanguageInfo.setTag(null);
        this.ctvNotification.setTag(null);
        this.ivDropdown.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.rlEnvironment.setTag(null);
        this.rlLanguageInfo.setTag(null);
        this.rlNotification.setTag(null);
        this.rlSelectLanguage.setTag(null);
        setRootTag(root);
        // This queues the first full binding, so every view is filled once even before
        // setViewModel is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 is part of every group mask in executeBindings (0x18, 0x19, 0x1a, 0x1c), so
            // setting only this bit refreshes every value. It also replaces the all-ones starting
            // value of the mask.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The check is done under the same lock that executeBindings uses to take and clear
            // the mask, so it sees either the old bits or the cleared state, never a partial
            // update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the variable id 156 is accepted, and it goes to setViewModel. Any other id returns
        // false and leaves the binding unchanged.
        if (156 == variableId) {
            setViewModel((com.jallenex.mobile.viewModel.LrpSettingsViewModel) variable);
        } else
        {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.jallenex.mobile.viewModel.LrpSettingsViewModel ViewModel) {
        // Registering the model in slot 3 means a notification from the model itself arrives at
        // onViewModelChange and sets bit 0x8. Passing null drops the observation of any earlier
        // model.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // This notifies listeners on the binding itself that variable 156 changed, and then the
        // rebind is scheduled.
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot id is the one given to updateRegistration: 0 is textLanguageInfo, 1 is
        // textSelectLanguage, 2 is isUAT and 3 is the model. An unknown slot returns false, so no
        // rebind follows.
        switch (localFieldId) {
            case 0 :
                return onTextLanguageInfoChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onTextSelectLanguageChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onIsUATChange((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onViewModelChange((com.jallenex.mobile.viewModel.LrpSettingsViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onTextLanguageInfoChange(androidx.databinding.ObservableField<java.lang.String> TextLanguageInfo, int fieldId) {
        // Only a notification with field id 0 marks the value dirty. Any other id returns false
        // and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTextSelectLanguageChange(androidx.databinding.ObservableField<java.lang.String> TextSelectLanguage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onIsUATChange(androidx.databinding.ObservableBoolean IsUAT, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 makes executeBindings reread every value taken from the model, including the
     * observable fields, which are then registered again.
     */
    private boolean onViewModelChange(com.jallenex.mobile.viewModel.LrpSettingsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is taken and cleared under one lock. A change that arrives while the views are
        // being set therefore lands in the new mask and causes another pass, and it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelNotifications = null;
        java.lang.String ViewModelVersionCode = null;
        java.lang.String ViewModelCountryAndLanguage = null;
        java.lang.String ViewModelDateString = null;
        java.lang.String textSelectLanguageGet = null;
        java.lang.String textLanguageInfoGet = null;
        android.view.View.OnClickListener ViewModelOnLanguageSelectClickAndroidViewViewOnClickListener = null;
        int isUATViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> textLanguageInfo = null;
        com.jallenex.mobile.viewModel.LrpSettingsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> textSelectLanguage = null;
        androidx.databinding.ObservableBoolean isUAT = null;
        android.view.View.OnClickListener ViewModelOnMarketingNotificationClickAndroidViewViewOnClickListener = null;
        boolean isUATGet = false;
        android.view.View.OnClickListener ViewModelOnLanguageInfoClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener ViewModelOnNoOpClickAndroidViewViewOnClickListener = null;

        // 0x1f covers bits 0–4. When none of them is set, no model value is read and the local
        // values keep their null, false or 0 defaults.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Plain fields such as notifications and versionCode are not observable. They are read
            // again only when the model is replaced, notifies as a whole (0x8), or the binding is
            // fully invalidated (0x10).
            if (((dirtyFlags & 0x18L) != 0)) {

                    // With a null model every value here stays null. The texts are then set to
                    // null and the click listeners are removed from their views.
                    if (viewModel != null) {
                        // read ViewModel.notifications
                        ViewModelNotifications = viewModel.notifications;
                        // read ViewModel.versionCode
                        ViewModelVersionCode = viewModel.versionCode;
                        // read ViewModel.dateString
                        ViewModelDateString = viewModel.dateString;
                        // read ViewModel::onMarketingNotificationClick
                        ViewModelOnMarketingNotificationClickAndroidViewViewOnClickListener = (((mViewModelOnNotificationClickAndroidViewViewOnClickListener == null) ? (mViewModelOnNotificationClickAndroidViewViewOnClickListener = new com.ixtafen.cxmobile.databinding.ActivitySettingBinding.NotificationClickListener()) : mViewModelOnNotificationClickAndroidViewViewOnClickListener).setValue(viewModel));
                        // read ViewModel.countryAndLanguage
                        ViewModelCountryAndLanguage = viewModel.countryAndLanguage;
                    }


                    // Each cached listener is pointed at the current model. Its setValue returns
                    // the listener itself, which is non-null here because the model was checked.
                    if (viewModel != null) {
                        // read ViewModel::onLegalAdviceClick
                        ViewModelOnLanguageInfoClickAndroidViewViewOnClickListener = (((mViewModelOnLanguageInfoClickAndroidViewViewOnClickListener == null) ? (mViewModelOnLanguageInfoClickAndroidViewViewOnClickListener = new com.ixtafen.cxmobile.databinding.ActivitySettingBinding.LanguageInfoClickListener()) : mViewModelOnLanguageInfoClickAndroidViewViewOnClickListener).setValue(viewModel));
                        // read ViewModel::onNoOpClick
                        ViewModelOnNoOpClickAndroidViewViewOnClickListener = (((mViewModelOnVersionCodeClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnVersionCodeClickedAndroidViewViewOnClickListener = new com.ixtafen.cxmobile.databinding.ActivitySettingBinding.VersionCodeClickListener()) : mViewModelOnVersionCodeClickedAndroidViewViewOnClickListener).setValue(viewModel));
                        // read ViewModel::onLanguageClick
                        ViewModelOnLanguageSelectClickAndroidViewViewOnClickListener = (((mViewModelOnLanguageSelectClickAndroidViewViewOnClickListener == null) ? (mViewModelOnLanguageSelectClickAndroidViewViewOnClickListener = new com.ixtafen.cxmobile.databinding.ActivitySettingBinding.LanguageSelectClickListener()) : mViewModelOnLanguageSelectClickAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
            // Mask 0x19 fires for a change to textLanguageInfo (0x1), to the model (0x8) or a full
            // invalidation (0x10). Registering again lets the observer follow a field object that
            // the model has swapped.
            if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.textLanguageInfo
                            textLanguageInfo = viewModel.textLanguageInfo;
                        }
                        // This moves slot 0's observer to the current field object. A null field
                        // drops the observation of the previous one.
                        updateRegistration(0, textLanguageInfo);


                        if (textLanguageInfo != null) {
                            // read ViewModel.textLanguageInfo.get()
                            textLanguageInfoGet = textLanguageInfo.get();
                        }
            }
            // Mask 0x1a fires for a change to textSelectLanguage (0x2), to the model or a full
            // invalidation. For example, if only textSelectLanguage changes, the mask is 0x2, so
            // only this block and the ctvLanguage update run.
            if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.textSelectLanguage
                            textSelectLanguage = viewModel.textSelectLanguage;
                        }
                        updateRegistration(1, textSelectLanguage);


                        if (textSelectLanguage != null) {
                            // read ViewModel.textSelectLanguage.get()
                            textSelectLanguageGet = textSelectLanguage.get();
                        }
            }
            // Mask 0x1c covers isUAT (0x4), the model and a full invalidation. When isUAT is true
            // the result is VISIBLE; when it is false, or the field or model is null, the result
            // is GONE.
            if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.isUAT
                            isUAT = viewModel.isUAT;
                        }
                        updateRegistration(2, isUAT);


                        if (isUAT != null) {
                            // read ViewModel.isUAT.get()
                            isUATGet = isUAT.get();
                        }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(isUATGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                        // read ViewModel.isUAT.get() ? View.VISIBLE : View.GONE
                        isUATViewVISIBLEViewGONE = ((isUATGet) ? android.view.View.VISIBLE : android.view.View.GONE);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.ctvLanguageHint, ViewModelCountryAndLanguage);
            // These views all take their values from the 0x18 group. mboundView1 gets both the
            // version code text and a click listener that calls the model's onNoOpClick.
            TextViewBindingAdapter.setText(this.ctvNotification, ViewModelNotifications);
            this.mboundView1.setOnClickListener(ViewModelOnNoOpClickAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.mboundView1, ViewModelVersionCode);
            TextViewBindingAdapter.setText(this.mboundView2, ViewModelDateString);
            this.rlLanguageInfo.setOnClickListener(ViewModelOnLanguageInfoClickAndroidViewViewOnClickListener);
            this.rlNotification.setOnClickListener(ViewModelOnMarketingNotificationClickAndroidViewViewOnClickListener);
            this.rlSelectLanguage.setOnClickListener(ViewModelOnLanguageSelectClickAndroidViewViewOnClickListener);
        }
        // Only ctvLanguage depends on textSelectLanguage, so a change to that field alone updates
        // this one view.
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.ctvLanguage, textSelectLanguageGet);
        }
        // Bit 0x10 is set only by invalidateAll, so these content descriptions are written once
        // after each full invalidation. They are written only when the build SDK reported by
        // ViewDataBinding is 4 or higher.
        if ((dirtyFlags & 0x10L) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            // api target 4

            this.ivDropdown.setContentDescription("TODO");
            this.mboundView11.setContentDescription("TODO");
            this.mboundView14.setContentDescription("TODO");
            this.mboundView4.setContentDescription("TODO");
        }
        // This runs for a textLanguageInfo change (0x1), a model change or a full invalidation. It
        // shows the value read from the field, or null when the field was missing.
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.ctvLanguageInfo, textLanguageInfoGet);
        }
        // rlEnvironment takes the VISIBLE or GONE value worked out from isUAT in the 0x1c block.
        if ((dirtyFlags & 0x1cL) != 0) {
            // api target 1

            this.rlEnvironment.setVisibility(isUATViewVISIBLEViewGONE);
        }
    }

    // Listener Stub Implementations
    public static class LanguageSelectClickListener implements android.view.View.OnClickListener{
        private com.jallenex.mobile.viewModel.LrpSettingsViewModel value;
        /**
         * Returning null for a null model lets the caller pass the result straight to
         * setOnClickListener, so the view ends up with no listener instead of one pointing at
         * nothing.
         */
        public LanguageSelectClickListener setValue(com.jallenex.mobile.viewModel.LrpSettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The click is forwarded to the model stored by the last setValue call. The listener
            // is attached to a view only when that model was non-null.
            this.value.onLanguageClick(arg0); 
        }
    }
    public static class LanguageInfoClickListener implements android.view.View.OnClickListener{
        private com.jallenex.mobile.viewModel.LrpSettingsViewModel value;
        public LanguageInfoClickListener setValue(com.jallenex.mobile.viewModel.LrpSettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // This listener is attached to rlLanguageInfo and forwards the click to
            // onLegalAdviceClick.
            this.value.onLegalAdviceClick(arg0); 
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
            // This listener is attached to rlNotification and forwards the click to
            // onMarketingNotificationClick.
            this.value.onMarketingNotificationClick(arg0); 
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
            // This listener is attached to mboundView1, the version code text, and forwards the
            // click to onNoOpClick.
            this.value.onNoOpClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel.textLanguageInfo
        flag 1 (0x2L): viewModel.textSelectLanguage
        flag 2 (0x4L): viewModel.isUAT
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.isUAT ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.isUAT ? View.VISIBLE : View.GONE
    flag mapping end*/
}
