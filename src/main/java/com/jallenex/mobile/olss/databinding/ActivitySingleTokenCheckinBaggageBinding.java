package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.jallenex.mobile.olss.BindingVariableIds;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.generated.callback.InternalClickListener;
import com.jallenex.mobile.olss.olci.exbd.viewModel.BaggageQuantityViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CustomTextView;

/**
 * Binding of activity_single_token_checkin_baggage (how many check-in bags the passenger drops:
 * allowance, a minus / count / plus stepper and the two buttons). Bindings: 1 ctvTitle,
 * 2 ctvContent, 3 ctvBaggageAllowanceLabel, 4 piece text, 5 ctvBaggageAllowanceDescribe,
 * 6 minus, 7 ctvBaggageAllowanceCount, 8 plus, 9 ctaConfirmAndRetry, 10 ctaNoCheckinBaggage;
 * ids only: 11 ivBack, 12 svParent. The LiveData of the view model are observed under local ids 0
 * to 11; any change rebinds all views.
 */
public class ActivitySingleTokenCheckinBaggageBinding extends BaggageAllowanceBinding
        implements InternalClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 11);
        sViewsWithIds.put(R.id.svParent, 12);
    }

    private static final int FIELD_COUNT = 12;

    @NonNull
    private final CustomTextView mboundView4;
    @NonNull
    private final ImageView mboundView6;
    @NonNull
    private final ImageView mboundView8;
    @Nullable
    private final View.OnClickListener mCallbackMinus;
    @Nullable
    private final View.OnClickListener mCallbackPlus;
    private long mDirtyFlags = -1;

    public ActivitySingleTokenCheckinBaggageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivitySingleTokenCheckinBaggageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, FIELD_COUNT
                , (CXCtaButton) bindings[9]
                , (CXCtaButton) bindings[10]
                , (CustomTextView) bindings[7]
                , (CustomTextView) bindings[5]
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[2]
                , (CustomTextView) bindings[1]
                , (ImageView) bindings[11]
                , (ScrollView) bindings[12]
        );
        this.ctaConfirmAndRetry.setTag(null);
        this.ctaNoCheckinBaggage.setTag(null);
        this.ctvBaggageAllowanceCount.setTag(null);
        this.ctvBaggageAllowanceDescribe.setTag(null);
        this.ctvBaggageAllowanceLabel.setTag(null);
        this.ctvContent.setTag(null);
        this.ctvTitle.setTag(null);
        this.mboundView4 = (CustomTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        mCallbackMinus = new InternalClickListener(this, 1);
        mCallbackPlus = new InternalClickListener(this, 2);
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
            setViewModel((BaggageQuantityViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable BaggageQuantityViewModel viewModel) {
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
        BaggageQuantityViewModel vm = mViewModel;
        String title = observe(0, vm == null ? null : vm.getTitle());
        String content = observe(1, vm == null ? null : vm.getContent());
        String baggageAllowance = observe(2, vm == null ? null : vm.getBaggageAllowance());
        String baggagePiece = observe(3, vm == null ? null : vm.getBaggagePiece());
        String eachPieceLimit = observe(4, vm == null ? null : vm.getBaggageEachPieceLimit());
        String curBaggageNum = observe(5, vm == null ? null : vm.getCurBaggageNum());
        boolean minusEnable = safeUnbox(observe(6, vm == null ? null : vm.getPieceMinusEnable()));
        boolean plusEnable = safeUnbox(observe(7, vm == null ? null : vm.getPiecePlusEnable()));
        boolean showCtaLoading = safeUnbox(observe(8, vm == null ? null : vm.getShowCtaLoading()));
        boolean ctaDisable = safeUnbox(observe(9, vm == null ? null : vm.getCtaLoadingDisable()));
        boolean showNoBaggageLoading = safeUnbox(observe(10, vm == null ? null : vm.getShowNoBaggageCtaLoading()));
        boolean noBaggageDisable = safeUnbox(observe(11, vm == null ? null : vm.getNoBaggageCtaDisable()));

        TextViewBindingAdapter.setText(this.ctvTitle, title);
        TextViewBindingAdapter.setText(this.ctvContent, content);
        TextViewBindingAdapter.setText(this.ctvBaggageAllowanceLabel, baggageAllowance);
        TextViewBindingAdapter.setText(this.mboundView4, baggagePiece);
        TextViewBindingAdapter.setText(this.ctvBaggageAllowanceDescribe, eachPieceLimit);
        TextViewBindingAdapter.setText(this.ctvBaggageAllowanceCount, curBaggageNum);
        this.mboundView6.setEnabled(minusEnable);
        this.mboundView6.setAlpha(minusEnable ? 1f : 0.3f);
        this.mboundView8.setEnabled(plusEnable);
        this.mboundView8.setAlpha(plusEnable ? 1f : 0.3f);
        CXCtaButton.setShowAnimation(this.ctaConfirmAndRetry, showCtaLoading);
        CXCtaButton.setDisable(this.ctaConfirmAndRetry, ctaDisable);
        CXCtaButton.setShowAnimation(this.ctaNoCheckinBaggage, showNoBaggageLoading);
        CXCtaButton.setDisable(this.ctaNoCheckinBaggage, noBaggageDisable);
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView6.setOnClickListener(mCallbackMinus);
            this.mboundView8.setOnClickListener(mCallbackPlus);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        BaggageQuantityViewModel vm = mViewModel;
        if (vm == null) {
            return;
        }
        if (sourceId == 1) {
            vm.decrementBaggageNum(callbackArg_0);
        } else {
            vm.incrementBaggageNum(callbackArg_0);
        }
    }
}
