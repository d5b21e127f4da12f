package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.mmb.flightRearrangement.viewModel.ItineraryBarViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

/**
 * Binding of item_flight_rearrange_flight_segment_full_itinerary: the bar shows the view model's
 * show-more/show-less text, its arrow points up while expanded, and a tap on the bar goes to the
 * view model. Dirty bits: 0x1 bar text, 0x2 expanded flag, 0x4 view model, 0x8 full rebind.
 */
public class ItemFlightRearrangeFlightSegmentFullItineraryBinding2 extends ItemFlightRearrangeFlightSegmentFullItineraryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, slot 1 the bar text (binding_1); the arrow is found by its id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final CustomTextView mboundView1;
    private long mDirtyFlags = -1L;

    public ItemFlightRearrangeFlightSegmentFullItineraryBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemFlightRearrangeFlightSegmentFullItineraryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 the bar text, slot 1 the expanded flag.
        super(bindingComponent, root, 2, (AppCompatImageView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (BR.viewModel == variableId) {
            setViewModel((ItineraryBarViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ItineraryBarViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= (localFieldId == 0) ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ItineraryBarViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0xdL) != 0) {
            LiveData<String> barText = viewModel != null ? viewModel.fullItineraryBarText : null;
            updateLiveDataRegistration(0, barText);
            TextViewBindingAdapter.setText(this.mboundView1, barText != null ? barText.getValue() : null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            LiveData<Boolean> expanded = viewModel != null ? viewModel.isExpanded : null;
            updateLiveDataRegistration(1, expanded);
            boolean isExpanded = ViewDataBinding.safeUnbox(expanded != null ? expanded.getValue() : null);
            this.iv.setRotation(isExpanded ? 180f : 0f);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null view model removes the click handler.
            this.mboundView0.setOnClickListener(viewModel != null ? viewModel::onClick : null);
        }
    }
}
