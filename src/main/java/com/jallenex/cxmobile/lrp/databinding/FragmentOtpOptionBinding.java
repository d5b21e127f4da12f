/*
 * Binds an OTP option screen to an OtpVerificationViewModel2: header text and visibility, option
 * message, contact info, and the continue button's text, loading animation and click handler. The
 * header text is two-way, so edits in the view are written back into the model's fragment-title
 * LiveData. Each of six observed LiveData slots (0 to 5) sets one bit in mDirtyFlags on change,
 * setViewModel sets 0x40 and invalidateAll sets 0x80. executeBindings snapshots and clears those
 * bits, reads only the LiveData whose masks match, re-registers their observers, then writes the
 * views. The header's text watcher is installed only when 0x80 is set, that is on a full
 * invalidate such as the one the constructor performs.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jallenex.cxmobile.lrp.BR;
import com.jallenex.cxmobile.lrp.R;
import com.jallenex.cxmobile.lrp.viewmodel.OtpVerificationViewModel2;

public class FragmentOtpOptionBinding extends OtpOptionFragmentBinding  {

    /**
     * With no included layouts and no id-only views, mapBindings fills all five array entries from
     * binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // variables
    private CtaClickListener ctaClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener optOptionHeaderTextAttrChanged = new InverseBindingListener() {
        // Pushes the header TextView's new text into the same LiveData that executeBindings reads
        // for the header. The resulting change marks bit 0x20 and rebinds the header, and
        // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, which
        // keeps the round trip from looping.
        @Override
        public void onChange() {
            // Writes the edited header text back to viewModel.header
            String callbackArg_0 = TextViewBindingAdapter.getTextString(optOptionHeader);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.header
            MutableLiveData<String> viewModelHeader = null;
            // viewModel
            OtpVerificationViewModel2 viewModel = mViewModel;
            // viewModel.header != null
            boolean viewModelHeaderJavaLangObjectNull = false;



            // With no model attached, or a null title LiveData, the edit is dropped and nothing is
            // written back.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelHeader = viewModel.getFragmentTitle();

                viewModelHeaderJavaLangObjectNull = (viewModelHeader) != (null);
                if (viewModelHeaderJavaLangObjectNull) {




                    // setValue is the main-thread LiveData setter; text watchers fire on the UI
                    // thread, which meets that rule.
                    viewModelHeader.setValue((callbackArg_0));
                }
            }
        }
    };


    /**
     * Bits: 0x1 CTA text, 0x2 header visibility, 0x4 option message, 0x8 contact info, 0x10 CTA
     * loading animation, 0x20 header text, 0x40 model replaced, 0x80 full invalidate. Every bit is
     * set until the constructor's invalidateAll replaces the value with 0x80.
     */
    private long mDirtyFlags = -1L;

    public FragmentOtpOptionBinding(
            DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings) {
        // Six local fields match observer slots 0 to 5; index 0 is the root ConstraintLayout kept
        // as container and index 4 is the continue button.
        super(bindingComponent, root, 6
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[4],
                (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]
        );
        // Each view gets a resource string as its tag, one per transition role (container, header,
        // subtitle, content); the continue button and the contact info share the content tag.
        this.container.setTag(this.container.getResources().getString(R.string.transition_container_tag));
        this.ctaContinue.setTag(this.ctaContinue.getResources().getString(R.string.transition_content_tag));
        this.optOptionHeader.setTag(this.optOptionHeader.getResources().getString(R.string.transition_header_tag));
        this.otpContactInfo.setTag(this.otpContactInfo.getResources().getString(R.string.transition_content_tag));
        this.otpOptionMsg.setTag(this.otpOptionMsg.getResources().getString(R.string.transition_subtitle_tag));
        setRootTag(root);
        invalidateAll();
    }

    public FragmentOtpOptionBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        //noinspection SynchronizeOnNonFinalField
        synchronized (this) {
            // Only 0x80 is set, yet every mask in executeBindings includes it, so a full pass
            // reads all six LiveData and also installs the header text watcher, which is tied to
            // 0x80 alone.
            mDirtyFlags = 0x80L;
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
        // Only the viewModel variable is handled; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.jallenex.cxmobile.lrp.viewmodel.OtpVerificationViewModel2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jallenex.cxmobile.lrp.viewmodel.OtpVerificationViewModel2 ViewModel) {
        // Bit 0x40 makes executeBindings read every LiveData again and rebuild the click listener
        // from the new model; a null model leaves the continue button with no click listener.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateLiveDataRegistration calls: 0 CTA text, 1 header
        // visibility, 2 option message, 3 contact info, 4 loading animation, 5 header text;
        // returning true asks the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCtaText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelOptionMsg((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelContactInfo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelShowAnimation((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelHeader((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelCtaText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCtaText, int fieldId) {
        // Only BR._all, the id that LiveData observers report on a value change, marks the bit;
        // any other id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOptionMsg(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOptionMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelContactInfo(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelContactInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowAnimation(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowAnimation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeader(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets new bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelShowAnimationGet = null;
        com.jallenex.cxmobile.lrp.viewmodel.OtpVerificationViewModel2 viewModel = mViewModel;
        java.lang.String viewModelHeaderGet = null;
        MutableLiveData<java.lang.String> viewModelHeader = null;
        boolean viewModelVisibleGetBooleanValue = false;
        java.lang.Boolean viewModelVisibleGet = null;
        java.lang.String viewModelContactInfoGet = null;
        LiveData<java.lang.Boolean> viewModelVisible = null;
        java.lang.String viewModelOptionMsgGet = null;
        java.lang.String viewModelCtaTextGet = null;
        LiveData<java.lang.String> viewModelOptionMsg = null;
        CtaClickListener viewModelOnContinueClickedAndroidViewViewCtaClickListener = null;
        LiveData<java.lang.Boolean> viewModelShowAnimation = null;
        int viewModelVisibleGetVisibleViewGone = 0;
        LiveData<java.lang.String> viewModelContactInfo = null;
        LiveData<java.lang.String> viewModelCtaText = null;

        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is 0x80 | 0x40 | 0x1; each LiveData block below follows this pattern of its own
            // bit plus full invalidate and model change, so a contact-info change (0x8) alone
            // leaves the CTA text unread.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.ctaText
                        viewModelCtaText = viewModel.getContinueCtaTitle();
                    }
                    updateLiveDataRegistration(0, viewModelCtaText);


                    if (viewModelCtaText != null) {
                        // read viewModel.ctaText.get()
                        viewModelCtaTextGet = viewModelCtaText.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.visible
                        viewModelVisible = viewModel.getShowFragmentTitle();
                    }
                    updateLiveDataRegistration(1, viewModelVisible);


                    if (viewModelVisible != null) {
                        // read viewModel.visible.get()
                        viewModelVisibleGet = viewModelVisible.getValue();
                    }


                    // read viewModel.visible.get().booleanValue()
                    viewModelVisibleGetBooleanValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibleGet);
                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelVisibleGetBooleanValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // A null or unset value unboxes to false and hides the header: null → false →
                    // View.GONE.
                    viewModelVisibleGetVisibleViewGone = ((viewModelVisibleGetBooleanValue) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.optionMsg
                        viewModelOptionMsg = viewModel.getFragmentMessage();
                    }
                    updateLiveDataRegistration(2, viewModelOptionMsg);


                    if (viewModelOptionMsg != null) {
                        // read viewModel.optionMsg.get()
                        viewModelOptionMsgGet = viewModelOptionMsg.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.contactInfo
                        viewModelContactInfo = viewModel.getOtpContactInfo();
                    }
                    updateLiveDataRegistration(3, viewModelContactInfo);


                    if (viewModelContactInfo != null) {
                        // read viewModel.contactInfo.get()
                        viewModelContactInfoGet = viewModelContactInfo.getValue();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showAnimation
                        viewModelShowAnimation = viewModel.getShowCtaLoading();
                    }
                    updateLiveDataRegistration(4, viewModelShowAnimation);


                    if (viewModelShowAnimation != null) {
                        // read viewModel.showAnimation.get()
                        viewModelShowAnimationGet = viewModelShowAnimation.getValue();
                    }
            }
            // The click listener depends only on the model, so it is rebuilt on 0x40 or 0x80 but
            // not on LiveData changes; a single CtaClickListener instance is created lazily, then
            // reused and pointed at the current model.
            if ((dirtyFlags & 0xc0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.onContinueClicked(android.view.View)
                    viewModelOnContinueClickedAndroidViewViewCtaClickListener = (((ctaClickListener == null) ? (ctaClickListener = new CtaClickListener()) : ctaClickListener).setValue(viewModel));
                }
            }
            // Slot 5 observes the same getFragmentTitle LiveData that the inverse listener writes
            // into.
            if ((dirtyFlags & 0xe0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.header
                        viewModelHeader = viewModel.getFragmentTitle();
                    }
                    updateLiveDataRegistration(5, viewModelHeader);


                    if (viewModelHeader != null) {
                        // read viewModel.header.get()
                        viewModelHeaderGet = viewModelHeader.getValue();
                    }
            }
        }
        // With no model the local listener stays null, so this clears the button's click listener.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.ctaContinue.setOnClickListener(viewModelOnContinueClickedAndroidViewViewCtaClickListener);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            com.jallenex.mobile.uicomponent.CXCtaButton.setText(this.ctaContinue, viewModelCtaTextGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // safeUnbox maps a missing loading flag to false, so the animation stays off until the
            // LiveData holds true.
            com.jallenex.mobile.uicomponent.CXCtaButton.setShowAnimation(this.ctaContinue, androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowAnimationGet));
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.optOptionHeader, viewModelHeaderGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.optOptionHeader.setVisibility(viewModelVisibleGetVisibleViewGone);
        }
        // The watcher is attached only on a full invalidate; after a model swap (0x40) the
        // installed watcher keeps working because the inverse listener reads mViewModel at each
        // change.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.optOptionHeader, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, optOptionHeaderTextAttrChanged);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otpContactInfo, viewModelContactInfoGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otpOptionMsg, viewModelOptionMsgGet);
        }
    }

    /**
     * Click handler that forwards to the model's onContinueClicked; it holds one model at a time
     * and is reused across binds.
     */
    public static class CtaClickListener implements android.view.View.OnClickListener{
        private OtpVerificationViewModel2 value;
        /**
         * Returning null for a null model means the binding sets no click listener rather than one
         * holding a null model.
         */
        public CtaClickListener setValue(OtpVerificationViewModel2 value) {
            this.value = value;
            return value == null ? null: this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls the model that setValue stored most recently.
            this.value.onContinueClicked(arg0); 
        }
    }
}
