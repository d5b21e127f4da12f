/*
 * Binds a passenger card (a RelativeLayout root and five text views) to an
 * MmbHubSegmentPaxCardViewModel through its eight ObservableFields, with each field owning one bit
 * of mDirtyFlags. Setting the view model, calling invalidateAll, or a field-change callback ORs
 * bits into mDirtyFlags under the instance lock and asks for a rebind. executeBindings then takes
 * and clears the flags in one step. It re-reads only the fields whose groups are dirty, moves the
 * listener registrations onto those fields, and writes the results to the views. The view-model
 * bit 0x100 and the full-refresh bit 0x200 are part of every group mask, so either one refreshes
 * everything.
 */
package com.jallenex.mobile.olss.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.mmb.mmbHub.viewModel.MmbHubSegmentPaxCardViewModel;
import com.jallenex.mobile.uicomponent.binder.ViewBinder;

public class FragmentMmbHubPaxCardBinding extends CheckInCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts as all bits set, so hasPendingBindings is true even before the constructor runs
     * invalidateAll, which replaces the value with 0x200.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView1;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView2;

    public FragmentMmbHubPaxCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the six tagged views into an array indexed by binding tag. Indexes 0
        // to 2 stay local, and 3 to 5 become the superclass view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentMmbHubPaxCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable fields this binding can listen to, matching localFieldId 0
        // to 7 in onFieldChange.
        super(bindingComponent, root, 8
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[4]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[5]
            );

        // Clearing the tags removes the binding markers the layout used to locate these views.
        this.ctvCardPaxName.setTag(null);
        this.ctvCardRemark.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvCheckInStatus.setTag(null);
        setRootTag(root);
        // Forces a first full pass even with no view model. Null strings and false booleans then
        // give a hidden check-in status, a hidden remark and a three-line name.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This plain assignment replaces any pending bits. 0x200 alone is enough because
                // every group mask in executeBindings contains it.
                mDirtyFlags = 0x200L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false, telling the caller the layout
        // has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.jallenex.mobile.olss.mmb.mmbHub.viewModel.MmbHubSegmentPaxCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MmbHubSegmentPaxCardViewModel viewModel) {
        // mViewModel is inherited from CheckInCardBinding.
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x100 is in every field mask, so a new view model, or null, makes the next pass
            // re-read all eight fields and move the registrations to the new object's fields.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration in executeBindings, so case n must
        // match registration n. For example, case 3 is paxRemark and sets 0x8. Unknown ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onDisplayCheckedInLabelChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onCanCheckInChanged((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onIsCheckedInChanged((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onPaxRemarkChanged((ObservableField<String>) object, fieldId);
            case 4 :
                return onPaxNameChanged((ObservableField<String>) object, fieldId);
            case 5 :
                return onTierColorChanged((ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 6 :
                return onCardIndicatorChanged((ObservableField<String>) object, fieldId);
            case 7 :
                return onTierNameChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification, meaning the field's whole value changed, marks the bit and
     * returns true to request a rebind. Any other fieldId is ignored, and the handlers below
     * follow the same rule with their own bits.
     */
    public final boolean onDisplayCheckedInLabelChanged(ObservableField<String> ObservableFieldDisplayCheckedInLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCanCheckInChanged(ObservableField<Boolean> ObservableFieldCanCheckIn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onIsCheckedInChanged(ObservableField<Boolean> ObservableFieldIsCheckedIn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPaxRemarkChanged(ObservableField<String> ObservableFieldPaxRemark, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onPaxNameChanged(ObservableField<String> ObservableFieldPaxName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTierColorChanged(ObservableField<android.graphics.drawable.Drawable> ObservableFieldTierColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCardIndicatorChanged(ObservableField<String> ObservableFieldCardIndicator, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTierNameChanged(ObservableField<String> ObservableFieldTierName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and cleared under the lock, so a change that arrives while views
        // are being written sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPaxRemarkGet = null;
        android.graphics.drawable.Drawable viewModelTierColorGet = null;
        MmbHubSegmentPaxCardViewModel viewModel = mViewModel;
        java.lang.String viewModelDisplayCheckedInLabelGet = null;
        java.lang.String viewModelTierNameGet = null;
        boolean viewModelCanCheckInGet = false;
        java.lang.String viewModelCardIndicatorGet = null;
        boolean viewModelIsCheckedInGet = false;
        java.lang.String viewModelPaxNameGet = null;
        int viewModelPaxRemarkIsEmptyMaxLines = 0;
        int viewModelPaxRemarkIsEmptyViewGONEViewVISIBLE = 0;
        int viewModelCanCheckInViewVISIBLEViewGONE = 0;
        ObservableField<String> viewModelDisplayCheckedInLabel = null;
        ObservableField<Boolean> viewModelCanCheckIn = null;
        ObservableField<Boolean> viewModelIsCheckedIn = null;
        ObservableField<String> viewModelPaxRemark = null;
        boolean viewModelPaxRemarkIsEmpty = false;
        ObservableField<String> viewModelPaxName = null;
        ObservableField<android.graphics.drawable.Drawable> viewModelTierColor = null;
        ObservableField<String> viewModelCardIndicator = null;
        ObservableField<String> viewModelTierName = null;

        // 0x3ff covers bits 0 to 9. If none is set, all reads are skipped and the locals keep
        // their null, false or zero defaults.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 is the displayCheckedInLabel bit plus the view-model and full-refresh bits.
            // For example, a flags value of 0x1 or 0x100 enters this block, but 0x2 does not.
            if ((dirtyFlags & 0x301L) != 0) {
                if (viewModel != null) {
                    viewModelDisplayCheckedInLabel = viewModel.displayCheckedInLabel;
                }
                // Re-registering under id 0 swaps the listener to the current field, or drops it
                // when the field is null, so changes on a previous view model's field no longer
                // mark this binding dirty.
                updateRegistration(0, viewModelDisplayCheckedInLabel);
                if (viewModelDisplayCheckedInLabel != null) {
                    viewModelDisplayCheckedInLabelGet = viewModelDisplayCheckedInLabel.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                if (viewModel != null) {
                    viewModelCanCheckIn = viewModel.canCheckIn;
                }
                updateRegistration(1, viewModelCanCheckIn);
                // safeUnbox turns a null Boolean into false. With no view model or an unset value,
                // the status view is therefore GONE.
                viewModelCanCheckInGet = ViewDataBinding.safeUnbox(viewModelCanCheckIn != null ? viewModelCanCheckIn.get() : null);
                if ((dirtyFlags & 0x302L) != 0) {
                    // The branch bits only change the local copy of the flags for this pass. They
                    // never reach mDirtyFlags.
                    dirtyFlags |= viewModelCanCheckInGet ? 0x800L : 0x400L;
                }
                viewModelCanCheckInViewVISIBLEViewGONE = viewModelCanCheckInGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x304L) != 0) {
                if (viewModel != null) {
                    viewModelIsCheckedIn = viewModel.isCheckedIn;
                }
                updateRegistration(2, viewModelIsCheckedIn);
                viewModelIsCheckedInGet = ViewDataBinding.safeUnbox(viewModelIsCheckedIn != null ? viewModelIsCheckedIn.get() : null);
            }
            if ((dirtyFlags & 0x308L) != 0) {
                if (viewModel != null) {
                    viewModelPaxRemark = viewModel.paxRemark;
                }
                updateRegistration(3, viewModelPaxRemark);
                if (viewModelPaxRemark != null) {
                    viewModelPaxRemarkGet = viewModelPaxRemark.get();
                }
                // TextUtils.isEmpty treats null and "" alike. For example, a remark of "" hides
                // ctvCardRemark, while "A" shows it.
                viewModelPaxRemarkIsEmpty = TextUtils.isEmpty(viewModelPaxRemarkGet);
                if((dirtyFlags & 0x308L) != 0) {
                    // Each constant sets two branch bits: 0xa000 is 0x8000 and 0x2000, and 0x5000
                    // is 0x4000 and 0x1000. Like the canCheckIn bits, they live only in this local
                    // copy.
                    dirtyFlags |= viewModelPaxRemarkIsEmpty ? 0xa000L : 0x5000L;
                }
                // without a remark the pax name may use three lines instead of two
                viewModelPaxRemarkIsEmptyMaxLines = ViewDataBinding.safeUnbox(viewModelPaxRemarkIsEmpty ? Integer.valueOf(3) : Integer.valueOf(2));
                viewModelPaxRemarkIsEmptyViewGONEViewVISIBLE = viewModelPaxRemarkIsEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x310L) != 0) {
                if (viewModel != null) {
                    viewModelPaxName = viewModel.paxName;
                }
                updateRegistration(4, viewModelPaxName);
                if (viewModelPaxName != null) {
                    viewModelPaxNameGet = viewModelPaxName.get();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                if (viewModel != null) {
                    viewModelTierColor = viewModel.tierColor;
                }
                updateRegistration(5, viewModelTierColor);
                if (viewModelTierColor != null) {
                    viewModelTierColorGet = viewModelTierColor.get();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                if (viewModel != null) {
                    viewModelCardIndicator = viewModel.cardIndicator;
                }
                updateRegistration(6, viewModelCardIndicator);
                if (viewModelCardIndicator != null) {
                    viewModelCardIndicatorGet = viewModelCardIndicator.get();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                if (viewModel != null) {
                    viewModelTierName = viewModel.tierName;
                }
                updateRegistration(7, viewModelTierName);
                if (viewModelTierName != null) {
                    viewModelTierNameGet = viewModelTierName.get();
                }
            }
        }
        // The write phase touches a view only when its group bit is set, so views whose fields did
        // not change are left alone. Max lines, remark visibility and remark text all change
        // together because all three come from paxRemark.
        if ((dirtyFlags & 0x308L) != 0) {

            this.ctvCardPaxName.setMaxLines(viewModelPaxRemarkIsEmptyMaxLines);
            this.ctvCardRemark.setVisibility(viewModelPaxRemarkIsEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.ctvCardRemark, viewModelPaxRemarkGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            TextViewBindingAdapter.setText(this.ctvCardPaxName, viewModelPaxNameGet);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // Masking is applied only on a full refresh from the constructor or invalidateAll. It
            // is not applied when only the view model or a field changes.
            ViewBinder.maskControl(this.ctvCardPaxName, true);
            ViewBinder.maskControl(this.ctvCardRemark, true);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // The tier drawable becomes the root card's background, and a null value leaves the
            // card with no background drawable.
            ViewBindingAdapter.setBackground(this.mboundView0, viewModelTierColorGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, viewModelTierNameGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, viewModelCardIndicatorGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            TextViewBindingAdapter.setText(this.tvCheckInStatus, viewModelDisplayCheckedInLabelGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // tvCheckInStatus gets its text, visibility, icon and text color from three separate
            // fields. This lets a change in one field update only its own property.
            this.tvCheckInStatus.setVisibility(viewModelCanCheckInViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // Both the icon and the label color come from static helpers on the view-model class.
            // They receive the unboxed flag, which is false when the field or view model is null.
            MmbHubSegmentPaxCardViewModel.bindCheckInIcon(this.tvCheckInStatus, viewModelIsCheckedInGet);
            MmbHubSegmentPaxCardViewModel.bindCheckInLabelTextColor(this.tvCheckInStatus, viewModelIsCheckedInGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.displayCheckedInLabel
        flag 1 (0x2L): viewModel.canCheckIn
        flag 2 (0x4L): viewModel.isCheckedIn
        flag 3 (0x8L): viewModel.paxRemark
        flag 4 (0x10L): viewModel.paxName
        flag 5 (0x20L): viewModel.tierColor
        flag 6 (0x40L): viewModel.cardIndicator
        flag 7 (0x80L): viewModel.tierName
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
