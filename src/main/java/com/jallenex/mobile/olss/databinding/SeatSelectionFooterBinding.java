/*
 * Exposes the seat selection footer, a call-to-action button inside a LinearLayout with a divider,
 * and binds it to a SeatMapViewModel2. It inflates layout_select_seat_detail_footer itself, always
 * without a parent, so the caller is responsible for adding the returned root view to a container.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.mmb.seatMap.viewModel.SeatMapViewModel2;
import com.jallenex.mobile.uicomponent.CXCtaButton;

public abstract class SeatSelectionFooterBinding extends ViewDataBinding {
    @NonNull
    public final CXCtaButton ctaSeatSelection;
    @NonNull
    public final LinearLayout llSeatSelectionBottomBtn;
    @NonNull
    public final View vCtaDivider;
    @Bindable
    protected SeatMapViewModel2 mViewModel;

    public SeatSelectionFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CXCtaButton ctaSeatSelection, LinearLayout llSeatSelectionBottomBtn,
            View vCtaDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctaSeatSelection = ctaSeatSelection;
        this.llSeatSelectionBottomBtn = llSeatSelectionBottomBtn;
        this.vCtaDivider = vCtaDivider;
    }

    public abstract void setViewModel(SeatMapViewModel2 viewModel);

    @androidx.annotation.Nullable
    public SeatMapViewModel2 getViewModel() {
        return mViewModel;
    }

    /**
     * Fills in DataBindingUtil's default component and delegates to the deprecated overload.
     */
    @NonNull
    public static SeatSelectionFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SeatSelectionFooterBinding inflate(@NonNull LayoutInflater inflater,
            Object component) {
        // With a null parent and attachToRoot false, the inflated root is not attached and gets no
        // layout parameters from a container, so the caller must supply them when adding it.
        return ViewDataBinding.<SeatSelectionFooterBinding>inflateInternal(inflater, R.layout.layout_select_seat_detail_footer, null, false, component);
    }
}
