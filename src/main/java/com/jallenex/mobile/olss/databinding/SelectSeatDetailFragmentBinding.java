package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.jallenex.mobile.olss.BindingVariableIds;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.generated.callback.InternalClickListener;
import com.jallenex.mobile.olss.mmb.seatMap.viewModel.SeatMapViewModel2;
import com.jallenex.mobile.uicomponent.CXCheckBox;
import com.jallenex.mobile.uicomponent.CXRemarkPanel;
import com.jallenex.mobile.uicomponent.CustomTextView;

/**
 * Binding of select_seat_detail_fragment (the details of the seat picked on the seat map: number,
 * title, price, description, remarks and terms checkbox; the primary button is the sheet's footer,
 * layout_select_seat_detail_footer). Bindings: 1 to 8 the bound views of SeatDetailsBinding, 10
 * svSeatDetails (id only). The LiveData of the view model are observed under local ids 0 to 14;
 * any change rebinds all views.
 */
public class SelectSeatDetailFragmentBinding extends SeatDetailsBinding
        implements InternalClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.svSeatDetails, 10);
    }

    private static final int FIELD_COUNT = 16;

    @Nullable
    private final View.OnClickListener mCallbackTerms;
    private long mDirtyFlags = -1;

    public SelectSeatDetailFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private SelectSeatDetailFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, FIELD_COUNT
                , (CXCheckBox) bindings[7]
                , (CustomTextView) bindings[8]
                , (CustomTextView) bindings[4]
                , (CustomTextView) bindings[1]
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[2]
                , (CXRemarkPanel) bindings[6]
                , (CXRemarkPanel) bindings[5]
                , (NestedScrollView) bindings[10]
        );
        this.cbAcceptTC.setTag(null);
        this.ctvAcceptTCAlert.setTag(null);
        this.ctvSeatDescription.setTag(null);
        this.ctvSeatNo.setTag(null);
        this.ctvSeatPrice.setTag(null);
        this.ctvSeatTitle.setTag(null);
        this.rpINRRemarkWarning.setTag(null);
        this.rpRemarkMessage.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        mCallbackTerms = new InternalClickListener(this, 1);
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
            setViewModel((SeatMapViewModel2) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SeatMapViewModel2 viewModel) {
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
        SeatMapViewModel2 vm = mViewModel;
        String seatNo = observe(0, vm == null ? null : vm.getSeatNo());
        String seatTitle = observe(1, vm == null ? null : vm.getSeatTitleLabel());
        String price = observe(2, vm == null ? null : vm.getPrice());
        String tnc = observe(3, vm == null ? null : vm.getTnc());
        boolean showRemark = safeUnbox(observe(4, vm == null ? null : vm.isShowRemarkMessage()));
        String remark = observe(5, vm == null ? null : vm.getRemarkMessage());
        boolean showTncDisclaimer = safeUnbox(observe(8, vm == null ? null : vm.isShowTncDisclaimer()));
        String tncDisclaimer = observe(9, vm == null ? null : vm.getTncDisclaimer());
        String tncDisclaimerAlert = observe(10, vm == null ? null : vm.getTncDisclaimerAlert());
        boolean termsChecked = safeUnbox(observe(11, vm == null ? null : vm.isTermsChecked()));
        boolean termsError = safeUnbox(observe(12, vm == null ? null : vm.isTermsShowErrorState()));
        boolean showCurrencyWarning = safeUnbox(observe(13, vm == null ? null : vm.isShowCurrencyDisabledWarning()));
        String currencyWarning = observe(14, vm == null ? null : vm.getCurrencyDisabledWarningMessage());

        TextViewBindingAdapter.setText(this.ctvSeatNo, seatNo);
        TextViewBindingAdapter.setText(this.ctvSeatTitle, seatTitle);
        TextViewBindingAdapter.setText(this.ctvSeatPrice, price);
        TextViewBindingAdapter.setText(this.ctvSeatDescription, tnc);
        this.rpRemarkMessage.setVisibility(showRemark ? View.VISIBLE : View.GONE);
        this.rpRemarkMessage.setRemarkPanelContent(remark);
        this.rpINRRemarkWarning.setVisibility(showCurrencyWarning ? View.VISIBLE : View.GONE);
        this.rpINRRemarkWarning.setRemarkPanelContent(currencyWarning);
        this.cbAcceptTC.setVisibility(showTncDisclaimer ? View.VISIBLE : View.GONE);
        TextViewBindingAdapter.setText(this.cbAcceptTC, tncDisclaimer);
        this.cbAcceptTC.setChecked(termsChecked);
        this.cbAcceptTC.setCheckboxState(termsError ? CXCheckBox.CXCHECKBOX_STATE_ERROR : CXCheckBox.CXCHECKBOX_STATE_NORMAL);
        TextViewBindingAdapter.setText(this.ctvAcceptTCAlert, tncDisclaimerAlert);
        this.ctvAcceptTCAlert.setVisibility(termsError ? View.VISIBLE : View.GONE);
        if ((dirtyFlags & 0x2L) != 0) {
            this.cbAcceptTC.setOnClickListener(mCallbackTerms);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        SeatMapViewModel2 vm = mViewModel;
        if (vm == null) {
            return;
        }
        vm.onTermsCheckboxClick(callbackArg_0);
    }
}
