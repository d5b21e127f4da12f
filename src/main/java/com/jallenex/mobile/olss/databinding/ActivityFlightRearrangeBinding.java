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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.jallenex.mobile.olss.mmb.flightRearrangement.viewModel.DisruptionAcceptViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CustomTextView;

/**
 * The binding that DataBinderMapperImpl makes for layout/activity_flight_rearrange: the views of FlightRearrangeBinding, found by id
 * in the layout; the variables are held for the screen that sets them.
 */
public class ActivityFlightRearrangeBinding extends FlightRearrangeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0,
            new String[] {"white_status_bar", "flight_rearrange_header", "fragment_load_booking_fail", "layout_olss_remark_bar"},
            new int[] {8, 9, 10, 12},
            new int[] {R.layout.white_status_bar, R.layout.flight_rearrange_header, R.layout.fragment_load_booking_fail, R.layout.layout_olss_remark_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ctBookingReferenceTitle, 1);
        sViewsWithIds.put(R.id.ctLoadingHeaderTitle, 2);
        sViewsWithIds.put(R.id.ctaOneButtonPrimary, 3);
        sViewsWithIds.put(R.id.ctaTwoButtonPrimary, 4);
        sViewsWithIds.put(R.id.ctaTwoButtonSecondary, 5);
        sViewsWithIds.put(R.id.ctvLoadingPnr, 6);
        sViewsWithIds.put(R.id.footerDivider, 7);
        sViewsWithIds.put(R.id.llLoadingContainer, 11);
        sViewsWithIds.put(R.id.rlFooter, 13);
        sViewsWithIds.put(R.id.rvFlightRearrange, 14);
    }

    private long mDirtyFlags = -1L;

    public ActivityFlightRearrangeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityFlightRearrangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
            , (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[3]
            , (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[4]
            , (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[5]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[6]
            , (android.view.View) bindings[7]
            , (com.jallenex.mobile.olss.databinding.FlightRearrangementStatusBarBinding) bindings[8]
            , (com.jallenex.mobile.olss.databinding.FlightRearrangeHeaderBinding) bindings[9]
            , (com.jallenex.mobile.olss.databinding.ErrorMessageBinding) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.jallenex.mobile.olss.databinding.RemarkBarErrorBinding) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            );
        setContainedBinding(this.header);
        setContainedBinding(this.headerFlightRearrange);
        setContainedBinding(this.layoutLoadingFailed);
        setContainedBinding(this.remarkFooter);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        header.invalidateAll();
        headerFlightRearrange.invalidateAll();
        layoutLoadingFailed.invalidateAll();
        remarkFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (headerFlightRearrange.hasPendingBindings()) {
            return true;
        }
        if (layoutLoadingFailed.hasPendingBindings()) {
            return true;
        }
        if (remarkFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((DisruptionAcceptViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable DisruptionAcceptViewModel viewModel) {
        this.mFlightRearrangeModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= 0x2L;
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
        DisruptionAcceptViewModel model = mFlightRearrangeModel;
        if (model != null) {
            // The included header and status bar take the view model's own (when it is set, not on each field's change);
            // the footer shows the buttons and texts it picks.
            if ((dirtyFlags & 0x1L) != 0) {
                headerFlightRearrange.setViewModel(model.mHeaderViewModel);
                header.setStatusBarViewModel(model.mStatusBarViewModel);
            }
            updateLiveDataRegistration(0, model.isFooterShown);
            updateLiveDataRegistration(1, model.mIsOneCtaShown);
            updateLiveDataRegistration(2, model.mIsTwoCtaShown);
            updateLiveDataRegistration(3, model.mOneButtonPrimaryCtaText);
            updateLiveDataRegistration(4, model.mTwoButtonPrimaryCtaText);
            updateLiveDataRegistration(5, model.mTwoButtonSecondaryCtaText);
            rlFooter.setVisibility(Boolean.TRUE.equals(model.isFooterShown.getValue()) ? View.VISIBLE : View.GONE);
            ctaOneButtonPrimary.setVisibility(Boolean.TRUE.equals(model.mIsOneCtaShown.getValue()) ? View.VISIBLE : View.GONE);
            ctaTwoButtonPrimary.setVisibility(Boolean.TRUE.equals(model.mIsTwoCtaShown.getValue()) ? View.VISIBLE : View.GONE);
            ctaTwoButtonSecondary.setVisibility(Boolean.TRUE.equals(model.mIsTwoCtaShown.getValue()) ? View.VISIBLE : View.GONE);
            CXCtaButton.setText(ctaOneButtonPrimary, model.mOneButtonPrimaryCtaText.getValue());
            CXCtaButton.setText(ctaTwoButtonPrimary, model.mTwoButtonPrimaryCtaText.getValue());
            CXCtaButton.setText(ctaTwoButtonSecondary, model.mTwoButtonSecondaryCtaText.getValue());
        }
        executeBindingsOn(header);
        executeBindingsOn(headerFlightRearrange);
        executeBindingsOn(layoutLoadingFailed);
        executeBindingsOn(remarkFooter);
    }
}
