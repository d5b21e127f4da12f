/*
 * Binds a StoredSummaryViewModel to a title row made of a title text, an expand arrow, an error
 * icon and an error message, and passes taps on the row back to the model. The model and four of
 * its observable fields each have an observation slot and a dirty bit. setSummaryvm, onFieldChange
 * and invalidateAll only set bits and ask for a rebind. executeBindings later reads the bits,
 * recomputes only the values they cover and writes them to the views. mDirtyFlags is shared by all
 * these paths and is read and written under the binding's own lock.
 */
package com.jallenex.mobile.olss.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.generated.callback.InternalClickListener;
import com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredSummaryViewModel;
import com.jallenex.mobile.uicomponent.R;
import resources.ResourceDrawables;

public class OlssStoredPanelSummaryTitleBinding extends SummaryPanelBinding implements InternalClickListener.ClickCallback {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    private final View.OnClickListener mCallback5;

    public OlssStoredPanelSummaryTitleBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's six views into bindings[0..5]: index 0 is the root
        // LinearLayout, and indexes 1 to 5 fill the superclass fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public OlssStoredPanelSummaryTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observation slots, which matches the onFieldChange cases 0 to 4.
        super(bindingComponent, root, 5
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
            );
        // The view tags are cleared once the views are mapped, and setRootTag then links the root
        // view to this binding.
        this.ctvCxTextInputFieldNotifyMessage.setTag(null);
        this.ivErrorIcon.setTag(null);
        this.ivShowMore.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlSummaryTitleContainer.setTag(null);
        this.tvSelectSolleBex.setTag(null);
        setRootTag(root);
        // The listener is built with this binding as its ClickCallback and source id 1. It must
        // exist before the first pass, because the 0x20 block attaches it to the title container.
        mCallback5 = new InternalClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are replaced rather than ORed. 0x20 is part of every mask that executeBindings
        // checks (0x31, 0x32, 0x34, 0x38 and the listener block), so this single bit forces a full
        // refresh.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including one from onFieldChange, means a binding pass is still owed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only BR.summaryvm is accepted; any other id leaves the binding unchanged and returns
        // false.
        boolean variableSet = true;
        if (BR.summaryvm == variableId) {
            setSummaryvm((StoredSummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSummaryvm(StoredSummaryViewModel Summaryvm) {
        // Slot 4 observes the model itself, so a later BR._all notification reaches
        // onChangeSummaryvm. A null model is accepted: the title and message then bind as null,
        // the error views become GONE with the white background, and the collapsed arrow is shown.
        updateRegistration(4, Summaryvm);
        this.mSummaryvm = Summaryvm;
        synchronized(this) {
            // 0x10 is in all four field masks (0x31, 0x32, 0x34, 0x38), so a new model re-reads
            // every field.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.summaryvm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration: 0 is the title, 1 the
        // error text, 2 the error flag, 3 the expanded flag and 4 the model. An unknown slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSummaryvmStoredSummaryTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeSummaryvmErrorMessage((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeSummaryvmShouldDisplayErrorNotice((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeSummaryvmIsTitleExpanded((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onChangeSummaryvm((StoredSummaryViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSummaryvmStoredSummaryTitle(ObservableField<String> Summaryvm, int fieldId) {
        // Only a whole-object change (BR._all) marks the title dirty; a notification with any
        // other field id returns false and leaves the flags alone. The next three handlers follow
        // the same rule for their own bits.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSummaryvmErrorMessage(ObservableField<String> Summaryvm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSummaryvmShouldDisplayErrorNotice(ObservableField<Boolean> Summaryvm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSummaryvmIsTitleExpanded(ObservableField<Boolean> Summaryvm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Setting 0x10 here reloads all four fields, just as assigning a new model does.
     */
    private boolean onChangeSummaryvm(StoredSummaryViewModel Summaryvm, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // views are being written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String storedSummaryTitle = null;
        String errorMessage = null;
        int errorNoticeVisibility = 0;
        Drawable summaryTitleBackground = null;
        Drawable showMoreDrawable = null;
        // The model is read once into a local, so the whole pass uses one model even if
        // setSummaryvm runs in the meantime.
        StoredSummaryViewModel summaryvm = mSummaryvm;

        // 0x3f covers all six bits, and each inner mask is one field's bit plus 0x10 and 0x20. For
        // example, after only the error flag changes, dirtyFlags is 0x4, so only the two 0x34
        // blocks run.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField<String> storedSummaryTitleField = null;
                if (summaryvm != null) {
                    // read summaryvm.storedSummaryTitle
                    storedSummaryTitleField = summaryvm.storedSummaryTitle;
                }
                // Registering again on every read keeps slot 0 on the current model's field, so
                // after a model swap, changes come from the new field.
                updateRegistration(0, storedSummaryTitleField);
                if (storedSummaryTitleField != null) {
                    storedSummaryTitle = storedSummaryTitleField.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<String> errorMessageField = null;
                if (summaryvm != null) {
                    // read summaryvm.errorMessage
                    errorMessageField = summaryvm.errorMessage;
                }
                updateRegistration(1, errorMessageField);
                if (errorMessageField != null) {
                    errorMessage = errorMessageField.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField<Boolean> shouldDisplayErrorNoticeField = null;
                if (summaryvm != null) {
                    // read summaryvm.shouldDisplayErrorNotice
                    shouldDisplayErrorNoticeField = summaryvm.shouldDisplayErrorNotice;
                }
                updateRegistration(2, shouldDisplayErrorNoticeField);
                Boolean shouldDisplayErrorNoticeValue = null;
                if (shouldDisplayErrorNoticeField != null) {
                    shouldDisplayErrorNoticeValue = shouldDisplayErrorNoticeField.get();
                }
                // safeUnbox turns a null model, field or value into false, which selects GONE and
                // the white background.
                boolean shouldDisplayErrorNotice = ViewDataBinding.safeUnbox(shouldDisplayErrorNoticeValue);
                if(shouldDisplayErrorNotice) {
                        dirtyFlags |= 0xa00L;
                    }
                else {
                        dirtyFlags |= 0x500L;
                    }
                if(shouldDisplayErrorNotice) {
                        errorNoticeVisibility = View.VISIBLE;
                        // The red border goes on the container, and below, the same visibility
                        // value drives both the message and the error icon.
                        summaryTitleBackground = ResourceDrawables.getDrawable(rlSummaryTitleContainer.getContext(), R.drawable.bg_general_rect_red_border);
                }
                else {
                        errorNoticeVisibility = View.GONE;
                        summaryTitleBackground = ResourceDrawables.getDrawable(rlSummaryTitleContainer.getContext(), R.drawable.bg_general_rect_white_solid);
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableField<Boolean> isTitleExpandedField = null;
                if (summaryvm != null) {
                    // read summaryvm.isTitleExpanded
                    isTitleExpandedField = summaryvm.isTitleExpanded;
                }
                updateRegistration(3, isTitleExpandedField);
                Boolean isTitleExpandedValue = null;
                if (isTitleExpandedField != null) {
                    isTitleExpandedValue = isTitleExpandedField.get();
                }
                // A null value also reads as false here, so the collapsed arrow is used.
                boolean isTitleExpanded = ViewDataBinding.safeUnbox(isTitleExpandedValue);
                if(isTitleExpanded) {
                        dirtyFlags |= 0x80L;
                    }
                else {
                        dirtyFlags |= 0x40L;
                    }
                if(isTitleExpanded) {
                        showMoreDrawable = ResourceDrawables.getDrawable(ivShowMore.getContext(), R.drawable.icon_general_show_less_up);
                }
                else {
                        // The two arrow icons come from different R classes: the expanded one from
                        // the uicomponent library and the collapsed one from this module's own
                        // resources.
                        showMoreDrawable = ResourceDrawables.getDrawable(ivShowMore.getContext(), com.jallenex.mobile.olss.R.drawable.icon_show_more_down);
                }
            }
        }
        // All view writes come after all reads, and each write uses the same mask as its read, so
        // a view is only touched when its value was just recomputed.
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.ctvCxTextInputFieldNotifyMessage, errorMessage);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.ctvCxTextInputFieldNotifyMessage.setVisibility(errorNoticeVisibility);
            this.ivErrorIcon.setVisibility(errorNoticeVisibility);
            ViewBindingAdapter.setBackground(this.rlSummaryTitleContainer, summaryTitleBackground);
        }
        // Only invalidateAll sets 0x20, so the click listener is attached during a full refresh
        // and not on every field change.
        if ((dirtyFlags & 0x20L) != 0) {
            if (getBuildSdkInt() >= 4) {

                this.ivErrorIcon.setContentDescription("TODO");
                this.ivShowMore.setContentDescription("TODO");
            }
            this.rlSummaryTitleContainer.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivShowMore, showMoreDrawable);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.tvSelectSolleBex, storedSummaryTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The current model is read at click time, so a tap before a model is set, or after it is
        // cleared, does nothing. sourceId is not checked because only one callback, id 1, is
        // created here.
        StoredSummaryViewModel summaryvm = mSummaryvm;
        boolean summaryvmJavaLangObjectNull = false;



        summaryvmJavaLangObjectNull = (summaryvm) != (null);
        if (summaryvmJavaLangObjectNull) {


            summaryvm.onSummaryTitleClick(callbackArg_0);
        }
    }
    /* dirty flags: 0x1 storedSummaryTitle, 0x2 errorMessage, 0x4 shouldDisplayErrorNotice,
       0x8 isTitleExpanded, 0x10 summaryvm, 0x20 bindings without a variable */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
