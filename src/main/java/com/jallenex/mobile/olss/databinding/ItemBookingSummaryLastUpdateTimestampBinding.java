/*
 * Binds a booking-summary row to a PullToRefreshViewModel. The row is a vertical layout with two
 * text views: the first shows the view model's timestamp string parsed as HTML, and the second
 * shows a localized label whose visibility follows the view model's boolean flag. Setting the view
 * model, or a change in either observable field, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits and updates only the views whose inputs
 * changed. Bit 0x1 is the timestamp field, 0x2 the flag field, 0x4 the view model and 0x8 a full
 * invalidation.
 */
package com.jallenex.mobile.olss.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jallenex.mobile.olss.mmb.bookingSummary.viewModels.PullToRefreshViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;
import localization.LocalizedStrings;

public class ItemBookingSummaryLastUpdateTimestampBinding extends BookingSummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final CustomTextView mboundView1;
    @NonNull
    private final CustomTextView mboundView2;
    /**
     * Pending-change bits, read and cleared under the object's lock; starts as all ones and is
     * replaced by 0x8 in the constructor's invalidateAll call.
     */
    private long mDirtyFlags = -1L;

    public ItemBookingSummaryLastUpdateTimestampBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Looks up three views under root (indices 0 to 2); with no included layouts and no id
        // table, bindings holds the root layout and the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemBookingSummaryLastUpdateTimestampBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local slots, matching slot ids 0 and 1 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view, including the
        // localized label that is only set on the 0x8 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x8 alone is enough because every mask tested in
            // executeBindings includes it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean viewModelChanged = true;
        if (com.jallenex.mobile.olss.BindingVariableIds.viewModel == variableId) {
            setBookingSummaryViewModel((PullToRefreshViewModel) variable);
        } else {
            viewModelChanged = false;
        }
        return viewModelChanged;
    }


    public void setBookingSummaryViewModel(@Nullable PullToRefreshViewModel ViewModel) {
        // The field is written before the bit is set, so the rebind sees the new object; a null
        // view model clears the timestamp text and hides the label.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.jallenex.mobile.olss.BindingVariableIds.viewModel);
        super.requestRebind();

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the timestamp field and slot 1 the flag field, as registered in
        // executeBindings; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onLastUpdateTimestampChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onShowPullToRefreshChanged((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onLastUpdateTimestampChanged(ObservableField<String> LastUpdateTimestamp, int fieldId) {
        // Only a whole-value change (_all) marks the row dirty; any other field id returns false
        // and triggers no rebind.
        if(fieldId == com.jallenex.mobile.olss.BindingVariableIds._all){
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onShowPullToRefreshChanged(ObservableField<Boolean> ShowPullToRefresh, int fieldId) {
        if(fieldId == com.jallenex.mobile.olss.BindingVariableIds._all){
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshots and clears the bits under the lock, so a change arriving while views are
        // updated sets fresh bits for another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> lastUpdateTimestamp = null;
        ObservableField<Boolean> showPullToRefresh = null;
        PullToRefreshViewModel viewModel = mViewModel;
        String viewModelLastUpdateTimestampGet = null;
        boolean viewModelShowPullToRefreshGet = false;
        Spanned html = null;
        boolean mboundView2Visible = false;
        Boolean viewModelShowPullToRefreshGetViewModelCHSShowPullToRefreshBooleanFalseBooleanTrue = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is timestamp, view model or full invalidation. Example: a timestamp change alone
            // gives flags 0x1, which passes 0xd but not 0xe, so only the first text view is
            // redone.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    lastUpdateTimestamp = viewModel.lastUpdateTimestamp;
                }
                // Moves the slot 0 listener to the current view model's field, so swapping view
                // models stops observing the old object's field.
                updateRegistration(0, lastUpdateTimestamp);
                if (lastUpdateTimestamp != null) {
                    viewModelLastUpdateTimestampGet = lastUpdateTimestamp.get();
                }
                // A null timestamp skips parsing and clears the text instead.
                html = (viewModelLastUpdateTimestampGet == null) ? null : Html.fromHtml(viewModelLastUpdateTimestampGet);
            }

            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    showPullToRefresh = viewModel.showPullToRefresh;
                }
                updateRegistration(1, showPullToRefresh);

                if (showPullToRefresh != null) {
                    viewModelShowPullToRefreshGetViewModelCHSShowPullToRefreshBooleanFalseBooleanTrue = showPullToRefresh.get();
                }
                // safeUnbox turns a null Boolean into false, so a missing flag hides the label.
                viewModelShowPullToRefreshGet = ViewDataBinding.safeUnbox(viewModelShowPullToRefreshGetViewModelCHSShowPullToRefreshBooleanFalseBooleanTrue);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelShowPullToRefreshGet) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }
                mboundView2Visible = viewModelShowPullToRefreshGet;
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, html);
        }
        if ((0x8L & dirtyFlags) != 0) {
            // The label text does not depend on the view model, so it is set only on full
            // invalidation.
            this.mboundView2.setText(LocalizedStrings.getLocalizedString("mmb.frmMmbBookingSummary.pullToRefresh"));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // GONE rather than INVISIBLE, so the hidden label takes no space in the row.
            this.mboundView2.setVisibility(mboundView2Visible
                    ? android.view.View.VISIBLE
                    : android.view.View.GONE);
        }
    }
}
