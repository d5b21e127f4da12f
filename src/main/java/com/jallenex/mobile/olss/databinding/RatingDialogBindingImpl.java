/*
 * Keeps the rating dialog views in step with a RatingViewModel and passes user input back to it.
 * Each of the 16 observable fields read from the model owns one bit of mDirtyFlags (1 << slot).
 * Bit 0x10000 marks a new model and 0x20000 a full refresh. onFieldChange and setVm set bits under
 * a lock and ask for a rebind; executeBindings then takes and clears the bits, re-reads and
 * re-registers only the dirty fields, and writes them to the views. Text typed into the comment
 * box flows back into vm.feedBackText through an inverse listener, and clicks reach the model
 * through five small listener classes that each hold the current model.
 */
package com.jallenex.mobile.olss.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.rating.RatingViewModel;
import com.jallenex.mobile.uicomponent.R;
import localization.LocalizedStrings;
import booking.steps.StepIndicatorBindings;

import java.util.ArrayList;

/**
 * View fields such as etDialogComment and the model field mVm are not declared here, so they come
 * from RatingDialogBinding3; this class adds the dirty-bit state, the listener caches and the
 * views that have no field in the base.
 */
public class RatingDialogBindingImpl extends RatingDialogBinding3  {

    /**
     * No included layouts are declared, so mapBindings has no nested bindings to merge in.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the views found by id rather than by binding tag; llRatingBar goes to slot 18, the
     * last of the 19 slots that mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.jallenex.mobile.olss.R.id.llRatingBar, 18);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Slots 6 and 7 hold views that exist only here: mboundView6 gets a fixed localized text and
     * mboundView7 only a content description, both set in the full-refresh pass.
     */
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    // cached click listeners
    private DismissDialogClickListener mVmDismissDialogAndroidViewViewOnClickListener;
    /**
     * Each cached listener is created on the first pass that has a non-null model and then reused;
     * later passes only swap its model through setValue.
     */
    private DismissThankYouDialogClickListener mVmDismissThankYouDialogAndroidViewViewOnClickListener;
    private StarClickListener mVmStarClickedAndroidViewViewOnClickListener;
    private SubmitClickListener mVmSubmitBtnClickedAndroidViewViewOnClickListener;
    private ThankYouRedirectClickListener mVmThankYouRedirectBtnClickedAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener etDialogCommentandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on every text change of etDialogComment once the full-refresh pass has installed it
        // through setTextWatcher. It copies the current text into vm.feedBackText and does nothing
        // when the model or that field is null. Writing the field dirties slot 3, so the next pass
        // pushes the same text back; TextViewBindingAdapter.setText compares the content first,
        // which keeps this round trip from retyping the box.
        @Override
        public void onChange() {
            // Inverse of vm.feedBackText.get()
            //         is vm.feedBackText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etDialogComment);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.feedBackText != null
            boolean vmFeedBackTextJavaLangObjectNull = false;
            // vm.feedBackText
            androidx.databinding.ObservableField<java.lang.String> vmFeedBackText = null;
            // vm
            com.jallenex.mobile.olss.rating.RatingViewModel vm = mVm;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmFeedBackText = vm.getFeedBackText();

                vmFeedBackTextJavaLangObjectNull = (vmFeedBackText) != (null);
                if (vmFeedBackTextJavaLangObjectNull) {

                    // vm.feedBackText.set((java.lang.String) callbackArg_0)
                    vmFeedBackText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts with every bit set, so the binding counts as pending from the start; the
     * constructor's invalidateAll then replaces it with 0x20000.
     */
    private long mDirtyFlags = -1L;

    /**
     * Has mapBindings walk the layout into 19 slots, taking tagged views by their index and
     * llRatingBar by id through sViewsWithIds, then hands the array to the main constructor.
     */
    public RatingDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public RatingDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 is the number of observable slots, matching cases 0 to 15 in onFieldChange; each cast
        // picks a base-class view out of the bindings array by slot, for example slot 17 for the
        // confirm button and slot 16 for the comment box.
        super(bindingComponent, root, 16
            , (com.jallenex.mobile.tl.uicomponent.ui.CustomButton) bindings[17]
            , (com.jallenex.mobile.uicomponent.CustomEditText) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[9]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[4]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
            );
        // Clears the tag of each bound view once mapBindings has located it.
        this.btnRatingDialogConfirm.setTag(null);
        this.etDialogComment.setTag(null);
        this.ivCloseButton.setTag(null);
        // The five stars get their zero-based position as a string tag instead, star 1 being "0"
        // and star 5 being "4"; all five share one StarClickListener, which hands the clicked view
        // to vm.onStarClicked.
        this.ivRatingDialogStar1.setTag("0");
        this.ivRatingDialogStar2.setTag("1");
        this.ivRatingDialogStar3.setTag("2");
        this.ivRatingDialogStar4.setTag("3");
        this.ivRatingDialogStar5.setTag("4");
        this.ivThankYouCloseButton.setTag(null);
        this.llThankYouRedirectStore.setTag(null);
        // Slot 0 is the root scroll view.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.ratingDialog.setTag(null);
        this.rlThankYouDialog.setTag(null);
        this.tvDialogTitle.setTag(null);
        this.tvThankYouRedirectStoreSubtitle.setTag(null);
        this.tvThankYouTitle.setTag(null);
        // Marks the root view so this binding can be found again from it.
        setRootTag(root);
        // Must run last, after every field is assigned, because the pass it schedules writes to
        // all of these views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: any bits already pending are dropped, but nothing is
                // lost because every branch mask in executeBindings includes 0x20000, so this
                // single bit makes the next pass refresh all views.
                mDirtyFlags = 0x20000L;
        }
        // Only schedules the pass; the views change when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including 0x20000 right after construction, so this stays true until
            // the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // vm is the only variable this layout declares; any other id returns false so the caller
        // can tell it was not applied.
        if (BR.vm == variableId) {
            setVm((com.jallenex.mobile.olss.rating.RatingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(com.jallenex.mobile.olss.rating.RatingViewModel Vm) {
        // The model is stored before the bit is set, so a pass triggered by the bit always reads
        // the new model.
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10000 is part of every branch mask, so a new model re-reads and re-registers
            // every field and rebuilds the click listeners; a null model leaves every observed
            // slot unregistered and every click listener cleared.
            mDirtyFlags |= 0x10000L;
        }
        // Tells observers of this binding that its vm property changed, then requests the rebind.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. The handler
        // names do not always match what the slot holds, so use the registrations as the
        // reference.
        switch (localFieldId) {
            // Slot 0 is registered to vm.getBorderedFeedBackBg(), so this case redraws the comment
            // box background, not an error text.
            case 0 :
                return onChangeHasError((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeThankYouTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeConfirmButtonVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                // Slot 3 is vm.getFeedBackText(), the text of etDialogComment.
                return onChangeCommentText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeConfirmButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeStar3Image((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeThankYouRedirectVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeStar2Image((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeDialogTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeStar5Image((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeRatingDialogVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeStar1Image((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeCommentVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 13 :
                return onChangeThankYouDialogVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 14 :
                return onChangeStar4Image((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 15 :
                return onChangeCommentHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // A slot with no registration reports no change, so no rebind is requested.
        return false;
    }
    /**
     * Each handler follows one pattern: only a whole-value change (BR._all, which
     * ObservableField.set sends) sets the slot's bit and returns true, which asks for a rebind.
     * Any other fieldId returns false and changes nothing. Here slot 0 maps to bit 0x1.
     */
    private boolean onChangeHasError(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, vm.getThankYoutitle(), feeding tvThankYouTitle.
     */
    private boolean onChangeThankYouTitle(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, vm.getSubmitBtnVisibility(), controlling the confirm button's visibility.
     */
    private boolean onChangeConfirmButtonVisibility(androidx.databinding.ObservableField<java.lang.Integer> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, vm.getFeedBackText(), the comment box text; this is the field the inverse listener
     * writes.
     */
    private boolean onChangeCommentText(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, vm.getSubmitBtnText(), the confirm button's label.
     */
    private boolean onChangeConfirmButtonText(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, element 2 of vm.getStarArray(), the image of the third star.
     */
    private boolean onChangeStar3Image(androidx.databinding.ObservableField<java.lang.Integer> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, vm.getThankYouDialogRedirectVisibility(), shared by the redirect row and its
     * subtitle.
     */
    private boolean onChangeThankYouRedirectVisibility(androidx.databinding.ObservableField<java.lang.Integer> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, element 1 of the star array, the image of the second star.
     */
    private boolean onChangeStar2Image(androidx.databinding.ObservableField<java.lang.Integer> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, vm.getTitle(), feeding tvDialogTitle.
     */
    private boolean onChangeDialogTitle(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, element 4 of the star array, the image of the fifth star.
     */
    private boolean onChangeStar5Image(androidx.databinding.ObservableField<java.lang.Integer> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, vm.getDialogVisibility(), showing or hiding ratingDialog.
     */
    private boolean onChangeRatingDialogVisibility(androidx.databinding.ObservableField<java.lang.Integer> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, element 0 of the star array, the image of the first star.
     */
    private boolean onChangeStar1Image(androidx.databinding.ObservableField<java.lang.Integer> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, vm.getFeedBackVisibility(), showing or hiding the comment box.
     */
    private boolean onChangeCommentVisibility(androidx.databinding.ObservableField<java.lang.Integer> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, vm.getThankYouDialogVisibility(), showing or hiding rlThankYouDialog.
     */
    private boolean onChangeThankYouDialogVisibility(androidx.databinding.ObservableField<java.lang.Integer> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14, element 3 of the star array, the image of the fourth star.
     */
    private boolean onChangeStar4Image(androidx.databinding.ObservableField<java.lang.Integer> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15, vm.getFeedbackHint(), the comment box hint.
     */
    private boolean onChangeCommentHint(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Works from a private copy of the flags: they are taken and zeroed under the lock, so a
        // change that arrives mid-pass sets a fresh bit and schedules another pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so the whole pass uses one model even if setVm runs meanwhile.
        RatingViewModel vm = mVm;
        Drawable vmBorderedFeedBackBgDrawable = null;
        ThankYouRedirectClickListener vmThankYouRedirectBtnClickedListener = null;
        DismissDialogClickListener vmDismissDialogListener = null;
        SubmitClickListener vmSubmitBtnClickedListener = null;
        StarClickListener vmStarClickedListener = null;
        DismissThankYouDialogClickListener vmDismissThankYouDialogListener = null;
        String vmThankYouTitleGet = null;
        int vmSubmitBtnVisibilityGet = 0;
        String vmFeedBackTextGet = null;
        String vmSubmitBtnTextGet = null;
        int vmThankYouDialogRedirectVisibilityGet = 0;
        String vmTitleGet = null;
        int vmDialogVisibilityGet = 0;
        int vmStarArrayIndex0Get = 0;
        int vmStarArrayIndex1Get = 0;
        int vmStarArrayIndex2Get = 0;
        int vmStarArrayIndex3Get = 0;
        int vmStarArrayIndex4Get = 0;
        int vmFeedbackVisibilityGet = 0;
        int vmThankYouDialogVisibilityGet = 0;
        String vmFeedbackHintGet = null;

        // 0x3ffff covers all 18 bits, the 16 slots plus the new-model and full-refresh bits. Each
        // branch below tests its own slot bit together with 0x30000; for example, 0x30001 fires on
        // slot 0, a new model or a full refresh.
        if ((dirtyFlags & 0x3ffffL) != 0) {

                // The drawable depends only on slot 0, so it is rebuilt only when that field, the
                // model or a full refresh is dirty.
                if ((dirtyFlags & 0x30001L) != 0) {
                        ObservableField<Boolean> vmBorderedFeedBackBg = null;
                        if (vm != null) {
                            // read vm.borderedFeedBackBg
                            vmBorderedFeedBackBg = vm.getBorderedFeedBackBg();
                        }
                        // Points slot 0 at the model's current field; a null argument drops any
                        // earlier registration, so a field from an old model stops triggering
                        // passes.
                        updateRegistration(0, vmBorderedFeedBackBg);

                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.borderedFeedBackBg.get())
                        boolean vmBorderedFeedBackBgGet = ViewDataBinding.safeUnbox(vmBorderedFeedBackBg != null ? vmBorderedFeedBackBg.get() : null);
                    if((dirtyFlags & 0x30001L) != 0) {
                        if(vmBorderedFeedBackBgGet) {
                                // Bits 0x80000 and 0x40000 record which drawable branch was taken;
                                // they live only in this pass's local copy and never reach
                                // mDirtyFlags.
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }

                    // red border while vm.borderedFeedBackBg is set, plain background otherwise
                    vmBorderedFeedBackBgDrawable = AppCompatResources.getDrawable(etDialogComment.getContext(), vmBorderedFeedBackBgGet ? R.drawable.rating_dialog_edittext_red_border_bg : R.drawable.rating_dialog_edittext_bg);
                }
                // Listeners are built only for a non-null model. Otherwise the locals stay null
                // and the block at the end of this method removes the click handlers from all nine
                // views.
                if ((dirtyFlags & 0x30000L) != 0 && vm != null) {
                        // click listeners are created once and rebound to the current vm
                        if (mVmThankYouRedirectBtnClickedAndroidViewViewOnClickListener == null) {
                            mVmThankYouRedirectBtnClickedAndroidViewViewOnClickListener = new ThankYouRedirectClickListener();
                        }
                        // setValue returns the listener itself for a non-null model, so the local
                        // takes the cached instance now bound to vm.
                        vmThankYouRedirectBtnClickedListener = mVmThankYouRedirectBtnClickedAndroidViewViewOnClickListener.setValue(vm);
                        if (mVmDismissDialogAndroidViewViewOnClickListener == null) {
                            mVmDismissDialogAndroidViewViewOnClickListener = new DismissDialogClickListener();
                        }
                        vmDismissDialogListener = mVmDismissDialogAndroidViewViewOnClickListener.setValue(vm);
                        if (mVmSubmitBtnClickedAndroidViewViewOnClickListener == null) {
                            mVmSubmitBtnClickedAndroidViewViewOnClickListener = new SubmitClickListener();
                        }
                        vmSubmitBtnClickedListener = mVmSubmitBtnClickedAndroidViewViewOnClickListener.setValue(vm);
                        if (mVmStarClickedAndroidViewViewOnClickListener == null) {
                            mVmStarClickedAndroidViewViewOnClickListener = new StarClickListener();
                        }
                        vmStarClickedListener = mVmStarClickedAndroidViewViewOnClickListener.setValue(vm);
                        if (mVmDismissThankYouDialogAndroidViewViewOnClickListener == null) {
                            mVmDismissThankYouDialogAndroidViewViewOnClickListener = new DismissThankYouDialogClickListener();
                        }
                        vmDismissThankYouDialogListener = mVmDismissThankYouDialogAndroidViewViewOnClickListener.setValue(vm);
                }
                // If the model or its field is null, the title stays null and the text view is
                // cleared.
                if ((dirtyFlags & 0x30002L) != 0) {
                        ObservableField<String> vmThankYouTitle = null;
                        if (vm != null) {
                            // read vm.thankYouTitle
                            vmThankYouTitle = vm.getThankYoutitle();
                        }
                        updateRegistration(1, vmThankYouTitle);

                        if (vmThankYouTitle != null) {
                            // read vm.thankYouTitle.get()
                            vmThankYouTitleGet = vmThankYouTitle.get();
                        }
                }
                // safeUnbox turns a missing value into 0, which is View.VISIBLE; for example, with
                // no model the confirm button is shown, not hidden.
                if ((dirtyFlags & 0x30004L) != 0) {
                        ObservableField<Integer> vmSubmitBtnVisibility = null;
                        if (vm != null) {
                            // read vm.submitBtnVisibility
                            vmSubmitBtnVisibility = vm.getSubmitBtnVisibility();
                        }
                        updateRegistration(2, vmSubmitBtnVisibility);

                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.submitBtnVisibility.get())
                        vmSubmitBtnVisibilityGet = ViewDataBinding.safeUnbox(vmSubmitBtnVisibility != null ? vmSubmitBtnVisibility.get() : null);
                }
                // Reads the comment text that the inverse listener writes, so typed text comes
                // back here on the next pass.
                if ((dirtyFlags & 0x30008L) != 0) {
                        ObservableField<String> vmFeedBackText = null;
                        if (vm != null) {
                            // read vm.feedBackText
                            vmFeedBackText = vm.getFeedBackText();
                        }
                        updateRegistration(3, vmFeedBackText);

                        if (vmFeedBackText != null) {
                            // read vm.feedBackText.get()
                            vmFeedBackTextGet = vmFeedBackText.get();
                        }
                }
                // A null field leaves the button label null.
                if ((dirtyFlags & 0x30010L) != 0) {
                        ObservableField<String> vmSubmitBtnText = null;
                        if (vm != null) {
                            // read vm.submitBtnText
                            vmSubmitBtnText = vm.getSubmitBtnText();
                        }
                        updateRegistration(4, vmSubmitBtnText);

                        if (vmSubmitBtnText != null) {
                            // read vm.submitBtnText.get()
                            vmSubmitBtnTextGet = vmSubmitBtnText.get();
                        }
                }
                // One value drives two views, the redirect row and its subtitle.
                if ((dirtyFlags & 0x30040L) != 0) {
                        ObservableField<Integer> vmThankYouDialogRedirectVisibility = null;
                        if (vm != null) {
                            // read vm.thankYouDialogRedirectVisibility
                            vmThankYouDialogRedirectVisibility = vm.getThankYouDialogRedirectVisibility();
                        }
                        updateRegistration(6, vmThankYouDialogRedirectVisibility);

                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.thankYouDialogRedirectVisibility.get())
                        vmThankYouDialogRedirectVisibilityGet = ViewDataBinding.safeUnbox(vmThankYouDialogRedirectVisibility != null ? vmThankYouDialogRedirectVisibility.get() : null);
                }
                // The main dialog title, written to tvDialogTitle.
                if ((dirtyFlags & 0x30100L) != 0) {
                        ObservableField<String> vmTitle = null;
                        if (vm != null) {
                            // read vm.title
                            vmTitle = vm.getTitle();
                        }
                        updateRegistration(8, vmTitle);

                        if (vmTitle != null) {
                            // read vm.title.get()
                            vmTitleGet = vmTitle.get();
                        }
                }
                // The same null-to-0 rule applies, so a missing field leaves ratingDialog visible.
                if ((dirtyFlags & 0x30400L) != 0) {
                        ObservableField<Integer> vmDialogVisibility = null;
                        if (vm != null) {
                            // read vm.dialogVisibility
                            vmDialogVisibility = vm.getDialogVisibility();
                        }
                        updateRegistration(10, vmDialogVisibility);

                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.dialogVisibility.get())
                        vmDialogVisibilityGet = ViewDataBinding.safeUnbox(vmDialogVisibility != null ? vmDialogVisibility.get() : null);
                }
                // 0x34aa0 is 0x30000 plus the five star slot bits 0x20, 0x80, 0x200, 0x800 and
                // 0x4000, so the star list is fetched only when some star, the model or a full
                // refresh is dirty.
                if ((dirtyFlags & 0x34aa0L) != 0) {
                        ArrayList<ObservableField<Integer>> vmStarArray = null;
                        if (vm != null) {
                            // read vm.getStarArray()
                            vmStarArray = vm.getStarArray();
                        }
                    // Slot 5 holds list element 2, the third star. getFromList returns null for a
                    // null list or an index past its end, and safeUnbox then yields 0; for
                    // example, a two-element list gives 0 to stars 3, 4 and 5.
                    if((dirtyFlags & 0x30020L) != 0) {
                                ObservableField<Integer> vmStarArrayIndex2 = null;
                                if (vmStarArray != null) {
                                    // read vm.getStarArray().get(2)
                                    vmStarArrayIndex2 = ViewDataBinding.getFromList(vmStarArray, 2);
                                }
                                updateRegistration(5, vmStarArrayIndex2);

                                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.getStarArray().get(2).get())
                                vmStarArrayIndex2Get = ViewDataBinding.safeUnbox(vmStarArrayIndex2 != null ? vmStarArrayIndex2.get() : null);
                    }
                    // Slot 7 holds list element 1, the second star.
                    if((dirtyFlags & 0x30080L) != 0) {
                                ObservableField<Integer> vmStarArrayIndex1 = null;
                                if (vmStarArray != null) {
                                    // read vm.getStarArray().get(1)
                                    vmStarArrayIndex1 = ViewDataBinding.getFromList(vmStarArray, 1);
                                }
                                updateRegistration(7, vmStarArrayIndex1);

                                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.getStarArray().get(1).get())
                                vmStarArrayIndex1Get = ViewDataBinding.safeUnbox(vmStarArrayIndex1 != null ? vmStarArrayIndex1.get() : null);
                    }
                    // Slot 9 holds list element 4, the fifth star.
                    if((dirtyFlags & 0x30200L) != 0) {
                                ObservableField<Integer> vmStarArrayIndex4 = null;
                                if (vmStarArray != null) {
                                    // read vm.getStarArray().get(4)
                                    vmStarArrayIndex4 = ViewDataBinding.getFromList(vmStarArray, 4);
                                }
                                updateRegistration(9, vmStarArrayIndex4);

                                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.getStarArray().get(4).get())
                                vmStarArrayIndex4Get = ViewDataBinding.safeUnbox(vmStarArrayIndex4 != null ? vmStarArrayIndex4.get() : null);
                    }
                    // Slot 11 holds list element 0, the first star.
                    if((dirtyFlags & 0x30800L) != 0) {
                                ObservableField<Integer> vmStarArrayIndex0 = null;
                                if (vmStarArray != null) {
                                    // read vm.getStarArray().get(0)
                                    vmStarArrayIndex0 = ViewDataBinding.getFromList(vmStarArray, 0);
                                }
                                updateRegistration(11, vmStarArrayIndex0);

                                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.getStarArray().get(0).get())
                                vmStarArrayIndex0Get = ViewDataBinding.safeUnbox(vmStarArrayIndex0 != null ? vmStarArrayIndex0.get() : null);
                    }
                    // Slot 14 holds list element 3, the fourth star.
                    if((dirtyFlags & 0x34000L) != 0) {
                                ObservableField<Integer> vmStarArrayIndex3 = null;
                                if (vmStarArray != null) {
                                    // read vm.getStarArray().get(3)
                                    vmStarArrayIndex3 = ViewDataBinding.getFromList(vmStarArray, 3);
                                }
                                updateRegistration(14, vmStarArrayIndex3);

                                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.getStarArray().get(3).get())
                                vmStarArrayIndex3Get = ViewDataBinding.safeUnbox(vmStarArrayIndex3 != null ? vmStarArrayIndex3.get() : null);
                    }
                }
                // The local is named for the comment but reads vm.getFeedBackVisibility(); it sets
                // the visibility of etDialogComment.
                if ((dirtyFlags & 0x31000L) != 0) {
                        ObservableField<Integer> vmCommentVisibility = null;
                        if (vm != null) {
                            // read vm.feedbackVisibility
                            vmCommentVisibility = vm.getFeedBackVisibility();
                        }
                        updateRegistration(12, vmCommentVisibility);

                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.feedbackVisibility.get())
                        vmFeedbackVisibilityGet = ViewDataBinding.safeUnbox(vmCommentVisibility != null ? vmCommentVisibility.get() : null);
                }
                // Visibility of the thank-you panel, rlThankYouDialog.
                if ((dirtyFlags & 0x32000L) != 0) {
                        ObservableField<Integer> vmThankYouDialogVisibility = null;
                        if (vm != null) {
                            // read vm.thankYouDialogVisibility
                            vmThankYouDialogVisibility = vm.getThankYouDialogVisibility();
                        }
                        updateRegistration(13, vmThankYouDialogVisibility);

                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.thankYouDialogVisibility.get())
                        vmThankYouDialogVisibilityGet = ViewDataBinding.safeUnbox(vmThankYouDialogVisibility != null ? vmThankYouDialogVisibility.get() : null);
                }
                // Hint shown in the comment box while it is empty.
                if ((dirtyFlags & 0x38000L) != 0) {
                        ObservableField<String> vmFeedbackHint = null;
                        if (vm != null) {
                            // read vm.feedbackHint
                            vmFeedbackHint = vm.getFeedbackHint();
                        }
                        updateRegistration(15, vmFeedbackHint);

                        if (vmFeedbackHint != null) {
                            // read vm.feedbackHint.get()
                            vmFeedbackHintGet = vmFeedbackHint.get();
                        }
                }
        }
        // Click handlers depend only on the model, so they are reset only on a new model or a full
        // refresh; the five stars all get the same listener instance.
        if ((dirtyFlags & 0x30000L) != 0) {
                this.btnRatingDialogConfirm.setOnClickListener(vmSubmitBtnClickedListener);
                this.ivCloseButton.setOnClickListener(vmDismissDialogListener);
                this.ivRatingDialogStar1.setOnClickListener(vmStarClickedListener);
                this.ivRatingDialogStar2.setOnClickListener(vmStarClickedListener);
                this.ivRatingDialogStar3.setOnClickListener(vmStarClickedListener);
                this.ivRatingDialogStar4.setOnClickListener(vmStarClickedListener);
                this.ivRatingDialogStar5.setOnClickListener(vmStarClickedListener);
                this.ivThankYouCloseButton.setOnClickListener(vmDismissThankYouDialogListener);
                this.llThankYouRedirectStore.setOnClickListener(vmThankYouRedirectBtnClickedListener);
        }
        // The label and the visibility of the confirm button come from separate slots and are
        // written independently.
        if ((dirtyFlags & 0x30010L) != 0) {
                TextViewBindingAdapter.setText(this.btnRatingDialogConfirm, vmSubmitBtnTextGet);
        }
        if ((dirtyFlags & 0x30004L) != 0) {
                this.btnRatingDialogConfirm.setVisibility(vmSubmitBtnVisibilityGet);
        }
        // The drawable was chosen in the slot 0 branch above; both are guarded by the same mask,
        // so a stale drawable is never applied.
        if ((dirtyFlags & 0x30001L) != 0) {
                ViewBindingAdapter.setBackground(this.etDialogComment, vmBorderedFeedBackBgDrawable);
        }
        // Slot 15 only; the hint is set directly on the view.
        if ((dirtyFlags & 0x38000L) != 0) {
                this.etDialogComment.setHint(vmFeedbackHintGet);
        }
        // setText skips the write when the content already matches, which matters because the
        // inverse listener feeds this same field.
        if ((dirtyFlags & 0x30008L) != 0) {
                TextViewBindingAdapter.setText(this.etDialogComment, vmFeedBackTextGet);
        }
        // Visibility from slot 12 (vm.getFeedBackVisibility()).
        if ((dirtyFlags & 0x31000L) != 0) {
                this.etDialogComment.setVisibility(vmFeedbackVisibilityGet);
        }
        // Bit 0x20000 is set only by invalidateAll, so this block runs once after construction and
        // again on any later full refresh; none of it depends on the model.
        if ((dirtyFlags & 0x20000L) != 0) {
                // Installs the inverse listener as the box's after-change hook, so edits reach
                // vm.feedBackText from then on.
                TextViewBindingAdapter.setTextWatcher(this.etDialogComment, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etDialogCommentandroidTextAttrChanged);
                // Fixed localized texts looked up by key; they are re-read only on a full refresh,
                // so a locale change needs invalidateAll to show up.
                TextViewBindingAdapter.setText(this.mboundView6, LocalizedStrings.getLocalizedString("rating.yesRateIt"));
                TextViewBindingAdapter.setText(this.tvThankYouRedirectStoreSubtitle, LocalizedStrings.getLocalizedString("rating.GooglePlaySubtitle"));
            // Content descriptions are set only when the build SDK level is 4 or higher.
            if(getBuildSdkInt() >= 4) {
                    this.ivCloseButton.setContentDescription("TODO");
                    this.ivRatingDialogStar1.setContentDescription("TODO");
                    this.ivRatingDialogStar2.setContentDescription("TODO");
                    this.ivRatingDialogStar3.setContentDescription("TODO");
                    this.ivRatingDialogStar4.setContentDescription("TODO");
                    this.ivRatingDialogStar5.setContentDescription("TODO");
                    this.ivThankYouCloseButton.setContentDescription("TODO");
                    this.mboundView7.setContentDescription("TODO");
            }
        }
        // The int comes from element 0 of the star list and is 0 when the element or its value is
        // missing; StepIndicatorBindings.bindImageResource decides what the star shows.
        if ((dirtyFlags & 0x30800L) != 0) {
                StepIndicatorBindings.bindImageResource(this.ivRatingDialogStar1, vmStarArrayIndex0Get);
        }
        // Second star, from list element 1 (slot 7).
        if ((dirtyFlags & 0x30080L) != 0) {
                StepIndicatorBindings.bindImageResource(this.ivRatingDialogStar2, vmStarArrayIndex1Get);
        }
        // Third star, from list element 2 (slot 5).
        if ((dirtyFlags & 0x30020L) != 0) {
                StepIndicatorBindings.bindImageResource(this.ivRatingDialogStar3, vmStarArrayIndex2Get);
        }
        // Fourth star, from list element 3 (slot 14).
        if ((dirtyFlags & 0x34000L) != 0) {
                StepIndicatorBindings.bindImageResource(this.ivRatingDialogStar4, vmStarArrayIndex3Get);
        }
        // Fifth star, from list element 4 (slot 9).
        if ((dirtyFlags & 0x30200L) != 0) {
                StepIndicatorBindings.bindImageResource(this.ivRatingDialogStar5, vmStarArrayIndex4Get);
        }
        // Both views always share one visibility, taken from slot 6.
        if ((dirtyFlags & 0x30040L) != 0) {
                this.llThankYouRedirectStore.setVisibility(vmThankYouDialogRedirectVisibilityGet);
                this.tvThankYouRedirectStoreSubtitle.setVisibility(vmThankYouDialogRedirectVisibilityGet);
        }
        // Shows or hides the main rating panel, from slot 10.
        if ((dirtyFlags & 0x30400L) != 0) {
                this.ratingDialog.setVisibility(vmDialogVisibilityGet);
        }
        // The thank-you panel's visibility comes from its own slot (13), independent of
        // ratingDialog.
        if ((dirtyFlags & 0x32000L) != 0) {
                this.rlThankYouDialog.setVisibility(vmThankYouDialogVisibilityGet);
        }
        // Dialog title from slot 8.
        if ((dirtyFlags & 0x30100L) != 0) {
                TextViewBindingAdapter.setText(this.tvDialogTitle, vmTitleGet);
        }
        // Thank-you title from slot 1.
        if ((dirtyFlags & 0x30002L) != 0) {
                TextViewBindingAdapter.setText(this.tvThankYouTitle, vmThankYouTitleGet);
        }
    }

    /**
     * Forwards a click on ivCloseButton to vm.onDismissClicked with the clicked view. Each of the
     * five listener classes holds one model reference, which the binding replaces on each
     * new-model pass.
     */
    public static class DismissDialogClickListener implements android.view.View.OnClickListener{
        private RatingViewModel value;
        /**
         * Returns null for a null model, so the caller sets no click handler rather than one
         * holding no model.
         */
        public DismissDialogClickListener setValue(RatingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

            /**
             * Uses whichever model the last setValue stored.
             */
            @Override
            public void onClick(android.view.View callbackArg_0) {

                                value.onDismissClicked(callbackArg_0);
        }

    }
    /**
     * Shared by all five star views; the clicked view, carrying its "0" to "4" tag, is passed to
     * vm.onStarClicked.
     */
    public static class StarClickListener implements android.view.View.OnClickListener{
        private RatingViewModel value;
        public StarClickListener setValue(RatingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

            @Override
            public void onClick(android.view.View callbackArg_0) {

                                value.onStarClicked(callbackArg_0);
        }

    }
    /**
     * Bound to btnRatingDialogConfirm, forwarding to vm.onSubmitClicked.
     */
    public static class SubmitClickListener implements android.view.View.OnClickListener{
        private RatingViewModel value;
        public SubmitClickListener setValue(RatingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

            @Override
            public void onClick(android.view.View callbackArg_0) {

                                value.onSubmitClicked(callbackArg_0);
        }

    }
    /**
     * Bound to the llThankYouRedirectStore row, forwarding to vm.onRateOnStoreClicked.
     */
    public static class ThankYouRedirectClickListener implements android.view.View.OnClickListener{
        private RatingViewModel value;
        public ThankYouRedirectClickListener setValue(RatingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

            @Override
            public void onClick(android.view.View callbackArg_0) {

                                value.onRateOnStoreClicked(callbackArg_0);
                }

    }
    /**
     * Bound to ivThankYouCloseButton, forwarding to vm.onCloseClicked; it is a different model
     * method from the one the main dialog's close button calls.
     */
    public static class DismissThankYouDialogClickListener implements android.view.View.OnClickListener{
        private RatingViewModel value;
        public DismissThankYouDialogClickListener setValue(RatingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

            @Override
            public void onClick(android.view.View callbackArg_0) {

                                value.onCloseClicked(callbackArg_0);
        }

    }
}
