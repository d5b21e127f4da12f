package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ixtafen.cxmobile.R;

/**
 * Binds layout layout_get_mbp_via_email_item to InputAlertBarBinding: each view of the base is found by its id; the variables are kept
 * and a change of one marks the binding dirty and asks for a rebind.
 */
public class LayoutGetMbpViaEmailItemBinding extends InputAlertBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivIcon, 1);
        sViewsWithIds.put(R.id.tvAlertContent, 2);
        sViewsWithIds.put(R.id.etEmail, 3);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText etEmail;
    @Nullable
    private android.text.TextWatcher boundWatcher;

    public LayoutGetMbpViaEmailItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutGetMbpViaEmailItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.etEmail = (android.widget.EditText) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (156 == variableId) {
            setViewModel((com.jallenex.mobile.viewModel.EmailInputViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jallenex.mobile.viewModel.EmailInputViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The row's address field feeds the view model (typed text, focus-out check); its alert shows the check's message.
        com.jallenex.mobile.viewModel.EmailInputViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        updateRegistration(0, viewModel.message);
        updateRegistration(1, viewModel.isVisible);
        updateRegistration(2, viewModel.errorIcon);
        if (boundWatcher != viewModel.textWatcher) {
            if (boundWatcher != null) {
                etEmail.removeTextChangedListener(boundWatcher);
            }
            etEmail.setText(viewModel.inputText.get());
            etEmail.setHint(viewModel.indexStr.get());
            etEmail.addTextChangedListener(viewModel.textWatcher);
            etEmail.setOnFocusChangeListener(viewModel.onFocusChangeListener);
            boundWatcher = viewModel.textWatcher;
        }
        androidx.databinding.adapters.TextViewBindingAdapter.setText(tvAlertContent, viewModel.message.get());
        tvAlertContent.setTextColor(viewModel.textColor.get());
        ivIcon.setImageDrawable(viewModel.errorIcon.get());
        int alert = viewModel.isVisible.get() ? View.VISIBLE : View.GONE;
        tvAlertContent.setVisibility(alert);
        ivIcon.setVisibility(alert);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
