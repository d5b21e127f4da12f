/*
 * Binds a StoredSummaryViewModel to a summary title row. The row shows the title text, an error
 * message, an error icon and red border that appear together, and an expand arrow icon. Setting
 * the model, or setting any of its four observable fields, ORs a bit into mDirtyFlags and requests
 * a rebind. executeBindings takes and clears those bits under a lock, then re-reads and re-applies
 * only the views whose masks the bits touch. Each rebind also points the field listeners at the
 * model's current field objects, so a replaced field object is observed from then on.
 */
package com.ixtafen.cxmobile.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredSummaryViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

import resources.ResourceDrawables;

public class ItemPassengerDetailStoredTitleForCaacBinding extends StoredPanelSummaryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * vDashDivider has no binding expression, but its entry puts it in slot 6 of the bindings
     * array, which the constructor passes to the superclass.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vDashDivider, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bit 0x1 is the title, 0x2 the error message, 0x4 the error-notice flag, 0x8 the expanded
     * flag, 0x10 the model itself, and 0x20 a full refresh. The start value of -1 is replaced by
     * the constructor's invalidateAll call.
     */
    private long mDirtyFlags = -1;

    public ItemPassengerDetailStoredTitleForCaacBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills seven slots: the root in slot 0, the five tagged views in slots 1 to
        // 5, and the divider in slot 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemPassengerDetailStoredTitleForCaacBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 5 reserves listener slots 0 to 4 for updateRegistration: four observable
        // fields plus the model.
        super(bindingComponent, root, 5
            , (CustomTextView) bindings[5]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[1]
            , (CustomTextView) bindings[2]
            , (View) bindings[6]
            );
        // The tags that mapBindings used to find these views are cleared once they are in hand.
        this.ctvCxTextInputFieldNotifyMessage.setTag(null);
        this.ivErrorIcon.setTag(null);
        this.ivShowMore.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlSummaryTitleContainer.setTag(null);
        this.tvSelectSolleBex.setTag(null);
        setRootTag(root);
        // This schedules the first pass, so every view gets its value before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x20 is inside every mask that
                // executeBindings tests, so any older bits add nothing.
                mDirtyFlags = 0x20L;
        }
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 139 is accepted. Any other id returns false and leaves this binding unchanged.
        if (139 == variableId) {
            setSummaryvm((StoredSummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSummaryvm(StoredSummaryViewModel Summaryvm) {
        // Slot 4 listens to the model object itself, and any listener on a previous model is
        // dropped. The model may be null.
        updateRegistration(4, Summaryvm);
        this.mSummaryvm = Summaryvm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number matches the slot that executeBindings passed to updateRegistration for
        // that object.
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
    private boolean onChangeSummaryvmStoredSummaryTitle(ObservableField<String> Summaryvm1, int fieldId) {
        // Only fieldId 0 is handled, which an ObservableField reports when its value is set. Other
        // ids return false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSummaryvmErrorMessage(ObservableField<String> Summaryvm1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSummaryvmShouldDisplayErrorNotice(ObservableField<Boolean> Summaryvm1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSummaryvmIsTitleExpanded(ObservableField<Boolean> Summaryvm1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSummaryvm(StoredSummaryViewModel Summaryvm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 is part of all four masks, so a change reported by the model
                    // re-reads all four fields.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared in one locked step. A change that arrives while the
            // views are updating sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewVISIBLEViewGONE0 = 0;
        boolean isTitleExpandedGet = false;
        String storedSummaryTitleGet = null;
        String summaryvmErrorMessageGet = null;
        ObservableField<Boolean> shouldDisplayErrorNotice = null;
        ObservableField<Boolean> isTitleExpanded = null;
        StoredSummaryViewModel summaryvm = mSummaryvm;
        ObservableField<String> storedSummaryTitle = null;
        ObservableField<String> summaryvmErrorMessage = null;
        Drawable rlSummaryTitleContainerAndroidDrawableBgGeneralRectWhiteSolidRlSummaryTitleContainerAndroidDrawableBgGeneralRectRedBorder = null;
        Drawable ivShowMoreDrawable = null;
        boolean shouldDisplayErrorNoticeGet = false;

        // 0x3f covers all six bits. If none is set, nothing is read and nothing is applied.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 means title, model or full refresh. For example, an error-message change alone
            // sets 0x2, which leaves 0x2 & 0x31 at zero, so the title is neither re-read nor
            // re-set.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (summaryvm != null) {
                        // read summaryvm.storedSummaryTitle
                        storedSummaryTitle = summaryvm.storedSummaryTitle;
                    }
                    // This runs even when the field is null, so a null model detaches slot 0 from
                    // any old title field.
                    updateRegistration(0, storedSummaryTitle);


                    if (storedSummaryTitle != null) {
                        // read summaryvm.storedSummaryTitle.get()
                        storedSummaryTitleGet = storedSummaryTitle.get();
                    }
            }
            // 0x32 means error message, model or full refresh.
            if ((dirtyFlags & 0x32L) != 0) {


                    if (summaryvm != null) {
                        // read summaryvm.errorMessage
                        summaryvmErrorMessage = summaryvm.errorMessage;
                    }
                    updateRegistration(1, summaryvmErrorMessage);


                    if (summaryvmErrorMessage != null) {
                        // read summaryvm.errorMessage.get()
                        summaryvmErrorMessageGet = summaryvmErrorMessage.get();
                    }
            }
            // 0x34 means error-notice flag, model or full refresh. The icon, the message
            // visibility and the border background all come from this one flag.
            if ((dirtyFlags & 0x34L) != 0) {


                    if (summaryvm != null) {
                        // read summaryvm.shouldDisplayErrorNotice
                        shouldDisplayErrorNotice = summaryvm.shouldDisplayErrorNotice;
                    }
                    updateRegistration(2, shouldDisplayErrorNotice);


                    // read summaryvm.shouldDisplayErrorNotice.get(), null counts as false
                    shouldDisplayErrorNoticeGet = ViewDataBinding.safeUnbox(shouldDisplayErrorNotice != null
                            ? shouldDisplayErrorNotice.get() : null);
                if((dirtyFlags & 0x34L) != 0) {
                    if(shouldDisplayErrorNoticeGet) {
                            dirtyFlags |= 0x880L;
                    }
                    else {
                            dirtyFlags |= 0x440L;
                    }
                }
                    viewVISIBLEViewGONE0 = shouldDisplayErrorNoticeGet ? View.VISIBLE : View.GONE;
                    // A true flag picks the red border drawable and a false or null flag picks the
                    // white solid one. The drawable is looked up with the container's own context.
                    rlSummaryTitleContainerAndroidDrawableBgGeneralRectWhiteSolidRlSummaryTitleContainerAndroidDrawableBgGeneralRectRedBorder = ResourceDrawables.getDrawable(this.rlSummaryTitleContainer.getContext(),
                            shouldDisplayErrorNoticeGet ? R.drawable.bg_general_rect_red_border : R.drawable.bg_general_rect_white_solid);
            }
            // 0x38 means expanded flag, model or full refresh. For example, an expanded flag that
            // is true shows the up icon, while false or null shows the down icon.
            if ((dirtyFlags & 0x38L) != 0) {


                    if (summaryvm != null) {
                        // read summaryvm.isTitleExpanded
                        isTitleExpanded = summaryvm.isTitleExpanded;
                    }
                    updateRegistration(3, isTitleExpanded);


                    // read summaryvm.isTitleExpanded.get(), null counts as false
                    isTitleExpandedGet = ViewDataBinding.safeUnbox(isTitleExpanded != null ? isTitleExpanded.get() : null);
                if((dirtyFlags & 0x38L) != 0) {
                    if(isTitleExpandedGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    ivShowMoreDrawable = ResourceDrawables.getDrawable(this.ivShowMore.getContext(),
                            isTitleExpandedGet ? R.drawable.icon_travel_passenger_details_up : R.drawable.icon_show_more_down);
        }
        }
        // Each apply step tests the same mask that computed its values, so a view is never set
        // from a default that was not computed. For example, bits of 0x8 alone change only the
        // arrow icon.
        if ((dirtyFlags & 0x34L) != 0) {

            this.ctvCxTextInputFieldNotifyMessage.setVisibility(viewVISIBLEViewGONE0);
            this.ivErrorIcon.setVisibility(viewVISIBLEViewGONE0);
            ViewBindingAdapter.setBackground(this.rlSummaryTitleContainer, rlSummaryTitleContainerAndroidDrawableBgGeneralRectWhiteSolidRlSummaryTitleContainerAndroidDrawableBgGeneralRectRedBorder);

        }
        if ((dirtyFlags & 0x32L) != 0) {

                // A null model gives a null message here, which clears the text.
                TextViewBindingAdapter.setText(this.ctvCxTextInputFieldNotifyMessage, summaryvmErrorMessageGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

                if(getBuildSdkInt() >= 4) {
                    this.ivErrorIcon.setContentDescription("TODO");
                    this.ivShowMore.setContentDescription("TODO");
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {

                ImageViewBindingAdapter.setImageDrawable(this.ivShowMore, ivShowMoreDrawable);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // A null model or title field gives null here, which clears the title text.
            TextViewBindingAdapter.setText(this.tvSelectSolleBex, storedSummaryTitleGet);
        }
    }
}
