/*
 * Binds one BoardingPassPassenger row. It shows the passenger name and ID and an optional infant
 * name. When hasErrors is set, it also shows a reason line and a tinted background. A tick image
 * follows isSelected and is visible only when isMBPAllowed and shouldDisplayCheckBox are true and
 * inhibitBP is false. Setting the view model (variable 82) sets bit 0x800. Each of the eleven
 * observables reports through onFieldChange to a handler that sets its own bit, 0x1 to 0x400, and
 * bit 0x1000 marks a full invalidate. executeBindings snapshots and clears these bits, reads and
 * re-registers only the observables they select, then writes only the affected views.
 */
package com.ixtafen.cxmobile.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.binder.ViewBinder;
import com.jallenex.mobile.viewModel.BoardingPassPassenger;
import resources.ResourceDrawables;

@SuppressWarnings("unchecked")
public class PassengerItemBinding extends AbstractPassengerItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public PassengerItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and the five child views that the next constructor casts by
        // index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public PassengerItemBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 11 is the number of observable slots, matching localFieldId 0 to 10 in onFieldChange and
        // the indexes passed to updateRegistration.
        super(bindingComponent, root, 11,
                (ImageView) bindings[4], (CustomTextView) bindings[3], (CustomTextView) bindings[5], (CustomTextView) bindings[1], (CustomTextView) bindings[2]);
        this.ivCheckBox.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvInfantName.setTag(null);
        this.tvNotAllowMBPReason.setTag(null);
        this.tvPaxID.setTag(null);
        this.tvPaxName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every block mask below contains 0x1000, so this bit alone forces every property to
            // be read and every view to be written, including the content description that only
            // this bit covers.
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this layout has no such variable.
        if (82 == variableId) {
            setItemViewModel((BoardingPassPassenger) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable BoardingPassPassenger itemViewModel) {
        // The new view model's observables are not listened to until executeBindings calls
        // updateRegistration on them.
        this.mItemViewModel = itemViewModel;
        synchronized (this) {
            // Every block mask except the content-description one contains 0x800, so swapping the
            // view model rereads every property and rewrites every dependent view.
            mDirtyFlags |= 0x800L;
        }
        // Tells observers of this binding that variable 82 changed; the rebind request that
        // follows schedules executeBindings.
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true marks the binding
        // dirty so a rebind follows; a slot outside 0 to 10 returns false and is ignored.
        switch (localFieldId) {
            case 0:
                return onMaskingInfantNameChange((ObservableBoolean) object, fieldId);
            case 1:
                return onSelectedChange((ObservableBoolean) object, fieldId);
            case 2:
                return onNotAllowMBPReasonChange((ObservableField) object, fieldId);
            case 3:
                return onInhibitBPChange((ObservableBoolean) object, fieldId);
            case 4:
                return onPaxIDChange((ObservableField) object, fieldId);
            case 5:
                return onMaskingPaxNameChange((ObservableBoolean) object, fieldId);
            case 6:
                return onShouldDisplayCheckBoxChange((ObservableBoolean) object, fieldId);
            case 7:
                return onPaxNameChange((ObservableField) object, fieldId);
            case 8:
                return onHasErrorsChange((ObservableBoolean) object, fieldId);
            case 9:
                return onInfantNameChange((ObservableField) object, fieldId);
            case 10:
                return onMBPAllowedChange((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    public final boolean onMaskingInfantNameChange(ObservableBoolean mItemViewModelIsMaskingInfantName, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableBoolean and ObservableField send on
        // set; any other id is ignored. Bit 0x1 reruns only the infant-name masking.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSelectedChange(ObservableBoolean mItemViewModelIsSelected, int fieldId) {
        // Bit 0x2 reruns only the isSelected block, which swaps the tick drawable without touching
        // its visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onNotAllowMBPReasonChange(ObservableField<String> mItemViewModelMNotAllowMBPReason, int fieldId) {
        // Bit 0x4 rewrites only the reason text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onInhibitBPChange(ObservableBoolean mItemViewModelInhibitBP, int fieldId) {
        // Bit 0x8 is part of mask 0x1c48, so a change recomputes the whole check-box visibility
        // chain.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onPaxIDChange(ObservableField<String> mItemViewModelPaxID, int fieldId) {
        // Bit 0x10 rewrites only the passenger ID text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onMaskingPaxNameChange(ObservableBoolean mItemViewModelIsMaskingPaxName, int fieldId) {
        // Bit 0x20 reruns only the passenger-name masking.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onShouldDisplayCheckBoxChange(ObservableBoolean mItemViewModelShouldDisplayCheckBox, int fieldId) {
        // Bit 0x40 is part of mask 0x1c48, so a change recomputes the check-box visibility chain.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public final boolean onPaxNameChange(ObservableField<String> mItemViewModelPaxName, int fieldId) {
        // Bit 0x80 rewrites only the passenger name text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    public final boolean onHasErrorsChange(ObservableBoolean mItemViewModelHasErrors, int fieldId) {
        // Bit 0x100 updates both the row background and the reason line visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    public final boolean onInfantNameChange(ObservableField<String> mItemViewModelInfantName, int fieldId) {
        // Bit 0x200 updates the infant name text and its visibility together.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    public final boolean onMBPAllowedChange(ObservableBoolean mItemViewModelIsMBPAllowed, int fieldId) {
        // Bit 0x400 is part of mask 0x1c48, so a change recomputes the check-box visibility chain.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change reported during this pass sets a
            // fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every read in this pass uses the same view model.
        BoardingPassPassenger itemViewModel = mItemViewModel;
        // These defaults apply when the view model or an observable is null: false for flags, null
        // for text, 0 for ints.
        boolean itemViewModelIsMaskingInfantNameGet = false;
        Drawable checkBoxDrawable = null;
        String itemViewModelMNotAllowMBPReasonGet = null;
        String itemViewModelPaxIDGet = null;
        boolean itemViewModelIsMaskingPaxNameGet = false;
        String itemViewModelPaxNameGet = null;
        int notAllowMBPReasonVisibility = 0;
        int backgroundColor = 0;
        String itemViewModelInfantNameGet = null;
        int infantNameVisibility = 0;
        boolean itemViewModelIsMBPAllowedGet = false;

        // 0x1fff covers bits 0 to 12. The higher bits ORed into the local copy later never take
        // part in this test.
        if ((dirtyFlags & 0x1fffL) != 0) {
            if ((dirtyFlags & 0x1801L) != 0) {
                // read itemViewModel.isMaskingInfantName
                ObservableBoolean itemViewModelIsMaskingInfantName = null;
                if (itemViewModel != null) {
                    itemViewModelIsMaskingInfantName = itemViewModel.isMaskingInfantName;
                }
                // Moves the listener in slot 0 to the current observable and drops the previous
                // one; with null the slot stops listening.
                updateRegistration(0, itemViewModelIsMaskingInfantName);
                if (itemViewModelIsMaskingInfantName != null) {
                    itemViewModelIsMaskingInfantNameGet = itemViewModelIsMaskingInfantName.get();
                }
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                // read itemViewModel.isSelected
                ObservableBoolean itemViewModelIsSelected = null;
                if (itemViewModel != null) {
                    itemViewModelIsSelected = itemViewModel.isSelected;
                }
                updateRegistration(1, itemViewModelIsSelected);
                boolean itemViewModelIsSelectedGet = false;
                if (itemViewModelIsSelected != null) {
                    itemViewModelIsSelectedGet = itemViewModelIsSelected.get();
                }
                // These branch bits lie outside every mask tested below, so they do not change
                // which views get written.
                dirtyFlags |= itemViewModelIsSelectedGet ? 0x100000L : 0x80000L;
                // read (itemViewModel.isSelected.get()) ? general_selected_tick_button : general_unselected_tick_button
                checkBoxDrawable = ResourceDrawables.getDrawable(ivCheckBox.getContext(),
                        itemViewModelIsSelectedGet ? R.drawable.general_selected_tick_button : R.drawable.general_unselected_tick_button);
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                // read itemViewModel.mNotAllowMBPReason
                ObservableField<String> itemViewModelMNotAllowMBPReason = null;
                if (itemViewModel != null) {
                    itemViewModelMNotAllowMBPReason = itemViewModel.mNotAllowMBPReason;
                }
                updateRegistration(2, itemViewModelMNotAllowMBPReason);
                if (itemViewModelMNotAllowMBPReason != null) {
                    itemViewModelMNotAllowMBPReasonGet = itemViewModelMNotAllowMBPReason.get();
                }
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                // read itemViewModel.paxID
                ObservableField<String> itemViewModelPaxID = null;
                if (itemViewModel != null) {
                    itemViewModelPaxID = itemViewModel.paxID;
                }
                updateRegistration(4, itemViewModelPaxID);
                if (itemViewModelPaxID != null) {
                    itemViewModelPaxIDGet = itemViewModelPaxID.get();
                }
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                // read itemViewModel.isMaskingPaxName
                ObservableBoolean itemViewModelIsMaskingPaxName = null;
                if (itemViewModel != null) {
                    itemViewModelIsMaskingPaxName = itemViewModel.isMaskingPaxName;
                }
                updateRegistration(5, itemViewModelIsMaskingPaxName);
                if (itemViewModelIsMaskingPaxName != null) {
                    itemViewModelIsMaskingPaxNameGet = itemViewModelIsMaskingPaxName.get();
                }
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                // read itemViewModel.paxName
                ObservableField<String> itemViewModelPaxName = null;
                if (itemViewModel != null) {
                    itemViewModelPaxName = itemViewModel.paxName;
                }
                updateRegistration(7, itemViewModelPaxName);
                if (itemViewModelPaxName != null) {
                    itemViewModelPaxNameGet = itemViewModelPaxName.get();
                }
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                // read itemViewModel.hasErrors
                ObservableBoolean itemViewModelHasErrors = null;
                if (itemViewModel != null) {
                    itemViewModelHasErrors = itemViewModel.hasErrors;
                }
                updateRegistration(8, itemViewModelHasErrors);
                boolean itemViewModelHasErrorsGet = false;
                if (itemViewModelHasErrors != null) {
                    itemViewModelHasErrorsGet = itemViewModelHasErrors.get();
                }
                // Example: hasErrors true gives VISIBLE and the not-allowed background; false
                // gives GONE and white. The branch bits ORed here are not tested later.
                dirtyFlags |= itemViewModelHasErrorsGet ? 0x44000L : 0x22000L;
                // read (itemViewModel.hasErrors.get()) ? View.VISIBLE : View.GONE
                notAllowMBPReasonVisibility = itemViewModelHasErrorsGet ? View.VISIBLE : View.GONE;
                // read (itemViewModel.hasErrors.get()) ? olci_get_mbp_not_allow_bg : white
                backgroundColor = ViewDataBinding.getColorFromResource(mboundView0,
                        itemViewModelHasErrorsGet ? R.color.olci_get_mbp_not_allow_bg : R.color.white);
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                // read itemViewModel.infantName
                ObservableField<String> itemViewModelInfantName = null;
                if (itemViewModel != null) {
                    itemViewModelInfantName = itemViewModel.infantName;
                }
                updateRegistration(9, itemViewModelInfantName);
                if (itemViewModelInfantName != null) {
                    itemViewModelInfantNameGet = itemViewModelInfantName.get();
                }
                // Visibility depends on null, not emptiness: an empty string leaves the view
                // VISIBLE with no text.
                boolean itemViewModelInfantNameNull = itemViewModelInfantNameGet == null;
                dirtyFlags |= itemViewModelInfantNameNull ? 0x400000L : 0x200000L;
                // read (itemViewModel.infantName.get() == null) ? View.GONE : View.VISIBLE
                infantNameVisibility = itemViewModelInfantNameNull ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x1c48L) != 0) {
                // read itemViewModel.isMBPAllowed
                ObservableBoolean itemViewModelIsMBPAllowed = null;
                if (itemViewModel != null) {
                    itemViewModelIsMBPAllowed = itemViewModel.isMBPAllowed;
                }
                updateRegistration(10, itemViewModelIsMBPAllowed);
                if (itemViewModelIsMBPAllowed != null) {
                    itemViewModelIsMBPAllowedGet = itemViewModelIsMBPAllowed.get();
                }
                // 0x10000 is the one branch bit tested later; it gates reading
                // shouldDisplayCheckBox.
                dirtyFlags |= itemViewModelIsMBPAllowedGet ? 0x10000L : 0x8000L;
            }
        }

        // read itemViewModel.shouldDisplayCheckBox only when MBP is allowed
        boolean shouldShowCheckBox = false;
        // shouldDisplayCheckBox is read and re-registered only when isMBPAllowed was true in this
        // pass; otherwise slot 6 keeps its previous registration. A change there still sets 0x40,
        // which rereads isMBPAllowed through mask 0x1c48.
        if ((dirtyFlags & 0x10000L) != 0) {
            ObservableBoolean itemViewModelShouldDisplayCheckBox = null;
            if (itemViewModel != null) {
                itemViewModelShouldDisplayCheckBox = itemViewModel.shouldDisplayCheckBox;
            }
            updateRegistration(6, itemViewModelShouldDisplayCheckBox);
            if (itemViewModelShouldDisplayCheckBox != null) {
                shouldShowCheckBox = itemViewModelShouldDisplayCheckBox.get();
            }
        }
        // Together with the gate above this computes isMBPAllowed AND shouldDisplayCheckBox. When
        // no chain bit is dirty the value is forced false, but then the visibility is not written.
        if ((dirtyFlags & 0x1c48L) != 0) {
            // read itemViewModel.isMBPAllowed.get() && itemViewModel.shouldDisplayCheckBox.get()
            if (!itemViewModelIsMBPAllowedGet) {
                shouldShowCheckBox = false;
            }
            // 0x4000000 is set only when both values are true, and it gates the inhibitBP read.
            dirtyFlags |= shouldShowCheckBox ? 0x4000000L : 0x2000000L;
        } else {
            shouldShowCheckBox = false;
        }

        // read !itemViewModel.inhibitBP.get() only when the check box may be shown
        boolean checkBoxVisible = false;
        if ((dirtyFlags & 0x4000000L) != 0) {
            ObservableBoolean itemViewModelInhibitBP = null;
            if (itemViewModel != null) {
                itemViewModelInhibitBP = itemViewModel.inhibitBP;
            }
            updateRegistration(3, itemViewModelInhibitBP);
            // A null inhibitBP counts as not inhibited. Example: allowed true, display true,
            // inhibit false gives VISIBLE. Inhibit true gives GONE. Allowed false gives GONE
            // without reading inhibitBP.
            checkBoxVisible = !(itemViewModelInhibitBP != null ? itemViewModelInhibitBP.get() : false);
        }
        int checkBoxVisibility = 0;
        if ((dirtyFlags & 0x1c48L) != 0) {
            // Also clears a value left over when inhibitBP was not read.
            if (!shouldShowCheckBox) {
                checkBoxVisible = false;
            }
            dirtyFlags |= checkBoxVisible ? 0x1000000L : 0x800000L;
            checkBoxVisibility = checkBoxVisible ? View.VISIBLE : View.GONE;
        }

        // The drawable is written only for selection, view-model or invalidate bits, so selection
        // changes never touch visibility.
        if ((dirtyFlags & 0x1802L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivCheckBox, checkBoxDrawable);
        }
        if ((dirtyFlags & 0x1c48L) != 0) {
            this.ivCheckBox.setVisibility(checkBoxVisibility);
        }
        // Constant description, so it is written only on a full invalidate.
        if ((dirtyFlags & 0x1000L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.ivCheckBox.setContentDescription("TODO");
            }
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            // The resolved color int is wrapped as a drawable for the background setter.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(backgroundColor));
            this.tvNotAllowMBPReason.setVisibility(notAllowMBPReasonVisibility);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            TextViewBindingAdapter.setText(this.tvInfantName, itemViewModelInfantNameGet);
            this.tvInfantName.setVisibility(infantNameVisibility);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            // When both bits are dirty, masking runs after the infant name text was set above in
            // the same pass.
            ViewBinder.maskControl(this.tvInfantName, itemViewModelIsMaskingInfantNameGet);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            TextViewBindingAdapter.setText(this.tvNotAllowMBPReason, itemViewModelMNotAllowMBPReasonGet);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            TextViewBindingAdapter.setText(this.tvPaxID, itemViewModelPaxIDGet);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            TextViewBindingAdapter.setText(this.tvPaxName, itemViewModelPaxNameGet);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            // Passenger-name masking likewise runs after the name text is set in this pass.
            ViewBinder.maskControl(this.tvPaxName, itemViewModelIsMaskingPaxNameGet);
        }
    }

    /* flag mapping
        flag 0 (0x1L): itemViewModel.isMaskingInfantName
        flag 1 (0x2L): itemViewModel.isSelected
        flag 2 (0x4L): itemViewModel.mNotAllowMBPReason
        flag 3 (0x8L): itemViewModel.inhibitBP
        flag 4 (0x10L): itemViewModel.paxID
        flag 5 (0x20L): itemViewModel.isMaskingPaxName
        flag 6 (0x40L): itemViewModel.shouldDisplayCheckBox
        flag 7 (0x80L): itemViewModel.paxName
        flag 8 (0x100L): itemViewModel.hasErrors
        flag 9 (0x200L): itemViewModel.infantName
        flag 10 (0x400L): itemViewModel.isMBPAllowed
        flag 11 (0x800L): itemViewModel
        flag 12 (0x1000L): null
    flag mapping end*/
}
