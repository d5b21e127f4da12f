/*
 * Binds a sign-in-method layout to a PhoneNumberSignInViewModel through AndroidX data binding.
 * Three Boolean LiveData values are observed as local fields 0–2: the OTP-page flag, the
 * mobile-verified flag and the OTP toggle. A change sets a bit in mDirtyFlags and requests a
 * rebind, and executeBindings rereads only the marked values and updates only their views. The
 * OTP-page flag and the toggle together decide whether the button container and separator are
 * shown. The verified flag picks the two navigation labels, and fixed localized texts are set only
 * on a full invalidate.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jallenex.cxmobile.lrp.BR;
import com.jallenex.cxmobile.lrp.R;
import com.jallenex.cxmobile.lrp.viewmodel.PhoneNumberSignInViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;

import localization.LocalizedStrings;

public class SignInWithMobileFragmentBinding extends SignInMethodsBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.llContainer, 9);
        sViewsWithIds.put(R.id.container, 10);
        sViewsWithIds.put(R.id.viewLineLeft, 11);
        sViewsWithIds.put(R.id.viewLineRight, 12);
        sViewsWithIds.put(R.id.rlLoadingHolder, 13);
    }
    // bits 0-2: observed LiveData fields, bit 3: view model, bit 4: static texts
    private long mDirtyFlags = -1L;

    /**
     * Slot 0 of the bindings array; it is held here rather than passed to the superclass and only
     * has its tag cleared.
     */
    @NonNull
    private final FrameLayout rootFrame;
    public SignInWithMobileFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public SignInWithMobileFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of LiveData local fields, ids 0–2, and each cast assumes the layout puts
        // that view type at that index.
        super(bindingComponent, root, 3
            , (com.jallenex.cxmobile.lrp.view.ViewChangeAnimationLayout) bindings[10]
            , (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[7]
            , (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[8]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.jallenex.cxmobile.lrp.view.ItemAnimationLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[5]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            );
        // Clears the lookup tags from mapBindings; cxtvSignInTitle and llMethodSeparator get
        // transition tag strings instead.
        this.cxbtnNavigationFirstMobile.setTag(null);
        this.cxbtnNavigationSecondMobile.setTag(null);
        this.cxtvSignInTitle.setTag(cxtvSignInTitle.getResources().getString(R.string.transition_subtitle_tag));
        this.ivIconBack.setTag(null);
        this.llBtnContainer.setTag(null);
        this.llMethodSeparator.setTag(llMethodSeparator.getResources().getString(R.string.transition_content_tag));
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.orSeparator.setTag(null);
        this.tvOr.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.jallenex.cxmobile.lrp.viewmodel.PhoneNumberSignInViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jallenex.cxmobile.lrp.viewmodel.PhoneNumberSignInViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onButtonVisibilityChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onNavigationLabelChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onSeparatorVisibilityChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets its bit only for BR._all, the id a LiveData change reports, and returns true so a
     * rebind is scheduled; the other two handlers follow the same pattern.
     */
    public final boolean onButtonVisibilityChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsOtpPage, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onNavigationLabelChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsMobileVerified, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onSeparatorVisibilityChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsOtpToggledOn, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step keeps a change that arrives mid-pass
        // for the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PhoneNumberSignInViewModel viewModel = mViewModel;
        // Starts as GONE; only the visible-button case below changes it.
        int buttonContainerVisibility = android.view.View.GONE;
        boolean notOtpPage;
        int methodSeparatorVisibility;
        String firstNavigationText;
        String secondNavigationText;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x1d joins the static, model, toggle and OTP-page bits, so the OTP-page value is
            // also reread when only the toggle changes, because the button container depends on
            // both.
            if ((dirtyFlags & 0x1dL) != 0) {
                androidx.lifecycle.LiveData viewModelIsOtpPage;
                if (viewModel != null) {
                    // read viewModel.isOtpPage
                    viewModelIsOtpPage = viewModel.isOtpPage();
                } else {
                    viewModelIsOtpPage = null;
                }
                updateLiveDataRegistration(0, viewModelIsOtpPage);
                boolean isOtpPage = ViewDataBinding.safeUnbox(viewModelIsOtpPage != null ? (Boolean) viewModelIsOtpPage.getValue() : null);
                if ((dirtyFlags & 0x19L) != 0) {
                    dirtyFlags |= isOtpPage ? 0x400L : 0x200L;
                }
                notOtpPage = !isOtpPage;
                // 0x4000 is a local marker, set only off the OTP page, that gates the toggle read
                // further down; on the OTP page the toggle is neither read nor re-registered in
                // this pass.
                if ((dirtyFlags & 0x1dL) != 0) {
                    if (!isOtpPage) {
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                // Computed whenever the OTP page was reread but applied only under 0x19. For
                // example, dirtyFlags 0x1 with isOtpPage true gives GONE, while a toggle-only
                // change (0x4) gives VISIBLE, which is then not applied.
                methodSeparatorVisibility = (dirtyFlags & 0x19L) != 0 && isOtpPage ? android.view.View.GONE : android.view.View.VISIBLE;
            } else {
                methodSeparatorVisibility = 0;
                notOtpPage = false;
            }
            // 0x1a means the labels are recomputed only for a verified-flag change, a model change
            // or a full invalidate.
            long navigationLabelFlags = dirtyFlags & 0x1aL;
            if (navigationLabelFlags != 0) {
                androidx.lifecycle.LiveData viewModelIsMobileVerified;
                if (viewModel != null) {
                    // read viewModel.isMobileVerified
                    viewModelIsMobileVerified = viewModel.isMobileVerified();
                } else {
                    viewModelIsMobileVerified = null;
                }
                updateLiveDataRegistration(1, viewModelIsMobileVerified);
                boolean isMobileVerified = ViewDataBinding.safeUnbox(viewModelIsMobileVerified != null ? (Boolean) viewModelIsMobileVerified.getValue() : null);
                if (navigationLabelFlags != 0) {
                    dirtyFlags |= isMobileVerified ? 0x1100L : 0x880L;
                }
                // A verified number selects the password and OTP labels; false or null selects the
                // membership and username labels, each looked up by key in LocalizedStrings.
                firstNavigationText = LocalizedStrings.getLocalizedString(isMobileVerified ? "newSignIn.mobile.otpSignIn.PasswordCTA" : "NewSignIn.signInOptions.membership");
                secondNavigationText = LocalizedStrings.getLocalizedString(isMobileVerified ? "newSignIn.mobile.otpSignIn.OTPCTA" : "newSignin.mobile.otpSignIn.username");
            } else {
                secondNavigationText = null;
                firstNavigationText = null;
            }
        } else {
            secondNavigationText = null;
            firstNavigationText = null;
            methodSeparatorVisibility = 0;
            notOtpPage = false;
        }

        boolean otpToggledOn;
        // Reached only when the 0x1d section ran and found the user off the OTP page; in every
        // other case the toggle counts as false.
        if ((dirtyFlags & 0x4000L) != 0) {
            androidx.lifecycle.LiveData viewModelIsOtpToggledOn;
            if (viewModel != null) {
                // read viewModel.isOtpToggledOn
                viewModelIsOtpToggledOn = viewModel.getOtpToggleOn();
            } else {
                viewModelIsOtpToggledOn = null;
            }
            updateLiveDataRegistration(2, viewModelIsOtpToggledOn);
            otpToggledOn = ViewDataBinding.safeUnbox(viewModelIsOtpToggledOn != null ? (Boolean) viewModelIsOtpToggledOn.getValue() : null);
        } else {
            otpToggledOn = false;
        }
        // For example, with dirtyFlags 0x4, isOtpPage false and the toggle true, 0x4000 is set,
        // the toggle reads true and the container becomes VISIBLE.
        long buttonVisibilityFlags = dirtyFlags & 0x1dL;
        if (buttonVisibilityFlags != 0) {
            // buttons are shown only off the OTP page with OTP toggled on
            if (!notOtpPage) {
                otpToggledOn = false;
            }
            if (buttonVisibilityFlags != 0) {
                dirtyFlags |= otpToggledOn ? 0x40L : 0x20L;
            }
            if (otpToggledOn) {
                buttonContainerVisibility = android.view.View.VISIBLE;
            }
        } else {
            // Placeholder only: the setters below use the same 0x1d mask, so this value is never
            // applied.
            buttonContainerVisibility = 0;
        }

        if ((dirtyFlags & 0x1aL) != 0) {
            CXCtaButton.setText(this.cxbtnNavigationFirstMobile, firstNavigationText);
            CXCtaButton.setText(this.cxbtnNavigationSecondMobile, secondNavigationText);
        }
        // These texts depend on no LiveData, so they are set only on a full invalidate, not on a
        // model change, and the description also requires build SDK level 4 or higher.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setText(this.cxtvSignInTitle, LocalizedStrings.getLocalizedString("newSignIn.header"));
            TextViewBindingAdapter.setText(this.tvOr, LocalizedStrings.getLocalizedString("newSignIn.or"));
            if (getBuildSdkInt() >= 4) {
                this.ivIconBack.setContentDescription(LocalizedStrings.getLocalizedString("cxmobileAccessibility.backbutton"));
            }
        }
        // The button container and orSeparator always take the same visibility.
        if ((dirtyFlags & 0x1dL) != 0) {
            this.llBtnContainer.setVisibility(buttonContainerVisibility);
            this.orSeparator.setVisibility(buttonContainerVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.llMethodSeparator.setVisibility(methodSeparatorVisibility);
        }
    }
}
