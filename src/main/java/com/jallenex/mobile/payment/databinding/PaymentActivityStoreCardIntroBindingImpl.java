package com.jallenex.mobile.payment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.jallenex.mobile.payment.BR;
import com.jallenex.mobile.payment.viewModel.SecurityCodeTipsViewModel;

/**
 * Binds the saved card popup title (slot 0) and close label (slot 1); tapping the close label
 * finishes the screen. Dirty bits: 0x1 title, 0x2 close label, 0x4 viewModel, 0x8 full invalidate.
 */
public class PaymentActivityStoreCardIntroBindingImpl extends PaymentActivityStoreCardIntroBinding
        implements View.OnClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public PaymentActivityStoreCardIntroBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PaymentActivityStoreCardIntroBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
            );
        this.ctvStoreCardTitle.setTag(null);
        this.ctvStoreCardClose.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (BR.viewModel == variableId) {
            setViewModel((SecurityCodeTipsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SecurityCodeTipsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if ((localFieldId == 0 || localFieldId == 1) && fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= (1L << localFieldId);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        SecurityCodeTipsViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.finishHostActivity(v);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SecurityCodeTipsViewModel viewModel = mViewModel;
        MutableLiveData<String> title = null;
        MutableLiveData<String> closeLabel = null;
        if (viewModel != null) {
            title = viewModel.getStoreCardTitle();
            closeLabel = viewModel.getCloseLabel();
        }
        updateLiveDataRegistration(0, title);
        updateLiveDataRegistration(1, closeLabel);
        if ((dirtyFlags & 0xDL) != 0) {
            TextViewBindingAdapter.setText(this.ctvStoreCardTitle, title != null ? title.getValue() : null);
        }
        if ((dirtyFlags & 0xEL) != 0) {
            TextViewBindingAdapter.setText(this.ctvStoreCardClose, closeLabel != null ? closeLabel.getValue() : null);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.ctvStoreCardClose.setOnClickListener(this);
        }
    }
}
