/*
 * Binds the boarding-pass-sent confirmation layout to three variables (a CTA model, a rating view
 * model and a screen view model) and keeps two included layouts, a CTA button and a rating dialog,
 * in step with it. Setters and observable-field callbacks only set bits in mDirtyFlags and request
 * a rebind. executeBindings later takes a snapshot of those bits and updates just the views whose
 * mask matches, then runs the included bindings. Two ObservableField<Boolean> masks from the
 * screen view model are observed through local field slots 0 and 2, and they switch masking of the
 * passenger and phone lists. Static texts are looked up by message key only on a full refresh.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityBoardingpassSentConfirmationBinding extends BoardingPassSentConfirmationBinding  {

    /**
     * Included-layout table for mapBindings: the root at index 0 includes cta_general into binding
     * slot 18, and the view at index 3 includes rating_dialog into slot 17. All slots must fit in
     * the 21-slot array the constructor asks for.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by resource id instead of by binding tag, each given a fixed slot: header 16,
     * scrollview 19, rvFlightList 20.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"cta_general"},
            new int[] {18},
            new int[] {cn.ixtafen.cxmobile.R.layout.cta_general});
        sIncludes.setIncludes(3, 
            new String[] {"rating_dialog"},
            new int[] {17},
            new int[] {cn.ixtafen.cxmobile.R.layout.rating_dialog});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.ixtafen.cxmobile.R.id.header, 16);
        sViewsWithIds.put(cn.ixtafen.cxmobile.R.id.scrollview, 19);
        sViewsWithIds.put(cn.ixtafen.cxmobile.R.id.rvFlightList, 20);
    }
    // views
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView tvUseBoardingPassTitle;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView tvOnBoardMessage;
    @NonNull
    private final android.widget.ImageView ivUseIcon;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView tvCancelCheckInNote;
    /**
     * Included cta_general binding from slot 18. It is registered as a contained binding, so its
     * invalidation, pending state, lifecycle owner and execution follow this binding.
     */
    @Nullable
    private final com.ixtafen.cxmobile.databinding.CtaButtonBinding ctaButtonBinding;
    @NonNull
    private final android.widget.LinearLayout llSendMore;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView tvSendMore;
    @NonNull
    private final android.widget.RelativeLayout rlContainer;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView tvPassengers;
    @NonNull
    private final android.widget.LinearLayout boundRootLayout;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView tvSendToLabel;
    @NonNull
    private final android.widget.ImageView ivSendToIcon;
    @NonNull
    private final android.widget.ImageView ivNoteIcon;
    // listeners
    private ActivityBoardingpassSentConfirmationBinding.SendMoreClickListener sendMoreListener;

    /**
     * Maps the inflated view tree into a 21-slot array (slots 0 to 20) using the include and id
     * tables above, then hands the array to the other constructor.
     */
    public ActivityBoardingpassSentConfirmationBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot index must match the mapping tables and layout. The superclass receives the views
     * it owns plus local field count 3, which sizes the observable registrations that
     * onFieldChange addresses with ids 0 to 2.
     */
    public ActivityBoardingpassSentConfirmationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[5]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[8]
            , (bindings[16] != null) ? com.jallenex.mobile.uicomponent.databinding.StatusBarBinding.bind((android.view.View) bindings[16]) : null
            , (android.widget.ImageView) bindings[1]
            , (com.jallenex.mobile.olss.databinding.RatingDialogBinding3) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.ScrollView) bindings[19]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
            );
        // Each captured view has its tag cleared once it has been stored in a field.
        this.ctxPaxNameList.setTag(null);
        this.ctxPhoneNumberList.setTag(null);
        this.ivIcon.setTag(null);
        this.boundRootLayout = (android.widget.LinearLayout) bindings[0];
        this.boundRootLayout.setTag(null);
        // Slot 18 holds an included binding, not a view, so it gets no setTag call and is attached
        // with setContainedBinding instead.
        this.ctaButtonBinding = (com.ixtafen.cxmobile.databinding.CtaButtonBinding) bindings[18];
        setContainedBinding(this.ctaButtonBinding);
        this.tvUseBoardingPassTitle = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[10];
        this.tvUseBoardingPassTitle.setTag(null);
        this.tvOnBoardMessage = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[11];
        this.tvOnBoardMessage.setTag(null);
        this.ivUseIcon = (android.widget.ImageView) bindings[12];
        this.ivUseIcon.setTag(null);
        this.tvCancelCheckInNote = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[13];
        this.tvCancelCheckInNote.setTag(null);
        this.llSendMore = (android.widget.LinearLayout) bindings[14];
        this.llSendMore.setTag(null);
        this.tvSendMore = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[15];
        this.tvSendMore.setTag(null);
        this.rlContainer = (android.widget.RelativeLayout) bindings[3];
        this.rlContainer.setTag(null);
        this.tvPassengers = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[4];
        this.tvPassengers.setTag(null);
        this.tvSendToLabel = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[6];
        this.tvSendToLabel.setTag(null);
        this.ivSendToIcon = (android.widget.ImageView) bindings[7];
        this.ivSendToIcon.setTag(null);
        this.ivNoteIcon = (android.widget.ImageView) bindings[9];
        this.ivNoteIcon.setTag(null);
        // rating comes from slot 17 through the superclass and is contained the same way as the
        // CTA binding.
        setContainedBinding(this.rating);
        this.tvAlertContent.setTag(null);
        // setRootTag ties the root view to this binding. invalidateAll then marks the full-refresh
        // bit, so the first executeBindings fills every view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x40 instead of OR-ing them in. Every mask tested in executeBindings
     * includes 0x40, so the next pass recomputes all views. The included bindings are invalidated
     * too, because executeBindings only runs them and does not force them to refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        rating.invalidateAll();
        ctaButtonBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding or either included binding has unapplied changes. The flag read
     * is locked because setters and field callbacks write the flags under the same lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rating.hasPendingBindings()) {
            return true;
        }
        if (ctaButtonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter: 23 to the CTA model, 112 to the rating view model,
     * 5 to the screen view model. Any other id returns false so the caller knows it was not
     * handled. A value of the wrong type for a matched id fails with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (23 == variableId) {
                setCtaModel((model.CtaModel) variable);
            }
            else if (112 == variableId) {
                setRatingDialogViewModel((com.jallenex.mobile.olss.rating.RatingViewModel) variable);
            }
            else if (5 == variableId) {
                setActivityViewModel((com.jallenex.mobile.viewModel.BoardingPassSentConfirmationViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Each of the three setters stores its value, ORs its own dirty bit under the lock (0x8 here,
     * 0x10 and 0x20 below), notifies listeners of its id and requests a rebind. The views
     * themselves change only in the next executeBindings.
     */
    @Override
    public void setCtaModel(@Nullable model.CtaModel CtaModel) {
        this.mCtaModel = CtaModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setRatingDialogViewModel(@Nullable com.jallenex.mobile.olss.rating.RatingViewModel RatingDialogViewModel) {
        this.mRatingDialogViewModel = RatingDialogViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    @Override
    public void setActivityViewModel(@Nullable com.jallenex.mobile.viewModel.BoardingPassSentConfirmationViewModel ActivityViewModel) {
        this.mActivityViewModel = ActivityViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Forwarded to both included bindings so they share this binding's lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        rating.setLifecycleOwner(lifecycleOwner);
        ctaButtonBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches change notifications by the slot the object was registered under: 0 is the
     * passenger mask, 1 the rating binding, 2 the phone mask. Any other slot returns false and
     * schedules no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onMaskingPassengersStringChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onRatingDialogBindingChanged((com.jallenex.mobile.olss.databinding.RatingDialogBinding3) object, fieldId);
            case 2 :
                return onMaskingPhoneNumberListChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only property id 0 sets bit 0x1; that is the id an ObservableField reports when its value is
     * set. Returning true tells the base class to schedule a rebind.
     */
    public final boolean onMaskingPassengersStringChanged(androidx.databinding.ObservableField<java.lang.Boolean> MaskingPassengersString, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Property id 0 on the rating binding sets bit 0x2.
     */
    private boolean onRatingDialogBindingChanged(com.jallenex.mobile.olss.databinding.RatingDialogBinding3 RatingDialogBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Mirrors the passenger-mask handler but sets bit 0x4, which gates only the phone-number
     * masking step.
     */
    public final boolean onMaskingPhoneNumberListChanged(androidx.databinding.ObservableField<java.lang.Boolean> MaskingPhoneNumberList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so changes that arrive during this pass set
     * fresh bits and trigger another pass instead of being lost. Each later block tests a mask
     * made of the bits it depends on. For example, setting the screen view model gives 0x20, which
     * passes 0x61, 0x60 and 0x64 but not 0x48 or 0x50, so the CTA and rating bindings keep their
     * values.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String activityViewModelOnBoardMessage = null;
        java.lang.Boolean maskingPassengersStringBoolean = null;
        androidx.databinding.ObservableField<java.lang.Boolean> maskingPassengersString = null;
        java.lang.String activityViewModelSentSummary = null;
        java.lang.Boolean maskingPhoneNumberListBoolean = null;
        com.jallenex.mobile.viewModel.BoardingPassSentConfirmationViewModel activityViewModel = mActivityViewModel;
        java.lang.String activityViewModelJoinPassengerNames = null;
        java.lang.String activityViewModelSendToLabel = null;
        model.CtaModel ctaModel = mCtaModel;
        com.jallenex.mobile.olss.rating.RatingViewModel ratingDialogViewModel = mRatingDialogViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> maskingPhoneNumberList = null;

        android.text.Spanned activityViewModelSentSummaryFromHtmlActivityViewModelSentSummary = null;
        android.text.Spanned activityViewModelOnBoardMessageFromHtmlActivityViewModelOnBoardMessage = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMaskingPassengersStringBoolean = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxMaskingPhoneNumberListBoolean = false;
        com.ixtafen.cxmobile.databinding.ActivityBoardingpassSentConfirmationBinding.SendMoreClickListener activityViewModelSendMoreAndroidViewViewOnClickListener = null;

        // 0x65 joins the bits of the three screen-view-model blocks below; when none of them is
        // set, the whole read phase is skipped.
        if ((dirtyFlags & 0x65L) != 0) {
                    // The passenger mask is read on bit 0x1 (field changed), 0x20 (new view model)
                    // or 0x40 (full refresh).
                    if ((dirtyFlags & 0x61L) != 0) {
                            if (activityViewModel != null) {
                                // read activityViewModel.isMaskingPassengersString
                                maskingPassengersString = activityViewModel.isMaskingPassengersString;
                            }
                        // Slot 0 is re-registered on each such pass, so observation follows the
                        // field of the current view model, and a null field removes it. A null
                        // view model or field value unboxes to false through safeUnbox.
                        updateRegistration(0, maskingPassengersString);


                        if (maskingPassengersString != null) {
                            // read activityViewModel.isMaskingPassengersString.get()
                            maskingPassengersStringBoolean = maskingPassengersString.get();
                        }
                        // read safeUnbox(activityViewModel.isMaskingPassengersString.get())
                        androidxDatabindingViewDataBindingSafeUnboxMaskingPassengersStringBoolean = androidx.databinding.ViewDataBinding.safeUnbox(maskingPassengersStringBoolean);
                    }
                    // Texts and the click listener depend only on the view model object (0x20) or
                    // a full refresh. A mask change with 0x1 alone skips this block.
                    if ((dirtyFlags & 0x60L) != 0) {
                            if (activityViewModel != null) {
                                // read activityViewModel::sendMore
                                activityViewModelSendMoreAndroidViewViewOnClickListener = (((sendMoreListener == null) ? (sendMoreListener = new ActivityBoardingpassSentConfirmationBinding.SendMoreClickListener()) : sendMoreListener)).setValue(activityViewModel);
                                // read activityViewModel.sendToLabel
                                activityViewModelSendToLabel = activityViewModel.getSendToLabel();
                                // read activityViewModel.sentSummary
                                activityViewModelSentSummary = activityViewModel.getSentSummary();
                                // read activityViewModel.joinPassengerNames()
                                activityViewModelJoinPassengerNames = activityViewModel.joinPassengerNames();
                                // read activityViewModel.onBoardMessage
                                activityViewModelOnBoardMessage = activityViewModel.getOnBoardMessage();
                            }


                            // read fromHtml(activityViewModel.sentSummary)
                            activityViewModelSentSummaryFromHtmlActivityViewModelSentSummary = (activityViewModelSentSummary == null) ? null : android.text.Html.fromHtml(activityViewModelSentSummary);
                            // read fromHtml(activityViewModel.onBoardMessage)
                            activityViewModelOnBoardMessageFromHtmlActivityViewModelOnBoardMessage = (activityViewModelOnBoardMessage == null) ? null : android.text.Html.fromHtml(activityViewModelOnBoardMessage);
                    }
                    // The phone mask follows the same steps as the passenger mask, using bit 0x4
                    // and registration slot 2.
                    if ((dirtyFlags & 0x64L) != 0) {
                            if (activityViewModel != null) {
                                // read activityViewModel.isMaskingPhoneNumberList
                                maskingPhoneNumberList = activityViewModel.isMaskingPhoneNumberList;
                            }
                        updateRegistration(2, maskingPhoneNumberList);


                        if (maskingPhoneNumberList != null) {
                            // read activityViewModel.isMaskingPhoneNumberList.get()
                            maskingPhoneNumberListBoolean = maskingPhoneNumberList.get();
                        }
                        // read safeUnbox(activityViewModel.isMaskingPhoneNumberList.get())
                        androidxDatabindingViewDataBindingSafeUnboxMaskingPhoneNumberListBoolean = androidx.databinding.ViewDataBinding.safeUnbox(maskingPhoneNumberListBoolean);
                    }
        }
        // With a null view model the locals keep their defaults, so each text here is set to null
        // and llSendMore gets a null click listener.
        if ((dirtyFlags & 0x60L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctxPaxNameList, activityViewModelJoinPassengerNames);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctxPhoneNumberList, activityViewModelSentSummaryFromHtmlActivityViewModelSentSummary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOnBoardMessage, activityViewModelOnBoardMessageFromHtmlActivityViewModelOnBoardMessage);
            this.llSendMore.setOnClickListener(activityViewModelSendMoreAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSendToLabel, activityViewModelSendToLabel);
        }
        // Worked case: a passenger-mask change alone gives dirtyFlags 0x1. That matches 0x61 but
        // none of 0x60, 0x64, 0x40, 0x48 or 0x50, so maskControl on ctxPaxNameList is the only
        // view update apart from running the included bindings.
        if ((dirtyFlags & 0x61L) != 0) {

            com.jallenex.mobile.uicomponent.binder.ViewBinder.maskControl(this.ctxPaxNameList, androidxDatabindingViewDataBindingSafeUnboxMaskingPassengersStringBoolean);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            com.jallenex.mobile.uicomponent.binder.ViewBinder.maskControl(this.ctxPhoneNumberList, androidxDatabindingViewDataBindingSafeUnboxMaskingPhoneNumberListBoolean);
        }
        // Static content is set only on a full refresh (0x40), which invalidateAll sets. Message
        // texts are fetched by key from MessageHandler, and the cancel note is parsed as HTML.
        if ((dirtyFlags & 0x40L) != 0) {

            // Content descriptions are set only when the build SDK level is 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.ivIcon.setContentDescription("TODO");
                this.ivUseIcon.setContentDescription("TODO");
                this.ivSendToIcon.setContentDescription("TODO");
                this.ivNoteIcon.setContentDescription("TODO");
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUseBoardingPassTitle, com.jallenex.mobile.handlers.MessageHandler.getMessage("olci.frmOlciSendMBPConfirmation.useYourBoardingPassTitle"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCancelCheckInNote, android.text.Html.fromHtml(com.jallenex.mobile.handlers.MessageHandler.getMessage("olci.frmOlciSendMBPConfirmation.cancelCheckInBefore60Minutes")));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSendMore, com.jallenex.mobile.handlers.MessageHandler.getMessage("olci.frmOlciSendMBPConfirmation.sendMoreBoardingPasses"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPassengers, com.jallenex.mobile.handlers.MessageHandler.getMessage("olci.frmOlciSendMBPConfirmation.passengers"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAlertContent, com.jallenex.mobile.handlers.MessageHandler.getMessage("olci.frmOlciSendMBPConfirmation.mobileBoardingLinksSentMsg"));
        }
        // Mask 0x48: a new CTA model or a full refresh pushes ctaModel into the included button
        // binding.
        if ((dirtyFlags & 0x48L) != 0) {

            this.ctaButtonBinding.setViewModel(ctaModel);
        }
        // Mask 0x50: a new rating view model or a full refresh pushes it into the rating binding
        // through setVm.
        if ((dirtyFlags & 0x50L) != 0) {

            this.rating.setVm(ratingDialogViewModel);
        }
        // Runs after the pushes above, so the included bindings see the values just set; this step
        // is reached on every pass, whatever the flags.
        executeBindingsOn(rating);
        executeBindingsOn(ctaButtonBinding);
    }
    // Listener Stub Implementations
    public static class SendMoreClickListener implements android.view.View.OnClickListener{
        /**
         * View model that clicks are forwarded to; each setValue call replaces it.
         */
        private com.jallenex.mobile.viewModel.BoardingPassSentConfirmationViewModel value;
        /**
         * Returns null for a null view model, so the caller installs no click listener; otherwise
         * it returns this same instance.
         */
        public SendMoreClickListener setValue(com.jallenex.mobile.viewModel.BoardingPassSentConfirmationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Passes the clicked view to onSelectPassengers on the stored view model.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSelectPassengers(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activityViewModel.isMaskingPassengersString
        flag 1 (0x2L): rating
        flag 2 (0x4L): activityViewModel.isMaskingPhoneNumberList
        flag 3 (0x8L): ctaModel
        flag 4 (0x10L): ratingDialogViewModel
        flag 5 (0x20L): activityViewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
