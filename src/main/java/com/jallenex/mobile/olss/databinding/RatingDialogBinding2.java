/*
 * Binds a rating dialog layout to a RatingViewModel: two rating panels, five star images, a
 * comment box, a confirm button and close and redirect controls, all found in a 19-slot bindings
 * array. Every change sets a bit in mDirtyFlags: bits 0x1 to 0x8000 stand for the observable field
 * slots 0 to 15, 0x10000 for a new view model, and 0x20000 for a full invalidation. requestRebind
 * later runs executeBindings, which takes and clears the bits, re-reads only the affected model
 * fields, re-registers their change listeners and pushes the values into the views. Text typed in
 * the comment box flows the other way, through commentInverseListener into the model's feedback
 * text field. Until setVm supplies a model, every visibility is bound as 0 and every text and
 * click listener as null.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.rating.RatingViewModel;
import com.jallenex.mobile.uicomponent.R;
import localization.LocalizedStrings;
import resources.ResourceDrawables;
import booking.steps.StepIndicatorBindings;

/**
 * Concrete binding for the rating dialog. Its superclass holds the view fields and mVm; this class
 * fills them from the bindings array and keeps them in step with the model.
 */
public class RatingDialogBinding2 extends RatingDialogBinding  {

    /**
     * The layout includes no other binding layouts, so there is nothing to pass to mapBindings
     * here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no bound expression. Mapping llRatingBar to 18 makes mapBindings
     * place it in bindings[18], which the constructor hands to the superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.jallenex.mobile.olss.R.id.llRatingBar, 18);
    }
    /**
     * Root scroll view from bindings[0]. It is kept only so its tag can be cleared; no value is
     * ever bound to it.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Listener instances are created lazily in executeBindings. On later rebinds the same object
     * is reused and only its view model is swapped through setValue.
     */
    private DismissThankYouClickListener mDismissThankYouClickListener;
    private StarClickListener mStarClickListener;
    private DismissDialogClickListener mDismissDialogClickListener;
    private SubmitClickListener mSubmitClickListener;
    private ThankYouRedirectClickListener mThankYouRedirectClickListener;
    /**
     * Inverse half of the two-way binding on etDialogComment. executeBindings installs it as the
     * text watcher's after-change callback in the invalidation pass.
     */
    private androidx.databinding.InverseBindingListener commentInverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited comment text back to vm.comment
            String commentText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etDialogComment);
            // vm
            RatingViewModel vm = mVm;
            // With no model, or a model without a feedback field, the typed text is kept in the
            // view only and nothing is written back.
            if (vm != null) {
                androidx.databinding.ObservableField<java.lang.String> vmComment = vm.getFeedBackText();
                if (vmComment != null) {
                    // Setting the field notifies this binding, so onCommentChanged raises bit 0x8
                    // and the next pass calls setText on etDialogComment with the same string.
                    // TextViewBindingAdapter.setText skips text equal to the current text, so this
                    // round trip does not loop or move the cursor.
                    vmComment.set(commentText);
                }
            }
        }
    };
    /**
     * Receives only a localized string, in the 0x20000 pass of executeBindings.
     */
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView yesRateItText;
    /**
     * Bound only for its content description in the 0x20000 pass.
     */
    @NonNull
    private final android.widget.ImageView thankYouImage;

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with the
     * single 0x20000 bit.
     */
    private long mDirtyFlags = -1L;
    public RatingDialogBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a 19-entry array indexed by binding
        // position, which the three-argument constructor then casts into named views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public RatingDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 is the number of observable field slots, matching cases 0 to 15 in onFieldChange and
        // the slot numbers passed to updateRegistration. The casted array entries must stay in the
        // superclass constructor's parameter order: button, comment box, close image, five stars,
        // thank-you close image, rating bar, redirect row, the two panels, then three text views.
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
        // Bound views have their tags reset once mapBindings has located them, so the view tags no
        // longer carry layout-position markers.
        this.btnRatingDialogConfirm.setTag(null);
        this.etDialogComment.setTag(null);
        this.ivCloseButton.setTag(null);
        // Instead of clearing them, each star gets a zero-based index as its tag. Star 1 gets "0"
        // and star 5 gets "4", the same indices executeBindings reads from getStarArray. The
        // clicked view passed to vm.onStarClicked carries this tag.
        this.ivRatingDialogStar1.setTag("0");
        this.ivRatingDialogStar2.setTag("1");
        this.ivRatingDialogStar3.setTag("2");
        this.ivRatingDialogStar4.setTag("3");
        this.ivRatingDialogStar5.setTag("4");
        this.ivThankYouCloseButton.setTag(null);
        this.llThankYouRedirectStore.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.yesRateItText = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[6];
        this.yesRateItText.setTag(null);
        this.thankYouImage = (android.widget.ImageView) bindings[7];
        this.thankYouImage.setTag(null);
        this.ratingDialog.setTag(null);
        this.rlThankYouDialog.setTag(null);
        this.tvDialogTitle.setTag(null);
        this.tvThankYouRedirectStoreSubtitle.setTag(null);
        this.tvThankYouTitle.setTag(null);
        // Attaches this binding to the root view so it can be looked up again from that view.
        setRootTag(root);
        // Schedules the first full bind. Nothing is shown from the model until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: bit 0x20000 is included in every mask tested in
                // executeBindings, so it alone forces every block to run, and any other pending
                // bits are redundant.
                mDirtyFlags = 0x20000L;
        }
        // Defers the work; the views change only when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including a lone 0x10000 left by setVm, counts as a pending binding.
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
        // Only the vm variable is known to this layout. Any other id returns false so the caller
        // can tell it was ignored. A non-RatingViewModel value for vm fails at the cast.
        if (BR.vm == variableId) {
            setVm((RatingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable RatingViewModel Vm) {
        // mVm lives in the superclass and is written outside the lock. executeBindings reads it
        // once into a local, so a pass uses a single model throughout.
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10000 is part of every mask in executeBindings, so a new model re-reads every
            // field and re-creates all listener bindings, even when it is the same object.
            mDirtyFlags |= 0x10000L;
        }
        // Lets anything observing this binding itself learn that its vm property changed.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration for that
        // observable. Star slots are not in star order: star 1 is slot 11, star 2 is 7, star 3 is
        // 5, star 4 is 14 and star 5 is 9. Unknown slots return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onBorderHighlightChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onThankYouTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onConfirmVisibilityChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onCommentChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onConfirmTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onStar3Changed((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onRedirectVisibilityChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onStar2Changed((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onDialogTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onStar5Changed((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 10 :
                return onDialogVisibilityChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 11 :
                return onStar1Changed((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 12 :
                return onCommentVisibilityChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 13 :
                return onThankYouVisibilityChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 14 :
                return onStar4Changed((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 15 :
                return onCommentHintChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks its own bit, 1 shifted left by its slot, only for BR._all, the id an
     * ObservableField reports when set. Any other field id returns false and leaves the flags
     * unchanged. Returning true tells the base class that a rebind is needed.
     */
    public final boolean onBorderHighlightChanged(androidx.databinding.ObservableField<java.lang.Boolean> vmBorderHighlight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onThankYouTitleChanged(androidx.databinding.ObservableField<java.lang.String> vmThankYouTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onConfirmVisibilityChanged(androidx.databinding.ObservableField<java.lang.Integer> vmConfirmVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCommentChanged(androidx.databinding.ObservableField<java.lang.String> vmComment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onConfirmTextChanged(androidx.databinding.ObservableField<java.lang.String> vmConfirmText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Holds element 2 of the star array, so the parameter name counts from zero while the method
     * name counts stars from one.
     */
    public final boolean onStar3Changed(androidx.databinding.ObservableField<java.lang.Integer> vmRatingScoreListGet2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRedirectVisibilityChanged(androidx.databinding.ObservableField<java.lang.Integer> vmRedirectVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStar2Changed(androidx.databinding.ObservableField<java.lang.Integer> vmRatingScoreListGet1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the other handlers, for slot 8 and bit 0x100.
     */
    private boolean onDialogTitleChanged(androidx.databinding.ObservableField<java.lang.String> vmDialogTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStar5Changed(androidx.databinding.ObservableField<java.lang.Integer> vmRatingScoreListGet4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDialogVisibilityChanged(androidx.databinding.ObservableField<java.lang.Integer> vmDialogVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStar1Changed(androidx.databinding.ObservableField<java.lang.Integer> vmRatingScoreListGet0, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCommentVisibilityChanged(androidx.databinding.ObservableField<java.lang.Integer> vmCommentVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onThankYouVisibilityChanged(androidx.databinding.ObservableField<java.lang.Integer> vmThankYouVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStar4Changed(androidx.databinding.ObservableField<java.lang.Integer> vmRatingScoreListGet3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCommentHintChanged(androidx.databinding.ObservableField<java.lang.String> vmCommentHint, int fieldId) {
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
        // The flags are copied and zeroed under the lock. A field change arriving while this pass
        // runs sets a fresh bit and so triggers a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every read in this pass goes through this local. When it is null, each observable below
        // resolves to null, its slot registration is dropped, and texts become null and numbers 0.
        RatingViewModel vm = mVm;
        StarClickListener vmStarClickListener;
        int vmConfirmVisibilityGet;
        java.lang.String vmConfirmTextGet;
        int vmThankYouVisibilityGet;
        java.lang.String vmCommentHintGet;
        int vmStar1Get;
        SubmitClickListener vmSubmitClickListener;
        DismissThankYouClickListener vmDismissThankYouClickListener;
        DismissDialogClickListener vmDismissDialogClickListener;
        java.lang.String vmCommentGet;
        java.lang.String vmThankYouTitleGet;
        int vmStar5Get;
        int vmDialogVisibilityGet;
        android.graphics.drawable.Drawable commentBackground;
        ThankYouRedirectClickListener vmThankYouRedirectClickListener;
        int vmStar3Get;
        java.lang.String vmDialogTitleGet;
        int vmStar2Get;
        int vmCommentVisibilityGet;
        int vmStar4Get;
        int vmRedirectVisibilityGet;

        // 0x3ffff covers the sixteen field bits plus the model and invalidation bits. With none of
        // them set, only defaults are assigned, and the apply phase below changes no view, since
        // every view mask falls inside 0x3ffff.
        if ((dirtyFlags & 0x3ffffL) != 0) {
            // 0x30001 is slot 0's bit plus the model and invalidation bits. The same three-part
            // shape, one slot bit OR 0x30000, guards each field block below.
            if ((dirtyFlags & 0x30001L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> vmBorderHighlight;
                if (vm != null) {
                    // read vm.borderHighlight
                    vmBorderHighlight = vm.getBorderedFeedBackBg();
                } else {
                    vmBorderHighlight = null;
                }
                // Binds slot 0 to this observable, replacing any earlier one, so a later set on it
                // reaches onBorderHighlightChanged. A null observable clears the slot.
                updateRegistration(0, vmBorderHighlight);

                // read vm.borderHighlight.get()
                boolean borderHighlight = androidx.databinding.ViewDataBinding.safeUnbox(vmBorderHighlight != null ? vmBorderHighlight.get() : null);
                if ((dirtyFlags & 0x30001L) != 0) {
                    dirtyFlags |= borderHighlight ? 0x80000L : 0x40000L;
                }

                // red border while the comment is highlighted, plain background otherwise
                commentBackground = ResourceDrawables.getDrawable(etDialogComment.getContext(),
                        borderHighlight ? R.drawable.rating_dialog_edittext_red_border_bg
                        : R.drawable.rating_dialog_edittext_bg);
            } else {
                commentBackground = null;
            }

            // Listeners depend only on the model itself, so they are rebuilt only for the model or
            // invalidation bits, and only when a model exists.
            if ((dirtyFlags & 0x30000L) != 0 && vm != null) {
                // read vm::onRateOnStoreClicked
                vmThankYouRedirectClickListener = (((mThankYouRedirectClickListener == null) ? (mThankYouRedirectClickListener = new ThankYouRedirectClickListener()) : mThankYouRedirectClickListener).setValue(vm));
                // read vm::onDismissClicked
                vmDismissDialogClickListener = (((mDismissDialogClickListener == null) ? (mDismissDialogClickListener = new DismissDialogClickListener()) : mDismissDialogClickListener).setValue(vm));
                // read vm::onSubmitClicked
                vmSubmitClickListener = (((mSubmitClickListener == null) ? (mSubmitClickListener = new SubmitClickListener()) : mSubmitClickListener).setValue(vm));
                // read vm::onStarClicked
                vmStarClickListener = (((mStarClickListener == null) ? (mStarClickListener = new StarClickListener()) : mStarClickListener).setValue(vm));
                // read vm::onCloseClicked
                vmDismissThankYouClickListener = (((mDismissThankYouClickListener == null) ? (mDismissThankYouClickListener = new DismissThankYouClickListener()) : mDismissThankYouClickListener).setValue(vm));
            } else {
                // With no model, or no relevant bit, all five listeners are null. The apply phase
                // only uses them under 0x30000, where null detaches the click handlers.
                vmThankYouRedirectClickListener = null;
                vmDismissDialogClickListener = null;
                vmSubmitClickListener = null;
                vmStarClickListener = null;
                vmDismissThankYouClickListener = null;
            }

            if ((dirtyFlags & 0x30002L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> vmThankYouTitle;
                if (vm != null) {
                    // read vm.thankYouTitle
                    vmThankYouTitle = vm.getThankYoutitle();
                } else {
                    vmThankYouTitle = null;
                }
                // Slot 1, bit 0x2, handled by onThankYouTitleChanged.
                updateRegistration(1, vmThankYouTitle);
                if (vmThankYouTitle != null) {
                    // read vm.thankYouTitle.get()
                    vmThankYouTitleGet = vmThankYouTitle.get();
                } else {
                    vmThankYouTitleGet = null;
                }
            } else {
                vmThankYouTitleGet = null;
            }

            if ((dirtyFlags & 0x30004L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> vmConfirmVisibility;
                if (vm != null) {
                    // read vm.confirmVisibility
                    vmConfirmVisibility = vm.getSubmitBtnVisibility();
                } else {
                    vmConfirmVisibility = null;
                }
                updateRegistration(2, vmConfirmVisibility);
                // read ViewDataBinding.safeUnbox(vm.confirmVisibility.get())
                vmConfirmVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(vmConfirmVisibility != null ? vmConfirmVisibility.get() : null);
            } else {
                vmConfirmVisibilityGet = 0;
            }

            if ((dirtyFlags & 0x30008L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> vmComment;
                if (vm != null) {
                    // read vm.comment
                    vmComment = vm.getFeedBackText();
                } else {
                    vmComment = null;
                }
                // Slot 3 is also the field commentInverseListener writes, so user typing causes
                // this block to run on the next pass.
                updateRegistration(3, vmComment);
                if (vmComment != null) {
                    // read vm.comment.get()
                    vmCommentGet = vmComment.get();
                } else {
                    vmCommentGet = null;
                }
            } else {
                vmCommentGet = null;
            }

            if ((dirtyFlags & 0x30010L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> vmConfirmText;
                if (vm != null) {
                    // read vm.confirmText
                    vmConfirmText = vm.getSubmitBtnText();
                } else {
                    vmConfirmText = null;
                }
                // Slot 4, bit 0x10, handled by onConfirmTextChanged.
                updateRegistration(4, vmConfirmText);
                if (vmConfirmText != null) {
                    // read vm.confirmText.get()
                    vmConfirmTextGet = vmConfirmText.get();
                } else {
                    vmConfirmTextGet = null;
                }
            } else {
                vmConfirmTextGet = null;
            }

            if ((dirtyFlags & 0x30040L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> vmRedirectVisibility;
                if (vm != null) {
                    // read vm.redirectVisibility
                    vmRedirectVisibility = vm.getThankYouDialogRedirectVisibility();
                } else {
                    vmRedirectVisibility = null;
                }
                // Slot 6, bit 0x40. Its value later drives two views, the redirect row and its
                // subtitle.
                updateRegistration(6, vmRedirectVisibility);
                // read ViewDataBinding.safeUnbox(vm.redirectVisibility.get())
                vmRedirectVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(vmRedirectVisibility != null ? vmRedirectVisibility.get() : null);
            } else {
                vmRedirectVisibilityGet = 0;
            }

            if ((dirtyFlags & 0x30100L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> vmDialogTitle;
                if (vm != null) {
                    // read vm.dialogTitle
                    vmDialogTitle = vm.getTitle();
                } else {
                    vmDialogTitle = null;
                }
                // Slot 8, bit 0x100, handled by the private onDialogTitleChanged.
                updateRegistration(8, vmDialogTitle);
                if (vmDialogTitle != null) {
                    // read vm.dialogTitle.get()
                    vmDialogTitleGet = vmDialogTitle.get();
                } else {
                    vmDialogTitleGet = null;
                }
            } else {
                vmDialogTitleGet = null;
            }

            if ((dirtyFlags & 0x30400L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> vmDialogVisibility;
                if (vm != null) {
                    // read vm.dialogVisibility
                    vmDialogVisibility = vm.getDialogVisibility();
                } else {
                    vmDialogVisibility = null;
                }
                // Slot 10, bit 0x400, controlling the whole rating panel.
                updateRegistration(10, vmDialogVisibility);
                // read ViewDataBinding.safeUnbox(vm.dialogVisibility.get())
                vmDialogVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(vmDialogVisibility != null ? vmDialogVisibility.get() : null);
            } else {
                vmDialogVisibilityGet = 0;
            }

            // 0x34aa0 is the five star bits (0x20, 0x80, 0x200, 0x800, 0x4000) plus the model and
            // invalidation bits. For example, a set on star array element 3 raises 0x4000: this
            // outer block runs, but only the inner 0x34000 block re-reads its star.
            if ((dirtyFlags & 0x34aa0L) != 0) {
                java.util.ArrayList<androidx.databinding.ObservableField<java.lang.Integer>> vmRatingScoreList;
                if (vm != null) {
                    // read vm.ratingScoreList
                    vmRatingScoreList = vm.getStarArray();
                } else {
                    vmRatingScoreList = null;
                }

                if ((dirtyFlags & 0x30020L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> vmRatingScoreListGet2;
                    if (vmRatingScoreList != null) {
                        // read vm.ratingScoreList.get(2)
                        vmRatingScoreListGet2 = androidx.databinding.ViewDataBinding.getFromList(vmRatingScoreList, 2);
                    } else {
                        vmRatingScoreListGet2 = null;
                    }
                    // Slot 5 feeds star 3, matching onStar3Changed.
                    updateRegistration(5, vmRatingScoreListGet2);
                    vmStar3Get = androidx.databinding.ViewDataBinding.safeUnbox(vmRatingScoreListGet2 != null ? vmRatingScoreListGet2.get() : null);
                } else {
                    vmStar3Get = 0;
                }

                if ((dirtyFlags & 0x30080L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> vmRatingScoreListGet1;
                    if (vmRatingScoreList != null) {
                        // read vm.ratingScoreList.get(1)
                        vmRatingScoreListGet1 = androidx.databinding.ViewDataBinding.getFromList(vmRatingScoreList, 1);
                    } else {
                        vmRatingScoreListGet1 = null;
                    }
                    // Slot 7 feeds star 2.
                    updateRegistration(7, vmRatingScoreListGet1);
                    vmStar2Get = androidx.databinding.ViewDataBinding.safeUnbox(vmRatingScoreListGet1 != null ? vmRatingScoreListGet1.get() : null);
                } else {
                    vmStar2Get = 0;
                }

                if ((dirtyFlags & 0x30200L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> vmRatingScoreListGet4;
                    if (vmRatingScoreList != null) {
                        // read vm.ratingScoreList.get(4)
                        vmRatingScoreListGet4 = androidx.databinding.ViewDataBinding.getFromList(vmRatingScoreList, 4);
                    } else {
                        vmRatingScoreListGet4 = null;
                    }
                    // Slot 9 feeds star 5.
                    updateRegistration(9, vmRatingScoreListGet4);
                    vmStar5Get = androidx.databinding.ViewDataBinding.safeUnbox(vmRatingScoreListGet4 != null ? vmRatingScoreListGet4.get() : null);
                } else {
                    vmStar5Get = 0;
                }

                if ((dirtyFlags & 0x30800L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> vmRatingScoreListGet0;
                    if (vmRatingScoreList != null) {
                        // read vm.ratingScoreList.get(0)
                        vmRatingScoreListGet0 = androidx.databinding.ViewDataBinding.getFromList(vmRatingScoreList, 0);
                    } else {
                        vmRatingScoreListGet0 = null;
                    }
                    // Slot 11 feeds star 1.
                    updateRegistration(11, vmRatingScoreListGet0);
                    vmStar1Get = androidx.databinding.ViewDataBinding.safeUnbox(vmRatingScoreListGet0 != null ? vmRatingScoreListGet0.get() : null);
                } else {
                    vmStar1Get = 0;
                }

                if ((dirtyFlags & 0x34000L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> vmRatingScoreListGet3;
                    if (vmRatingScoreList != null) {
                        // read vm.ratingScoreList.get(3)
                        vmRatingScoreListGet3 = androidx.databinding.ViewDataBinding.getFromList(vmRatingScoreList, 3);
                    } else {
                        vmRatingScoreListGet3 = null;
                    }
                    // Slot 14 feeds star 4.
                    updateRegistration(14, vmRatingScoreListGet3);
                    vmStar4Get = androidx.databinding.ViewDataBinding.safeUnbox(vmRatingScoreListGet3 != null ? vmRatingScoreListGet3.get() : null);
                } else {
                    vmStar4Get = 0;
                }
            } else {
                // No star bit or model bit is set, so all five star values default to 0. They are
                // applied only under their own masks, which are also unset.
                vmStar5Get = 0;
                vmStar1Get = 0;
                vmStar2Get = 0;
                vmStar4Get = 0;
                vmStar3Get = 0;
            }

            if ((dirtyFlags & 0x31000L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> vmCommentVisibility;
                if (vm != null) {
                    // read vm.commentVisibility
                    vmCommentVisibility = vm.getFeedBackVisibility();
                } else {
                    vmCommentVisibility = null;
                }
                // Slot 12, bit 0x1000, which shows or hides the comment box.
                updateRegistration(12, vmCommentVisibility);
                // read ViewDataBinding.safeUnbox(vm.commentVisibility.get())
                vmCommentVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(vmCommentVisibility != null ? vmCommentVisibility.get() : null);
            } else {
                vmCommentVisibilityGet = 0;
            }

            if ((dirtyFlags & 0x32000L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> vmThankYouVisibility;
                if (vm != null) {
                    // read vm.thankYouVisibility
                    vmThankYouVisibility = vm.getThankYouDialogVisibility();
                } else {
                    vmThankYouVisibility = null;
                }
                // Slot 13, bit 0x2000, for the thank-you panel.
                updateRegistration(13, vmThankYouVisibility);
                // read ViewDataBinding.safeUnbox(vm.thankYouVisibility.get())
                vmThankYouVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(vmThankYouVisibility != null ? vmThankYouVisibility.get() : null);
            } else {
                vmThankYouVisibilityGet = 0;
            }

            if ((dirtyFlags & 0x38000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> vmCommentHint;
                if (vm != null) {
                    // read vm.commentHint
                    vmCommentHint = vm.getFeedbackHint();
                } else {
                    vmCommentHint = null;
                }
                // Slot 15, bit 0x8000, the comment box hint.
                updateRegistration(15, vmCommentHint);
                if (vmCommentHint != null) {
                    // read vm.commentHint.get()
                    vmCommentHintGet = vmCommentHint.get();
                } else {
                    vmCommentHintGet = null;
                }
            } else {
                vmCommentHintGet = null;
            }
        } else {
            // Reached only when no bit in 0x3ffff is set. These defaults satisfy definite
            // assignment and are never written to a view, because every apply test below fails as
            // well.
            vmThankYouVisibilityGet = 0;
            vmCommentVisibilityGet = 0;
            vmStar1Get = 0;
            vmStar2Get = 0;
            vmConfirmVisibilityGet = 0;
            vmStar3Get = 0;
            vmStar4Get = 0;
            vmDialogVisibilityGet = 0;
            vmRedirectVisibilityGet = 0;
            vmStar5Get = 0;
            vmCommentHintGet = null;
            vmDismissDialogClickListener = null;
            vmConfirmTextGet = null;
            vmCommentGet = null;
            vmDismissThankYouClickListener = null;
            vmStarClickListener = null;
            vmSubmitClickListener = null;
            commentBackground = null;
            vmThankYouRedirectClickListener = null;
            vmDialogTitleGet = null;
            vmThankYouTitleGet = null;
        }

        // Apply phase: each view property is written only when its own slot bit, the model bit or
        // the invalidation bit is set. The masks mirror those of the read phase above, so each
        // value used here was read in this pass.
        if ((dirtyFlags & 0x30010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnRatingDialogConfirm, vmConfirmTextGet);
        }
        if ((dirtyFlags & 0x30004L) != 0) {
            this.btnRatingDialogConfirm.setVisibility(vmConfirmVisibilityGet);
        }
        // The submit, close and thank-you buttons and the redirect row each get their own
        // listener. All five stars share one StarClickListener and are told apart by the clicked
        // view.
        if ((dirtyFlags & 0x30000L) != 0) {
            this.btnRatingDialogConfirm.setOnClickListener(vmSubmitClickListener);
            this.ivCloseButton.setOnClickListener(vmDismissDialogClickListener);
            this.ivRatingDialogStar1.setOnClickListener(vmStarClickListener);
            this.ivRatingDialogStar2.setOnClickListener(vmStarClickListener);
            this.ivRatingDialogStar3.setOnClickListener(vmStarClickListener);
            this.ivRatingDialogStar4.setOnClickListener(vmStarClickListener);
            this.ivRatingDialogStar5.setOnClickListener(vmStarClickListener);
            this.ivThankYouCloseButton.setOnClickListener(vmDismissThankYouClickListener);
            this.llThankYouRedirectStore.setOnClickListener(vmThankYouRedirectClickListener);
        }
        if ((dirtyFlags & 0x38000L) != 0) {
            this.etDialogComment.setHint(vmCommentHintGet);
        }
        // commentBackground was chosen in the 0x30001 read block: the red border drawable when the
        // highlight flag is true, the plain drawable otherwise.
        if ((dirtyFlags & 0x30001L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.etDialogComment, commentBackground);
        }
        if ((dirtyFlags & 0x31000L) != 0) {
            this.etDialogComment.setVisibility(vmCommentVisibilityGet);
        }
        // Pushes the model's comment into the box. Together with commentInverseListener this makes
        // the comment a two-way binding.
        if ((dirtyFlags & 0x30008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDialogComment, vmCommentGet);
        }
        // Runs only on invalidateAll, the constructor included, because neither setVm nor any
        // field change sets 0x20000. The text watcher, the two localized texts and the content
        // descriptions are therefore installed only then.
        if ((dirtyFlags & 0x20000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etDialogComment, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, commentInverseListener);
            // Both strings are looked up by key when this pass runs and are not observed, so they
            // stay as they were at the last invalidation.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yesRateItText, LocalizedStrings.getString("rating.yesRateIt"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvThankYouRedirectStoreSubtitle, LocalizedStrings.getString("rating.GooglePlaySubtitle"));
            if (getBuildSdkInt() >= 4) {

                this.ivCloseButton.setContentDescription("TODO");
                this.ivRatingDialogStar1.setContentDescription("TODO");
                this.ivRatingDialogStar2.setContentDescription("TODO");
                this.ivRatingDialogStar3.setContentDescription("TODO");
                this.ivRatingDialogStar4.setContentDescription("TODO");
                this.ivRatingDialogStar5.setContentDescription("TODO");
                this.ivThankYouCloseButton.setContentDescription("TODO");
                this.thankYouImage.setContentDescription("TODO");
            }
        }
        if ((dirtyFlags & 0x30800L) != 0) {
            // Passes star 1's integer value from star array element 0 to
            // StepIndicatorBindings.bindImageResource. The same call follows for the other four
            // stars with their own values.
            StepIndicatorBindings.bindImageResource(this.ivRatingDialogStar1, vmStar1Get);
        }
        if ((dirtyFlags & 0x30080L) != 0) {
            StepIndicatorBindings.bindImageResource(this.ivRatingDialogStar2, vmStar2Get);
        }
        if ((dirtyFlags & 0x30020L) != 0) {
            StepIndicatorBindings.bindImageResource(this.ivRatingDialogStar3, vmStar3Get);
        }
        if ((dirtyFlags & 0x34000L) != 0) {
            StepIndicatorBindings.bindImageResource(this.ivRatingDialogStar4, vmStar4Get);
        }
        if ((dirtyFlags & 0x30200L) != 0) {
            StepIndicatorBindings.bindImageResource(this.ivRatingDialogStar5, vmStar5Get);
        }
        if ((dirtyFlags & 0x30040L) != 0) {
            // One visibility value controls both the redirect row and its subtitle, so they always
            // show or hide together.
            this.llThankYouRedirectStore.setVisibility(vmRedirectVisibilityGet);
            this.tvThankYouRedirectStoreSubtitle.setVisibility(vmRedirectVisibilityGet);
        }
        if ((dirtyFlags & 0x30400L) != 0) {
            // Visibility of the rating panel from slot 10. The thank-you panel below has its own
            // independent value from slot 13.
            this.ratingDialog.setVisibility(vmDialogVisibilityGet);
        }
        if ((dirtyFlags & 0x32000L) != 0) {
            this.rlThankYouDialog.setVisibility(vmThankYouVisibilityGet);
        }
        if ((dirtyFlags & 0x30100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDialogTitle, vmDialogTitleGet);
        }
        if ((dirtyFlags & 0x30002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvThankYouTitle, vmThankYouTitleGet);
        }
    }
    /**
     * Forwards a click to the model's submit handler. The model is held in a field so
     * executeBindings can re-point the same instance at a new model.
     */
    public static class SubmitClickListener implements android.view.View.OnClickListener{
        private RatingViewModel value;
        public SubmitClickListener setValue(RatingViewModel value) {
            this.value = value;
            // Returns null for a null model, so the view is given no click listener instead of one
            // with nothing to call. The other four listener classes follow the same pattern.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is handed to the model unchanged.
            this.value.onSubmitClicked(arg0);
        }
    }
    /**
     * Shared by all five stars. The clicked view, whose tag holds that star's index, is passed to
     * onStarClicked.
     */
    public static class StarClickListener implements android.view.View.OnClickListener{
        private RatingViewModel value;
        public StarClickListener setValue(RatingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onStarClicked(arg0);
        }
    }
    /**
     * Handles the redirect row on the thank-you panel by calling onRateOnStoreClicked.
     */
    public static class ThankYouRedirectClickListener implements android.view.View.OnClickListener{
        private RatingViewModel value;
        public ThankYouRedirectClickListener setValue(RatingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRateOnStoreClicked(arg0);
        }
    }
    /**
     * Handles the thank-you panel's close button, ivThankYouCloseButton, by calling
     * onCloseClicked.
     */
    public static class DismissThankYouClickListener implements android.view.View.OnClickListener{
        private RatingViewModel value;
        public DismissThankYouClickListener setValue(RatingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCloseClicked(arg0);
        }
    }
    /**
     * Handles the rating panel's close button, ivCloseButton, by calling onDismissClicked.
     */
    public static class DismissDialogClickListener implements android.view.View.OnClickListener{
        private RatingViewModel value;
        public DismissDialogClickListener setValue(RatingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDismissClicked(arg0);
        }
    }

}
