/*
 * Binds an OtpViewModel's LiveData values onto the OTP screen's title, subtitle, resend and
 * alternate-link views. The constructors map the inflated layout into an indexed view array, hand
 * the views to the superclass, retag the remaining views and schedule a full rebind. Observer
 * callbacks (onFieldChange) and setViewModel only set bits in mDirtyFlags under the instance lock.
 * executeBindings later takes and clears that mask, re-reads and re-observes only the sources
 * whose bit is set, or all of them when the view-model or full-refresh bit is set, and then pushes
 * the values into the views. Bits 0 to 9 track the ten LiveData sources, bit 10 (0x400) the view
 * model and bit 11 (0x800) a full invalidate.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.cxmobile.lrp.BR;
import com.jallenex.cxmobile.lrp.R;

public class FragmentOtpBinding extends LrpOtpVerificationBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no binding expression to array slots 8 to 10, after slots 0 to
     * 7, which mapBindings fills from the tagged views that do carry expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These slot numbers must match the indices the second constructor casts from, or the
        // wrong view lands in a field.
        sViewsWithIds.put(R.id.clContainer, 8);
        sViewsWithIds.put(R.id.otpField, 9);
        sViewsWithIds.put(R.id.transitionViewBuffer, 10);
    }
    /**
     * Root layout at slot 0, kept only so its binding tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * View at slot 2 whose visibility follows showFragmentTitle together with tvTitle.
     */
    @NonNull
    private final android.view.View mboundView2;

    /**
     * Array size 11 covers slot indices 0 to 10, the highest slot used by sViewsWithIds.
     */
    public FragmentOtpBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * The 10 passed to the superclass is the number of observable local fields, matching the ids 0
     * to 9 used with updateLiveDataRegistration and dispatched in onFieldChange.
     */
    public FragmentOtpBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
            ) {
        super(bindingComponent, root, 10
            , (android.widget.LinearLayout) bindings[8]
            , (com.jallenex.mobile.uicomponent.CXOtpCodeField) bindings[9]
            , (android.view.View) bindings[10]
            , (com.jallenex.mobile.uicomponent.lrp.CXLrpLink) bindings[6]
            , (com.jallenex.mobile.uicomponent.lrp.CXLrpLink) bindings[7]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[4]
            , (com.jallenex.mobile.uicomponent.lrp.CXLrpLink) bindings[5]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
            );
        // Slots 0 and 2 are held here rather than in the superclass.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the binding marker mapBindings used to locate the view, freeing
        // the tag for other use.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        // Instead of a null tag, the six text views get a resource string (content, subtitle or
        // header tag), so code that searches views by tag can find them.
        this.tvAlternate.setTag(tvAlternate.getResources().getString(R.string.transition_content_tag));
        this.tvAlternatePhoneCall.setTag(tvAlternatePhoneCall.getResources().getString(R.string.transition_content_tag));
        this.tvResend.setTag(tvResend.getResources().getString(R.string.transition_content_tag));
        this.tvResendOtp.setTag(tvResendOtp.getResources().getString(R.string.transition_content_tag));
        this.tvSubtitle.setTag(tvSubtitle.getResources().getString(R.string.transition_subtitle_tag));
        this.tvTitle.setTag(tvTitle.getResources().getString(R.string.transition_header_tag));
        // Associates the root with this binding so the binding can be looked up from the root
        // view.
        setRootTag(root);
        // Runs last so every field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x800 is part of every section mask in
                // executeBindings (0xc01 through 0xe00), so this bit alone refreshes all views and
                // any other pending bits are covered by it.
                mDirtyFlags = 0x800L;
        }
        // Schedules executeBindings instead of binding right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit still set means executeBindings has not yet consumed a change.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.viewModel; any other id is ignored and reported as not set, and
        // an object of the wrong type fails the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.jallenex.cxmobile.lrp.viewmodel.OtpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jallenex.cxmobile.lrp.viewmodel.OtpViewModel ViewModel) {
        // Bit 0x400 is in every section mask, so replacing the view model re-reads every source
        // and moves each observer to the new view model's LiveData.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Tells observers of this binding that its viewModel variable changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration, and each case marks bit 1
        // shifted left by that index; for example id 8 (subtitle) sets 0x100, which triggers the
        // 0xd00 section.
        switch (localFieldId) {
            case 0 :
                return onTitleVisibleChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onResendTextChanged((androidx.lifecycle.LiveData<String>) object, fieldId);
            case 2 :
                return onResendOtpLinkChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 3 :
                return onAlternateVisibleChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onAlternateLinkChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 5 :
                return onAlternatePhoneCallVisibleChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onSubtitleMaskChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 7 :
                return onResendVisibleChanged((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 8 :
                return onSubtitleTextChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 9 :
                return onTitleTextChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        // Unknown ids mark nothing and return false, so no rebind is requested.
        return false;
    }
    /**
     * Only BR._all (a whole-value change) marks the field dirty; returning true makes the base
     * class request a rebind.
     */
    private boolean onTitleVisibleChanged(androidx.lifecycle.MutableLiveData<Boolean> ViewModelShowFragmentTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives the timer text shown in tvResend.
     */
    private boolean onResendTextChanged(androidx.lifecycle.LiveData<String> ViewModelResendTimerText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onResendOtpLinkChanged(androidx.lifecycle.MutableLiveData<String> ViewModelResendText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 controls only tvAlternate's visibility; its link text has its own bit 0x10.
     */
    public final boolean onAlternateVisibleChanged(androidx.lifecycle.MutableLiveData<Boolean> ViewModelAlternateTextDisplayed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onAlternateLinkChanged(androidx.lifecycle.MutableLiveData<String> ViewModelAlternativeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onAlternatePhoneCallVisibleChanged(androidx.lifecycle.MutableLiveData<Boolean> ViewModelAlternatePhoneCallDisplay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSubtitleMaskChanged(androidx.lifecycle.MutableLiveData<Boolean> ViewModelMaskingMobilePhoneNo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives the visibility of both tvResend and tvResendOtp at once.
     */
    private boolean onResendVisibleChanged(androidx.lifecycle.LiveData<Boolean> ViewModelResendButtonEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleTextChanged(androidx.lifecycle.MutableLiveData<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleTextChanged(androidx.lifecycle.MutableLiveData<String> ViewModelFragmentTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear under the lock, so a change arriving while views are being written
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copy so a concurrent setViewModel cannot swap the model partway through this pass.
        com.jallenex.cxmobile.lrp.viewmodel.OtpViewModel viewModel = mViewModel;
        // With a null view model every LiveData stays null, safeUnbox turns each missing Boolean
        // into false and each string value stays null.
        androidx.lifecycle.LiveData<Boolean> viewModelShowFragmentTitle = null;
        androidx.lifecycle.LiveData<String> viewModelResendTimerText = null;
        androidx.lifecycle.LiveData<Boolean> viewModelResendButtonEnabled = null;
        androidx.lifecycle.LiveData<String> viewModelResendText = null;
        androidx.lifecycle.LiveData<String> viewModelSubtitle = null;
        androidx.lifecycle.LiveData<Boolean> viewModelAlternateTextDisplayed = null;
        androidx.lifecycle.LiveData<String> viewModelAlternativeText = null;
        androidx.lifecycle.LiveData<Boolean> viewModelMaskingMobilePhoneNo = null;
        androidx.lifecycle.LiveData<Boolean> viewModelAlternatePhoneCallDisplay = null;
        androidx.lifecycle.LiveData<String> viewModelFragmentTitle = null;
        boolean viewModelShowFragmentTitleValue = false;
        boolean viewModelAlternateTextDisplayedValue = false;
        boolean viewModelAlternatePhoneCallDisplayValue = false;
        boolean viewModelResendButtonEnabledValue = false;
        boolean viewModelMaskingMobilePhoneNoValue = false;
        int viewModelShowFragmentTitleVisibility = 0;
        int viewModelAlternateTextDisplayedVisibility = 0;
        int viewModelAlternatePhoneCallDisplayVisibility = 0;
        int tvResendVisibility = 0;
        int tvResendOtpVisibility = 0;
        java.lang.String viewModelResendTimerTextValue = null;
        java.lang.String viewModelResendTextValue = null;
        java.lang.String viewModelAlternativeTextValue = null;
        java.lang.String viewModelAlternatePhoneCallText = null;
        java.lang.String viewModelSubtitleValue = null;
        java.lang.String viewModelFragmentTitleValue = null;

        // 0xfff covers bits 0 to 11, so any pending change enters the read phase.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Each section mask is the source's own bit plus 0x400 and 0x800; here 0xc01 = 0x800 +
            // 0x400 + 0x1.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showFragmentTitle
                        viewModelShowFragmentTitle = viewModel.getShowFragmentTitle();
                    }
                    // Moves the observer for local field 0 to the current LiveData, or drops it
                    // when null, so later changes come back through onFieldChange case 0.
                    updateLiveDataRegistration(0, viewModelShowFragmentTitle);


                    // read viewModel.showFragmentTitle.getValue()
                    viewModelShowFragmentTitleValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowFragmentTitle != null ? viewModelShowFragmentTitle.getValue() : null);
                if((dirtyFlags & 0xc01L) != 0) {
                    if(viewModelShowFragmentTitleValue) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // true shows the title; false, or a missing value, removes it from layout with
                    // GONE.
                    viewModelShowFragmentTitleVisibility = ((viewModelShowFragmentTitleValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.resendTimerText
                        viewModelResendTimerText = viewModel.getResendTimerText();
                    }
                    // Registration happens before reading the value, so the observer always points
                    // at the LiveData whose value is about to be shown.
                    updateLiveDataRegistration(1, viewModelResendTimerText);


                    // read viewModel.resendTimerText.getValue()
                    viewModelResendTimerTextValue = viewModelResendTimerText != null ? viewModelResendTimerText.getValue() : null;
                }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.resendText
                        viewModelResendText = viewModel.getResendText();
                    }
                    updateLiveDataRegistration(2, viewModelResendText);


                    // read viewModel.resendText.getValue()
                    viewModelResendTextValue = viewModelResendText != null ? viewModelResendText.getValue() : null;
                }
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.alternateTextDisplayed
                        viewModelAlternateTextDisplayed = viewModel.getAlternateTextDisplayed();
                    }
                    // Field 3 observes alternateTextDisplayed; its value only decides
                    // tvAlternate's visibility.
                    updateLiveDataRegistration(3, viewModelAlternateTextDisplayed);


                    // read viewModel.alternateTextDisplayed.getValue()
                    viewModelAlternateTextDisplayedValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAlternateTextDisplayed != null ? viewModelAlternateTextDisplayed.getValue() : null);
                if((dirtyFlags & 0xc08L) != 0) {
                    if(viewModelAlternateTextDisplayedValue) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                // Same mapping as the title: true gives VISIBLE, false or null gives GONE.
                viewModelAlternateTextDisplayedVisibility = ((viewModelAlternateTextDisplayedValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.alternativeText
                        viewModelAlternativeText = viewModel.getAlternativeText();
                    }
                    updateLiveDataRegistration(4, viewModelAlternativeText);


                    // read viewModel.alternativeText.getValue()
                    viewModelAlternativeTextValue = viewModelAlternativeText != null ? viewModelAlternativeText.getValue() : null;
                }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.alternatePhoneCallDisplay
                        viewModelAlternatePhoneCallDisplay = viewModel.getAlternatePhoneCallDisplay();
                    }
                    updateLiveDataRegistration(5, viewModelAlternatePhoneCallDisplay);


                    // read viewModel.alternatePhoneCallDisplay.getValue()
                    viewModelAlternatePhoneCallDisplayValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAlternatePhoneCallDisplay != null ? viewModelAlternatePhoneCallDisplay.getValue() : null);
                if((dirtyFlags & 0xc20L) != 0) {
                    if(viewModelAlternatePhoneCallDisplayValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // tvAlternatePhoneCall is shown only when alternatePhoneCallDisplay holds
                    // true.
                    viewModelAlternatePhoneCallDisplayVisibility = ((viewModelAlternatePhoneCallDisplayValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.maskingMobilePhoneNo
                        viewModelMaskingMobilePhoneNo = viewModel.getMaskingMobilePhoneNo();
                    }
                    // The masking flag is kept as a boolean and passed to maskControl rather than
                    // turned into a visibility.
                    updateLiveDataRegistration(6, viewModelMaskingMobilePhoneNo);


                    // read viewModel.maskingMobilePhoneNo.getValue()
                    viewModelMaskingMobilePhoneNoValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMaskingMobilePhoneNo != null ? viewModelMaskingMobilePhoneNo.getValue() : null);
                }
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.resendButtonEnabled
                        viewModelResendButtonEnabled = viewModel.isResendButtonEnabled();
                    }
                    // Field 7 observes resendButtonEnabled, whose value toggles two views in
                    // opposite directions.
                    updateLiveDataRegistration(7, viewModelResendButtonEnabled);


                // read viewModel.resendButtonEnabled.getValue()
                viewModelResendButtonEnabledValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelResendButtonEnabled != null ? viewModelResendButtonEnabled.getValue() : null);
                if((dirtyFlags & 0xc80L) != 0) {
                    if(viewModelResendButtonEnabledValue) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // The two views swap: true gives tvResend GONE and tvResendOtp VISIBLE, while
                    // false or null gives tvResend VISIBLE and tvResendOtp GONE, so exactly one of
                    // them is shown.
                    tvResendVisibility = ((viewModelResendButtonEnabledValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    tvResendOtpVisibility = ((viewModelResendButtonEnabledValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            // 0xd00 = 0x800 + 0x400 + 0x100, the subtitle bit.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getSubtitle();
                    }
                    updateLiveDataRegistration(8, viewModelSubtitle);


                    // read viewModel.subtitle.getValue()
                    viewModelSubtitleValue = viewModelSubtitle != null ? viewModelSubtitle.getValue() : null;
                }
            // The phone-call text comes from a plain getter with no observer, so its mask 0xc00
            // holds only the view-model and invalidate bits; it reaches the view only when the
            // view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0xc00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.alternatePhoneCallText
                        viewModelAlternatePhoneCallText = viewModel.getPhoneCallText();
                    }
                }
            // 0xe00 = 0x800 + 0x400 + 0x200, the fragment title bit.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fragmentTitle
                        viewModelFragmentTitle = viewModel.getFragmentTitle();
                    }
                    updateLiveDataRegistration(9, viewModelFragmentTitle);


                    // read viewModel.fragmentTitle.getValue()
                    viewModelFragmentTitleValue = viewModelFragmentTitle != null ? viewModelFragmentTitle.getValue() : null;
                }
        }
        // Write phase reuses the read-phase masks, so a view is only touched when its value was
        // just computed in this pass.
        if ((dirtyFlags & 0xc01L) != 0) {

            // The slot-2 view and tvTitle share one visibility value.
            this.mboundView2.setVisibility(viewModelShowFragmentTitleVisibility);
            this.tvTitle.setVisibility(viewModelShowFragmentTitleVisibility);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            this.tvAlternate.setVisibility(viewModelAlternateTextDisplayedVisibility);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            // tvAlternate's link content and visibility are separate sources with separate bits,
            // so each updates without re-reading the other.
            this.tvAlternate.setLinkContent(viewModelAlternativeTextValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            this.tvAlternatePhoneCall.setVisibility(viewModelAlternatePhoneCallDisplayVisibility);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            this.tvAlternatePhoneCall.setLinkContent(viewModelAlternatePhoneCallText);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            // Both resend views are written together from the single resendButtonEnabled value.
            this.tvResend.setVisibility(tvResendVisibility);
            this.tvResendOtp.setVisibility(tvResendOtpVisibility);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // tvResend shows the timer text through the standard TextView adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvResend, viewModelResendTimerTextValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            this.tvResendOtp.setLinkContent(viewModelResendTextValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            // Masking is applied to tvSubtitle before its text is set when both are dirty in the
            // same pass.
            com.jallenex.mobile.uicomponent.binder.ViewBinder.maskControl(this.tvSubtitle, viewModelMaskingMobilePhoneNoValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            // Subtitle text goes through setHtmlLinkText with the four extra arguments left null.
            com.jallenex.mobile.uicomponent.binder.TextBinder.setHtmlLinkText(this.tvSubtitle, viewModelSubtitleValue, null, null, null, null);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            // Title text updates independently of the title's visibility at bit 0x1.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelFragmentTitleValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showFragmentTitle
        flag 1 (0x2L): viewModel.resendTimerText
        flag 2 (0x4L): viewModel.resendText
        flag 3 (0x8L): viewModel.alternateTextDisplayed
        flag 4 (0x10L): viewModel.alternativeText
        flag 5 (0x20L): viewModel.alternatePhoneCallDisplay
        flag 6 (0x40L): viewModel.maskingMobilePhoneNo
        flag 7 (0x80L): viewModel.resendButtonEnabled
        flag 8 (0x100L): viewModel.subtitle
        flag 9 (0x200L): viewModel.fragmentTitle
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
    flag mapping end*/
}
