package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.jallenex.mobile.olss.BindingVariableIds;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.mmb.seatMap.viewModel.PassengerSeatViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

/**
 * Binding of layout_seat_map_pax_tab (one passenger tab above the seat map: name, tier card, infant,
 * confirmed seat or placeholder, seat pending payment). Bindings: 1 spaceLeft, 2 ivPaxIcon,
 * 3 ctvPaxName, 4 llInfant, 5 ctvInfantName, 6 ctvConfirmedSeatNo, 7 ctvNoConfirmedSeatPlaceholder,
 * 8 llPendingPaymentSeat, 9 ctvPendingPaymentSeatNo; 10 ivInfantIcon (id only). The LiveData of the
 * view model are observed under local ids 0 to 9; any change rebinds all views.
 */
public class LayoutSeatMapPaxTabBinding extends SeatPassengerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivInfantIcon, 10);
    }

    private static final int FIELD_COUNT = 10;

    private long mDirtyFlags = -1;

    public LayoutSeatMapPaxTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private LayoutSeatMapPaxTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, FIELD_COUNT
                , (CustomTextView) bindings[6]
                , (CustomTextView) bindings[5]
                , (CustomTextView) bindings[7]
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[9]
                , (ImageView) bindings[10]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[8]
                , (Space) bindings[1]
        );
        this.ctvConfirmedSeatNo.setTag(null);
        this.ctvInfantName.setTag(null);
        this.ctvNoConfirmedSeatPlaceholder.setTag(null);
        this.ctvPaxName.setTag(null);
        this.ctvPendingPaymentSeatNo.setTag(null);
        this.ivPaxIcon.setTag(null);
        this.llInfant.setTag(null);
        this.llPendingPaymentSeat.setTag(null);
        this.spaceLeft.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        if (BindingVariableIds.viewModel == variableId) {
            setViewModel((PassengerSeatViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PassengerSeatViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariableIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId == BindingVariableIds._all && localFieldId >= 0 && localFieldId < FIELD_COUNT) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private <T> T observe(int localFieldId, @Nullable LiveData<T> liveData) {
        updateLiveDataRegistration(localFieldId, liveData);
        return liveData == null ? null : liveData.getValue();
    }

    private static int visibleIf(boolean visible) {
        return visible ? View.VISIBLE : View.GONE;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            return;
        }
        PassengerSeatViewModel vm = mViewModel;
        boolean isFirstItem = safeUnbox(observe(0, vm == null ? null : vm.isFirstItem()));
        String paxName = observe(1, vm == null ? null : vm.getDisplayPaxName());
        boolean isMpoMember = safeUnbox(observe(2, vm == null ? null : vm.isMpoMember()));
        Integer mpoCardRes = observe(3, vm == null ? null : vm.getMpoCardRes());
        boolean hasInfant = safeUnbox(observe(4, vm == null ? null : vm.getHasInfant()));
        String infantName = observe(5, vm == null ? null : vm.getDisplayInfantName());
        boolean hasConfirmedSeat = safeUnbox(observe(6, vm == null ? null : vm.getHasConfirmedSeat()));
        String confirmedSeatNo = observe(7, vm == null ? null : vm.getConfirmedSeatNo());
        boolean hasPendingPaymentSeat = safeUnbox(observe(8, vm == null ? null : vm.getHasPendingPaymentSeat()));
        String pendingPaymentSeatNo = observe(9, vm == null ? null : vm.getPendingPaymentSeatNo());

        this.spaceLeft.setVisibility(visibleIf(isFirstItem));
        TextViewBindingAdapter.setText(this.ctvPaxName, paxName);
        boolean showCard = isMpoMember && mpoCardRes != null && mpoCardRes != 0;
        this.ivPaxIcon.setVisibility(visibleIf(showCard));
        if (showCard) {
            this.ivPaxIcon.setImageResource(mpoCardRes);
        }
        this.llInfant.setVisibility(visibleIf(hasInfant));
        TextViewBindingAdapter.setText(this.ctvInfantName, infantName);
        this.ctvConfirmedSeatNo.setVisibility(visibleIf(hasConfirmedSeat));
        TextViewBindingAdapter.setText(this.ctvConfirmedSeatNo, confirmedSeatNo);
        this.ctvNoConfirmedSeatPlaceholder.setVisibility(visibleIf(!hasConfirmedSeat));
        this.llPendingPaymentSeat.setVisibility(visibleIf(hasPendingPaymentSeat));
        TextViewBindingAdapter.setText(this.ctvPendingPaymentSeatNo, pendingPaymentSeatNo);
    }
}
