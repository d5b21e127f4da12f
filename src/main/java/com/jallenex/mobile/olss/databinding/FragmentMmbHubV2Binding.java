package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;

import android.widget.RelativeLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.jallenex.mobile.olss.mmb.mmbHub.viewModel.MmbHubPageViewModel;
import com.jallenex.mobile.olss.rating.RatingViewModel;

/**
 * The binding that DataBinderMapperImpl makes for layout/fragment_mmb_hub_v2: the views of MmbHubBinding2, found by id
 * in the layout; the page view model hands the flight selector its view model, the rating dialog gets its own.
 */
public class FragmentMmbHubV2Binding extends MmbHubBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The included layouts sit in llViewRoot (binding_3), inside the swipe-to-refresh scroll view.
        sIncludes.setIncludes(3,
            new String[] {"layout_mmb_hub_segment_pax_info", "layout_mmb_segment_info", "mmb_boh_banner", "rating_dialog", "layout_mmb_hub_segment_selector"},
            new int[] {1, 2, 4, 5, 8},
            new int[] {R.layout.layout_mmb_hub_segment_pax_info, R.layout.layout_mmb_segment_info, R.layout.mmb_boh_banner, R.layout.rating_dialog, R.layout.layout_mmb_hub_segment_selector});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llViewRoot, 3);
        sViewsWithIds.put(R.id.srlBookingSwipeRefresh, 6);
        sViewsWithIds.put(R.id.svMmbInfo, 7);
    }

    private long mDirtyFlags = -1L;

    public FragmentMmbHubV2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentMmbHubV2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.jallenex.mobile.olss.databinding.CheckInPassengerInfoBinding) bindings[1]
            , (com.jallenex.mobile.olss.databinding.FlightSegmentBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.jallenex.mobile.olss.databinding.PaymentHoldBinding) bindings[4]
            , (com.jallenex.mobile.olss.databinding.RatingDialogBinding3) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (com.jallenex.mobile.olss.databinding.SegmentSelectorBinding) bindings[8]
            );
        setContainedBinding(this.layoutPaxInfo);
        setContainedBinding(this.layoutSegInfo);
        setContainedBinding(this.onHoldBanner);
        setContainedBinding(this.rating);
        setContainedBinding(this.viewSegmentSelector);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        layoutPaxInfo.invalidateAll();
        layoutSegInfo.invalidateAll();
        onHoldBanner.invalidateAll();
        rating.invalidateAll();
        viewSegmentSelector.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutPaxInfo.hasPendingBindings()) {
            return true;
        }
        if (layoutSegInfo.hasPendingBindings()) {
            return true;
        }
        if (onHoldBanner.hasPendingBindings()) {
            return true;
        }
        if (rating.hasPendingBindings()) {
            return true;
        }
        if (viewSegmentSelector.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.ratingDialogViewModel == variableId) {
            setRatingDialogViewModel((RatingViewModel) variable);
            return true;
        }
        if (BR.viewModel == variableId) {
            setViewModel((MmbHubPageViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setRatingDialogViewModel(@Nullable RatingViewModel ratingDialogViewModel) {
        this.mRatingDialogViewModel = ratingDialogViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ratingDialogViewModel);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable MmbHubPageViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only when a view model was set: setting the selector's again resets its pager to page 0, whose
        // reselection rebinds the passenger cards and so this binding, in a loop while a later flight is shown.
        if ((dirtyFlags & 0x1L) != 0) {
            // The rating dialog's included layout gets the view model the screen set for it.
            rating.setVm(mRatingDialogViewModel);
            // The flight selector's included layout gets the page view model's selector view model.
            viewSegmentSelector.setViewModel(mViewModel == null ? null : mViewModel.mmbHubSegmentSelectorViewModel.get());
        }
        executeBindingsOn(layoutPaxInfo);
        executeBindingsOn(layoutSegInfo);
        executeBindingsOn(onHoldBanner);
        executeBindingsOn(rating);
        executeBindingsOn(viewSegmentSelector);
    }
}
