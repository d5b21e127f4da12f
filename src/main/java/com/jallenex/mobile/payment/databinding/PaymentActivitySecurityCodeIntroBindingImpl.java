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
 * Binds the security code tips texts (slots 0-5: title, description, card back title and text,
 * card front title and text) and lets a tap on the overlay close the screen. Dirty bits: 1 << slot
 * for each text, 0x40 viewModel, 0x80 full invalidate.
 */
public class PaymentActivitySecurityCodeIntroBindingImpl extends PaymentActivitySecurityCodeIntroBinding
        implements View.OnClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.jallenex.mobile.payment.R.id.llCardBack, 8);
        sViewsWithIds.put(com.jallenex.mobile.payment.R.id.llCardFront, 9);
    }

    private long mDirtyFlags = -1L;

    public PaymentActivitySecurityCodeIntroBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PaymentActivitySecurityCodeIntroBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[4]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[6]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[5]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[7]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.ctvSecurityCodeCardBackTitle.setTag(null);
        this.ctvSecurityCodeCardFontTitle.setTag(null);
        this.ctvSecurityCodeContentFirst.setTag(null);
        this.ctvSecurityCodeContentSecond.setTag(null);
        this.ctvSecurityCodeContentThird.setTag(null);
        this.ctvSecurityCodeTitle.setTag(null);
        this.llSecurityCodeOverlay.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId >= 0 && localFieldId < 6 && fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= (1L << localFieldId);
            }
            return true;
        }
        return false;
    }

    /** A tap on the overlay finishes the hosting activity through the view model. */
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
        @SuppressWarnings("unchecked")
        MutableLiveData<String>[] texts = new MutableLiveData[6];
        if (viewModel != null) {
            texts[0] = viewModel.getTitle();
            texts[1] = viewModel.getDescription();
            texts[2] = viewModel.getCardBackTitle();
            texts[3] = viewModel.getCardBackDescription();
            texts[4] = viewModel.getCardFrontTitle();
            texts[5] = viewModel.getCardFrontDescription();
        }
        android.widget.TextView[] views = {
            this.ctvSecurityCodeTitle, this.ctvSecurityCodeContentFirst,
            this.ctvSecurityCodeCardBackTitle, this.ctvSecurityCodeContentSecond,
            this.ctvSecurityCodeCardFontTitle, this.ctvSecurityCodeContentThird
        };
        for (int i = 0; i < 6; i++) {
            updateLiveDataRegistration(i, texts[i]);
            if ((dirtyFlags & (0xC0L | (1L << i))) != 0) {
                TextViewBindingAdapter.setText(views[i], texts[i] != null ? texts[i].getValue() : null);
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {
            this.llSecurityCodeOverlay.setOnClickListener(this);
        }
    }
}
