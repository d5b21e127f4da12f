/*
 * Binds an OtpDeliveryViewModel to a verified-screen layout. Five of its LiveData fields drive a
 * link's content, a button's loading animation, two texts and a title's visibility, and a
 * localized string sets the button text. Setters and LiveData callbacks only set bits in
 * mDirtyFlags under a lock and request a rebind. executeBindings later takes and clears those
 * bits, re-reads and re-registers the affected LiveData, and pushes the values to the views. Bit
 * 0x20 (new view model) and bit 0x40 (full invalidation) are folded into every per-field mask, so
 * either one refreshes all fields.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.cxmobile.lrp.BR;
import com.jallenex.cxmobile.lrp.R;
import com.jallenex.cxmobile.lrp.viewmodel.OtpDeliveryViewModel;

public class FragmentHasVerifiedBinding extends HasVerifiedFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views reached by id rather than by binding tag; iconVerified lands in slot 5 of the
        // bindings array and has no value bound in executeBindings.
        sViewsWithIds.put(R.id.iconVerified, 5);
    }

    public FragmentHasVerifiedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5, matching the casts in the next constructor; slot 5 is filled
        // from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentHasVerifiedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData observers this binding can hold, one per localFieldId 0
        // to 4 in onFieldChange; slot 0 is the root FrameLayout.
        super(bindingComponent, root, 5
            , (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[4]
            , (com.jallenex.mobile.uicomponent.lrp.CXLrpLink) bindings[3]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
            );
        // Tags were needed by mapBindings only to locate the views, so they are overwritten: the
        // button, link, container and title get tag strings from resources and contactDetails is
        // cleared.
        this.btnVerifiedContinue.setTag(btnVerifiedContinue.getResources().getString(R.string.transition_content_tag));
        this.changeMobileLink.setTag(changeMobileLink.getResources().getString(R.string.transition_content_tag));
        this.contactDetails.setTag(null);
        this.container.setTag(container.getResources().getString(R.string.transition_container_tag));
        this.verifiedPageTitle.setTag(verifiedPageTitle.getResources().getString(R.string.transition_header_tag));
        // setRootTag attaches this binding to the root view; invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only bit 0x40 is set, yet every mask in
                // executeBindings contains 0x40, so all five LiveData are re-read and the
                // localized button text is applied.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is handled; any other id changes nothing and returns false, and a
        // non-OtpDeliveryViewModel object for this id fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((OtpDeliveryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OtpDeliveryViewModel viewModel) {
        // The field is written outside the lock; bit 0x20 then makes executeBindings fetch all
        // five LiveData from the new model and re-register each id, against null when the model is
        // null.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration in executeBindings: 0
        // isLoading, 1 showFragmentTitle, 2 linkContent, 3 fragmentTitle, 4 contactDetails;
        // unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onVisibilityChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onLinkContentChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onContactDetailsChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<Boolean> ViewModelIsLoading, int fieldId) {
        // LiveData changes arrive with fieldId BR._all; only then is bit 0x1 set and true
        // returned, which makes the base class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onVisibilityChanged(androidx.lifecycle.MutableLiveData<Boolean> ViewModelShowFragmentTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLinkContentChanged(androidx.lifecycle.MutableLiveData<String> ViewModelLinkContent, int fieldId) {
        // Bit 0x4 marks linkContent; the two handlers below use 0x8 and 0x10 the same way.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(androidx.lifecycle.MutableLiveData<String> ViewModelFragmentTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onContactDetailsChanged(androidx.lifecycle.MutableLiveData<String> ViewModelContactDetails, int fieldId) {
        if (fieldId == BR._all) {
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
        // Taking and zeroing the flags under one lock means a change arriving mid-pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsLoading = false;
        java.lang.String viewModelLinkContent = null;
        boolean viewModelShowFragmentTitle = false;
        java.lang.String viewModelFragmentTitle = null;
        androidx.lifecycle.LiveData viewModelIsLoading1 = null;
        java.lang.String viewModelContactDetails = null;
        int viewModelShowFragmentTitleViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData viewModelShowFragmentTitle1 = null;
        androidx.lifecycle.LiveData viewModelLinkContent1 = null;
        androidx.lifecycle.LiveData viewModelFragmentTitle1 = null;
        // Read once into a local so a concurrent setViewModel cannot swap the model partway
        // through this pass.
        com.jallenex.cxmobile.lrp.viewmodel.OtpDeliveryViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData viewModelContactDetails1 = null;

        // 0x7f covers bits 0 to 6, every input bit; each field mask below is its own bit plus 0x20
        // and 0x40.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: isLoading emits, onLoadingChanged sets 0x1, and 0x1 & 0x61 is nonzero, so
            // only this block, its value read and setShowAnimation run; 0x1 & 0x62 is 0, so the
            // other fields are untouched.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading1 = viewModel.getIsLoading();
                    }
                    // Registering at id 0 routes later emissions to onFieldChange case 0; passing
                    // null when there is no model drops any earlier observer at that id.
                    updateLiveDataRegistration(0, viewModelIsLoading1);
                }
            if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showFragmentTitle
                        viewModelShowFragmentTitle1 = viewModel.getShowFragmentTitle();
                    }
                    updateLiveDataRegistration(1, viewModelShowFragmentTitle1);
                }
            if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.linkContent
                        viewModelLinkContent1 = viewModel.getLinkContent();
                    }
                    updateLiveDataRegistration(2, viewModelLinkContent1);
                }
            if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.fragmentTitle
                        viewModelFragmentTitle1 = viewModel.getFragmentTitle();
                    }
                    updateLiveDataRegistration(3, viewModelFragmentTitle1);
                }
            if ((dirtyFlags & 0x70L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.contactDetails
                        viewModelContactDetails1 = viewModel.getContactDetails();
                    }
                    updateLiveDataRegistration(4, viewModelContactDetails1);
                }

            // safeUnbox turns a null Boolean, from a missing model or an unset LiveData, into
            // false, so the button then shows no animation.
            if ((dirtyFlags & 0x61L) != 0) {
                    // read viewModel.isLoading value
                    viewModelIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoading1 != null ? (java.lang.Boolean) viewModelIsLoading1.getValue() : null);
                }
            // True maps to View.VISIBLE, false or null to View.GONE, so the title stays hidden
            // until showFragmentTitle holds true.
            if ((dirtyFlags & 0x62L) != 0) {
                    // read viewModel.showFragmentTitle value
                    viewModelShowFragmentTitle = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowFragmentTitle1 != null ? (java.lang.Boolean) viewModelShowFragmentTitle1.getValue() : null);
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelShowFragmentTitle) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read viewModel.showFragmentTitle value ? View.VISIBLE : View.GONE
                    viewModelShowFragmentTitleViewVISIBLEViewGONE = ((viewModelShowFragmentTitle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            // String values stay null when the model or its value is missing, and that null is
            // passed on to the views.
            if ((dirtyFlags & 0x64L) != 0) {
                    // read viewModel.linkContent value
                    viewModelLinkContent = viewModelLinkContent1 != null ? (java.lang.String) viewModelLinkContent1.getValue() : null;
                }
            if ((dirtyFlags & 0x68L) != 0) {
                    // read viewModel.fragmentTitle value
                    viewModelFragmentTitle = viewModelFragmentTitle1 != null ? (java.lang.String) viewModelFragmentTitle1.getValue() : null;
                }
            if ((dirtyFlags & 0x70L) != 0) {
                    // read viewModel.contactDetails value
                    viewModelContactDetails = viewModelContactDetails1 != null ? (java.lang.String) viewModelContactDetails1.getValue() : null;
                }
        }
        // View updates use the same masks as the reads, so a view is touched only when its own
        // input, the model or a full invalidation is dirty.
        if ((dirtyFlags & 0x64L) != 0) {

            this.changeMobileLink.setLinkContent(viewModelLinkContent);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            com.jallenex.mobile.uicomponent.CXCtaButton.setShowAnimation(this.btnVerifiedContinue, viewModelIsLoading);
        }
        // Bit 0x40 is set in this class only by invalidateAll, so a change in the localized string
        // shows only after invalidateAll runs.
        if ((dirtyFlags & 0x40L) != 0) {

            com.jallenex.mobile.uicomponent.CXCtaButton.setText(this.btnVerifiedContinue, localization.LocalizedStrings.getLocalizedString("newSignUp.verified.continue"));
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactDetails, viewModelContactDetails);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.verifiedPageTitle.setVisibility(viewModelShowFragmentTitleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verifiedPageTitle, viewModelFragmentTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel.showFragmentTitle
        flag 2 (0x4L): viewModel.linkContent
        flag 3 (0x8L): viewModel.fragmentTitle
        flag 4 (0x10L): viewModel.contactDetails
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.showFragmentTitle value ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.showFragmentTitle value ? View.VISIBLE : View.GONE
    flag mapping end*/
}
