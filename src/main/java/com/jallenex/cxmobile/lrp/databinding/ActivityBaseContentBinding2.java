/*
 * Keeps the password-result screen's views in step with a PasswordResultViewModel. Setting the
 * view model, or a change in any observed LiveData, only ORs a bit into mDirtyFlags under the
 * object lock and asks for a rebind. executeBindings later takes and clears those bits in one
 * step, reads only the LiveData whose bits are set, re-registers observers for them, and then
 * pushes the values into the views. Header edits flow the other way, through an inverse listener
 * that writes the typed text back into the title LiveData. The click listeners are cached objects
 * that forward each click to the current view model.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import ui.binding.ImageBindings;

import com.jallenex.cxmobile.lrp.BR;
import com.jallenex.cxmobile.lrp.R;
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback;

/**
 * Binds a PasswordResultViewModel to the base content layout. Each observed LiveData owns
 * one bit in mDirtyFlags, as listed in the flag mapping at the end. Bit 10 marks a new view model
 * and bit 11 a full rebind. Every update mask includes 0xc00, so either of those refreshes every
 * view.
 */
public class ActivityBaseContentBinding2 extends ActivityBaseContentBinding {

    /**
     * The layout includes no other layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts contentLayout at index 8 of the bindings array, which the second constructor hands
        // to the superclass as the ConstraintLayout.
        sViewsWithIds.put(R.id.contentLayout, 8);
    }

    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Image at index 2: its clicks go to onCloseBtnClick and its visibility follows showCloseBtn.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    private OnClickListenerImpl mViewModelOnCtaClickAndroidViewViewOnClickListener;
    /**
     * Each listener object is created on the first bind that has a view model and is reused after
     * that; later binds only change the view model it points at.
     */
    private OnClickListenerImpl1 mViewModelOnCloseBtnClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener ctvHeaderTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when ctvHeader's text changes. It reads mViewModel at that moment instead of
            // capturing it, so the same listener keeps working after setViewModel replaces the
            // model.
            String ctvHeaderTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ctvHeader);
            // Inverse of viewModel.title
            androidx.lifecycle.MutableLiveData<String> viewModelTitle = null;
            // viewModel
            com.jallenex.cxmobile.lrp.viewmodel.PasswordResultViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model, or with a null title LiveData, the edited text is dropped and
            // nothing is written.
            if (viewModelJavaLangObjectNull) {


                // Writing the title marks slot 1 dirty through onHeaderChanged, and the rebind
                // that follows sets the same text back on ctvHeader;
                // TextViewBindingAdapter.setText returns early when the text has not changed, so
                // the two do not keep triggering each other.
                viewModelTitle = viewModel.getTitle();
                if (viewModelTitle != null) {
                    // read viewModel.title.set(((java.lang.String) ctvHeaderTextString))
                    viewModelTitle.setValue(((java.lang.String) ctvHeaderTextString));
                }
            }
        }
    };

    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x800.
     * A value of zero means nothing is waiting to be bound.
     */
    private long mDirtyFlags = -1L;

    public ActivityBaseContentBinding2(
            @Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Nine array entries, indices 0 to 8: the views bound below plus contentLayout from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ActivityBaseContentBinding2(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        // Passes 10 as the local field count, one observer slot for each LiveData slot 0 to 9 used
        // by updateLiveDataRegistration and onFieldChange.
        super(
                bindingComponent,
                root,
                10,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[8],
                (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[7],
                (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3],
                (com.jallenex.mobile.uicomponent.CustomTextView) bindings[5],
                (com.jallenex.mobile.uicomponent.CustomTextView) bindings[4],
                (android.widget.ImageView) bindings[1],
                (com.jallenex.mobile.uicomponent.CustomTextView) bindings[6]
        );
        this.cta.setTag(null);
        // The header gets the header tag string. Both message views get the same subtitle tag
        // string, so a lookup by that tag value can match either one. The remaining views have
        // their tags set to null.
        this.ctvHeader.setTag(this.ctvHeader.getResources().getString(R.string.transition_header_tag));
        this.ctvHighLightedMessage.setTag(this.ctvHighLightedMessage.getResources().getString(R.string.transition_subtitle_tag));
        this.ctvMessage.setTag(this.ctvMessage.getResources().getString(R.string.transition_subtitle_tag));
        this.ivBackgroud.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.retrieveAccountMsg.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; no view model data reaches the views until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because bit 11 on its own already selects every update
            // block in executeBindings, so any earlier bits would add nothing.
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including one left by a LiveData change that has not
            // been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is recognised; any other id leaves the binding untouched and
        // returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.jallenex.cxmobile.lrp.viewmodel.PasswordResultViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jallenex.cxmobile.lrp.viewmodel.PasswordResultViewModel ViewModel) {
        // Null is accepted. The next executeBindings then unregisters all ten LiveData slots and
        // leaves the views with null text, image 0, GONE visibility and no click listeners.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        // Notifies observers of this binding's own viewModel property; marking the views dirty is
        // handled separately by the flag above.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration, so slot 2
        // (showCtaLoading) arrives at onShowAnimationChanged and slot 8 (showCloseBtn) arrives at
        // onImageVisibleChanged.
        switch (localFieldId) {
            case 0 :
                return onMessageChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onHeaderChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onShowAnimationChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onCtaTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onImageResourceChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onLinkTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onLinkEnabledChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onHighlightedMessageChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onImageVisibleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onRetrieveVisibleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // Unknown slots report no change, and no rebind is requested.
        return false;
    }

    public final boolean onMessageChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMessage, int fieldId) {
        // A LiveData change arrives with BR._all. Only then does the method set the slot's bit and
        // return true, so that a rebind is requested; any other field id changes nothing and
        // returns false. Each handler below follows the same pattern, with bit 1 << slot.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onHeaderChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Receives the showCtaLoading LiveData. Its bit 0x4 drives the CTA button's loading animation.
     */
    public final boolean onShowAnimationChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowCtaLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onCtaTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCta, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onImageResourceChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelImgSrc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * retrieveAccountMsg and isShowUnderLine set separate bits, 0x20 and 0x40, but either one
     * re-runs the combined 0xc60 block.
     */
    public final boolean onLinkTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRetrieveAccountMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onLinkEnabledChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsShowUnderLine, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public final boolean onHighlightedMessageChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHighLightedMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Receives showCloseBtn. Its bit 0x100 drives the visibility of mboundView2.
     */
    public final boolean onImageVisibleChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowCloseBtn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Receives showRetrieveAccountMsg. Its bit 0x200 drives the visibility of retrieveAccountMsg.
     */
    public final boolean onRetrieveVisibleChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowRetrieveAccountMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being updated therefore sets a fresh bit and triggers another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        Spanned viewModelMessageHtml = null;
        java.lang.String messageLiveDataGet = null;
        java.lang.String viewModelHighLightedMessageGet = null;
        int viewModelHighLightedMessageEmptyViewGONEViewVISIBLE = 0;
        java.lang.String viewModelCtaGet = null;
        OnClickListenerImpl viewModelOnCtaClickAndroidViewViewOnClickListener = null;
        int viewModelImgSrcGet = 0;
        OnClickListenerImpl1 viewModelOnCloseBtnClickAndroidViewViewOnClickListener = null;
        java.lang.String retrieveLiveDataValue = null;
        boolean showAnimationValue = false;
        boolean showCloseBtnLiveDataGet = false;
        boolean showRetrieveAccountMsgLiveDataGet = false;
        int viewModelShowCloseBtnGetImageVISIBLEViewGONE = 0;
        int viewModelShowRetrieveAccountMsgGetImageVISIBLEViewGONE = 0;
        java.lang.Boolean isShowUnderLineValue = null;
        java.lang.String headerVlaue = null;
        com.jallenex.cxmobile.lrp.viewmodel.PasswordResultViewModel viewModel = mViewModel;
        BasicHyperlinkCallback viewModelOnRetrieveAccountMsgClicked = null;
        LiveData<java.lang.String> messageLiveData = null;
        LiveData<java.lang.String> retrieveLiveData2 = null;
        LiveData<java.lang.Integer> imgSrcLiveData = null;
        LiveData<java.lang.Boolean> isShowUnderLineLiveData = null;
        LiveData<java.lang.String> headerLiveData = null;
        LiveData<java.lang.Boolean> showAnimationLiveData = null;
        LiveData<java.lang.String> ctaLiveData = null;
        LiveData<java.lang.String> highLightedMessageLiveData = null;
        LiveData<java.lang.Boolean> showCloseBtnLiveData = null;
        LiveData<java.lang.Boolean> showRetrieveAccountMsgLiveData = null;

        // Bits 0 to 11 are the only ones stored in mDirtyFlags, so this test is true whenever
        // there is anything to bind.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Example: a change to message alone gives 0x001. Since 0x001 & 0xc01 is nonzero, this
            // block and the ctvMessage update run, while 0x001 & 0xc02 is zero, so the header is
            // left alone.
            if ((dirtyFlags & 0xc01L) != 0) {
                // read viewModel.message
                if (viewModel != null) {
                    messageLiveData = viewModel.getMessage();
                } else {
                    messageLiveData = null;
                }
                // Re-registering with the current LiveData moves slot 0's observer onto it.
                // Passing null removes the observer, so a detached view model's message no longer
                // marks this binding dirty.
                updateLiveDataRegistration(0, messageLiveData);


                // A null message stays null instead of going through Html.fromHtml, so ctvMessage
                // is cleared rather than given parsed text.
                if (messageLiveData != null) {
                    // read viewModel.message.get()
                    messageLiveDataGet = messageLiveData.getValue();
                }
                // read android.text.Html.fromHtml(viewModel.message.get())
                viewModelMessageHtml = (messageLiveDataGet == null) ? null : Html.fromHtml(messageLiveDataGet);
            }
            // The link text, the underline flag and the click callback all feed one
            // setHtmlLinkText call, so a change to either bit (0x20 or 0x40) re-reads all three
            // together.
            if ((dirtyFlags & 0xc60L) != 0) {


                // Without a view model the callback and both LiveData stay null, and slots 5 and 6
                // are unregistered below.
                if (viewModel != null) {
                    // read viewModel.onRetrieveAccountMsgClicked
                    viewModelOnRetrieveAccountMsgClicked = viewModel.getOnRetrieveAccountMsgClicked();
                    // read viewModel.retrieveAccountMsg
                    retrieveLiveData2 = viewModel.getRetrieveAccountMsg();
                    // read viewModel.isShowUnderLine
                    isShowUnderLineLiveData = viewModel.isShowUnderLine();
                }
                updateLiveDataRegistration(5, retrieveLiveData2);
                updateLiveDataRegistration(6, isShowUnderLineLiveData);

                if (retrieveLiveData2 != null) {
                    // read viewModel.retrieveAccountMsg.get()
                    retrieveLiveDataValue = retrieveLiveData2.getValue();
                }
                if (isShowUnderLineLiveData != null) {
                    // read viewModel.isShowUnderLine.get()
                    isShowUnderLineValue = isShowUnderLineLiveData.getValue();
                }
            }
            // Same pattern for the title in slot 1; a null view model or a null value leaves
            // headerVlaue null, which clears the header text.
            if ((dirtyFlags & 0xc02L) != 0) {
                // read viewModel.title
                if (viewModel != null) {
                    headerLiveData = viewModel.getTitle();
                } else {
                    headerLiveData = null;
                }
                updateLiveDataRegistration(1, headerLiveData);


                if (headerLiveData != null) {
                    // read viewModel.title.get()
                    headerVlaue = headerLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                // read viewModel.showCtaLoading
                if (viewModel != null) {
                    showAnimationLiveData = viewModel.getShowCtaLoading();
                }
                updateLiveDataRegistration(2, showAnimationLiveData);

                // safeUnbox turns a missing Boolean into false, so a null showCtaLoading value
                // turns the animation off.
                if (showAnimationLiveData != null) {
                    // read viewModel.showCtaLoading.get()
                    showAnimationValue = ViewDataBinding.safeUnbox(showAnimationLiveData.getValue());
                }
            }
            // Runs only for a new view model or a full rebind, because the listeners depend on
            // nothing else; the cached listener objects are pointed at the current model. With no
            // view model both locals stay null, and the views below lose their click listeners.
            if ((dirtyFlags & 0xc00L) != 0 && viewModel != null) {



                    // read viewModel::onCtaClick
                    viewModelOnCtaClickAndroidViewViewOnClickListener = ((mViewModelOnCtaClickAndroidViewViewOnClickListener == null) ? (mViewModelOnCtaClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnCtaClickAndroidViewViewOnClickListener).
                            setValue(viewModel);

                    // read viewModel::onCloseBtnClick
                    viewModelOnCloseBtnClickAndroidViewViewOnClickListener = ((mViewModelOnCloseBtnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnCloseBtnClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnCloseBtnClickAndroidViewViewOnClickListener).
                            setValue(viewModel);


            }
            // Slot 3: a null view model or a null value passes null text to the CTA button.
            if ((dirtyFlags & 0xc08L) != 0) {
                // read viewModel.cta
                if (viewModel != null) {
                    ctaLiveData = viewModel.getCta();
                }
                updateLiveDataRegistration(3, ctaLiveData);

                if (ctaLiveData != null) {
                    // read viewModel.cta.get()
                    viewModelCtaGet = ctaLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                // read viewModel.imgSrc
                if (viewModel != null) {
                    imgSrcLiveData = viewModel.getImgSrc();
                }
                updateLiveDataRegistration(4, imgSrcLiveData);


                // safeUnbox turns a null resource id into 0, and that 0 is what
                // ImageBindings.setSrc receives.
                if (imgSrcLiveData != null) {

                    // read viewModel.imgSrc.get()
                    viewModelImgSrcGet = ViewDataBinding.safeUnbox(imgSrcLiveData.getValue());
                }
            }
            // TextUtils.isEmpty treats null and "" alike. Example: "" or null gives GONE and hides
            // ctvHighLightedMessage, while "Note" gives VISIBLE.
            if ((dirtyFlags & 0xc80L) != 0) {
                // read viewModel.highLightedMessage
                if (viewModel != null) {
                    highLightedMessageLiveData = viewModel.getHighLightedMessage();
                }
                updateLiveDataRegistration(7, highLightedMessageLiveData);

                if (highLightedMessageLiveData != null) {
                    // read viewModel.highLightedMessage.get()
                    viewModelHighLightedMessageGet = highLightedMessageLiveData.getValue();
                }


                    // read android.text.TextUtils.isEmpty(viewModel.highLightedMessage.get())
                    boolean viewModelHighLightedMessageGetAndroidTextTextUtilsIsEmptyViewModelHighLightedMessageGet = TextUtils.isEmpty(viewModelHighLightedMessageGet);
                    // read android.text.TextUtils.isEmpty(viewModel.highLightedMessage.get()) ? View.GONE : View.VISIBLE
                    viewModelHighLightedMessageEmptyViewGONEViewVISIBLE = ((viewModelHighLightedMessageGetAndroidTextTextUtilsIsEmptyViewModelHighLightedMessageGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                if(viewModelHighLightedMessageGetAndroidTextTextUtilsIsEmptyViewModelHighLightedMessageGet) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                }
            }
            // 0xd00 is bit 8 plus the new-view-model and full-rebind bits. A null or false
            // showCloseBtn gives GONE.
            if ((dirtyFlags & 0xd00L) != 0) {

                // read viewModel.showCloseBtn
                if (viewModel != null) {
                    showCloseBtnLiveData = viewModel.getShowCloseBtn();
                }
                updateLiveDataRegistration(8, showCloseBtnLiveData);


                if (showCloseBtnLiveData != null) {
                    // read viewModel.showCloseBtn.get()
                    showCloseBtnLiveDataGet = ViewDataBinding.safeUnbox(showCloseBtnLiveData.getValue());
                }


                if((dirtyFlags & 0xd00L) != 0) {
                    if(showCloseBtnLiveDataGet) {
                            dirtyFlags |= 0x2000L;
                        }
                        else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // read viewModel.showCloseBtn.get() ? View.VISIBLE : View.GONE
                viewModelShowCloseBtnGetImageVISIBLEViewGONE = ((showCloseBtnLiveDataGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe00 is bit 9 plus the same two bits. A null or false showRetrieveAccountMsg hides
            // retrieveAccountMsg.
            if ((dirtyFlags & 0xe00L) != 0) {
                // read viewModel.showRetrieveAccountMsg
                if (viewModel != null) {
                    showRetrieveAccountMsgLiveData = viewModel.getShowRetrieveAccountMsg();
                }
                updateLiveDataRegistration(9, showRetrieveAccountMsgLiveData);


                if (showRetrieveAccountMsgLiveData != null) {
                    // read viewModel.showRetrieveAccountMsg.get()
                    showRetrieveAccountMsgLiveDataGet = ViewDataBinding.safeUnbox(showRetrieveAccountMsgLiveData.getValue());
                }


                if((dirtyFlags & 0xe00L) != 0) {
                    if(showRetrieveAccountMsgLiveDataGet) {
                            dirtyFlags |= 0x20000L;
                        }
                        else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // read viewModel.showRetrieveAccountMsg.get() ? View.VISIBLE : View.GONE
                viewModelShowRetrieveAccountMsgGetImageVISIBLEViewGONE = ((showRetrieveAccountMsgLiveDataGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc00L) != 0) {

            // The CTA button gets the onCtaClick forwarder and mboundView2 gets the
            // onCloseBtnClick forwarder; both are null when there is no view model.
            this.cta.setOnClickListener(viewModelOnCtaClickAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(viewModelOnCloseBtnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            com.jallenex.mobile.uicomponent.CXCtaButton.setText(this.cta, viewModelCtaGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            // Runs separately from the text update, so a change in loading state does not reset
            // the button text.
            com.jallenex.mobile.uicomponent.CXCtaButton.setShowAnimation(this.cta, showAnimationValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvHeader, headerVlaue);
        }
        if ((dirtyFlags & 0x800L) != 0) {

            // Runs only on a full rebind. The inverse listener reads mViewModel when it fires, so
            // it does not need to be attached again after setViewModel.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.ctvHeader, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, ctvHeaderTextAttrChanged);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvHighLightedMessage, viewModelHighLightedMessageGet);
            // Text and visibility are applied together because both come from the same
            // highLightedMessage value.
            this.ctvHighLightedMessage.setVisibility(viewModelHighLightedMessageEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // Receives the Spanned built from the HTML string, or null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvMessage, viewModelMessageHtml);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            ImageBindings.setSrc(this.ivBackgroud, viewModelImgSrcGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            // Applies the VISIBLE or GONE value computed from showCloseBtn to the close image.
            this.mboundView2.setVisibility(viewModelShowCloseBtnGetImageVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            this.retrieveAccountMsg.setVisibility(viewModelShowRetrieveAccountMsgGetImageVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc60L) != 0) {

            // Passes the link text, the underline flag and the click callback read together in the
            // 0xc60 block; the two null arguments are passed the same way on every bind.
            com.jallenex.mobile.uicomponent.binder.TextBinder.setHtmlLinkText(this.retrieveAccountMsg, retrieveLiveDataValue, null, isShowUnderLineValue, null, viewModelOnRetrieveAccountMsgClicked);
        }
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the view model that the click is forwarded to.
         */
        private com.jallenex.cxmobile.lrp.viewmodel.PasswordResultViewModel value;
        public OnClickListenerImpl setValue(com.jallenex.cxmobile.lrp.viewmodel.PasswordResultViewModel value) {
            this.value = value;
            // Returns null for a null model, so the caller installs no listener, and onClick only
            // ever runs with a non-null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to whichever model setValue stored last.
            this.value.onCtaClick(arg0);        }
    }
    /**
     * Same forwarding pattern as OnClickListenerImpl, but routed to onCloseBtnClick for the close
     * image.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.jallenex.cxmobile.lrp.viewmodel.PasswordResultViewModel value;
        public OnClickListenerImpl1 setValue(com.jallenex.cxmobile.lrp.viewmodel.PasswordResultViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCloseBtnClick(arg0);        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.message
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.showCtaLoading
        flag 3 (0x8L): viewModel.cta
        flag 4 (0x10L): viewModel.imgSrc
        flag 5 (0x20L): viewModel.retrieveAccountMsg
        flag 6 (0x40L): viewModel.isShowUnderLine
        flag 7 (0x80L): viewModel.highLightedMessage
        flag 8 (0x100L): viewModel.showCloseBtn
        flag 9 (0x200L): viewModel.showRetrieveAccountMsg
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): full rebind
        flag 12 (0x1000L): viewModel.showCloseBtn.get() is false
        flag 13 (0x2000L): viewModel.showCloseBtn.get() is true
        flag 14 (0x4000L): viewModel.highLightedMessage.get() is not empty
        flag 15 (0x8000L): viewModel.highLightedMessage.get() is empty
        flag 16 (0x10000L): viewModel.showRetrieveAccountMsg.get() is false
        flag 17 (0x20000L): viewModel.showRetrieveAccountMsg.get() is true
    flag mapping end*/
}
