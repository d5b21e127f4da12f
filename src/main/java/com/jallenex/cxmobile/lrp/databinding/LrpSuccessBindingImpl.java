/*
 * Keeps the views of a membership success page in step with the LiveData values of a
 * WelcomePageViewModel. Setting the view model, or a change in any observed LiveData, sets a bit
 * in the shared dirty mask and asks for a rebind. executeBindings later takes and clears that mask
 * under the object's lock, re-reads only the LiveData whose bits are set, moves its observers onto
 * them and pushes text, visibility, masking and loading state into the views. Bits 0 to 17 belong
 * to the eighteen observed LiveData, 0x40000 marks a new view model and 0x80000 a full refresh,
 * and either of the last two recomputes every value.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallenex.cxmobile.lrp.BR;
import com.jallenex.cxmobile.lrp.R;

/**
 * Holds the dirty mask and the observer bookkeeping for one inflated layout; most view fields and
 * mViewModel live in LrpSuccessBindingBase and are filled by the super call in the constructor.
 */
public class LrpSuccessBindingImpl extends LrpSuccessBindingBase  {

    /**
     * Null because the layout has no included layouts that carry their own bindings, so
     * mapBindings has nothing extra to attach.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no bound
     * expression; these take slots 15 to 21, after the tagged views in slots 0 to 14, which is why
     * mapBindings is asked for 22 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clHeadContainer, 15);
        sViewsWithIds.put(R.id.ivHead, 16);
        sViewsWithIds.put(R.id.clHeadTipsContainer, 17);
        sViewsWithIds.put(R.id.clSuccessContainer, 18);
        sViewsWithIds.put(R.id.viewLineLeft, 19);
        sViewsWithIds.put(R.id.clMembershipCard, 20);
        sViewsWithIds.put(R.id.iconCathay, 21);
    }
    @NonNull
    private final android.widget.ScrollView scrollView;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CxLazyLoadingLayout loadingLayout;
    /**
     * Pending-change bits, read and written only inside synchronized(this); it starts as all ones
     * and is replaced by 0x80000 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The casts below must match the view type at each slot or a ClassCastException is thrown; the
     * 18 passed to super is the number of local field ids, matching cases 0 to 17 in onFieldChange
     * and the ids given to updateLiveDataRegistration.
     */
    public LrpSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 18
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[14]
            , (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[5]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[4]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[11]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[10]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[9]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[12]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[8]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[7]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[3]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
            , (android.view.View) bindings[19]
            );
        // Once mapBindings has used the layout tags to find the bound views, they are cleared so
        // each view is left with a null tag.
        this.ctaGetStared.setTag(null);
        this.ctaSignIn.setTag(null);
        this.ctvFailTitle.setTag(null);
        this.ctvMembershipId.setTag(null);
        this.ctvMembershipLevel.setTag(null);
        this.ctvMembershipName.setTag(null);
        this.ctvMembershipStartDate.setTag(null);
        this.ctvSuccessSubTitle.setTag(null);
        this.ctvSuccessTitle.setTag(null);
        this.ibSaveToGooglePay.setTag(null);
        this.llFailContainer.setTag(null);
        // The scroll view in slot 0 and the loading layout in slot 6 are kept in this class rather
        // than in the base class; the loading layout is the view whose visibility and loading
        // state executeBindings drives.
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.loadingLayout = (com.jallenex.mobile.uicomponent.CxLazyLoadingLayout) bindings[6];
        this.loadingLayout.setTag(null);
        this.tvHeadWelcomeSubTitle.setTag(null);
        this.tvHeadWelcomeTitle.setTag(null);
        // Links the root view back to this binding so the binding can be found from the view
        // later.
        setRootTag(root);
        // Schedules the first full bind; until executeBindings runs, the views show whatever the
        // layout itself sets.
        invalidateAll();
    }

    /**
     * Lets the library walk the view tree under root and fill a 22-slot array, tagged views in
     * slots 0 to 14 and the sViewsWithIds entries in 15 to 21, before the main constructor casts
     * each slot.
     */
    public LrpSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80000L;
        }
        // Called after leaving the lock, so the rebind request runs without the lock held.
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
            setViewModel((com.jallenex.cxmobile.lrp.viewmodel.WelcomePageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jallenex.cxmobile.lrp.viewmodel.WelcomePageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        // Lets code that observes the binding itself see that its viewModel property changed,
        // separately from the rebind request that follows.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStartDateVisibleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onFailContainerVisibleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onSignInTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onSuccessTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onHeadSubTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onSuccessSubTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onMembershipNameChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onMembershipLevelMaskChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onGetStartedTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onSignInTextChangedFor((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onSaveButtonVisibleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onMembershipLevelChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onMembershipIdChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onHeadTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onFailContainerVisibleChangedFor((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onMembershipIdMaskChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onMembershipStartDateChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Handles id 0, the start-date visibility LiveData; only BR._all sets bit 0x1, and any other
     * fieldId is ignored and returns false, as in every handler below.
     */
    public final boolean onStartDateVisibleChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelStartDateVisible, int fieldId) {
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
     * Despite its name, this handles id 1, the user-name masking LiveData, and sets bit 0x2, which
     * controls maskControl on ctvMembershipName.
     */
    private boolean onFailContainerVisibleChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelMembershipNameMask, int fieldId) {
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
     * Despite its name, this handles id 2, the failed-title LiveData, and sets bit 0x4, which
     * updates the text of ctvFailTitle.
     */
    public final boolean onSignInTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFailTitle, int fieldId) {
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
     * Handles id 3 and sets bit 0x8; that bit drives only loadingLayout.setLoading, not the
     * layout's visibility.
     */
    public final boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading, int fieldId) {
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
    public final boolean onSuccessTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSuccessTitle, int fieldId) {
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
    public final boolean onHeadSubTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHeadSubTitle, int fieldId) {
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
    public final boolean onSuccessSubTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSuccessSubTitle, int fieldId) {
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
    /**
     * Handles id 7, the user-name text; bit 0x80 updates ctvMembershipName's text while its
     * masking is tracked separately by bit 0x2.
     */
    private boolean onMembershipNameChanged(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMembershipName, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onMembershipLevelMaskChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelMembershipLevelMask, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onGetStartedTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetStartedText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles id 10, the failed CTA text LiveData, and sets bit 0x400, which updates the text of
     * ctaSignIn.
     */
    public final boolean onSignInTextChangedFor(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSignInText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onSaveButtonVisibleChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSaveButtonVisible, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles id 12, the tier text; bit 0x1000 causes the text to be upper-cased again before it
     * is set on ctvMembershipLevel.
     */
    public final boolean onMembershipLevelChanged(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMembershipLevel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onMembershipIdChanged(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMembershipId, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onHeadTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHeadTitle, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Despite its name, this handles id 15, the load-success LiveData, and sets bit 0x8000, which
     * changes the visibility of both llFailContainer and loadingLayout in one step.
     */
    public final boolean onFailContainerVisibleChangedFor(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelContentVisible, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x8000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles id 16 and sets bit 0x10000, which is tested by the 0xd0000 mask for masking
     * ctvMembershipId.
     */
    public final boolean onMembershipIdMaskChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelMembershipIdMask, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x10000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles id 17 and sets bit 0x20000, which is tested by the 0xe0000 mask for the start-date
     * text; that text's visibility is tracked by id 0 instead.
     */
    public final boolean onMembershipStartDateChanged(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMembershipStartDate, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x20000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask in a single locked step means a change that arrives during
        // this bind sets a fresh bit and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every group in this pass uses the same model even if
        // setViewModel runs at the same time.
        com.jallenex.cxmobile.lrp.viewmodel.WelcomePageViewModel viewModel = mViewModel;
        // These defaults are used only when the model or its LiveData is missing; a group whose
        // bit is clear also skips its view update, so its default is never applied.
        int viewModelStartDateVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelMembershipNameMaskValue = false;
        java.lang.String viewModelFailTitleValue = null;
        boolean viewModelLoadingValue = false;
        java.lang.String viewModelSuccessTitleValue = null;
        java.lang.String viewModelHeadSubTitleValue = null;
        java.lang.String viewModelSuccessSubTitleValue = null;
        java.lang.String viewModelMembershipNameValue = null;
        boolean viewModelMembershipLevelMaskValue = false;
        java.lang.String viewModelGetStartedTextValue = null;
        java.lang.String viewModelSignInTextValue = null;
        int viewModelSaveButtonVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelMembershipLevelToUpperCase = null;
        java.lang.String viewModelMembershipIdValue = null;
        java.lang.String viewModelHeadTitleValue = null;
        int viewModelContentVisibleViewGONEViewVISIBLE = 0;
        int viewModelContentVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelMembershipIdMaskValue = false;
        java.lang.String viewModelMembershipStartDateValue = null;

        // 0xfffff covers bits 0 to 19, all eighteen fields plus the model and full-refresh bits;
        // when none is set no LiveData is read, and because the view updates use the same group
        // masks, no view is touched either.
        if ((dirtyFlags & 0xfffffL) != 0) {


            // Each group mask is its own field bit plus 0xc0000; for example 0xc0001 = 0x80000 |
            // 0x40000 | 0x1, so a change in the start-date LiveData alone recomputes only this
            // group.
            if ((dirtyFlags & 0xc0001L) != 0) {
                    androidx.lifecycle.LiveData viewModelStartDateVisible = null;
                    if (viewModel != null) {
                        viewModelStartDateVisible = viewModel.getMShowStartDate();
                    }
                    // Moves the observer for id 0 to the current LiveData and drops the one on any
                    // earlier LiveData; with no model it registers null, so nothing stays
                    // observed.
                    updateLiveDataRegistration(0, viewModelStartDateVisible);


                    // safeUnbox turns a null Boolean into false, so a missing model or an unset
                    // value hides the start date.
                    boolean startDateVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStartDateVisible != null ? (java.lang.Boolean) viewModelStartDateVisible.getValue() : null);
                if((dirtyFlags & 0xc0001L) != 0) {
                    if(startDateVisible) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }


                    viewModelStartDateVisibleViewVISIBLEViewGONE = ((startDateVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc0002L) != 0) {
                    androidx.lifecycle.LiveData viewModelMembershipNameMask = null;
                    if (viewModel != null) {
                        viewModelMembershipNameMask = viewModel.isMaskingUserName();
                    }
                    updateLiveDataRegistration(1, viewModelMembershipNameMask);


                    // A missing model or value gives false, which is passed to maskControl as is.
                    viewModelMembershipNameMaskValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMembershipNameMask != null ? (java.lang.Boolean) viewModelMembershipNameMask.getValue() : null);
            }
            if ((dirtyFlags & 0xc0004L) != 0) {
                    androidx.lifecycle.LiveData viewModelFailTitle = null;
                    if (viewModel != null) {
                        viewModelFailTitle = viewModel.getMFailedTitle();
                    }
                    updateLiveDataRegistration(2, viewModelFailTitle);


                    // The text stays null when the model, the LiveData or its value is absent.
                    if (viewModelFailTitle != null) {
                        viewModelFailTitleValue = (java.lang.String) viewModelFailTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0xc0008L) != 0) {
                    androidx.lifecycle.LiveData viewModelLoading = null;
                    if (viewModel != null) {
                        viewModelLoading = viewModel.getMIsLoading();
                    }
                    updateLiveDataRegistration(3, viewModelLoading);


                    // A missing value gives false, so setLoading(false) is applied.
                    viewModelLoadingValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading != null ? (java.lang.Boolean) viewModelLoading.getValue() : null);
            }
            if ((dirtyFlags & 0xc0010L) != 0) {
                    androidx.lifecycle.LiveData viewModelSuccessTitle = null;
                    if (viewModel != null) {
                        viewModelSuccessTitle = viewModel.getMSuccessTitle();
                    }
                    updateLiveDataRegistration(4, viewModelSuccessTitle);


                    if (viewModelSuccessTitle != null) {
                        viewModelSuccessTitleValue = (java.lang.String) viewModelSuccessTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0xc0020L) != 0) {
                    androidx.lifecycle.LiveData viewModelHeadSubTitle = null;
                    if (viewModel != null) {
                        // The header subtitle is read from the welcome-message LiveData,
                        // registered under id 5.
                        viewModelHeadSubTitle = viewModel.getMWelcomeMessage();
                    }
                    updateLiveDataRegistration(5, viewModelHeadSubTitle);


                    if (viewModelHeadSubTitle != null) {
                        viewModelHeadSubTitleValue = (java.lang.String) viewModelHeadSubTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0xc0040L) != 0) {
                    androidx.lifecycle.LiveData viewModelSuccessSubTitle = null;
                    if (viewModel != null) {
                        viewModelSuccessSubTitle = viewModel.getMSuccessSubTitle();
                    }
                    updateLiveDataRegistration(6, viewModelSuccessSubTitle);


                    if (viewModelSuccessSubTitle != null) {
                        viewModelSuccessSubTitleValue = (java.lang.String) viewModelSuccessSubTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0xc0080L) != 0) {
                    androidx.lifecycle.LiveData viewModelMembershipName = null;
                    if (viewModel != null) {
                        // Reads the user-name text under id 7; the masking flag for the same view
                        // is read separately under id 1.
                        viewModelMembershipName = viewModel.getMUserName();
                    }
                    updateLiveDataRegistration(7, viewModelMembershipName);


                    if (viewModelMembershipName != null) {
                        viewModelMembershipNameValue = (java.lang.String) viewModelMembershipName.getValue();
                    }
            }
            if ((dirtyFlags & 0xc0100L) != 0) {
                    androidx.lifecycle.LiveData viewModelMembershipLevelMask = null;
                    if (viewModel != null) {
                        viewModelMembershipLevelMask = viewModel.isMaskingTier();
                    }
                    updateLiveDataRegistration(8, viewModelMembershipLevelMask);


                    viewModelMembershipLevelMaskValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMembershipLevelMask != null ? (java.lang.Boolean) viewModelMembershipLevelMask.getValue() : null);
            }
            if ((dirtyFlags & 0xc0200L) != 0) {
                    androidx.lifecycle.LiveData viewModelGetStartedText = null;
                    if (viewModel != null) {
                        // The text for ctaGetStared is read from the success CTA text LiveData,
                        // registered under id 9.
                        viewModelGetStartedText = viewModel.getMSuccessCtnText();
                    }
                    updateLiveDataRegistration(9, viewModelGetStartedText);


                    if (viewModelGetStartedText != null) {
                        viewModelGetStartedTextValue = (java.lang.String) viewModelGetStartedText.getValue();
                    }
            }
            if ((dirtyFlags & 0xc0400L) != 0) {
                    androidx.lifecycle.LiveData viewModelSignInText = null;
                    if (viewModel != null) {
                        // The text for ctaSignIn is read from the failed CTA text LiveData,
                        // registered under id 10.
                        viewModelSignInText = viewModel.getMFailedCtnText();
                    }
                    updateLiveDataRegistration(10, viewModelSignInText);


                    if (viewModelSignInText != null) {
                        viewModelSignInTextValue = (java.lang.String) viewModelSignInText.getValue();
                    }
            }
            if ((dirtyFlags & 0xc0800L) != 0) {
                    androidx.lifecycle.LiveData viewModelSaveButtonVisible = null;
                    if (viewModel != null) {
                        viewModelSaveButtonVisible = viewModel.getMIsSupportGoogleWallet();
                    }
                    updateLiveDataRegistration(11, viewModelSaveButtonVisible);


                    // A null value counts as false, so the save button is hidden unless the model
                    // reports true.
                    boolean saveButtonVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSaveButtonVisible != null ? (java.lang.Boolean) viewModelSaveButtonVisible.getValue() : null);
                if((dirtyFlags & 0xc0800L) != 0) {
                    if(saveButtonVisible) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // Becomes the visibility of ibSaveToGooglePay; true gives VISIBLE and false or
                    // null gives GONE.
                    viewModelSaveButtonVisibleViewVISIBLEViewGONE = ((saveButtonVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc1000L) != 0) {
                    androidx.lifecycle.LiveData viewModelMembershipLevel = null;
                    if (viewModel != null) {
                        viewModelMembershipLevel = viewModel.getMTierText();
                    }
                    updateLiveDataRegistration(12, viewModelMembershipLevel);


                    // The raw value is kept local because only its upper-cased form reaches the
                    // view.
                    java.lang.String viewModelMembershipLevelValue = null;
                    if (viewModelMembershipLevel != null) {
                        viewModelMembershipLevelValue = (java.lang.String) viewModelMembershipLevel.getValue();
                    }
                    // A null tier stays null rather than throwing; String.toUpperCase() with no
                    // argument follows the default locale, so "gold" becomes "GOLD".
                    if (viewModelMembershipLevelValue != null) {
                        viewModelMembershipLevelToUpperCase = viewModelMembershipLevelValue.toUpperCase();
                    }
            }
            if ((dirtyFlags & 0xc2000L) != 0) {
                    androidx.lifecycle.LiveData viewModelMembershipId = null;
                    if (viewModel != null) {
                        viewModelMembershipId = viewModel.getMMembershipID();
                    }
                    updateLiveDataRegistration(13, viewModelMembershipId);


                    if (viewModelMembershipId != null) {
                        viewModelMembershipIdValue = (java.lang.String) viewModelMembershipId.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4000L) != 0) {
                    androidx.lifecycle.LiveData viewModelHeadTitle = null;
                    if (viewModel != null) {
                        viewModelHeadTitle = viewModel.getMWelcomeTitle();
                    }
                    updateLiveDataRegistration(14, viewModelHeadTitle);


                    if (viewModelHeadTitle != null) {
                        viewModelHeadTitleValue = (java.lang.String) viewModelHeadTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8000L) != 0) {
                    androidx.lifecycle.LiveData viewModelContentVisible = null;
                    if (viewModel != null) {
                        // The load-success flag decides which of the two containers shows; a null
                        // value counts as false, which hides the loading layout and shows the fail
                        // container.
                        viewModelContentVisible = viewModel.getMIsLoadSuccess();
                    }
                    updateLiveDataRegistration(15, viewModelContentVisible);


                    boolean contentVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentVisible != null ? (java.lang.Boolean) viewModelContentVisible.getValue() : null);
                if((dirtyFlags & 0xc8000L) != 0) {
                    if(contentVisible) {
                            dirtyFlags |= 0x2200000L;
                    }
                    else {
                            dirtyFlags |= 0x1100000L;
                    }
                }


                    // the fail container and the loading layout are shown alternately
                    viewModelContentVisibleViewGONEViewVISIBLE = ((contentVisible) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // Example: contentVisible true gives the loading layout VISIBLE and the fail
                    // container GONE; false gives the reverse.
                    viewModelContentVisibleViewVISIBLEViewGONE = ((contentVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xd0000 = 0x80000 | 0x40000 | 0x10000, the membership-id masking group.
            if ((dirtyFlags & 0xd0000L) != 0) {
                    androidx.lifecycle.LiveData viewModelMembershipIdMask = null;
                    if (viewModel != null) {
                        viewModelMembershipIdMask = viewModel.isMaskingMembershipId();
                    }
                    updateLiveDataRegistration(16, viewModelMembershipIdMask);


                    viewModelMembershipIdMaskValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMembershipIdMask != null ? (java.lang.Boolean) viewModelMembershipIdMask.getValue() : null);
            }
            // 0xe0000 = 0x80000 | 0x40000 | 0x20000, the start-date text group.
            if ((dirtyFlags & 0xe0000L) != 0) {
                    androidx.lifecycle.LiveData viewModelMembershipStartDate = null;
                    if (viewModel != null) {
                        viewModelMembershipStartDate = viewModel.getMMembershipStartDate();
                    }
                    updateLiveDataRegistration(17, viewModelMembershipStartDate);


                    if (viewModelMembershipStartDate != null) {
                        viewModelMembershipStartDateValue = (java.lang.String) viewModelMembershipStartDate.getValue();
                    }
            }
        }
        // Second pass: each view update is guarded by the same mask as the group that computed its
        // value, so a view is only written when that value was recomputed in this pass.
        if ((dirtyFlags & 0xc0200L) != 0) {

            // Sets the text through a static helper on CXCtaButton rather than a TextView adapter;
            // the value is null when the model or its value is missing.
            com.jallenex.mobile.uicomponent.CXCtaButton.setText(this.ctaGetStared, viewModelGetStartedTextValue);
        }
        if ((dirtyFlags & 0xc0400L) != 0) {

            com.jallenex.mobile.uicomponent.CXCtaButton.setText(this.ctaSignIn, viewModelSignInTextValue);
        }
        if ((dirtyFlags & 0xc0004L) != 0) {

            // The library's TextView adapter receives the value even when it is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvFailTitle, viewModelFailTitleValue);
        }
        if ((dirtyFlags & 0xc2000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvMembershipId, viewModelMembershipIdValue);
        }
        if ((dirtyFlags & 0xd0000L) != 0) {

            // Masking of ctvMembershipId follows its own LiveData, so the masking can change
            // without the id text being set again, and the reverse.
            com.jallenex.mobile.uicomponent.binder.ViewBinder.maskControl(this.ctvMembershipId, viewModelMembershipIdMaskValue);
        }
        if ((dirtyFlags & 0xc1000L) != 0) {

            // Receives the upper-cased tier, or null when no tier value exists.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvMembershipLevel, viewModelMembershipLevelToUpperCase);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {

            com.jallenex.mobile.uicomponent.binder.ViewBinder.maskControl(this.ctvMembershipLevel, viewModelMembershipLevelMaskValue);
        }
        if ((dirtyFlags & 0xc0080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvMembershipName, viewModelMembershipNameValue);
        }
        if ((dirtyFlags & 0xc0002L) != 0) {

            com.jallenex.mobile.uicomponent.binder.ViewBinder.maskControl(this.ctvMembershipName, viewModelMembershipNameMaskValue);
        }
        // The start-date text and its visibility use different masks, 0xe0000 and 0xc0001, because
        // they come from different LiveData.
        if ((dirtyFlags & 0xe0000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvMembershipStartDate, viewModelMembershipStartDateValue);
        }
        if ((dirtyFlags & 0xc0001L) != 0) {

            this.ctvMembershipStartDate.setVisibility(viewModelStartDateVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvSuccessSubTitle, viewModelSuccessSubTitleValue);
        }
        if ((dirtyFlags & 0xc0010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvSuccessTitle, viewModelSuccessTitleValue);
        }
        if ((dirtyFlags & 0xc0800L) != 0) {

            // Driven only by the 0xc0800 group; the saveButtonVisible flag becomes VISIBLE or
            // GONE.
            this.ibSaveToGooglePay.setVisibility(viewModelSaveButtonVisibleViewVISIBLEViewGONE);
        }
        // Both views are updated together because both values come from the one load-success
        // LiveData in group 0xc8000.
        if ((dirtyFlags & 0xc8000L) != 0) {

            this.llFailContainer.setVisibility(viewModelContentVisibleViewGONEViewVISIBLE);
            this.loadingLayout.setVisibility(viewModelContentVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0008L) != 0) {

            // Whether the loading layout shows its loading state is set apart from its visibility,
            // from the id 3 LiveData; false is passed when no value exists.
            this.loadingLayout.setLoading(viewModelLoadingValue);
        }
        if ((dirtyFlags & 0xc0020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeadWelcomeSubTitle, viewModelHeadSubTitleValue);
        }
        if ((dirtyFlags & 0xc4000L) != 0) {

            // Header title text from the welcome-title LiveData under id 14, applied last; the
            // order of these independent view updates does not change the result.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeadWelcomeTitle, viewModelHeadTitleValue);
        }
    }
}
