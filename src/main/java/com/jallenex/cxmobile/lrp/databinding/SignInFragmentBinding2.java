/*
 * Binds a SignInViewModel2 to a sign-in options layout. Two Boolean LiveData fields control
 * visibility of the username button and of the button container together with a separate
 * LinearLayout, while fixed localized strings fill four button labels, the title, the "or" text
 * and the back icon's content description. Setters and LiveData callbacks set bits in mDirtyFlags
 * under a lock and request a rebind. executeBindings takes and clears them, re-reads and
 * re-registers the affected LiveData, and updates only views whose inputs changed. Bit 0x4 (new
 * model) and 0x8 (full invalidation) are in both field masks, so either refreshes both
 * visibilities.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.cxmobile.lrp.BR;
import com.jallenex.cxmobile.lrp.R;
import com.jallenex.cxmobile.lrp.viewmodel.SignInViewModel2;

public class SignInFragmentBinding2 extends SignInFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Five views are found by id rather than by tag, landing in slots 10 to 14;
        // executeBindings never updates any of them.
        sViewsWithIds.put(R.id.llContainer, 10);
        sViewsWithIds.put(R.id.container, 11);
        sViewsWithIds.put(R.id.viewLineLeft, 12);
        sViewsWithIds.put(R.id.viewLineRight, 13);
        sViewsWithIds.put(R.id.rlLoadingHolder, 14);
    }
    /**
     * Views from slots 0 and 3 kept privately; mboundView3 is shown and hidden together with
     * llBtnContainer.
     */
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView3;

    public SignInFragmentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots, indices 0 to 14, matching the casts in the next constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public SignInFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of LiveData observers: id 0 for canSwitchSignInMethod and id 1 for
        // isUsernameVisible.
        super(bindingComponent, root, 2
            , (com.jallenex.cxmobile.lrp.view.ViewChangeAnimationLayout) bindings[11]
            , (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[7]
            , (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[8]
            , (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[6]
            , (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[9]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.jallenex.cxmobile.lrp.view.ItemAnimationLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[4]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            );
        // Binding tags are cleared once mapBindings has located the views.
        this.cxbtnNavigationEmail.setTag(null);
        this.cxbtnNavigationMembership.setTag(null);
        this.cxbtnNavigationPhone.setTag(null);
        this.cxbtnNavigationUsername.setTag(null);
        this.cxtvSignInTitle.setTag(null);
        this.ivIconBack.setTag(null);
        this.llBtnContainer.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.tvOr.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set, but it is part of masks 0xd and 0xe as well, so a full
                // invalidation re-reads both LiveData and re-applies every localized text.
                mDirtyFlags = 0x8L;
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
        // Only the viewModel id is handled; other ids return false, and a non-SignInViewModel2
        // object for this id fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((SignInViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SignInViewModel2 viewModel) {
        // Bit 0x4 makes the next pass fetch both LiveData from the new model and re-register ids 0
        // and 1, or register null when the model is null.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the updateLiveDataRegistration calls: 0 is the canSwitchSignInMethod LiveData,
        // 1 is isUsernameVisible.
        switch (localFieldId) {
            case 0 :
                return onContainerVisibilityChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onUsernameVisibilityChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onContainerVisibilityChanged(androidx.lifecycle.MutableLiveData<Boolean> ViewModelCanSwitchSignInMethod, int fieldId) {
        // Only a whole-value change (BR._all) sets bit 0x1 and returns true so the base class
        // schedules a rebind; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onUsernameVisibilityChanged(androidx.lifecycle.MutableLiveData<Boolean> ViewModelIsUsernameVisible, int fieldId) {
        // Bit 0x2 marks the isUsernameVisible observer as changed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under one lock so changes arriving during the pass set fresh bits
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelCanSwitchSignInMethod = false;
        boolean viewModelIsUsernameVisible = false;
        androidx.lifecycle.LiveData viewModelCanSwitchSignInMethod1 = null;
        int viewModelCanSwitchSignInMethodViewVISIBLEViewGONE = 0;
        // Read once into a local so the whole pass uses one model.
        com.jallenex.cxmobile.lrp.viewmodel.SignInViewModel2 viewModel = mViewModel;
        androidx.lifecycle.LiveData viewModelIsUsernameVisible1 = null;
        int viewModelIsUsernameVisibleViewVISIBLEViewGONE = 0;

        // 0xf covers bits 0 to 3, the only bits set in mDirtyFlags once the constructor has called
        // invalidateAll.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8: a canSwitchSignInMethod change, a new model or a full
            // invalidation. Example: with only 0x2 dirty, 0x2 & 0xd is 0, so this block and the
            // container updates are skipped.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.canSwitchSignInMethod
                        viewModelCanSwitchSignInMethod1 = viewModel.getCanSwitchSignInMethod();
                    }
                    updateLiveDataRegistration(0, viewModelCanSwitchSignInMethod1);
                }
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isUsernameVisible
                        viewModelIsUsernameVisible1 = viewModel.getIsUsernameVisible();
                    }
                    updateLiveDataRegistration(1, viewModelIsUsernameVisible1);
                }

            // A null model or value unboxes to false, which maps to View.GONE, so the container
            // and mboundView3 stay hidden until the LiveData holds true.
            if ((dirtyFlags & 0xdL) != 0) {
                    // read viewModel.canSwitchSignInMethod value
                    viewModelCanSwitchSignInMethod = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanSwitchSignInMethod1 != null ? (java.lang.Boolean) viewModelCanSwitchSignInMethod1.getValue() : null);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelCanSwitchSignInMethod) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read viewModel.canSwitchSignInMethod value ? View.VISIBLE : View.GONE
                    viewModelCanSwitchSignInMethodViewVISIBLEViewGONE = ((viewModelCanSwitchSignInMethod) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            // Same mapping for the username button: true gives VISIBLE, false or null gives GONE.
            if ((dirtyFlags & 0xeL) != 0) {
                    // read viewModel.isUsernameVisible value
                    viewModelIsUsernameVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsUsernameVisible1 != null ? (java.lang.Boolean) viewModelIsUsernameVisible1.getValue() : null);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelIsUsernameVisible) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read viewModel.isUsernameVisible value ? View.VISIBLE : View.GONE
                    viewModelIsUsernameVisibleViewVISIBLEViewGONE = ((viewModelIsUsernameVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.cxbtnNavigationUsername.setVisibility(viewModelIsUsernameVisibleViewVISIBLEViewGONE);
        }
        // Labels come from fixed localized keys and are applied only on bit 0x8, which only
        // invalidateAll sets here, so LiveData or model changes never refresh them.
        if ((dirtyFlags & 0x8L) != 0) {

            com.jallenex.mobile.uicomponent.CXCtaButton.setText(this.cxbtnNavigationEmail, localization.LocalizedStrings.getLocalizedString("newSignIn.signInOptions.email"));
            com.jallenex.mobile.uicomponent.CXCtaButton.setText(this.cxbtnNavigationMembership, localization.LocalizedStrings.getLocalizedString("NewSignIn.signInOptions.membership"));
            com.jallenex.mobile.uicomponent.CXCtaButton.setText(this.cxbtnNavigationPhone, localization.LocalizedStrings.getLocalizedString("newSignIn.mobile.phoneNumber"));
            com.jallenex.mobile.uicomponent.CXCtaButton.setText(this.cxbtnNavigationUsername, localization.LocalizedStrings.getLocalizedString("newSignIn.signInOptions.username"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cxtvSignInTitle, localization.LocalizedStrings.getLocalizedString("newSignIn.header"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOr, localization.LocalizedStrings.getLocalizedString("newSignIn.or"));
                // The back icon's content description is set only when the build SDK int is at
                // least 4.
                if (ViewDataBinding.getBuildSdkInt() >= 4) {
                    this.ivIconBack.setContentDescription(localization.LocalizedStrings.getLocalizedString("cxmobileAccessibility.backbutton"));
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Both views receive the same value derived from canSwitchSignInMethod.
            this.llBtnContainer.setVisibility(viewModelCanSwitchSignInMethodViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(viewModelCanSwitchSignInMethodViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.canSwitchSignInMethod
        flag 1 (0x2L): viewModel.isUsernameVisible
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isUsernameVisible value ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.isUsernameVisible value ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.canSwitchSignInMethod value ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.canSwitchSignInMethod value ? View.VISIBLE : View.GONE
    flag mapping end*/
}
