/*
 * Binds the lounge-pass share sheet's views to a ShareVoucherViewModel. Observer callbacks and
 * setViewModel only set bits in a shared dirty-flag word and ask for a rebind. executeBindings
 * later takes those bits, re-reads only the matching view-model values and pushes texts,
 * visibilities, masking, field state and click listeners onto the views. Bits 0x1 to 0x800 each
 * stand for one observed LiveData slot, 0x1000 for the view model itself and 0x2000 for a full
 * bind. Text typed into the email field flows back into the view model through an inverse
 * listener, so that one value moves in both directions.
 */
package com.jallenex.cxmobile.lrp_profile_aos.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jallenex.cxmobile.lrp_profile_aos.ProfileBindingIds;
import com.jallenex.cxmobile.lrp_profile_aos.R;
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock.ShareVoucherViewModel;
import com.jallenex.mobile.uicomponent.CXTextField;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.binder.TextBinder;
import com.jallenex.mobile.uicomponent.binder.ViewBinder;

import localization.LocalizedStrings;

public class LoungePassShareSheetBinding extends ShareLoungePassBinding  {

    /**
     * Passed to mapBindings as null, so no included layouts get bindings of their own here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expressions are mapped to binding-array slots 16 to 20.
        // Slots 0 to 15 hold the views whose tags are cleared in the constructor, so the array
        // needs 21 entries in total.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.svShareSheetContentView, 16);
        sViewsWithIds.put(R.id.llShareParent, 17);
        sViewsWithIds.put(R.id.imageView_icon, 18);
        sViewsWithIds.put(R.id.imageView_dropdown, 19);
        sViewsWithIds.put(R.id.shareSuccessContainer, 20);
    }
    // views
    @NonNull
    private final CustomTextView mboundView1;
    /**
     * The mboundView fields hold bound views that have no id-based field. They are filled from
     * fixed binding-array slots (1, 11, 13, 2, 6) in the constructor, so changing a slot number
     * there breaks the cast or binds the wrong view.
     */
    @NonNull
    private final CustomTextView mboundView11;
    @NonNull
    private final CustomTextView mboundView13;
    @NonNull
    private final CustomTextView mboundView2;
    @NonNull
    private final LinearLayout mboundView6;
    // variables
    private LoungePassShareSheetBinding.RetryClickListener retryClickListener;
    /**
     * The click-listener stubs start null and are created on the first rebind that has a view
     * model. After that they are reused, with only their target view model replaced.
     */
    private LoungePassShareSheetBinding.ShareOkClickListener shareOkClickListener;
    private LoungePassShareSheetBinding.RedemptionGroupClickListener redemptionGroupClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener ctfBasicInfoEmailtextFieldInputTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mBasicInfoEmail
            //         is ctfBasicInfoEmail.getTextFieldInputText()
            String textFieldInputText = CXTextField.CxTextFieldBinder.getTextFieldInputText(ctfBasicInfoEmail);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mBasicInfoEmail
            MutableLiveData<String> viewModelMBasicInfoEmail = null;
            // viewModel
            ShareVoucherViewModel viewModel = mViewModel;



            // With no view model, or with a null email LiveData, the typed text is dropped rather
            // than kept for later.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMBasicInfoEmail = viewModel.getMBasicInfoEmail();

                if (viewModelMBasicInfoEmail != null) {
                    // LiveData.setValue must be called on the main thread. Slot 8 observes this
                    // same LiveData, so this write sets dirty bit 0x100, and the next pass writes
                    // the value back into the field through setTextFieldInputText.
                    viewModelMBasicInfoEmail.setValue(((String) (textFieldInputText)));
                }
            }
        }
    };
    // End of Inverse Binding Event Handlers

    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the root view and fills a 21-entry array: 16 tagged bound views plus the 5
     * id-only views listed in sViewsWithIds. The array is then handed to the array-taking
     * constructor.
     */
    public LoungePassShareSheetBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public LoungePassShareSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 is the number of LiveData observer slots, one for each case in onFieldChange. The
        // cast array entries must follow the parent constructor's parameter order exactly, or
        // views land in the wrong fields or a ClassCastException is thrown.
        super(bindingComponent, root, 12
                , (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[15]
                , (com.jallenex.mobile.uicomponent.CXTextField) bindings[10]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[14]
                , (com.jallenex.mobile.uicomponent.CXRemarkPanel) bindings[5]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.ProgressBar) bindings[3]
                , (android.widget.LinearLayout) bindings[20]
                , (androidx.core.widget.NestedScrollView) bindings[16]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[8]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[9]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[12]
                , (com.jallenex.mobile.uicomponent.CxLoadingFailView) bindings[4]
        );
        // mapBindings found these views through their tags, and the tags are cleared here once
        // each view is held in a field.
        this.ctaLoungePassShareOk.setTag(null);
        this.ctfBasicInfoEmail.setTag(null);
        this.emailConfirmation.setTag(null);
        this.emptyRedemptionGroupRemarkPanel.setTag(null);
        this.layoutRedemptionGroupSelector.setTag(null);
        this.llShareLoungePassLayer.setTag(null);
        this.loading.setTag(null);
        this.mboundView1 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.textRedemptionGroupLabel.setTag(null);
        this.textRedemptionGroupName.setTag(null);
        this.tvSharedPassesTnC.setTag(null);
        this.viewFail.setTag(null);
        // setRootTag ties the root view to this binding. invalidateAll then schedules the first
        // pass, so until executeBindings runs the views show only their layout defaults.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR, so any pending bits are replaced. Nothing is lost,
            // because every block mask in executeBindings includes 0x2000. For example, 0x2000 &
            // 0x3100 = 0x2000, which is non-zero, so the email text is re-read as well.
            mDirtyFlags = 0x2000L;
        }
        // Called outside the lock, so scheduling the rebind never holds this object's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the view-model bit 0x1000 and the
            // full-bind bit 0x2000.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only the viewModel id is handled. Any other id returns false, which tells the caller
        // that this layout has no such variable. A value of the wrong type makes the cast throw.
        boolean variableSet = true;
        if (ProfileBindingIds.viewModel == variableId) {
            setViewModel((com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock.ShareVoucherViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ShareVoucherViewModel ViewModel) {
        // The field is stored before the dirty bit is set, so a pass triggered by the bit always
        // sees the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1000 appears in every block mask except the 0x2000-only block of localized
            // texts. A new view model therefore re-registers all twelve LiveData slots and
            // refreshes listeners and data, but not the constant strings. With a null view model,
            // every LiveData slot is registered with null, visibilities become GONE, texts become
            // null and the click listeners are cleared.
            mDirtyFlags |= 0x1000L;
        }
        // Tells observers of this binding's viewModel property about the change. requestRebind
        // then schedules executeBindings, which does the actual view updates.
        notifyPropertyChanged(ProfileBindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a LiveData change by observer slot, and each slot n sets dirty bit 1 << n. For
        // example, slot 6 sets 0x40, so only the email field state is re-applied. The handler
        // names do not always match what their slot observes, so the comments on each handler give
        // the mapping. A return of true tells the base class the binding is now dirty, and false
        // means an unknown slot.
        switch (localFieldId) {
            case 0 :
                return onLoadingFailVisibilityChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onRemarkVisibilityChanged((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onMaskingChanged((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onSuccessTextChanged((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onRedemptionGroupNameChanged((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onTncTextChanged((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onFieldStateChanged((MutableLiveData<Integer>) object, fieldId);
            case 7 :
                return onLoadingChanged((MutableLiveData<Boolean>) object, fieldId);
            case 8 :
                return onEmailInputChanged((MutableLiveData<String>) object, fieldId);
            case 9 :
                return onEmailVisibilityChanged((MutableLiveData<Boolean>) object, fieldId);
            case 10 :
                return onRedemptionGroupMaskChanged((MutableLiveData<Boolean>) object, fieldId);
            case 11 :
                return onRedemptionGroupVisibilityChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 (retryViewIsShow) sets bit 0x1, which drives viewFail visibility. Like every handler
     * here, it marks the binding dirty only when fieldId is _all, that is, when the whole value
     * changed. Any other field id returns false and changes nothing.
     */
    public final boolean onLoadingFailVisibilityChanged(MutableLiveData<Boolean> MutableLiveData, int fieldId) {
        if (fieldId == ProfileBindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 (emptyRedemptionGroupIsShow) sets bit 0x2, which drives the empty-group remark
     * panel's visibility.
     */
    public final boolean onRemarkVisibilityChanged(MutableLiveData<Boolean> MutableLiveData, int fieldId) {
        if (fieldId == ProfileBindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 (isEmailInfoMasked) sets bit 0x4, which re-applies masking to both the email field
     * and the emailConfirmation view.
     */
    public final boolean onMaskingChanged(MutableLiveData<Boolean> MutableLiveData, int fieldId) {
        if (fieldId == ProfileBindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 observes tvTermsTitle, not a success text. Its bit 0x8 drives the text of
     * mboundView11.
     */
    public final boolean onSuccessTextChanged(MutableLiveData<String> MutableLiveData, int fieldId) {
        if (fieldId == ProfileBindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 (selectorName) sets bit 0x10, which drives the text of textRedemptionGroupName.
     */
    public final boolean onRedemptionGroupNameChanged(MutableLiveData<String> MutableLiveData, int fieldId) {
        if (fieldId == ProfileBindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 (tvTermsConTent) sets bit 0x20, which drives the HTML link text of tvSharedPassesTnC.
     */
    public final boolean onTncTextChanged(MutableLiveData<String> MutableLiveData, int fieldId) {
        if (fieldId == ProfileBindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 (mBasicInfoEmailFieldState) sets bit 0x40, which drives setTextFieldState on the
     * email field.
     */
    public final boolean onFieldStateChanged(MutableLiveData<Integer> MutableLiveData, int fieldId) {
        if (fieldId == ProfileBindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 (loadingAnimationIsShow) sets bit 0x80, which drives the loading view's visibility.
     */
    public final boolean onLoadingChanged(MutableLiveData<Boolean> MutableLiveData, int fieldId) {
        if (fieldId == ProfileBindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 (mBasicInfoEmail) sets bit 0x100, which writes the email value into the field's input
     * text.
     */
    public final boolean onEmailInputChanged(MutableLiveData<String> MutableLiveData, int fieldId) {
        if (fieldId == ProfileBindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 (showEmailField) sets bit 0x200, which drives the email field's visibility.
     */
    public final boolean onEmailVisibilityChanged(MutableLiveData<Boolean> MutableLiveData, int fieldId) {
        if (fieldId == ProfileBindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 (isNomineeNameMasked) sets bit 0x400, which re-applies masking to
     * textRedemptionGroupName.
     */
    public final boolean onRedemptionGroupMaskChanged(MutableLiveData<Boolean> MutableLiveData, int fieldId) {
        if (fieldId == ProfileBindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 (redemptionGroupIsShow) sets bit 0x800, which drives mboundView6's visibility.
     */
    public final boolean onRedemptionGroupVisibilityChanged(MutableLiveData<Boolean> MutableLiveData, int fieldId) {
        if (fieldId == ProfileBindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The pass has two phases. The first reads view-model values into locals for each dirty
        // group, and the second writes views from those locals using the same masks, so every
        // local a write block needs was computed in the same pass.
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A LiveData change that arrives
            // while the views are being written then sets fresh bits and causes another pass,
            // instead of being cleared with this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once into a local, so a concurrent setViewModel cannot swap it part
        // way through the pass.
        ShareVoucherViewModel viewModel = mViewModel;
        LiveData viewModelRetryViewIsShow = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRetryViewIsShow = false;
        int viewModelRetryViewIsShowViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener viewModelRetryClick = null;
        java.lang.String viewModelLoadingFailTitleText = null;
        android.view.View.OnClickListener viewModelShareOkClick = null;
        CXTextField.TextFieldEventListener viewModelMBasicInfoEmailListener = null;
        java.lang.String viewModelLoadingFailDescriptionText = null;
        android.view.View.OnClickListener viewModelOnNomineeSelectorClick = null;
        java.lang.String viewModelLoadingFailBtnText = null;
        LiveData viewModelEmptyRedemptionGroupIsShow = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyRedemptionGroupIsShow = false;
        int viewModelEmptyRedemptionGroupRemarkVisibilityViewGONEViewVISIBLE = 0;
        LiveData viewModelIsEmailInfoMasked = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmailInfoMasked = false;
        LiveData viewModelTvTermsTitle = null;
        java.lang.String viewModelTvTermsTitleValue = null;
        LiveData viewModelSelectorName = null;
        java.lang.String viewModelSelectorNameValue = null;
        LiveData viewModelTvTermsConTent = null;
        java.lang.String viewModelTvTermsConTentValue = null;
        LiveData viewModelMBasicInfoEmailFieldState = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelMBasicInfoEmailFieldState = 0;
        LiveData viewModelLoadingAnimationIsShow = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingAnimationIsShow = false;
        int viewModelLoadingAnimationIsShowViewVISIBLEViewGONE = 0;
        LiveData viewModelMBasicInfoEmail = null;
        java.lang.String viewModelMBasicInfoEmailValue = null;
        LiveData viewModelShowEmailField = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowEmailField = false;
        int viewModelShowEmailFieldViewVISIBLEViewGONE = 0;
        LiveData viewModelIsNomineeNameMasked = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsNomineeNameMasked = false;
        LiveData viewModelRedemptionGroupIsShow = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRedemptionGroupIsShow = false;
        int viewModelRedemptionGroupIsShowViewVISIBLEViewGONE = 0;

        // 0x3fff covers bits 0x1 through 0x2000. If none of them is set, every read block is
        // skipped, and because each write mask lies within 0x3fff, the write phase is skipped too.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // As an example, if only slot 0 fired, the flags are 0x1. Then 0x1 & 0x3001 is
            // non-zero, so only this read block and the matching viewFail visibility write at the
            // end run.
            if ((dirtyFlags & 0x3001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.retryViewIsShow
                        viewModelRetryViewIsShow = viewModel.getRetryViewIsShow();
                    }
                    // Registration runs even when the view model is null. Passing null drops the
                    // observer on the previous LiveData in slot 0, so a stale object no longer
                    // triggers rebinds.
                    updateLiveDataRegistration(0, viewModelRetryViewIsShow);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.retryViewIsShow.f())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelRetryViewIsShow = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRetryViewIsShow != null ? (Boolean) viewModelRetryViewIsShow.getValue() : null);
                // The branch bits 0x10000 and 0x20000 are set only in the local copy and are not
                // stored back into mDirtyFlags.
                if((dirtyFlags & 0x3001L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelRetryViewIsShow) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.retryViewIsShow.f()) ? View.VISIBLE : View.GONE
                    viewModelRetryViewIsShowViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelRetryViewIsShow) ? (View.VISIBLE) : (View.GONE));
            }
            // These are plain getters, not observed LiveData. Changes to them reach the views only
            // after setViewModel or invalidateAll sets 0x1000 or 0x2000.
            if ((dirtyFlags & 0x3000L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.onRetryClick(View)
                        viewModelRetryClick = (((retryClickListener == null) ? (retryClickListener = new LoungePassShareSheetBinding.RetryClickListener()) : retryClickListener).setValue(viewModel));
                    }
                    if (viewModel != null) {
                        // read viewModel.loadingFailTitleText
                        viewModelLoadingFailTitleText = viewModel.getLoadingFailTitleText();
                    }

                    if (viewModel != null) {
                        // read viewModel.onSharePassCompleteClick(View)
                        viewModelShareOkClick = (((shareOkClickListener == null) ? (shareOkClickListener = new LoungePassShareSheetBinding.ShareOkClickListener()) : shareOkClickListener).setValue(viewModel));
                    }

                    if (viewModel != null) {
                        // read viewModel.mBasicInfoEmailListener
                        viewModelMBasicInfoEmailListener = viewModel.getMBasicInfoEmailListener();
                    }
                    if (viewModel != null) {
                        // read viewModel.loadingFailDescriptionText
                        viewModelLoadingFailDescriptionText = viewModel.getLoadingFailDescriptionText();
                    }

                    if (viewModel != null) {
                        // read viewModel.onNomineeSelectorClick(View)
                        viewModelOnNomineeSelectorClick = (((redemptionGroupClickListener == null) ? (redemptionGroupClickListener = new LoungePassShareSheetBinding.RedemptionGroupClickListener()) : redemptionGroupClickListener).setValue(viewModel));
                    }

                    if (viewModel != null) {
                        // read viewModel.loadingFailBtnText
                        viewModelLoadingFailBtnText = viewModel.getLoadingFailBtnText();
                    }
            }
            // Same read, register and unbox pattern as slot 0. Here a true value shows the
            // empty-group remark panel and false or null hides it.
            if ((dirtyFlags & 0x3002L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.emptyRedemptionGroupIsShow
                        viewModelEmptyRedemptionGroupIsShow = viewModel.getEmptyRedemptionGroupIsShow();
                    }
                    updateLiveDataRegistration(1, viewModelEmptyRedemptionGroupIsShow);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyRedemptionGroupIsShow.f())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyRedemptionGroupIsShow = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyRedemptionGroupIsShow != null ? (Boolean) viewModelEmptyRedemptionGroupIsShow.getValue() : null);
                if((dirtyFlags & 0x3002L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyRedemptionGroupIsShow) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyRedemptionGroupIsShow.f()) ? View.VISIBLE : View.GONE
                    viewModelEmptyRedemptionGroupRemarkVisibilityViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelEmptyRedemptionGroupIsShow) ? (View.VISIBLE) : (View.GONE));
            }
            // The unboxed flag is passed straight to maskControl, with no visibility conversion. A
            // null value counts as unmasked (false).
            if ((dirtyFlags & 0x3004L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isEmailInfoMasked
                        viewModelIsEmailInfoMasked = viewModel.isEmailInfoMasked();
                    }
                    updateLiveDataRegistration(2, viewModelIsEmailInfoMasked);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEmailInfoMasked.f())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmailInfoMasked = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEmailInfoMasked != null ? (Boolean) viewModelIsEmailInfoMasked.getValue() : null);
            }
            // String values are not unboxed. A null LiveData or null value reaches setText as
            // null, which empties mboundView11.
            if ((dirtyFlags & 0x3008L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.tvTermsTitle
                        viewModelTvTermsTitle = viewModel.getTvTermsTitle();
                    }
                    updateLiveDataRegistration(3, viewModelTvTermsTitle);


                    if (viewModelTvTermsTitle != null) {
                        // read viewModel.tvTermsTitle.f()
                        viewModelTvTermsTitleValue = (String) viewModelTvTermsTitle.getValue();
                    }
            }
            // The group name follows the same null handling as the terms title. A null name
            // empties textRedemptionGroupName.
            if ((dirtyFlags & 0x3010L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.selectorName
                        viewModelSelectorName = viewModel.getSelectorName();
                    }
                    updateLiveDataRegistration(4, viewModelSelectorName);


                    if (viewModelSelectorName != null) {
                        // read viewModel.selectorName.f()
                        viewModelSelectorNameValue = (String) viewModelSelectorName.getValue();
                    }
            }
            if ((dirtyFlags & 0x3020L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.tvTermsConTent
                        viewModelTvTermsConTent = viewModel.getTvTermsConTent();
                    }
                    updateLiveDataRegistration(5, viewModelTvTermsConTent);


                    if (viewModelTvTermsConTent != null) {
                        // read viewModel.tvTermsConTent.f()
                        viewModelTvTermsConTentValue = (String) viewModelTvTermsConTent.getValue();
                    }
            }
            // safeUnbox turns a null Integer into 0, so the email field gets state 0 when there is
            // no state value.
            if ((dirtyFlags & 0x3040L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.mBasicInfoEmailFieldState
                        viewModelMBasicInfoEmailFieldState = viewModel.getMBasicInfoEmailFieldState();
                    }
                    updateLiveDataRegistration(6, viewModelMBasicInfoEmailFieldState);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.mBasicInfoEmailFieldState.f())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelMBasicInfoEmailFieldState = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMBasicInfoEmailFieldState != null ? (Integer) viewModelMBasicInfoEmailFieldState.getValue() : null);
            }
            if ((dirtyFlags & 0x3080L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.loadingAnimationIsShow
                        viewModelLoadingAnimationIsShow = viewModel.getLoadingAnimationIsShow();
                    }
                    updateLiveDataRegistration(7, viewModelLoadingAnimationIsShow);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingAnimationIsShow.f())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingAnimationIsShow = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingAnimationIsShow != null ? (Boolean) viewModelLoadingAnimationIsShow.getValue() : null);
                if((dirtyFlags & 0x3080L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingAnimationIsShow) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingAnimationIsShow.f()) ? View.VISIBLE : View.GONE
                    viewModelLoadingAnimationIsShowViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingAnimationIsShow) ? (View.VISIBLE) : (View.GONE));
            }
            // The email text is read here and written to the field later in the pass. That write
            // also runs after an inverse update from the field itself.
            if ((dirtyFlags & 0x3100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mBasicInfoEmail
                    viewModelMBasicInfoEmail = viewModel.getMBasicInfoEmail();
                }
                updateLiveDataRegistration(8, viewModelMBasicInfoEmail);


                if (viewModelMBasicInfoEmail != null) {
                    // read viewModel.mBasicInfoEmail.f()
                    viewModelMBasicInfoEmailValue = (String) viewModelMBasicInfoEmail.getValue();
                }
            }
            // When showEmailField is false or null, the whole email field is set to GONE.
            if ((dirtyFlags & 0x3200L) != 0) {


                if (viewModel != null) {
                    // read viewModel.showEmailField
                    viewModelShowEmailField = viewModel.getShowEmailField();
                }
                updateLiveDataRegistration(9, viewModelShowEmailField);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showEmailField.f())
                androidxDatabindingViewDataBindingSafeUnboxViewModelShowEmailField = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowEmailField != null ? (Boolean) viewModelShowEmailField.getValue() : null);
                if((dirtyFlags & 0x3200L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowEmailField) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showEmailField.f()) ? View.VISIBLE : View.GONE
                viewModelShowEmailFieldViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowEmailField) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x3400L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isNomineeNameMasked
                        viewModelIsNomineeNameMasked = viewModel.isNomineeNameMasked();
                    }
                    updateLiveDataRegistration(10, viewModelIsNomineeNameMasked);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isNomineeNameMasked.f())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsNomineeNameMasked = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNomineeNameMasked != null ? (Boolean) viewModelIsNomineeNameMasked.getValue() : null);
            }
            // Here the visibility is computed before the branch bits are recorded. The order has
            // no effect, since those bits stay in the local copy.
            if ((dirtyFlags & 0x3800L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.redemptionGroupIsShow
                        viewModelRedemptionGroupIsShow = viewModel.getRedemptionGroupIsShow();
                    }
                    updateLiveDataRegistration(11, viewModelRedemptionGroupIsShow);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.redemptionGroupIsShow.f())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelRedemptionGroupIsShow = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRedemptionGroupIsShow != null ? (Boolean) viewModelRedemptionGroupIsShow.getValue() : null);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.redemptionGroupIsShow.f()) ? View.VISIBLE : View.GONE
                    viewModelRedemptionGroupIsShowViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelRedemptionGroupIsShow) ? (View.VISIBLE) : (View.GONE));
                if((dirtyFlags & 0x3800L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelRedemptionGroupIsShow) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
            }
        }

        // Listeners and retry-view texts are reapplied only on a view-model change or a full bind,
        // which matches the read block at mask 0x3000. With a null view model, all four click
        // listeners are set to null.
        if ((dirtyFlags & 0x3000L) != 0) {

            this.ctaLoungePassShareOk.setOnClickListener(viewModelShareOkClick);
            this.ctfBasicInfoEmail.setTextFieldEventListener(viewModelMBasicInfoEmailListener);
            this.layoutRedemptionGroupSelector.setOnClickListener(viewModelOnNomineeSelectorClick);
            this.viewFail.setOnClickListener(viewModelRetryClick);
            this.viewFail.setLoadingFailBtnText(viewModelLoadingFailBtnText);
            this.viewFail.setLoadingFailDescriptionText(viewModelLoadingFailDescriptionText);
            this.viewFail.setLoadingFailTitleText(viewModelLoadingFailTitleText);
        }
        // The constant localized strings are applied only on a full bind, since setViewModel alone
        // never sets 0x2000. The email hint and title use the same key.
        if ((dirtyFlags & 0x2000L) != 0) {

            com.jallenex.mobile.uicomponent.CXCtaButton.setText(this.ctaLoungePassShareOk, LocalizedStrings.getLocalizedString("newLoungePass.shareSheet.okButton"));
            this.ctfBasicInfoEmail.setTextFieldHint(LocalizedStrings.getLocalizedString("newLoungePass.shareSheet.emailTitle"));
            // The inverse text listener is attached here, during the full bind.
            com.jallenex.mobile.uicomponent.CXTextField.CxTextFieldBinder.setListener(this.ctfBasicInfoEmail, (androidx.databinding.InverseBindingListener)ctfBasicInfoEmailtextFieldInputTextChanged);
            this.ctfBasicInfoEmail.setTextFieldNotifyMessage(LocalizedStrings.getLocalizedString("ibe.frmIbePassengerDetails.clientSideErrors.emailAddressNotValid"));
            this.ctfBasicInfoEmail.setTextFieldTitle(LocalizedStrings.getLocalizedString("newLoungePass.shareSheet.emailTitle"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailConfirmation, LocalizedStrings.getLocalizedString("newLoungePass.shareSheet.successContent"));
            this.emptyRedemptionGroupRemarkPanel.setRemarkPanelContent(LocalizedStrings.getLocalizedString("newLoungePass.shareSheet.emptyRedemptionGroup"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, LocalizedStrings.getLocalizedString("newLoungePass.shareSheet.title"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, LocalizedStrings.getLocalizedString("newLoungePass.shareSheet.successTitle"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, LocalizedStrings.getLocalizedString("newLoungePass.shareSheet.subTitle"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textRedemptionGroupLabel, LocalizedStrings.getLocalizedString("newLoungePass.shareSheet.redemptionGroupDropdownTitle"));
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            // One flag drives both views, so the email input and the email in the confirmation are
            // always masked together.
            ViewBinder.maskControl(this.ctfBasicInfoEmail, androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmailInfoMasked);
            ViewBinder.maskControl(this.emailConfirmation, androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmailInfoMasked);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            this.ctfBasicInfoEmail.setVisibility(viewModelShowEmailFieldViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            // This can overwrite the field's input with the LiveData value, including null when
            // the view model or its email LiveData is missing.
            com.jallenex.mobile.uicomponent.CXTextField.CxTextFieldBinder.setTextFieldInputText(this.ctfBasicInfoEmail, viewModelMBasicInfoEmailValue);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            // Receives 0 when the state LiveData or its value is null, as unboxed above.
            this.ctfBasicInfoEmail.setTextFieldState(androidxDatabindingViewDataBindingSafeUnboxViewModelMBasicInfoEmailFieldState);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            this.emptyRedemptionGroupRemarkPanel.setVisibility(viewModelEmptyRedemptionGroupRemarkVisibilityViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            this.loading.setVisibility(viewModelLoadingAnimationIsShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelTvTermsTitleValue);
        }
        if ((dirtyFlags & 0x3800L) != 0) {

            // mboundView6 is the container shown or hidden by redemptionGroupIsShow. Its
            // visibility is GONE whenever the flag is false or null.
            this.mboundView6.setVisibility(viewModelRedemptionGroupIsShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textRedemptionGroupName, viewModelSelectorNameValue);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            ViewBinder.maskControl(this.textRedemptionGroupName, androidxDatabindingViewDataBindingSafeUnboxViewModelIsNomineeNameMasked);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            // The terms content is passed through TextBinder.setHtmlLinkText with its four
            // trailing arguments as null. A null content value is passed on unchanged.
            TextBinder.setHtmlLinkText(this.tvSharedPassesTnC, viewModelTvTermsConTentValue, null, null, null, null);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            // The retry/fail view is shown only while retryViewIsShow holds true.
            this.viewFail.setVisibility(viewModelRetryViewIsShowViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class RetryClickListener implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to. It is set through setValue on each rebind
         * that has a view model.
         */
        private ShareVoucherViewModel value;
        /**
         * Returns null for a null view model, so the view gets no listener and onClick can never
         * run with a null target. Otherwise it returns this same instance, which lets one object
         * be reused.
         */
        public RetryClickListener setValue(ShareVoucherViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Every click on viewFail is forwarded to onRetryClick of whichever view model was set
            // most recently.
            this.value.onRetryClick(arg0);
        }
    }
    public static class ShareOkClickListener implements android.view.View.OnClickListener{
        private ShareVoucherViewModel value;
        /**
         * Same contract as RetryClickListener.setValue: null in gives null out, so the share-OK
         * button's listener is cleared.
         */
        public ShareOkClickListener setValue(ShareVoucherViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the share-OK button click to onSharePassCompleteClick.
            this.value.onSharePassCompleteClick(arg0);
        }
    }
    public static class RedemptionGroupClickListener implements android.view.View.OnClickListener{
        private ShareVoucherViewModel value;
        /**
         * Same contract as the other stubs: null in gives null out, so the redemption-group
         * selector's listener is cleared.
         */
        public RedemptionGroupClickListener setValue(ShareVoucherViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Clicking the redemption-group selector layout calls onNomineeSelectorClick on the
            // current view model.
            this.value.onNomineeSelectorClick(arg0);
        }
    }
}
