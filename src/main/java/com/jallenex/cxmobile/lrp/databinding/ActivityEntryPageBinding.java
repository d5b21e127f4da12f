/*
 * Binds an entry screen's layout to an LrpEntryViewModel through AndroidX data binding. Seven
 * LiveData values from the view model are observed as local fields 0–6: the back-button flag, the
 * RRP message, the header, the prompt-sign-in message, the sign-in label, the prompt-sign-in flag
 * and the register label. A change to one of them sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later rereads only the marked values and updates only the views that depend on
 * them. Assigning a view model or invalidating marks every value, and every method reads or writes
 * the flags under the binding's own lock.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jallenex.cxmobile.lrp.BR;
import com.jallenex.cxmobile.lrp.R;
import com.jallenex.cxmobile.lrp.viewmodel.LrpEntryViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.binder.TextBinder;

import localization.LocalizedStrings;

public class ActivityEntryPageBinding extends EntryPageBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Places the two views that have an id but no binding expression at slots 7 and 8 of the
     * bindings array; mapBindings fills slots 0–6 from the layout's bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.llEntryContainer, 7);
        sViewsWithIds.put(R.id.ivBgEntryPage, 8);
    }
    // bits 0-6: observed LiveData fields, bit 7: view model, bit 8: static texts
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree once and collects nine views, indices 0–8, into the
     * array that the other constructor unpacks.
     */
    public ActivityEntryPageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityEntryPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of LiveData local fields this binding can observe, matching ids 0–6
        // in onFieldChange and updateLiveDataRegistration; each cast assumes the layout puts that
        // view type at that index.
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[3]
            , (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[5]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
            );
        // Clears the tags mapBindings used to find views; the header gets the header transition
        // tag and the buttons and message views get the content transition tag instead.
        this.colHolder.setTag(null);
        this.ctaRegister.setTag(ctaRegister.getResources().getString(R.string.transition_content_tag));
        this.ctaSignIn.setTag(ctaSignIn.getResources().getString(R.string.transition_content_tag));
        this.ivEntryBack.setTag(null);
        this.tvContinueMessage.setTag(tvContinueMessage.getResources().getString(R.string.transition_content_tag));
        this.tvEntryHeader.setTag(tvEntryHeader.getResources().getString(R.string.transition_header_tag));
        this.tvEntryMessage.setTag(tvEntryMessage.getResources().getString(R.string.transition_content_tag));
        // Associates the root view with this binding, then invalidateAll schedules the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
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
            setViewModel((com.jallenex.cxmobile.lrp.viewmodel.LrpEntryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jallenex.cxmobile.lrp.viewmodel.LrpEntryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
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
                return onContinueVisibilityChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onEntryHeaderChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onContinueMessageChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onSignInTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onRegisterVisibilityChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onRegisterTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks its bit only for BR._all, the id a LiveData change reports, and returns true so a
     * rebind is scheduled; any other field id leaves the flags alone and returns false. The
     * handlers below follow the same pattern.
     */
    public final boolean onButtonVisibilityChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsShowBackButton, int fieldId) {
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
    /**
     * Local field 1, the RRP message; bit 0x2 makes the next pass reread it and refresh
     * tvEntryMessage.
     */
    private boolean onContinueVisibilityChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRRPMessage, int fieldId) {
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
    /**
     * Local field 3, the prompt-sign-in message; bit 0x8 refreshes tvContinueMessage's text.
     */
    public final boolean onContinueMessageChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPrompsigninMessages, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 2, the header; bit 0x4 refreshes tvEntryHeader.
     */
    public final boolean onEntryHeaderChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHeader, int fieldId) {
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
    /**
     * Local field 4, the sign-in label; bit 0x10 refreshes ctaSignIn's text.
     */
    public final boolean onSignInTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSignInCta, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 5, the isPromptSignIn flag; bit 0x20 recomputes tvContinueMessage's visibility.
     */
    public final boolean onRegisterVisibilityChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsPromptSignIn, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 6, the register label; bit 0x40 refreshes ctaRegister's text.
     */
    public final boolean onRegisterTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRegisterCta, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step, so a change arriving while views are being
        // updated sets a fresh bit and schedules another pass instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every section in this pass uses the same model instance.
        LrpEntryViewModel viewModel = mViewModel;
        java.lang.String viewModelHeader;
        java.lang.String viewModelPrompsigninMessages;
        java.lang.String viewModelSignInCta;
        java.lang.String viewModelRRPMessage;
        int backButtonVisibility;
        java.lang.String viewModelRegisterCta;
        int continueMessageVisibility;

        // 0x1ff covers all nine bits; if none is set, the else branch only gives the locals
        // defaults, and no setter below runs because each setter's mask lies inside 0x1ff.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Each section mask is 0x180 plus that value's own bit. For example, a back-button
            // change leaves dirtyFlags at 0x1: 0x1 & 0x181 is nonzero but 0x1 & 0x182 is zero, so
            // only this value is reread and only ivEntryBack.setVisibility runs.
            long backButtonFlags = dirtyFlags & 0x181L;
            // Stays GONE unless the prompt-sign-in section below reads true.
            continueMessageVisibility = android.view.View.GONE;
            if (backButtonFlags != 0) {
                androidx.lifecycle.LiveData viewModelIsShowBackButton;
                if (viewModel != null) {
                    // read viewModel.isShowBackButton
                    viewModelIsShowBackButton = viewModel.getIsShowBackButton();
                } else {
                    viewModelIsShowBackButton = null;
                }
                // Re-registering on each pass points slot 0's observer at the current model's
                // LiveData; a null LiveData drops the registration.
                updateLiveDataRegistration(0, viewModelIsShowBackButton);
                // safeUnbox maps a missing LiveData or a null value to false, so the back button
                // stays hidden until the model reports true.
                boolean isShowBackButton = ViewDataBinding.safeUnbox(viewModelIsShowBackButton != null ? (Boolean) viewModelIsShowBackButton.getValue() : null);
                if (backButtonFlags != 0) {
                    dirtyFlags |= isShowBackButton ? 0x1000L : 0x800L;
                }
                if (!isShowBackButton) {
                    backButtonVisibility = android.view.View.GONE;
                } else {
                    backButtonVisibility = android.view.View.VISIBLE;
                }
            } else {
                // Placeholder only: this visibility is applied just under mask 0x181, the same
                // condition that runs the branch above. The same holds for the other else defaults
                // here.
                backButtonVisibility = 0;
            }
            if ((dirtyFlags & 0x182L) != 0) {
                androidx.lifecycle.LiveData viewModelRRPMessageData;
                if (viewModel != null) {
                    // read viewModel.RRPMessage
                    viewModelRRPMessageData = viewModel.getRRPMessage();
                } else {
                    viewModelRRPMessageData = null;
                }
                updateLiveDataRegistration(1, viewModelRRPMessageData);
                if (viewModelRRPMessageData != null) {
                    viewModelRRPMessage = (String) viewModelRRPMessageData.getValue();
                } else {
                    viewModelRRPMessage = null;
                }
            } else {
                viewModelRRPMessage = null;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                androidx.lifecycle.LiveData viewModelHeaderData;
                if (viewModel != null) {
                    // read viewModel.header
                    viewModelHeaderData = viewModel.getHeader();
                } else {
                    viewModelHeaderData = null;
                }
                updateLiveDataRegistration(2, viewModelHeaderData);
                if (viewModelHeaderData != null) {
                    viewModelHeader = (String) viewModelHeaderData.getValue();
                } else {
                    viewModelHeader = null;
                }
            } else {
                viewModelHeader = null;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                androidx.lifecycle.LiveData viewModelPrompsigninMessagesData;
                if (viewModel != null) {
                    // read viewModel.promptsigninMessages
                    viewModelPrompsigninMessagesData = viewModel.getPrompsigninMessages();
                } else {
                    viewModelPrompsigninMessagesData = null;
                }
                updateLiveDataRegistration(3, viewModelPrompsigninMessagesData);
                if (viewModelPrompsigninMessagesData != null) {
                    viewModelPrompsigninMessages = (String) viewModelPrompsigninMessagesData.getValue();
                } else {
                    viewModelPrompsigninMessages = null;
                }
            } else {
                viewModelPrompsigninMessages = null;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                androidx.lifecycle.LiveData viewModelSignInCtaData;
                if (viewModel != null) {
                    // read viewModel.signInCta
                    viewModelSignInCtaData = viewModel.getSignInCta();
                } else {
                    viewModelSignInCtaData = null;
                }
                updateLiveDataRegistration(4, viewModelSignInCtaData);
                if (viewModelSignInCtaData != null) {
                    viewModelSignInCta = (String) viewModelSignInCtaData.getValue();
                } else {
                    viewModelSignInCta = null;
                }
            } else {
                viewModelSignInCta = null;
            }
            long promptSignInFlags = dirtyFlags & 0x1a0L;
            if (promptSignInFlags != 0) {
                androidx.lifecycle.LiveData viewModelIsPromptSignIn;
                if (viewModel != null) {
                    // read viewModel.isPromptSignIn
                    viewModelIsPromptSignIn = viewModel.getIsPromptSignIn();
                } else {
                    viewModelIsPromptSignIn = null;
                }
                updateLiveDataRegistration(5, viewModelIsPromptSignIn);
                // Null reads as false, leaving GONE; for example with dirtyFlags 0x80 and a model
                // whose isPromptSignIn holds true, the result is VISIBLE.
                boolean isPromptSignIn = ViewDataBinding.safeUnbox(viewModelIsPromptSignIn != null ? (Boolean) viewModelIsPromptSignIn.getValue() : null);
                if (promptSignInFlags != 0) {
                    dirtyFlags |= isPromptSignIn ? 0x400L : 0x200L;
                }
                if (isPromptSignIn) {
                    continueMessageVisibility = android.view.View.VISIBLE;
                }
            } else {
                continueMessageVisibility = 0;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                androidx.lifecycle.LiveData viewModelRegisterCtaData;
                if (viewModel != null) {
                    // read viewModel.registerCta
                    viewModelRegisterCtaData = viewModel.getRegisterCta();
                } else {
                    viewModelRegisterCtaData = null;
                }
                updateLiveDataRegistration(6, viewModelRegisterCtaData);
                if (viewModelRegisterCtaData != null) {
                    viewModelRegisterCta = (String) viewModelRegisterCtaData.getValue();
                } else {
                    viewModelRegisterCta = null;
                }
            } else {
                viewModelRegisterCta = null;
            }
        } else {
            continueMessageVisibility = 0;
            backButtonVisibility = 0;
            viewModelRegisterCta = null;
            viewModelHeader = null;
            viewModelPrompsigninMessages = null;
            viewModelSignInCta = null;
            viewModelRRPMessage = null;
        }

        // Each view update uses the same mask as the section that computed its value, so views
        // whose values were not reread keep their current state.
        if ((dirtyFlags & 0x1c0L) != 0) {
            CXCtaButton.setText(this.ctaRegister, viewModelRegisterCta);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            CXCtaButton.setText(this.ctaSignIn, viewModelSignInCta);
        }
        // Uses no LiveData, so it runs only on a full invalidate (bit 0x100), not on a model
        // change, and only when the build SDK level is at least 4.
        if ((dirtyFlags & 0x100L) != 0 && getBuildSdkInt() >= 4) {
            this.ivEntryBack.setContentDescription(LocalizedStrings.getLocalizedString("cxmobileAccessibility.backbutton"));
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.ivEntryBack.setVisibility(backButtonVisibility);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            TextViewBindingAdapter.setText(this.tvContinueMessage, viewModelPrompsigninMessages);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.tvContinueMessage.setVisibility(continueMessageVisibility);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(this.tvEntryHeader, viewModelHeader);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // The RRP message goes to TextBinder.setHtmlLinkText rather than a plain text setter,
            // with its last four arguments passed as null.
            TextBinder.setHtmlLinkText(this.tvEntryMessage, viewModelRRPMessage, null, null, null, null);
        }
    }
}
