package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;

import resources.ResourceDrawables;

/**
 * Binds the olss_cta_general call-to-action row to the ctaModel variable (a CtaModel). Bits 0 to 3 track the observable fields, 0x10 tracks
 * the model and 0x20 forces a full rebind. Bits 0x40 to 0x800 only record which branch of a
 * conditional was taken during one pass.
 */
public class OlssCtaGeneralBinding extends ButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Both are null because every view in the layout is bound, so the bindings array holds
        // exactly three views in slots 0 to 2.
        sViewsWithIds = null;
    }
    private ButtonClickListener mViewModelButtonOnClickAndroidViewViewOnClickListener;
    private MoreButtonClickListener mViewModelOnMoreButtonClickAndroidViewViewOnClickListener;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public OlssCtaGeneralBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public OlssCtaGeneralBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots and matches local ids 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
                , (android.widget.ImageButton) bindings[2]
                , (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[1]
        );
        this.btnCtaMore.setTag(null);
        this.ctaButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 overlaps every mask tested in executeBindings (0x31, 0x32, 0x34, 0x38, 0x30),
            // so all views get rewritten.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // ctaModel is the only accepted id. Any other id returns false.
        if (BR.ctaModel == variableId) {
            setCtaModel((model.CtaModel) variable);
        } else
        {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCtaModel(@Nullable model.CtaModel ViewModel) {
        // The model itself is not registered for change notifications, only its observable fields
        // are. A changed moreBtnIcon shows only after another setCtaModel or invalidateAll.
        this.mCtaModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every model-dependent mask. With a null model, the text is null, the
            // button is disabled, the root and more button are GONE, and the fallback icon is
            // shown.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.ctaModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches updateRegistration: 0 is actionName, 1 is isMoreBtnEnable, 2 is
        // isVisible and 3 is isEnabled. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onActionNameChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onIsMoreBtnEnableChange((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onIsVisibleChange((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onIsEnabledChange((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onActionNameChange(androidx.databinding.ObservableField<java.lang.String> ActionName, int fieldId) {
        // Only fieldId 0, raised when the observable's value is set, marks the matching bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onIsMoreBtnEnableChange(androidx.databinding.ObservableBoolean IsMoreBtnEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onIsVisibleChange(androidx.databinding.ObservableBoolean IsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onIsEnabledChange(androidx.databinding.ObservableBoolean IsEnabled, int fieldId) {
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
        // The flags are snapshotted and cleared under the lock, so changes that arrive mid-pass
        // request a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewModelMoreBtnIcon = null;
        int isMoreBtnEnableViewVISIBLEViewGONE = 0;
        java.lang.String actionNameGet = null;
        android.view.View.OnClickListener viewModelOnMoreButtonClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelButtonOnClickAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> actionName = null;
        int isVisibleViewVISIBLEViewGONE = 0;
        boolean isMoreBtnEnableGet = false;
        boolean viewModelMoreBtnIconNull = false;
        boolean isVisibleGet = false;
        androidx.databinding.ObservableBoolean isMoreBtnEnable = null;
        androidx.databinding.ObservableBoolean isEnabled = null;
        model.CtaModel viewModel = mCtaModel;
        androidx.databinding.ObservableBoolean isVisible = null;
        boolean isEnabledGet = false;
        boolean notIsEnabledGet = false;

        // 0x3f covers every input bit. The branch bits 0x40 to 0x800 are only ever set on this
        // local copy, never in mDirtyFlags.
        if ((dirtyFlags & 0x3fL) != 0) {


            if (((dirtyFlags & 0x31L) != 0)) {

                        if (viewModel != null) {
                            // read ViewModel.actionName
                            actionName = viewModel.actionName;
                        }
                        updateRegistration(0, actionName);


                        if (actionName != null) {
                            // read ViewModel.actionName.get()
                            actionNameGet = actionName.get();
                        }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.isVisible
                            isVisible = viewModel.isVisible;
                        }
                        updateRegistration(2, isVisible);


                        if (isVisible != null) {
                            // read ViewModel.isVisible.get()
                            isVisibleGet = isVisible.get();
                        }
                if((dirtyFlags & 0x34L) != 0) {
                    if(isVisibleGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                        // read ViewModel.isVisible.get() ? View.VISIBLE : View.GONE
                        isVisibleViewVISIBLEViewGONE = ((isVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x38L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.isEnabled
                            isEnabled = viewModel.isEnabled;
                        }
                        updateRegistration(3, isEnabled);


                        // A null isEnabled counts as false, so notIsEnabledGet becomes true and
                        // the button is disabled.
                        if (isEnabled != null) {
                            // read ViewModel.isEnabled.get()
                            isEnabledGet = isEnabled.get();
                        }


                        // read !ViewModel.isEnabled.get()
                        notIsEnabledGet = !isEnabledGet;
            }
            if ((dirtyFlags & 0x30L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel::buttonOnClick
                            viewModelButtonOnClickAndroidViewViewOnClickListener = (((mViewModelButtonOnClickAndroidViewViewOnClickListener == null) ? (mViewModelButtonOnClickAndroidViewViewOnClickListener = new com.jallenex.mobile.olss.databinding.OlssCtaGeneralBinding.ButtonClickListener()) : mViewModelButtonOnClickAndroidViewViewOnClickListener).setValue(viewModel));
                            // read ViewModel::onMoreButtonClick
                            viewModelOnMoreButtonClickAndroidViewViewOnClickListener = (((mViewModelOnMoreButtonClickAndroidViewViewOnClickListener == null) ? (mViewModelOnMoreButtonClickAndroidViewViewOnClickListener = new com.jallenex.mobile.olss.databinding.OlssCtaGeneralBinding.MoreButtonClickListener()) : mViewModelOnMoreButtonClickAndroidViewViewOnClickListener).setValue(viewModel));
                            // read ViewModel.moreBtnIcon
                            viewModelMoreBtnIcon = viewModel.moreBtnIcon;
                        }


                        // Bit 0x80 marks a missing icon so the fallback drawable can be resolved
                        // after the batch from btnCtaMore's context. For example, moreBtnIcon null
                        // (or a null model) sets 0x80, and icon_info_white is shown.
                        viewModelMoreBtnIconNull = (viewModelMoreBtnIcon) == (null);
                if((dirtyFlags & 0x30L) != 0) {
                    if(viewModelMoreBtnIconNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.isMoreBtnEnable
                            isMoreBtnEnable = viewModel.isMoreBtnEnable;
                        }
                        updateRegistration(1, isMoreBtnEnable);


                        if (isMoreBtnEnable != null) {
                            // read ViewModel.isMoreBtnEnable.get()
                            isMoreBtnEnableGet = isMoreBtnEnable.get();
                        }
                // A false or null isMoreBtnEnable hides the more button. ImageButton.GONE is the
                // inherited View.GONE.
                if((dirtyFlags & 0x32L) != 0) {
                    if(isMoreBtnEnableGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                        // read ViewModel.isMoreBtnEnable.get() ? View.VISIBLE : ImageButton.GONE
                        isMoreBtnEnableViewVISIBLEViewGONE = ((isMoreBtnEnableGet) ? (android.view.View.VISIBLE) : (ImageButton.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {
            // api target 1

                // read ViewModel.moreBtnIcon == null ? icon_info_white : ViewModel.moreBtnIcon
                viewModelMoreBtnIcon = ((viewModelMoreBtnIconNull) ? (ResourceDrawables.getDrawable(btnCtaMore.getContext(), R.drawable.icon_info_white)) : (viewModelMoreBtnIcon));
        }
        // Listeners and icon are set only in the 0x30 pass, so they change on setCtaModel or
        // invalidateAll but never on observable-field changes.
        if ((dirtyFlags & 0x30L) != 0) {
            // api target 1

            this.btnCtaMore.setOnClickListener(viewModelOnMoreButtonClickAndroidViewViewOnClickListener);
            ImageViewBindingAdapter.setImageDrawable(this.btnCtaMore, viewModelMoreBtnIcon);
            this.ctaButton.setOnClickListener(viewModelButtonOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // api target 1

            com.jallenex.mobile.uicomponent.CXCtaButton.setText(this.ctaButton, actionNameGet);
        }
        // setDisable receives the inverse of isEnabled.
        if ((dirtyFlags & 0x38L) != 0) {
            // api target 1

            com.jallenex.mobile.uicomponent.CXCtaButton.setDisable(this.ctaButton, notIsEnabledGet);
        }
        // Runs only on a full rebind, and only where setContentDescription exists (API 4).
        if ((dirtyFlags & 0x20L) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            // api target 4

            this.btnCtaMore.setContentDescription("TODO");
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // api target 1

            this.btnCtaMore.setVisibility(isMoreBtnEnableViewVISIBLEViewGONE);
        }
        // isVisible controls the whole root row, and a null value hides it.
        if ((dirtyFlags & 0x34L) != 0) {
            // api target 1

            this.mboundView0.setVisibility(isVisibleViewVISIBLEViewGONE);
        }
    }

    // Listener Stub Implementations
    public static class MoreButtonClickListener implements android.view.View.OnClickListener{
        private model.CtaModel value;
        /**
         * Returning null for a null model leaves btnCtaMore without a listener, because onClick
         * assumes value is non-null.
         */
        public MoreButtonClickListener setValue(model.CtaModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMoreButtonClick(arg0); 
        }
    }
    public static class ButtonClickListener implements android.view.View.OnClickListener{
        private model.CtaModel value;
        public ButtonClickListener setValue(model.CtaModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.buttonOnClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel.actionName
        flag 1 (0x2L): viewModel.isMoreBtnEnable
        flag 2 (0x4L): viewModel.isVisible
        flag 3 (0x8L): viewModel.isEnabled
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.moreBtnIcon == null ? icon_info_white : viewModel.moreBtnIcon
        flag 7 (0x80L): viewModel.moreBtnIcon == null ? icon_info_white : viewModel.moreBtnIcon
        flag 8 (0x100L): viewModel.isVisible ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.isVisible ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.isMoreBtnEnable ? View.VISIBLE : ImageButton.GONE
        flag 11 (0x800L): viewModel.isMoreBtnEnable ? View.VISIBLE : ImageButton.GONE
    flag mapping end*/
}
