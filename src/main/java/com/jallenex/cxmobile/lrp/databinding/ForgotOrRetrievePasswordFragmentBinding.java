/*
 * Binds a forgot- or retrieve-password sign-in screen to a ForgotPasswordViewModel: the sign-in
 * title text and its visibility, the username button's visibility, and fixed localized labels on
 * the email, membership, phone and username buttons and the separator text. Changes to the three
 * observed LiveData values and calls to setViewModel set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock, reads only the LiveData whose
 * bits are set, re-registers observers in slots 0 to 2, and writes the results to the views. The
 * localized labels depend on bit 0x10 from invalidateAll, so they are written only on a full
 * rebind such as the one the constructor starts.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.jallenex.cxmobile.lrp.BR;
import com.jallenex.cxmobile.lrp.R;
import com.jallenex.cxmobile.lrp.viewmodel.ForgotPasswordViewModel;
import localization.LocalizedStrings;

public class ForgotOrRetrievePasswordFragmentBinding extends SignInNavigationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no included layouts; these four views carry ids but no binding expressions, so
     * this map tells mapBindings to place them at indexes 7 to 10 of the bindings array, after the
     * tagged views at 0 to 6.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 7);
        sViewsWithIds.put(R.id.viewLineLeft, 8);
        sViewsWithIds.put(R.id.viewLineRight, 9);
        sViewsWithIds.put(R.id.llBtnContainer, 10);
    }


    /**
     * Bit layout: 0x1 title-visible LiveData changed, 0x2 username-visible LiveData changed, 0x4
     * title LiveData changed, 0x8 view model replaced, 0x10 full invalidate. It starts with every
     * bit set and is replaced by 0x10 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ForgotOrRetrievePasswordFragmentBinding(
            DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings) {
        // Three local fields match the three LiveData observer slots used in executeBindings;
        // index 0 is the root LinearLayout and indexes 7 to 10 are the id-only views from
        // sViewsWithIds.
        super(bindingComponent, root, 3
                , (com.jallenex.cxmobile.lrp.view.ViewChangeAnimationLayout) bindings[7], (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[4],
                (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[5], (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[3],
                (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[6], (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1],
                (com.jallenex.cxmobile.lrp.view.ItemAnimationLayout) bindings[10], (android.widget.LinearLayout) bindings[0], (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2],
                (android.view.View) bindings[8], (android.view.View) bindings[9]
        );
        // Views found through binding tags have those tags cleared; the title and the root
        // container instead receive resource strings that serve as transition tags.
        this.cxbtnNavigationEmail.setTag(null);
        this.cxbtnNavigationMembership.setTag(null);
        this.cxbtnNavigationPhone.setTag(null);
        this.cxbtnNavigationUsername.setTag(null);
        this.cxtvSignInTitle.setTag(this.cxtvSignInTitle.getResources().getString(R.string.transition_header_tag));
        this.llContainer.setTag(this.llContainer.getResources().getString(R.string.transition_container_tag));
        this.tvOr.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    public ForgotOrRetrievePasswordFragmentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        //noinspection SynchronizeOnNonFinalField
        synchronized (this) {
            // This overwrites rather than ORs, but every mask tested in executeBindings includes
            // 0x10, so the full pass still covers any bits dropped here.
            mDirtyFlags = 0x10L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        //noinspection SynchronizeOnNonFinalField
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is handled; any other id returns false, and a value of the
        // wrong type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.jallenex.cxmobile.lrp.viewmodel.ForgotPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jallenex.cxmobile.lrp.viewmodel.ForgotPasswordViewModel ViewModel) {
        // Bit 0x8 makes executeBindings read all three LiveData again from the new model and move
        // the observers off the old model's LiveData; a null model leaves the title text null and
        // both views GONE.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 title visibility, 1
        // username visibility, 2 title text; returning true has the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelUsernameVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitleVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelTitleVisible, int fieldId) {
        // LiveData observers report a value change with fieldId BR._all, so only that case marks
        // bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelUsernameVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelUsernameVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags inside the lock means a change arriving mid-pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelTitleVisibleGet = null;
        com.jallenex.cxmobile.lrp.viewmodel.ForgotPasswordViewModel viewModel = mViewModel;
        LiveData<java.lang.Boolean> viewModelTitleVisible = null;
        int viewModelTitleVisibleGetVisibleViewGone = 0;
        java.lang.Boolean viewModelUsernameVisibleGet = null;
        boolean viewModelUsernameVisibleGetBooleanValue = false;
        boolean viewModelTitleVisibleGetBooleanValue = false;
        LiveData<java.lang.Boolean> viewModelUsernameVisible = null;
        int viewModelUsernameVisibleGetVisibleViewGone = 0;
        LiveData<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10 | 0x8 | 0x1, so title visibility is read again on a full invalidate, a
            // new model, or a change of that LiveData; a title-text change alone (0x4) skips this
            // block.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.titleVisible
                        viewModelTitleVisible = viewModel.getShowFragmentTitleLiveData();
                    }
                    // Registering the current LiveData, or null when there is no model, replaces
                    // whatever slot 0 observed before.
                    updateLiveDataRegistration(0, viewModelTitleVisible);


                    if (viewModelTitleVisible != null) {
                        // read viewModel.titleVisible.get()
                        viewModelTitleVisibleGet = viewModelTitleVisible.getValue();
                    }


                    // read viewModel.titleVisible.get().booleanValue()
                    viewModelTitleVisibleGetBooleanValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTitleVisibleGet);
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelTitleVisibleGetBooleanValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // safeUnbox turns a null value into false, so a LiveData that has never been
                    // set hides the title: null → false → View.GONE.
                    viewModelTitleVisibleGetVisibleViewGone = ((viewModelTitleVisibleGetBooleanValue) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x1a is 0x10 | 0x8 | 0x2; the username button follows the same null-to-GONE rule
            // through slot 1.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.UsernameVisible
                        viewModelUsernameVisible = viewModel.isUserNameMethodShow();
                    }
                    updateLiveDataRegistration(1, viewModelUsernameVisible);


                    if (viewModelUsernameVisible != null) {
                        // read viewModel.UsernameVisible.get()
                        viewModelUsernameVisibleGet = viewModelUsernameVisible.getValue();
                    }


                    // read viewModel.UsernameVisible.get().booleanValue()
                    viewModelUsernameVisibleGetBooleanValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUsernameVisibleGet);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelUsernameVisibleGetBooleanValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    viewModelUsernameVisibleGetVisibleViewGone = ((viewModelUsernameVisibleGetBooleanValue) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x1c is 0x10 | 0x8 | 0x4; the title string is passed to the view as read, null
            // included.
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getFragmentTitleLiveData();
                    }
                    updateLiveDataRegistration(2, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.getValue();
                    }
            }
        }
        // Labels are looked up by key only while 0x10 is set, so later changes in LocalizedStrings
        // show only after invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            com.jallenex.mobile.uicomponent.CXCtaButton.setText(this.cxbtnNavigationEmail, LocalizedStrings.getLocalizedString("newSignIn.signInOptions.email"));
            com.jallenex.mobile.uicomponent.CXCtaButton.setText(this.cxbtnNavigationMembership, LocalizedStrings.getLocalizedString("NewSignIn.signInOptions.membership"));
            com.jallenex.mobile.uicomponent.CXCtaButton.setText(this.cxbtnNavigationPhone, LocalizedStrings.getLocalizedString("newSignIn.mobile.phoneNumber"));
            com.jallenex.mobile.uicomponent.CXCtaButton.setText(this.cxbtnNavigationUsername, LocalizedStrings.getLocalizedString("newSignIn.signInOptions.username"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOr, LocalizedStrings.getLocalizedString("newSignIn.forgotPassword.or"));
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.cxbtnNavigationUsername.setVisibility(viewModelUsernameVisibleGetVisibleViewGone);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Title text and title visibility use separate LiveData and separate bits, so either
            // one can update without the other being touched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cxtvSignInTitle, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.cxtvSignInTitle.setVisibility(viewModelTitleVisibleGetVisibleViewGone);
        }
    }
}
